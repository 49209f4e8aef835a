package unnamed

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** How a [ZDDivider] line is drawn. */
enum class ZDDividerStyle {
    /** A plain continuous line. */
    Solid,
}

/** The app's horizontal separator line. */
@Composable
fun ZDDivider(
    modifier: Modifier = Modifier,
    style: ZDDividerStyle = ZDDividerStyle.Solid,
    color: Color = DividerDefaults.color,
    thickness: Dp = DividerDefaults.Thickness,
) {
    when (style) {
        ZDDividerStyle.Solid -> HorizontalDivider(modifier = modifier, thickness = thickness, color = color)
    }
}
