package com.zoho.dashboards.zdfeature.reports.table

import androidx.compose.foundation.lazy.LazyListState

/**
 * totalRecord is passed to animateScrollToItem unchanged. Nothing here clamps it to the item count.
 */
internal suspend fun bottomScrollSelection(lazyListState: LazyListState, totalRecord: Int) {
    lazyListState.animateScrollToItem(totalRecord)
}
