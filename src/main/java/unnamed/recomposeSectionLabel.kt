package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/** A label line of a settings screen or dialog: the app's text in the text role [style]. */
@Composable
fun recomposeSectionLabel(
    text: String,
    modifier: Modifier = Modifier,
    style: ZDTextStyle,
    color: Color = LocalZDColors.current.textPrimary,
    textAlign: TextAlign? = null,
) {
    ZDText(modifier = modifier, text = text, style = style, color = color, textAlign = textAlign)
}
