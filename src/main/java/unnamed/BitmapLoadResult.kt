/*
 * Holds one bitmap load's outcome; its toString labels the fields as Result, not the class name.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri

data class BitmapLoadResult(
    val bitmap: Bitmap?,
    val uri: Uri?,
    val error: Exception?,
    val sampleSize: Int
) {
    override fun toString(): String {
        return "Result(bitmap=$bitmap, uri=$uri, error=$error, sampleSize=$sampleSize)"
    }
}
