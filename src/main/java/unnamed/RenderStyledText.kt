/*
 * Renders a cell's text as a single-span AnnotatedString in the locally provided font family and
 * size. The text is coloured by the cell or by the ambient content colour, and is either wrapped
 * or cut to one line.
 */
package unnamed

// Moved unchanged out of ZadUiComponents.kt: nothing calls it.

import com.zoho.dashboards.zdfeature.reports.utils.composeColor
import unnamed.TextAlignment4 as CellAlignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun renderStyledText(
    modifier: Modifier,
    text: TextContent,
    cellInfo: CellInfo?,
    alignment: CellAlignment,
    wrapText: Boolean
) {
    val textAlign = textAlignOf(alignment)
    val fontFamily = LocalFontSettings.current.fontFamily
    val fontSize = LocalFontSize.current.value
    // The pushed style is never popped, so it covers all of the appended text.
    val builder = androidx.compose.ui.text.AnnotatedString.Builder()
    builder.pushStyle(
        SpanStyle(
            fontSize = fontSize,
            fontWeight = FontWeight.Normal,
            fontStyle = androidx.compose.ui.text.font.FontStyle.Normal,
            fontFamily = fontFamily,
        )
    )
    builder.append(text.value())
    val styledText = builder.toAnnotatedString()
    // A null CellInfo or a null text colour falls back to LocalContentColor, for example the
    // colour set by an enclosing Surface.
    val textColor = cellInfo?.textColor?.composeColor ?: LocalContentColor.current
    // With wrapText false, the text stays on one line and anything past its width is clipped
    // without an ellipsis. With wrapText true, lines wrap with no limit.
    Text(
        text = styledText,
        modifier = modifier,
        color = textColor,
        textAlign = textAlign,
        overflow = TextOverflow.Clip,
        softWrap = wrapText,
        maxLines = if (wrapText) Int.MAX_VALUE else 1,
    )
}
