package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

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
    Column(modifier = modifier.fillMaxSize().background(colors.background)) {
        ZDTopBarRow(Modifier, topBarStyle, onBack, {}) {
            CompositionLocalProvider(
                LocalTextStyle provides MaterialTheme.typography.titleMedium,
                LocalContentColor provides colors.textPrimary,
            ) { title() }
        }
        if (showDivider) HorizontalDivider(color = colors.divider)
        Column(modifier = Modifier.fillMaxWidth().weight(1f), content = content)
    }
}
