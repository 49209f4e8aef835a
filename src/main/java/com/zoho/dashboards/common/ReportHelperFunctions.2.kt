package com.zoho.dashboards.common

import android.content.res.Resources
import com.zoho.charts.model.data.ChartData
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.model.data.NoteEntry
import com.zoho.charts.model.data.Notes
import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.dataModals.ConversionBarInfo
import com.zoho.dashboards.dataModals.DashboardChartData
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.Series
import com.zoho.dashboards.dataModals.ValuesFormatter
import com.zoho.dashboards.dataModals.ZDDataSetInfo
import com.zoho.dashboards.reportView.chartComponents.ZDConversionRateNoteParser
import com.zoho.dashboards.ui.theme.ZDDataColor
import unnamed.AppLogger
import unnamed.FeatureItem
import unnamed.ReportUtils

object ReportHelperFunctions {

    private fun prepareDatasetInfoList(chartData: DashboardChartData, chartType: DashboardsChartType): List<ZDDataSetInfo> {
        val valueMap = chartData.yAxisData
        var thresholdIndex = 0
        val datasetInfoList = mutableListOf<ZDDataSetInfo>()
        val actualValueMap = mutableListOf<Series>()
        val thresholdValueMap = mutableListOf<Series>()
        val isCustomColorAvailable = chartData.colorList != null
        valueMap.forEach {
            if (it.isThresholdPerCell) {
                thresholdValueMap.add(it)
            } else {
                actualValueMap.add(it)
            }
        }
        var index = 0

        // Actual series get the first run of sequential indexes. Derived datasets such as
        // forecast, confidence, trend line and threshold take the indexes after them, in that pass
        // order.
        actualValueMap.forEach {
            val datasetColorInfo = chartData.getDatasetColorInfo(it.index, it.colorIndex)
            val dataSetInfo = ZDDataSetInfo(
                index = index++,
                seriesIndex = it.index,
                type = ZDDataSetInfo.Type.Actual,
                priorForecastTime = it.priorforecasttime,
                datasetColorInfo = datasetColorInfo,
                colors = ZDDataColor.getColorsWith(chartData.colorList,it.customColors,it.isNullSeries),
                isCustomColorAvailable = isCustomColorAvailable
            )
            datasetInfoList.add(dataSetInfo)

            // This clears the forecast fields on the shared Series, so the forecast passes below
            // skip them. It has to run before those passes.
            if (!chartType.isForecastSupported() || !AppDelegate.zdFeatureImpl.isSupported(null, feature = FeatureItem.Forecast)) {
                it.forecast = null
                it.forecastConfidence = null
            }

            // Clearing these fields here stops the trend-line pass below from adding datasets for
            // unsupported charts or features.
            if (!chartType.isTrendLineSupported() || !AppDelegate.zdFeatureImpl.isSupported(null, feature = FeatureItem.Trendline)) {
                it.trendLine = null
                it.trendLineTooltip = null
                it.lowerConfidenceTooltip = null
                it.upperConfidenceTooltip = null
            }
        }

        actualValueMap.forEach {
            if (it.forecast != null){
                // The forecast value holds the series index of the forecast dataset. toInt()
                // truncates it, so 3.0 becomes 3.
                val index2 = it.forecast!!.toInt()
                val datasetColorInfo = chartData.getDatasetColorInfo(index2, it.colorIndex, it.index)
                val dataSetInfo = ZDDataSetInfo(index++,index2, ZDDataSetInfo.Type.Forecast, parentSeriesIndex = it.index, datasetColorInfo = datasetColorInfo)
                datasetInfoList.add(dataSetInfo)
            }
        }

        actualValueMap.forEach {

            if (it.forecastConfidence != null){
                val index2 = it.forecastConfidence!!.toInt()
                val datasetColorInfo = chartData.getDatasetColorInfo(index2, it.colorIndex, it.index)
                val dataSetInfo = ZDDataSetInfo(index++,index2, ZDDataSetInfo.Type.ForecastConfidence, parentSeriesIndex = it.index, datasetColorInfo = datasetColorInfo)
                datasetInfoList.add(dataSetInfo)
            }

            if (chartType.isTrendLineSupported()) {
                if (it.trendLineTooltip != null) {
                    val index2 = it.trendLineTooltip!!.toInt()
                    val datasetColorInfo = chartData.getDatasetColorInfo(index2, it.colorIndex, it.index)
                    val dataSetInfo = ZDDataSetInfo(index++,index2, ZDDataSetInfo.Type.TrendLine, parentSeriesIndex = it.index, datasetColorInfo = datasetColorInfo)
                    datasetInfoList.add(dataSetInfo)
                }

                if (it.lowerConfidenceTooltip != null) {
                    val index2 = it.lowerConfidenceTooltip!!.toInt()
                    // The lower confidence band takes its color from the series index
                    val datasetColorInfo = chartData.getDatasetColorInfo(index2, it.index, it.index)
                    val dataSetInfo =
                        ZDDataSetInfo(index++,index2, ZDDataSetInfo.Type.TrendLineLowerConfidence, parentSeriesIndex = it.index, datasetColorInfo = datasetColorInfo)
                    datasetInfoList.add(dataSetInfo)
                }

                if (it.upperConfidenceTooltip != null) {
                    val index2 = it.upperConfidenceTooltip!!.toInt()
                    val datasetColorInfo = chartData.getDatasetColorInfo(index2, it.colorIndex, it.index)
                    val dataSetInfo =
                        ZDDataSetInfo(index++,index2, ZDDataSetInfo.Type.TrendLineUpperConfidence, parentSeriesIndex = it.index, datasetColorInfo = datasetColorInfo)
                    datasetInfoList.add(dataSetInfo)
                }
            }
        }


        // When the chart type does not support threshold-per-cell, those series get no dataset
        // info at all. In that case thresholdIndex stays 0.
        if (chartType.isThresholdPerCellSupported()) {
            thresholdValueMap.forEach {
                val datasetColorInfo = chartData.getDatasetColorInfo(
                    it.index,
                    it.colorIndex,
                    it.index,
                    thresholdIndex
                )

                val dataSetInfo = ZDDataSetInfo(
                    index = index++,
                    seriesIndex = it.index,
                    type = ZDDataSetInfo.Type.ThresholdPerCell,
                    thresholdPerCellInfoIndex = thresholdIndex,
                    datasetColorInfo = datasetColorInfo
                )
                datasetInfoList.add(dataSetInfo)
                // thresholdIndex counts only the threshold series that were added. It is the
                // position used for thresholdPerCellInfoIndex.
                thresholdIndex++
            }
        }

        // sortedBy is stable, so entries with the same seriesIndex keep their creation order.
        // After sorting, the index field no longer matches the list position.
        return datasetInfoList.sortedBy { it.seriesIndex }
    }

    private fun resolveTickImageUrl(tickValue: String?, formatter: ValuesFormatter?): String? {
        // With no formatter, the raw tick value is returned unchanged, including null.
        if (formatter == null) return tickValue;
        return formatter.resolveTickImageUrl(tickValue)
    }

    private fun handleAskZiaProperties(applyAskZiaProperties: (ReportProperties) -> Unit, combinedReportProperties: ReportProperties, askZiaReportProperties: ReportProperties?) {
        // When askZiaReportProperties is non-null, it replaces the combined properties.
        applyAskZiaProperties.invoke(askZiaReportProperties ?: combinedReportProperties)
    }

    private fun setupFunnelChartConversionLabel(chartView: ZChart, isFromDashboard: Boolean, conversionBarInfo: ConversionBarInfo, themeContext: LegacyChartThemeContext) {

        chartView.extraTopOffset = ZDConversionRateNoteParser.getFunnelChartTopOffset(isFromDashboard)

        val notes = NoteEntry().apply {
            notes = ReportUtils.concat(conversionBarInfo.conversionRatePrefix, conversionBarInfo.conversionRate)
            // The 12 dp size is scaled by the system display density. At density 2.0 this gives 24
            // px.
            textSize = (12 * Resources.getSystem().displayMetrics.density).toInt()
            textColor = themeContext.textColor
            // This batch key must match the noteParser key below, or the conversion parser will
            // not be applied to this note.
            batch = "CONVERSION_RATE"
        }

        val conversionRateNote = Notes(notes).apply {
            noteParser["CONVERSION_RATE"] = ZDConversionRateNoteParser(conversionBarInfo, isFromDashboard)
        }
        chartView.notes = conversionRateNote

    }

    private fun addDataSetToList(dataSetList: ArrayList<DataSet>, barDataSet: DataSet) {
        dataSetList.add(barDataSet)
    }

    private fun addEntryWithNote(entryList: ArrayList<Entry>, noteList: ArrayList<NoteEntry>, barEntry: Entry, noteEntry: NoteEntry?) {
        // A note is added only when non-null, so noteList can be shorter than entryList and their
        // positions may not line up.
        noteEntry?.let { noteList.add(noteEntry) }
        entryList.add(barEntry)
    }

    private fun updateBarGroupingIfNeededForCombo(reportData: ReportDataModal, chartData: ChartData, comboTypes: List<DashboardsChartType>) {
        val comboSubTypeIsBarOrStackedBar = comboTypes.firstOrNull { it.isBarFamily() }
        if (comboSubTypeIsBarOrStackedBar != null && (comboSubTypeIsBarOrStackedBar.isBarFamily())) {
            try {
                val barDataSets = chartData.dataSets
                    .filter { it.getZdChartType()?.isBarFamily() == true }
                    .withIndex()

                val actualBarDataSets = barDataSets
                    .filter { it.value.getInfoType() == ZDDataSetInfo.Type.Actual }

                val forecastActualList = barDataSets
                    .filter { it.value.isForecast() }

                val barGroup1 = mutableListOf<IntArray>()
                actualBarDataSets.forEach { dataSet ->
                    val theDataSetInfo = dataSet.value.getDataSetInfo() ?: return@forEach

                    // This collects the datasets whose parentSeriesIndex equals this dataset's
                    // seriesIndex. Datasets without info never match.
                    val allDataSets = actualBarDataSets
                        .plus(forecastActualList).filter {
                            val info = it.value.getDataSetInfo()
                            info?.let { i ->
                                i.parentSeriesIndex == theDataSetInfo.seriesIndex
                            } ?: false
                        }
                    barGroup1.add(allDataSets.map { it.index }.toIntArray())
                }
                // Bar grouping changes only when the report has forecast data. Otherwise chartData
                // keeps its existing grouping.
                if (reportData.chartData.hasForecast) {
                    // For stacked bars, all actual and forecast bars form one bar group. The
                    // actual bars and the forecast bars are then split into two stacks.
                    if (comboSubTypeIsBarOrStackedBar.isStacked()) {
                        val forecastActual = actualBarDataSets.plus(forecastActualList)
                        chartData.barGroup = arrayOf(forecastActual.map { it.index }.toIntArray())
                        chartData.stackGrouping = arrayOf(actualBarDataSets.map { it.index }.toIntArray(), forecastActualList.map { it.index }.toIntArray())
                    } else {
                        chartData.barGroup = barGroup1.toTypedArray()
                    }
                }
            } catch (e: Exception) {
                AppLogger.tag("Forecast Data Prepare Error")
                AppLogger.error("{${e.stackTrace}")
            }
        }
    }
}
