/*
 * Builds a Material dropdown from a list of sections. ZDDropdownMenu lays out the sections,
 * ZDDropdownMenuRow turns each ZDMenuItem into a menu row, and ZDDropdownMenuLeading fills that
 * row's leading slot. Each row reads its state only from its own item, so enabling, selection and
 * switch state all come from the caller's data.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * The design kit's dropdown menu: its [sections] one after another, a divider between two sections, each section
 * headed by its title (when it has one) and listing its [ZDMenuItem] rows.
 */
@Composable
fun ZDDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    sections: List<ZDMenuSection>,
    modifier: Modifier = Modifier,
    testTag: String? = null,
) {
    // The test tag is added only when one is given; otherwise the caller's modifier is passed
    // through unchanged.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = if (testTag != null) modifier.testTag(testTag) else modifier,
    ) {
        // The index places a divider between sections and never before the first. Three sections
        // therefore get two dividers.
        sections.forEachIndexed { index, section ->
            if (index > 0) {
                HorizontalDivider()
            }
            // An untitled section shows its rows directly below the divider.
            section.title?.let { title ->
                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // A section with no items shows only its title, or nothing at all if it has no title
            // either.
            section.items.forEach { item -> ZDDropdownMenuRow(item) }
        }
    }
}

/** One row: label (red for an error row) with its description and caption, leading icon or check mark, switch. */
@Composable
private fun ZDDropdownMenuRow(item: ZDMenuItem) {
    var rowModifier: Modifier = Modifier
    // The test tag goes on first and the position callback after it. Each is added only when the
    // item provides it.
    item.testTag?.let { rowModifier = rowModifier.testTag(it) }
    // The callback receives the row's bounds in window coordinates and runs again whenever the row
    // is placed.
    item.onRowPositioned?.let { onPositioned ->
        rowModifier = rowModifier.onGloballyPositioned { onPositioned(it.boundsInWindow()) }
    }
    // Only a SwitchTrailing draws a trailing switch; any other trailing value leaves the slot
    // empty.
    val switch = item.trailing as? SwitchTrailing
    DropdownMenuItem(
        text = {
            Column {
                // Color.Unspecified lets non-error rows keep the menu's default text colour.
                Text(
                    text = item.label,
                    color = if (item.isError) MaterialTheme.colorScheme.error else Color.Unspecified,
                )
                item.description?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
                item.caption?.let { Text(text = it, style = MaterialTheme.typography.labelSmall) }
            }
        },
        onClick = item.onClick,
        modifier = rowModifier,
        leadingIcon = if (item.leadingIcon != null || item.leadingSelection != null) {
            { ZDDropdownMenuLeading(item) }
        } else {
            // With no leading slot, the text starts at the row's edge. The slot appears as soon as
            // either an icon or a selection is set.
            null
        },
        trailingIcon = if (switch != null) {
            { Switch(checked = switch.checked, onCheckedChange = null, enabled = item.enabled) }
        } else {
            // The switch is given no change handler, so a tap reaches only the row's onClick. Its
            // checked state changes only when the caller's item changes.
            null
        },
        enabled = item.enabled,
    )
    // This separator is drawn per row, independently of the section divider. A last row with
    // showSeparator set is therefore followed by two lines.
    if (item.showSeparator) {
        HorizontalDivider()
    }
}

/** The row's own leading icon, else a check mark when its selection is on (blank space of the same size when off). */
@Composable
private fun ZDDropdownMenuLeading(item: ZDMenuItem) {
    val icon = item.leadingIcon
    val selection = item.leadingSelection
    // An explicit icon takes priority over the selection mark.
    if (icon != null) {
        icon()
    } else if (selection != null && selection.selected) {
        Icon(imageVector = Icons.Filled.Check, contentDescription = null)
    } else {
        // The 24dp blank space keeps the text of unselected rows aligned with the text of checked
        // ones.
        Spacer(Modifier.size(24.dp))
    }
}
