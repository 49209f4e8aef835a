package com.zoho.dashboards.utils

import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.common.ChartDataUtils
import com.zoho.dashboards.dataModals.ChartSelectionType
import com.zoho.dashboards.dataModals.DashboardChartData
import com.zoho.dashboards.dataModals.EntryInfo
import com.zoho.dashboards.dataModals.ReportAsFilter
import com.zoho.dashboards.dataModals.ReportProperties

/**
 * Interactive mode of a dashboard: a selection on one report acts as a filter on the others.
 * [reportAFilter] describes the tapped entry's columns; [setReportFilterProperty] marks another
 * report with the filters that touch its columns, and [getHighlightEntry] selects its matching
 * entries.
 */
class InterActiveModeUtils {

    /**
     * The columns behind [entry] as {"columns": [column map, ...]}: each column map is the chart
     * metadata's column (columnname, operation, COLUMN_ID and its format keys) plus "colDetail" (the
     * axis it sits on: "x", "c" for the colour axis or "y"), "value" (the entry's value in that
     * column as shown) and "crvalue" (the raw value). Null when the entry carries no row or the
     * report has no chart metadata.
     */
    fun reportAFilter(entry: Entry, report: ReportProperties): Map<String, Any>? {
        val chartData = report.reportData?.chartData ?: return null
        val info = entry.data as? EntryInfo ?: return null
        val metadata = metadataOf(chartData) ?: return null
        val metaColumns = metadata["columns"] as? List<*> ?: return null
        val axes = metadata["axes"] as? Map<*, *> ?: return null

        val columns = ArrayList<Map<String, Any?>>()
        fun addColumn(colDetail: String, columnIndex: Int?) {
            val index = columnIndex ?: return
            val column = metaColumns.getOrNull(index) as? Map<*, *> ?: return
            val raw = info.data.getOrNull(index) ?: return
            val map = LinkedHashMap<String, Any?>()
            column.forEach { (key, value) -> if (key is String) map[key] = value }
            map["colDetail"] = colDetail
            map["crvalue"] = raw.toString()
            map["value"] = if (colDetail == "x") info.XLabel else ChartDataUtils.getValueFormatter(map).getAxisFormattedString(raw)
            columns.add(map)
        }

        addColumn("x", axisIndices(axes["x"]).firstOrNull())
        addColumn("c", axisIndices(axes["clr"]).firstOrNull())
        // The y column is the one of the entry's own series
        val series = chartData.yAxisData.firstOrNull { it.dataSetIndex == info.dataSetIndex }
        addColumn("y", series?.yindex ?: (axes["y"] as? List<*>)?.getOrNull(info.dataSetIndex)?.let { axisIndices(it).firstOrNull() })

        if (columns.isEmpty()) return null
        return hashMapOf("columns" to columns)
    }

    /**
     * Marks [report] with the [reportAsFilters] that act on one of its columns: the filtered values
     * become the values to highlight on its x axis, or on its series (colour or y axis). A report
     * that none of the filters touches is left unaffected.
     */
    fun setReportFilterProperty(reportAsFilters: ArrayList<ReportAsFilter>, report: ReportProperties) {
        val chartData = report.reportData?.chartData ?: return
        chartData.highlightXValue = arrayListOf()
        chartData.highlightSValue = arrayListOf()
        chartData.highLightedEntry = null
        chartData.isChartAffected = false
        chartData.selectType = ChartSelectionType.None

        val metadata = metadataOf(chartData) ?: return
        val metaColumns = metadata["columns"] as? List<*> ?: return
        val axes = metadata["axes"] as? Map<*, *> ?: return
        val xColumns = axisIndices(axes["x"])
        val seriesColumns = seriesColumnsOf(axes)

        for (filter in reportAsFilters) {
            val index = metaColumns.indexOfFirst { column ->
                val map = column as? Map<*, *> ?: return@indexOfFirst false
                val sameColumn = if (filter.colID.isNotEmpty()) map["COLUMN_ID"] == filter.colID else map["columnname"] == filter.columnname
                val operation = map["operation"] as? String
                sameColumn && (operation.isNullOrEmpty() || filter.operation.isEmpty() || operation == filter.operation)
            }
            if (index < 0) continue
            when {
                xColumns.contains(index) -> chartData.highlightXValue.addAll(filter.values)
                seriesColumns.contains(index) -> chartData.highlightSValue.addAll(filter.values)
                else -> continue
            }
            chartData.isChartAffected = true
            chartData.selectType = filter.selectedType
        }
    }

    /**
     * Selects on [chart] the entries of [report] that match its highlighted x and series values
     * (both, where both are set). Nothing is selected when the report is unaffected or nothing is
     * selected on the dashboard ([lastSelected] is null).
     */
    fun getHighlightEntry(chart: ZChart, report: ReportProperties, lastSelected: Entry?) {
        val chartData = report.reportData?.chartData
        if (chartData == null || lastSelected == null || !chartData.isChartAffected) {
            chartData?.highLightedEntry = null
            chart.updateLastSelectedDataSet(null)
            chart.updateLastSelectedEntry(null)
            return
        }
        val xValues = chartData.highlightXValue
        val seriesValues = chartData.highlightSValue
        val seriesColumns = (metadataOf(chartData)?.get("axes") as? Map<*, *>)?.let { seriesColumnsOf(it) }.orEmpty()
        val matches = ArrayList<Entry>()
        val data = chart.data
        if (data != null && (xValues.isNotEmpty() || seriesValues.isNotEmpty())) {
            for (set in data.dataSets) {
                if (!set.isVisible) continue
                for (index in 0 until set.entryCount) {
                    val entry = set.getEntryForIndex(index) ?: continue
                    val info = entry.data as? EntryInfo
                    val xMatch = xValues.isEmpty() || xValues.contains(info?.xValue?.toString() ?: entry.xString ?: entry.x.toString()) ||
                            (info != null && xValues.contains(info.XLabel))
                    val seriesMatch = seriesValues.isEmpty() || seriesValues.contains(set.label) ||
                            (info != null && seriesColumns.any { seriesValues.contains(info.data.getOrNull(it)?.toString()) })
                    if (xMatch && seriesMatch) matches.add(entry)
                }
            }
        }
        // A whole series is selected when only series values are highlighted
        val selectedSet = if (xValues.isEmpty() && matches.isNotEmpty()) data?.getDataSetForEntry(matches.first()) else null
        chart.updateLastSelectedDataSet(selectedSet)
        chart.updateLastSelectedEntry(if (matches.isEmpty()) null else matches)
        chartData.highLightedEntry = matches.firstOrNull()
    }

    private fun metadataOf(chartData: DashboardChartData): Map<*, *>? =
        (chartData.viewData["chartJSON"] as? Map<*, *>)?.get("metadata") as? Map<*, *>

    /** Column indices of the colour axis and the y axes, whose values name a series. */
    private fun seriesColumnsOf(axes: Map<*, *>): List<Int> =
        axisIndices(axes["clr"]) + (axes["y"] as? List<*>).orEmpty().flatMap { axisIndices(it) }

    /** Column indices of one axis entry of the metadata: a number, or a list of them. */
    private fun axisIndices(axis: Any?): List<Int> = when (axis) {
        is List<*> -> axis.flatMap { axisIndices(it) }
        is Number -> listOf(axis.toInt())
        is String -> listOfNotNull(axis.toIntOrNull())
        else -> emptyList()
    }
}
