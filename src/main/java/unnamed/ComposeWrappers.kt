/*
 * Wraps the Material3 Text composable three ways. PanelWithSheet adds tap handling. It keeps the
 * latest TextLayoutResult from the layout callback and the text's window position from
 * onGloballyPositioned. It then turns each tap into a character offset plus a window position in
 * dp, calls onClick, and renders through PanelCore. PanelCore and PanelWithDividers forward their
 * arguments to Text, for an AnnotatedString and a plain String respectively.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit

object ComposeWrappers {

    // Annotated text that reports taps with the character offset and the tap position in the window.
    @Composable
    fun PanelWithSheet(
        text: AnnotatedString,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
        overflow: TextOverflow = TextOverflow.Ellipsis,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        inlineContent: Map<String, InlineTextContent> = emptyMap(),
        onTextLayout: (TextLayoutResult) -> Unit = {},
        style: TextStyle,
        onClick: (Int, DpOffset) -> Unit
    ) {
        // Holds the most recent layout. It stays null until the first layout pass, and taps that
        // arrive before then are dropped by the early return in the tap handler.
        val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
        val density = LocalDensity.current
        // Pixel position of the text's top-left corner in the window. onGloballyPositioned
        // rewrites it on every placement, so taps are translated against where the text currently
        // sits.
        val textPosition = remember { mutableStateOf(Offset.Zero) }
        val clickableModifier = modifier
            .then(
                Modifier.pointerInput(onClick, text) {
                    detectTapGestures { tapOffset ->
                        val layout = layoutResult.value ?: return@detectTapGestures
                        // tapOffset is in local pixels; the layout maps it to the nearest
                        // character offset, which lies between 0 and text.length.
                        val offset = layout.getOffsetForPosition(tapOffset)
                        // An offset equal to text.length means the tap resolved past the last
                        // character. For example, a tap to the right of "abc" yields 3 and is
                        // ignored.
                        if (offset < text.length) {
                            // Local tap plus window origin gives window pixels. Text placed at
                            // (100, 200) and tapped at (10, 5) gives (110, 205), which at density
                            // 2 becomes DpOffset(55.dp, 102.5.dp).
                            val position = textPosition.value + tapOffset
                            onClick(offset, with(density) { DpOffset(position.x.toDp(), position.y.toDp()) })
                        }
                    }
                }
            )
            .onGloballyPositioned { textPosition.value = it.positionInWindow() }

        // Remembered per onTextLayout so a new callback gets a fresh wrapper. It stores the result
        // before forwarding it, so the tap handler reads the layout that Text last reported.
        val textLayoutHandler = remember(onTextLayout) {
            { result: TextLayoutResult ->
                layoutResult.value = result
                onTextLayout(result)
            }
        }

        // textAlign is fixed to null here, so alignment comes only from style.
        PanelCore(
            text = text,
            modifier = clickableModifier,
            color = color,
            fontSize = fontSize,
            letterSpacing = letterSpacing,
            textAlign = null,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            inlineContent = inlineContent,
            onTextLayout = textLayoutHandler,
            style = style
        )
    }

    /**
     * Passes a plain String to Text. fontStyle and fontWeight are forced to null, so those come
     * from style alone, and no inline content can be supplied.
     */
    @Composable
    fun PanelWithDividers(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        overflow: TextOverflow = TextOverflow.Ellipsis,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle = LocalTextStyle.current
    ) {
        Text(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontStyle = null,
            fontWeight = null,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            onTextLayout = onTextLayout,
            style = style
        )
    }

    /**
     * Forwards an AnnotatedString and its inline content to Text unchanged; PanelWithSheet renders
     * through it.
     */
    @Composable
    fun PanelCore(
        text: AnnotatedString,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        overflow: TextOverflow = TextOverflow.Ellipsis,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        inlineContent: Map<String, InlineTextContent> = emptyMap(),
        onTextLayout: (TextLayoutResult) -> Unit = {},
        style: TextStyle = LocalTextStyle.current
    ) {
        Text(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            letterSpacing = letterSpacing,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            inlineContent = inlineContent,
            onTextLayout = onTextLayout,
            style = style
        )
    }
}
