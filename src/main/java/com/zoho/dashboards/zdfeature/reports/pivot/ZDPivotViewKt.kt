/*
 * Renders a pivot table in Compose from a PivotTableModel. ZDPivotView waits for the model's
 * dataPrepared flow to emit true and then shows the container. The container lays out the header
 * rows and the data rows in one LazyColumn, and all of them share one horizontal scroll state and
 * one columnWidths list. A cell callback stores the selected cell, the menu position and the
 * option list, then opens ZDPivotCellMoreOptions, which sends the chosen option to the clipboard,
 * the dialer, a browser, an image overlay, the config handler or the actions callbacks. A
 * ResizeColumn option creates a ZDPivotResizeMeta, which drives ZDPivotResizeView, and the new
 * widths it reports replace columnWidths.
 */
@file:JvmName("ZDPivotViewKt")

package com.zoho.dashboards.zdfeature.reports.pivot

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.zoho.dashboards.zdfeature.reports.components.ZDImage
import com.zoho.dashboards.zdfeature.reports.table.LocalTableColHeadWrap
import com.zoho.dashboards.zdfeature.reports.table.ResizeMode
import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions
import com.zoho.dashboards.zdfeature.reports.table.ZDTableResizeView
import com.zoho.dashboards.zdfeature.reports.table.ZDTableScrollViews
import com.zoho.dashboards.zdfeature.reports.table.TableVerticalScrollAction
import com.zoho.dashboards.zdfeature.reports.table.ZDTableThemeWrapper
import com.zoho.dashboards.zdfeature.reports.theme.LocalAppNightMode
import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import com.zoho.dashboards.zdfeature.reports.utils.BorderProps
import com.zoho.dashboards.zdfeature.reports.utils.getColor
import com.zoho.dashboards.zdfeature.reports.utils.pixelsToDp
import com.zoho.dashboards.zdfeature.reports.utils.simpleHorizontalScrollBar
import com.zoho.dashboards.zdfeature.reports.utils.simpleVerticalScrollbar
import com.zoho.dashboards.zdfeature.reports.utils.zdClickable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.CallNumber
import unnamed.TextAlignment4 as CellAlignment
import unnamed.CellType as CellStyle
import unnamed.ShowTotalAsOption as ConfigOption
import unnamed.CopyOperation
import unnamed.OpenImage
import unnamed.OpenUrl
import unnamed.PivotCell
import unnamed.PivotCellOption
import unnamed.PivotPreviewData
import unnamed.PivotTableModel
import unnamed.PivotThemeStyle
import unnamed.RemoveSort
import unnamed.ResizeColumn
import unnamed.SortBy
import unnamed.HeaderSlot as SpannedCell
import unnamed.ViewUnderlyingData
import unnamed.defaultRowHeight
import unnamed.fromJson
import unnamed.iconScale
import unnamed.rowPadding
import unnamed.headerHeight
import unnamed.headerPadding
import unnamed.customRowHeight
import unnamed.textAlignment

@Composable
fun ZDPivotPreview() {
    PivotPreviewData.fromJson("{}") ?: return
}

/**
 * Holds the selected cell for everything under the container's provider, which fills it from
 * selectedCell; it is null when nothing is selected. Because it is a static local, a change
 * recomposes the whole provided content.
 */
val LocalSelectedPivotCell = staticCompositionLocalOf<PivotCell?> { null }

/**
 * Draws the column resize handle described by resizeMeta and turns the chosen width into a new
 * width list for every column. It draws nothing when resizeMeta is null.
 */
@Composable
private fun ZDPivotResizeView(
    height: Int,
    resizeMeta: ZDPivotResizeMeta?,
    rowWidth: List<Float>,
    initialXOffset: Dp = 0.dp,
    resizeMode: ResizeMode = ResizeMode.ResizeBoth,
    onRowWidth: (List<Float>) -> Unit
) {
    resizeMeta ?: return
    // The offset is made relative to the padded box the handle sits in. For example, an offset.x
    // of 200.dp with an initialXOffset of 120.dp gives 80.
    val globalResizeOffset = (resizeMeta.offset.x - initialXOffset).value
    val cell = resizeMeta.cell
    var minWidth = 30f
    val currentWidth: Float
    if (cell is SpannedCell) {
        // A missing span counts as one column. startPosition + span must not exceed rowWidth.size,
        // or subList throws.
        val span = cell.span?.getSafeColSpan() ?: 1
        val widths = rowWidth.subList(cell.startPosition, cell.startPosition + span)
        // Every spanned column keeps at least 30 of its own width
        val excess = (widths.min() - 30f).coerceAtLeast(0f)
        // Example: widths [50, 80] with span 2 give excess 20 and a minWidth of 130 - 40 = 90.
        // Shrinking to 90 spreads -20 to each column, giving [30, 60].
        minWidth = widths.sum() - excess * span
        currentWidth = widths.sum()
    } else {
        // A single cell reads only its own column; an out-of-range index reads as 0, and minWidth
        // stays 30.
        currentWidth = rowWidth.getOrNull(resizeMeta.index) ?: 0f
    }
    ZDTableResizeView(height, true, globalResizeOffset, currentWidth, minWidth, resizeMode) { newWidth ->
        val index = resizeMeta.index
        // The list is copied so that the caller's list is not changed; the callback receives the
        // new list.
        val updatedWidths = rowWidth.toMutableList()
        val resizedCell = resizeMeta.cell
        if (resizedCell is SpannedCell) {
            val span = resizedCell.span?.getSafeColSpan() ?: 1
            // Spread the width change evenly over the spanned columns
            val delta = (newWidth - currentWidth) / span
            for (i in resizedCell.startPosition until resizedCell.startPosition + span) {
                updatedWidths[i] = updatedWidths[i] + delta
            }
        } else {
            // Unlike the read path above, this write needs index to be inside the list, or it
            // throws.
            updatedWidths[index] = newWidth
        }
        onRowWidth(updatedWidths)
    }
}

@Composable
fun ZDPivotView(
    modifier: Modifier = Modifier,
    state: PivotTableModel,
    actions: ZDPivotCellActions?
) {
    // The state is keyed on the flow instance, so a new flow shows nothing until it emits.
    var isDataPrepared by remember(state.dataPrepared) { mutableStateOf(false) }
    LaunchedEffect(state.dataPrepared) {
        // collectLatest keeps the flag in step with every emission; the effect restarts when the
        // flow instance changes.
        state.dataPrepared.collectLatest {
            isDataPrepared = it
        }
    }
    // With no enter or exit transitions, the table appears and disappears at once.
    AnimatedVisibility(isDataPrepared, enter = EnterTransition.None, exit = ExitTransition.None) {
        ZDTableThemeWrapper(state.config, state.theme) {
            ZDPivotViewContainer(modifier, isDataPrepared, state, actions)
        }
    }
}

@Composable
private fun ZDPivotViewContainer(
    modifier: Modifier = Modifier,
    isDataPrepared: Boolean,
    state: PivotTableModel,
    actions: ZDPivotCellActions?
) {
    // Nothing is drawn until the data is prepared, so the model's rows and widths are read only
    // after that.
    if (!isDataPrepared) return
    val headerRows = state.headerRows
    val initialColumnWidths = state.columnWidths
    val theme = state.theme
    val rows by state.rows.collectAsState()
    val dataVersion by state.dataVersion.collectAsState()
    val clipboard = LocalClipboard.current
    val context = LocalContext.current
    var cellMoreOptions by remember { mutableStateOf<List<PivotCellOption>>(emptyList()) }
    // This is a local copy of the model's widths, and resizing edits only this copy. It resets
    // when the model supplies a new widths list.
    var columnWidths by remember(initialColumnWidths) { mutableStateOf(initialColumnWidths.toList()) }
    val isNightMode = LocalAppNightMode.current
    var resizeMeta by remember { mutableStateOf<ZDPivotResizeMeta?>(null) }
    val horizontalScrollState = rememberScrollState()
    val lazyListState = rememberLazyListState()
    var selectedCell by remember { mutableStateOf<PivotCell?>(null) }
    // Each header row starts at padding plus header height and is later replaced by its measured
    // height. The theme must be a PivotThemeStyle, or the cast throws.
    var headerRowHeights by remember(headerRows) {
        mutableStateOf(List(headerRows.size) {
            val headerStyle = theme as PivotThemeStyle
            headerStyle.headerPadding() + headerStyle.headerHeight()
        })
    }
    val style = theme as PivotThemeStyle
    // Example: a customRowHeight of 40 with a rowPadding of 8 gives 48; without a custom height,
    // the theme default is used.
    val rowHeight = style.customRowHeight?.let { it + style.rowPadding() } ?: style.defaultRowHeight()
    // Measured heights are keyed by row index and are discarded whenever dataVersion changes.
    var rowHeightOverrides by remember(dataVersion) { mutableStateOf<Map<Int, Int>>(emptyMap()) }
    val rowsHeight by remember(dataVersion) {
        // Example: 10 rows at 48 give 480; one row measured at 60 adds 12, for a total of 492.
        derivedStateOf { rows.size * rowHeight + rowHeightOverrides.values.sumOf { it - rowHeight } }
    }
    // Keep the resize handle attached to its column while the table scrolls horizontally
    LaunchedEffect(horizontalScrollState.value) {
        // The value is copied to a local so that the null check smart-casts.
        val meta = resizeMeta
        if (meta != null) {
            // Frozen columns do not scroll, so their handle is left in place.
            if (!state.isFreezeEnabled() || meta.index >= state.freezeColumnCount()) {
                // This is the pixel distance scrolled since the handle was placed, converted to
                // dp; the handle moves left by that much from where it started.
                val scrolled = (horizontalScrollState.value - meta.horizontalXValue).pixelsToDp()
                resizeMeta = meta.copy(offset = meta.offset.copy(x = meta.initialXOffset - scrolled.dp))
            }
        }
    }
    LaunchedEffect(cellMoreOptions) {
        // Opening a non-empty menu hides any resize handle. An empty list, which is set when the
        // menu closes, leaves the handle alone.
        if (cellMoreOptions.isEmpty()) return@LaunchedEffect
        resizeMeta = null
    }

    // Example of the icon size: an iconScale of 1.5 gives 36.
    CompositionLocalProvider(
        LocalOverscrollFactory provides null,
        LocalPivotColors provides LocalThemeColors.current.pivotColors,
        LocalPivotDrawables provides PivotDrawables(isNightMode),
        LocalScrollViewColors provides ScrollViewColors(isNightMode),
        LocalPivotIconSize provides style.iconScale() * 24f,
        LocalSelectedPivotCell provides selectedCell,
        LocalTableColHeadWrap provides state.headerStyle.wrapText,
    ) {
        // Falls back to the theme's onSurface color when the pivot style gives no border color.
        val borderColor = style.borderColor()?.getColor()
            ?: MaterialTheme.colorScheme.onSurface
        val borderProps = BorderProps(1.dp, borderColor)
        var tableHeight by remember { mutableStateOf(0) }
        var moreOptionsOffset by remember { mutableStateOf(DpOffset.Zero) }
        var imageUri by remember { mutableStateOf<Uri?>(null) }
        var cellOffset by remember { mutableStateOf(DpOffset.Zero) }
        var showMoreOptions by remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        LaunchedEffect(showMoreOptions) {
            // Closing the menu clears the selection and the options; the cleared options then make
            // the effect above return early.
            if (!showMoreOptions) {
                selectedCell = null
                cellMoreOptions = emptyList()
            }
        }
        ZDTableScrollViews(horizontalScrollState, lazyListState, object : TableVerticalScrollAction {
            // Item 0 is the whole header block, so the data rows sit at indexes 1 to rows.size,
            // and rows.size is the last item.
            override fun bottomScrollSelection() { scope.launch { lazyListState.animateScrollToItem(rows.size) } }
            // (the table view's top action: the header block, item 0)
            override fun topScrollSelection() { scope.launch { lazyListState.animateScrollToItem(0) } }
        })
        var contentWidth by remember { mutableStateOf(0) }
        // The measured height in pixels is stored in tableHeight, which caps the height of the
        // resize handle.
        val tableModifier = modifier
            .simpleVerticalScrollbar(lazyListState, horizontalScrollState)
            .simpleHorizontalScrollBar(horizontalScrollState, contentWidth)
            .onGloballyPositioned { tableHeight = it.size.height }
        LazyColumn(tableModifier, lazyListState) {
            // All header rows form a single lazy item keyed on the headerRows list.
            item(key = state.headerRows) {
                state.headerRows.forEachIndexed { index, headerRow ->
                    ZDPivotHeaderRow(
                        Modifier.onSizeChanged { size ->
                            val heights = headerRowHeights.toMutableList()
                            // A measurement is ignored if its index falls outside the current
                            // height list.
                            if (index >= 0 && index < heights.size) {
                                // The measured pixels are stored as whole dp, so they can be
                                // summed with the row heights for the handle height.
                                heights[index] = size.height.pixelsToDp().toInt()
                                headerRowHeights = heights
                            }
                        },
                        headerRow,
                        theme,
                        columnWidths,
                        state,
                        when (state.config.textAlignment) {
                            "0" -> CellAlignment.LEFT
                            "2" -> CellAlignment.RIGHT
                            else -> CellAlignment.CENTER
                        },
                        borderProps,
                        state.headerActionsEnabled,
                        horizontalScrollState,
                        { row, cell, cellIndex, cellPosition, menuPosition, isHeader ->
                            moreOptionsOffset = menuPosition
                            cellOffset = cellPosition
                            // Header options come from the model, with isHeader marking them; the
                            // data rows supply their own option list.
                            cellMoreOptions = state.cellOptions(row, cell, cellIndex, isHeader)
                            showMoreOptions = true
                            selectedCell = cell
                        },
                        actions
                    )
                }
            }
            // Each key joins dataVersion and the index, for example "3-0" and then "4-0", so new
            // data gives every row a fresh key and drops its remembered state.
            itemsIndexed(rows, key = { index, _ -> "$dataVersion-$index" }) { index, row ->
                ZDPivotDataRow(
                    row = row,
                    rowIndex = index,
                    isLastRow = index == rows.lastIndex,
                    state = state,
                    rowHeight = rowHeightOverrides[index],
                    onRowHeightChanged = { height ->
                        rowHeightOverrides = rowHeightOverrides + (index to height)
                    },
                    borderProps = borderProps,
                    actions = actions,
                    scrollState = horizontalScrollState,
                    onContentWidthChanged = { width -> contentWidth = width },
                    columnWidths = columnWidths,
                    onCellLongPress = { cell, options, cellPosition, menuPosition ->
                        moreOptionsOffset = menuPosition
                        cellOffset = cellPosition
                        cellMoreOptions = options
                        showMoreOptions = true
                        selectedCell = cell
                    }
                )
            }
        }
        // The three callbacks are dismiss, expand and option selection; dismissing and expanding
        // both close the menu.
        ZDPivotCellMoreOptions(
            state.dataFormat,
            showMoreOptions,
            moreOptionsOffset,
            cellMoreOptions,
            { showMoreOptions = false },
            { expandInfo ->
                actions?.expandPerformedOnCell(expandInfo)
                showMoreOptions = false
            }
        ) { option, isAscending ->
            when (option) {
                is ViewUnderlyingData -> {
                    val vudParams = state.underlyingDataParams(option.row, option.cell)
                    actions?.openVUD(vudParams)
                }
                is CopyOperation -> {
                    // The formatted cell text is used as both the clip label and its content.
                    // setClipEntry suspends, so it runs in the composition scope.
                    val text = option.cell.formattedValue(state.dataFormat)
                    val clipData = ClipData.newPlainText(text, text)
                    val clipEntry = ClipEntry(clipData)
                    scope.launch { clipboard.setClipEntry(clipEntry) }
                }
                is CallNumber -> {
                    val number = option.number.trim()
                    // ACTION_DIAL opens the dialer with the number filled in, without placing the
                    // call. Any failure to start it is ignored.
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:$number")
                    try {
                        context.startActivity(intent)
                    } catch (e: Exception) {
                    }
                }
                is ResizeColumn -> {
                    // The cell offset is saved twice, as the live position and as the start
                    // position, together with the current scroll value. This lets the scroll
                    // effect above recompute the handle's x.
                    resizeMeta = ZDPivotResizeMeta(
                        option.row,
                        option.cell,
                        option.index,
                        cellOffset,
                        cellOffset.x,
                        horizontalScrollState.value
                    )
                }
                is SortBy -> if (isAscending != null) {
                    // A sort without a direction changes nothing, but the menu still closes below.
                    state.configHandler.addConfigItem(state, option, isAscending)
                    actions?.onConfigChangedAndFetch()
                }
                is RemoveSort -> {
                    // Removing a sort goes through the same config call, with false as the
                    // direction.
                    state.configHandler.addConfigItem(state, option, false)
                    actions?.onConfigChangedAndFetch()
                }
                is ConfigOption -> {
                    state.configHandler.updateConfig(option)
                    actions?.onConfigChangedAndFetch()
                }
                is OpenUrl -> {
                    val uri = Uri.parse(option.url)
                    // Prefer Chrome, otherwise fall back to the default browser
                    val intents = arrayOf(
                        Intent(Intent.ACTION_VIEW, uri).setPackage("com.android.chrome"),
                        Intent(Intent.ACTION_VIEW, uri).apply {
                            // The selector limits the match to apps in the browser category while
                            // the URI stays on the intent.
                            selector = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
                        }
                    )
                    // The first intent that starts ends the loop; if neither can be resolved,
                    // nothing opens.
                    for (intent in intents) {
                        try {
                            context.startActivity(intent)
                            break
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
                is OpenImage -> imageUri = Uri.parse(option.imageUrl)
            }
            // Every option closes the menu, and closing it clears the selection through the effect
            // above.
            showMoreOptions = false
        }
        // Example: two 40dp headers plus 492 of rows plus a 1dp border give 573, which is capped
        // to 400 if the table is 400dp tall.
        val resizeHeight = minOf(headerRowHeights.sum() + rowsHeight + 1, tableHeight.pixelsToDp().toInt())
        val resizeInfo = resizeMeta?.let { meta ->
            val isFirstColumn = meta.index == 0
            val isFrozenColumn = state.isFreezeEnabled() && meta.index < state.freezeColumnCount()
            val isFreezeBoundary = state.isFreezeEnabled() && meta.index == state.freezeColumnCount()
            val isLastColumn = meta.row.cells.lastIndex == meta.index
            // The order of the checks matters: a first column that is also the last gets
            // ResizeRight, and so does a column at the freeze boundary.
            val mode = when {
                isFirstColumn -> ResizeMode.ResizeRight
                isFreezeBoundary -> ResizeMode.ResizeRight
                isLastColumn -> ResizeMode.ResizeLeft
                else -> ResizeMode.ResizeBoth
            }
            Triple(isFrozenColumn, isFreezeBoundary, mode)
        }
        val isFrozenColumn = resizeInfo?.first ?: false
        val resizeMode = resizeInfo?.third ?: ResizeMode.ResizeBoth
        // Non-frozen columns start after the frozen area
        val startPadding = if (state.isFreezeEnabled() && !isFrozenColumn) {
            // Example: with 2 frozen columns of widths 100 and 80 and a freezeStartOffset of 20,
            // handles for columns that are not frozen start at 200.dp.
            val frozenWidth = columnWidths.take(state.freezeColumnCount()).sum()
            (state.freezeStartOffset() + frozenWidth).dp
        } else 0.dp
        // column resize layout
        Box(
            Modifier.fillMaxWidth()
                .then(if (isFrozenColumn) Modifier else Modifier.padding(start = startPadding).clipToBounds())
        ) {
            // Handles for frozen columns sit unpadded; all other handles sit in a padded, clipped
            // box, so they are hidden behind the frozen area. The same padding is passed as
            // initialXOffset.
            ZDPivotResizeView(resizeHeight, resizeMeta, columnWidths, startPadding, resizeMode) { widths ->
                columnWidths = widths
            }
        }
        // A full-screen overlay shows the chosen image; tapping anywhere on it clears imageUri and
        // closes it.
        if (imageUri != null) {
            Box(
                Modifier.fillMaxSize()
                    .background(LocalThemeColors.current.popoverBlur)
                    .zdClickable { imageUri = null }
            ) {
                ZDImage(Modifier.align(Alignment.Center), null, imageUri.toString())
            }
        }
        // While a column is being resized, touching this area dismisses the resize handle
        Box(
            Modifier.fillMaxWidth(0.5f).then(
                if (resizeMeta != null) {
                    // While resizing, this half-width strip still passes horizontal drags to the
                    // table's scroll state, and a tap on it dismisses the handle.
                    Modifier.scrollable(horizontalScrollState, Orientation.Horizontal)
                        .zdClickable {
                            if (resizeMeta != null) {
                                resizeMeta = null
                            }
                        }
                } else Modifier
            )
        )
    }
}
