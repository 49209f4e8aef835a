/*
 * Defines fixed tag strings that UI tests can match through Modifier.testTag to find each root
 * sort option and each direction choice.
 */
package com.zoho.dashboards.zdfeature.home.ui

/**
 * Compose **Modifier.testTag** strings for [ZDItemSortMenu] internals.
 */
public object ZDItemSortMenuTestTags {
    public const val ROOT_NAME: String = "zd_sort_menu_root_name"
    public const val ROOT_RECENTLY_ACCESSED: String = "zd_sort_menu_root_recently_accessed"
    public const val ROOT_CREATED_ON: String = "zd_sort_menu_root_created_on"
    /**
     * The direction-step tags, including back, use a distinct prefix from the root tags, so every
     * tag stays unique.
     */
    public const val DIRECTION_ASCENDING: String = "zd_sort_menu_direction_ascending"
    public const val DIRECTION_DESCENDING: String = "zd_sort_menu_direction_descending"
    public const val DIRECTION_BACK: String = "zd_sort_menu_direction_back"
}
