/*
 * Groups the dashboardId, configId, workspaceId and dfsId of a deferred request.
 */
package com.zoho.dashboards.common

data class WidgetImageDeferredDfsRequest(
    val dashboardId: String,
    val configId: String,
    val workspaceId: String,
    val dfsId: String
)
