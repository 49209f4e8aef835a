/*
 * Holds one chart series' data rows and settings as mutable fields: formatters, tooltip order,
 * forecast, trend-line, confidence and color values. The derived properties read these fields on
 * each access, so the label, data type, row count and axis index follow later changes. copy()
 * builds a new Series with the same index and new ArrayList copies of its list fields. Formatters,
 * maps, read-only lists and the row lists inside data stay shared with the original.
 */
package com.zoho.dashboards.dataModals

import com.zoho.charts.model.data.Entry
import unnamed.ListUtils

class Series(val index: Int) {
    var seriesidx: Double? = null
    var name: String = ""
    var isSegmented: Boolean = false
    var chartType: DashboardsChartType = DashboardsChartType.None
    var filterValue: Any? = null
    var dataSetIndex: Int = 0
    var dataFormatter: ValuesFormatter? = null
    var tooltipOperation = arrayListOf<String>()
    /**
     * Each element is one row of values; count reports the number of these rows, not the number of
     * chartEntries.
     */
    var data = arrayListOf<ArrayList<Any>>()
    private var max: Double? = null
    private var min: Double? = null
    private var average: Double? = null
    private var sum: Double? = null
    var tooltipOrder = arrayListOf<Int>()
    var zindex: Int? = null
    var yaxiscolumnorder: ArrayList<Int> = arrayListOf()
    var yindex: Int? = null
    var chartEntries: ArrayList<Entry> = arrayListOf()
    var plotIndex = 3
    var forecast: Int? = null
    var forecastConfidence: Int? = null
    var isForecastSeries:Boolean=false
    var forecastTime: ZDForecastTime? = null
    var priorforecasttime: Long? = null
    var tholdLabel: String? = null
    var dashStyle: String = ""
    var trendLine: Int? = null
    var trendLineTooltip: Int? = null
    var lowerConfidence: Int? = null
    var upperConfidence:Int? = null
    var lowerConfidenceTooltip: Int? = null
    var upperConfidenceTooltip: Int? = null
    var trendLineInfo: ZDTrendLineInfo?=null
    var seriesFactor: Map<String, Any>? = null
    /**
     * True when tholdLabel is neither null nor empty. The JVM getter is renamed because its
     * default name would clash with the isThresholdPerCell() function below.
     */
    @get:JvmName("isThresholdPerCellValue")
    val isThresholdPerCell: Boolean
        get() = tholdLabel.isNullOrEmpty().not()
    /** The same test for the callers that ask for it as a call. */
    fun isThresholdPerCell(): Boolean = isThresholdPerCell
    /**
     * The match is case-sensitive and exact, so the default empty dashStyle gives false.
     */
    val isDashed: Boolean
        get() = dashStyle == "dashed"
    var seriesColor: String? = null
    var customColor: String? = null
    var customColors = listOf<Int?>()
    var isDataLabelEnabled: Boolean = false
    var dataLabelFormatter:ArrayList<ValuesFormatter> = arrayListOf()
    var stackLabelFormatter: ValuesFormatter? =null
    var colorIndex: Int? = null
    var isNullSeries: Boolean = false
    var toolTipFormatters: List<Map<String, Any?>> = arrayListOf()
    var yAxisFormatter: List<ValuesFormatter> = listOf()

    val datasetLabel: String
        get() {
            // The else branch runs only when tholdLabel is non-empty, so the empty-string fallback
            // only satisfies the non-null type.
            return if (isThresholdPerCell.not()) name else tholdLabel
                ?: ""
        }

    val dataType: DataType
        get() {
            // Falls back to DataType.None when no formatter is set.
            return dataFormatter?.dataType ?: DataType.None
        }

    val count: Int
        get() {
            return data.size
        }

    val axisIndex: Int?
        get() {
            // Read from yaxiscolumnorder through ListUtils.elementOrNull; the result is cast to
            // Int?, so a null passes through as null.
            return ListUtils.elementOrNull(yaxiscolumnorder) as Int?
        }

    fun copy() = Series(index).also { series ->
        series.seriesidx = seriesidx
        series.name = name
        series.isSegmented = isSegmented
        series.chartType = chartType
        series.filterValue = filterValue
        series.dataSetIndex = dataSetIndex
        series.dataFormatter = dataFormatter
        series.tooltipOperation = ArrayList(tooltipOperation)
        // Only the outer list is new: the row lists inside are shared, so editing a row through
        // the copy also changes the original.
        series.data = ArrayList(data)
        series.max = max
        series.min = min
        series.average = average
        series.sum = sum
        series.tooltipOrder = ArrayList(tooltipOrder)
        series.zindex = zindex
        series.yaxiscolumnorder = ArrayList(yaxiscolumnorder)
        series.yindex = yindex
        series.chartEntries = ArrayList(chartEntries)
        series.plotIndex = plotIndex
        series.forecast = forecast
        series.forecastConfidence = forecastConfidence
        series.isForecastSeries = isForecastSeries
        series.forecastTime = forecastTime
        series.priorforecasttime = priorforecasttime
        series.tholdLabel = tholdLabel
        series.dashStyle = dashStyle
        series.trendLine = trendLine
        series.trendLineTooltip = trendLineTooltip
        series.lowerConfidence = lowerConfidence
        series.upperConfidence = upperConfidence
        series.lowerConfidenceTooltip = lowerConfidenceTooltip
        series.upperConfidenceTooltip = upperConfidenceTooltip
        series.trendLineInfo = trendLineInfo
        series.seriesFactor = seriesFactor
        series.seriesColor = seriesColor
        series.customColor = customColor
        // customColors, toolTipFormatters and yAxisFormatter are assigned by reference, not
        // copied, so both series share them.
        series.customColors = customColors
        series.isDataLabelEnabled=isDataLabelEnabled
        series.dataLabelFormatter= ArrayList(dataLabelFormatter)
        series.stackLabelFormatter=stackLabelFormatter
        series.colorIndex=colorIndex
        series.isNullSeries=isNullSeries
        series.toolTipFormatters = toolTipFormatters
        series.yAxisFormatter = yAxisFormatter

    }

    /**
     * True for any non-null customColor, including an empty string.
     */
    val useCustomColor
        get() = customColor!=null

    /**
     * Forecast and training windows, each given as a start and an end Long.
     */
    data class ZDForecastTime(
        val forecastStartTime: Long, val forecastEndTime: Long,
        val trainingStartTime: Long, val trainingEndTime: Long
    )

}
