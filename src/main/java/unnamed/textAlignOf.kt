package unnamed

import androidx.compose.ui.text.style.TextAlign

/**
 * The Compose text alignment of a pivot cell's alignment (renderStyledText, once in ZadUiComponents), as the pivot header
 * cells map it (ZDPivotHeaderCellViewKt): LEFT, RIGHT, JUSTIFY and CENTER to TextAlign's own four.
 */
internal fun textAlignOf(alignment: TextAlignment4): TextAlign = when (alignment) {
    TextAlignment4.LEFT -> TextAlign.Left
    TextAlignment4.RIGHT -> TextAlign.Right
    TextAlignment4.JUSTIFY -> TextAlign.Justify
    TextAlignment4.CENTER -> TextAlign.Center
}
