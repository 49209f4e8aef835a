/*
 * Describes an attachment by its name, URI, size and MIME type, together with the resolver needed
 * to read it.
 */
package com.zoho.zdcore.zdcommon.libs

import android.content.ContentResolver
import android.net.Uri

class ZDFileAttachment (
    val fileName: String,
    val uri: Uri,
    val size: Long,
    val mimeType: String,
    val contentResolver: ContentResolver,
    var zdUploadProgressListener: ZDUploadProgressListener? = null
    ) {
    var isCorrupted = false
}
