/*
 * Report type names as plain strings, visible across this module; the widget constant alone is
 * upper case.
 */
package com.zoho.dashboards.components.zdGlobalMore

internal const val REPORT_TYPE_TABLE: String = "Table"
internal const val REPORT_TYPE_REPORT: String = "Report"
internal const val REPORT_TYPE_PIVOT: String = "Pivot"
internal const val REPORT_TYPE_SUMMARY_VIEW: String = "SummaryView"
internal const val REPORT_TYPE_QUERY_TABLE: String = "QueryTable"
internal const val REPORT_TYPE_WIDGET: String = "WIDGET"
