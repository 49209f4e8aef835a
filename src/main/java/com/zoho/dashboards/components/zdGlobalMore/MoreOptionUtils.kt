package com.zoho.dashboards.components.zdGlobalMore

/**
 * Report type names. WIDGET alone is upper case, so keep each spelling exactly as it is.
 */
private const val REPORT_TYPE_TABLE: String = "Table"
private const val REPORT_TYPE_REPORT: String = "Report"
private const val REPORT_TYPE_PIVOT: String = "Pivot"
private const val REPORT_TYPE_SUMMARY_VIEW: String = "SummaryView"
private const val REPORT_TYPE_QUERY_TABLE: String = "QueryTable"
private const val REPORT_TYPE_WIDGET: String = "WIDGET"
