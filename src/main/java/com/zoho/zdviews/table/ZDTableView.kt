/*
 * Renders a ZDTableState as a Compose grid: a sticky header row sits above lazily composed data
 * rows, and the whole list also scrolls sideways. One list of column widths is shared by the
 * header and every row, so resizing a header column resizes that column everywhere. Each row's
 * height is measured after layout, stored by row id and passed back as that row's minimum height.
 * A missing row index triggers onListEndReached for that index, and taps on header or body cells
 * go to onCellClicked.
 */
package com.zoho.zdviews.table

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zoho.zdcore.zdcommon.libs.ZDLogger
import com.zoho.zdcore.zdtable.modal.ZDCommonTable
import com.zoho.zdcore.zdtable.table.ZDTableState
import com.zoho.zdcore.zdtable.table.ZDTableState.Cell
import com.zoho.zdviews.theme.ZDTheme
import com.zoho.zdviews.utils.BorderProps
import com.zoho.zdviews.utils.getColor
import com.zoho.zdviews.utils.pixelsToDp

/**
 * Fixed height of the header row in dp. Data rows do not use it; they take their measured height
 * instead.
 */
const val DEFAULT_CELL_HEIGHT = 40f
/**
 * Starting width in dp for every column, applied again whenever the header list changes.
 */
const val DEFAULT_CELL_WIDTH = 150f
/**
 * Border used by the table cells when no provider sets one: 1dp wide with an unspecified color.
 * ZDTableView replaces only the color and keeps the width.
 */
val LocalZDTableBorder = compositionLocalOf<BorderProps> {
     BorderProps(1.dp, Color.Unspecified)
}
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ZDTableView(
    state: ZDTableState,
    actions: ZDTableViewOutActions,
    allowResize:Boolean = true
) {
    // Headers fix the column count, so columnWidths has one entry per header.
    val headers = state.headers
    // Rows arrive as state that is collected from the table. Looking up data[i + 1] below gives a
    // list of rows, or null when that index is not loaded yet.
    val data by state.getRows().collectAsState()
    val columnAlignmentList: List<com.zoho.zdcore.zdtable.table.ZDTableState.Alignment> =
        state.getColumnDataAlignments()
    // The list length comes from the total record count and not from how much data is loaded, so
    // unloaded indices still get composed and trigger the load callback.
    val totalRecord = state.currentNavConfig.totalRecord
    // Keyed on headers, so a new header list throws away any user resizing and resets every column
    // to 150dp.
    val columnWidths = remember(headers) { mutableStateOf(headers.map { DEFAULT_CELL_WIDTH }) }
    // Maps a row id to its last measured height in dp. Each update swaps in a new map, so the
    // state change is seen and rows recompose with their new minimum height.
    val rowHeights = remember { mutableStateOf(mapOf<String, Float>()) }
    val density = LocalDensity.current
    // Lower clamp in dp for a resized column.
    val resizeMinColumnSize = 50f
    // Upper clamp is 90% of the screen width in dp; for example a 400dp-wide screen caps any
    // column at 360dp.
    val resizeMaxColumnSize = (LocalConfiguration.current.screenWidthDp * 0.9).toFloat()
    // Sets the overscroll configuration to null, which turns off the overscroll effect. The border
    // keeps its inherited width but takes state.borderColor when there is one, or an unspecified
    // color when there is not.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null,LocalZDTableBorder provides LocalZDTableBorder.current.copy(color = state.borderColor?.let { getColor(it) } ?: Color.Unspecified)) {
        // Vertical lazy list wrapped in a horizontal scroll, so columns wider than the screen pan
        // together, header included.
        LazyColumn(Modifier.horizontalScroll(rememberScrollState())) {
            stickyHeader {
                LaunchedEffect(columnWidths.value) {
                }
                // The resize callback converts the drag delta with pixelsToDp, adds it to the
                // current width and clamps the result. For example, a 60dp column dragged by a
                // converted -20 becomes 40, which is clamped up to 50. Writing a new list replaces
                // columnWidths.value, and that recomposes the header and every row.
                ZDBHeaderRow(
                    Modifier,
                    state,
                    columnWidths = columnWidths.value,
                    headers = headers,
                    actions = actions,
                    onColumnResize = { idx, dragged ->
                        val changedWidth = columnWidths.value[idx]  + pixelsToDp(density,dragged)
                        ZDLogger.d("ZDTableView", "dragged $dragged $density, changedWidth $changedWidth")
                        columnWidths.value = columnWidths.value.toMutableList().apply {
                            set(idx, changedWidth.coerceIn(resizeMinColumnSize, resizeMaxColumnSize))
                        }
                    },
                    allowResize = allowResize
                )
            }
            // Item i reads data key i + 1, so the data map is expected to be 1-based.
            items(totalRecord) { i ->
                val row = data[i + 1]
                if (row != null) {
                    // One index may hold several rows, and all of them are laid out in the same
                    // lazy item.
                    row.forEach { row ->
                        val modifier = Modifier.onSizeChanged {
                            // Measured height is converted to dp and stored under the row id. On
                            // first composition the lookup below gives 0f, so the row sizes to its
                            // content before it is measured.
                            val mutableMap = rowHeights.value.toMutableMap()
                            mutableMap[row.id] = pixelsToDp(density,it.height).toFloat()
                            rowHeights.value = mutableMap
                        }
                        ZDRow(
                            modifier,
                            state,
                            row,
                            rowHeights.value.get(row.id) ?: 0f,
                            columnWidths.value,
                            actions,
                            columnAlignmentList
                        )
                    }
                } else {
                    // Keyed on i, so the load request runs once per missing index for as long as
                    // this item stays composed without data.
                    LaunchedEffect(i) {
                        actions.onListEndReached(i)
                    }
                }

            }
        }
    }
}

@Composable
private fun ZDBHeaderRow(
    modifier: Modifier = Modifier,
    state: ZDTableState,
    rowHeight: Float = DEFAULT_CELL_HEIGHT,
    columnWidths: List<Float>,
    headers: List<Cell>,
    actions: ZDTableViewOutActions,
    onColumnResize: (columnIndex: Int, dragged: Float) -> Unit,
    allowResize: Boolean = false
) {

    // Index of the header column the user has selected for resizing, or null when none is
    // selected; it is also passed on as selectedColumn.
    val shouldShowResizeDelimiter = remember { mutableStateOf<Int?>(null) }
    // Header cells share one font and background color taken from the state's header color,
    // whatever the column. Only the border changes per column, and it is computed with row
    // position 0.
    val styleProvider = remember(state, headers) {
        object : ZDTableRowStyleProvider {
            override fun getFontColor(colIndex: Int): Color {
                return state.getTableHeaderCellColor()?.fontColor?.let { getColor(it) } ?: Color.Unspecified
            }

            override fun getBackgroundColor(colIndex: Int): Color {
                return state.getTableHeaderCellColor()?.bgColor?.let { getColor(it) } ?: Color.Unspecified
            }

            override fun getBorder(colIndex: Int): Cell.Border {
                val cell = headers[colIndex]
                return ZDTableState.getBorderForType(cell.getBorderType, 0, colIndex)
            }
        }
    }
    // Rebuilt only when the height, widths or selection change, so the row style keeps the same
    // instance across other recompositions.
    val providesValue =
        remember(rowHeight, columnWidths, shouldShowResizeDelimiter.value) {
            ZDTableRowStyle(
                height = rowHeight,
                columnWidths = columnWidths,
                selectedColumn = shouldShowResizeDelimiter.value
            )
        }
    Surface {
        ZDTableRowStyle(providesValue, styleProvider)
        Row(modifier = modifier.height(rowHeight.dp)) {
            // A column can be dragged only once it is selected and resizing is allowed, so
            // resizing needs a tap first. The drag delta is passed to onColumnResize with this
            // column's index.
            headers.forEachIndexed { columnIndex, cellData ->
                val showResizeDelimiter = shouldShowResizeDelimiter.value==columnIndex
                val eachColModifier =
                    Modifier
                        .width(columnWidths[columnIndex].dp)
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 5.dp, vertical = 5.dp)
                        .draggable(
                            state = rememberDraggableState { dragged ->
                                onColumnResize.invoke(
                                    columnIndex,
                                    dragged
                                )
                            },
                            enabled = allowResize&&showResizeDelimiter,
                            orientation = Orientation.Horizontal
                        )
                        .clickable(
                            enabled = allowResize,
                            interactionSource = MutableInteractionSource(),
                            indication = null,
                            onClick = {
                                shouldShowResizeDelimiter.value =
                                    if (shouldShowResizeDelimiter.value == null || shouldShowResizeDelimiter.value != columnIndex) columnIndex else null
                                actions.onCellClicked(cellData)
                            },
                        )

                ZDTableViewCell(
                    modifier = eachColModifier,
                    cellData,
                    state.getTableHeaderCellColor()
                )
            }
        }
    }
}

@Composable
private fun ZDRow(
    modifier: Modifier,
    state: ZDTableState,
    row: ZDTableState.Row,
    rowHeight: Float,
    columnWidths: List<Float>,
    actions: ZDTableViewOutActions,
    dataAlignment: List<com.zoho.zdcore.zdtable.table.ZDTableState.Alignment>
) {
    // Each row is expected to have no more cells than there are column widths and alignments,
    // because all three are indexed by the same colIndex.
    val cells = row.cells
    // A color set on the cell itself takes precedence. Otherwise the state's color for that cell,
    // row style position and column is used, and if neither exists the color is unspecified.
    // Borders follow the row's style position, so the border pattern depends on that position.
    val styleProvider = remember(state, row, cells) {
        object : ZDTableRowStyleProvider {
            override fun getFontColor(colIndex: Int): Color {
                return (cells[colIndex].fontColor
                    ?: state.getCellColor(cells[colIndex], row.rowStylePosition, colIndex)?.fontColor)?.let { getColor(it) } ?: Color.Unspecified
            }

            override fun getBackgroundColor(colIndex: Int): Color {
                return (cells[colIndex].bgColor
                    ?: state.getCellColor(cells[colIndex], row.rowStylePosition, colIndex)?.bgColor
                    )?.let { getColor(it) } ?: Color.Unspecified
            }

            override fun getBorder(colIndex: Int): Cell.Border {
                val cell = cells[colIndex]
                return ZDTableState.getBorderForType(cell.getBorderType, row.rowStylePosition, colIndex)
            }
        }
    }

    // Data rows never show a selected column, so selectedColumn is always null here.
    val providesValue = remember(rowHeight, columnWidths) {
        ZDTableRowStyle(
            height = rowHeight,
            columnWidths = columnWidths,
            selectedColumn = null
        )
    }
    Surface {
        ZDTableRowStyle(providesValue, styleProvider)
        // heightIn gives the measured height only as a minimum, so the row can still grow when its
        // content grows.
        Row(
            modifier = modifier
                .heightIn(min = rowHeight.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            cells.forEachIndexed { colIndex, cellData ->
                val eachColModifier =
                    Modifier
                        .width(columnWidths[colIndex].dp)
                        .padding(
                            horizontal = 5.dp,
                            vertical = 2.5.dp
                        )
                        .clickable(
                            enabled = true,
                            interactionSource = MutableInteractionSource(),
                            indication = null,
                            onClick ={
                                actions.onCellClicked(cellData)
                            }
                        )

                // The column's alignment from the state is applied to the cell content.
                val dataAlignment = dataAlignment.get(colIndex)
                ZDTableViewCell(
                    eachColModifier,
                    cellData,
                    state.getCellColor(
                        cell = cellData,
                        rowPosition = row.rowStylePosition,
                        columnPosition = colIndex
                    ),
                    dataAlignment
                )

            }
        }
    }
}


@Preview
@Composable
fun ZDTableViewPreview() {
    // When the table cannot be initialized from the empty JSON, the preview returns early and
    // draws nothing.
    val zdTableState = ZDCommonTable.initializeTable("{}")?.let {
        ZDTableState(it)
    } ?: run {
        return
    }
    // The preview forces dark mode and ignores the system theme.
    ZDTheme(darkMode = true, useSystemTheme = false) {
        Surface {
            // Both callbacks do nothing, so neither loading more rows nor cell taps have any
            // effect in the preview.
            ZDTableView(state = zdTableState, object : ZDTableViewOutActions {
                override fun onListEndReached(rowIndex: Int) {

                }

                override fun onCellClicked(cell: Cell) {
                }
            })
        }
    }
}
