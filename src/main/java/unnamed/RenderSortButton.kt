/*
 * Shows an up or down sort arrow for a selected table column header, and nothing otherwise. Taps
 * and presses are wired to the given callbacks through tapGestures.
 */
package unnamed

// Moved unchanged out of ZadUiComponents.kt: its only caller, ComposeContentInvoker, is named by nothing.

import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.remember
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.intOrNull

import com.zoho.zadashboards.R

@Composable
fun renderSortButton(
    modifier: Modifier,
    selected: Boolean,
    config: TableColumnHeader?,
    isSelected: (Any?, Any?) -> Unit,
    onSortClicked: () -> Unit,
) {
    if (selected && config != null) {
        // Element 14 of colHeadArray, when present, must be a JSON primitive, because
        // jsonPrimitive throws for an object or array. A missing or non-integer value becomes -1.
        val sortElement = config.colHeadArray.getOrNull(14)
        val direction = sortElement?.let { it.jsonPrimitive.intOrNull } ?: -1
        // Only 1 picks the down arrow; -1, 0 or any other number shows the up arrow.
        val icon = if (direction == 1) {
            R.drawable.zd_table_down_arrow_dark
        } else {
            R.drawable.zd_table_up_arrow_dark
        }
        // Both adapters are remembered per callback, so tapGestures receives the same objects
        // until the callback itself changes.
        val tapHandler = remember(onSortClicked) { { _: Any?, _: Any? -> onSortClicked() } }
        val pressHandler = remember(isSelected) { { first: Any?, second: Any? -> isSelected(first, second) } }
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = modifier.tapGestures(false, tapHandler, pressHandler),
        )
    }
}
