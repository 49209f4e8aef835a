package unnamed

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * The shape scale's tokens that ProgressDefaults copies at class load (Material 3's corner tokens): rounded corners
 * of 4, 8, 12, 16, 20 (large increased), 28, 32 (extra large increased) and 48 dp, and the zero corner size that the
 * start/end-only variants put in place of the dropped corners.
 */
object ProgressStyles {
    @JvmField val labelStyle: CornerBasedShape = RoundedCornerShape(4.dp)
    @JvmField val valueStyle: CornerBasedShape = RoundedCornerShape(8.dp)
    @JvmField val tickStyle: CornerBasedShape = RoundedCornerShape(12.dp)
    @JvmField val axisStyle: CornerBasedShape = RoundedCornerShape(16.dp)
    @JvmField val gridStyle: CornerBasedShape = RoundedCornerShape(20.dp)
    @JvmField val legendStyle: CornerBasedShape = RoundedCornerShape(28.dp)
    @JvmField val tooltipStyle: CornerBasedShape = RoundedCornerShape(32.dp)
    @JvmField val borderStyle: CornerBasedShape = RoundedCornerShape(48.dp)
    @JvmField val fontSpec: FixedCornerSize = FixedCornerSize(0f)
}
