package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * The top bar title's default text style (SelectionComponents.tabContent / styledTabContent, the bar CommentsViewKt shows):
 * the style the tree's own top bar gives its title (ZDTopBar: MaterialTheme.typography.titleMedium).
 */
object ColorScheme7 {
    val textStyle: TextStyle
        @Composable get() = MaterialTheme.typography.titleMedium
}
