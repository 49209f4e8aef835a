/*
 * Renders a chart tooltip in Compose as a scrolling list of label/value entries. The list is a
 * horizontal row in dashboard view, or in landscape when the chart type does not split; otherwise
 * it is a vertical column. ZDTooltipView picks the content color from the tooltip mode, and for
 * charts other than card or gauge it stacks a popup selection card over the list in any mode
 * except Default. Taps on entries are collected into three local maps (enabled, disabled,
 * threshold) that drive strike-through at once. A debounce on their combined size passes them to
 * ZDTooltipViewActions.toggleTooltipEntries, and flags on ZDTooltipState later clear them.
 * ZDTooltipSelectionMode builds a separate bordered layout for a selected x value, and useDebounce
 * is a generic helper used by the default list.
 */
@file:JvmName("ZDTooltipViewKt")

package com.zoho.dashboards.zdfeature.reports.tooltip

import android.content.res.Configuration
import android.graphics.Paint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.zIndex
import com.zoho.charts.plot.utils.FSize
import com.zoho.charts.shape.MarkerShape
import com.zoho.dashboards.zdfeature.reports.R
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.androidColor
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.composeColor
import com.zoho.dashboards.zdfeature.reports.chart.modals.ZDAnomalyNoteParser
import com.zoho.dashboards.zdfeature.reports.ui.splitsInLandscape
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ChartType2 as ChartType
import unnamed.ColorVariant as DataSetColorType
import androidx.core.graphics.ColorUtils

/**
 * Height in dp of the selection overlay card, held as a Float and turned into Dp with .dp where it
 * is used.
 */
val SelectionCardHeight = 144f

/**
 * Entry point for the tooltip. The default actions are an empty object, which compiles only
 * because every ZDTooltipViewActions member has a default body, so each action then does whatever
 * that default does.
 */
@Composable
fun ZDTooltipView(
    state: ZDTooltipState,
    actions: ZDTooltipViewActions = object : ZDTooltipViewActions {}
) {
    ZDTooltipTheme {
        val tooltipColors = LocalTooltipViewColorProvider.current
        // Default mode uses the entry-selected color, and all three selection modes use the
        // selection border color. derivedStateOf recomputes only when the snapshot state it reads
        // changes, so the Surface content color follows the mode without a new remember.
        val contentColor by remember {
            derivedStateOf {
                when (state.tooltipMode) {
                    ZDTooltipState.TooltipMode.Default -> tooltipColors.entrySelectedColor.composeColor
                    ZDTooltipState.TooltipMode.XSelection,
                    ZDTooltipState.TooltipMode.EntrySelection,
                    ZDTooltipState.TooltipMode.AnomalySelection -> tooltipColors.selectionBorderColor.composeColor
                }
            }
        }
        Surface(color = Color.Transparent, contentColor = contentColor) {
            // Card and gauge charts get only the default list and never the selection overlay,
            // whatever the mode.
            if (state.chartType.isCardOrGauge()) {
                ZDTooltipDefaultMode(state, actions)
            } else {
                Box(modifier = Modifier.fillMaxWidth()) {
                    ZDTooltipDefaultMode(state, actions)
                    // The overlay is a Popup, so it draws in its own window above this Box rather
                    // than taking space in the layout.
                    if (state.tooltipMode != ZDTooltipState.TooltipMode.Default) {
                        ZDTooltipSelectionOverlay(state, actions)
                    }
                }
            }
        }
    }
}

/**
 * Shows every entry in state.tooltipOrder and keeps taps as pending toggles until the debounce
 * hands them to the actions. All three maps are keyed by tooltipIndex.
 */
@Composable
private fun ZDTooltipDefaultMode(
    state: ZDTooltipState,
    actions: ZDTooltipViewActions
) {
    // The maps are snapshot state, so each add or remove recomposes the affected items and updates
    // toggledEntryCount.
    val enabledEntries = remember { mutableStateMapOf<Int, ZDTooltipEntry>() }
    val disabledEntries = remember { mutableStateMapOf<Int, ZDTooltipEntry>() }
    val thresholdEntries = remember { mutableStateMapOf<Int, ZDTooltipEntry>() }
    val listState = rememberLazyListState()
    // Keyed on state, so the lambda is rebuilt only when a different state object arrives; the
    // maps it captures are remembered and stay the same instances.
    val onEntryClick: (ZDTooltipEntry) -> Unit = remember(state) {
        { tooltipEntry ->
            onTooltipEntryClick(state, enabledEntries, disabledEntries, thresholdEntries, tooltipEntry)
        }
    }
    // Each accepted tap adds or removes one key in one map, so the count normally changes on every
    // tap and restarts the debounce. The count also starts the debounce on first composition, so
    // toggleTooltipEntries is first called with empty maps 650 ms after the list appears.
    val toggledEntryCount by remember {
        derivedStateOf { countTooltipEntries(enabledEntries, disabledEntries, thresholdEntries) }
    }

    // Pending enabled and disabled toggles are dropped once the matching in-progress flag is
    // false. The effect reruns whenever either flag changes, and the threshold map is not touched
    // here.
    LaunchedEffect(state.enableActionInProgress, state.disableActionInProgress) {
        if (!state.enableActionInProgress) enabledEntries.clear()
        if (!state.disableActionInProgress) disabledEntries.clear()
    }

    // One-shot reset: the flag is written back to false so this clearing happens once per request.
    // Pending threshold toggles survive it.
    LaunchedEffect(state.resetTooltipToggleActions) {
        if (state.resetTooltipToggleActions) {
            enabledEntries.clear()
            disabledEntries.clear()
            state.resetTooltipToggleActions = false
        }
    }

    // A null index means no scroll. scrollToItem jumps to the item without animation each time the
    // requested index changes.
    LaunchedEffect(state.tooltipScrollIndex) {
        state.tooltipScrollIndex?.let { listState.scrollToItem(it) }
    }

    // Hands the collected toggles over once the user stops tapping; threshold toggles are cleared right away.
    useDebounce(toggledEntryCount) {
        actions.toggleTooltipEntries(enabledEntries, disabledEntries, thresholdEntries)
        thresholdEntries.clear()
    }

    // Used only as padding in dp: 10 in dashboard view, 20 elsewhere. It is the row's start
    // padding and each column item's horizontal padding.
    val tooltipEntryValueFontSize = if (state.isDashboardView) 10f else 20f
    // Dashboard view always uses the row. Outside it, the row is used only in landscape for chart
    // types where splitsInLandscape is false; portrait always gets the column.
    val showAsRow = if (state.isDashboardView) {
        true
    } else {
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE &&
            !splitsInLandscape(state.chartType)
    }

    if (showAsRow) {
        // Fixed 50dp tall, with 30dp between entries; each entry is a stacked label and value.
        LazyRow(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .testTag("zd_tooltip_view_default_row"),
            state = listState,
            contentPadding = PaddingValues(start = tooltipEntryValueFontSize.dp, top = 6.dp, end = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(30.dp)
        ) {
            val tooltipOrder = state.tooltipOrder
            // Items follow state.tooltipOrder. An index with no entry in tooltipEntries renders
            // nothing instead of failing.
            items(tooltipOrder) { tooltipIndex ->
                val tooltipEntry = state.tooltipEntries[tooltipIndex] ?: return@items
                ZDTooltipLandscapeDefaultMode(
                    modifier = Modifier.pointerInput(tooltipEntry) {
                        detectTapGestures(
                            onTap = { onEntryClick(tooltipEntry) },
                            onLongPress = { actions.showDataSetSelectionView(tooltipEntry) }
                        )
                    },
                    tooltipEntry = tooltipEntry,
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    isDisabled = isEntryShownDisabled(tooltipEntry, enabledEntries, disabledEntries, thresholdEntries)
                )
            }
        }
    } else {
        // The height comes from applyTooltipHeight: 32dp unless the chart type splits in landscape
        // and the device is in landscape.
        LazyColumn(
            modifier = Modifier
                .background(Color.Transparent, RectangleShape)
                .fillMaxWidth()
                .applyTooltipHeight(state.chartType)
                .testTag("zd_tooltip_view_default_row"),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            val tooltipOrder = state.tooltipOrder
            items(tooltipOrder) { tooltipIndex ->
                val tooltipEntry = state.tooltipEntries[tooltipIndex] ?: return@items
                // Same tap and long-press handling as the row. pointerInput comes before padding,
                // so taps in the horizontal padding also reach the entry.
                ZDTooltipEntryItem(
                    modifier = Modifier
                        .pointerInput(tooltipEntry) {
                            detectTapGestures(
                                onTap = { onEntryClick(tooltipEntry) },
                                onLongPress = { actions.showDataSetSelectionView(tooltipEntry) }
                            )
                        }
                        .padding(horizontal = tooltipEntryValueFontSize.dp),
                    tooltipEntry = tooltipEntry,
                    showDisabled = isEntryShownDisabled(tooltipEntry, enabledEntries, disabledEntries, thresholdEntries)
                )
            }
        }
    }
}

/**
 * Pending toggles override the entry's stored flag. A pending enable shows it enabled, and a
 * pending disable shows it disabled. A pending threshold toggle flips the stored flag: a threshold
 * with isDisabled=false is struck through after one tap and plain again after a second tap, which
 * removes it from the map.
 */
private fun isEntryShownDisabled(
    tooltipEntry: ZDTooltipEntry,
    enabledEntries: Map<Int, ZDTooltipEntry>,
    disabledEntries: Map<Int, ZDTooltipEntry>,
    thresholdEntries: Map<Int, ZDTooltipEntry>
): Boolean = when {
    enabledEntries.containsKey(tooltipEntry.tooltipIndex) -> false
    disabledEntries.containsKey(tooltipEntry.tooltipIndex) -> true
    thresholdEntries.containsKey(tooltipEntry.tooltipIndex) -> !tooltipEntry.isDisabled
    else -> tooltipEntry.isDisabled
}

/**
 * Map plus keeps one value per key, so an index present in two maps counts once. For example,
 * enabled {1}, disabled {2} and threshold {1} give 2.
 */
private fun countTooltipEntries(
    enabledEntries: Map<Int, ZDTooltipEntry>,
    disabledEntries: Map<Int, ZDTooltipEntry>,
    thresholdEntries: Map<Int, ZDTooltipEntry>
): Int = (enabledEntries + disabledEntries + thresholdEntries).size

/**
 * Each tap on an entry either adds one pending toggle or undoes the one already pending. An entry
 * stored as disabled goes into enabledEntries on the first tap and leaves it on the second, which
 * shows its stored state again.
 */
private fun onTooltipEntryClick(
    state: ZDTooltipState,
    enabledEntries: MutableMap<Int, ZDTooltipEntry>,
    disabledEntries: MutableMap<Int, ZDTooltipEntry>,
    thresholdEntries: MutableMap<Int, ZDTooltipEntry>,
    tooltipEntry: ZDTooltipEntry
) {
    val entryIndex = tooltipEntry.tooltipIndex
    // Taps are ignored when the state is not togglable, so no map changes and the debounce is not
    // restarted.
    if (!state.isTogglable()) return

    // Threshold entries only record that their flag should flip; the direction is worked out from
    // isDisabled when displaying.
    if (tooltipEntry.type == ZDTooltipEntry.Type.Threshold) {
        if (thresholdEntries.containsKey(entryIndex)) {
            thresholdEntries.remove(entryIndex)
        } else {
            thresholdEntries[entryIndex] = tooltipEntry
        }
    } else {
        // Existing pending toggles are checked before the stored flag, so a second tap cancels the
        // first instead of adding the opposite toggle.
        if (disabledEntries.containsKey(entryIndex)) {
            disabledEntries.remove(entryIndex)
        } else if (enabledEntries.containsKey(entryIndex)) {
            enabledEntries.remove(entryIndex)
        } else if (tooltipEntry.isDisabled) {
            enabledEntries[entryIndex] = tooltipEntry
        } else {
            disabledEntries[entryIndex] = tooltipEntry
        }
    }
}

/**
 * One row with a legend icon, the label and, when present, the value. Label and value each take
 * weight 1f, so they split the space left after the icon equally. Total entries are bold, and
 * showDisabled strikes through both texts.
 */
@Composable
internal fun ZDTooltipEntryItem(
    modifier: Modifier = Modifier,
    tooltipEntry: ZDTooltipEntry,
    showDisabled: Boolean = false,
    textColor: Color = Color.Unspecified,
    isLandScapeView: Boolean = false
) {
    val textDecoration = if (showDisabled) TextDecoration.LineThrough else TextDecoration.None
    val textStyle = if (tooltipEntry.type == ZDTooltipEntry.Type.Total) {
        TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold)
    } else {
        TextStyle(fontSize = 12.sp)
    }
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Anomaly shape entries get a 16x16dp icon; all others get a 14x8dp one.
        ZDTooltipLegendIcon(
            PaddingValues(end = 5.dp),
            tooltipEntry,
            isLandScapeView,
            if (tooltipEntry.isAnomalyShapeEntry) 16.dp else 14.dp,
            if (!tooltipEntry.isAnomalyShapeEntry) 8.dp else 16.dp
        )
        Text(
            text = tooltipEntry.label,
            modifier = Modifier.weight(1f),
            color = textColor,
            textDecoration = textDecoration,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle
        )
        // An empty value adds no Text, so the label's weight then fills the whole space after the
        // icon.
        if (tooltipEntry.value.isNotEmpty()) {
            Text(
                text = tooltipEntry.value,
                modifier = Modifier.weight(1f),
                color = textColor,
                textDecoration = textDecoration,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle
            )
        }
    }
}

/**
 * Stacks an icon-and-label row above the value for row layouts. DataSet labels align to the start
 * and all other types to the end; the value is always end-aligned. isDisabled defaults to the
 * entry's own flag, which is what selection mode uses because it never passes it.
 */
@Composable
private fun ZDTooltipLandscapeDefaultMode(
    modifier: Modifier = Modifier,
    tooltipEntry: ZDTooltipEntry,
    verticalArrangement: Arrangement.Vertical,
    textColor: Color = Color.Unspecified,
    isDisabled: Boolean = tooltipEntry.isDisabled,
    isLandScapeView: Boolean = false
) {
    val textDecoration = if (isDisabled) TextDecoration.LineThrough else TextDecoration.None
    Column(
        modifier = modifier.wrapContentWidth(),
        verticalArrangement = verticalArrangement
    ) {
        val rowModifier = if (tooltipEntry.type == ZDTooltipEntry.Type.DataSet) {
            Modifier.align(Alignment.Start)
        } else {
            Modifier.align(Alignment.End)
        }
        Row(
            modifier = rowModifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ZDTooltipLegendIcon(
                PaddingValues(end = 5.dp),
                tooltipEntry,
                isLandScapeView,
                if (tooltipEntry.isAnomalyShapeEntry) 16.dp else 14.dp,
                if (!tooltipEntry.isAnomalyShapeEntry) 8.dp else 16.dp
            )
            Text(
                text = tooltipEntry.label,
                modifier = Modifier.wrapContentWidth(),
                color = textColor,
                textDecoration = textDecoration,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(fontSize = 12.sp)
            )
        }
        Text(
            text = tooltipEntry.value,
            modifier = Modifier.align(Alignment.End),
            color = textColor,
            textDecoration = textDecoration,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(fontSize = 12.sp)
        )
    }
}

/**
 * Chooses a drawable, tint and background from the entry type. Anomaly shape entries are drawn by
 * ZDTooltipAnomalyShapeIconView instead. When no drawable applies, nothing is emitted, not even
 * the padding, so the label starts at the row's edge.
 */
@Composable
fun ZDTooltipLegendIcon(
    padding: PaddingValues,
    tooltipEntry: ZDTooltipEntry,
    isLandScapeView: Boolean = false,
    iconWidth: Dp = 14.dp,
    iconHeight: Dp = 8.dp
) {
    if (tooltipEntry.isAnomalyShapeEntry) {
        ZDTooltipAnomalyShapeIconView(
            Modifier.padding(padding).size(iconWidth, iconHeight),
            tooltipEntry
        )
        return
    }

    // Entry and Target types get an icon only when they carry an explicit colorAsInt. Any type not
    // listed, or a null result, ends the composable here.
    val iconRes = when (tooltipEntry.type) {
        ZDTooltipEntry.Type.DataSet -> R.drawable.tooltip_dataset_shape
        ZDTooltipEntry.Type.Forecast -> R.drawable.tooltip_forecast_border
        ZDTooltipEntry.Type.TrendLine -> R.drawable.tooltip_trendline
        ZDTooltipEntry.Type.ForecastConfidenceRange -> R.drawable.zd_tooltip_confidence_range_from
        ZDTooltipEntry.Type.Threshold,
        ZDTooltipEntry.Type.ThresholdPerCell -> R.drawable.tooltip_threshold_icon
        ZDTooltipEntry.Type.Entry ->
            if (tooltipEntry.colorAsInt != null) R.drawable.tooltip_dataset_shape else null
        ZDTooltipEntry.Type.Target ->
            if (tooltipEntry.colorAsInt != null) R.drawable.tooltip_target_shape else null
        else -> null
    } ?: return

    // Dataset, forecast and trend-line tints come from DataSetColorType.colorFor using the
    // matching variant. Thresholds use colorAsInt, or else getThresholdColor from the color index
    // and landscape flag. Entry and Target reach this point only with a non-null colorAsInt, and
    // any remaining null becomes transparent.
    val iconColor = when (tooltipEntry.type) {
        ZDTooltipEntry.Type.DataSet -> DataSetColorType.colorFor(
            tooltipEntry.zdDataSetInfo?.colorInfo,
            tooltipEntry.colorIndex,
            DataSetColorType.Dataset
        ).androidColor
        ZDTooltipEntry.Type.Forecast,
        ZDTooltipEntry.Type.ForecastConfidenceRange -> DataSetColorType.colorFor(
            tooltipEntry.zdDataSetInfo?.colorInfo,
            tooltipEntry.colorIndex,
            DataSetColorType.ForecastBorderOrTrendLine
        ).androidColor
        ZDTooltipEntry.Type.TrendLine -> DataSetColorType.colorFor(
            tooltipEntry.zdDataSetInfo?.colorInfo,
            tooltipEntry.colorIndex,
            DataSetColorType.ForecastBorderOrTrendLine
        ).androidColor
        ZDTooltipEntry.Type.Threshold,
        ZDTooltipEntry.Type.ThresholdPerCell ->
            tooltipEntry.colorAsInt
                ?: getThresholdColor(tooltipEntry.colorIndex, isLandScapeView).toArgb()
        ZDTooltipEntry.Type.Entry,
        ZDTooltipEntry.Type.Target -> tooltipEntry.colorAsInt
        else -> null
    } ?: Color.Transparent.toArgb()

    // Only forecast types get a fill behind the icon. The confidence range takes the forecast
    // color with its alpha replaced by 24 of 255, about 9% opacity.
    val backgroundColor = when (tooltipEntry.type) {
        ZDTooltipEntry.Type.Forecast -> DataSetColorType.colorFor(
            tooltipEntry.zdDataSetInfo?.colorInfo,
            tooltipEntry.colorIndex,
            DataSetColorType.Forecast
        ).androidColor
        ZDTooltipEntry.Type.ForecastConfidenceRange -> ColorUtils.setAlphaComponent(
            DataSetColorType.colorFor(
                tooltipEntry.zdDataSetInfo?.colorInfo,
                tooltipEntry.colorIndex,
                DataSetColorType.Forecast
            ).androidColor,
            24
        )
        else -> Color.Transparent.toArgb()
    }

    // The tint recolors the drawable, and the background fills the full padded-in size box behind
    // it.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = "Dataset",
        modifier = Modifier
            .padding(padding)
            .size(iconWidth, iconHeight)
            .background(Color(backgroundColor), RectangleShape),
        tint = Color(iconColor)
    )
}

/**
 * Draws an anomaly marker on a Canvas. Nothing is drawn without a renderer, or when the renderer
 * is not a ZDAnomalyNoteParser.ZDAnomalyShapeRender. The MarkerShape is centered in the canvas,
 * with 12dp bounds converted to pixels and the entry's entryInfo as its data, and a new Paint is
 * created on each draw.
 */
@Composable
fun ZDTooltipAnomalyShapeIconView(
    modifier: Modifier,
    tooltipEntry: ZDTooltipEntry
) {
    val iMarkerShapeRenderer = tooltipEntry.iMarkerShapeRenderer ?: return
    Canvas(modifier = modifier) {
        val nativeCanvas = drawContext.canvas.nativeCanvas
        val iShape = MarkerShape().apply {
            setX(center.x)
            setY(center.y)
            setData(tooltipEntry.entryInfo)
            setBoundSize(FSize.getInstance(12.dp.toPx(), 12.dp.toPx()))
        }
        if (iMarkerShapeRenderer is ZDAnomalyNoteParser.ZDAnomalyShapeRender) {
            iMarkerShapeRenderer.drawShape(iShape, nativeCanvas, Paint(), true)
        }
    }
}

/**
 * Lays out a selected x value with its entries inside a 1dp border, using the same row-or-column
 * rule as the default list. The border starts as the theme's selection border color.
 */
@Composable
fun ZDTooltipSelectionMode(state: ZDTooltipState) {
    val tooltipColors = LocalTooltipViewColorProvider.current
    var entrySelectionColor = tooltipColors.selectionBorderColor.composeColor
    val tooltipEntrySelectedColor = tooltipColors.entrySelectedColor.composeColor
    val tooltipSelectedShadowColor = tooltipColors.selectedShadowColor.composeColor
    val tooltipEntrySelectedRectColor = tooltipColors.entrySelectedRectColor.composeColor

    // In every mode except XSelection, a non-null state.entrySelectionColor replaces the border
    // color, read as a packed ARGB value by Color().
    if (state.tooltipMode != ZDTooltipState.TooltipMode.XSelection) {
        state.entrySelectionColor?.let { selectionColor ->
            entrySelectionColor = Color(selectionColor)
        }
    }

    val isLandScape = if (state.isDashboardView) {
        true
    } else {
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE &&
            !splitsInLandscape(state.chartType)
    }

    if (isLandScape) {
        LazyRow(
            modifier = Modifier
                .padding(start = 10.dp, end = 5.dp)
                .height(50.dp)
                .wrapContentWidth()
                .clip(RoundedCornerShape(3.dp))
                .border(BorderStroke(1.dp, entrySelectionColor), RoundedCornerShape(3.dp))
        ) {
            // The first row item is a synthetic Entry with index -1 showing the x label and value.
            // It has no colorAsInt, so it has no icon, and it sits in a 65dp to 150dp wide
            // highlighted cell.
            item {
                ZDTooltipLandscapeDefaultMode(
                    modifier = Modifier
                        .fillMaxHeight(1f)
                        .widthIn(min = 65.dp, max = 150.dp)
                        .background(tooltipEntrySelectedRectColor, RectangleShape)
                        .padding(start = 45.dp, top = 6.dp, end = 10.dp, bottom = 8.dp),
                    tooltipEntry = ZDTooltipEntry(
                        -1,
                        ZDTooltipEntry.Type.Entry,
                        state.xLabelString,
                        state.xValueString
                    ),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    textColor = tooltipEntrySelectedColor,
                    isLandScapeView = true
                )
            }
            // These items follow the iteration order of tooltipEntries rather than tooltipOrder.
            // They show each entry's stored disabled flag, because pending toggles do not apply
            // here.
            val tooltipEntries = state.tooltipEntries.values.toList()
            items(tooltipEntries) { tooltipEntry ->
                ZDTooltipLandscapeDefaultMode(
                    modifier = Modifier
                        .fillMaxHeight(1f)
                        .background(tooltipSelectedShadowColor, RectangleShape)
                        .padding(horizontal = 10.dp, vertical = 6.dp),
                    tooltipEntry = tooltipEntry,
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                )
            }
        }
    } else {
        // In portrait, the scrolling entry list sits above a 26dp footer holding the x label and
        // value.
        Column {
            val topShape = RoundedCornerShape(topStart = 3.dp, topEnd = 3.dp)
            Box(
                modifier = Modifier
                    .applyTooltipHeight(state.chartType)
                    .fillMaxWidth()
                    .clip(topShape)
            ) {
                // Offset 2dp down inside a Box clipped to rounded top corners, with 28dp bottom
                // content padding. Geo charts drop the 10dp side inset here and in the footer.
                LazyColumn(
                    modifier = Modifier
                        .offset(y = 2.dp)
                        .applyTooltipHeight(state.chartType)
                        .fillMaxWidth()
                        .padding(horizontal = if (state.chartType.isGeo()) 0.dp else 10.dp)
                        .background(tooltipSelectedShadowColor, topShape)
                        .clip(topShape)
                        .border(BorderStroke(1.dp, entrySelectionColor), RoundedCornerShape(3.dp)),
                    contentPadding = PaddingValues(top = 10.dp, bottom = 28.dp),
                    verticalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    val itemModifier = Modifier.padding(horizontal = 10.dp)
                    val tooltipEntries = state.tooltipEntries.values.toList()
                    items(tooltipEntries) { tooltipEntry ->
                        ZDTooltipEntryItem(
                            modifier = itemModifier,
                            tooltipEntry = tooltipEntry
                        )
                    }
                }
            }
            // Rounded at the bottom to close the bordered list above it. zIndex(1f) draws it above
            // its sibling Box.
            Column(
                modifier = Modifier
                    .padding(horizontal = if (state.chartType.isGeo()) 0.dp else 10.dp)
                    .fillMaxWidth()
                    .height(26.dp)
                    .background(
                        tooltipEntrySelectedRectColor,
                        RoundedCornerShape(bottomEnd = 3.dp, bottomStart = 3.dp)
                    )
                    .zIndex(1f)
            ) {
                // The same synthetic index -1 Entry as the landscape cell, drawn in the selected
                // text color and without an icon.
                ZDTooltipEntryItem(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 10.dp),
                    tooltipEntry = ZDTooltipEntry(
                        -1,
                        ZDTooltipEntry.Type.Entry,
                        state.xLabelString,
                        state.xValueString
                    ),
                    textColor = tooltipEntrySelectedColor
                )
            }
        }
    }
}

/**
 * A focusable Popup at the bottom start. Under the default PopupProperties, a back press or a tap
 * outside calls onDismissSelection. The card is fixed at SelectionCardHeight dp and gets the x
 * label and value, all entries, and the drill, explain and more-options actions.
 */
@Composable
private fun ZDTooltipSelectionOverlay(
    state: ZDTooltipState,
    actions: ZDTooltipViewActions
) {
    Popup(
        alignment = Alignment.BottomStart,
        onDismissRequest = actions::onDismissSelection,
        properties = PopupProperties(focusable = true)
    ) {
        ZDSelectionTooltipCard(
            state.xLabelString,
            state.xValueString,
            state.tooltipEntries.values.toList(),
            Modifier
                .fillMaxWidth()
                .height(SelectionCardHeight.dp)
                .padding(horizontal = 8.dp)
                .testTag("zd_tooltip_view_selection_overlay"),
            state.shouldShowDrillOption,
            actions::onDrillDown,
            actions::onExplainData,
            actions::onMoreOptions
        )
    }
}

/**
 * A composable extension because it reads composition locals. Only chart types that split in
 * landscape can grow: in landscape they wrap content from the top, capped at screenHeightDp minus
 * 150, so a 411dp-tall screen gives at most 261dp. Every other case is a fixed 32dp.
 */
@Composable
private fun Modifier.applyTooltipHeight(chartType: ChartType): Modifier {
    val configuration = LocalConfiguration.current
    val landscape = if (splitsInLandscape(chartType)) {
        LocalContext.current.isLandscape()
    } else {
        false
    }
    return if (landscape) {
        wrapContentHeight(Alignment.Top).heightIn(max = (configuration.screenHeightDp - 150).dp)
    } else {
        height(32.dp)
    }
}

/**
 * Routes drill-down, explain and more-options to onStub, and dismissal to onDismissSelection.
 * Every other ZDTooltipViewActions member, including toggleTooltipEntries and
 * showDataSetSelectionView, keeps its interface default.
 */
fun stubbedTooltipActions(
    onStub: () -> Unit,
    onDismissSelection: () -> Unit
): ZDTooltipViewActions = object : ZDTooltipViewActions {
    override fun onDrillDown() = onStub.invoke()
    override fun onDismissSelection() = onDismissSelection.invoke()
    override fun onExplainData() = onStub.invoke()
    override fun onMoreOptions() = onStub.invoke()
}

/**
 * Calls onChange only after value has stayed the same for delayMillis. Each change disposes the
 * previous effect, which cancels its pending job, and starts a new one. For example, with 650 ms,
 * a change at t=0 and another at t=300 cancel the first job and fire onChange once at t=950. It
 * also fires once after first composition, and it returns the latest value.
 */
@Composable
fun <T> useDebounce(
    value: T,
    delayMillis: Long = 650L,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    onChange: (T) -> Unit
): T {
    // The effect is keyed on this value, so a change restarts it, and the coroutine reads the
    // value current at the moment the delay ends.
    val currentValue by rememberUpdatedState(value)
    DisposableEffect(currentValue) {
        val job = coroutineScope.launch {
            delay(delayMillis)
            onChange(currentValue)
        }
        // Cancels the job when the value changes or the composable leaves composition, so a
        // dropped timer never calls onChange.
        onDispose { job.cancel() }
    }
    return currentValue
}

/**
 * Preview of the default layout with a fresh ZDTooltipState, showing a counter and the orientation
 * constant above it. The map it builds holds Entry items at indexes 0 to 3, DataSet and TrendLine
 * pairs at 4 to 7, and Threshold items at 8 and 9, with the disabled flag alternating.
 */
@Composable
private fun ZDDefaultTooltipViewPreview() {
    val previewState = ZDTooltipState()
    val tooltipEntries = LinkedHashMap<Int, ZDTooltipEntry>()
    var index = 0
    for (i in 0 until 4) {
        tooltipEntries[index] = ZDTooltipEntry(
            index,
            ZDTooltipEntry.Type.Entry,
            "Label $i",
            "\$120,223,503.1",
            isDisabled = i % 2 == 0
        )
        index++
    }
    for (i in 0 until 2) {
        tooltipEntries[index] = ZDTooltipEntry(
            index,
            ZDTooltipEntry.Type.DataSet,
            "Label $i",
            colorIndex = i,
            isDisabled = i % 2 == 0
        )
        tooltipEntries[index + 1] = ZDTooltipEntry(
            index + 1,
            ZDTooltipEntry.Type.TrendLine,
            "Label $i",
            colorIndex = i,
            isDisabled = i % 2 == 0
        )
        index += 2
    }
    for (i in 0 until 2) {
        tooltipEntries[index] = ZDTooltipEntry(
            index,
            ZDTooltipEntry.Type.Threshold,
            "Label $i",
            colorIndex = i,
            isDisabled = i % 2 != 0
        )
        index++
    }
    var number by remember { mutableStateOf(0) }

    ZDTooltipTheme {
        Surface {
            Column(modifier = Modifier.fillMaxSize()) {
                Text("Number $number")
                Text("Configuration ${LocalConfiguration.current.orientation}")
                ZDTooltipView(previewState, object : ZDTooltipViewActions {})
            }
        }
    }
}

/**
 * Preview in XSelection mode, so the selection overlay appears over the default list. The entries
 * map holds Entry items at indexes 1 to 5 and Threshold items at 6 to 8.
 */
@Composable
private fun ZDSelectionTooltipPreview() {
    val previewState = ZDTooltipState()
    previewState.tooltipMode = ZDTooltipState.TooltipMode.XSelection
    val tooltipEntries = LinkedHashMap<Int, ZDTooltipEntry>()
    var index = 1
    for (i in 0 until 5) {
        tooltipEntries[index] = ZDTooltipEntry(
            index,
            ZDTooltipEntry.Type.Entry,
            "Label $i",
            "\$120,223,503.1"
        )
        index++
    }
    for (i in 0 until 3) {
        tooltipEntries[index] = ZDTooltipEntry(
            index,
            ZDTooltipEntry.Type.Threshold,
            "Label $i",
            colorIndex = i
        )
        index++
    }
    previewState.xLabelString = "Country"
    previewState.xValueString = "India"

    ZDTooltipTheme {
        Surface(modifier = Modifier.background(Color.White, RectangleShape)) {
            Column(modifier = Modifier.fillMaxSize()) {
                ZDTooltipView(state = previewState)
            }
        }
    }
}
