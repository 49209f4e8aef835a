/*
 * Saves one report's entity to the database on the IO dispatcher, logs when it starts and ends,
 * then runs the completion callback.
 */
package com.zoho.dashboards.database

import com.zoho.dashboards.dataModals.ReportProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LogHolder.Companion.logError
import unnamed.LogHolder.Companion.logInfo

@JvmSynthetic
internal suspend fun DashboardDBHelper.updateReportInDB(
    reportProperties: ReportProperties, completionBlock: () -> Unit
) {
    logInfo("DB Operation", "writeReportToDB ${reportProperties.id} Started")
    val reportEntity = reportProperties.prepareReportEntity().apply {
        // The last-updated time is reset to 0 here, whereas writeDashboardReport stamps the
        // current time.
        lastUpdatedAt = 0L
    }
    withContext(Dispatchers.IO) {
        try {
            dashboardDatabaseDOA.insertReports(arrayListOf(reportEntity))
        } catch (e: Exception) {
            logError("Database operation", e.localizedMessage ?: "")
        }
    }
    logInfo("DB Operation", "writeReportToDB ${reportProperties.id} Ended")
    completionBlock()
}
