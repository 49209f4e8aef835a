package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The screen's top app bar: [title], a navigation button (the [navigationIcon] glyph) shown only when
 * [onNavigationClick] is given, and trailing [actions]. Drawn by [topAppBar].
 */
@Composable
fun ZDTopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: ZDTopAppBarNavigationIcon = ZDTopAppBarNavigationIcon.Back,
    onNavigationClick: (() -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    colors: ZDTopAppBarColors = ZDTopAppBarDefaults.colors(),
) {
    topAppBar(
        modifier = modifier,
        title = title,
        useCloseIcon = navigationIcon == ZDTopAppBarNavigationIcon.Close,
        onNavigateBack = onNavigationClick,
        actions = actions,
        colors = colors,
    )
}
