package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * A bottom sheet with [header] above [content] and [footer] below it: the tree's [scrollableContentPanel]
 * (opened fully expanded when [isFullScreen] is set), dismissal going to [onDismiss].
 */
@Composable
fun SheetScaffold(
    header: @Composable () -> Unit,
    isFullScreen: Boolean,
    footer: @Composable () -> Unit,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    scrollableContentPanel(header = header, expanded = isFullScreen, onDismiss = onDismiss) {
        content()
        footer()
    }
}
