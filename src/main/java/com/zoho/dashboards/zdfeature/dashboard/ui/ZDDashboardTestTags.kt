/*
 * Holds constant tag strings that dashboard composables attach with Modifier.testTag, so UI tests
 * can find each screen region by a fixed name. For example, LOADING is applied by
 * ZDDashboardLoadingCard.
 */
package com.zoho.dashboards.zdfeature.dashboard.ui

/**
 * Test tags used by the dashboard UI.
 */
object ZDDashboardTestTags {

    const val TOP_BAR: String = "zd_dashboard_top_bar"

    /**
     * Tests look this tag up by its string value, so renaming the value breaks them.
     */
    const val LOADING: String = "zd_dashboard_loading"

    const val ERROR: String = "zd_dashboard_error"

    const val ERROR_DIAGNOSTIC: String = "zd_dashboard_error_diagnostic"

    const val GRID: String = "zd_dashboard_grid"

    const val CARD_LIST: String = "zd_dashboard_card_list"

    const val CONTENT_AREA: String = "zd_dashboard_content_area"

    const val CARD_REPORT_LOADING: String = "zd_dashboard_card_report_loading"

    const val CARD_REPORT_ERROR: String = "zd_dashboard_card_report_error"
}
