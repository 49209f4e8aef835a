package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The colour constants and helpers of Compose's [Color] under their shortened names. [b] is black,
 * [d] white, [j] transparent and [k] unspecified (no colour: the caller's default applies); [g]
 * and [i] are the blue and cyan the preview rows use. [c] gives the colour with another alpha, [e]
 * reads a colour's alpha.
 */
object fz0 {
    val b = Color.Black
    val d = Color.White
    val g = Color.Blue
    val i = Color.Cyan
    val j = Color.Transparent
    val k = Color.Unspecified

    @JvmStatic
    fun c(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

    @JvmStatic
    fun e(color: Color): Float = color.alpha
}
