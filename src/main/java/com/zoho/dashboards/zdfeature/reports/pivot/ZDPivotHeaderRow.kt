/*
 * Renders one pivot header row as a sticky row that scrolls sideways, built from one shared lambda
 * that draws each header cell with its style, edge flags and gesture wiring. The left side holds
 * the optional row-number cell and, when the table is too wide, the frozen columns; the right side
 * holds the rest. Long press and the sort-more option both report through callback, with resizing
 * false and true respectively. A tap on the sort icon first changes the model config and then asks
 * actions to refetch.
 */
package com.zoho.dashboards.zdfeature.reports.pivot

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import com.zoho.dashboards.zdfeature.reports.components.stickyrow.StickyScrollableRow
import com.zoho.dashboards.zdfeature.reports.pivot.visualizations.ZDPivotHeaderCellView
import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions
import com.zoho.dashboards.zdfeature.reports.utils.BorderProps
import com.zoho.dashboards.zdfeature.reports.utils.zdCombineClickableWithOffset

import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

import androidx.compose.foundation.ScrollState
import unnamed.PivotCell
import unnamed.PivotRenderer
import unnamed.PivotRow
import unnamed.PivotTableModel
import unnamed.TableColumnHeader
import unnamed.ZDTextAlignment
import unnamed.getValue
import unnamed.headerHeight
import unnamed.headerPadding
import unnamed.TextAlignment

@Composable
fun ZDPivotHeaderRow(
    modifier: Modifier = Modifier,
    row: PivotRow,
    renderer: PivotRenderer,
    widths: List<Float>,
    model: PivotTableModel,
    alignment: ZDTextAlignment,
    props: BorderProps,
    showRowNumber: Boolean = false,
    bounds: ScrollState,
    callback: (row: PivotRow, cell: PivotCell, index: Int, offset: DpOffset, initialXOffset: DpOffset, resizing: Boolean) -> Unit,
    actions: ZDPivotCellActions?,
) {
    // Frozen and scrolling cells share this lambda so they render the same way; i indexes both
    // row.cells and widths.
    val headerCell: @Composable (Int) -> Unit = { i ->
        val cell = row.cells[i]
        val style = renderer.styleOf(cell.cellType)
        val headerFlags = model.computeHeaderFlags(cell, i, row)
        ZDPivotHeaderCellView(
            modifier = Modifier
                .fillMaxHeight(1f)
                .zdCombineClickableWithOffset(
                    onClick = { _, _ -> },
                    onLongClick = { offset, initialXOffset ->
                        callback(row, cell, i, offset, initialXOffset, false)
                    }
                ),
            cell = cell,
            columnIndex = i,
            cellColor = style,
            columnWidthArray = widths,
            defaultAlignment = alignment,
            showSortMoreOption = { offset, initialXOffset ->
                callback(row, cell, i, offset, initialXOffset, true)
            },
            sortIconClicked = {
                val config = model.config
                val param = cell.getValue()
                // Entry 14 of the column header array is read as an int flag
                val toggleCell =
                    if (param is TableColumnHeader) (param.colHeadArray.getOrNull(14)?.jsonPrimitive?.intOrNull ?: -1) == 1
                    else false
                config.addItemConfig(model, cell, row, toggleCell, i)
                actions?.onConfigChangedAndFetch()
            },
            cellEdges = headerFlags,
            props = props,
            isDataAvailable = if (model.sortedFlags.getOrNull(i) ?: false) true else false,
        )
    }

    // Row height is the renderer's header height plus header padding, in dp.
    StickyScrollableRow(
        modifier = modifier.fillMaxWidth(1f).height((renderer.headerHeight() + renderer.headerPadding()).dp),
        verticalScrollState = bounds,
        leftContent = {
            // Row numbers
            if (showRowNumber) {
                // The row-number cell is styled from rowHeader and gets edge flags as column 0.
                val style = renderer.styleOf(row.rowHeader.cellType)
                val headerFlags = model.computeHeaderFlags(row.rowHeader, 0, row)
                ZDPivotCellRowNo(
                    modifier = Modifier.width(model.getSpacingWidth()),
                    rowNo = row.rowHeader,
                    cellEdges = headerFlags,
                    borderProps = props,
                    style = style,
                    alignment = TextAlignment.CENTER
                )
            }
            if (model.isWidthExceeded()) {
                // Example: with 5 cells and a frozen count of 2, cells 0 and 1 sit on the left and
                // cells 2 to 4 on the right; if the width is not exceeded, all 5 go right.
                repeat(model.getFrozenCount()) { i ->
                    headerCell(i)
                }
            }
        },
        rightContent = {
            val startIndex = if (model.isWidthExceeded()) model.getFrozenCount() else 0
            for (i in startIndex until row.cells.size) {
                headerCell(i)
            }
        },
    )
}
