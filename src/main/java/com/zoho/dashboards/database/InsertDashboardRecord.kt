/*
 * Passes one dashboard, its layout, its report rows and a list of ids to a single DAO call. Any
 * exception is logged and swallowed, so callers never see a failure.
 */
package com.zoho.dashboards.database

import java.util.ArrayList

import timber.log.Timber

internal suspend fun insertDashboardRecord(helper: DashboardDBHelper, dashboardEntity: DashboardEntity, layoutEntity: LayoutEntity, reportEntities: ArrayList<DashboardReportData>, ids: List<Long>) {
    try {
        helper.dashboardDatabaseDOA.insertAndDeleteDashboardReportsInTransaction(dashboardEntity, reportEntities, layoutEntity, ids)
    }catch (e: Exception) {
        // A null message is logged as an empty string.
        val message = e.localizedMessage ?: ""
        Timber.tag("DB error")
        Timber.e(message)
    }
}
