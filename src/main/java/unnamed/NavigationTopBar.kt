/*
 * Builds the bar at the top of a sheet or screen and its colour holder. The bar is a full-width
 * row inset by the given window insets. It holds an optional back button, a title that takes all
 * leftover width, and then the caller's actions. Those actions are usually wrapped in
 * TopBarActionRow.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A [NavigationTopBar]'s colours: its title's and its back button's. */
data class NavigationTopBarColors(val contentColor: Color, val iconColor: Color)

/**
 * Builds the colour holder passed to NavigationTopBar; it is equivalent to calling the
 * constructor.
 */
fun navigationTopBarColors(contentColor: Color, iconColor: Color): NavigationTopBarColors =
    NavigationTopBarColors(contentColor, iconColor)

/** A bar of a sheet or screen: a back button (when [showBackButton]), [title] in [titleStyle], then [actions]. */
@Composable
fun NavigationTopBar(
    modifier: Modifier = Modifier,
    title: String,
    titleStyle: TextStyle,
    showBackButton: Boolean,
    onBackClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
    colors: NavigationTopBarColors,
    windowInsets: WindowInsets,
) {
    Row(
        modifier = modifier.fillMaxWidth().windowInsetsPadding(windowInsets).padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showBackButton) {
            ZDIconButton(onClick = onBackClick, icon = ZDIcons.BackIcon, testTag = "zd_navigation_top_bar_back", tint = colors.iconColor)
        }
        // weight(1f) gives the title every width the button and actions leave, which pushes the
        // actions to the bar's end.
        StyledText(text = title, modifier = Modifier.weight(1f).padding(horizontal = 8.dp), style = titleStyle, color = colors.contentColor)
        actions()
    }
}

/** A top bar's trailing actions, in a row. */
@Composable
fun TopBarActionRow(content: @Composable RowScope.() -> Unit) {
    // The actions are centred vertically so they line up with the bar's title and back button.
    Row(verticalAlignment = Alignment.CenterVertically, content = content)
}
