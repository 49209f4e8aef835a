package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A design-kit field state holding [text], with [errorMessage] shown under it when [isError]. */
fun AppTextFieldState(text: String, errorMessage: String?, isError: Boolean): ZdTextFieldState =
    ZdTextFieldState(text).also {
        it.isError.value = isError
        it.errorMessage.value = errorMessage
    }

/** The design kit's single-line field ([SingleLineInputField]) under the name the Ask Zia save form calls it. */
@Composable
fun AppSingleLineTextField(
    modifier: Modifier = Modifier,
    state: ZdTextFieldState,
    onValueChange: (String) -> Unit,
    placeholder: String = "",
    errorIcon: (@Composable () -> Unit)? = null,
) {
    SingleLineInputField(modifier = modifier, state = state, onValueChange = onValueChange, placeholder = placeholder, errorIcon = errorIcon)
}

/** The design kit's multi-line field ([MultiLineInputField]) under the name the Ask Zia save form calls it. */
@Composable
fun AppMultiLineTextField(
    modifier: Modifier = Modifier,
    state: ZdTextFieldState,
    onValueChange: (String) -> Unit,
    placeholder: String = "",
    errorIcon: (@Composable () -> Unit)? = null,
) {
    MultiLineInputField(modifier = modifier, state = state, onValueChange = onValueChange, placeholder = placeholder, errorIcon = errorIcon)
}
