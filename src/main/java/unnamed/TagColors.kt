package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The colours of the tag field (renderTagFieldRow and its parts, once in ZadUiComponents): the field and its input text,
 * placeholder, label and icon; the disabled colour every part of an unselected tag takes; the chip's background,
 * border, text, dot and close icon; and the cursor and text-selection background of the input.
 */
data class TagColors(
    val fieldBackgroundColor: Color,
    val inputTextColor: Color,
    val placeholderColor: Color,
    val labelColor: Color,
    val iconColor: Color,
    val disabledColor: Color,
    val chipBackgroundColor: Color,
    val chipBorderColor: Color,
    val chipTextColor: Color,
    val dotColor: Color,
    val closeIconColor: Color,
    val cursorColor: Color,
    val selectionBackgroundColor: Color,
)
