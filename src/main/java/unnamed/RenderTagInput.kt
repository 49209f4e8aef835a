/*
 * Draws a single-line text field for typing a new tag: the text lives in inputState.queryText,
 * each edit goes to updateTagText, and the keyboard's Done action calls commitTag. Focus is
 * tracked in local state. SectionLabel draws around the inner text field and receives that focus
 * state, the query, the placeholder and whether any tags exist yet.
 */
package unnamed

// Moved unchanged out of ZadUiComponents.kt: its callers are FooterRowComposable (named by nothing) and renderTagField (RenderTagField.kt, uncalled).

import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction

@Composable
internal fun renderTagInput(
    inputState: RecentSearches,
    placeholder: String,
    isEnabled: Boolean,
    currentTagCount: Int,
    maxTags: Int,
    tagUiConfig: TagColors,
) {
    val hasFocus = remember { mutableStateOf(false) }
    // This becomes the field's enabled flag: true only when isEnabled holds and fewer than maxTags
    // tags exist, so with maxTags 5 and five entries in lazyState the field stops taking input.
    val shouldResetField = isEnabled && inputState.lazyState.value.size < maxTags
    val value = inputState.queryText.value
    val fieldModifier = Modifier
        .testTag("zd_tag_field_input")
        .sizeIn(minWidth = TagFieldDefaults.inputMinWidth)
        .onFocusChanged(remember { { focusState -> hasFocus.value = focusState.isFocused } })
    val textStyle = LabelTextStyle.copy(color = tagUiConfig.inputTextColor)
    val cursorBrush = SolidColor(tagUiConfig.cursorColor)
    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
    // Keyed on inputState, so Done always commits into the state currently shown.
    val onDone = remember(inputState) { { _: Any? -> commitTag(inputState) } }
    val keyboardActions = KeyboardActions(onDone = onDone)
    // Keyed on currentTagCount as well as inputState because the lambda captures the count;
    // without that key, edits would pass a stale count to updateTagText.
    val onValueChange = remember(inputState, currentTagCount) {
        { newValue: String -> updateTagText(inputState, newValue, currentTagCount) }
    }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = fieldModifier,
        enabled = shouldResetField,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            SectionLabel(
                inputState.queryText.value,
                placeholder,
                hasFocus.value,
                inputState.lazyState.value.isNotEmpty(),
                tagUiConfig,
                innerTextField,
            )
        },
    )
}
