/*
 * Renders the filter at a lazy-list index, marks it selected when it equals the current filter,
 * and wires a click action that reports that filter.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ViewType2

internal class FilterStripItemContent(
    private val items: List<ViewType2>,
    private val selectedFilter: ViewType2,
    private val enabled: Boolean,
    private val onSelected: (ViewType2) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val filter = items[index]
        val isSelected = selectedFilter == filter
        val itemEnabled = enabled
        // Keyed on callback and filter, so recomposition reuses the same action object.
        val onClick = remember(onSelected, filter) { FilterItemSelectAction(onSelected, filter) }
        AskZiaFilterItem(filter, isSelected, itemEnabled, onClick)
    }
}
