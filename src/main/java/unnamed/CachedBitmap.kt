package unnamed

import android.graphics.Bitmap

/** One bitmap held by a [BitmapLruMap], with the request's extras and its size in bytes. */
class CachedBitmap(val bitmap: Bitmap, val extras: Map<String, Any>, val size: Int)
