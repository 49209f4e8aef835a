package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** The search field's colours: its fill, text, placeholder, search icon, cursor, and its clear and cancel buttons. */
@Immutable
data class SearchFieldColors(
    val containerColor: Color,
    val textColor: Color,
    val placeholderColor: Color,
    val searchIconColor: Color,
    val cursorColor: Color,
    val clearIconColor: Color,
    val cancelIconColor: Color,
    val cancelBackgroundColor: Color,
)

/** The search field's colours from the current palette ([LocalColors]). */
@Composable
fun searchFieldColors(): SearchFieldColors {
    val colors = LocalColors.current
    return SearchFieldColors(
        containerColor = colors.searchContainer,
        textColor = colors.textPrimary,
        placeholderColor = colors.placeholderColor,
        searchIconColor = colors.iconColor,
        cursorColor = colors.accent,
        clearIconColor = colors.iconColor,
        cancelIconColor = colors.iconColor,
        cancelBackgroundColor = colors.iconBackground,
    )
}
