/*
 * Draws a chart tooltip in Compose and picks one of two modes. ZDTooltipView sends widget charts
 * and the Default tooltip mode to ZDTooltipDefaultMode, and sends the three selection modes to
 * ZDTooltipSelectionMode. Each mode lays its entries out as a 50dp horizontal strip in dashboard
 * view, or in landscape when the chart type does not split its tooltip. Otherwise the entries form
 * a vertical list whose height applyTooltipHeight sets. In default mode, taps are recorded in
 * three local state maps keyed by tooltipIndex. useDebounce watches their combined size and, once
 * it has been stable for 650 ms, hands the maps to actions.toggleTooltipEntries. Every row pairs a
 * legend icon from ZDTooltipLegendIcon with TooltipLabel and a text or image value.
 */
package com.zoho.dashboards.reportView.tooltip

import android.content.res.Configuration
import android.graphics.Paint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.core.graphics.ColorUtils
import coil.compose.AsyncImage
import com.zoho.charts.plot.utils.FSize
import com.zoho.charts.shape.MarkerShape
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.LocalTooltipViewColorProvider
import com.zoho.dashboards.common.toFloat
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.reportView.chartComponents.ZDAnomalyNoteParser
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.dashboards.ui.theme.ZDDataColor
import com.zoho.dashboards.ui.theme.getThresholdColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.zoho.dashboards.zdfeature.reports.tooltip.isLandscape
import com.zoho.dashboards.components.styling.getBold
import com.zoho.dashboards.components.styling.getRegular

/**
 * Label of a tooltip entry; shows an image when the label is an image reference.
 */
@Composable
fun TooltipLabel(
    tooltipEntry: ZDTooltipEntry,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.getRegular(12.sp, Color.Unspecified),
    textDecoration: TextDecoration = TextDecoration.None,
    textAlign: TextAlign? = null
) {
    // A non-blank image label loads the label string as the image model at a fixed 16dp. The
    // passed modifier, color and style apply only to the text branch below.
    if (tooltipEntry.isImageLabel && tooltipEntry.label.isNotBlank()) {
        AsyncImage(
            model = tooltipEntry.label,
            contentDescription = tooltipEntry.label,
            modifier = Modifier.size(16.dp)
        )
    } else {
        // Text is emitted only when shouldShowLabel accepts the value-image flag, the label and
        // showImageLabel. Otherwise the label slot is left out entirely, and the row's other
        // weighted children share the width.
        if (ZDTooltipImageValue.shouldShowLabel(
                tooltipEntry.isImageValue,
                tooltipEntry.label,
                tooltipEntry.showImageLabel
            )
        ) {
            // A single line with an ellipsis stops a long label from making the row taller.
            Text(
                text = tooltipEntry.label,
                modifier = modifier,
                color = color,
                textDecoration = textDecoration,
                textAlign = textAlign,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style
            )
        }
    }
}

/**
 * Wraps the tooltip in DashboardsTheme and exposes the provider's text color as the Surface
 * content color. Children that pass Color.Unspecified then fall back to that color. Widget charts
 * get default mode whatever tooltipMode says, and selection modes receive no actions, so their
 * rows are not clickable.
 */
@Composable
fun ZDTooltipView(
    state: ZDTooltipState,
    actions: ZDTooltipViewActions = object : ZDTooltipViewActions {}
) {
    DashboardsTheme {
        val tooltipColors = LocalTooltipViewColorProvider.current
        // Converts the provider's integer text color into a Compose Color for contentColor.
        val contentColor by remember { derivedStateOf { Color(tooltipColors.textColor) } }
        // The transparent surface leaves the background to the caller; the selection-mode cells
        // paint their own backgrounds.
        Surface(color = Color.Transparent, contentColor = contentColor) {
            if (state.chartType.isWidget) {
                ZDTooltipDefaultMode(state, actions)
            } else {
                when (state.tooltipMode) {
                    ZDTooltipState.TooltipMode.Default -> ZDTooltipDefaultMode(state, actions)

                    ZDTooltipState.TooltipMode.XSelection,
                    ZDTooltipState.TooltipMode.EntrySelection,
                    ZDTooltipState.TooltipMode.AnomalySelection -> ZDTooltipSelectionMode(state)
                }
            }
        }
    }
}

/**
 * Default mode keeps its pending toggles locally and keys them by tooltipIndex. Row styling reads
 * these maps first, so a tap shows at once while the toggle action is still running.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ZDTooltipDefaultMode(
    state: ZDTooltipState,
    actions: ZDTooltipViewActions
) {
    // Holds entries that were disabled in the state and that the user has tapped to enable. As a
    // state map, every change recomposes the rows and updates selectedSize.
    val enabledEntries = remember { mutableStateMapOf<Int, ZDTooltipEntry>() }
    // Holds entries that were enabled in the state and that the user has tapped to disable.
    val disabledEntries = remember { mutableStateMapOf<Int, ZDTooltipEntry>() }
    // Holds thresholds the user has selected. These are cleared after each debounced dispatch and
    // are also drawn as selected icons.
    val thresholdEntries = remember { mutableStateMapOf<Int, ZDTooltipEntry>() }

    val listState = rememberLazyListState()

    // Thresholds toggle on their own; a disabled entry is queued for enabling and an enabled one for disabling
    val onEntryClick: (ZDTooltipEntry) -> Unit = { tooltipEntry ->
        val tooltipIndex = tooltipEntry.tooltipIndex
        if (state.isTogglable) {
            // For example, a non-threshold entry with index 3 that is enabled and not yet pending
            // lands in disabledEntries on the first tap. The next tap removes it, which restores
            // the state's own flag. Taps do nothing when state.isTogglable is false.
            if (tooltipEntry.type == ZDTooltipEntry.Type.Threshold) {
                if (thresholdEntries.containsKey(tooltipIndex)) {
                    thresholdEntries.remove(tooltipIndex)
                } else {
                    thresholdEntries[tooltipIndex] = tooltipEntry
                }
            } else if (disabledEntries.containsKey(tooltipIndex)) {
                disabledEntries.remove(tooltipIndex)
            } else if (enabledEntries.containsKey(tooltipIndex)) {
                enabledEntries.remove(tooltipIndex)
            } else if (tooltipEntry.isDisabled) {
                enabledEntries[tooltipIndex] = tooltipEntry
            } else {
                disabledEntries[tooltipIndex] = tooltipEntry
            }
        }
    }

    // Map plus merges by key, so an index present in more than one map counts once. Threshold-type
    // entries only enter thresholdEntries, so in practice this equals the sum of the three sizes,
    // e.g. 2 disabled and 1 threshold gives 3.
    val selectedSize: Int by remember {
        derivedStateOf { (enabledEntries + disabledEntries + thresholdEntries).size }
    }

    // Once the state reports that an action is no longer in progress, the matching pending map is
    // dropped. Rows then fall back to tooltipEntry.isDisabled from the state. This also runs on
    // first composition, when the maps are still empty.
    LaunchedEffect(state.enableActionInProgress, state.disableActionInProgress) {
        if (!state.enableActionInProgress) {
            enabledEntries.clear()
        }
        if (!state.disableActionInProgress) {
            disabledEntries.clear()
        }
    }
    // Consumes the reset flag by clearing it, so the effect acts once per request. Pending
    // thresholds are left untouched here.
    LaunchedEffect(state.resetTooltipToggleActions) {
        if (state.resetTooltipToggleActions) {
            enabledEntries.clear()
            disabledEntries.clear()
            state.resetTooltipToggleActions = false
        }
    }

    // Changing the index cancels a scroll that is still animating and starts a new one.
    LaunchedEffect(state.tooltipScrollIndex) {
        // Scroll to the requested tooltip entry
        state.tooltipScrollIndex?.let { scrollIndex ->
            listState.animateScrollToItem(scrollIndex)
        }
    }

    // The debounce keys on the count alone and passes the same map objects this composable keeps
    // editing. Clearing thresholds afterwards lowers selectedSize, which in turn restarts the
    // debounce.
    useDebounce(selectedSize) {
        actions.toggleTooltipEntries(enabledEntries, disabledEntries, thresholdEntries)
        thresholdEntries.clear()
    }

    // Dashboard view uses a smaller start inset, 10dp against 20dp.
    val startPadding = if (state.isDashboardView) 10F else 20F

    // Dashboard view is always laid out horizontally. Elsewhere the layout is horizontal only in
    // device landscape and when the chart type does not split its tooltip.
    val isLandscapeMode = if (state.isDashboardView) {
        true
    } else {
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE &&
                !state.chartType.isSplitTooltipInLandscape
    }

    if (isLandscapeMode) {
        // A fixed 50dp strip with 30dp gaps between the entry cells.
        LazyRow(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(start = startPadding.dp, top = 6.dp, end = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(30.dp)
        ) {
            // Iterates tooltipOrder rather than the map, so display order comes from the state. An
            // index with no entry in tooltipEntries emits an empty item.
            items(state.tooltipOrder) { tooltipIndex ->
                val tooltipEntry = state.tooltipEntries[tooltipIndex] ?: return@items
                // Pending local toggles override the state's flag. For example, an entry with
                // isDisabled=true that sits in enabledEntries is drawn without strikethrough.
                val isDisabled = when {
                    enabledEntries.containsKey(tooltipIndex) -> false
                    disabledEntries.containsKey(tooltipIndex) -> true
                    else -> tooltipEntry.isDisabled
                }
                // A tap queues a toggle, and a long press asks the actions to open the data set
                // selection view for this entry.
                ZDTooltipLandscapeDefaultMode(
                    modifier = Modifier.combinedClickable(
                        onClick = { onEntryClick(tooltipEntry) },
                        onLongClick = { actions.showDataSetSelectionView(tooltipEntry) }
                    ),
                    tooltipEntry = tooltipEntry,
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    isDisabled = isDisabled,
                    isSelected = thresholdEntries.containsKey(tooltipIndex)
                )
            }
        }
    } else {
        // Its height comes from applyTooltipHeight: a fixed 90dp, or wrapped content capped by the
        // screen height.
        LazyColumn(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .applyTooltipHeight(state.chartType),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            items(state.tooltipOrder) { tooltipIndex ->
                val tooltipEntry = state.tooltipEntries[tooltipIndex] ?: return@items
                val isDisabled = when {
                    enabledEntries.containsKey(tooltipIndex) -> false
                    disabledEntries.containsKey(tooltipIndex) -> true
                    else -> tooltipEntry.isDisabled
                }
                // Padding comes before combinedClickable, so the touch area excludes the 10dp side
                // insets.
                ZDTooltipEntryItem(
                    modifier = Modifier
                        .padding(start = startPadding.dp, end = 10.dp)
                        .combinedClickable(
                            onClick = { onEntryClick(tooltipEntry) },
                            onLongClick = { actions.showDataSetSelectionView(tooltipEntry) }
                        ),
                    tooltipEntry = tooltipEntry,
                    isDisabled = isDisabled,
                    isSelected = thresholdEntries.containsKey(tooltipIndex)
                )
            }
        }
    }
}

/**
 * Legend icon for a tooltip entry, chosen and tinted by the entry type.
 */
@Composable
fun ZDTooltipLegendIcon(
    paddingValues: PaddingValues,
    tooltipEntry: ZDTooltipEntry,
    isSelected: Boolean = false,
    width: Dp = 14.dp,
    height: Dp = 8.dp
) {
    // Anomaly entries are drawn on a canvas by their marker renderer instead of from a drawable,
    // and the function returns early.
    if (tooltipEntry.isAnomalyShapeEntry()) {
        ZDTooltipAnomalyShapeIconView(
            Modifier
                .padding(paddingValues)
                .size(width, height),
            tooltipEntry
        )
        return
    }

    // Entry and Target without a color, and any other type, yield null. The elvis return then
    // emits nothing, not even the end padding.
    val iconRes: Int = when (tooltipEntry.type) {
        ZDTooltipEntry.Type.DataSet -> {
            R.drawable.tooltip_dataset_shape
        }

        ZDTooltipEntry.Type.Forecast -> {
            R.drawable.tooltip_forecast_border
        }

        ZDTooltipEntry.Type.TrendLine -> {
            R.drawable.tooltip_trendline
        }

        ZDTooltipEntry.Type.ForecastConfidenceRange -> {
            R.drawable.zd_tooltip_confidence_range_from
        }

        ZDTooltipEntry.Type.Threshold, ZDTooltipEntry.Type.ThresholdPerCell -> {
            R.drawable.tooltip_threshold_icon
        }

        ZDTooltipEntry.Type.Entry -> {
            if (tooltipEntry.colorAsInt != null) {
                R.drawable.tooltip_dataset_shape
            } else {
                null
            }
        }

        ZDTooltipEntry.Type.Target -> {
            if (tooltipEntry.colorAsInt != null) {
                R.drawable.tooltip_target_shape
            } else {
                null
            }
        }

        else -> null
    } ?: return

    // Tint uses the data set's color info with the entry's colorIndex, and the category depends on
    // the type.
    val colorInfo = tooltipEntry.zdDataSetInfo?.datasetColorInfo
    val tint: Int = when (tooltipEntry.type) {
        ZDTooltipEntry.Type.DataSet ->
            ZDDataColor.getColor(colorInfo, tooltipEntry.colorIndex, ZDDataColor.Dataset)

        ZDTooltipEntry.Type.Forecast,
        ZDTooltipEntry.Type.ForecastConfidenceRange,
        ZDTooltipEntry.Type.TrendLine ->
            ZDDataColor.getColor(colorInfo, tooltipEntry.colorIndex, ZDDataColor.ForecastBorderOrTrendLine)

        // An explicit color wins. Otherwise the threshold palette color is used, and it depends on
        // isSelected, so pending thresholds in default mode are drawn differently.
        ZDTooltipEntry.Type.Threshold, ZDTooltipEntry.Type.ThresholdPerCell ->
            tooltipEntry.colorAsInt ?: getThresholdColor(tooltipEntry.colorIndex, isSelected).toArgb()

        // By this point Entry and Target are known to have a color, since the null case returned
        // above. The transparent fallback covers the remaining types.
        ZDTooltipEntry.Type.Entry, ZDTooltipEntry.Type.Target -> tooltipEntry.colorAsInt

        else -> null
    } ?: Color.Transparent.toArgb()

    // Only forecast types get a fill behind the drawable. For a confidence range, alpha 24 of 255
    // keeps the forecast RGB, so 0xFF336699 becomes 0x18336699.
    val backgroundColor: Int = when (tooltipEntry.type) {
        ZDTooltipEntry.Type.Forecast ->
            ZDDataColor.getColor(colorInfo, tooltipEntry.colorIndex, ZDDataColor.Forecast)

        ZDTooltipEntry.Type.ForecastConfidenceRange ->
            ColorUtils.setAlphaComponent(
                ZDDataColor.getColor(colorInfo, tooltipEntry.colorIndex, ZDDataColor.Forecast),
                24
            )

        else -> Color.Transparent.toArgb()
    }

    // Padding is applied before size and background, so the fill covers only the width by height
    // box and not the padding.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = "Dataset",
        modifier = Modifier
            .padding(paddingValues)
            .size(width, height)
            .background(Color(backgroundColor)),
        tint = Color(tint)
    )
}

/**
 * Draws the entry's anomaly marker centered in a canvas sized by the modifier. Nothing is drawn if
 * the entry has no marker renderer.
 */
@Composable
fun ZDTooltipAnomalyShapeIconView(
    modifier: Modifier,
    tooltipEntry: ZDTooltipEntry
) {
    val markerShapeRenderer = tooltipEntry.iMarkerShapeRenderer ?: return
    Canvas(modifier = modifier) {
        // The renderer draws with Android's Canvas and Paint, so the native canvas is taken from
        // the draw scope.
        val androidCanvas = drawContext.canvas.nativeCanvas
        val centerX = center.x
        val centerY = center.y

        // The shape sits at the canvas center and carries the entry's entryInfo. Its bound size is
        // 12.dp passed through the imported toFloat helper, whatever the canvas size.
        val markerShape = MarkerShape().apply {
            setX(centerX)
            setY(centerY)
            data = tooltipEntry.entryInfo
            boundSize = FSize.getInstance(12.dp.toFloat(), 12.dp.toFloat())
        }

        // Only the anomaly shape renderer is drawn here
        if (markerShapeRenderer is ZDAnomalyNoteParser.ZDAnomalyShapeRender) {
            markerShapeRenderer.drawShape(markerShape, androidCanvas, Paint(), true)
        }
    }
}

/**
 * Portrait row of the legend icon, the label and the value. Total entries are bold, and disabled
 * ones are struck through. Anomaly icons get 16 by 16dp, and the rest get 14 by 8dp.
 */
@Composable
internal fun ZDTooltipEntryItem(
    modifier: Modifier = Modifier,
    tooltipEntry: ZDTooltipEntry,
    isDisabled: Boolean = false,
    textColor: Color = Color.Unspecified,
    isSelected: Boolean = false
) {
    val textDecoration = if (isDisabled) TextDecoration.LineThrough else TextDecoration.None
    val style = if (tooltipEntry.type == ZDTooltipEntry.Type.Total) {
        TextStyle.getBold(12.sp, Color.Unspecified)
    } else {
        TextStyle.getRegular(12.sp, Color.Unspecified)
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ZDTooltipLegendIcon(
            PaddingValues(end = 5.dp),
            tooltipEntry,
            isSelected,
            if (tooltipEntry.isAnomalyShapeEntry()) 16.dp else 14.dp,
            if (tooltipEntry.isAnomalyShapeEntry()) 16.dp else 8.dp
        )
        // The label and a text value each take weight 1, so they split the row width evenly. An
        // image value uses fill=false and takes only its 16dp.
        TooltipLabel(
            tooltipEntry,
            Modifier.weight(1f),
            textColor,
            style,
            textDecoration
        )
        // With an empty value nothing is added, so the weighted label takes all the remaining
        // width.
        if (tooltipEntry.value.isNotEmpty()) {
            if (tooltipEntry.isImageValue) {
                AsyncImage(
                    model = tooltipEntry.value,
                    contentDescription = tooltipEntry.label,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .size(16.dp)
                )
            } else {
                Text(
                    text = tooltipEntry.value,
                    modifier = Modifier.weight(1f),
                    color = textColor,
                    textDecoration = textDecoration,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = style
                )
            }
        }
    }
}

/**
 * Landscape cell that stacks the icon and label row above the value. DataSet rows align to the
 * start, and other types align to the end. isDisabled defaults to the entry's own flag.
 */
@Composable
internal fun ZDTooltipLandscapeDefaultMode(
    modifier: Modifier = Modifier,
    tooltipEntry: ZDTooltipEntry,
    verticalArrangement: Arrangement.Vertical,
    textColor: Color = Color.Unspecified,
    isDisabled: Boolean = tooltipEntry.isDisabled,
    isSelected: Boolean = false
) {
    val textDecoration = if (isDisabled) TextDecoration.LineThrough else TextDecoration.None
    Column(
        modifier = modifier.wrapContentWidth(),
        verticalArrangement = verticalArrangement
    ) {
        Row(
            modifier = if (tooltipEntry.type == ZDTooltipEntry.Type.DataSet) {
                Modifier.align(Alignment.Start)
            } else {
                Modifier.align(Alignment.End)
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            ZDTooltipLegendIcon(
                PaddingValues(end = 5.dp),
                tooltipEntry,
                isSelected,
                if (tooltipEntry.isAnomalyShapeEntry()) 16.dp else 14.dp,
                if (tooltipEntry.isAnomalyShapeEntry()) 16.dp else 8.dp
            )
            TooltipLabel(
                tooltipEntry,
                Modifier.wrapContentWidth(),
                textColor,
                TextStyle.getRegular(12.sp, Color.Unspecified),
                textDecoration,
                TextAlign.End
            )
        }
        // Unlike the portrait row, an empty non-image value still emits an empty Text, so each
        // cell keeps its two-line shape.
        if (tooltipEntry.isImageValue && tooltipEntry.value.isNotEmpty()) {
            AsyncImage(
                model = tooltipEntry.value,
                contentDescription = tooltipEntry.label,
                modifier = Modifier
                    .align(Alignment.End)
                    .size(16.dp)
            )
        } else {
            Text(
                text = tooltipEntry.value,
                modifier = Modifier.align(Alignment.End),
                color = textColor,
                textDecoration = textDecoration,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle.getRegular(12.sp, Color.Unspecified)
            )
        }
    }
}

/**
 * Selection tooltip that shows every entry with the x-axis label and value in a header or footer,
 * framed by a border. It takes no actions, so entries cannot be toggled here.
 */
@Composable
fun ZDTooltipSelectionMode(state: ZDTooltipState) {
    val tooltipColors = LocalTooltipViewColorProvider.current
    var borderColor = Color(tooltipColors.selectionBorderColor)
    val textColor = Color(tooltipColors.textColor)
    val backgroundColor = Color(tooltipColors.backgroundColor)
    val headerBackgroundColor = Color(tooltipColors.headerBackgroundColor)
    // For EntrySelection or AnomalySelection with entrySelectionColor set, the border uses that
    // color. XSelection always keeps the theme's selection border color.
    if (state.tooltipMode != ZDTooltipState.TooltipMode.XSelection) {
        state.entrySelectionColor?.let { borderColor = Color(it) }
    }

    // Same orientation rule as in default mode.
    val isLandscapeMode = if (state.isDashboardView) {
        true
    } else {
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE &&
                !state.chartType.isSplitTooltipInLandscape
    }

    if (isLandscapeMode) {
        // The whole strip is clipped and bordered with 3dp corners and wraps its width to the
        // cells.
        LazyRow(
            modifier = Modifier
                .padding(start = 10.dp, end = 5.dp)
                .height(50.dp)
                .wrapContentWidth()
                .clip(RoundedCornerShape(3.dp))
                .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(3.dp))
        ) {
            // The synthetic entry uses index -1 and type Entry with no color, so its legend icon
            // draws nothing. The 45dp start padding offsets the header text.
            item {
                // Header cell with the x-axis label and value
                ZDTooltipLandscapeDefaultMode(
                    modifier = Modifier
                        .fillMaxSize()
                        .widthIn(65.dp, 150.dp)
                        .background(headerBackgroundColor)
                        .padding(start = 45.dp, top = 6.dp, end = 10.dp, bottom = 8.dp),
                    tooltipEntry = ZDTooltipEntry(
                        tooltipIndex = -1,
                        type = ZDTooltipEntry.Type.Entry,
                        label = state.xLabelString,
                        value = state.xValueString,
                        isImageValue = state.isXValueImage,
                        colorAsInt = null
                    ),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    textColor = textColor,
                    isSelected = true
                )
            }
            // Entries follow the map's iteration order, not tooltipOrder.
            val entries = state.tooltipEntries.values.toList()
            items(entries) { tooltipEntry ->
                ZDTooltipLandscapeDefaultMode(
                    modifier = Modifier
                        .fillMaxSize()
                        .widthIn(65.dp, 150.dp)
                        .background(backgroundColor)
                        .padding(horizontal = 10.dp, vertical = 6.dp),
                    tooltipEntry = tooltipEntry,
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                )
            }
        }
    } else {
        // Portrait layout stacks a top-rounded list box above a 26dp footer.
        Column {
            val topShape = RoundedCornerShape(topStart = 3.dp, topEnd = 3.dp)
            Box(
                modifier = Modifier
                    .applyTooltipHeight(state.chartType)
                    .fillMaxWidth()
                    .clip(topShape)
            ) {
                // The 28dp bottom content padding lets the last entry scroll up past the list's
                // lower edge.
                LazyColumn(
                    modifier = Modifier
                        .offset(y = 2.dp)
                        .applyTooltipHeight(state.chartType)
                        .fillMaxWidth()
                        .padding(horizontal = if (state.chartType.isGeoChart) 0.dp else 10.dp)
                        .background(backgroundColor, topShape)
                        .clip(topShape)
                        .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(3.dp)),
                    contentPadding = PaddingValues(top = 10.dp, bottom = 28.dp),
                    verticalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    // One modifier instance is shared by all rows.
                    val itemModifier = Modifier.padding(horizontal = 10.dp)
                    val entries = state.tooltipEntries.values.toList()
                    items(entries) { tooltipEntry ->
                        ZDTooltipEntryItem(modifier = itemModifier, tooltipEntry = tooltipEntry)
                    }
                }
            }
            // Footer row with the x-axis label and value, drawn above the list
            Column(
                modifier = Modifier
                    .padding(horizontal = if (state.chartType.isGeoChart) 0.dp else 10.dp)
                    .fillMaxWidth()
                    .height(26.dp)
                    .background(
                        headerBackgroundColor,
                        RoundedCornerShape(bottomEnd = 3.dp, bottomStart = 3.dp)
                    )
                    .zIndex(1f)
            ) {
                // Passes the theme text color explicitly, as the header cell in landscape does.
                ZDTooltipEntryItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp),
                    tooltipEntry = ZDTooltipEntry(
                        tooltipIndex = -1,
                        type = ZDTooltipEntry.Type.Entry,
                        label = state.xLabelString,
                        value = state.xValueString,
                        isImageValue = state.isXValueImage,
                        colorAsInt = null
                    ),
                    textColor = textColor
                )
            }
        }
    }
}

/**
 * Debounces [value]: [onChange] runs with the latest value once it has been stable for [delayMillis].
 */
@Composable
fun <T> useDebounce(
    value: T,
    delayMillis: Long = 650L,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    onChange: (T) -> Unit
): T {
    // rememberUpdatedState holds the newest value, and DisposableEffect keys on it. A new value
    // disposes the old effect, which cancels the pending job and starts a fresh delay. For
    // example, with values at 0, 300 and 1000 ms, the first is cancelled at 300 ms, the second
    // fires at 950 ms, and the third fires at 1650 ms.
    val latestValue by rememberUpdatedState(value)
    DisposableEffect(latestValue) {
        val job = coroutineScope.launch {
            delay(delayMillis)
            onChange(latestValue)
        }
        // Leaving composition also cancels any pending call, so onChange never runs after
        // disposal.
        onDispose { job.cancel() }
    }
    // Returns the current value at once; only the callback is delayed.
    return latestValue
}

/**
 * Chart types that split their tooltip wrap their height in landscape, capped at the screen height
 * minus 150dp, e.g. 400dp becomes at most 250dp. Every other case gets a fixed 90dp.
 */
@Composable
private fun Modifier.applyTooltipHeight(chartType: DashboardsChartType): Modifier {
    val configuration = LocalConfiguration.current
    val isLandscapeMode = if (chartType.isSplitTooltipInLandscape) {
        LocalContext.current.isLandscape()
    } else {
        false
    }
    return if (isLandscapeMode) {
        this
            .wrapContentHeight(Alignment.Top)
            .heightIn(max = (configuration.screenHeightDp - 150).dp)
    } else {
        this.height(90.dp)
    }
}

@Preview(showBackground = true)
@Composable
private fun ZDDefaultTooltipViewPreview() {
    // Sample entries: indices 0 to 3 are Entry, with even ones disabled. Indices 4 and 5, then 6
    // and 7, are DataSet and TrendLine pairs, and 8 and 9 are Threshold.
    val state = ZDTooltipState()
    val entries = mutableMapOf<Int, ZDTooltipEntry>()
    var index = 0
    for (i in 0 until 4) {
        entries[index] = ZDTooltipEntry(
            tooltipIndex = index,
            type = ZDTooltipEntry.Type.Entry,
            label = "Label $i",
            value = "\$120,223,503.1",
            isDisabled = i % 2 == 0,
            colorAsInt = null
        )
        index++
    }
    for (i in 0 until 2) {
        entries[index] = ZDTooltipEntry(
            tooltipIndex = index,
            type = ZDTooltipEntry.Type.DataSet,
            label = "Label $i",
            colorIndex = i,
            isDisabled = i % 2 == 0,
            colorAsInt = null
        )
        entries[index + 1] = ZDTooltipEntry(
            tooltipIndex = index + 1,
            type = ZDTooltipEntry.Type.TrendLine,
            label = "Label $i",
            colorIndex = i,
            isDisabled = i % 2 == 0,
            colorAsInt = null
        )
        index += 2
    }
    for (i in 0 until 2) {
        entries[index] = ZDTooltipEntry(
            tooltipIndex = index,
            type = ZDTooltipEntry.Type.Threshold,
            label = "Label $i",
            colorIndex = i,
            isDisabled = i % 2 != 0,
            colorAsInt = null
        )
        index++
    }
    var number by remember { mutableStateOf(0) }
    // The night-mode flag is set false so the preview uses day colors.
    AppProperties.nightModeLiveData.value = false
    DashboardsTheme {
        Surface {
            Column(modifier = Modifier.fillMaxWidth()) {
                Text("Number $number")
                Text("Configuration ${LocalConfiguration.current.orientation}")
                ZDTooltipView(state, object : ZDTooltipViewActions {})
            }
        }
    }
}

/**
 * Preview of the selection layout with a Country and India header.
 */
@Preview(showBackground = true)
@Composable
private fun ZDSelectionTooltipPreview() {
    val state = ZDTooltipState()
    // XSelection routes the view to selection mode for non-widget chart types and keeps the theme
    // border color.
    state.tooltipMode = ZDTooltipState.TooltipMode.XSelection
    val entries = mutableMapOf<Int, ZDTooltipEntry>()
    // Indices start at 1: 1 to 5 are Entry rows, and 6 to 8 are Threshold rows.
    var index = 1
    for (i in 0 until 5) {
        entries[index] = ZDTooltipEntry(
            tooltipIndex = index,
            type = ZDTooltipEntry.Type.Entry,
            label = "Label $i",
            value = "\$120,223,503.1",
            colorAsInt = null
        )
        index++
    }
    for (i in 0 until 3) {
        entries[index] = ZDTooltipEntry(
            tooltipIndex = index,
            type = ZDTooltipEntry.Type.Threshold,
            label = "Label $i",
            colorIndex = i,
            colorAsInt = null
        )
        index++
    }
    state.xLabelString = "Country"
    state.xValueString = "India"
    AppProperties.nightModeLiveData.value = false
    DashboardsTheme {
        Surface(modifier = Modifier.background(Color(AppProperties.reportViewBackgroundColor))) {
            Column(modifier = Modifier.fillMaxWidth()) {
                ZDTooltipView(state)
            }
        }
    }
}
