package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of the tag field's parts. A chip is 20 dp high with 2 dp of vertical padding, so its close button (and the
 * 12 dp dot beside it) fit the 16 dp left inside; chips keep 4 dp apart, as their start padding.
 */
object TagFieldDefaults {
    val chipBorderWidth: Dp = 1.dp
    val chipSpacing: Dp = 4.dp
    val closeButtonSize: Dp = 16.dp
    val closeIconSize: IconSize = IconSize.Small
    val labelMinHeight: Dp = 32.dp
    val labelHorizontalPadding: Dp = 16.dp
    val inputMinWidth: Dp = 48.dp
}
