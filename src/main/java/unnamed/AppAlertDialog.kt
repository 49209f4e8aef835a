package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties

/**
 * An alert dialog with an optional [title], a [message] and up to two text buttons. With no [confirmButton]
 * the [dismissButton] stands alone as the dialog's only (acknowledge) button. Back, and an
 * outside tap when [dismissOnClickOutside], call [onDismissRequest].
 */
@Composable
fun AppAlertDialog(
    title: String? = null,
    message: String,
    dismissButton: AlertDialogButton,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    confirmButton: AlertDialogButton? = null,
    dismissOnClickOutside: Boolean = false,
) {
    val primary = confirmButton ?: dismissButton
    val secondary = if (confirmButton != null) dismissButton else null
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = primary.onClick) { Text(primary.text) } },
        modifier = modifier,
        dismissButton = secondary?.let { button -> { TextButton(onClick = button.onClick) { Text(button.text) } } },
        title = title?.let { text -> { Text(text) } },
        text = { Text(message) },
        properties = DialogProperties(dismissOnClickOutside = dismissOnClickOutside),
    )
}
