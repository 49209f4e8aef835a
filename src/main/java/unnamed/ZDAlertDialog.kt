package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The design kit's alert dialog: [title], [message] and an optional [supportingText] under it, an
 * optional [icon], a confirm button and an optional dismiss button (text buttons, each in its own
 * content colour when the [DialogButton] gives one). Back or an outside tap calls [onDismissRequest].
 */
@Composable
fun ZDAlertDialog(
    title: String,
    message: String,
    confirmButton: DialogButton,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    supportingText: String? = null,
    icon: (@Composable () -> Unit)? = null,
    dismissButton: DialogButton? = null,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { DialogTextButton(confirmButton) },
        modifier = modifier,
        dismissButton = dismissButton?.let { { DialogTextButton(it) } },
        icon = icon,
        title = { Text(title) },
        text = {
            if (supportingText == null) {
                Text(message)
            } else {
                Column {
                    Text(message)
                    Text(supportingText)
                }
            }
        },
    )
}

/** [ZDAlertDialog] under the name the on-premise screen calls it by. */
@Composable
fun ZdAlertDialog(
    title: String,
    message: String,
    confirmButton: DialogButton,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    dismissButton: DialogButton? = null,
) {
    ZDAlertDialog(
        title = title, message = message, confirmButton = confirmButton, onDismissRequest = onDismissRequest,
        modifier = modifier, icon = icon, dismissButton = dismissButton,
    )
}

@Composable
private fun DialogTextButton(button: DialogButton) {
    val color = button.contentColor as? Color
    TextButton(
        onClick = button.onClick,
        colors = if (color != null) ButtonDefaults.textButtonColors(contentColor = color) else ButtonDefaults.textButtonColors(),
    ) { Text(button.text) }
}
