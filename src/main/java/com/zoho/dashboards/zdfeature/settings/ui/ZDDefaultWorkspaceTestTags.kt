/*
 * Fixed tag strings let UI tests find the three filter tabs, the none row and each workspace row.
 */
package com.zoho.dashboards.zdfeature.settings.ui

/**
 * Stable `testTag` strings for the Default Workspace selector screen.
 */
public object ZDDefaultWorkspaceTestTags {
    public const val FILTER_TAB_ALL: String = "zd_settings_default_workspace_filter_tab_all"
    public const val FILTER_TAB_OWNED: String = "zd_settings_default_workspace_filter_tab_owned"
    public const val FILTER_TAB_SHARED: String = "zd_settings_default_workspace_filter_tab_shared"
    public const val ROW_NONE: String = "zd_settings_default_workspace_row_none"

    /**
     * Appends the id as is, so workspace 42 gives zd_settings_default_workspace_row_42.
     */
    public fun workspaceRow(id: Long): String = "zd_settings_default_workspace_row_$id"
}
