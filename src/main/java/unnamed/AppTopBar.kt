package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The Ask Zia save form's title alignment ([topAppBar]'s default, a centred title). */
val TopBarStyle: TitleAlignment = CenteredTitle

/**
 * The design kit's top bar under the name the Ask Zia save form calls it: [topAppBar], with its back (or no)
 * navigation button and its [actions].
 */
@Composable
fun AppTopBar(
    modifier: Modifier = Modifier,
    title: String,
    style: TitleAlignment,
    showNavigationIcon: Boolean,
    onNavigationClick: () -> Unit,
    actions: (@Composable RowScope.() -> Unit)? = null,
    colors: ZDTopAppBarColors,
    windowInsets: WindowInsets,
) {
    topAppBar(
        modifier = modifier,
        title = title,
        titleAlignment = style,
        onNavigateBack = if (showNavigationIcon) onNavigationClick else null,
        actions = actions,
        colors = colors,
        windowInsets = windowInsets,
    )
}

/** [ZDTopAppBarDefaults] under the name the Ask Zia save form reads: the bar's colours and an action's size. */
object AppTopBarDefaults {
    val actionSize: Dp = ZDTopAppBarDefaults.iconButtonSize

    @Composable
    fun colors(containerColor: Color, titleColor: Color, iconColor: Color, iconGroupContainerColor: Color): ZDTopAppBarColors =
        ZDTopAppBarDefaults.colors(containerColor, titleColor, iconColor, iconGroupContainerColor)
}
