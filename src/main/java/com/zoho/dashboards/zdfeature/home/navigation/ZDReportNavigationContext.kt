package com.zoho.dashboards.zdfeature.home.navigation

/**
 * Normalized navigation payload for report entities.
 */
data class ZDReportNavigationContext(
    val workspaceId: Long,
    val orgId: Long,
    val reportId: Long,
    val folderId: Long,
    val configId: Long,
    val dashboardId: Long
)
