/*
 * Saves a dashboard report: it builds the entity, stamps it with the current time in milliseconds
 * and inserts it on the IO dispatcher. The callback runs once on every path. It runs early if no
 * entity is built, or after the insert, whether the insert succeeded or its exception was logged.
 */
package com.zoho.dashboards.database

import com.zoho.dashboards.dataModals.ReportProperties
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import unnamed.LogHolder.Companion.debug as logDebug
import unnamed.LogHolder.Companion.logError

internal suspend fun GalleryDBHelper.writeDashboardReport(
    report: ReportProperties,
    completionBlock: () -> Unit
) {
    logDebug("DB Operation", "writeReportToDB ${report.id} Started")

    val reportEntity = report.prepareDashboardReportEntity()

    // With no entity, nothing is written, yet completion still fires so the caller continues.
    if (reportEntity == null) {
        logError("DB Operation", "writeReportToDB ${report.id} Failed - reportEntity is null")
        completionBlock.invoke()
        return
    }

    val lastUpdatedAt = System.currentTimeMillis()
    // The Duration round trip converts milliseconds back to milliseconds, so the stored value
    // equals currentTimeMillis. For example, 5000 stays 5000.
    reportEntity.lastUpdatedAt =
        lastUpdatedAt.toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.MILLISECONDS)

    withContext(Dispatchers.IO) {
        try {
            galleryDAO.insertDashboardReport(reportEntity)
        } catch (exception: Exception) {
            AppLogger.tag("Database operation")
            AppLogger.error(exception.localizedMessage ?: "")
        }
    }

    AppLogger.tag("DB Operation")
    AppLogger.debug("writeReportToDB ${report.id} Ended")
    completionBlock.invoke()
}
