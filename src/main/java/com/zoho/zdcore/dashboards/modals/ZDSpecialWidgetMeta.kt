/*
 * Bundles the dashboard, current tab, workspace and config ids into one immutable value with
 * value-based equality.
 */
package com.zoho.zdcore.dashboards.modals

data class ZDSpecialWidgetMeta(
    val dashboardId: String,
    val currentTabId: String,
    val workspaceId: String,
    val configId: String
)
