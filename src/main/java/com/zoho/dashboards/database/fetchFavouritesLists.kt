/*
 * Queries favourite dashboards and reports with the flag true, in the caller's dispatcher. They
 * are returned as a pair, dashboards first, and either list may be null.
 */
package com.zoho.dashboards.database

internal suspend fun fetchFavouritesLists(dbHelper : DashboardDBHelper): Pair<List<DashboardEntity>?, List<ReportEntity>?> {
    val workspaceDashboards = dbHelper.dashboardDatabaseDOA
        .getFavouritesDashboardsEntity(true)
    val workspaceReports = dbHelper.dashboardDatabaseDOA.getFavouritesReportsEntity(true)
    return Pair(workspaceDashboards, workspaceReports)
}
