/*
 * Turns each list of visible indices into at most one fetch for the first visible row lacking
 * data. isFetching is set before onListEndReached and cleared only by its onCompletion, so
 * emissions in between are ignored.
 */
package com.zoho.dashboards.zdfeature.reports.table

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector
import unnamed.SheetSectionBuilder

internal class EndReachedCollector(
    private val state: SheetSectionBuilder,
    private val lazyListState: LazyListState,
    private val actions: ZDTableViewOutActions,
    private val isFetching: MutableState<Boolean>,
    private val data: State<Map<Int, *>>,
) : FlowCollector<List<Int>> {

    override suspend fun emit(value: List<Int>) {
        if (isFetching.value || value.isEmpty()) return

        // List index i is data row i-1: visible [3,4] gives rows 2 and 3, and row 2 wins if
        // data[3] is null and the row is missing.
        val nextIndexToFetch = value
            .map { it - 1 }                                         // convert to data index
            .filter { it >= 0 }                                     // ignore header
            .firstOrNull { idx ->                                   // only empty rows
                data.value[idx + 1] == null && state.isRowMissing(idx)
            }
            ?: return

        // A row before the section's start index marks a request for rows above the loaded range.
        val isBottomToTop = nextIndexToFetch < state.range.startIndex
        isFetching.value = true  // lock while we wait for fresh data

        lazyListState.stopScroll(MutatePriority.PreventUserInput)
        actions.onListEndReached(
            rowIndex = nextIndexToFetch,
            isBottomToTop = isBottomToTop,
        ) { resetIsFetching(isFetching) }
    }

    private companion object {
        fun resetIsFetching(isFetching: MutableState<Boolean>) {
            isFetching.value = false
        }
    }
}
