/*
 * Draws a horizontal row of tabs 4 dp apart, each a rounded pill built from one item. A tab is
 * selected when its position equals selectedIndex: with three items and selectedIndex 2, the third
 * tab gets the secondary-container background. Tapping any tab reports its position through
 * onSelect. The row keeps no selection of its own, so the caller must pass the new index back in.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * A row of navigation tabs: each tab shows its icon or its label, as [style] says. The tab at [selectedIndex] is
 * drawn selected (-1 selects none); a tap on a tab calls [onSelect] with its index. Each tab carries its item's
 * content description and, when given, its test tag.
 */
@Composable
fun NavigationTabRow(
    items: List<ZDNavigationTabItem>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    style: TabDisplayMode = TabDisplayMode.LabelOnly,
) {
    val colors = MaterialTheme.colorScheme
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        items.forEachIndexed { index, item ->
            val selected = index == selectedIndex
            // The test tag is only applied when the item has one; otherwise the chain starts from
            // the empty Modifier.
            val tagged = item.testTag?.let { Modifier.testTag(it) } ?: Modifier
            // Order matters: clipping before background makes the selected fill a pill (50 percent
            // corners), and the padding comes last so the spacing lies inside the clickable,
            // highlighted area.
            Box(
                modifier = tagged
                    .clip(RoundedCornerShape(50))
                    .background(if (selected) colors.secondaryContainer else Color.Transparent)
                    .selectable(selected = selected, role = Role.Tab, onClick = { onSelect(index) })
                    .semantics { contentDescription = item.contentDescription }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                when (style) {
                    // An item with no icon draws nothing in icon mode, and a missing label shows
                    // as empty text, so the tab keeps only its padding.
                    TabDisplayMode.IconOnly -> item.icon?.invoke()
                    TabDisplayMode.LabelOnly -> Text(
                        text = item.label ?: "",
                        color = if (selected) colors.onSecondaryContainer else colors.onSurfaceVariant,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }
        }
    }
}
