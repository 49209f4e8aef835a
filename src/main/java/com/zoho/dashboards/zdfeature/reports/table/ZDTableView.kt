/*
 * Renders a paged data table in Compose that scrolls both ways, driven by a TableState that
 * supplies headers, column widths, a total record count and a flow of rows keyed by position.
 * ZDTableView installs the theme and composition locals. ZDTableViewContent then lays out a
 * LazyColumn whose item 0 is a sticky ZDBHeaderRow and whose other items draw their rows through
 * ZDRow, or a placeholder when no rows are stored yet. Missing rows raise a loading overlay that
 * blocks scrolling. Long-pressing a header opens a resize handle that writes back into the shared
 * columnWidths list, and cell taps report a ZDCellSelectionMeta through ZDTableViewOutActions.
 */
package com.zoho.dashboards.zdfeature.reports.table

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.reports.utils.getColor
import com.zoho.dashboards.zdfeature.reports.utils.pixelsToDp
import com.zoho.dashboards.zdfeature.reports.utils.simpleHorizontalScrollBar
import com.zoho.dashboards.zdfeature.reports.utils.simpleVerticalScrollbar
import com.zoho.dashboards.zdfeature.reports.utils.zdClickableWithOffset
import com.zoho.dashboards.zdfeature.reports.utils.zdCombineClickableWithOffset
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.CellBorder
import unnamed.CellConfig
import unnamed.CellDataType
import unnamed.Logs
import unnamed.TableColumnHeader as TableColumn
import unnamed.ColumnHeaderCell as TableHeader
import com.zoho.zdcore.zdtable.modal.ZDCommonTable
import unnamed.SheetGridSectionRow as TableRow
import unnamed.CellType
import unnamed.SheetSectionBuilder as TableState
import unnamed.TableTheme as TableThemeProvider
import unnamed.iconScale

/**
 * Height in dp of the header row when ZDBHeaderRow gets no explicit rowHeight; the same 40 is used
 * for the header term in tableHeight and for placeholder rows.
 */
const val DEFAULT_CELL_HEIGHT = 40f
const val DEFAULT_CELL_WIDTH = 150f

@Preview
@Composable
fun ZDTableViewPreview() {
    // Parses an empty JSON object; if initializeTable yields null the preview renders nothing.
    val report = ZDCommonTable.initializeTable("{}") ?: return
    val state = TableState(null, report, false)

    Surface(color = Color.Unspecified) {
        ZDTableView(
            state = state,
            meta = null,
            actions = ZDTableViewPreviewActions()
        )
    }
}

/**
 * Applies the table theme from state.config and state.context, then provides the grid colour as
 * the icon colour, an icon size of iconScale() times 10 and the current selection meta, so every
 * cell below can read them without parameters.
 */
@Composable
fun ZDTableView(
    state: TableState,
    meta: ZDTableViewOutActions.ZDCellSelectionMeta?,
    actions: ZDTableViewOutActions,
    isVisible: Boolean = true,
    parentScrollEnabled: Boolean = false,
    loadingView: (@Composable () -> Unit)? = null
) {
    ZDTableThemeWrapper(state.config, state.context) {
        CompositionLocalProvider(
            LocalZDTableIconColor provides state.context.gridColor.getColor(),
            LocalTableIconSize provides state.context.iconScale() * 10f,
            LocalZDTableSelectedCellMeta provides meta
        ) {
            ZDTableViewContent(
                state = state,
                actions = actions,
                isVisible = isVisible,
                parentScrollEnabled = parentScrollEnabled,
                loadingView = loadingView
            )
        }
    }
}

/**
 * Owns the per-table UI state (column widths, measured row heights, resize handle, loading flag)
 * and wires it between header, rows, overlays and scroll state. Lazy item 0 is the sticky header,
 * so data row i sits at lazy index i + 1 and is looked up under key i + 1.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ZDTableViewContent(
    state: TableState,
    actions: ZDTableViewOutActions,
    isVisible: Boolean = true,
    parentScrollEnabled: Boolean = false,
    loadingView: (@Composable () -> Unit)? = null
) {
    val headers = state.entries
    // Collects the row map as Compose state so rows that arrive later recompose the item they
    // belong to.
    val rowsByPageState = state.sectionMap.asStateFlow().collectAsState()
    val rowsByPage by rowsByPageState
    val totalRecord = state.range.totalRecord
    // User-resized widths survive recomposition but reset to state.rowHeights (one width per
    // column) whenever the header list changes.
    var columnWidths by remember(headers) { mutableStateOf<List<Float>>(state.rowHeights) }
    // Measured height in dp of each rendered row, keyed by row id; a new map is assigned on every
    // change so the state registers it.
    var rowHeights by remember { mutableStateOf(emptyMap<String, Float>()) }
    // Non-null while a column resize handle is showing; it carries the column index, initial
    // width, handle offset and the horizontal scroll position at which resizing began.
    var resizeMeta by remember { mutableStateOf<ZDTableResizeMeta?>(null) }
    // Header height plus the measured heights of all rows.
    val tableHeight by remember { derivedStateOf { rowHeights.values.sum() + 40f } }
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    val isResizing by remember { derivedStateOf { resizeMeta != null } }

    val horizontalScrollState = rememberScrollState()
    val lazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    var headerWidth by remember { mutableIntStateOf(0) }
    var isLoading by remember { mutableStateOf(false) }
    val selectedCellMeta = LocalZDTableSelectedCellMeta.current
    // Lower bound in dp for widths reported by the resize handle.
    val minimumColumnWidth = 50f

    // Recomputes the loading flag whenever the visible items or the row map change: it is true
    // when the last visible lazy index is past the header and the map has no entry under that
    // index. For example, with keys 1 to 20 stored and lazy index 21 on screen, loading turns on
    // until key 21 arrives.
    LaunchedEffect(lazyListState) {
        snapshotFlow {
            val lastVisibleIndex = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
            lastVisibleIndex != null && lastVisibleIndex > 0 && !rowsByPage.containsKey(lastVisibleIndex)
        }.collect { isLoading = it }
    }
    // Asks for the page of the first visible row that has none, one request at a time.
    val isFetching = remember { mutableStateOf(false) }
    LaunchedEffect(lazyListState) {
        observeScrollEnd(lazyListState, state, actions, isFetching, rowsByPageState)
    }

    // Scroll-to-top and scroll-to-bottom actions handed to ZDTableScrollViews; bottom targets lazy
    // index totalRecord, which is the last data row because the header takes index 0 (with 100
    // records, items 0 to 100 exist).
    ZDTableScrollViews(horizontalScrollState, lazyListState, object : TableVerticalScrollAction {
        override fun bottomScrollSelection() {
            scope.launch { lazyListState.scrollToItem(totalRecord) }
        }

        override fun topScrollSelection() {
            scope.launch { lazyListState.scrollToItem(0) }
        }
    })

    // Runs again for every change of the horizontal offset, including the first composition.
    LaunchedEffect(horizontalScrollState.value) {
        val meta = resizeMeta
        if (meta != null) {
            // Keeps the resize handle on its column while the table scrolls horizontally.
            val scrolledDistance = (horizontalScrollState.value - meta.horizontalXValue).pixelsToDp()
            // Moves the handle left by the distance scrolled since resizing began: with
            // initialXOffset 200 dp and 60 dp scrolled, x becomes 140 dp.
            resizeMeta = meta.copy(
                offset = meta.offset.copy(x = (meta.initialXOffset.value - scrolledDistance).dp)
            )
        }
        // Any horizontal scroll also dismisses the current cell selection.
        if (selectedCellMeta != null) {
            actions.onCellClicked(null)
        }
    }

    // Starting a vertical scroll closes the resize handle and clears the selection.
    LaunchedEffect(lazyListState.isScrollInProgress) {
        if (lazyListState.isScrollInProgress) {
            resizeMeta = null
            if (selectedCellMeta != null) {
                actions.onCellClicked(null)
            }
        }
    }

    val parentView = LocalView.current
    val nestedScrollInterop = rememberNestedScrollInteropConnection()
    // Used only when parentScrollEnabled. Before each scroll it asks the hosting view's parent not
    // to intercept touches while the list can still move that way (dragging up with rows below, or
    // down with rows above), and consumes nothing itself. Remembered without keys, so it keeps the
    // first lazyListState and view it captured.
    val parentScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val lazyColumnCanScrollUp = lazyListState.canScrollBackward
                val lazyColumnCanScrollDown = lazyListState.canScrollForward
                val shouldLazyColumnConsumeScroll =
                    (available.y < 0 && lazyColumnCanScrollDown) || (available.y > 0 && lazyColumnCanScrollUp)

                parentView.parent?.requestDisallowInterceptTouchEvent(shouldLazyColumnConsumeScroll)
                return Offset.Zero
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // Leftover vertical movement means the list reached an edge, so the parent may
                // intercept again and take over the gesture.
                if (available.y != 0f) {
                    parentView.parent?.requestDisallowInterceptTouchEvent(false)
                }
                return Offset.Zero
            }
        }
    }

    // The loading and resize overlays are stacked over the list inside this Box.
    Box(Modifier.fillMaxSize()) {
        CompositionLocalProvider {
            LazyColumn(
                modifier = Modifier.fillMaxSize()
                    .then(
                        if (parentScrollEnabled) {
                            // The custom connection comes first so it sees each delta before the
                            // interop connection passes it on to the view system.
                            Modifier.nestedScroll(parentScrollConnection).nestedScroll(nestedScrollInterop)
                        } else {
                            Modifier
                        }
                    )
                    .simpleHorizontalScrollBar(horizontalScrollState, headerWidth)
                    .horizontalScroll(horizontalScrollState)
                    .simpleVerticalScrollbar(lazyListState, horizontalScrollState),
                state = lazyListState,
                userScrollEnabled = !isLoading
            ) {
                // The header stays pinned while rows scroll vertically, yet moves sideways with
                // them because horizontalScroll is applied to the whole LazyColumn. Its measured
                // width sizes the horizontal scrollbar, and starting a resize records the current
                // horizontal offset as the handle's baseline and clears the selection.
                stickyHeader {
                    ZDBHeaderRow(
                        modifier = Modifier.onSizeChanged { headerWidth = it.width },
                        themeProvider = state.context,
                        columnWidths = columnWidths,
                        headers = headers,
                        actions = actions,
                        onResize = { meta ->
                            resizeMeta = meta?.copy(horizontalXValue = horizontalScrollState.value)
                            actions.onCellClicked(null)
                        },
                        isEnabled = isVisible
                    )
                }
                // One lazy item per record, keyed by its position; each item draws every row
                // stored under key index + 1, which may be several rows or none.
                items(count = totalRecord, key = { it }) { index ->
                    val logger = Logs.logger
                    // Logs each composed item position at debug level under the "Table Position"
                    // tag.
                    logger.tag("Table Position")
                    logger.debug(index.toString())

                    val rows = rowsByPage[index + 1]
                    if (rows != null) {
                        // Until a row has been measured it uses the theme's scaledCellHeight plus
                        // indentSize as its height.
                        rows.forEach { row ->
                            ZDRow(
                                modifier = Modifier.onSizeChanged { size ->
                                    val heights = rowHeights.toMutableMap()
                                    // Stored in dp so tableHeight, passed to the resize overlay,
                                    // is in the same unit as the layout.
                                    heights[row.id] = density.pixelsToDp(size.height.toFloat())
                                    rowHeights = heights
                                },
                                columns = state.entries.map { it.column },
                                themeProvider = state.context,
                                row = row,
                                rowHeight = rowHeights[row.id]
                                    ?: (state.context.scaledCellHeight() + state.context.indentSize()).toFloat(),
                                columnWidths = columnWidths,
                                onCellClick = { resizeMeta = null },
                                cellConfig = state.sourceLink,
                                actions = actions
                            )
                        }
                    } else {
                        // A placeholder as wide as all columns and as tall as the header keeps the
                        // scroll extent stable while rows for this position are absent.
                        Spacer(Modifier.width(columnWidths.sum().dp).height(40.dp))
                    }
                }
            }
        }

        // Fades the dimming overlay in and out with the loading flag.
        AnimatedVisibility(visible = isLoading, enter = fadeIn(), exit = fadeOut()) {
            ZDTableLoadingOverlay(state.context, loadingView)
        }

        // Shown while resizeMeta is set; the handle sits 5 to the left of the stored offset, and
        // the last column uses ResizeLeft while every other column uses ResizeBoth.
        AnimatedVisibility(visible = isResizing) {
            val meta = resizeMeta
            if (meta != null) {
                ZDTableResizeView(
                    tableHeight.toInt(),
                    isResizing,
                    meta.offset.x.value - 5f,
                    meta.initialWidth,
                    30f,
                    if (meta.isLastIndex) ResizeMode.ResizeLeft else ResizeMode.ResizeBoth
                ) { width ->
                    val widths = columnWidths.toMutableList()
                    // Clamps to the 50 dp minimum: a reported 30 becomes 50 while 120 is kept,
                    // then a new list is assigned so header and rows recompose with the new width.
                    widths[meta.index] = if (width < minimumColumnWidth) minimumColumnWidth else width
                    columnWidths = widths
                }
            }
        }
    }
}

/**
 * Full-size translucent black layer over the table; shows loadingView when given, otherwise a 48
 * dp spinner in the theme grid colour.
 */
@Composable
private fun ZDTableLoadingOverlay(
    themeProvider: TableThemeProvider,
    loadingView: (@Composable () -> Unit)? = null
) {
    Box(
        modifier = Modifier.fillMaxSize()
            .background(Color.Black.copy(alpha = 0.3f), RectangleShape)
            // Swallows touches so the table underneath stays inactive while loading.
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {},
        contentAlignment = Alignment.Center
    ) {
        if (loadingView != null) {
            loadingView()
        } else {
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = themeProvider.gridColor.getColor(),
                strokeWidth = 4.dp
            )
        }
    }
}

/**
 * Draws one header cell per entry in headers, each as wide as columnWidths at the same index, so
 * columnWidths must hold at least as many entries as headers. When isEnabled, a tap clears the
 * selection and a long press opens the resize handle for that column.
 */
@Composable
private fun ZDBHeaderRow(
    modifier: Modifier = Modifier,
    themeProvider: TableThemeProvider,
    rowHeight: Float = DEFAULT_CELL_HEIGHT,
    columnWidths: List<Float>,
    headers: List<TableHeader>,
    actions: ZDTableViewOutActions,
    onResize: (ZDTableResizeMeta?) -> Unit,
    isEnabled: Boolean = false
) {
    // Background and text colour come from the colHeadR style for every column, falling back to
    // Unspecified; borders come from createEdges for the header's data type at row 0, and a null
    // result there throws.
    val zdTableRowStyleProvider = remember {
        object : ZDTableRowStyleProvider {
            override fun getBackgroundColor(colIndex: Int): Color {
                themeProvider.styleOf(CellType.colHeadR)?.backgroundColor?.let { return it.getColor() }
                return Color.Unspecified
            }

            override fun getBorder(colIndex: Int): CellBorder {
                return themeProvider.createEdges(headers[colIndex].dataType, 0, colIndex)!!
            }

            override fun getFontColor(colIndex: Int): Color {
                themeProvider.styleOf(CellType.colHeadR)?.textColor?.let { return it.getColor() }
                return Color.Unspecified
            }
        }
    }
    // Rebuilt only when the height or widths change; the literal id keeps it apart from data rows,
    // which use their row id.
    val style = remember(rowHeight, columnWidths) { ZDTableRowStyle("headerRow", rowHeight, columnWidths) }

    Surface(color = Color.Unspecified) {
        ZDTableRowStyle(style, zdTableRowStyleProvider)
        Row(modifier.height(rowHeight.dp)) {
            headers.forEachIndexed { index, header ->
                val width = columnWidths[index]
                // A long press records the column index, the touch offset and its x, the current
                // width and whether this is the last column; onResize then replaces the stored
                // scroll position with the live one.
                ZDTableViewHeaderCell(
                    Modifier.width(width.dp)
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 5.dp, vertical = 5.dp)
                        .zdCombineClickableWithOffset(
                            indication = null,
                            enabled = isEnabled,
                            onClick = { _, _ -> actions.onCellClicked(null) },
                            onLongClick = { offset, _ ->
                                val initialWidth = columnWidths[index]
                                onResize(
                                    ZDTableResizeMeta(
                                        index,
                                        offset,
                                        initialWidth,
                                        offset.x,
                                        0,
                                        index == headers.lastIndex
                                    )
                                )
                            }
                        ),
                    header,
                    themeProvider.styleOf(CellType.colHeadR)
                )
            }
        }
    }
}

/**
 * Draws one data row: a cell per entry in row.cells, each sized by columnWidths at the same index
 * and at least rowHeight tall, and reports taps as a selection.
 */
@Composable
private fun ZDRow(
    modifier: Modifier,
    columns: List<TableColumn>,
    themeProvider: TableThemeProvider,
    row: TableRow,
    rowHeight: Float,
    columnWidths: List<Float>,
    onCellClick: () -> Unit,
    cellConfig: CellConfig?,
    actions: ZDTableViewOutActions
) {
    val cells = row.cells
    // Colours resolve from the cell first and the theme second: background uses cell.format, then
    // the resolved style for this row index, and text colour uses cell.pattern, then the style's
    // textColor. A column index past the cells gets an Unspecified background and a border on all
    // four sides.
    val zdTableRowStyleProvider = remember {
        object : ZDTableRowStyleProvider {
            override fun getBackgroundColor(colIndex: Int): Color {
                val cell = cells.getOrNull(colIndex) ?: return Color.Unspecified
                cell.format?.let { return it.getColor() }
                themeProvider.resolveCellStyle(cell, row.index)?.backgroundColor?.let { return it.getColor() }
                return Color.Unspecified
            }

            override fun getBorder(colIndex: Int): CellBorder {
                val cell = cells.getOrNull(colIndex) ?: return CellBorder(true, true, true, true)
                // A row id that does not parse as an integer is passed to createEdges as 1.
                return themeProvider.createEdges(cell.dataType, row.id.toIntOrNull() ?: 1, colIndex)!!
            }

            override fun getFontColor(colIndex: Int): Color {
                val color = cells[colIndex].pattern
                    ?: themeProvider.resolveCellStyle(cells[colIndex], row.index)?.textColor
                return color?.getColor() ?: Color.Unspecified
            }
        }
    }
    // Cached per row height and width list so the same style object is reused across
    // recompositions.
    val style = remember(rowHeight, columnWidths) {
        ZDTableRowStyle(row.id, rowHeight, columnWidths, null, null)
    }

    Surface(color = Color.Unspecified) {
        ZDTableRowStyle(style, zdTableRowStyleProvider)
        // heightIn lets tall content grow the row past rowHeight; the measured size then feeds
        // back through onSizeChanged into rowHeights.
        Row(modifier.heightIn(min = rowHeight.dp), verticalAlignment = Alignment.CenterVertically) {
            cells.forEachIndexed { index, cell ->
                ZDTableViewCell(
                    Modifier.fillMaxHeight()
                        .width(columnWidths[index].dp)
                        .padding(horizontal = 5.dp, vertical = 2.dp)
                        .zdClickableWithOffset(MutableInteractionSource(), null, true) { _, offset ->
                            onCellClick()
                            // Closes any resize handle first, then reports the row id, column
                            // index, cell, whether the column subtitle is "URL", whether the
                            // column type is Image, and the tap offset moved 10 dp down.
                            actions.onCellClicked(
                                ZDTableViewOutActions.ZDCellSelectionMeta(
                                    row.id,
                                    index,
                                    cell,
                                    columns[index].subtitle == "URL",
                                    columns[index].type == CellDataType.Image,
                                    offset.copy(y = offset.y + 10.dp)
                                )
                            )
                        },
                    columns[index],
                    cellConfig,
                    cell,
                    themeProvider.resolveCellStyle(cells[index], row.index)
                )
            }
        }
    }
}
