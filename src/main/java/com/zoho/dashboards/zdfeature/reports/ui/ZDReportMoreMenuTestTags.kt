/*
 * Holds fixed test-tag strings for the More-options menu container and each of its rows, so
 * Compose UI tests can find those nodes by tag.
 */
package com.zoho.dashboards.zdfeature.reports.ui

/** Test tags for the More-options overflow menu. */
object ZDReportMoreMenuTestTags {
    /**
     * A test can only find a node if the tag its composable applies equals the value here.
     */
    const val MENU = "zd_report_more_menu"
    const val ROW_FAVOURITE = "zd_report_more_menu_favorites"
    const val ROW_SHARE = "zd_report_more_menu_share"
    const val ROW_INFO = "zd_report_more_menu_info"
    const val ROW_EXPORT = "zd_report_more_menu_export"
    const val ROW_TIPS = "zd_report_more_menu_tips"

    const val ROW_DATA_AS_ROW = "zd_report_more_menu_data_as_row"
    const val ROW_COMPACT = "zd_report_more_menu_compact"

    const val ROW_SHOW_HIDE_TOTALS = "zd_report_more_menu_show_hide_totals"

    const val ROW_VISUALIZATION = "zd_report_more_menu_visualization"

    const val ROW_DELETE = "zd_report_more_menu_delete"
}
