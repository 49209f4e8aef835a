/*
 * Supplies UI test tags for the pivot cell more-options menu. Fixed constants cover the static
 * items, and functions build tags for per-column sort items, expand/collapse actions and
 * show-total-as choices.
 */
package com.zoho.dashboards.zdfeature.reports.pivot

import kotlin.text.Regex

import unnamed.AggregationType
import unnamed.DirectRowCell
import unnamed.EntireRowCell
import unnamed.NamedItem
import unnamed.WildcardRowCell

object ZDPivotMenuTestTags {

    /** Root menu. */
    const val CONTAINER = "zd_pivot_cell_more_options_menu"

    const val REMOVE_SORT       = "zd_pivot_menu_remove_sort"
    const val COPY              = "zd_pivot_menu_copy"
    const val OPEN_URL          = "zd_pivot_menu_open_url"
    const val OPEN_IMAGE        = "zd_pivot_menu_open_image"
    const val SHOW_TOTAL_AS_SUM = "zd_pivot_menu_show_total_as_sum"
    const val SHOW_TOTAL_AS_MIN = "zd_pivot_menu_show_total_as_min"
    const val SHOW_TOTAL_AS_MAX = "zd_pivot_menu_show_total_as_max"
    const val SHOW_TOTAL_AS_ENTRY = "zd_pivot_menu_show_total_as_entry"
    const val SHOW_TOTAL_AS_ACTUAL = "zd_pivot_menu_show_total_as_actual"
    const val SHOW_TOTAL_AS_AVG = "zd_pivot_menu_show_total_as_avg"

    const val CALL              = "zd_pivot_menu_call"
    const val EXPLAIN_ZIA       = "zd_pivot_menu_explain_zia"
    const val RESIZE           = "zd_pivot_menu_resize"
    const val VUD               = "zd_pivot_menu_view_underlying_data"
    const val SORT_DETAIL_NOTE  = "zd_pivot_menu_sort_detail_note"

    const val TOOLTIP        = "zd_pivot_menu_tooltip"


    /**
     * Example: "Sales Amount (USD)" is lowercased, each run of other characters becomes one
     * underscore ("sales_amount_usd_"), and the outer underscores are trimmed to give
     * "sales_amount_usd".
     */
    private fun String.toTagSlug(): String {
        return this
            .lowercase()
            .replace(Regex("[^a-z0-9]+"), "_")
            .trim('_')
    }

    /**
     * Example: a column labelled "Sales Amount (USD)" yields
     * "zd_pivot_menu_sort_by_sales_amount_usd".
     */
    fun sortBy(columnLabel: String): String {
        return "zd_pivot_menu_sort_by_${columnLabel.toTagSlug()}"
    }

    fun expandCollapse(action: NamedItem): String {
        // This when has no else branch, so it compiles only because these three types cover every
        // NamedItem.
        val label = when (action) {
            is DirectRowCell -> if (action.isExpandAction) "direct_expand"   else "direct_collapse"
            is WildcardRowCell     -> if (action.isExpandAction) "wildcard_expand" else "wildcard_collapse"
            is EntireRowCell        -> if (action.isExpandAction) "entire_expand"   else "entire_collapse"
        }
        return "zd_pivot_menu_$label"
    }

    fun showTotalAsOption(option: AggregationType): String {
        // The enum when is exhaustive, so a new AggregationType value will not compile until it
        // gets a branch here.
        return when(option) {
            AggregationType.SUM -> SHOW_TOTAL_AS_SUM
            AggregationType.MIN -> SHOW_TOTAL_AS_MIN
            AggregationType.MAX -> SHOW_TOTAL_AS_MAX
            AggregationType.ACTUAL -> SHOW_TOTAL_AS_ACTUAL
            AggregationType.AVG -> SHOW_TOTAL_AS_AVG
        }
    }
}
