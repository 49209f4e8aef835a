package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * One of a share sheet's two header actions (ZDShareApplyPermissionsScreen's back / confirm row), drawn as the
 * edit-shared-details sibling draws its header actions: the kit's small ZdButton, the back action as a text button,
 * the confirming action filled (as that sibling's revoke action).
 */
@Composable
fun ZDShareHeaderButton(text: String, onClick: () -> Unit, style: HeaderButtonStyle, testTag: String) {
    ZdButton(
        text = text,
        onClick = onClick,
        modifier = Modifier.testTag(testTag),
        variant = if (style == HeaderButtonStyle.Confirm) ZdButtonVariant.Filled else ZdButtonVariant.Text,
        size = ZdButtonSize.Small,
    )
}
