/*
 * A full-width search row at least 44dp tall. Tapping it asks the caller to flip the expanded
 * state, and SearchFieldContent draws the hint and initial text inside a ConstraintLayout.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
internal fun SearchField(
    modifier: Modifier = Modifier,
    hintText: String,
    initialValue: String = "",
    expanded: Boolean,
    readOnly: Boolean = false,
    onFocusChangeAsState: (expanded: Boolean) -> Unit
) {
    // While readOnly the tap is disabled. The click lambda is remembered per callback and per
    // expanded value, so each tap reports the opposite of the current state.
    val searchFieldModifier = modifier
        .defaultMinSize(minHeight = 44.dp)
        .fillMaxWidth()
        .clickable(
            enabled = !readOnly,
            onClick = remember(onFocusChangeAsState, expanded) { { onFocusChangeAsState(!expanded) } }
        )
    ConstraintLayout(modifier = searchFieldModifier) {
        SearchFieldContent(hintText, initialValue, readOnly, expanded, onFocusChangeAsState)
    }
}
