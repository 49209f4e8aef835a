package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The design kit's titled bottom sheet as the share sheet host calls it: a modal sheet, fully expanded, with [title]
 * on its bar (with [actions] and a close button) above [content], then [footer]. An empty title shows no bar.
 * Dismissal (swipe down, scrim tap, back, close) goes to [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheet(
    onDismiss: () -> Unit,
    title: String,
    modifier: Modifier = Modifier,
    actions: (@Composable RowScope.() -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        if (title.isNotEmpty()) {
            ModalSheet(title = title, showCloseIcon = true, onDismiss = onDismiss) { actions?.invoke(this) }
        }
        content()
        footer?.invoke()
    }
}
