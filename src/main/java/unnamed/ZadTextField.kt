package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A single-line text field over [state]: typing updates the state and then reports the new text to [onValueChange];
 * [label] names the field and [hint] is shown under it.
 */
@Composable
fun ZadTextField(
    modifier: Modifier = Modifier,
    state: MutableState<String>,
    onValueChange: (String) -> Unit,
    label: String? = null,
    hint: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    OutlinedTextField(
        value = state.value,
        onValueChange = {
            state.value = it
            onValueChange(it)
        },
        modifier = modifier,
        label = label?.let { { Text(it) } },
        supportingText = hint?.let { { Text(it) } },
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        singleLine = true,
    )
}
