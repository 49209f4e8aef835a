package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * A sheet's title bar as the pivot configuration sheets call it (the design kit's modal-sheet header): [title] on the
 * sheet's bar, [content] (the sheet's actions) at the end, then a close button calling [onDismiss] when [showCloseIcon]
 * is set.
 */
@Composable
fun ModalSheet(
    title: String,
    showCloseIcon: Boolean,
    onDismiss: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    ZDTopBar(title = title, style = ZDTopBarStyle.Sheet, actions = {
        content()
        if (showCloseIcon) {
            ZDIconButton(onClick = onDismiss, icon = CloseBoldIcon, testTag = "zd_modal_sheet_close")
        }
    })
}
