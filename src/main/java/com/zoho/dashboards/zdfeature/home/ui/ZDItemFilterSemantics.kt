/*
 * Test tag strings for the filter bar's tab row, favourites toggle, tags row and tags item.
 */
package com.zoho.dashboards.zdfeature.home.ui

object ZDItemFilterSemantics {
    const val TABS = "zd_item_filter_tabs"
    const val FAVOURITES = "zd_item_filter_favourites"
    const val TAGS = "zd_item_filter_tags"
    const val TAGS_TOGGLE = "zd_item_filter_tags_toggle"
}
