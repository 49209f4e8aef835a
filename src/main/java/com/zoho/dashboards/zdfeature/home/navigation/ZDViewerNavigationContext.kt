/*
 * Converts dashboard and report metadata into navigation contexts by copying each field one to
 * one, with wid becoming workspaceId and id becoming the entity id.
 */
package com.zoho.dashboards.zdfeature.home.navigation

import unnamed.DashboardMeta
import unnamed.ReportItemMeta

fun DashboardMeta.toNavigationContext(): ZDDashboardNavigationContext =
    ZDDashboardNavigationContext(
        workspaceId = wid,
        orgId = orgId,
        dashboardId = id,
        folderId = folderId
    )

/**
 * For reports, did becomes dashboardId and configId passes through unchanged.
 */
fun ReportItemMeta.toNavigationContext(): ZDReportNavigationContext =
    ZDReportNavigationContext(
        workspaceId = wid,
        orgId = orgId,
        reportId = id,
        folderId = folderId,
        configId = configId,
        dashboardId = did
    )
