/*
 * Renders a pivot table in Compose. ZDPivotView pins the header rows in a sticky header and lists
 * the state's pivot rows lazily, with the whole list scrolling horizontally as one block. Each row
 * goes through ZDExpandablePivotRow, which draws one or more lines of cells, colours each cell
 * from the state's styles and adds an expand toggle that reports clicks back to the state.
 * ZDPivotCellView maps the alignment and shows either plain text or, for bar cells when a
 * visualization provider exists, a bar scaled between a minimum and a maximum. Every cell box
 * takes its width in dp from LocalPivotCellSize.
 */
package com.zoho.zdviews.pivot

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.material.icons.outlined.ArrowDropUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zoho.zdcore.zdtable.modal.ZDCommonTable
import com.zoho.zdcore.zdtable.modal.ZDPivotCell
import com.zoho.zdcore.zdtable.pivot.ZDPivotState
import com.zoho.zdcore.zdtable.pivot.ZDPivotVisualizationProvider
import com.zoho.zdcore.zdtable.table.ZDTableState
import com.zoho.zdviews.common.ZDText
import com.zoho.zdviews.theme.getRegular
import com.zoho.zdviews.theme.ZDTheme
import com.zoho.zdviews.utils.BorderProps
import com.zoho.zdviews.utils.getColor

/**
 * Default cell size of 150 by 30. Only the width is read in this file, as dp, so each column is
 * 150.dp wide unless a caller provides another size above ZDPivotView.
 */
val LocalPivotCellSize = compositionLocalOf { Size(150F, 30F) }

/**
 * ZDPivotView
 * A Composable Function
 * @param modifier : The modifier Passed to the table composable function
 * @param state : The instance of ZDPivotState constructed from the given json
 */

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ZDPivotView(
    modifier: Modifier = Modifier,
    state: ZDPivotState
) {
    // Column alignments come from the last header row only. The alignment string is uppercased
    // before valueOf, so "right" becomes RIGHT, and any other text makes valueOf throw. Cells of
    // other types fall back to LEFT, and no header rows gives an empty list. ZDExpandablePivotRow
    // indexes this list by column, so a data row must not have more cells than the last header
    // row.
    val dataAlignments = state.headerRows.lastOrNull()?.map { cell ->
        when (cell) {
            is ZDPivotCell.ColumnHeader -> ZDTableState.Alignment.valueOf(cell.data.alignment.uppercase())
            is ZDPivotCell.RowHeader -> ZDTableState.Alignment.valueOf(cell.data.alignment.uppercase())
            else -> ZDTableState.Alignment.LEFT
        }
    } ?: emptyList()
    // The rows are collected as state, so each new list the flow emits recomposes the lazy list.
    val pivotRows by state.pivotRows.collectAsState()
    CompositionLocalProvider(
        LocalPivotCellSize provides LocalPivotCellSize.current.copy(), LocalOverscrollConfiguration provides null ) {
        val borderColor =
            state.borderColor?.let { borderColor -> getColor(borderColor) } ?: MaterialTheme.colorScheme.onSurface
        val props = BorderProps(1.dp, borderColor)
        val cellWidth = LocalPivotCellSize.current.width
        // The horizontal scroll wraps the whole LazyColumn, so header and data columns move
        // together and stay aligned.
        LazyColumn(modifier = modifier.horizontalScroll(state = rememberScrollState())) {
            stickyHeader {
                // Header rows stay pinned on top while the data rows scroll
                Column(modifier = Modifier.background(MaterialTheme.colorScheme.surface)) {
                    state.headerRows.forEach { headerRow ->
                        Row {
                            headerRow.forEach { cell ->
                                Box(modifier = Modifier.width(cellWidth.dp)) {
                                    // Header cells are always centred and get no expand prefix,
                                    // whatever the data alignments say.
                                    ZDPivotCellView(
                                        cell = cell,
                                        state = state,
                                        dataAlignment = ZDTableState.Alignment.CENTER
                                    )
                                }
                            }
                        }
                    }
                }
            }
            items(pivotRows) { pivotRow ->
                ZDExpandablePivotRow(
                    row = pivotRow,
                    borderProps = props,
                    dataAlignments = dataAlignments,
                    state = state
                )
            }

        }
    }
}

/**
 * Draws one pivot row, which can take several stacked lines of cells. Every cell gets an expand
 * toggle whose local state is keyed on the row and column.
 */
@Composable
fun ZDExpandablePivotRow(
    row: ZDPivotState.Row,
    borderProps: BorderProps,
    dataAlignments: List<ZDTableState.Alignment>,
    state: ZDPivotState,
) {
    val cellWidth = LocalPivotCellSize.current.width

    val expandPrefix: @Composable (ZDPivotCell, Int) -> Unit = { cell, colIndex ->
        var isExpanded by remember(row, colIndex) {
            // Columns before the row's level start expanded, the column at its level follows
            // row.isExpanded, and later columns start collapsed. The value is computed again
            // whenever the row or column changes.
            mutableStateOf(
                if (colIndex < row.level) true
                else if (colIndex == row.level) row.isExpanded
                else false
            )
        }
        Icon(
            imageVector = if (isExpanded) Icons.Outlined.ArrowDropUp
            else Icons.Outlined.ArrowDropDown,
            contentDescription = "ExpandIcon",
            modifier = Modifier.size(32.dp).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // The icon flips first, then the state hears the new value. For a row at level 1,
                // column 0 starts expanded, column 1 copies row.isExpanded and column 2 starts
                // collapsed, so one tap on column 2 sends true.
                isExpanded = !isExpanded
                state.expandPerformedOnCell(row,cell,colIndex,isExpanded)
            }
        )
    }

    val eachRowComposable: @Composable (List<ZDPivotCell>, Int, Boolean) -> Unit = { cells, index, isStickyHeader ->
        Row(
            modifier = Modifier.wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            cells.forEachIndexed { colIndex, cell ->
                val cellStyle = state.getCellColorForStyle(cell.styleName)
                val bgColor = cellStyle?.bgColor?.let { bgColor ->getColor(bgColor) } ?: MaterialTheme.colorScheme.surface
                // Without a font colour, contentColorFor picks the theme's matching content colour
                // for that background.
                val fontColor = cellStyle?.fontColor?.let { fontColor -> getColor(fontColor) } ?: contentColorFor(bgColor)
                Surface(
                    color = bgColor,
                    contentColor = fontColor
                ) {
                    Box(modifier = Modifier.width(cellWidth.dp)) {
                        ZDPivotCellView(
                            cell = cell,
                            state = state,
                            dataAlignment = dataAlignments[colIndex]
                        ) {
                            // The toggle is passed for every data cell, whatever the cell type.
                            expandPrefix(cell, colIndex)
                        }
                    }
                }
            }
        }
    }

    // A row with data-as-row cells draws one line per inner list, stacked in order. Otherwise its
    // plain cells form a single line.
    if (row.dataAsRowCells.isNotEmpty()) {
        row.dataAsRowCells.forEachIndexed { index, cellsList ->
            eachRowComposable(cellsList, index, false)
        }
    } else {
        eachRowComposable(row.cells, 0, false)
    }
}

@Composable
private fun ZDPivotCellView(
    cell: ZDPivotCell,
    state: ZDPivotState,
    dataAlignment: ZDTableState.Alignment,
    expandPrefix: @Composable () -> Unit = {}
) {
    // The mapping covers every Alignment value, so adding a new value means adding a branch here.
    val textAlignment =
        when (dataAlignment) {
            ZDTableState.Alignment.CENTER -> TextAlign.Center
            ZDTableState.Alignment.LEFT -> TextAlign.Left
            ZDTableState.Alignment.RIGHT -> TextAlign.Right
        }
    Row(
        modifier = Modifier.fillMaxHeight(1F).fillMaxWidth(1F).padding(3.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The prefix comes first and takes its 32.dp from the fixed cell width. The text or bar
        // then fills what is left through its weight.
        expandPrefix()

         state.visualizationProvider.let { visualProvider ->
            if(cell is ZDPivotCell.BarCell && visualProvider != null)  {
                ZDPivotVisualizationCell(cell, visualProvider, textAlignment)
            }
            else {
                // One line only, weighted to take the remaining width, so long text is cut to the
                // cell.
                ZDText(text = cell.displayText, style = TextStyle.getRegular(fontSize = 12.sp), textAlign = textAlignment, maxLines = 1, modifier = Modifier.weight(1F))
            }
        }
    }
}

@Composable
fun RowScope.ZDPivotVisualizationCell(cell: ZDPivotCell, visualizationProvider: ZDPivotVisualizationProvider?, textAlign: TextAlign) {
  // A null provider draws nothing. ZDPivotCellView only calls this with a non-null provider.
  val visualProvider =  visualizationProvider?: return
       if ((cell is ZDPivotCell.BarCell)) {
           // A null or non-numeric original value draws nothing at all, not even the text.
           val data = cell.data.ov?.toDoubleOrNull() ?: return
           val minMax = visualProvider.getMinMax(cell.minMaxKey)
           // A bar is drawn only when min/max values exist for the cell's key and the value is not
           // below their minimum.
           if (minMax != null && !(data < minMax.min())) {
               // With data shown, the text and the bar both have weight 1, so each gets half of
               // the space left after the prefix.
               if (visualProvider.getWithData()) {
                   ZDText(text = cell.displayText, style = TextStyle.getRegular(fontSize = 12.sp), textAlign = textAlign,
                       maxLines = 1, modifier = Modifier.weight(1F))
               }

               // Cyan is used when the provider gives no bar colour for this cell.
               HorizontalBarChart(
                   modifier = Modifier.weight(1f),
                   list = minMax,
                   d = data,
                   color = (visualProvider.getDataBarColors(cell)
                       ?.let { colorStr -> getColor(colorStr) } ?: Color.Cyan))
           }
       }
}

@Composable
private fun HorizontalBarChart(
    modifier: Modifier,
    list: List<Double>,
    d: Double,
    color: Color
) {
    // The list must not be empty, because min() and max() throw on an empty list. With min 10, max
    // 50 and d 30, the rate is (30-10)/(50-10) = 0.5, so the bar fills half the box. When min
    // equals max the bar fills the whole width.
    val min = list.min()
    val rate = if (list.max() == min) 1.0 else (d - min) / (list.max() - min)
    Box(
        modifier = modifier
            .fillMaxHeight()
            .padding(horizontal = 1.dp, vertical = 1.dp)
    ) {
        // The inner box takes the rate as a fraction of the outer box's width, which is already
        // reduced by the 1.dp padding.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(rate.toFloat())
                .background(color)
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ZDPivotPreview() {
    // When the JSON does not initialize a pivot, the preview draws nothing.
    val pivotTable = ZDCommonTable.initializePivot("{}") ?: return
    val state = ZDPivotState(pivotTable)
    ZDTheme(true, false) {
        Surface {
            ZDPivotView(state = state)
        }
    }
}
