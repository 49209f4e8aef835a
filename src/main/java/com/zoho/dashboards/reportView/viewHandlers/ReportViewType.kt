/*
 * The kinds of report view a handler returns from getViewType.
 */
package com.zoho.dashboards.reportView.viewHandlers

enum class ReportViewType {
    MAP, CHART, TABLE, TEXTCARD
}
