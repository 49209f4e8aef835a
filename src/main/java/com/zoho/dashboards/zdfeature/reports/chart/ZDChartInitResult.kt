/*
 * Outcome of setting up a chart: configured, loading, unsupported, or no data with an optional
 * message.
 */
package com.zoho.dashboards.zdfeature.reports.chart

sealed class ZDChartInitResult {
    data object Configured : ZDChartInitResult()
    data object Loading : ZDChartInitResult()
    data object Unsupported : ZDChartInitResult()
    data class NoData(val message: String?) : ZDChartInitResult()
}
