/*
 * Holds one dialog button's label, click action and optional content color, which is null by
 * default.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class DialogButton(
    val text: String,
    val onClick: () -> Unit,
    val contentColor: Color? = null
) {
    override fun toString(): String {
        return "ZDAlertDialogButton(text=$text, onClick=$onClick, contentColor=$contentColor)"
    }
}
