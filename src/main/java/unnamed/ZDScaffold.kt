package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * A screen with its top bar: the bar ([topBarStyle]'s height, on the screen background) holds a
 * back button when [onBack] is given and the [title] (one line, the bar's title style); a divider
 * under it when [showDivider]; then [content] in a column filling the rest of the screen.
 */
@Composable
fun ZDScaffold(
    modifier: Modifier = Modifier,
    topBarStyle: ZDTopBarStyle = ZDTopBarStyle.Default,
    showDivider: Boolean = true,
    title: @Composable () -> Unit,
    onBack: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = LocalZDColors.current
    val barColor = if (topBarStyle == ZDTopBarStyle.Sheet) colors.surface else colors.background
    Column(modifier = modifier.fillMaxSize().background(colors.background)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(topBarStyle.height)
                .background(barColor)
                .padding(horizontal = 8.dp)
                .testTag("zd_top_bar"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (onBack != null) {
                ZDIconButton(
                    modifier = Modifier.size(ZDTopBarDefaults.ActionSize),
                    onClick = onBack,
                    icon = ZDIcons.BackIcon,
                    testTag = "zd_top_bar_navigation",
                    shape = ZDTopBarDefaults.ActionShape,
                    tint = colors.iconColor,
                    contentPadding = ZDTopBarDefaults.ActionButtonPadding,
                )
            } else {
                Spacer(Modifier.width(8.dp))
            }
            Box(modifier = Modifier.weight(1f).padding(horizontal = 8.dp).testTag("zd_top_bar_title")) {
                CompositionLocalProvider(
                    LocalTextStyle provides MaterialTheme.typography.titleMedium,
                    LocalContentColor provides colors.textPrimary,
                ) { title() }
            }
        }
        if (showDivider) HorizontalDivider(color = colors.divider)
        Column(modifier = Modifier.fillMaxWidth().weight(1f), content = content)
    }
}
