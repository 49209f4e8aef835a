package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Text in one of the app's text styles and a theme colour; the same drawing as [StyledText]. */
@Composable
fun ThemedText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = BodyTextStyle,
    color: Color = Color.Unspecified,
) {
    StyledText(text = text, modifier = modifier, style = style, color = color)
}
