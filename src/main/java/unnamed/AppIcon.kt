package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The design icon under the name the FH screens call it; the same composable as ZDIcon (same parameters), so it
 * draws through it.
 */
@Composable
fun AppIcon(
    modifier: Modifier = Modifier,
    icon: IconSpec,
    contentDescription: String? = null,
    size: IconSize,
    tint: Color = LocalContentColor.current,
) {
    ZDIcon(modifier = modifier, icon = icon, contentDescription = contentDescription, size = size, tint = tint)
}
