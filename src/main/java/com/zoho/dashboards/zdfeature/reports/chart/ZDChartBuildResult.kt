/*
 * Bundles what building a chart yields: the chart data, optional notes, an optional funnel top
 * offset in pixels and the per-cell threshold data sets.
 */
package com.zoho.dashboards.zdfeature.reports.chart

import com.zoho.charts.model.data.ChartData
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Notes

data class ZDChartBuildResult(
    val chartData: ChartData,
    val notes: Notes?,
    val funnelTopOffsetPx: Float?,
    val thresholdPerCellDataSets: List<DataSet>
)
