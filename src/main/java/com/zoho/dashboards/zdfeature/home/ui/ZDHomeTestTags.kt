/*
 * Supplies the tag strings that the home screen puts on its UI nodes and that UI tests search for,
 * so each value must stay the same on both sides. Single elements get constants. Repeated elements
 * get functions that append an id or index to a fixed prefix. Nothing is stored or changed, so
 * members can be used in any order.
 */
package com.zoho.dashboards.zdfeature.home.ui

/**
 * Stable `testTag` values for UI automation on the home screen.
 * Uses string constants, plus factories for per-item tags.
 */
object ZDHomeTestTags {

    /**
     * As const val, these strings are inlined wherever they are used, so a changed value reaches
     * the app and the tests only after both are rebuilt.
     */
    const val TOP_BAR = "zd_home_top_bar"
    const val PROFILE_ICON = "zd_home_profile_icon"
    const val NOTIFICATION_ICON = "zd_home_notification_icon"
    const val SEARCH_ICON = "zd_home_search_icon"
    const val SORT_ICON = "zd_home_sort_icon"
    const val SORT_MENU = "zd_home_sort_menu"
    /**
     * There is one sort direction panel tag for each sort field: name, created on and recently
     * accessed.
     */
    const val SORT_DIRECTION_PANEL_NAME = "zd_home_sort_direction_panel_name"
    const val SORT_DIRECTION_PANEL_CREATED_ON = "zd_home_sort_direction_panel_created_on"
    const val SORT_DIRECTION_PANEL_RECENTLY_ACCESSED = "zd_home_sort_direction_panel_recently_accessed"

    const val SEARCH_OVERLAY = "zd_home_search_overlay"

    const val FILTER_CHIPS = "zd_home_filter_chips"
    const val FILTER_TAB_ALL = "zd_home_filter_tab_all"

    const val ITEM_CONTEXT_MENU = "zd_home_item_context_menu"

    const val FAVORITES_TAGS_TOGGLE = "zd_home_favorites_tags_toggle"

    const val BOTTOM_NAV_PRIMARY = "zd_home_bottom_nav_primary"
    const val BOTTOM_NAV_WORKSPACES_TAB = "zd_home_bottom_nav_workspaces"
    const val BOTTOM_NAV_DASHBOARDS_TAB = "zd_home_bottom_nav_dashboards"
    const val BOTTOM_NAV_ASKZIA = "zd_home_bottom_nav_askzia"
    const val BOTTOM_NAV_ASKZIA_TAB = "zd_home_bottom_nav_askzia"
    const val BOTTOM_NAV_FAVOURITES_TAB = "zd_home_bottom_nav_favourites"

    const val ITEM_MENU_INFO = "zd_home_item_menu_info"
    const val ITEM_MENU_DEFAULT = "zd_home_item_menu_default"
    const val ITEM_MENU_FAVORITES = "zd_home_item_menu_favorites"
    const val ITEM_MENU_MOVE_TO_PARENT_FOLDER = "zd_home_item_menu_move_to_parent_folder"
    const val ITEM_MENU_MOVE_TO_FOLDER = "zd_home_item_menu_move_to_folder"
    const val ITEM_MENU_RENAME_FOLDER = "zd_home_item_menu_rename_folder"
    const val ITEM_MENU_CREATE_FOLDER = "zd_home_item_menu_create_folder"
    const val ITEM_MENU_CREATE_SUBFOLDER = "zd_home_item_menu_create_subfolder"
    const val ITEM_MENU_VIEW_TRASH = "zd_home_item_menu_view_trash"
    const val ITEM_MENU_DELETE = "zd_home_item_menu_delete"
    /**
     * These two tags start with zd_delete_ rather than zd_home_, so a search by the zd_home_
     * prefix will not match the delete dialogs.
     */
    const val DEPENDENT_VIEW_DIALOG = "zd_delete_dependent_view_dialog"
    const val DELETE_DIALOG = "zd_delete_item_alert_dialog"

    /**
     * The id is appended as decimal text: itemCard(42) yields zd_home_item_card_42, and a negative
     * id keeps its minus sign, as in zd_home_item_card_-7.
     */
    fun itemCard(id: Long) = "zd_home_item_card_$id"
    fun itemCardFav(id: Long) = "zd_home_item_card_fav_$id"
    fun itemCardMore(id: Long) = "zd_home_item_card_more_$id"
    /**
     * This takes a list position rather than an id, so loadingCard(0) tags the first placeholder
     * as zd_home_loading_card_0.
     */
    fun loadingCard(index: Int) = "zd_home_loading_card_$index"

    const val ITEM_LIST = "zd_home_item_list"
    const val EMPTY_VIEW = "zd_home_empty"
    const val LOADING_LIST = "zd_home_loading_list"
    const val LOADING = "zd_home_loading"
    const val ERROR_VIEW = "zd_home_error"
    const val RETRY_BUTTON = "zd_home_retry"

    const val ORG_BUTTON = "zd_home_org_button"

    const val ORG_DIALOG = "zd_home_org_dialog"
    const val INFO_SHEET = "zd_home_info_sheet"
    const val INFO_POPOVER = "zd_home_info_popover"
    const val INFO_POPOVER_TOP_BAR = "zd_home_info_popover_top_bar"
    const val INFO_POPOVER_EDIT = "zd_home_info_popover_edit"
    const val INFO_POPOVER_CONTENT = "zd_home_info_popover_content"
    const val ASKZIA_SEARCH_BAR = "zd_home_askzia_search_bar"
    /**
     * These tag the cached error dialog and its try again and close buttons.
     */
    const val CACHED_ERROR_DIALOG = "zd_home_cached_error_dialog"
    const val CACHED_ERROR_TRY_AGAIN = "zd_home_cached_error_try_again"
    const val CACHED_ERROR_CLOSE = "zd_home_cached_error_close"

    const val CONTENT_AREA = "zd_home_content_area"

    const val ORG_DIALOG_ALL_ROW = "zd_home_org_dialog_all_row"
    const val ORG_CHIP_ALL_LABEL = "zd_home_org_chip_all_label"
    /**
     * Builds one tag per organization row; for example, orgDialogRow(3) gives
     * zd_home_org_dialog_row_3, while the all row uses the fixed tag above.
     */
    fun orgDialogRow(orgId: Long) = "zd_home_org_dialog_row_$orgId"

    const val FILTER_TAB_FOLDERS = "zd_home_filter_tab_folders"
    const val FILTER_TAB_OWNED = "zd_home_filter_tab_owned"
    const val FILTER_TAB_REPORTS = "zd_home_filter_tab_reports"
    const val FILTER_TAB_DASHBOARDS = "zd_home_filter_tab_dashboards"
    const val FILTER_TAB_WORKSPACES = "zd_home_filter_tab_workspaces"
    const val FILTER_TAB_SHARED = "zd_home_filter_tab_shared"
}
