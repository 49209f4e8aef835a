package unnamed

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/** The design kit's text field state: the [text] shown, and whether it is in error with what [errorText] says. */
@Stable
class ZDTextFieldState(initialText: String) {
    var text by mutableStateOf(initialText)
        private set
    var isError by mutableStateOf(false)
    var errorText by mutableStateOf<String?>(null)

    fun updateText(value: String) {
        text = value
    }
}

/** A [ZDTextFieldState] kept across recompositions, starting from [initialText]. */
@Composable
fun rememberZDTextFieldState(initialText: String): ZDTextFieldState = remember { ZDTextFieldState(initialText) }

/** The design kit's one-line text field over [state]: in error it shows [errorIcon] and the state's error text. */
@Composable
fun ZDTextField(
    modifier: Modifier = Modifier,
    state: ZDTextFieldState,
    onValueChange: (String) -> Unit,
    errorIcon: (@Composable () -> Unit)? = null,
) {
    ZDTextFieldBox(modifier, state, onValueChange, errorIcon, singleLine = true)
}

/** The design kit's several-line text field over [state] (as [ZDTextField], wrapping its text). */
@Composable
fun ZDMultilineTextField(
    modifier: Modifier = Modifier,
    state: ZDTextFieldState,
    onValueChange: (String) -> Unit,
    errorIcon: (@Composable () -> Unit)? = null,
) {
    ZDTextFieldBox(modifier, state, onValueChange, errorIcon, singleLine = false)
}

@Composable
private fun ZDTextFieldBox(
    modifier: Modifier,
    state: ZDTextFieldState,
    onValueChange: (String) -> Unit,
    errorIcon: (@Composable () -> Unit)?,
    singleLine: Boolean,
) {
    val errorText = state.errorText
    OutlinedTextField(
        value = state.text,
        onValueChange = onValueChange,
        modifier = modifier,
        isError = state.isError,
        trailingIcon = if (state.isError) errorIcon else null,
        supportingText = if (state.isError && errorText != null) ({ Text(errorText) }) else null,
        singleLine = singleLine,
        minLines = if (singleLine) 1 else 3,
    )
}
