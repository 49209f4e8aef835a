/*
 * Scrolls the table list with animation back to its first item, index 0.
 */
package com.zoho.dashboards.zdfeature.reports.table

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun topScrollSelection(lazyListState: LazyListState) {
    lazyListState.animateScrollToItem(0)
}
