/*
 * Builds one pivot table row from frozen and horizontally scrolling cells, plus a few sample
 * composables for previews. ZDPivotRow gives a StickyScrollableRow two slots. The left slot holds
 * the row-number cell, drawn only for total rows, and the frozen columns; the right slot holds
 * every later column. Both slots draw cells through renderPivotCell, which resolves the cell's
 * colors before renderRowCellsFromIndex sizes the cell, wires its click callback and border, and
 * calls ZDPivotCellView with renderCellExpandIcon as the leading slot. The expand icon reads
 * expansion state from PivotUiState and reports toggles through ZDPivotCellActions, and the model
 * is cast to PivotModelImpl in several places.
 */
package com.zoho.dashboards.zdfeature.reports.pivot

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.reports.components.stickyrow.StickyRowHeightMode
import com.zoho.dashboards.zdfeature.reports.components.stickyrow.StickyScrollableRow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions
import com.zoho.dashboards.zdfeature.reports.table.border
import com.zoho.dashboards.zdfeature.reports.utils.BorderProps
import com.zoho.dashboards.zdfeature.reports.utils.getColor
import com.zoho.dashboards.zdfeature.reports.utils.zdClickable
import com.zoho.dashboards.zdfeature.reports.utils.zdClickableWithOffset
import unnamed.TextAlignment4 as CellAlignment
import unnamed.CellBorders
import androidx.compose.ui.unit.DpOffset
import unnamed.PivotAlignmentType
import unnamed.PivotCell
import unnamed.PivotCellStyle
import unnamed.PivotColumnFormat
import unnamed.PivotExpandAction
import unnamed.PivotExpandKey
import unnamed.PivotModel
import unnamed.PivotModelImpl
import unnamed.PivotPreviewDefaults
import unnamed.PivotPreviewProvider
import unnamed.PivotRowModel
import androidx.compose.foundation.ScrollState
import unnamed.PivotUiState
import unnamed.hierarchyDepth

/**
 * Six cyan 100dp-wide sample cells that form the scrolling part of the first sample row.
 */
@Composable
private fun fillDataRows() {
    repeat(6) {
        Box(
            Modifier
                .background(Color.Cyan, RectangleShape),
        ) {
            BasicText(
                "Data Cesafa dssgll $it",
                modifier = (Modifier).width(100f.dp),
            )
        }
    }
}

/**
 * The same six sample cells without a background, used in the second sample row.
 */
@Composable
private fun fillDataRowsPlain() {
    repeat(6) {
        Box(
            Modifier,
        ) {
            BasicText(
                "Data Cesafa dssgll $it",
                modifier = (Modifier).width(100f.dp),
            )
        }
    }
}

/**
 * Two blue 100dp sample cells for the fixed left part of the first sample row.
 */
@Composable
private fun stickyCellRowsA() {
    repeat(2) {
        Box(
            Modifier
                .background(Color.Blue, RectangleShape),
        ) {
            BasicText(
                "Sticky Cell $it",
                modifier = (Modifier).width(100f.dp),
            )
        }
    }
}

/**
 * Unstyled counterpart of stickyCellRowsA, used in the second sample row.
 */
@Composable
private fun stickyCellRowsB() {
    repeat(2) {
        Box(
            Modifier,
        ) {
            BasicText(
                "Sticky Cell $it",
                modifier = (Modifier).width(100f.dp),
            )
        }
    }
}

/**
 * Two sample sticky rows stacked in a Column, each with zero for both positional Dp arguments and
 * no center content.
 */
@Composable
private fun stickyScrollableRows() {
    Surface {
        Column(Modifier) {
            // Shared by both rows so they scroll together
            val headerScrollState = rememberScrollState()
            StickyScrollableRow(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                verticalScrollState = headerScrollState,
                heightMode = StickyRowHeightMode.WrapContent,
                verticalAlignment = Alignment.CenterVertically,
                0.dp,
                0.dp,
                leftContent = {
                    stickyCellRowsA()
                },
                centerContent = null,
                rightContent = {
                    fillDataRows()
                },
            )
            StickyScrollableRow(
                modifier = Modifier.fillMaxWidth(),
                verticalScrollState = headerScrollState,
                heightMode = StickyRowHeightMode.WrapContent,
                verticalAlignment = Alignment.CenterVertically,
                0.dp,
                0.dp,
                leftContent = {
                    stickyCellRowsB()
                },
                centerContent = null,
                rightContent = {
                    fillDataRowsPlain()
                },
            )
        }
    }
}


/**
 * Chooses the expanded or collapsed drawable from LocalPivotDrawables and centers it within
 * whatever size the caller's modifier sets; the caller also adds the click handling.
 */
@Composable
private fun ZDCellExpandCollapseIcon(
    modifier: Modifier,
    expanded: Boolean
){
    val compDrawables = LocalPivotDrawables.current
    Icon(
        modifier = modifier
            .wrapContentSize(Alignment.Center),
        painter = painterResource(if(expanded) compDrawables.expandedCellIcon
        else compDrawables.collapsedCellIcon),
        contentDescription = "ExpandIcon"
    )
}

/**
 * Lays out one row. cellWidth sets each column's width and also caps how many columns are drawn,
 * alignment gives the fallback alignment per column, and scrollState is passed on as the row's
 * verticalScrollState. cellAction receives the row, the tapped cell, its column index and the tap
 * offsets.
 */
@Composable
fun ZDPivotRow(
    modifier : Modifier,
    kvModelRow: PivotRowModel,
    border : BorderProps,
    cellWidth : List<Float>,
    alignment: List<CellAlignment>,
    isTotalRow: Boolean = false,
    uiState: PivotUiState,
    actions : ZDPivotCellActions?,
    scrollState : ScrollState,
    cellAction: (kvModelRow: PivotRowModel, rowCell: PivotCell, index: Int, horizontalOffset: DpOffset, verticalOffset: DpOffset) -> Unit
){
    val kvModel = uiState.kvModel
    // cellPadding is the unit for the gaps around the expand icon: 4dp after an icon in compact
    // layout, 8dp in place of a missing icon, and part of the compact indentation.
    val cellPadding = 4f
    // Both slots share this lambda, so frozen and scrolling cells render the same way; its Int is
    // the column index into kvModelRow.cells.
    val totalRowCells: @Composable (Int) -> Unit = { index ->
        renderPivotCell(kvModelRow, uiState, kvModel, cellAction, border, cellWidth, alignment, cellPadding, actions, index)
    }
    val pivotModel = kvModel as PivotModelImpl
    // endPadding reserves the model's leading plus trailing width, e.g. 40 and 20 give 60dp.
    StickyScrollableRow(
        modifier = modifier.fillMaxWidth(1.0f),
        verticalScrollState = scrollState,
        endPadding = (pivotModel.leadingWidth() + pivotModel.trailingWidth()).dp,
        leftContent = {
            renderRowNumberAndCells(isTotalRow, kvModel, kvModelRow, uiState, border, cellWidth, totalRowCells)
        },
        rightContent = {
            // Cells after the frozen ones scroll horizontally
            var index = 0
            if (uiState.hasFrozenColumns()) {
                // Scrolling cells start right after the frozen ones. With 5 cells, 2 frozen
                // columns and 4 widths, the left slot draws columns 0 and 1, this loop draws 2 and
                // 3, and column 4 is not drawn because it has no width.
                index = uiState.frozenColumnCount()
            }
            val cellCount = kvModelRow.cells.size
            while (index < cellCount && index < cellWidth.size) {
                totalRowCells(index)
                index++
            }
        }
    )
}


/**
 * Wraps an empty body in PivotPreviewProvider with default data, so no row is composed inside it.
 */
@Preview(name = "StickyRow", showBackground = true)
@Composable
internal fun PreviewZDPivotStickyRow() {
    PivotPreviewProvider(PivotPreviewDefaults.withData(null)) {
    }
}

/**
 * Forwards an expand or collapse request; nothing happens when actions is null.
 */
private fun expandCellAction(actions : ZDPivotCellActions?,cellBoxData : PivotExpandAction){
    actions ?.expandPerformedOnCell(cellBoxData)
}

/**
 * Fills the left slot. The row-number cell appears only when isTotalRow is true; it is styled by
 * resolveRowNoStyle for its cell type, centered, and as wide as rowNumberWidth. headerRow is the
 * column-width list and caps the frozen column loop.
 */
@Composable
private fun renderRowNumberAndCells(
    isTotalRow: Boolean,kvModel: PivotModel,modelRow:PivotRowModel,uiState: PivotUiState,border:BorderProps,headerRow: List<Float>,totalsRow: @Composable (Int) -> Unit
) {
    if (isTotalRow) {
        val w = (kvModel as PivotModelImpl).resolveRowNoStyle(modelRow.rowNoCell.cellType)
        val borders = uiState.cellBorders(modelRow.rowNoCell, 0, modelRow)
        ZDPivotCellRowNo(
            Modifier
                .width(uiState.rowNumberWidth().dp),
            modelRow.rowNoCell,
            borders,
            border,
            w,
            CellAlignment.CENTER
        )
    }
    // Draws columns 0 until frozenColumnCount; the right slot starts at the same count, so no
    // column is drawn twice.
    if(uiState.hasFrozenColumns()) {
            for (i in 0 until uiState.frozenColumnCount()) {
                // With 3 frozen columns but only 2 widths, only columns 0 and 1 are drawn.
                if(i>=headerRow.size) break
                totalsRow(i)
            }
        }


}

/**
 * Draws one cell box. The click handler and the border sit on the inner cell view's full area, and
 * the tap position is passed to cellAction as horizontal and vertical DpOffsets.
 */
@Composable
private fun renderRowCellsFromIndex(
    cellAction: (kvModelRow: PivotRowModel, rowCell: PivotCell, index: Int, horizontalOffset: DpOffset, verticalOffset: DpOffset) -> Unit,
    kvModelRow: PivotRowModel,
    rowCell:PivotCell,
    index:Int,
    actionId: CellBorders,
    border : BorderProps,
    cellWidth : List<Float>,
    it: PivotCellStyle,
    uiState: PivotUiState,
    rowCellModel: PivotColumnFormat?,
    pivotUtils: List<CellAlignment>,
    kvModel:PivotModel,
    cellPadding: Float,
    actions:ZDPivotCellActions?
) {

    val modifier1 = Modifier.fillMaxSize().zdClickableWithOffset { horizontalOffset, verticalOffset ->
        cellAction(  kvModelRow,
        rowCell,
        index,
        horizontalOffset,
        verticalOffset)
    }.border(actionId, border)

    // An index outside cellWidth falls back to a 150dp width instead of throwing.
    Box(
        modifier = Modifier
            .width(
                if (index < 0 || index >= cellWidth.size) 150.dp
                else cellWidth[index].dp
        )
    ) {
        // The alignment comes from the column format's alignment name when a format exists; only
        // without a format is the per-column alignment list read at this index.
        ZDPivotCellView(
            modifier1,
            rowCell,
            it,
            uiState.config,
            rowCellModel?.let { format -> PivotAlignmentType.fromName(format.alignmentName) } ?:
                pivotUtils[index],
            uiState.rowCellModels[rowCell.rowCellKey],
            uiState.cellModels[rowCell.cellModelKey],
            uiState.cellStyle
        ) {
            // The expand icon or indentation becomes the leading slot, placed before the cell
            // content.
            renderCellExpandIcon(uiState, index, kvModel, kvModelRow, rowCell, cellPadding, actions)
        }
    }

}

/**
 * Fills a cell's leading slot. In compact layout the first column gets an indentation spacer sized
 * by the row's level, then the expand icon followed by a cellPadding gap. Other columns get the
 * icon when expanding is enabled and the cell is expandable, and otherwise a spacer of 2 ×
 * cellPadding.
 */
@Composable
private fun renderCellExpandIcon(
    uiState: PivotUiState,
    index: Int,
    kvModel: PivotModel,
    kvModelRow: PivotRowModel,
    rowCell: PivotCell,
    cellPadding: Float,
    actions: ZDPivotCellActions?
) {
    val expandIcon: @Composable (PivotExpandKey) -> Unit = { expandKey ->
        renderExpandIconLambdaForCell(uiState, kvModelRow, rowCell, index, actions, expandKey)
    }
    val isCompactLayout = uiState.isCompactLayout
    val isExpandEnabled = uiState.isExpandEnabled
    if (isCompactLayout && index == 0) {
        val pivotModel = kvModel as PivotModelImpl
        // Indentation is 24 per hierarchy level, e.g. depth 3 gives 72; levelGap adds 4 per row
        // level past the first, e.g. 3 levels give 8.
        val indentation = pivotModel.hierarchyDepth() * 24.0f
        val levelGap = (uiState.rowLevelCount - 1) * 4
        // The lambda puts levelGap in computeCellOffset's index parameter and the level it
        // receives in the gap parameter. It is rebuilt only when one of the four keys changes;
        // cellPadding is not a key.
        val cellOffset = remember(indentation, kvModelRow, levelGap, uiState) {
            { level: Int -> computeCellOffset(indentation, kvModelRow, cellPadding, levelGap, uiState, level) }
        }
        // Rows that have a parent are measured one level deeper than their own level.
        Spacer(
            modifier = Modifier.width(
                cellOffset(if (kvModelRow.parent != null) kvModelRow.level() + 1 else kvModelRow.level()).dp
            )
        )
        // When expandKey is null, neither the icon nor its trailing gap is drawn.
        if (isExpandEnabled && rowCell.isExpandable()) {
            val expandKey = rowCell.expandKey()
            if (expandKey != null) {
                expandIcon(expandKey)
                Spacer(modifier = Modifier.width(cellPadding.dp))
            }
        }
    } else {
        if (isExpandEnabled && rowCell.isExpandable()) {
            val expandKey = rowCell.expandKey()
            if (expandKey != null) {
                expandIcon(expandKey)
            }
        } else {
            // Reserves 8dp (2 × 4) where no icon is drawn.
            Spacer(modifier = Modifier.width((2.0f * cellPadding).dp))
        }
    }
}

/**
 * Builds the toggle request. Its target state is the inverse of the state from isCellExpanded, and
 * it carries the row, column index, expand key and the cell position computed from the config. The
 * icon is sized by LocalPivotIconSize, and a tap sends the request through expandCellAction.
 */
@Composable
private fun renderExpandIconLambdaForCell(
    uiState: PivotUiState,
    kvModelRow: PivotRowModel,
    rowCell:PivotCell,
    index:Int,
    actions:ZDPivotCellActions?,
    cellSelection: PivotExpandKey
) {
    val isExpanded = uiState.isCellExpanded(kvModelRow,rowCell,index)
    val cellPos = rowCell.cellPosition(uiState.config)
    //Expand/Collapse action triggered
    val cellData = PivotExpandAction(kvModelRow,index,cellSelection,!isExpanded,cellPos)
    val size = LocalPivotIconSize.current
    ZDCellExpandCollapseIcon(
        Modifier.size(size.dp).zdClickable { expandCellAction(actions,cellData) },
        isExpanded)
}

// Leading indentation width of a row at the given level
private fun computeCellOffset(indentPx: Float, kvModelRow: PivotRowModel, indentationPadding: Float, index: Int, uiState: PivotUiState, gap: Int): Float {

    // For a gap of at least 1, the width is indentPx × gap, plus padding × gap (gap + 1 for a row
    // without a parent), plus index × gap, plus one more padding unless the row's level exceeds
    // maxRowLevel. Example: indentPx 24, padding 4, gap 2, index 3, a row with a parent within the
    // level limit gives 48 + 8 + 6 + 4 = 66. A gap below 1 yields only the padding.
    if (gap >= 1) {
        val cellsCount = gap.toFloat()
        val indentation1 = if (kvModelRow.parent != null) cellsCount else cellsCount + 1
        val totalIndentWidth =(indentPx * cellsCount) + (indentation1 * indentationPadding)
        val indentPadding = index * gap
        return totalIndentWidth + indentPadding + if(kvModelRow.level() > uiState.maxRowLevel()) 0f else indentationPadding
    } else {
        return indentationPadding + 0f
    }
}

/**
 * Entry point for each cell. It looks up the column format by the cell's formatKey, resolves the
 * style from the cell and that format, and wraps the cell in a Surface carrying the resolved
 * colors.
 */
@Composable
private fun renderPivotCell(
    kvModelRow: PivotRowModel,
    uiState: PivotUiState,
    kvModel:PivotModel,
    cellAction:(kvModelRow: PivotRowModel, rowCell: PivotCell, index: Int, horizontalOffset: DpOffset, verticalOffset: DpOffset) -> Unit,
    border : BorderProps,
    cellWidth : List<Float>,
    alignment : List<CellAlignment>,
    cellPadding: Float,
    actions: ZDPivotCellActions?,
    index : Int
) {
    val rowCell = kvModelRow.cells[index]
    val rowCellModel = uiState.columnFormats[rowCell.formatKey]

    val pivotModel = kvModel as PivotModelImpl
    val resolvedStyle = pivotModel.resolveCellStyle(rowCell,rowCellModel)
    // The background falls back to the theme surface color, and the text color to the content
    // color that matches that background; the Surface exposes this text color as LocalContentColor
    // to the cell contents.
    val rowBackground = resolvedStyle.backgroundColor?.getColor() ?: MaterialTheme.colorScheme.surface
    val rowTextColor = resolvedStyle.textColor?.getColor() ?: contentColorFor(rowBackground)
    // Borders depend on the cell, its column index and the row it belongs to.
    val actionId =
        uiState.cellBorders(
            rowCell,
            index,
            kvModelRow
        )
    Surface(color = rowBackground, contentColor = rowTextColor) {
        renderRowCellsFromIndex (
            cellAction,
            kvModelRow=kvModelRow,
            rowCell=rowCell,
            index = index,
            actionId = actionId,
            border=border,
            cellWidth=cellWidth,
            it = resolvedStyle,
            uiState = uiState,
            rowCellModel = rowCellModel,
            pivotUtils = alignment,
            kvModel =pivotModel,
            cellPadding = cellPadding,
            actions=actions
        )
    }

}
