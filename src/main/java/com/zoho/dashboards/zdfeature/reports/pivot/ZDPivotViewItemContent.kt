/*
 * Renders one pivot row inside a lazy list. The class is itself a composable item-content
 * function, so a list can call it with each row's index and item. It looks up the row's node
 * through the view state, then builds a measurement callback and a cell-action handler. It passes
 * both to ZDPivotRow, together with the current column widths, alignments and outline flag. The
 * shared mutable states given at construction are handed on to that callback and handler.
 */
package com.zoho.dashboards.zdfeature.reports.pivot

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions
import com.zoho.dashboards.zdfeature.reports.utils.BorderProps
import unnamed.PivotRowItem
import unnamed.PivotViewState
import unnamed.ScrollPositionState
import unnamed.StateDelegate
import unnamed.withCallback

/**
 * Because it implements the composable function type, an instance can be passed directly where
 * lazy item content is expected. Constructor values stay fixed for the instance's lifetime.
 */
internal class ZDPivotViewItemContent(
    private val items: List<PivotRowItem>,
    private val state: PivotViewState,
    private val rowMetas: StateDelegate,
    private val measuredDataRowHeights: MutableState<*>,
    private val borderProps: BorderProps,
    private val zdPivotCellActions: ZDPivotCellActions,
    private val horizontalScrollState: ScrollPositionState,
    private val contentWidth: MutableState<*>,
    private val columnWidthArray: MutableState<List<Float>>,

    private val cellOptionOffset: MutableState<*>,
    private val resizeOptionOffset: MutableState<*>,
    private val cellMoreOptions: MutableState<*>,
    private val showCellMoreOptions: MutableState<*>,
    private val selectedPivotCell: MutableState<*>
) : @Composable LazyItemScope.(index: Int, item: PivotRowItem) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        item: PivotRowItem
    ) {

        // Rows without a node render nothing
        val node = state.getNodeAt(item) ?: return
        // Kept across recompositions and rebuilt only when rowMetas, index or the measured-heights
        // state changes. contentWidth is not a key, so the value captured at first build is kept.
        val onSizeChanged = remember(rowMetas, index, measuredDataRowHeights) {
            ZDPivotViewItemMeasure(index, rowMetas, measuredDataRowHeights, contentWidth)
        }

        val rowModifier = Modifier.withCallback(onSizeChanged)
        val align = state.getAlignments(node)
        // Reading value during composition subscribes this item to width changes, so resizing a
        // column recomposes the visible rows.
        val columnWidth = columnWidthArray.value
        val isOutline = state.isOutlineMode
        // Keyed on state alone, so the five option and selection states are the ones captured when
        // this state was first seen.
        val onCellAction = remember(state) {
            ZDPivotViewItemCellAction(
                state,
                cellOptionOffset, resizeOptionOffset, cellMoreOptions, showCellMoreOptions, selectedPivotCell
            )
        }

        ZDPivotRow(
            rowModifier,
            node,
            borderProps,
            columnWidth,
            align,
            isOutline,
            state,
            zdPivotCellActions,
            horizontalScrollState,
            onCellAction
        )
    }
}
