package com.zoho.dashboards.dataModals

import com.zoho.charts.model.data.ChartData
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.plotdata.FunnelPlotOption
import com.zoho.dashboards.reportView.AnomalyInfo
import com.zoho.dashboards.reportView.presenter.TooltipDataModel
import com.zoho.dashboards.reportView.tooltip.ZDTooltipEntry

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import unnamed.ChartConfig
import unnamed.ChartPropertyLabels

class DashboardChartData {

   /**
    * Chart options
    */

    // Setting the view data re-initializes the formatters
    var viewData: MutableMap<String, Any> = LinkedHashMap()
        set(value) {
            // The field is assigned before the formatters are rebuilt. Any exception from the
            // rebuild reaches the caller after the new value is already stored.
            field = value
            initialzeData()
        }

    var chartType: DashboardsChartType = DashboardsChartType.None

    var comboTypes: ArrayList<DashboardsChartType> = ArrayList()
        set(newValue) {
            field = newValue
            // A new list, so later changes to currentComboTypes leave comboTypes and the passed
            // list untouched.
            currentComboTypes = ArrayList()
            currentComboTypes.addAll(newValue)
        }

    var xAxisLabel: String = ""

    var xAxis: XAxisData? = null

    var axisDataList: ArrayList<AxisData> = ArrayList()

    var yAxisData: ArrayList<Series> = ArrayList()

    var seriesMap: HashMap<Int, Series> = HashMap()

    var tooltipformaters: ArrayList<Map<String, Any?>>? = null

    var showStackSum = false

    var allowedChartTypes = ArrayList<DashboardsChartType>()

    var isMultiY = false

    var isNonAxisMultiYChart = false

    var selectType = ChartSelectionType.None

    var highlightXValue = ArrayList<String>()

    var currentSelected: String = ""

    var isHighlighted = false

    var highLightedEntry: Any? = null

    var highlightSValue = ArrayList<String>()

    var chartBgColor: Int? = null

    var colorString: String = ""

    var isChartAffected = false

    var hasForecast = false

    var forecastMap: Map<String, Int> = emptyMap()

    var hasTrendLine = false

    var currentComboTypes: ArrayList<DashboardsChartType> = ArrayList()

    /*
    * Datalabels
    */
    var dataLabelsColors: Map<String, String> = LinkedHashMap()

    /**
     * DrillEnabled
     * drillPath
     * groupBy
     * drillColor
     */
    var groupBy = ArrayList<Int>()

    var drillPath: String? = null

    var drillLabel: String? = null

    var drillLevel: Int? = null

    var isChartDrillable: Boolean = false

    var isXYDrillable: Boolean = false

    var isXYDynDrillable: Boolean = false

    var isAxisDrillable: Boolean = false

    var isClrDrillable: Boolean = false

    var isClrDynDrillable: Boolean = false

    var isNextDrillAllowed: Boolean = false

    var axisDrillInfo: DrillColumnInfo? = null

    var clrDrillInfo: DrillColumnInfo? = null

    var drillColor: Int? = null

    /*dashboard Custom drill json*/
    var drillJson: Map<String, Any?>? = null

    /*Dashboard Dynamic Drill*/
    var dynamicDrillInfo: ArrayList<DynamicDrillInfo>? = null

    /*
    * ValueFormatters
    */

    var colorValueFormatter: ValuesFormatter? = null

    var stackSumFormatter: ValuesFormatter? = null

    var geoFormatter: ValuesFormatter? = null

    /**
     * Tooltips View
     */
    var toolTipData: TooltipDataModel? = null

    var defaultTooltipData: TooltipDataModel? = null

    /**
     * Geo map
     */
    var geoData: GeoDataModal? = null

    var shouldShowDataLabel = false

    var colorList: List<String>? = null

    // Dashboard chart drill
    var drillInfoArray = ArrayList<DrillInfo>()

    var plotIndex: Int? = -1

    var chartMessage: String? = null

    // Used for the colors
    var colorPalette: ChartPropertyLabels? = null

    // For Ring Chart display Total
    var ringProperties: ZDRingChartTotalProperties? = null

    var anomalyInfo: AnomalyInfo? = null

    /**
     * Rebuilds the stack-sum and geo formatters and always resets the color formatter to the dummy
     * one. The catch only rethrows.
     */
    private fun initialzeData() {
        try {
            stackSumFormatter = ViewUtil.mapValues(reportViewJson?.get(LabelConstants.STACK_SUM_FORMATTER)?.getJSONObject(), true)
            geoFormatter = ViewUtil.mapValues(reportViewJson?.get(LabelConstants.GEO_FORMATTER)?.getJSONObject(), true)
            colorValueFormatter = ValuesFormatter.getDummyValueFormatter()
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Leaves exactly one pie series in yAxisData and one axis in axisDataList. The first series is
     * read before the list is cleared, and Series(0) is used when there is none. Other seriesMap
     * keys are kept.
     */
    fun setupFromBubblePie(chartEntries: ArrayList<Entry>, colors: List<Int>, isDataLabelEnabled: Boolean) {
        val series = (yAxisData.firstOrNull()?.copy()) ?: Series(0)
        yAxisData.clear()
        seriesMap.put(0, series)
        yAxisData.add(0, series)

        series.data = ArrayList<Any>()
        series.chartEntries = chartEntries
        series.chartType = DashboardsChartType.Pie
        series.customColors = colors
        series.dataLabelEnabled = isDataLabelEnabled

        // Single ordinal axis wrapping the one pie series, so axis-based code still finds it at
        // index 0.
        val axis = AxisData(series.name, arrayListOf(series), ArrayList<ThresholdData>(), false, DataType.Ordinal,null,false,"-")
        axisDataList.clear()
        axisDataList.add(0,axis)
    }

    var zdChartThemeAndProperties: ChartConfig? = null

    /**
     * A one-element array, so holders of this reference can change the angle in place.
     */
    var rotation_angle = intArrayOf(0)


    /*HeatMapProperties*/
    var colorAxis: HeatMapProps? = null

    /*Funnel chart*/

    var funnelChartWeightType: FunnelPlotOption.FunnelType = FunnelPlotOption.FunnelType.Height

    /*Conversion Bar*/
    var conversionBarInfo: ConversionBarInfo = ConversionBarInfo(-1, -1, -1, null, "", "")

   var zChartData: ChartData?= null


    var butterFlySelectedDatasetIndex = arrayListOf(0, 1)

    /**
     * Keeps the dataset indices shown in the butterfly chart, starting as [0, 1]; reads positions
     * 0 and 1, so the list must hold at least two entries.
     */
    fun updateButterFlyUpdateDatasetIndex(lastSelectedEntry: ZDTooltipEntry, currentSelectedEntry: ZDTooltipEntry, swapList: Boolean) {

        /*
        * when list swapped
        * swap index
        * */
        if (swapList) {

            // Moves the second index to the front: [0, 1] becomes [1, 0]. remove() takes the value
            // here, not the position, so its first occurrence is dropped.
            val swapIndex = butterFlySelectedDatasetIndex[1]
            butterFlySelectedDatasetIndex.remove(swapIndex)
            butterFlySelectedDatasetIndex.add(0, swapIndex)
        }

        /*
        * when entry clicked
        * if the first index is the last selected entry
        * replace it with the current selected entry at the front
        * otherwise
        * remove index that in last selected and add the new index at last
        * */
        else {
            val latestIndex = butterFlySelectedDatasetIndex[0]
            // Front slot replaced in place: [0, 1] with last 0 and current 2 gives [2, 1].
            if (latestIndex == lastSelectedEntry.tooltipIndex) {
                butterFlySelectedDatasetIndex.remove(lastSelectedEntry.tooltipIndex)
                butterFlySelectedDatasetIndex.add(0, currentSelectedEntry.tooltipIndex)

            } else {
                // Otherwise the current index is appended: [0, 1] with last 1 and current 2 gives
                // [0, 2]. If the last index is not in the list, nothing is removed and the list
                // grows by one.
                butterFlySelectedDatasetIndex.remove(lastSelectedEntry.tooltipIndex)
                butterFlySelectedDatasetIndex.add(currentSelectedEntry.tooltipIndex)
            }
        }
    }

    var showAxisScaleChangeOption = true


    /**
     * Each value is the JSON key that maps a parent series position to its forecast or trend-line
     * counterpart.
     */
    enum class ZDTrendLinePosition(val value: String?) {

        // forecast json position
        ForecastSeries("parentSeriesPositionToForecastSeriesPosition"),
        ForecastConfidenceSeries("parentSeriesPositionToForecastConfidenceSeriesPosition"),
        ForecastTimeDetails("parentSeriesPositionToTimeDetails"),

        // Trend line json position
        TrendLineSeries("parentSeriesPositionToTrendLineSeriesPosition"),
        TrendLineSeriesTooltip("parentSeriesPositionToTrendLineToolTipSeriesPosition"),
        UpperConfidenceSeries("parentSeriesPositionToUpperConfSeriesPosition"),
        UpperConfidenceSeriesTooltip("parentSeriesPositionToUpperConfToolTipSeriesPosition"),
        LowerConfidenceSeries("parentSeriesPositionToLowerConfSeriesPosition"),
        LowerConfidenceSeriesTooltip("parentSeriesPositionToLowerConfToolTipSeriesPosition");

        companion object {
           const val TREND_LINE_COLOR_AXIS_KEY = "dimIdxsForTLFactors"
           const val TREND_LINE_FACTORS_INFO = "trendLineFactorsToZLabsResult"
        }

    }
}
