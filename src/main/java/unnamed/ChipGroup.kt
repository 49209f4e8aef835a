package unnamed

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A row of single-select chips: the chip at [selectedIndex] shows selected, and tapping a chip
 * hands its index to [onSelect]. [leadingIcon], when given, is drawn at the start of the selected
 * chip; with [scrollable] the row scrolls sideways instead of clipping.
 */
@Composable
fun ChipGroup(
    modifier: Modifier = Modifier,
    items: List<ChipItem>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null,
    scrollable: Boolean = false,
) {
    val rowModifier = if (scrollable) modifier.horizontalScroll(rememberScrollState()) else modifier
    Row(modifier = rowModifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items.forEachIndexed { index, item ->
            val selected = index == selectedIndex
            FilterChip(
                selected = selected,
                onClick = { onSelect(index) },
                label = { Text(item.label) },
                leadingIcon = if (selected) leadingIcon else null,
            )
        }
    }
}
