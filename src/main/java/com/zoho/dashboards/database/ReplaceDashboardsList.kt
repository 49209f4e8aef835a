package com.zoho.dashboards.database

import java.util.ArrayList

import unnamed.np7

internal suspend fun replaceDashboardsList(helper: DashboardDBHelper, ids: List<DashboardEntity>, dashboardEntities: ArrayList<DashboardEntity>) {
    try {
        // Delete runs first so entities reinserted under the same ids are not removed afterwards.
        helper.dashboardDatabaseDOA.deleteDashboards(ids.map { it.id })
        helper.dashboardDatabaseDOA.insertDashboards(dashboardEntities)
    }catch (e: Exception) {
        val message = e.localizedMessage ?: ""
        np7.a.d("DB error")
        np7.a.b(message)
    }
}
