/*
 * Shows a 280-wide action sheet that lists each entry of actionSheetCurrentItems as a clickable
 * line of text coloured from the palette. A tap records the item, reports it to checkIfSelected
 * and then passes it with actionSheetItems to onSelect. Dismissal clears the recorded item before
 * calling onDismiss.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ShowActionSheet(
    actionSheetItems: PivotConfig,
    overlayOpacity: Boolean,
    activity: Long,
    actionSheetCurrentItems: List<*>,
    onDismiss: () -> Unit,
    checkIfSelected: (Any?) -> Unit,
    onSelect: (Any?, Any?) -> Unit,
) {
    val ic = LocalColors.current
    // This survives recomposition; a tap sets it and dismissal resets it to null.
    val selectedItem = remember { mutableStateOf<Any?>(null) }
    val sheetBackground = ic.surface
    val sheetBorder = ic.border
    // The wrapper is keyed on onDismiss, so it is rebuilt only when a different onDismiss is
    // passed in.
    val dismissSheet =
        remember(onDismiss) {
            {
                selectedItem.value = null
                onDismiss()
            }
        }
    ActionSheetContainer(
        overlayOpacity,
        dismissSheet,
        Modifier.width(280.dp),
        null,
        activity,
        null,
        0L,
        false,
        24f,
        sheetBackground,
        sheetBorder,
    ) {
        // Each row shows the item's toString, and an empty list leaves the sheet without rows.
        actionSheetCurrentItems.forEach { item ->
            Text(
                text = item.toString(),
                color = sheetBorder,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clickable {
                            selectedItem.value = item
                            checkIfSelected(item)
                            onSelect(actionSheetItems, item)
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }
}
