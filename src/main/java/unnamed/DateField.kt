package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The filter date input: the formatted [value] as read-only text, or [placeholder] when there is no date; a click
 * (while [enabled]) opens the picker through [onClick]. The look is the filter editor's own date field.
 */
@Composable
fun DateField(
    modifier: Modifier = Modifier,
    value: String?,
    placeholder: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    Column(modifier = modifier.clickable(enabled = enabled, onClick = onClick).padding(vertical = 8.dp)) {
        Text(text = value ?: placeholder)
    }
}
