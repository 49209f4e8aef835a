package unnamed

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A multi-line settings input showing [state]'s text and [placeholder] while it is empty; edits go to [onValueChange]. */
@Composable
fun recomposeInlineInput(
    state: InputFieldState,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String,
) {
    OutlinedTextField(
        value = state.text,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = { Text(placeholder) },
    )
}
