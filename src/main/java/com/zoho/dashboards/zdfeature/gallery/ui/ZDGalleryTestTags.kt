/*
 * Collects the test tag strings the gallery UI attaches with Modifier.testTag, so composables and
 * tests can share one set of constants. Fixed constants name single elements, and the three
 * functions build per-item tags by adding an id or a name to a shared prefix.
 */
package com.zoho.dashboards.zdfeature.gallery.ui

/** Compose test tags used by the gallery screens. */
object ZDGalleryTestTags {
    const val ROOT = "zd_gallery_root"
    const val SCREEN = "zd_gallery_screen"
    const val SAMPLE_GRID = "zd_gallery_sample_grid"
    const val SECTION_GRID = "zd_gallery_section_grid"
    const val SEARCH = "zd_gallery_search"
    const val DASHBOARDS = "zd_gallery_dashboards"
    const val DASHBOARD_LIST = "zd_gallery_dashboard_list"
    /**
     * Set on the merged loading node of both the catalogue and the dashboard loading lists.
     */
    const val LOADING = "zd_gallery_loading"
    const val SECTION_TITLE_SHIMMER = "zd_gallery_section_title_shimmer"
    const val PRODUCT_CARD_SHIMMER = "zd_gallery_product_card_shimmer"
    const val DASHBOARD_ROW_SHIMMER = "zd_gallery_dashboard_row_shimmer"
    /**
     * Tags the rounded surface column that wraps the dashboard row placeholder.
     */
    const val DASHBOARD_LOADING_GROUP = "zd_gallery_dashboard_loading_group"
    const val EMPTY = "zd_gallery_empty"
    const val ERROR = "zd_gallery_error"
    const val UNAVAILABLE = "zd_gallery_unavailable"
    const val RETRY = "zd_gallery_retry"
    const val SEARCH_FIELD = "zd_gallery_search_field"
    const val SEARCH_ACTION = "zd_gallery_search_action"
    const val DASHBOARD_GROUP = "zd_gallery_dashboard_group"
    const val DASHBOARD_SEARCH_FIELD = "zd_gallery_dashboard_search_field"
    const val DASHBOARD_SEARCH_ACTION = "zd_gallery_dashboard_search_action"
    const val DASHBOARD_SORT_ACTION = "zd_gallery_dashboard_sort_action"
    const val DASHBOARD_SORT_MENU = "zd_gallery_dashboard_sort_menu"
    const val DASHBOARD_SORT_NAME = "zd_gallery_dashboard_sort_name"
    const val DASHBOARD_SORT_RECENTLY_ACCESSED = "zd_gallery_dashboard_sort_recently_accessed"
    const val DASHBOARD_SORT_CREATED_ON = "zd_gallery_dashboard_sort_created_on"
    const val DASHBOARD_SORT_ASCENDING = "zd_gallery_dashboard_sort_ascending"
    const val DASHBOARD_SORT_DESCENDING = "zd_gallery_dashboard_sort_descending"
    const val DASHBOARD_SORT_DIRECTION_BACK = "zd_gallery_dashboard_sort_direction_back"

    /**
     * A Long only prints as digits with an optional minus sign, so dashboardRow(42) gives
     * "zd_gallery_dashboard_42" and can never equal fixed tags such as
     * "zd_gallery_dashboard_list".
     */
    fun dashboardRow(dashboardId: Long): String = "zd_gallery_dashboard_$dashboardId"

    /**
     * For example, sampleCard(7) gives "zd_gallery_sample_7".
     */
    fun sampleCard(workspaceId: Long): String = "zd_gallery_sample_$workspaceId"

    /**
     * The name goes in unchanged, so "Sales" gives "zd_gallery_section_Sales", and two sections
     * with the same name get the same tag.
     */
    fun sectionHeader(name: String): String = "zd_gallery_section_$name"
}
