/*
 * Carries a report, workspace and org id together as one value-equal route object.
 */
package com.zoho.dashboards.zdfeature.dashboard.navigation

public data class ZDCardOpenFullViewRoute(
    val reportId: Long,
    val workspaceId: Long,
    val orgId: Long,
)
