package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colours of the design kit's menus and setting rows (ZadUiComponents): item titles, subtitles
 * and descriptions, labels, icons, the accent of selected items and toggles, the container behind
 * the menu, dividers, placeholders, and the colour of disabled content.
 */
@Immutable
data class MenuColors(
    val titleColor: Color,
    val subtitleColor: Color,
    val descriptionColor: Color,
    val labelColor: Color,
    val iconColor: Color,
    val accentColor: Color,
    val containerColor: Color,
    val dividerColor: Color,
    val placeholderColor: Color,
    val disabledColor: Color,
)
