/*
 * Replaces dashboards by first deleting the rows whose ids come from the first list, then
 * inserting the second list. Errors are logged, not thrown.
 */
package com.zoho.dashboards.database

import java.util.ArrayList

import timber.log.Timber

internal suspend fun replaceDashboardsList(helper: DashboardDBHelper, ids: List<DashboardEntity>, dashboardEntities: ArrayList<DashboardEntity>) {
    try {
        // Only each entity's id is used for the delete.
        helper.dashboardDatabaseDOA.deleteDashboards(ids.map { it.id })
        helper.dashboardDatabaseDOA.insertDashboards(dashboardEntities)
    }catch (e: Exception) {
        val message = e.localizedMessage ?: ""
        Timber.tag("DB error")
        Timber.e(message)
    }
}
