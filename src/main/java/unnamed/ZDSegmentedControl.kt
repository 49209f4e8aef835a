package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A segmented control: one tab per segment, drawn by [NavigationTabRow]; the segment at [selectedIndex] is shown
 * selected and a tap reports the tapped segment's index to [onSelectionChange].
 */
@Composable
fun ZDSegmentedControl(
    items: List<SegmentItem>,
    selectedIndex: Int,
    onSelectionChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    style: TabDisplayMode = TabDisplayMode.LabelOnly,
) {
    NavigationTabRow(
        items = items.map { ZDNavigationTabItem(label = it.label, contentDescription = it.contentDescription) },
        selectedIndex = selectedIndex,
        onSelect = onSelectionChange,
        modifier = modifier,
        style = style,
    )
}
