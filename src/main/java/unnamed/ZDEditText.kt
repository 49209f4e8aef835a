package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** An input field's text state (the search field's holder: [ZDSearchFieldState.text]), starting from [initialText]. */
@Composable
fun rememberZDInputState(initialText: String = ""): ZDSearchFieldState = rememberSearchFieldState(initialText)

/**
 * A one-line text field: the [state]'s text (each edit goes to [onValueChange]) in a bordered box,
 * the [placeholder] while empty; the border takes the primary text colour while focused. A field
 * that is not [enabled] takes no input and shows its text in the secondary colour.
 */
@Composable
fun ZDEditText(
    modifier: Modifier = Modifier,
    state: ZDSearchFieldState,
    onValueChange: (String) -> Unit,
    placeholder: String = "",
    enabled: Boolean = true,
) {
    val colors = LocalZDColors.current
    var hasFocus by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(8.dp)
    Box(
        modifier = modifier
            .heightIn(min = 40.dp)
            .background(colors.surface, shape)
            .border(1.dp, if (hasFocus) colors.textPrimary else colors.cardBorder, shape)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        if (state.text.isEmpty()) {
            Text(text = placeholder, color = colors.textSecondary, fontSize = 14.sp, maxLines = 1)
        }
        BasicTextField(
            value = state.text,
            onValueChange = onValueChange,
            enabled = enabled,
            singleLine = true,
            textStyle = TextStyle(color = if (enabled) colors.textPrimary else colors.textSecondary, fontSize = 14.sp),
            cursorBrush = SolidColor(colors.textPrimary),
            modifier = Modifier.fillMaxWidth().onFocusChanged { hasFocus = it.isFocused },
        )
    }
}
