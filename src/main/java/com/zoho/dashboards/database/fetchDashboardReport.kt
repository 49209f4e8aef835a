/*
 * Reads the stored report for a dashboard and config pair. Any exception is logged and swallowed,
 * so null means either a failure or no matching row.
 */
package com.zoho.dashboards.database

import unnamed.AppLogger

internal suspend fun fetchDashboardReport(
    dbHelper: DashboardDBHelper,
    dashboardId: Long,
    configId: Long
): DashboardReportData? {
    var reportEntity: DashboardReportData? = null
    try {
        reportEntity = dbHelper.dashboardDatabaseDOA.getDashboardReport(dashboardId, configId)
    } catch (exception: Exception) {
        // An exception without a localized message is logged as an empty string.
        val errorMsg = exception.localizedMessage ?: ""
        AppLogger.tag("Database operation")
        AppLogger.error(errorMsg)
    }
    AppLogger.tag("DB Operation")
    AppLogger.info("retrieveReportFromDB Data Retrieved from db")
    return reportEntity
}
