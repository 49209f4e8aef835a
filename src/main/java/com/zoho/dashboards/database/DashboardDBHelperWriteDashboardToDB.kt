/*
 * Inserts one dashboard entity on the IO dispatcher by wrapping it in a one-element list. Insert
 * errors are logged and not rethrown.
 */
package com.zoho.dashboards.database

import unnamed.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DashboardDBHelper.writeDashboardEntityToDB(dashboardEntity: DashboardEntity) {
    withContext(Dispatchers.IO){
        try {
            dashboardDatabaseDOA.insertDashboards(arrayListOf(dashboardEntity))
        } catch (e: Exception) {
            AppLogger.logError("DB error", e.localizedMessage ?: "")
        }
    }
}
