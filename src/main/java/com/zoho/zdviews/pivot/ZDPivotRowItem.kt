/*
 * Draws the element at an index as an expandable pivot row inside a lazy list item, passing on the
 * shared border, column alignments and pivot state.
 */
package com.zoho.zdviews.pivot

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.zoho.zdcore.zdtable.pivot.ZDPivotState
import com.zoho.zdcore.zdtable.table.ZDTableState
import com.zoho.zdviews.utils.BorderProps

class ZDPivotRowItem(
    private val items: List<Any?>,
    private val borderProps: BorderProps,
    private val dataAlignments: List<ZDTableState.Alignment>,
    private val state: ZDPivotState
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Any element that isn't a ZDPivotState.Row makes the cast below throw.
        val item = items[index]
        ZDExpandablePivotRow(
            item as ZDPivotState.Row,
            borderProps,
            dataAlignments,
            state
        )
    }
}
