package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp

/**
 * Compose's RoundedCornerShape(Dp) in the static form compiled code calls it in: every corner rounded by
 * [radius] dp.
 */
object RoundedShapes {
    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    @JvmStatic
    fun roundedCorner(radius: Float): RoundedCornerShape = rounded(radius)

    @JvmStatic
    fun of(radius: Float): RoundedCornerShape = rounded(radius)
}
