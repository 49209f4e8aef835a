package com.zoho.dashboards.reportView.viewHandlers

/**
 * Calls a report view handler (chart, table) makes back to the report activity that hosts it.
 */
interface ReportViewHandlerToReportActivity {
    fun changeChartTapped()
    fun validateActionBar()
    fun hideFilterView()
}
