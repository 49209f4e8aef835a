package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How a [ZDTopBar] sits: a screen's bar ([Default], on the screen background) or a sheet's bar ([Sheet], on the surface, lower). */
enum class ZDTopBarStyle(val height: Dp) {
    Default(56.dp),
    Sheet(48.dp),
}

/** Sizes the top bar's action buttons share. */
object ZDTopBarDefaults {
    val ActionSize: Dp = 40.dp
    val ActionButtonSize: Dp = ActionSize
    val ActionButtonPadding: PaddingValues = PaddingValues(8.dp)
    val ActionShape: Shape = CircleShape
}

/**
 * The screens' top bar: a back button (only when [onNavigationClick] is given), the [title] on one
 * line, and the [actions] row at the end.
 */
@Composable
fun ZDTopBar(
    modifier: Modifier = Modifier,
    title: String,
    style: ZDTopBarStyle = ZDTopBarStyle.Default,
    onNavigationClick: (() -> Unit)? = null,
    navigationIcon: ZDTopBarNavigationIcon? = null,
    actions: @Composable RowScope.() -> Unit = {},
) {
    ZDTopBarRow(modifier, style, onNavigationClick, actions) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                modifier = Modifier.weight(1f, fill = false),
                text = title,
                style = MaterialTheme.typography.titleMedium,
                color = LocalZDColors.current.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The title's own button (e.g. the folder hierarchy) with what it opens anchored to it.
            navigationIcon?.let { nav ->
                Box {
                    ZDIconButton(
                        onClick = nav.onClick,
                        icon = DrawableIcon(com.zoho.zadashboards.R.drawable.zd_arrow_down),
                        testTag = "zd_top_bar_title_navigation",
                        size = IconButtonSize.Medium,
                        tint = LocalZDColors.current.iconColor,
                        contentDescription = nav.contentDescription,
                    )
                    nav.content()
                }
            }
        }
    }
}

/** The bar's row that [ZDTopBar] and [ZDScaffold] draw: the back button (or a gap), [title] in the middle, [actions] at the end. */
@Composable
internal fun ZDTopBarRow(
    modifier: Modifier,
    style: ZDTopBarStyle,
    onNavigationClick: (() -> Unit)?,
    actions: @Composable RowScope.() -> Unit,
    title: @Composable () -> Unit,
) {
    val colors = LocalZDColors.current
    val containerColor = if (style == ZDTopBarStyle.Sheet) colors.surface else colors.background
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(style.height)
            .background(containerColor)
            .padding(horizontal = 8.dp)
            .testTag("zd_top_bar"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (onNavigationClick != null) {
            ZDIconButton(
                modifier = Modifier.size(ZDTopBarDefaults.ActionSize),
                onClick = onNavigationClick,
                icon = ZDIcons.BackIcon,
                testTag = "zd_top_bar_navigation",
                shape = ZDTopBarDefaults.ActionShape,
                tint = colors.iconColor,
                contentPadding = ZDTopBarDefaults.ActionButtonPadding,
            )
        } else {
            Spacer(Modifier.width(8.dp))
        }
        Box(modifier = Modifier.weight(1f).padding(horizontal = 8.dp).testTag("zd_top_bar_title")) { title() }
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = actions,
        )
    }
}
