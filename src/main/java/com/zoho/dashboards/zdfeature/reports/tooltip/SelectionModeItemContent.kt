/*
 * Renders each lazy-list row by looking up the item at its index and drawing it as an in-progress
 * tooltip entry.
 */
package com.zoho.dashboards.zdfeature.reports.tooltip

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SelectionModeItemContent(
    private val items: List<Any?>,
    private val modifier: Modifier,
) : @Composable (LazyItemScope.(Int) -> Unit) {
    @Composable
    override fun invoke(tooltipContext: LazyItemScope, index: Int) {
        // An item that is not a ZDTooltipEntry makes this cast throw ClassCastException.
        val items = items[index] as ZDTooltipEntry
        ZDTooltipEntryItem(
            modifier = modifier,
            tooltipEntry = items,
            isInProgress = true,
        )
    }
}
