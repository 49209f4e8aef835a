/*
 * Holds the test-tag strings for the trash screen, shared by the UI (the dialogs apply three of
 * them) and the UI tests. The fixed tags name screen-level nodes. The functions build per-item
 * tags by appending viewId, which keeps each row's tags unique.
 */
package com.zoho.dashboards.zdfeature.home.trash.ui

object ZDTrashTestTags {
    const val TOP_BAR = "zd_trash_top_bar"
    const val SEARCH_FIELD = "zd_trash_search_field"
    const val SORT_ICON = "zd_trash_sort_icon"
    const val SORT_MENU = "zd_trash_sort_menu"
    const val RETENTION_NOTE = "zd_trash_retention_note"
    const val TOTAL_COUNT = "zd_trash_total_count"
    const val CONTENT_AREA = "zd_trash_content_area"
    const val LOADING_VIEW = "zd_trash_loading_view"
    const val ERROR_VIEW = "zd_trash_error_view"
    const val EMPTY_VIEW = "zd_trash_empty_view"
    const val ITEM_LIST = "zd_trash_item_list"
    const val DELETE_CONFIRM_DIALOG = "zd_trash_delete_confirm_dialog"
    const val DEPENDENT_RESTORE_DIALOG = "zd_trash_dependent_restore_dialog"
    const val DEPENDENT_DELETE_DIALOG = "zd_trash_dependent_delete_dialog"

    /**
     * The itemRow prefix is also the start of every per-item tag, and the itemMenu prefix starts
     * the menu restore and delete tags. Prefix matching in tests therefore catches more than one
     * node.
     */
    fun itemMenuRestore(viewId: String) = "zd_trash_item_menu_restore_$viewId"
    fun itemRow(viewId: String) = "zd_trash_item_$viewId"
    fun itemMenu(viewId: String) = "zd_trash_item_menu_$viewId"
    fun itemMenuDelete(viewId: String) = "zd_trash_item_menu_delete_$viewId"
    fun itemRestore(viewId: String) = "zd_trash_item_restore_$viewId"
    fun itemDelete(viewId: String) = "zd_trash_item_delete_$viewId"
}
