package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * The state of a design-kit text field: its [text], whether it shows an error ([isError]) and the
 * message shown under it ([errorMessage]). All three are Compose state, so the field redraws when
 * they change.
 */
class ZdTextFieldState(initialText: String) {
    var text: String by mutableStateOf(initialText)
    val isError: MutableState<Boolean> = mutableStateOf(false)
    val errorMessage: MutableState<String?> = mutableStateOf(null)
}

/** A [ZdTextFieldState] created once from [initialText] and kept across recompositions. */
@Composable
fun rememberZdTextFieldState(initialText: String): ZdTextFieldState = remember { ZdTextFieldState(initialText) }

/**
 * A single-line outlined text field showing [state]'s text, with [label] above it, [hint] while it
 * is empty, the state's error flag and message, and an optional [trailingIcon]. Typing goes to
 * [onValueChange]; the caller writes it back into the state.
 */
@Composable
fun ZdTextField(
    state: ZdTextFieldState,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    hint: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    val message = state.errorMessage.value
    OutlinedTextField(
        value = state.text,
        onValueChange = onValueChange,
        modifier = modifier,
        label = label?.let { { Text(it) } },
        placeholder = hint?.let { { Text(it) } },
        trailingIcon = trailingIcon,
        supportingText = if (state.isError.value && message != null) ({ Text(message) }) else null,
        isError = state.isError.value,
        keyboardOptions = keyboardOptions,
        singleLine = true,
    )
}
