package com.zoho.dashboards.dataModals

import android.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.zoho.charts.model.data.ChartData
import com.zoho.charts.plot.plotdata.FunnelPlotOption
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.ChartDataUtils
import com.zoho.dashboards.common.copy
import com.zoho.dashboards.common.getDataSetInfo
import com.zoho.dashboards.common.getForecastPriorIndex
import com.zoho.dashboards.common.getZdChartType
import com.zoho.dashboards.common.setZDChartType
import com.zoho.dashboards.reportView.AnomalyInfo
import com.zoho.dashboards.reportView.presenter.TooltipDataModel
import com.zoho.dashboards.ui.theme.ZDDataColor
import com.zoho.dashboards.ui.theme.getThresholdColor

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import unnamed.ChartConfig
import unnamed.ChartPropertyLabels

class DashboardChartData {
    var axisDrillInfo: DrillColumnInfo? = null
    var clrDrillInfo: DrillColumnInfo? = null
    private var rotation_angle: IntArray = intArrayOf(0)
    private var isChartDrillable: Boolean = false
    private var isClrDrillable: Boolean = false
    private var isXYDrillable: Boolean = false
    private var isAxisDrillable: Boolean = false
    private var isXYDynDrillable: Boolean = false
    private var isClrDynDrillable: Boolean = false
    var dynamicDrillInfo: ArrayList<DynamicDrillInfo>? = null
    var drillJson: Map<String, Any>? = null
    private var isMultiY: Boolean = false
    var colorValueFormatter: ValuesFormatter? = null
    private var tooltipformaters: ArrayList<Map<String, Any>>? = null
    var hasForecast: Boolean = false
    var hasTrendLine: Boolean = false
    private var colorValue: Int? = null
    private var geoValue: Int? = null
    var geoFormatter: ValuesFormatter? = null
    private var isDrillClrPathZero: Boolean = false
    private var isNextDrillAllowed: Boolean = false
    private var shouldShowDataLabel: Boolean = false
    private var daoKey : String = ""
    private var showStackSum: Boolean = false
    private var stackSumFormatter: ValuesFormatter? = null
    private var zChartData: ChartData? = null
    private var  zdChartThemeAndProperties: ChartConfig? = null
    var chartType: DashboardsChartType = DashboardsChartType.None
    var comboTypes: ArrayList<DashboardsChartType> = arrayListOf()
    var currentComboTypes: ArrayList<DashboardsChartType> = arrayListOf()
    var xAxisLabel: String = ""
    var axisDataList: ArrayList<AxisData> = arrayListOf()
    var yAxisLabel: String = ""
    var drillInfoArray: ArrayList<DrillInfo> = arrayListOf()
    var drillPath: String? = null
    var drillLabel: String? = null
    var drillColor: Int? = null
    var drillLevel: Int? = null
    private var xAxis: XAxisData? = null
    var defaultTooltipData: TooltipDataModel? = null
    var colorPalette: ChartPropertyLabels? = null
    var chartBgColor: Int? = null
    var colorList: List<String>? = null
    var geoData: GeoDataModal? = null
    var chartMessage: String? = null
    private var isNonAxisMultiYChart: Boolean = false
    private var yAxisData: ArrayList<Series> = arrayListOf()
    var highLightedEntry: Any? = null
    private var seriesMap: HashMap<Int, Series> = hashMapOf()
    var colorAxis: HeatMapProps? = null
    var anomalyInfo: AnomalyInfo? = null
    private var ringProperties: ZDRingChartTotalProperties? = null
    var groupBy: ArrayList<Int> = arrayListOf()
    var allowedChartTypes: ArrayList<DashboardsChartType> = arrayListOf()
    var highlightXValue: ArrayList<String> = arrayListOf()
    var highlightSValue: ArrayList<String> = arrayListOf()
    var colorString: String = ""
    var dataLabelsColors: Map<String, String> = LinkedHashMap()
    var forecastMap: Map<String, Int> = emptyMap()
    var butterFlySelectedDatasetIndex: ArrayList<Int> = arrayListOf(0, 1)
    var showAxisScaleChangeOption: Boolean = true
    var conversionBarInfo: ConversionBarInfo = ConversionBarInfo(-1, -1, -1, null, "", "")
    var funnelChartWeightType: FunnelPlotOption.FunnelType = FunnelPlotOption.FunnelType.Height

    // Splits the value into digit runs; each run is added with a flag telling whether the text before it starts with "per".
    private fun updateDataColumnArray(
        columnValue: String,
        dataLabelColumnIndexArray: java.util.ArrayList<DataLabelColumnInfo>
    ) {
        var currentString = ""
        var currentNumber = ""
        for (char: Char in columnValue) {
            if (char.isDigit()) currentNumber += char
            else {
                currentString += char
                // A digit run is emitted only when a non-digit follows it, so a trailing run is
                // never added. The flag check already includes that non-digit and is
                // case-sensitive. For example, "per1x2" adds ("1", true) and drops "2".
                if (currentNumber.isNotEmpty()) {
                    val drillColumnInfo = DataLabelColumnInfo(
                        currentNumber,
                        currentString.startsWith("per", false)
                    )
                    // Text before the run is kept and accumulates unless it started with "per".
                    if (currentString.startsWith("per", false)) currentString = ""
                    dataLabelColumnIndexArray.add(drillColumnInfo)
                    currentNumber = ""
                }
            }
        }
    }

    fun copy(): DashboardChartData {
        val data = DashboardChartData()
        data.geoData = geoData
        data.geoValue = geoValue
        data.geoFormatter = geoFormatter
        // This is a deep copy of the chart data. The loop below re-applies each source dataset's
        // chart type, dataset info and forecast prior index to the dataset at the same index in
        // the copy.
        val copiedChartData = this.zChartData?.copy(true)
        data.zChartData = copiedChartData
        copiedChartData?.dataSets?.forEachIndexed { index, set ->
            this.zChartData?.getDataSetByIndex(index)?.let { original ->
                set.setZDChartType(
                    original.getDataSetInfo(),
                    original.getForecastPriorIndex(),
                    original.getZdChartType()
                )
            }
        }
        data.chartType = chartType
        // The list is new but its DrillInfo elements are shared.
        data.drillInfoArray = ArrayList(drillInfoArray)
        data.drillLabel = drillLabel
        data.drillColor = drillColor
        data.drillLevel = drillLevel
        data.yAxisLabel = yAxisLabel
        data.xAxisLabel = xAxisLabel
        data.xAxis = xAxis
        data.colorPalette = colorPalette
        data.chartBgColor = chartBgColor
        data.colorList = colorList
        data.chartMessage = chartMessage
        data.isNonAxisMultiYChart = isNonAxisMultiYChart
        // The map is new, but its Series values are the same objects as in the source, so changes
        // to a series show up in both.
        val map = HashMap<Int, Series>()
        seriesMap.forEach { key, value -> map[key] = value }
        data.seriesMap = map
        // The copy's yAxisData is rebuilt from the map by series.index. A series whose index has
        // no map entry is dropped.
        for (series in yAxisData) {
            data.seriesMap[series.index]?.let { data.yAxisData.add(it) }
        }
        val list = ArrayList<AxisData>()
        for (axisData in axisDataList) {
            val axisCopy = axisData.copy()
            // Cleared so that each copied axis holds only the series re-linked from yAxisData
            // below.
            axisCopy.series.clear()
            list.add(axisCopy)
        }
        // Re-link the copied series to the copied axes
        for (series in data.yAxisData) {
            // A series with a null axisIndex, or one at or past the axis count, is left off every
            // axis. When several series share an axis, the last one linked sets its dataType.
            series.axisIndex?.toInt()?.let { axisIndex ->
                if (axisIndex < list.size) {
                    list[axisIndex].series.add(series)
                    list[axisIndex].dataType = series.dataType
                }
            }
        }
        data.axisDataList = list
        data.drillPath = drillPath
        data.isNextDrillAllowed = isNextDrillAllowed
        data.isDrillClrPathZero = isDrillClrPathZero
        data.shouldShowDataLabel = shouldShowDataLabel
        // The key is reset to empty rather than copied.
        data.daoKey = ""
        data.axisDrillInfo = axisDrillInfo
        data.clrDrillInfo = clrDrillInfo
        // The array reference is shared, so writes to its elements affect both instances.
        data.rotation_angle = rotation_angle
        data.isChartDrillable = isChartDrillable
        data.isClrDrillable = isClrDrillable
        data.isXYDrillable = isXYDrillable
        data.isAxisDrillable = isAxisDrillable
        data.isXYDynDrillable = isXYDynDrillable
        data.isClrDynDrillable = isClrDynDrillable
        data.dynamicDrillInfo = dynamicDrillInfo
        data.drillJson = drillJson
        data.isMultiY = isMultiY
        data.colorValueFormatter = colorValueFormatter
        data.tooltipformaters = tooltipformaters
        data.hasForecast = hasForecast
        data.hasTrendLine = hasTrendLine
        data.colorValue = colorValue
        data.allowedChartTypes = allowedChartTypes
        data.groupBy = groupBy
        data.colorAxis = colorAxis?.copy()
        data.forecastMap = forecastMap
        data.showStackSum = showStackSum
        data.stackSumFormatter = stackSumFormatter
        data.showAxisScaleChangeOption = showAxisScaleChangeOption
        data.butterFlySelectedDatasetIndex = butterFlySelectedDatasetIndex
        data.conversionBarInfo = conversionBarInfo
        data.dataLabelsColors = dataLabelsColors
        data.anomalyInfo = anomalyInfo
        data.ringProperties = ringProperties
        // Assigns the source's chart data reference, replacing the deep copy made above.
        data.zChartData = this.zChartData
        data.zdChartThemeAndProperties = zdChartThemeAndProperties
        data.funnelChartWeightType = funnelChartWeightType
        return data
    }

    fun getDatasetColorInfo(index : Int, colorIndex : Int?, parentIndex: Int, thresholdIndex: Int): ZDDatasetColorInfo {
        var info: ZDDatasetColorInfo = ZDDataColor.getDatasetColorInfo(parentIndex)
        var floatingSeriesIndex = colorIndex ?: index
        if (AppPreferencesHelper.useWebPalette) {
            this.colorList?.let { palettes ->
                val length = if (palettes.size > 1) palettes.size else 2
                palettes.getOrNull(floatingSeriesIndex % length)?.let { colorString ->
                    Color.parseColor(colorString).let {
                        info = ZDDatasetColorInfo(it, it, it)
                    }
                }
            }
        }
        // Precedence: a series that is not the parent uses its own seriesColor, but only with the
        // web palette. Otherwise a per-cell threshold colour wins, then the parent's customColor,
        // then the palette or default info.
        this.seriesMap[index]?.let { series ->
            this.seriesMap[parentIndex]?.let { floatingSeries ->
                if (series !== floatingSeries) {
                    if (AppPreferencesHelper.useWebPalette) {
                        series.seriesColor?.let {
                            Color.parseColor(it).let {
                                return info.copy(dark = it, light = it, chartDefault = it)
                            }
                        }
                    }
                } else {
                    if (series.isThresholdPerCell() && thresholdIndex > -1) {
                        if (!AppPreferencesHelper.useWebPalette) {
                            // Without the web palette, the themed threshold colour is used and
                            // seriesColor is ignored. With it, a null seriesColor falls through to
                            // customColor.
                            return ZDDatasetColorInfo(getThresholdColor(thresholdIndex).toArgb())
                        }
                        series.seriesColor?.let {
                            Color.parseColor(it).let {
                                return info.copy(dark = it, light = it, chartDefault = it)
                            }
                        }
                    }
                    floatingSeries.customColor?.let {
                        Color.parseColor(it).let {
                            return info.copy(dark = it, light = it, chartDefault = it)
                        }
                    }
                }
            }
        }
        return info
    }

    var currentSelected = ""

    fun getFormattersForColumns(indices: ArrayList<Int>) : ArrayList<ValuesFormatter>? {
        val formatters = arrayListOf<ValuesFormatter>()
        indices.iterator().forEach { column ->
            this.tooltipformaters?.getOrNull(column)?.let { formatters.add(ChartDataUtils.getValueFormatter(it)) }
        }
        // Returns null unless every index resolved to a formatter. A partial list is never
        // returned, and empty indices give an empty list.
        if (formatters.size == indices.size) return formatters
        return null
    }

    val hasSizeData: Boolean
        get() = yAxisData.any { it.zindex != null }

    val hasThresholdPerCell: Boolean
        get() = yAxisData.any { it.isThresholdPerCell() }
}
