/*
 * Extension helpers for the charting library's charts, axes, data and shapes. They switch
 * threshold limit lines on and off, swap or hide y axes and the bottom axis title, and sort data
 * sets into actual, forecast, trend-line and threshold kinds. That sorting reads a ZDDataSetInfo
 * kept in fixed slots of DataSet.objectData, which setDataSetInfo and setZDChartType write and
 * dataSetInfo, forecastPriorIndex and zdChartType read back; a data set with no info counts as
 * Actual. Chart-wide settings come from the ChartUserData stored in ChartData.userData, and dial
 * values are turned into angles and positions on the content rectangle.
 */
package com.zoho.dashboards.common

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
import com.zoho.charts.shape.MarkerShape
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.EntryInfo
import com.zoho.dashboards.dataModals.ZDDataSetInfo
import com.zoho.dashboards.dataModals.ZDDataSetInfo.Type.Actual
import com.zoho.dashboards.dataModals.ZDDataSetInfo.Type.TrendLine
import com.zoho.dashboards.dataModals.ZDDataSetInfo.Type.TrendLineLowerConfidence
import com.zoho.dashboards.dataModals.ZDDataSetInfo.Type.TrendLineUpperConfidence
import com.zoho.dashboards.dataModals.ZDEntryType
import com.zoho.dashboards.reportView.chartComponents.ZDChartViewBg

import java.util.Objects

import kotlin.math.max
import kotlin.math.min

import com.zoho.zdcore.zdcommon.libs.ZDColor
import unnamed.ThemeStyle
import unnamed.ColorValue
import unnamed.adjustColorLightness
import com.zoho.zdviews.utils.getColor
import unnamed.Preconditions.fail
import androidx.compose.ui.graphics.toArgb

/**
 * A limit line is enabled only when the request is on and its own axis is enabled and visible, so
 * turning thresholds on leaves lines on hidden axes off. Pass reDraw as false to batch several
 * changes before one redraw. The disabled flag is stored in the user data either way, and is
 * skipped when the chart has no ChartUserData.
 */
internal fun ZChart.toggleThreshold(isEnabled: Boolean, reDraw: Boolean = true) {
    this.yAxisList?.forEach { axis ->
        axis.limitLines?.forEach { limitLine ->
            limitLine.isEnabled = isEnabled && axis.isEnabled && axis.isVisible
        }
    }
    if (reDraw) {
        this.notifyDataSetChanged(false)
        this.invalidate()
    }
    chartUserData?.isThresholdDisabled = !isEnabled
}

/**
 * Only linear, square-root and log scales report true; every other scale type keeps a fixed axis
 * range.
 */
internal val AxisBase.allowAxisScaleChange: Boolean
    get() = this.scaleType == AxisBase.ScaleType.LINEAR || this.scaleType == AxisBase.ScaleType.SQUARE_ROOT || this.scaleType == AxisBase.ScaleType.LOG

/**
 * The marker and the drawn limit value are always switched together.
 */
internal fun AxisBase.showOrHideLimitLineMarker(showLimitLine: Boolean) {
    limitLines.forEach { line ->
        line.isMarkerEnabled = showLimitLine
        line.isDrawLimitValueEnabled = showLimitLine
    }
}

/**
 * Returns quietly if either index has no y axis. If exactly one of the two axes draws grid lines,
 * that flag is handed to the other axis before swapAxis runs; when both or neither draw them the
 * flags stay as they are.
 */
internal fun ZChart.swapAxisWithGridLine(axisIndexA: Int, axisIndexZ: Int) {
    val yAxisA = getYAxis(axisIndexA) ?: return
    val yAxisZ = getYAxis(axisIndexZ) ?: return
    when {
        (yAxisA.isDrawGridLinesEnabled && yAxisZ.isDrawGridLinesEnabled.not()) -> {
            yAxisA.setDrawGridLines(false)
            yAxisZ.setDrawGridLines(true)
        }
        (yAxisA.isDrawGridLinesEnabled.not() && yAxisZ.isDrawGridLinesEnabled) -> {
            yAxisA.setDrawGridLines(true)
            yAxisZ.setDrawGridLines(false)
        }
        else -> Unit
    }
    // The limit-line markers and value labels of each axis are set to match that axis's visibility
    // before the swap.
    yAxisA.showOrHideLimitLineMarker(yAxisA.isVisible)
    yAxisZ.showOrHideLimitLineMarker(yAxisZ.isVisible)
    swapAxis(axisIndexA, axisIndexZ)
}

/**
 * Turns off the axis line, the title and the limit-line markers and values, and zeroes the tick
 * extents. Visibility and grid lines are left untouched.
 */
internal fun AxisBase.hideAxis() {
    setDrawAxisLine(false)
    showOrHideLimitLineMarker(false)
    isDrawAxisTitle = false
    maxTickWidth = 0F
    maxTickHeight = 0F
}

/**
 * Matches the rendered axis object whose data equals the given axis; null when there is no axis
 * group or no match.
 */
internal fun ZChart.getAxisObject(axis: AxisBase): AxisObject? {
    return axisObjectGroup?.axesList?.firstOrNull { it.data == axis }
}

/**
 * The bottom axis is the first y axis on a rotated chart and the x axis otherwise. With
 * forceUpdate the axis setting itself changes and plotAffected is called. Without it, only the
 * rendered title object is toggled, and only when the axis already draws its title.
 */
internal fun ZChart.showOrHideBottomAxisTittle(
        showTitle: Boolean = true,
        maintainUserPreferenceWhileShowTitle: Boolean = true,
        forceUpdate: Boolean = false
) {
    val bottomAxis = if (isRotated) yAxisList?.firstOrNull() else xAxis
    bottomAxis ?: return
    if (forceUpdate) {
        // true when the user explicitly turned the axis label off
        val showAxisTitle = if (isRotated) {
            // Missing theme settings count as an enabled label, which makes this false.
            !(chartUserData?.chartThemeAndProperties?.yAxes?.getOrNull(bottomAxis.axisIndex)?.label?.isEnabled ?: true)
        } else {
            !(chartUserData?.chartThemeAndProperties?.xAxis?.label?.isEnabled ?: true)
        }
        // A label the user turned off wins over showTitle. For example, with showTitle true, the
        // label off and the title drawn, the title is switched off and the plot is redrawn. If
        // nothing would change, the method returns before invalidate.
        if (maintainUserPreferenceWhileShowTitle && showAxisTitle) {
            if (bottomAxis.isDrawAxisTitle) {
                bottomAxis.isDrawAxisTitle = false
                plotAffected()
            } else {
                return
            }
        } else if (bottomAxis.isDrawAxisTitle != showTitle) {
            bottomAxis.isDrawAxisTitle = showTitle
            plotAffected()
        } else {
            return
        }
    } else if (bottomAxis.isDrawAxisTitle) {
        getAxisObject(bottomAxis)?.axisTitle?.isEnabled = showTitle
    }
    invalidate()
}

/**
 * A null data set list gives an empty list.
 */
val ChartData.actualDataSets : List<DataSet>
    get() = this.dataSets?.filter { it.isData } ?: emptyList()

/**
 * Adds the visible entry counts of the visible actual data sets only; forecast, trend and hidden
 * sets add nothing.
 */
fun ChartData.actualDataSetsVisibleEntryCount() : Int {
    var count =0
    this.actualDataSets.forEach {
        if(it.isVisible){
            count += it.visibleEntryCount
        }
    }
    return count
}

/**
 * Entries are gathered from visible actual data sets in data set order.
 */
fun ChartData.getActualEntriesForX(x: Double) : List<Entry> {
    val list = mutableListOf<Entry>()
    this.actualDataSets.forEach {
        if(it.isVisible){
            list.addAll(it.getVisibleEntriesForXValue(x))
        }
    }
    return list
}

/**
 * These four colours are the same: the theme colour picked by background darkness at 8% alpha. A
 * null chart falls back to night mode through bgIsDarkColor.
 */
val ZChart?.bubbleHoleNonHighlightColor : Int
    get() = ThemeStyle.booleanToColor(bgIsDarkColor).color.withAlpha(0.08).toArgb()

val ZChart?.bubbleStrokeNonHighlightColor : Int
    get() = ThemeStyle.booleanToColor(bgIsDarkColor).color.withAlpha(0.08).toArgb()

val ZChart?.nonHighlightColor : Int
    get() = ThemeStyle.booleanToColor(bgIsDarkColor).color.withAlpha(0.08).toArgb()

val ZChart?.nonHighlightStrokeColor : Int
    get() = ThemeStyle.booleanToColor(bgIsDarkColor).color.withAlpha(0.08).toArgb()

/**
 * Null when userData is not a ChartUserData.
 */
val ChartData.chartUserData: ChartUserData?
    get() = userData as? ChartUserData

val ZChart.chartUserData: ChartUserData?
    get() = data?.userData as? ChartUserData

/**
 * Falls back to None when the chart has no user data or no type.
 */
val ZChart.zdChartType:DashboardsChartType
    get() = (chartUserData?.zdChartType) ?: DashboardsChartType.None


/**
 * The chart-wide visible count is a quick reject. After it, only visible actual sets are counted,
 * so an actual set with one entry plus a forecast set with five gives 1 and returns false.
 */
val  ChartData.isXFilterAllowed:Boolean
    get() = when{
        visibleEntryCount<=1 -> false
        else -> {
            var count = 0
            dataSets.forEach {
                if (it.isData && it.isVisible) {
                    count += it.visibleEntryCount
                }
            }
            count > 1
        }
    }

/**
 * True only when more than one visible actual data set exists.
 */
val  ChartData.isDataSetFilterAllowed:Boolean
    get() = when{
        visibleDataSetCount<=1 -> false
        else -> dataSets.filter{it.isData&&it.isVisible}.filter{it.isData}.size>1
    }

/**
 * True when any visible forecast data set contains the entry; null or empty data sets give false.
 */
fun ChartData.selectedEntryIsForecast(entry: Entry):Boolean{
    val dataSets = this.dataSets
    return if(dataSets!=null&&dataSets.isNotEmpty()) dataSets.any {it.isForecast&&it.isVisible&&it.containsChildEntry(entry)} else false
}

/**
 * Slot 1 holds the forecast prior index, and any non-null value there counts.
 */
val DataSet.hasForecastEntry:Boolean
    get() = objectData.getOrNull(DATASET_FORECAST_DUMMY_INDEX)!=null

/**
 * Null when slot 1 is missing or holds something other than an Int.
 */
val DataSet.forecastPriorIndex:Int?
    get() = objectData.getOrNull(DATASET_FORECAST_DUMMY_INDEX) as? Int

val Entry.entryInfo: EntryInfo?
    get() = data as? EntryInfo

val Entry.isNegativeButterFlyChartEntry: Boolean
    get() = entryInfo?.entryType == ZDEntryType.NEGATIVE_BUTTERFLY_CHART_ENTRY

/**
 * Reads the reverse flag either from an EntryInfo or from the entry info of a NoteEntry's note
 * data. Any other data, or a flag other than 1, gives false.
 */
val MarkerShape.isAnomalyReversMarker: Boolean
    get() {
        if (data is EntryInfo) {
            return (data as EntryInfo).anomalyDataInfo?.get("reverse") == 1
        }
        if (data is NoteEntry) {
            return (data as NoteEntry).noteData.entryInfo?.anomalyDataInfo?.get("reverse") == 1
        }
        return false
    }

val ChartData.forecastDataSet: List<DataSet>
    get() = this.dataSets?.filter { it.isForecast } ?: emptyList()


fun DataSet.setDataSetInfo(zdDataSetInfo: ZDDataSetInfo){
    // This inserts at slot 0 rather than replacing, so any items already in objectData move up one
    // index.
    objectData.add(DATASET_INFO_INDEX, zdDataSetInfo)
}

/**
 * Nulls are still added so that slots 0, 1 and 2 keep their meaning. The order matters, because
 * adding at an index above the list's current size throws for standard Java lists.
 */
fun DataSet.setZDChartType(zdDataSetInfo: ZDDataSetInfo?,forecastPriorIndex:Int?,zdChartType:DashboardsChartType?){
    objectData.add(DATASET_INFO_INDEX, zdDataSetInfo)
    objectData.add(DATASET_FORECAST_DUMMY_INDEX, forecastPriorIndex)
    objectData.add(DATASET_DASHBOARD_CHART_TYPE, zdChartType)
}

val DataSet.zdChartType:DashboardsChartType?
    get() = objectData.getOrNull(DATASET_DASHBOARD_CHART_TYPE) as? DashboardsChartType

/**
 * Actual, Forecast, TrendLine and ThresholdPerCell sets appear in the legend; confidence bands do
 * not.
 */
val  DataSet.showInLegend : Boolean
    get() = listOf(
            ZDDataSetInfo.Type.Actual,
            ZDDataSetInfo.Type.Forecast,
            ZDDataSetInfo.Type.TrendLine,
            ZDDataSetInfo.Type.ThresholdPerCell
    ).contains(infoType)

/**
 * True for the trend line and both of its confidence bands, the same set as isTrendLine.
 */
val DataSet.chartType : Boolean
    get() = TrendLine == this.infoType || TrendLineUpperConfidence == this.infoType || TrendLineLowerConfidence == this.infoType

val DataSet.infoType : ZDDataSetInfo.Type
    get() = this.dataSetInfo?.type ?: Actual

val DataSet.isData : Boolean
    get() = infoType == Actual

/**
 * Forecast confidence bands count here, while isDataOrForecast leaves them out.
 */
val DataSet.isForecast : Boolean
    get() = infoType == ZDDataSetInfo.Type.Forecast || infoType == ZDDataSetInfo.Type.ForecastConfidence

val DataSet.isDataOrForecast : Boolean
    get() = infoType == ZDDataSetInfo.Type.Forecast || infoType == ZDDataSetInfo.Type.Actual

val DataSet.isTrendLine : Boolean
    get() = infoType == ZDDataSetInfo.Type.TrendLine || infoType == ZDDataSetInfo.Type.TrendLineUpperConfidence  || infoType == ZDDataSetInfo.Type.TrendLineLowerConfidence

val DataSet.isThresholdPerCell : Boolean
    get() = infoType == ZDDataSetInfo.Type.ThresholdPerCell

/**
 * The no-argument copy() is the ChartData member, so this does not recurse. Bar and stack grouping
 * are carried over only when asked.
 */
fun  ChartData.copy(includeGroupDetails : Boolean) : ChartData{
    return this.copy().also {
        if(includeGroupDetails) {
            it.barGroup = this.barGroup
            it.stackGrouping = this.stackGrouping
        }
    }
}

val DataSet.dataSetInfo : ZDDataSetInfo?
    get() = objectData.getOrNull(DATASET_INFO_INDEX) as? ZDDataSetInfo

/**
 * The result includes the given data set itself, keyed by type. When two sets share a parent and a
 * type, the later one in the list wins. A null parent index matches other sets with a null parent.
 */
fun  ChartData.getDatasetsForSameParent(dataSet: DataSet) : Map<ZDDataSetInfo.Type?, DataSet> {
    val parent1 = dataSet.dataSetInfo?.parentSeriesIndex
    val datasets = mutableMapOf<ZDDataSetInfo.Type?, DataSet>()
    dataSets.forEach {
        val parent2 = it.dataSetInfo?.parentSeriesIndex
        if (parent1 == parent2) {
            datasets[it.infoType] = it
        }
    }
    return datasets
}

/**
 * Keeps the sets that share the parent and belong to the same family. Actual matches actual sets,
 * either forecast type matches both forecast types, any trend type matches all three trend types,
 * and ThresholdPerCell matches nothing. Any other type calls fail() and returns null, but only
 * once a set with the same parent is reached.
 */
fun  ChartData.getDatasetsToFilterOrAddFor(dataSet: DataSet) : List<DataSet>?{
    val list = mutableListOf<DataSet>()
    dataSets.forEach {
        val parent1 = it.dataSetInfo?.parentSeriesIndex
        val parent2 = dataSet.dataSetInfo?.parentSeriesIndex
        val parentInfosType = parent1 == parent2
        var shouldAdd = false
        if(parentInfosType) {
            when(dataSet.infoType) {
                Actual -> shouldAdd = it.isData
                ZDDataSetInfo.Type.Forecast, ZDDataSetInfo.Type.ForecastConfidence -> shouldAdd = it.isForecast
                TrendLine, TrendLineUpperConfidence, TrendLineLowerConfidence -> shouldAdd = it.isTrendLine
                ZDDataSetInfo.Type.ThresholdPerCell -> shouldAdd = false
                else -> {
                    fail()
                    return null
                }
            }
        }
        if(shouldAdd) {
            list.add(it)
        }
    }
    return list
}

/**
 * Skips entries whose y is NaN or that are hidden by recursing forward, one call per skipped
 * entry. It returns null once past the last value.
 */
fun DataSet.getNextEntry(entry: Entry): Entry? {
    val newIndex = getEntryIndex(entry) + 1
    val nextEntry = values.getOrNull(newIndex)
    return when {
        nextEntry == null -> null
        !java.lang.Double.isNaN(nextEntry.y) && nextEntry.isVisible -> nextEntry
        else -> {
            getNextEntry(nextEntry)
        }
    }
}

/**
 * Mirrors getNextEntry, walking backward and returning null before the first value.
 */
fun DataSet.getPreviousEntry(entry: Entry): Entry? {
    val newIndex = getEntryIndex(entry) - 1
    val previousEntry = values.getOrNull(newIndex)
    return when {
        previousEntry == null -> null
        !java.lang.Double.isNaN(previousEntry.y) && previousEntry.isVisible -> previousEntry
        else -> {
            getPreviousEntry(previousEntry)
        }
    }
}

fun BarShape.updateButterflyChartNegativeEntryColor(isSelectedEntry: Boolean = false) {
    val red = Color.red(color)
    val green = Color.green(color)
    val blue = Color.blue(color)
    val alpha = Color.alpha(color)
    // Alpha is scaled to 0–1 for ZDColor, and the lightness change is 5 for a selected entry and
    // 20 otherwise.
    this.color = adjustColorLightness(ZDColor(red, green, blue, alpha / 255.0), if(isSelectedEntry) 5F else 20F).getColor().toArgb()
}

/**
 * Gives an empty string unless the limit line uses a ZDLimitLineValueMarkerRender.
 */
val LimitLine.label : String
    get() = when(val markerRenderer = markerProperties.customMarkerRenderer){
        is ZDLimitLineValueMarkerRender -> markerRenderer.label
        else -> ""
    }

/**
 * A theme background that is not transparent is checked first, then a settings background that is
 * a ColorValue, and then the app's night mode.
 */
val ZChart?.bgIsDarkColor: Boolean
    get() = this?.chartUserData?.chartThemeAndProperties?.backgroundColor?.takeIf { it != ZDColor.TRANSPARENT }?.isDarkContrast()
            ?: this?.chartUserData?.chartThemeAndProperties?.settings?.let { (it.backgroundColor as? ColorValue)?.color?.isDarkContrast() }
            ?: AppProperties.isNightMode()

// Slots used in DataSet.objectData
const private val DATASET_INFO_INDEX = 0
/**
 * Slot holding the forecast prior index.
 */
const private val DATASET_FORECAST_DUMMY_INDEX = 1
/**
 * Slot holding the DashboardsChartType.
 */
const private val DATASET_DASHBOARD_CHART_TYPE = 2

fun ZChart.dialAngel(y : Double) : Float {
    // Expects at least one DIAL data set and a polar transformer on its axis. Non-negative values
    // are kept between the axis minimum and maximum, and negative ones floored at the minimum.
    val axis = getYAxis(data.getDataSetByType(ZChart.ChartType.DIAL)[0].axisIndex)
    // For example, on a 0–100 axis, 150 becomes 100 and −20 becomes 0 before being converted to an
    // angle.
    val porv = if (y >= 0) min(max(y, axis.mAxisMinimum.toDouble()), axis.mAxisMaximum.toDouble()).toFloat() else max(y, axis.mAxisMinimum.toDouble()).toFloat()
    return (axis.transformer as PolarTransformer).getPixelForValue(porv.toDouble())
}

fun ZChart.dialPosition(y : Double) : MPPointF {
    val rectF = viewPortHandler.contentRect
    val center = MPPointF(rectF.centerX(), rectF.centerY())
    // The radius is half the shorter side of the content rectangle, so a 400 by 300 area gives 150
    // around its centre.
    return Utils.getPosition(center, getRadius(rectF), dialAngel(y))
}

private fun getRadius(circleBox: RectF): Float = min(circleBox.height() / 2f, circleBox.width() / 2f)

fun ChartContainer.initializeAndGetChart(): ZChart {
    // init must run first so that chart exists. requireNonNull throws if it is still null before
    // the background wraps it.
    init()
    chart.backGround = ZDChartViewBg(Objects.requireNonNull(chart))
    val chart = this.chart
    chart.backGroundEnabled = true
    return chart
}

// The same tests for the callers that ask for them as calls.
@JvmName("isDataCall")
fun DataSet.isData(): Boolean = isData

/**
 * The JvmName annotations give these functions JVM names distinct from the property getters, which
 * already compile to isData, isForecast and similar methods taking a DataSet.
 */
@JvmName("isForecastCall")
fun DataSet.isForecast(): Boolean = isForecast

@JvmName("isDataOrForecastCall")
fun DataSet.isDataOrForecast(): Boolean = isDataOrForecast

@JvmName("isThresholdPerCellCall")
fun DataSet.isThresholdPerCell(): Boolean = isThresholdPerCell
