package com.zoho.dashboards.zdfeature.filter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.filter.R

/**
 * Horizontal bar of [FilterCapsule] items plus a fixed "Reset" action capsule.
 *
 * Renders nothing when [items] is empty.
 *
 * @param modifier Modifier applied to the row.
 * @param items The capsule items to render, in order.
 * @param size Size applied to every capsule in the bar (default: [FilterCapsuleSize.Medium]).
 * @param onItemClick Callback for when an item is tapped; receives the source [FilterCapsuleItem].
 *   Locked items are rendered as not clickable.
 * @param onResetClick Callback invoked when the trailing Reset capsule is tapped (default: no-op).
 */
@Composable
fun FilterCapsuleBar(
    modifier: Modifier = Modifier,
    items: List<FilterCapsuleItem>,
    size: FilterCapsuleSize = FilterCapsuleSize.Medium,
    onItemClick: (FilterCapsuleItem) -> Unit = {},
    onResetClick: () -> Unit = {}
) {
    // Returning before the Row also drops the Reset capsule, so an empty filter list shows no bar
    // at all.
    if (items.isEmpty()) return

    Row(
        modifier = modifier
            .testTag("zd_filter_capsule_bar"),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Locked items are still shown, only not clickable. The callback receives the whole item
        // rather than its content.
        items.forEach { item ->
            FilterCapsule(
                content = item.content,
                size = size,
                enabled = !item.isLocked,
                onClick = { onItemClick(item) }
            )
        }
        // Reset is always last and is added whenever at least one item exists, even if every item
        // is locked.
        FilterCapsule(
            content = FilterCapsuleContent.Reset(
                label = stringResource(R.string.zd_filter_reset)
            ),
            size = size,
            onClick = onResetClick
        )
    }
}

@Preview(name = "Empty Filters")
@Composable
private fun FilterCapsuleBarEmptyPreview() {
    // Previews run with inspection mode on; providing false makes any code that reads
    // LocalInspectionMode take its runtime path.
    CompositionLocalProvider(LocalInspectionMode provides false) {
        FilterCapsuleBar(
            items = emptyList()
        )
    }
}

@Preview
@Composable
private fun FilterCapsuleBarPreview() {
    CompositionLocalProvider(LocalInspectionMode provides false) {
        FilterCapsuleBar(
            items = emptyList(),
        )
    }
}
