/*
 * Jumps the row list, without animation, to its last row.
 */
package com.zoho.dashboards.zdfeature.reports.pivot

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal suspend fun bottomScrollSelection(
    scope: CoroutineScope,
    lazyListState: LazyListState,
    rowMetas: State<List<*>>
) {
    // An empty row list gives lastIndex -1, which is raised to index 0.
    lazyListState.scrollToItem(rowMetas.value.lastIndex.coerceAtLeast(0))
}
