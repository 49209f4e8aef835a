package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * The kit's [StyledText] in the compiled form the lowered callers use: (modifier, text, style, colour, textAlign,
 * overflow, maxLines, minLines), then the composer, the changed flags and the defaults mask (bit n set = parameter n
 * left at its default). The lowered callers leave the last four at their defaults (mask 496); StyledText has no
 * minimum-lines slot, and a given overflow (a packed TextOverflow) is not mapped.
 */
object TextViews {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun text(
        modifier: Modifier?, text: String, style: TextStyle, color: Color, textAlign: TextAlign?, overflow: Int,
        maxLines: Int, minLines: Int, composer: Composer, changed: Int, defaults: Int,
    ) {
        (@Composable {
            StyledText(
                text = text,
                modifier = if ((defaults and 1) != 0 || modifier == null) Modifier else modifier,
                style = style,
                color = color,
                textAlign = if ((defaults and 16) != 0) null else textAlign,
                maxLines = if ((defaults and 64) != 0) Int.MAX_VALUE else maxLines,
            )
        } as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
