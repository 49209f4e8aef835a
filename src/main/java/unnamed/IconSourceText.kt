package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

/**
 * Draws a button's [iconSource] in [color] (ClickableText's content). Only CustomIcon states what it shows (a drawable
 * resource, drawn as the kit draws CustomIcon through ZDIcon / AppIcon); a source with no content in the tree (e.g.
 * TextButtonStyle, which holds no member) draws nothing. [fontWeight] is for text sources; none in the tree has text.
 */
@Composable
fun IconSourceText(iconSource: IconSource, contentDescription: String?, fontWeight: FontWeight?, color: Color) {
    if (iconSource is CustomIcon) {
        Icon(painter = painterResource(iconSource.resId), contentDescription = contentDescription, tint = color)
    }
}
