/*
 * Builds an entity from report properties, stamps the current time on it when new data was
 * fetched, inserts it off the main thread, and then signals completion.
 */
package com.zoho.dashboards.database

import com.zoho.dashboards.dataModals.ReportProperties
import unnamed.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun writeReportToDb(
    report: ReportProperties,
    isDataFetched: Boolean,
    completionBlock: () -> Unit,
    helper: GalleryDBHelper,
) {
    AppLogger.tag("DB Operation")
    AppLogger.info("writeReportToDB ${report.id} Started")
    val reportEntity = report.prepareReportEntity()

    // Only freshly fetched data refreshes lastUpdatedAt; otherwise the value set by
    // prepareReportEntity is kept.
    if (isDataFetched) {
        reportEntity.lastUpdatedAt = System.currentTimeMillis()
    }

    withContext(Dispatchers.IO) {
        insertReportEntity(helper, reportEntity)
    }

    AppLogger.tag("DB Operation")
    AppLogger.info("writeReportToDB ${report.id} Ended")
    // This runs after a failed insert too, because insertReportEntity swallows exceptions.
    completionBlock()
}
