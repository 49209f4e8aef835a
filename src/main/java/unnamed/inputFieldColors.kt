package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The input field's default colours, taken from the current palette ([LocalZDColors]): the input
 * background, primary text, placeholder hint, secondary title/description text, the error colour,
 * and the accent for the focus border, the cursor and (at 40% alpha) the text selection.
 */
@Composable
fun inputFieldColors(): ZDInputFieldColors {
    val palette = LocalZDColors.current
    fun packed(color: Color): Long = color.value.toLong()
    return ZDInputFieldColors(
        packed(palette.inputBackground),
        packed(palette.textPrimary),
        packed(palette.placeholderColor),
        packed(palette.textSecondary),
        packed(palette.textSecondary),
        packed(palette.error),
        packed(palette.accent),
        packed(palette.accent),
        packed(palette.accent.copy(alpha = 0.4f)),
    )
}
