/*
 * Pairs a bitmap with lists of byte arrays keyed by long, printed as Value(...).
 */
package unnamed

import android.graphics.Bitmap

data class BitmapValue(
    val bitmap: Bitmap,
    val extras: Map<Long, List<ByteArray>>,
) {
    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
