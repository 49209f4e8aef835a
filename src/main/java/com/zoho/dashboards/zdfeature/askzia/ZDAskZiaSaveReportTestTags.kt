/*
 * Constant tag strings that label each part of the save-report dialog; being internal, only this
 * module can reference them.
 */
package com.zoho.dashboards.zdfeature.askzia

internal object ZDAskZiaSaveReportTestTags {
    const val Dialog = "zd_ask_zia_save_dialog"
    const val NameInput = "zd_ask_zia_save_name_input"
    const val DescriptionInput = "zd_ask_zia_save_description_input"
    const val FolderRow = "zd_ask_zia_save_folder_row"
    const val DashboardRow = "zd_ask_zia_save_dashboard_row"
    const val SubmitError = "zd_ask_zia_save_submit_error"
    const val Confirm = "zd_ask_zia_save_confirm"
}
