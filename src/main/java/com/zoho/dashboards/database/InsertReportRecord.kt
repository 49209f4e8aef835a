/*
 * Inserts a single report through the DAO and logs any exception message under its own tag instead
 * of rethrowing it.
 */
package com.zoho.dashboards.database

import timber.log.Timber

internal suspend fun insertReportRecord(helper: DashboardDBHelper, reportEntity: ReportEntity) {
    try {
        helper.dashboardDatabaseDOA.insert(reportEntity)
    }catch (e: Exception){
        val message = e.localizedMessage ?: ""
        Timber.tag("Database operation")
        Timber.e(message)
    }
}
