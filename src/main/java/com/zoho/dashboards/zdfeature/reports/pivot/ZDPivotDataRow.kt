package com.zoho.dashboards.zdfeature.reports.pivot

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.reports.components.stickyrow.StickyScrollableRow
import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions
import com.zoho.dashboards.zdfeature.reports.table.border
import com.zoho.dashboards.zdfeature.reports.utils.BorderProps
import com.zoho.dashboards.zdfeature.reports.utils.getColor
import com.zoho.dashboards.zdfeature.reports.utils.pixelsToDp
import com.zoho.dashboards.zdfeature.reports.utils.zdCombineClickableWithOffset
import unnamed.OAuthTokenRepository
import unnamed.PivotCell
import unnamed.PivotCellOption
import unnamed.PivotRow
import unnamed.PivotTableModel
import unnamed.defaultRowHeight
import unnamed.TextAlignment

/**
 * One data row of the pivot view (ZDPivotView's row item): laid out as [ZDPivotHeaderRow] lays out a header row, the
 * frozen cells on the left and the others scrolled with [scrollState]. A long press on a cell reports the cell, its
 * menu options ([PivotTableModel.cellOptions]) and the press offsets. The row reports its measured height (dp) when it
 * differs from [rowHeight], and its measured width (px).
 */
@Composable
fun ZDPivotDataRow(
    row: PivotRow,
    rowIndex: Int,
    isLastRow: Boolean,
    state: PivotTableModel,
    rowHeight: Int?,
    onRowHeightChanged: (Int) -> Unit,
    borderProps: BorderProps,
    actions: ZDPivotCellActions?,
    scrollState: ScrollState,
    onContentWidthChanged: (Int) -> Unit,
    columnWidths: List<Float>,
    onCellLongPress: (cell: PivotCell, options: List<PivotCellOption>, cellPosition: DpOffset, menuPosition: DpOffset) -> Unit,
) {
    val renderer = state.theme
    val dataCell: @Composable (Int) -> Unit = { i ->
        val cell = row.cells[i]
        // The model's renderer is the table-rendering OAuthTokenRepository; its style carries the cell's own colours.
        val style = (renderer as OAuthTokenRepository).resolveStyle(cell, null)
        val background = style?.backgroundColor?.getColor() ?: MaterialTheme.colorScheme.surface
        val content = style?.textColor?.getColor() ?: contentColorFor(background)
        Surface(color = background, contentColor = content) {
            // Columns without a known width fall back to 150, as in the header cells.
            ZDPivotCellView(
                Modifier
                    .width(columnWidths.getOrElse(i) { 150f }.dp)
                    .fillMaxHeight(1f)
                    .border(state.computeHeaderFlags(cell, i, row), borderProps)
                    .zdCombineClickableWithOffset(
                        onClick = { _, _ -> },
                        onLongClick = { offset, initialXOffset ->
                            onCellLongPress(cell, state.cellOptions(row, cell, i, false), offset, initialXOffset)
                        }
                    ),
                cell,
                style,
                state.dataFormat,
                TextAlignment.LEFT,
                chartModel = state.visualizationProvider
            )
        }
    }
    val heightModifier = if (rowHeight != null) Modifier.height(rowHeight.dp)
    else Modifier.heightIn(min = renderer.defaultRowHeight().dp)
    StickyScrollableRow(
        modifier = Modifier.fillMaxWidth(1f).then(heightModifier).onSizeChanged { size ->
            val height = size.height.pixelsToDp().toInt()
            if (height != rowHeight) onRowHeightChanged(height)
            onContentWidthChanged(size.width)
        },
        verticalScrollState = scrollState,
        leftContent = {
            // The row-number cell, as the header rows draw it
            if (state.headerActionsEnabled) {
                ZDPivotCellRowNo(
                    modifier = Modifier.width(state.getSpacingWidth()),
                    rowNo = row.rowHeader,
                    cellEdges = state.computeHeaderFlags(row.rowHeader, 0, row),
                    borderProps = borderProps,
                    style = renderer.styleOf(row.rowHeader.cellType),
                    alignment = TextAlignment.CENTER
                )
            }
            if (state.isWidthExceeded()) {
                repeat(minOf(state.getFrozenCount(), row.cells.size)) { i -> dataCell(i) }
            }
        },
        rightContent = {
            val startIndex = if (state.isWidthExceeded()) state.getFrozenCount() else 0
            for (i in startIndex until row.cells.size) {
                dataCell(i)
            }
        },
    )
}
