/*
 * Holds the test tag strings for the default row and the selection overlay.
 */
package com.zoho.dashboards.zdfeature.reports.tooltip

object ZDTooltipViewTestTags {
    const val DEFAULT_ROW = "zd_tooltip_view_default_row"
    const val SELECTION_OVERLAY = "zd_tooltip_view_selection_overlay"
}
