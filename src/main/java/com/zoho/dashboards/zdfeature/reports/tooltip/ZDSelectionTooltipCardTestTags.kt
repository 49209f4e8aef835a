/*
 * Constant string tags that identify the selection tooltip card and its inner regions; every tag
 * starts with the root tag's text, so tests can locate each part by name.
 */
package com.zoho.dashboards.zdfeature.reports.tooltip

object ZDSelectionTooltipCardTestTags {
    const val ROOT = "zd_selection_tooltip_card"
    const val ENTRY_ROW = "zd_selection_tooltip_card_entry_row"
    const val TOTALS = "zd_selection_tooltip_card_totals"
    const val OPTIONS = "zd_selection_tooltip_card_options"
    const val EXPLAIN_DATA = "zd_selection_tooltip_card_explain_data"
    const val MORE_OPTIONS = "zd_selection_tooltip_card_more_options"
    const val DRILL_DOWN = "zd_selection_tooltip_card_drill_down"
    const val VALUES = "zd_selection_tooltip_card_values"
}
