/*
 * Saves a dashboard report entity on the IO dispatcher, stamped with the current time, and logs
 * when it starts and ends. The completion callback runs on both the early-exit path and the normal
 * path.
 */
package com.zoho.dashboards.database

import com.zoho.dashboards.dataModals.ReportProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LogHolder.Companion.logError
import unnamed.LogHolder.Companion.logInfo

import kotlin.time.DurationUnit
import kotlin.time.toDuration

@JvmSynthetic
internal suspend fun DashboardDBHelper.writeDashboardReport(
    reportProperties: ReportProperties,
    completionBlock: () -> Unit
) {
    logInfo(
        "DB Operation",
        "writeReportToDB ${reportProperties.id} Started"
    )
    val reportEntity = reportProperties.prepareDashboardReportEntity()
    // When no entity can be prepared, the missing entity is logged and the callback still runs
    // before returning, so waiting callers can continue.
    if(reportEntity==null) {
        logError(
            "DB Operation",
            "writeReportToDB ${reportProperties.id} Failed - reportEntity is null"
        )
        completionBlock()
        return
    }
    // Converting milliseconds to a Duration and back keeps the same value: 1000 ms stays 1000.
    reportEntity.lastUpdatedAt = System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS).toLong(
        DurationUnit.MILLISECONDS
    )
    withContext(Dispatchers.IO){
        try {
            dashboardDatabaseDOA.insertDashboardReport(reportEntity)
        } catch (e: Exception) {
            logError("Database operation", e.localizedMessage ?: "")
        }
    }
    logInfo(
        "DB Operation",
        "writeReportToDB ${reportProperties.id} Ended"
    )
    completionBlock()
}
