package unnamed

import android.content.ContentResolver
import android.net.Uri

/** A request to read the content behind [uri] through [contentResolver] (readUriBytes reads it whole). */
class UriReadRequest(@JvmField val contentResolver: ContentResolver, @JvmField val uri: Uri)
