package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Title placements a [ZDAndroidTopAppBar] caller picks: the [TitleAlignment] objects of [topAppBar]. */
object ZDTitleAlign {
    val Start: TitleAlignment = StartTitle
    val Center: TitleAlignment = CenteredTitle
}

/**
 * The top app bar under the name the settings screens call: [title] placed by [titleAlign], a back button shown
 * only when [onClickNavigationIcon] is given, and trailing [actionButtons]. Drawn by [topAppBar].
 */
@Composable
fun ZDAndroidTopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    titleAlign: TitleAlignment = CenteredTitle,
    onClickNavigationIcon: (() -> Unit)? = null,
    actionButtons: (@Composable RowScope.() -> Unit)? = null,
) {
    topAppBar(
        modifier = modifier,
        title = title,
        titleAlignment = titleAlign,
        onNavigateBack = onClickNavigationIcon,
        actions = actionButtons,
    )
}
