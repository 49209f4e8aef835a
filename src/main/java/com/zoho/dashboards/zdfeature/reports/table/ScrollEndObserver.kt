/*
 * Feeds the indices of visible list items, excluding index 0, to an EndReachedCollector each time
 * that set changes, so missing rows get fetched while the user scrolls.
 */
package com.zoho.dashboards.zdfeature.reports.table

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import unnamed.SheetSectionBuilder
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun observeScrollEnd(
    lazyListState: LazyListState,
    state: SheetSectionBuilder,
    actions: ZDTableViewOutActions,
    isFetching: MutableState<Boolean>,
    data: State<Map<Int, *>>,
) {
    // snapshotFlow re-reads layoutInfo whenever the layout changes, and distinctUntilChanged drops
    // repeats.
    snapshotFlow {
            lazyListState.layoutInfo.visibleItemsInfo
                .map { info -> info.index } // index of each visible item
                .filter { it > 0 }
        }
        .distinctUntilChanged()
        .collect(EndReachedCollector(state, lazyListState, actions, isFetching, data))
}
