package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * An alert dialog with a [title] and a [description]; [descriptionCompose] is drawn above the
 * description text (the trash dialogs show their alert icon there). The positive button confirms,
 * the optional negative button dismisses; back or an outside tap calls [onDismiss].
 */
@Composable
fun AlertDialogWithTitle(
    title: String,
    description: String,
    positveButton: AlertDialogButton,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    descriptionCompose: (@Composable () -> Unit)? = null,
    negativeButton: AlertDialogButton? = null,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = positveButton.onClick) { Text(positveButton.text) } },
        modifier = modifier,
        dismissButton = negativeButton?.let { button -> { TextButton(onClick = button.onClick) { Text(button.text) } } },
        title = { Text(title) },
        text = {
            Column {
                descriptionCompose?.invoke()
                Text(description)
            }
        },
    )
}
