package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The text of a search field; [textState] is the observable holder that [text] reads and writes. */
@Stable
class ZDSearchFieldState(initialText: String = "") {
    val textState: MutableState<String> = mutableStateOf(initialText)

    var text: String
        get() = textState.value
        set(value) {
            textState.value = value
        }

    fun updateText(value: String) {
        text = value
    }
}

/** A search field state kept across recompositions, starting from [initialText]. */
@Composable
fun rememberSearchFieldState(initialText: String = ""): ZDSearchFieldState = remember { ZDSearchFieldState(initialText) }

/** [rememberSearchFieldState] under the name these callers use. */
@Composable
fun rememberZDSearchFieldState(initialText: String = ""): ZDSearchFieldState = rememberSearchFieldState(initialText)

/**
 * A one-line search field: a search icon, the [state]'s text (each edit goes to [onQueryChange]), the [placeholder]
 * while empty, a clear button (when [showClearButton] and there is text) and a close button when [onClose] is given.
 * [autoFocus] takes the focus when the field first shows; [isFocused] (or the field's own focus) draws the accent border.
 */
@Composable
fun ZDSearchField(
    modifier: Modifier = Modifier,
    state: ZDSearchFieldState,
    onQueryChange: (String) -> Unit,
    placeholder: String,
    isFocused: Boolean = false,
    autoFocus: Boolean = false,
    showClearButton: Boolean = true,
    onClose: (() -> Unit)? = null,
) {
    val colors = LocalZDColors.current
    val focusRequester = remember { FocusRequester() }
    var hasFocus by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(8.dp)
    if (autoFocus) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
    Row(
        modifier = modifier
            .heightIn(min = 40.dp)
            .background(colors.surface, shape)
            .border(1.dp, if (isFocused || hasFocus) colors.textPrimary else colors.cardBorder, shape)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ZDIcon(icon = ZDIcons.Search, contentDescription = null, size = IconSize.Small, tint = colors.iconColor)
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            if (state.text.isEmpty()) {
                Text(text = placeholder, color = colors.textSecondary, fontSize = 14.sp, maxLines = 1)
            }
            BasicTextField(
                value = state.text,
                onValueChange = onQueryChange,
                singleLine = true,
                textStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp),
                cursorBrush = SolidColor(colors.textPrimary),
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .onFocusChanged { hasFocus = it.isFocused }
                    .testTag("zd_search_field_input"),
            )
        }
        if (showClearButton && state.text.isNotEmpty()) {
            ZDIconButton(
                onClick = { onQueryChange("") },
                icon = SearchClearIcon,
                testTag = "zd_search_field_clear",
                tint = colors.iconColor,
            )
        }
        if (onClose != null) {
            ZDIconButton(
                onClick = onClose,
                icon = ZDIcons.Close,
                testTag = "zd_search_field_close",
                tint = colors.iconColor,
            )
        }
    }
}
