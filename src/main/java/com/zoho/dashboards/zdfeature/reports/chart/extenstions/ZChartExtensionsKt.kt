/*
 * Attaches dashboard metadata to chart-library objects and reads it back to drive filtering,
 * highlighting, axis toggling and label toggling. Each DataSet's objectData list carries up to
 * three slots: an info record, a forecast prior index and a chart type. Most set predicates
 * (isData, isForecast, isTrendLine, showInLegend) derive from the info record's infoType, which
 * falls back to DataInfoType when the record is absent. ChartData helpers build on those
 * predicates to pick actual, forecast or same-parent sets. ZChart helpers read the theme stored in
 * the chart's userData to choose colors and to toggle titles, thresholds and labels before
 * redrawing.
 */
package com.zoho.dashboards.zdfeature.reports.chart.extenstions

import android.graphics.Color
import android.graphics.RectF
import com.zoho.charts.model.data.ChartData
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.model.data.NoteEntry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.components.AxisBase
import com.zoho.charts.plot.components.LimitLine
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.charts.plot.utils.MPPointF
import com.zoho.charts.plot.utils.PolarTransformer
import com.zoho.charts.plot.utils.Utils
import com.zoho.charts.shape.AxisObject
import com.zoho.charts.shape.BarShape
import com.zoho.charts.shape.HeatMapPlotObject
import com.zoho.charts.shape.MarkerShape
import com.zoho.dashboards.zdfeature.reports.chart.ZDChartUserData
import unnamed.ColorValue
import unnamed.ThemeStyle
import unnamed.DataInfoType
import unnamed.DataSetInfoType
import unnamed.ForecastDummyInfoType
import unnamed.ForecastInfoType
import unnamed.ForecastConfidenceRangeInfoType
import unnamed.SecondaryTrendLineInfoType
import unnamed.TertiaryTrendLineInfoType
import unnamed.ThresholdPerCellInfoType
import unnamed.TrendLineInfoType
import unnamed.ZDChartType
import com.zoho.zdcore.zdcommon.libs.ZDColor
import unnamed.DataSetInfo as ZDDataSetInfo
import unnamed.EntryInfo as ZDEntryInfo
import unnamed.ChartEntryType as ZDEntryType
import unnamed.adjustColorLightness
import kotlin.math.roundToInt

// Slots used in DataSet.objectData
private val DATASET_INFO_INDEX = 0

/**
 * Holds the forecast prior index as an Int; forecastPriorIndex and hasForecastEntry read this
 * slot.
 */
private val DATASET_FORECAST_DUMMY_INDEX = 1

/**
 * Holds the ZDChartType that DataSet.zdChartType reads; setZDChartType writes it after the other
 * two slots.
 */
private val DATASET_DASHBOARD_CHART_TYPE = 2

/**
 * Both chartUserData getters give null when userData is missing or of another type, so callers
 * fall back to defaults such as ZDChartType.None.
 */
val ChartData.chartUserData: ZDChartUserData? get() = (userData as? ZDChartUserData)
val ZChart.chartUserData: ZDChartUserData? get() = data?.userData as? ZDChartUserData
val ZChart.zdChartType: ZDChartType get() = this.chartUserData?.zdChartType ?: ZDChartType.None


/**
 * getOrNull keeps a short or empty objectData from throwing, and a value in slot 0 that is not a
 * ZDDataSetInfo also yields null.
 */
fun DataSet.getDataSetInfo(): ZDDataSetInfo? {
    return objectData.getOrNull(DATASET_INFO_INDEX) as? ZDDataSetInfo
}

/**
 * Uses MutableList.add(index, element), so on an empty objectData the info becomes the only item.
 */
fun DataSet.setDataSetInfo(zdDataSetInfo: ZDDataSetInfo) {
    objectData.add(DATASET_INFO_INDEX, zdDataSetInfo)
}

/**
 * A set with no info record counts as plain data, so isData and showInLegend are true for it.
 */
fun DataSet.getInfoType(): DataSetInfoType {
    return getDataSetInfo()?.infoType ?: DataInfoType
}

val DataSet.isTrendLine: Boolean get() {
    return this.getInfoType().isTrendLineType()
}

val DataSet.chartType: Boolean get() = this.getInfoType().isTrendLineType()

/**
 * Covers both real forecast sets and forecast dummy sets, whereas isDataOrForecast leaves the
 * dummy out.
 */
val DataSet.isForecast: Boolean get() {
    return this.getInfoType() == ForecastInfoType || this.getInfoType() == ForecastDummyInfoType
}

val DataSet.isData: Boolean get() {
    return this.getInfoType() == DataInfoType
}

/**
 * Gives null both when the slot is absent and when it holds a non-Int value, while
 * hasForecastEntry only checks for non-null.
 */
val DataSet.forecastPriorIndex: Int? get() = objectData.getOrNull(DATASET_FORECAST_DUMMY_INDEX) as? Int

val DataSet.hasForecastEntry: Boolean get() = objectData.getOrNull(DATASET_FORECAST_DUMMY_INDEX) != null

val DataSet.zdChartType: ZDChartType? get() = objectData.getOrNull(DATASET_DASHBOARD_CHART_TYPE) as? ZDChartType

fun DataSet.isDataOrForecast(): Boolean {
    return this.getInfoType() == ForecastInfoType || this.getInfoType() == DataInfoType
}

fun DataSet.isThresholdPerCell(): Boolean {
    return this.getInfoType() == ThresholdPerCellInfoType
}

/**
 * Writes the three slots in index order, and nulls are allowed. Order matters: add at an index
 * requires that index to be at most the current size, so on an empty list slot 0 must be written
 * before 1, and 1 before 2.
 */
fun DataSet.setZDChartType(zdDataSetInfo: ZDDataSetInfo?, forecastPriorIndex: Int?, zdChartType: ZDChartType?) {
    objectData.add(DATASET_INFO_INDEX, zdDataSetInfo)
    objectData.add(DATASET_FORECAST_DUMMY_INDEX, forecastPriorIndex)
    objectData.add(DATASET_DASHBOARD_CHART_TYPE, zdChartType)
}


/**
 * Forecast dummy, secondary and tertiary trend lines, confidence range and any other info type
 * stay out of the legend.
 */
val DataSet.showInLegend: Boolean get() = listOf(DataInfoType, ForecastInfoType, TrendLineInfoType, ThresholdPerCellInfoType).contains(this.getInfoType())

fun Entry.getEntryInfo(): ZDEntryInfo? {
    return data as? ZDEntryInfo
}

/**
 * Null entry info, or any other entry type, gives false.
 */
fun Entry.isNegativeButterFlyChartEntry(): Boolean {
    return getEntryInfo()?.entryType == ZDEntryType.NEGATIVE_BUTTERFLY_CHART_ENTRY
}

/**
 * Sums only visible data-type sets, so forecast and trend line entries are not counted; no data
 * sets gives 0.
 */
fun ChartData.actualDataSetsVisibleEntryCount(): Int {
    var entryCount = 0
    for(dataSet in getActualDataSets())
        if(dataSet.isVisible)
            entryCount += dataSet.visibleEntryCount
    return entryCount
}

/**
 * Null dataSets gives an empty list rather than null.
 */
fun ChartData.getActualDataSets(): List<DataSet> {
    return this.dataSets?.filter {
        it.isData
    } ?: emptyList()
}

val ChartData.forecastDataSet: List<DataSet> get() {
    return this.dataSets?.filter {
        it.isForecast
    } ?: emptyList()
}

/**
 * Collects entries from each visible data-type set at x, in data-set order; a set with several
 * entries at x adds all of them.
 */
fun ChartData.getActualEntriesForX(x: Double): List<Entry> {
    var entries = mutableListOf<Entry>()
    for(dataSet in getActualDataSets())
        if(dataSet.isVisible)
            dataSet.getVisibleEntriesForXValue(x).let { entries.addAll(it) }
    return entries
}

/**
 * First rejects on the chart-wide visibleDataSetCount, then counts only visible data-type sets and
 * returns true as soon as a second one is found. Example: one visible data set plus one visible
 * forecast set passes the first check with 2 but counts only 1, so filtering is refused.
 */
val ChartData.isDataSetFilterAllowed: Boolean get() {
    if(this.visibleDataSetCount<=1)
        return false
    var visibleDataSetCount = 0
    for(dataSet in dataSets)
    {
        if(dataSet.isData)
        {
            if(dataSet.isVisible)
                visibleDataSetCount++
            if(visibleDataSetCount>1)
                return true
        }
    }
    return visibleDataSetCount>1
}

/**
 * Same two-stage test as isDataSetFilterAllowed, but it sums the visible entries of visible
 * data-type sets. Example: a data set with 1 entry plus a trend line with 5 passes the first check
 * yet gives false.
 */
val ChartData.isXFilterAllowed: Boolean get() {
    if(this.visibleEntryCount<=1)
        return false
    var visibleEntryCount = 0
    for(dataSet in dataSets)
    {
        if(dataSet.isData)
        {
            if(dataSet.isVisible)
                visibleEntryCount+=dataSet.visibleEntryCount
        }
    }
    return visibleEntryCount>1
}

/**
 * Takes the theme's primary text color at 0.08 opacity, with the ThemeStyle chosen by
 * getBgIsDarkColor. A null chart gets the style for false, since getBgIsDarkColor returns false
 * then.
 */
fun ZChart?.getNonHighlightColor(): Int {
    return ZDColor.withOpacity(ThemeStyle.fromBoolean(getBgIsDarkColor()).primaryTextColor, 0.08).androidColor
}

/**
 * Returns the same value as getNonHighlightColor, as do the two bubble variants below.
 */
fun ZChart?.getNonHighlightStrokeColor(): Int {
    return ZDColor.withOpacity(ThemeStyle.fromBoolean(getBgIsDarkColor()).primaryTextColor, 0.08).androidColor
}

fun ZChart?.getBubbleHoleNonHighlightColor(): Int {
    return ZDColor.withOpacity(ThemeStyle.fromBoolean(getBgIsDarkColor()).primaryTextColor, 0.08).androidColor
}

fun ZChart?.getBubbleStrokeNonHighlightColor(): Int {
    return ZDColor.withOpacity(ThemeStyle.fromBoolean(getBgIsDarkColor()).primaryTextColor, 0.08).androidColor
}

/**
 * Picks one fixed color for a dark background and another for a light one; a null chart takes the
 * light branch.
 */
fun ZChart?.getHighlightLineColor(): Int {
    return if (this.getBgIsDarkColor()) {
        return Color.parseColor("#F3F3F3")
    } else {
        Color.parseColor("#606060")
    }
}

/**
 * An explicit backgroundColor other than ZDColor.Default decides the result. Otherwise the
 * settings' backgroundColor is used, but only when it is a ColorValue. A null chart, or any null
 * along either chain, gives false.
 */
fun ZChart?.getBgIsDarkColor(): Boolean {
    return this?.chartUserData
        ?.chartThemeAndProperties
        ?.backgroundColor
        ?.takeIf { it!=ZDColor.Default }
        ?.isDarkContrast()
        ?: this?.chartUserData
            ?.chartThemeAndProperties
            ?.settings
            ?.let { chartSettings ->
                (chartSettings.backgroundColor as? ColorValue)?.color?.isDarkContrast()
            } ?: false
}

/**
 * Turns off the axis line, the limit line markers and values, and the title, and zeroes
 * maxTickWidth and maxTickHeight.
 */
fun AxisBase.hideAxis() {
    setDrawAxisLine(false)
    showOrHideLimitLineMarker(false)
    isDrawAxisTitle = false
    maxTickWidth = 0.0f
    maxTickHeight = 0.0f
}

/**
 * init() must run first so the chart exists before its background is replaced with a
 * ZDChartViewBg; the !! throws if chart is still null after init.
 */
fun ChartContainer.initializeAndGetChart(): ZChart {
    init()
    chart.backGround = ZDChartViewBg(chart!!)
    chart.backGroundEnabled = true
    return chart
}

/*MarkerShape*/

val MarkerShape.isAnomalyReversMarker: Boolean
    get() {
        // Reads the reverse flag from the marker's own entry info or, for a note, from the info of
        // the entry it annotates. The flag counts only when its value equals the Int 1, so a
        // Double 1.0 or the string "1" does not match.
        if(this.getData() is ZDEntryInfo)
        {
            return (this.getData() as ZDEntryInfo).properties?.get("reverse")?.equals(1)==true
        } else if(this.getData() is NoteEntry) {
            return ((this.getData() as NoteEntry).noteData.getEntryInfo())?.properties?.get("reverse")?.equals(1)==true
        } else {
            return false
        }
    }

/*--------------AxisBase---------------------------*/

fun AxisBase.showOrHideLimitLineMarker(showLimitLine:Boolean)
{
    // Marker and value text follow the same flag, so this call never shows one without the other.
    limitLines.forEach { limitLine:LimitLine ->
        limitLine.setMarkerEnabled(showLimitLine)
        limitLine.isDrawLimitValueEnabled = showLimitLine
    }
}

/**
 * Any other scale type returns false.
 */
val AxisBase.allowAxisScaleChange: Boolean get() {
    return scaleType == AxisBase.ScaleType.LINEAR || scaleType == AxisBase.ScaleType.SQUARE_ROOT || scaleType == AxisBase.ScaleType.LOG
}

/*--------------ChartData---------------------------*/

fun ChartData.copy(includeGroupDetails:Boolean): ChartData {
    // Starts from the no-argument copy, then optionally points barGroup and stackGrouping at the
    // same objects as the source.
    val copyChartData = this.copy()
    if(includeGroupDetails)
    {
        copyChartData.barGroup = this.barGroup
        copyChartData.stackGrouping = this.stackGrouping
    }
    return copyChartData
}

/**
 * Only visible forecast or forecast dummy sets are checked, so an entry in a hidden forecast set
 * gives false.
 */
fun ChartData.selectedEntryIsForecast(entry: Entry): Boolean {
    dataSets?.let {
        for(dataSet in it)
        {
            if(dataSet.isForecast && dataSet.isVisible && dataSet.containsChildEntry(entry))
                return true
        }
    }
    return false
}

/**
 * Keeps sets that share the given set's parentSeriesIndex and are of a compatible kind: any data
 * set for data, any forecast or dummy for either forecast kind, any trend line tier for any trend
 * line, and none for threshold-per-cell. Sets without info both have a null parentSeriesIndex, so
 * they match each other as the same parent.
 */
fun ChartData.getDatasetsToFilterOrAddFor(dataSet: DataSet): List<DataSet> {
    var validDataSets: MutableList<DataSet> = mutableListOf<DataSet>()
    for(set in dataSets)
    {
        if(set.getDataSetInfo()?.parentSeriesIndex==dataSet.getDataSetInfo()?.parentSeriesIndex)
        {
            val isValid = when(dataSet.getInfoType()) {
                DataInfoType -> set.isData
                ForecastInfoType, ForecastDummyInfoType -> set.isForecast
                TrendLineInfoType, SecondaryTrendLineInfoType, TertiaryTrendLineInfoType -> set.isTrendLine
                ThresholdPerCellInfoType -> false
                ForecastConfidenceRangeInfoType -> set.getInfoType() == ForecastConfidenceRangeInfoType
                // The line kinds (actual, expected, band, anomalous, forecast) match sets of their own kind.
                else -> set.getInfoType() == dataSet.getInfoType()
            }
            if(isValid)
                validDataSets.add(set)
        }
    }
    return validDataSets
}

/**
 * Keyed by info type, so when two sets of one parent share a type, the later set in dataSets
 * replaces the earlier one; the given set itself is included.
 */
fun ChartData.getDatasetsForSameParent(dataSet: DataSet): Map<DataSetInfoType, DataSet>{
    var validDataSets: MutableMap<DataSetInfoType, DataSet> = mutableMapOf()
    for(set in dataSets)
    {
        if(set.getDataSetInfo()?.parentSeriesIndex==dataSet.getDataSetInfo()?.parentSeriesIndex)
        {
            validDataSets[set.getInfoType()] = set
        }
    }
    return validDataSets
}

/*--------------ZChart---------------------------*/

fun ZChart.swapAxisWithGridLine(axisIndexA: Int, axisIndexZ: Int) {
    // A missing axis at either index returns with nothing changed. Grid lines move across the swap
    // only when exactly one of the two axes draws them; if both or neither do, the flags stay as
    // they are.
    var firstAxis = getYAxis(axisIndexA) ?: return
    var secondAxis = getYAxis(axisIndexZ) ?: return

    if (firstAxis.isDrawGridLinesEnabled && !secondAxis.isDrawGridLinesEnabled) {
        firstAxis.setDrawGridLines(false)
        secondAxis.setDrawGridLines(true)
    } else if (!firstAxis.isDrawGridLinesEnabled && secondAxis.isDrawGridLinesEnabled) {
        firstAxis.setDrawGridLines(true)
        secondAxis.setDrawGridLines(false)
    }

    // Limit line markers are reset to each axis's visibility before the swap.
    firstAxis.showOrHideLimitLineMarker(firstAxis.isVisible)
    secondAxis.showOrHideLimitLineMarker(secondAxis.isVisible)
    swapAxis(axisIndexA, axisIndexZ)
}

/**
 * The bottom axis is the first y axis on a rotated chart and the x axis otherwise. With
 * forceUpdate, a title hidden in the saved settings stays hidden when
 * maintainUserPreferenceWhileShowTitle is set; otherwise the title flag is changed and
 * plotAffected is called. Without forceUpdate, only an already drawn title object is enabled or
 * disabled.
 */
fun ZChart.showOrHideBottomAxisTittle(showTitle:Boolean = true, maintainUserPreferenceWhileShowTitle: Boolean = true, forceUpdate: Boolean = false)
{
    val axis = (if(isRotated)
        yAxisList.firstOrNull()
    else
        xAxis) ?: return

    if(forceUpdate)
    {
        val previousUserSettingIsHidden = if(isRotated)
            // Looks up the saved y axis by axis.axisIndex; a missing entry counts as not hidden.
            chartUserData?.chartThemeAndProperties?.yAxes?.getOrNull(axis.axisIndex)?.label?.isEnabled == false
        else
            chartUserData?.chartThemeAndProperties?.xAxis?.label?.isEnabled == false
        if(maintainUserPreferenceWhileShowTitle && previousUserSettingIsHidden) {
            if(axis.isDrawAxisTitle) {
                axis.isDrawAxisTitle = false
                plotAffected()
                invalidate()
            }
            return
        } else {
            if(axis.isDrawAxisTitle == showTitle)
                return
            axis.isDrawAxisTitle = showTitle
            plotAffected()
        }
    } else {
        // Without forceUpdate, a title that is not drawn stays undrawn even when showTitle is
        // true.
        if(axis.isDrawAxisTitle)
            getAxisObject(axis)?.axisTitle?.setEnabled(showTitle)
    }
    invalidate()
}

fun ZChart.showDataLabel(showLabel: Boolean) {
    // A lone heat map plot keeps its labels hidden
    if (plotObjects?.size == 1 && plotObjects?.get(ZChart.ChartType.HEAT_MAP) is HeatMapPlotObject && showLabel)
        return
    // In every other case all plot objects get the same label visibility, and hiding labels still
    // applies to a lone heat map.
    plotObjects?.values?.forEach { it.setVisibilityForDataLabels(showLabel) }
}

/**
 * A limit line is enabled only when thresholds are on and its own axis is both enabled and
 * visible, so lines on hidden axes stay off. The userData flag is updated even when reDraw is
 * false.
 */
fun ZChart.toggleThreshold(isEnabled: Boolean, reDraw: Boolean = true) {
    yAxisList?.forEach {
        it.limitLines?.forEach { limitLine ->
            limitLine.isEnabled = isEnabled && it.isEnabled && it.isVisible
        }
    }
    if(reDraw) {
        notifyDataSetChanged(false)
        invalidate()
    }
    this.chartUserData?.isThresholdDisabled = !isEnabled
}

/**
 * Places a point on a circle centred in the content rect, with a radius of half the rect's shorter
 * side, at the angle dialAngel returns for y.
 */
fun ZChart.dialPosition(y: Double): MPPointF {
    val contentRect = viewPortHandler.contentRect
    val pointF = MPPointF(contentRect.centerX(), contentRect.centerY())
    return Utils.getPosition(pointF, getRadius(contentRect), this.dialAngel(y))
}

/**
 * Uses the axis of the first DIAL data set; the [0] index, the !! and the PolarTransformer cast
 * each throw when that piece is missing. Non-negative values are clamped to [yMin, yMax], while
 * negative ones are only raised to yMin. Example: with range 0..100, y = 150 becomes 100 and y =
 * -20 becomes 0.
 */
fun ZChart.dialAngel(y: Double): Float {
    var axis =
        this.getYAxis(data.getDataSetByType(ZChart.ChartType.DIAL)[0].axisIndex)!!
    val transformer = axis.transformer as PolarTransformer

    val yMax = axis.mAxisMaximum.toDouble()
    val yMin = axis.mAxisMinimum.toDouble()

    var actualValue = yMax
    if (y >= 0)
        actualValue = y.coerceAtLeast(yMin).coerceAtMost(yMax)
    else
        actualValue = y.coerceAtLeast(yMin)
    return transformer.getPixelForValue(actualValue)
}

/**
 * Half of the shorter side; a 300×200 box gives 100.
 */
private fun getRadius(circleBox: RectF): Float {
    return (if (circleBox.height() / 2f < circleBox.width() / 2f) circleBox.height() / 2f else circleBox.width() / 2f).toFloat()
}

/**
 * Returns the last data-type set, or the last set of any kind when none is data; an empty list
 * gives null.
 */
fun ZChart.getLastActual(dataSets: List<DataSet>): DataSet? {

    return (dataSets.filter { it.isData }.lastOrNull() ?: dataSets.lastOrNull())
}

/**
 * Matches by equality on the axis and gives null when there is no axis group.
 */
fun ZChart.getAxisObject(axis: AxisBase): AxisObject? {
    return  this.axisObjectGroup?.axesList?.find { it.data == axis }
}

/*--------------BarShape---------------------------*/

fun BarShape.updateButterflyChartNegativeEntryColor(isSelectedEntry: Boolean = false) {
    // Converts the packed color to ZDColor with alpha in 0..1, adjusts lightness by 5 for a
    // selected entry or 20 otherwise, then scales alpha back to 0..255 with rounding.
    val updatedColor = adjustColorLightness(
        ZDColor(Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0),
        if (isSelectedEntry) 5f else 20f,
    )
    this.color = Color.argb((updatedColor.alpha * 255).roundToInt(), updatedColor.red, updatedColor.green, updatedColor.blue)
}

/**
 * Skips entries whose y is NaN or that are hidden by recursing from that neighbour, and returns
 * null past the end. Each skipped entry adds one level of recursion.
 */
fun DataSet.getNextEntry(entry: Entry): Entry? {
    var index = this.getEntryIndex(entry)

    this.values.getOrNull(index + 1)?.let {
        return if (it.y.isNaN() || !it.isVisible)
            this.getNextEntry(it)
        else
            it
    }
    return null
}

/**
 * Mirrors getNextEntry toward lower indices; the first entry gives null because getOrNull(-1) is
 * null.
 */
fun DataSet.getPreviousEntry(entry: Entry): Entry? {
    var index = this.getEntryIndex(entry)

    this.values.getOrNull(index - 1)?.let {
        return if (it.y.isNaN() || !it.isVisible)
            this.getPreviousEntry(it)
        else
            it
    }
    return null
}

/**
 * Returns an empty string when the marker renderer is not a ZDLimitLineValueMarkerRender or has no
 * label.
 */
internal fun LimitLine.getLabel(): String {
    return (this.markerProperties.customMarkerRenderer as? ZDLimitLineValueMarkerRender)?.label?:""
}
