package com.zoho.dashboards.dataModals

import com.zoho.charts.model.data.ChartData
import com.zoho.dashboards.Handlers.BubblePie.BubbliePieTapHandler
import com.zoho.dashboards.reportView.presenter.DrillEventsHandler
import com.zoho.dashboards.reportView.presenter.TooltipDataModel
import unnamed.ChartConfig
import unnamed.ReportUtils

class DashboardChartData {
    private var chartType: DashboardsChartType = DashboardsChartType.None;

    var plotIndex: Int? = -1;
    var xAxisLabel = "";
    var yAxisData = arrayListOf<Series>();
    private val seriesMap = hashMapOf<Int, Series>();
    var xAxis: XAxisData? = null;

    var isClrDrillable = false
    var isXYDrillable = false
    var isAxisDrillable = false
    var isClrDynDrillable = false
    var isXYDynDrillable = false
    var isChartDrillable = false
    var isNextDrillAllowed = false

    var zChartData: ChartData? = null

    var ringProperties: ZDRingChartTotalProperties? = null;
    var zdChartThemeAndProperties: ChartConfig? = null

    var isMultiY = false
    var selectType = ChartSelectionType.None
    var hasTrendLine = false
    var hasForecast = false
    var showStackSum = false
    var stackSumFormatter: ValuesFormatter? = null;

    var isChartAffected = false
    var isNonAxisMultiYChart = false
    var isHighlighted = false
    var shouldShowDataLabel = false
    var showAxisScaleChangeOption = true
    var viewData: MutableMap<String, Any?> = linkedMapOf()

    var rotation_angle = intArrayOf(0)

    var tooltipformaters: ArrayList<Map<String, Any?>>? = null

    var toolTipData: TooltipDataModel? = null

    fun addSeries(series: Series, dataSetIndex: Int) {
        UtilityList.ainsLong(0, dataSetIndex.toLong(), series)
        yAxisData.add(series)
        // A repeated zSeriesIndex replaces the earlier map entry while yAxisData keeps both.
        seriesMap.put(series.zSeriesIndex, series)
    }

    /**
     * The found series is changed in place to take the caller's dataSetIndex; an unknown
     * seriesIndex gives null.
     */
    fun getSeries(dataSetInfo: ZDDataSetInfo): Series? {
        val series = seriesMap[dataSetInfo.seriesIndex]
        series?.let {
            it.dataSetIndex = dataSetInfo.dataSetIndex
        }
        return series
    }

    fun getShouldShowVudOption(): Boolean {
        // Without an x selection the option is always shown.
        return if (DrillEventsHandler.xSelection) {
            ((isChartDrillable && (isAxisDrillable || BubbliePieTapHandler.isBubblepieTapped())))
        } else {
            true
        }
    }

    fun isSingleSeries(): Boolean {
        return if (chartType.isNonAxisChart()) {
            false
        } else {
            // Threshold-per-cell series are not counted, and a trend line or forecast also rules
            // out a single series.
            val series = yAxisData.filterNot { (it.isThresholdPerCell) }
            return ((series.size == 1 && !hasTrendLine && !hasForecast));
        }
    }

    /**
     * Combines several axes into one: labels and show-threshold flags are reduced,
     * series, thresholds and categories are concatenated, and the reversed flags are and-ed.
     */
    fun mergeAxisData(datas: ArrayList<AxisData>, dataType: DataType): AxisData {
        // reduce throws on an empty list, so datas must hold at least one axis.
        val axisLabel = datas.flatMap { listOf(it.axisLabel) }.reduce { acc, label -> ReportUtils.mergeLabels(acc, label) }
        val series = ArrayList(datas.flatMap { it.series })
        val thresholds = ArrayList(datas.flatMap { it.thresholds })
        val showThreshold = datas.flatMap { listOf(it.showThreshold) }.reduce { acc, show -> acc && show }
        var categoriesData: ArrayList<Any>? = null
        var reversed: Boolean? = null
        // Axes without categories or a reversed flag are skipped, so each result stays null only
        // when no axis sets it.
        for (data in datas) {
            val dataCategories = data.categoriesData
            if (dataCategories != null) {
                if (categoriesData == null) {
                    categoriesData = arrayListOf()
                }
                categoriesData.addAll(dataCategories)
            }
            val dataReversed = data.reversed
            if (dataReversed != null) {
                val current = reversed
                // The first non-null flag seeds the result; later ones are and-ed, so one false
                // among them gives false.
                reversed = if (current != null) current && dataReversed else dataReversed
            }
        }
        return AxisData(axisLabel, series, thresholds, showThreshold, dataType, categoriesData, reversed)
    }
}
