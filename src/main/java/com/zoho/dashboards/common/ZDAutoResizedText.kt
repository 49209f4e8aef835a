package com.zoho.dashboards.common

import android.text.Html
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/**
 * A composable that displays text which automatically scales down to fit within its specified bounds.
 * It supports HTML formatting when an `AnnotatedString` is not provided.
 *
 * This composable measures the text and, if it overflows its bounds, reduces the font size
 * in small increments until it fits. The size is only decreased, not increased.
 * The text is only drawn once its final size has been reached.
 *
 * @param modifier The modifier to be applied to the text composable.
 * @param text The raw text to display, parsed as HTML. Used as a fallback if `annotatedText` is null.
 * @param style The style to be applied to the text. Its font size will be auto-adjusted.
 * @param textAlign The alignment of the text within its container.
 * @param color The color of the text.
 * @param maxLines The maximum number of lines for the text to span.
 * @param fontSize The smallest font size; shrinking stops once the font size is at or below this value.
 * @param annotatedText An optional `AnnotatedString` for rich text. If provided, it takes precedence
 * over `text`.
 */
@Composable
public fun ZDAutoResizedText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = MaterialTheme.typography.bodyLarge,
    textAlign: TextAlign? = null,
    color: Color = style.color,
    maxLines: Int = 2,
    fontSize: TextUnit = TextUnit.Unspecified,
    annotatedText: AnnotatedString? = null
) {
    // Holds the whole style, not only the size. Each shrink stores a copy, the Text lays out again
    // with it, and onTextLayout runs again, so shrinking repeats until it fits.
    var fontSizeVal by remember { mutableStateOf(style) }
    // Drawing is held back until the size settles, so oversized intermediate layouts never show.
    var readyToDraw by remember { mutableStateOf(false) }

    // Read here because MaterialTheme can only be read in composition, not inside the onTextLayout
    // callback.
    val defaultFontSize = MaterialTheme.typography.bodyLarge.fontSize
    Text(
        text = annotatedText ?: AnnotatedString(text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT).toString()),
        maxLines = maxLines,
        modifier = modifier.drawWithContent {
            if (readyToDraw) drawContent()
        },
        style = fontSizeVal,
        textAlign = textAlign,
        onTextLayout = { textLayoutResult ->
            fun fontSizeDownscale() {
                // Once the current size is at or below fontSize, the text is drawn as it is, even
                // if it still overflows.
                if(fontSize != TextUnit.Unspecified) {
                    val givenFontSize = if(fontSizeVal.fontSize.type == TextUnitType.Unspecified) defaultFontSize else fontSizeVal.fontSize
                    if(givenFontSize <= fontSize) {
                        readyToDraw = true
                        return
                    }
                }
                if(textLayoutResult.hasVisualOverflow) {
                    // When the caller's style has no font size, the body-large size is used as the
                    // base before scaling.
                    if(fontSizeVal.fontSize.type == TextUnitType.Unspecified) {
                        fontSizeVal = fontSizeVal.copy(fontSize = defaultFontSize)
                    }
                    // Each overflowing pass shrinks by 5%, for example 20sp, then 19sp, then
                    // 18.05sp.
                    fontSizeVal = fontSizeVal.copy(fontSize = fontSizeVal.fontSize.times(0.95))
                }else{
                    // The text fits, so it is drawn at the current size. The remembered style is
                    // never enlarged again.
                    readyToDraw = true
                }
            }
            fontSizeDownscale()
        },
        color = color
    )

}
