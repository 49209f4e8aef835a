/*
 * Defines test-tag strings: fixed constants for single elements, and prefix-plus-id functions for
 * repeated elements.
 */
package com.zoho.dashboards.zdfeature.askzia

/** Stable test tags for the entry surface and its transient action sheets. */
object ZDAskZiaActionEntryTestTags {
    const val PrimaryAction = "zd_ask_zia_action_primary"
    const val ExportOpen = "zd_ask_zia_export_open"
    const val ExportPdf = "zd_ask_zia_export_pdf"

    /**
     * The id is appended unchanged, so two items that share an id get the same tag.
     */
    fun actionItem(id: String): String = "zd_ask_zia_action_item_$id"
    /**
     * For example, select("x") yields "zd_ask_zia_select_x".
     */
    fun select(id: String): String = "zd_ask_zia_select_$id"

    fun whoCanAccess(id: String): String = "zd_ask_zia_access_$id"

    const val FilterAll = "zd_ask_zia_filter_all"
    const val SharedDetailsSheet = "zd_ask_zia_shared_details_sheet"
    const val SharedDetailsBack = "zd_ask_zia_shared_details_back"
    const val SharedDetailsSearch = "zd_ask_zia_shared_details_search"
    const val SharedDetailsEmpty = "zd_ask_zia_shared_details_empty"

    fun sharedDetailsItem(id: String): String = "zd_ask_zia_shared_details_item_$id"
}
