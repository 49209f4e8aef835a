package com.zoho.dashboards.common

import unnamed.DashboardUtils2
import unnamed.DfsImageRequest
import unnamed.WidgetImageConfig

/**
 * Returns null when imageConfig is absent or has no dfsId; otherwise the ids go to the parser in
 * the order config, dfs, dashboard, workspace, report.
 */
fun buildWidgetDfsImageRequest(
    chartUserData: ChartUserData,
    imageConfig: WidgetImageConfig?
): DfsImageRequest? {
    if (imageConfig == null) {
        return null
    }

    val dashboardId = chartUserData.widgetDashboardId
    val configId = chartUserData.widgetConfigId
    val reportId = chartUserData.widgetReportId
    val workspaceId = chartUserData.widgetWorkspaceId
    val dfsId = imageConfig.dfsId ?: return null

    return DashboardUtils2.parseOptionalLongs(configId, dfsId, dashboardId, workspaceId, reportId)
}
