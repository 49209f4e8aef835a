/*
 * Holds fixed string tags that UI tests use to find report screen parts such as the top bar, split
 * row, chart, drill info, user filter and tooltip.
 */
package com.zoho.dashboards.zdfeature.reports.ui

object ZDReportTestTags {
    const val TOP_BAR = "zd_report_top_bar"
    const val TOP_BAR_FILTER_ACTION = "zd_report_top_bar_filter_action"
    const val TOP_BAR_MORE_ACTION = "zd_report_top_bar_more_action"
    const val BOTTOM_ACTION_BAR = "zd_report_bottom_action_bar"
    const val SPLIT_ROW = "zd_report_split_row"
    const val CHART = "zd_report_chart"
    const val DRILL_INFO = "zd_report_drill_info"
    const val USER_FILTER = "zd_report_user_filter"
    const val USER_FILTER_BACKDROP = "zd_report_user_filter_backdrop"
    const val TOOLTIP = "zd_report_tooltip"
}
