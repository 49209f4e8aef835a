/*
 * Holds the drill options menu's test tags and derives a tag for each drill-to column from its
 * label.
 */
package com.zoho.dashboards.zdfeature.reports.ui.drill

object ZDDrillOptionsTestTags {
    const val CONTEXT_MENU: String = "zd_report_drill_options_menu"
    const val BY_ENTRY: String = "zd_report_drill_down_by_entry"
    const val BY_CLOSE: String = "zd_report_drill_down_by_close"
    const val BY_SHEET: String = "zd_report_drill_down_by_sheet"
    const val BY_SEARCH: String = "zd_report_drill_down_by_search"

    /**
     * For example, "Sales (Sum)" is lowercased, each non-alphanumeric run becomes one underscore,
     * and edge underscores are trimmed, giving "sales_sum".
     */
    fun toColumn(columnLabel: String): String {
        val normalizedLabel = columnLabel.lowercase()
            .replace("[^a-z0-9]+".toRegex(), "_")
            .trim('_')
        return "zd_report_drill_down_to_$normalizedLabel"
    }
}
