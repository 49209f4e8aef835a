/*
 * Saves one report to the gallery database. It converts the report to an entity, sets
 * lastUpdatedAt to 0 and inserts the entity on the IO dispatcher. Insert exceptions are logged and
 * not rethrown, so the callback fires whether or not the write succeeded.
 */
package com.zoho.dashboards.database

import com.zoho.dashboards.dataModals.ReportProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppLogger

internal suspend fun GalleryDBHelper.updateReportInDB(
        report: ReportProperties,
        completionBlock: () -> Unit
) {
    AppLogger.tag("DB Operation")
    AppLogger.debug("writeReportToDB ${report.id} Started")
    val reportEntity = report.prepareReportEntity().also {
        // Every row written here has a time of 0, unlike writeDashboardReport, which stores the
        // current time.
        it.lastUpdatedAt = 0L
    }

    withContext(Dispatchers.IO) {
        try {
            galleryDAO.insertReports(arrayListOf(reportEntity))
        } catch (exception: Exception) {
            AppLogger.tag("Database operation")
            AppLogger.error(exception.localizedMessage ?: "")
        }
    }
    AppLogger.tag("DB Operation")
    AppLogger.debug("writeReportToDB ${report.id} Ended")
    completionBlock.invoke()
}
