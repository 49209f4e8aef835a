/*
 * Jumps the row list, without animation, back to its first item at index 0.
 */
package com.zoho.dashboards.zdfeature.reports.pivot

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal suspend fun topScrollSelection(
    scope: CoroutineScope,
    lazyListState: LazyListState
) {
    lazyListState.scrollToItem(0)
}
