package com.zoho.dashboards.common

/**
 * Stores the widget's DFS identity (the ids its DFS image requests are built from) on the chart's
 * user data. Returns true when any stored id changed, so the caller redraws the chart and the
 * widget images bind again under the new ids; a null user data stores nothing and returns false.
 */
fun applyWidgetDfsMetadata(
    chartUserData: ChartUserData?,
    dashboardId: String?,
    configId: String?,
    reportId: String?,
    workspaceId: String?,
    orgId: Long?
): Boolean {
    val userData = chartUserData ?: return false
    val changed = userData.widgetDashboardId != dashboardId ||
        userData.widgetConfigId != configId ||
        userData.widgetReportId != reportId ||
        userData.widgetWorkspaceId != workspaceId ||
        userData.widgetOrgId != orgId
    userData.widgetDashboardId = dashboardId
    userData.widgetConfigId = configId
    userData.widgetReportId = reportId
    userData.widgetWorkspaceId = workspaceId
    userData.widgetOrgId = orgId
    return changed
}
