/*
 * Draws an icon by handing all four arguments unchanged to the material3 Icon. The tint defaults
 * to the ambient LocalContentColor, so callers that omit it take the surrounding content colour.
 */
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** An icon drawn from [painter] in [tint] (material3 [Icon]). */
@Composable
fun captionContent(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    Icon(painter = painter, contentDescription = contentDescription, modifier = modifier, tint = tint)
}
