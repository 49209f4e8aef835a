package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * A bottom sheet's title bar (the filter editor sheet's header): the kit's [topAppBar] with a back button, the given
 * actions and background, and a divider under it when [showDivider].
 */
@Composable
fun SheetTopBar(
    title: String,
    background: Color,
    showDivider: Boolean,
    onBack: () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    windowInsets: WindowInsets,
) {
    Column {
        topAppBar(
            title = title,
            onNavigateBack = onBack,
            actions = actions,
            colors = ZDTopAppBarDefaults.colors(containerColor = background),
            windowInsets = windowInsets,
        )
        if (showDivider) {
            ZDDivider()
        }
    }
}

/** A sheet header's background: the palette's surface colour, as the drill-down sheet's header uses. */
val SheetHeaderBackground: Color
    @Composable
    @ReadOnlyComposable
    get() = LocalColors.current.surface
