package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The sizes the app's icons are drawn at: the [IconSize] enum. */
typealias ZDIconSize = IconSize

/** The drawn edge of an icon of this size: 16, 20 or 24 dp, 24 being the standard icon size. */
fun IconSize.iconSize(): Dp = when (this) {
    IconSize.Small -> 16.dp
    IconSize.Medium -> 20.dp
    IconSize.Large -> 24.dp
}
