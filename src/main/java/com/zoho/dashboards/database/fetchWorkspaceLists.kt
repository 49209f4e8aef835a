/*
 * Fetches a workspace's dashboards and reports by id, in that order. The pair keeps that order
 * because callers destructure it by position.
 */
package com.zoho.dashboards.database

internal suspend fun fetchWorkspaceLists(
    dbHelper : DashboardDBHelper,
    id:Long
): Pair<List<DashboardEntity>?, List<ReportEntity>?> {
    val workspaceDashboards = dbHelper.dashboardDatabaseDOA.getDashboardsEntity(id)
    val workspaceReports = dbHelper.dashboardDatabaseDOA.getWorkSpaceReportsEntity(id)
    return Pair(workspaceDashboards, workspaceReports)
}
