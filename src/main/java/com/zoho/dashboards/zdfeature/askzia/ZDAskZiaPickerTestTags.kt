/*
 * Constant test tags that let UI tests find Ask Zia picker states, inputs, lists and dialogs.
 */
package com.zoho.dashboards.zdfeature.askzia

/**
 * Stable test tags for Ask Zia picker surfaces.
 */
object ZDAskZiaPickerTestTags {
    const val Error = "zd_ask_zia_picker_error"
    const val Loading = "zd_ask_zia_picker_loading"
    const val Empty = "zd_ask_zia_picker_empty"
    const val NonBlockingError = "zd_ask_zia_picker_non_blocking_error"
    const val Retry = "zd_ask_zia_picker_retry"
    const val RefreshIndicator = "zd_ask_zia_picker_refresh_indicator"
    const val SearchInput = "zd_ask_zia_picker_search_input"
    const val FolderDialog = "zd_ask_zia_folder_picker_dialog"
    const val FolderList = "zd_ask_zia_folder_picker_list"
    const val DashboardDialog = "zd_ask_zia_dashboard_picker_dialog"

    /**
     * Each tag includes the dashboard id, so every row gets its own tag; for example, id 7 gives
     * "zd_ask_zia_dashboard_picker_row_7".
     */
    fun dashboardRow(dashboardId: Long): String = "zd_ask_zia_dashboard_picker_row_$dashboardId"
}
