package com.zoho.dashboards.database

/**
 * Passing true asks for favourites only; the pair allows either list to be null.
 */
internal suspend fun fetchFavouritesLists(dbHelper : DashboardDBHelper): Pair<List<DashboardEntity>?, List<ReportEntity>?> {
    val workspaceDashboards = dbHelper.getDashboardDatabaseDOA()
        .getFavouritesDashboardsEntity(true)
    val workspaceReports = dbHelper.getDashboardDatabaseDOA().getFavouritesReportsEntity(true)
    return Pair(workspaceDashboards, workspaceReports)
}
