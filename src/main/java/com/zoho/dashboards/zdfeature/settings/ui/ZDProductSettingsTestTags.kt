package com.zoho.dashboards.zdfeature.settings.ui

/**
 * Test tags for [ZDProductSettingsScreen] components.
 */
object ZDProductSettingsTestTags {
    /** Row that opens the grid settings screen. */
    const val ROW_GRID_SETTINGS: String = "zd_product_settings_row_grid_settings"

    /** Toggle row (container) for pivot table web view. */
    const val ROW_PIVOT_WEB_VIEW: String = "zd_product_settings_row_pivot_web_view"

    /** Toggle row (container) for table widget web view. */
    const val ROW_TABLE_WEB_VIEW: String = "zd_product_settings_row_table_web_view"
}
