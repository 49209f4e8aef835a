/*
 * Combines app-config, dashboard and folder operations, and exposes the dashboard DAO.
 */
package com.zoho.dashboards.database

interface DashboardDBHelperInterface : AppConfigDBOperations, DashboardDBOperations,FolderDBHelper {
    val dashboardDatabaseDOA: DashboardDatabaseDOA
}
