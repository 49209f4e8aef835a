/*
 * Adapts the table's vertical scroll interface to the pivot row list: each request launches a
 * coroutine in the given scope that jumps to the first or last row.
 */
package com.zoho.dashboards.zdfeature.reports.pivot

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.zoho.dashboards.zdfeature.reports.table.TableVerticalScrollAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.PCellMeta

/**
 * Scrolls the pivot table rows to the first or last row
 */
class RowScrollAction(
    val scope: CoroutineScope,
    val lazyListState: LazyListState,
    val rowMetas: State<List<PCellMeta>>,
) : TableVerticalScrollAction {
    override fun bottomScrollSelection() {
        // Launching returns at once, and the suspending scroll runs later in the scope.
        scope.launch {
            bottomScrollSelection(scope, lazyListState, rowMetas)
        }
    }

    override fun topScrollSelection() {
        scope.launch {
            topScrollSelection(scope, lazyListState)
        }
    }

}
