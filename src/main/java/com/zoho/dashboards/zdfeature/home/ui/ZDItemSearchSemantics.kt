/*
 * Test tag strings for the item search screen, plus one generated tag per filter tab.
 */
package com.zoho.dashboards.zdfeature.home.ui

import unnamed.AccessFilter

object ZDItemSearchSemantics {
    const val EMPTY = "zd_item_search_empty"
    const val ITEM_LIST = "zd_item_search_item_list"
    const val FILTER_BAR = "zd_item_search_filter_bar"
    const val SEARCH_FIELD = "zd_item_search_field"

    /**
     * Built from the lowercased enum name, so REPORTS gives "zd_item_search_filter_tab_reports".
     */
    fun filterTab(filter: AccessFilter): String = "zd_item_search_filter_tab_${filter.name.lowercase()}"
}
