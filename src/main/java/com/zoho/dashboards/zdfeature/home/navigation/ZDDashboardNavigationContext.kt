package com.zoho.dashboards.zdfeature.home.navigation

/**
 * Normalized navigation payload for dashboard entities.
 */
data class ZDDashboardNavigationContext(
    val workspaceId: Long,
    val orgId: Long,
    val dashboardId: Long,
    val folderId: Long
)
