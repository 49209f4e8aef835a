/*
 * Inserts favourite dashboards and then their reports with two separate DAO calls, and logs any
 * exception instead of rethrowing it.
 */
package com.zoho.dashboards.database

import java.util.ArrayList

import timber.log.Timber

internal suspend fun insertFavourites(
    helper: DashboardDBHelper,
    dashboardEntities: ArrayList<DashboardEntity>,
    reportEntities: ArrayList<ReportEntity>
) {
    try {
        helper.dashboardDatabaseDOA.insertDashboards(dashboardEntities)
        // Both calls share one try block, so this is skipped when the dashboard insert throws.
        helper.dashboardDatabaseDOA.insertReports(reportEntities)
    }catch (e: Exception) {
        val message = e.localizedMessage ?: ""
        Timber.tag("DB error")
        Timber.e(message)
    }
}
