/*
 * Looks up one report by id within a workspace and logs the read. Any exception from the DAO is
 * not caught and reaches the caller.
 */
package com.zoho.dashboards.database

import unnamed.AppLogger

internal suspend fun fetchReport(
    dbHelper: DashboardDBHelper,
    id: Long,
    workspaceId: Long
): ReportEntity? {
    val reportEntity = dbHelper.dashboardDatabaseDOA.getReport(id, workspaceId)
    AppLogger.tag("DB Operation")
    AppLogger.info("retrieveReportFromDB Data Retrieved from db")
    return reportEntity
}
