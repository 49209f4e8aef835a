/*
 * Holds the test tag strings for the notifications screen so UI code and tests refer to the same
 * values. Fixed parts of the screen get constants. Repeated rows, cards, picker users and filter
 * options get functions that append the given id to a fixed prefix, so each item's tag is unique
 * only when its id is.
 */
package com.zoho.dashboards.zdfeature.notification.ui

object ZDNotificationsTestTags {
    // Top-level screen
    const val TOP_BAR = "zd_notifications_top_bar"
    const val FILTER_POPUP = "zd_notifications_filter_popup"
    const val FILTER_POPUP_INNER = "zd_notifications_filter_popup_inner"
    const val CONTENT_AREA = "zd_notifications_content_area"
    const val LOADING_VIEW = "zd_notifications_loading_view"
    const val EMPTY_VIEW = "zd_notifications_empty_view"
    const val ERROR_VIEW = "zd_notifications_error_view"
    const val ITEM_LIST = "zd_notifications_item_list"

    // TopAppBar actions
    const val TOP_BAR_CLOSE_ACTION = "zd_notifications_top_bar_close_action"
    const val TOP_BAR_DELETE_ACTION = "zd_notifications_top_bar_delete_action"
    const val TOP_BAR_PREFERENCES_ACTION = "zd_notifications_top_bar_preferences_action"
    const val TOP_BAR_FILTER_ACTION = "zd_notifications_top_bar_filter_action"

    // Data sync failure and shared views cards
    const val DATA_SYNC_FAILURE_TOP_BAR = "zd_notifications_datasync_failure_top_bar"
    const val DATA_SYNC_FAILURE_CARD = "zd_notifications_datasync_failure_card"
    const val SHARED_VIEWS_TOP_BAR = "zd_notifications_shared_views_top_bar"
    const val SHARED_VIEWS_CARD = "zd_notifications_shared_views_card"

    // List items — per-item, includes id
    fun itemRow(id: String) = "zd_notifications_item_$id"
    /**
     * Reply and delete use their own prefixes: for id "7" the row, reply and delete tags are
     * "zd_notifications_item_7", "zd_notifications_item_reply_7" and
     * "zd_notifications_item_delete_7".
     */
    fun itemReply(id: String) = "zd_notifications_item_reply_$id"
    fun itemDelete(id: String) = "zd_notifications_item_delete_$id"
    /**
     * These two carry no id, so every row's indicator or checkmark shares one tag, and a lookup by
     * that tag alone matches all of them.
     */
    const val UNVISITED_INDICATOR = "zd_notifications_unvisited_indicator"
    const val ITEM_SELECTION_CHECKMARK = "zd_notifications_item_selection_checkmark"

    // Share-report reminder picker
    fun shareReminderUserRow(id: String) = "zd_notifications_share_reminder_user_$id"

    // Per-item cards for data sync failures and shared views
    fun dataSyncFailureItem(id: String) =
        "zd_notifications_datasync_failure_item_$id"

    fun sharedViewItem(id: String) =
        "zd_notifications_shared_view_item_$id"

    // Empty-view children
    const val EMPTY_VIEW_TITLE = "zd_notifications_empty_view_title"
    const val EMPTY_VIEW_DESCRIPTION = "zd_notifications_empty_view_description"
    const val EMPTY_VIEW_ILLUSTRATION = "zd_notifications_empty_view_illustration"

    // Filter popup options — per-option, includes option id
    fun filterOption(id: String) = "zd_notifications_filter_option_$id"
    /**
     * The option, radio and icon tags share the option id, so all three for one option can be
     * found from that id.
     */
    fun filterOptionRadio(id: String) = "zd_notifications_filter_option_radio_$id"
    fun filterOptionIcon(id: String) = "zd_notifications_filter_option_icon_$id"
}
