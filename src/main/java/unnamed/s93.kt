package unnamed

import android.view.View
import androidx.compose.ui.geometry.Rect
import androidx.viewbinding.ViewBindings

/** Static helpers of the view bindings and the text drawing code. */
object s93 {
    /** The view with [id] in [rootView]'s tree ([rootView] itself included), or null. */
    @JvmStatic
    fun <T : View> x(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    /**
     * The rectangle at [offset] with [size], both packed as two floats (x or width in the high 32
     * bits, y or height in the low 32 bits).
     */
    @JvmStatic
    fun e(offset: Long, size: Long): Rect {
        val left = Float.fromBits((offset ushr 32).toInt())
        val top = Float.fromBits(offset.toInt())
        val width = Float.fromBits((size ushr 32).toInt())
        val height = Float.fromBits(size.toInt())
        return Rect(left, top, left + width, top + height)
    }
}
