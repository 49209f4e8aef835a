/*
 * Pairs a workspace id with an org id, with no Intent helpers.
 */
package com.zoho.dashboards.zdapp.navigation

data class ZDTrashRouteArgs(
    val workspaceId: Long,
    val orgId: Long,
)
