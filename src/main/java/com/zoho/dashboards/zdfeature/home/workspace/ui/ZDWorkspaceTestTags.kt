/*
 * Holds the fixed tag strings that UI tests use to find workspace screen elements, plus three
 * functions that build per-row tags from ids. A lookup succeeds only when the string matches the
 * tag set on the element exactly, so renaming a value here without changing the UI breaks the
 * tests that use it.
 */
package com.zoho.dashboards.zdfeature.home.workspace.ui

/**
 * Centralized test tags for the workspace screen.
 */
object ZDWorkspaceTestTags {
    const val TOP_BAR = "zd_workspace_top_bar"
    const val BACK_BUTTON = "zd_top_app_bar_nav_back"
    const val ASK_ZIA_ICON = "zd_workspace_ask_zia_icon"
    const val SEARCH_ICON = "zd_workspace_search_icon"
    const val MORE_ICON = "zd_workspace_more_icon"
    const val MORE_MENU = "zd_workspace_more_menu"
    const val FAVOURITES_TOGGLE = "zd_workspace_favourites_toggle"

    const val TAB_BAR = "zd_workspace_tab_bar"

    /**
     * These tags cover the search overlay: its field, its filter bar and the view shown when a
     * search finds nothing.
     */
    const val SEARCH_OVERLAY = "zd_workspace_search_overlay"
    const val SEARCH_FIELD = "zd_workspace_search_field"
    const val SEARCH_FILTER_BAR = "zd_workspace_search_filter_bar"
    const val SEARCH_NO_RESULTS = "zd_workspace_search_no_results"

    const val LOADING_LIST = "zd_workspace_loading_list"
    const val ERROR_VIEW = "zd_workspace_error"
    const val EMPTY_VIEW = "zd_workspace_empty"

    /**
     * These tags cover the dialog for a cached-data error, together with its close and try-again
     * buttons.
     */
    const val CACHED_ERROR_DIALOG = "zd_workspace_cached_error_dialog"
    const val CACHED_ERROR_CLOSE = "zd_workspace_cached_error_close"
    const val CACHED_ERROR_TRY_AGAIN = "zd_workspace_cached_error_try_again"

    const val ITEM_LIST = "zd_workspace_item_list"
    const val CONTENT_AREA = "zd_workspace_content_area"
    const val SORT_HEADER = "zd_workspace_sort_header"
    const val SORT_MENU = "zd_workspace_sort_menu"
    const val SORT_MENU_ROW = "zd_workspace_sort_menu_row"

    const val FILTER_TAB_REPORTS = "zd_workspace_filter_tab_reports"
    const val FILTER_TAB_DASHBOARDS = "zd_workspace_filter_tab_dashboards"
    const val FILTER_TAB_FOLDERS = "zd_workspace_filter_tab_folders"

    /**
     * Each sort field has one tag per direction. There are also separate tags for the direction
     * controls and one section tag for each field.
     */
    const val SORT_NAME_ASC = "zd_workspace_sort_name_asc"
    const val SORT_NAME_DESC = "zd_workspace_sort_name_desc"
    const val SORT_RECENTLY_ACCESSED_ASC = "zd_workspace_sort_recently_accessed_asc"
    const val SORT_RECENTLY_ACCESSED_DESC = "zd_workspace_sort_recently_accessed_desc"
    const val SORT_DIRECTION_ASC = "zd_workspace_sort_direction_asc"
    const val SORT_DIRECTION_DESC = "zd_workspace_sort_direction_desc"
    const val SORT_SECTION_NAME = "zd_workspace_sort_section_name"
    const val SORT_SECTION_RECENTLY_ACCESSED = "zd_workspace_sort_section_recently_accessed"

    const val HIERARCHY_DROPDOWN = "zd_workspace_hierarchy_dropdown"
    const val HIERARCHY_CHEVRON = "zd_workspace_hierarchy_chevron"

    const val SEARCH_SCOPE_TABS = "zd_workspace_search_scope_tabs"
    const val RETRY_BUTTON = "zd_workspace_retry"

    /**
     * There is one tag for each entry in the workspace overflow menu, so a test can pick a menu
     * action directly.
     */
    const val MENU_INFO = "zd_workspace_menu_info"
    const val MENU_DEFAULT = "zd_workspace_menu_default"
    const val MENU_FAVORITES = "zd_workspace_menu_favorites"
    const val MENU_SORT = "zd_workspace_menu_sort"
    const val MENU_VIEW_TRASH = "zd_workspace_menu_view_trash"
    const val MENU_CREATE_SUBFOLDER = "zd_workspace_menu_create_subfolder"
    const val MENU_DELETE = "zd_workspace_menu_delete"
    const val MENU_RENAME_FOLDER = "zd_workspace_menu_rename_folder"
    const val MENU_CREATE_FOLDER = "zd_workspace_menu_create_folder"
    const val MENU_MOVE_TO_PARENT_FOLDER = "zd_workspace_menu_move_to_parent_folder"
    const val MENU_MOVE_TO_FOLDER = "zd_workspace_menu_move_to_folder"

    /**
     * The id is appended to a fixed prefix, so id 7 gives zd_home_item_card_7 and each row gets
     * its own tag.
     */
    fun folderRow(id: Long): String = "zd_home_item_card_$id"
    fun itemCard(id: Long): String = "zd_home_item_card_$id"
    /**
     * A null folder id stands for the root row. For example, null gives
     * zd_workspace_hierarchy_row_root and 42 gives zd_workspace_hierarchy_row_42.
     */
    fun hierarchyRow(folderId: Long?): String = "zd_workspace_hierarchy_row_${folderId ?: "root"}"
}
