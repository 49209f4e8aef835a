/*
 * Turns a report into its entity and stamps it with the current time in milliseconds when fresh
 * data was fetched. It then inserts the entity on the IO dispatcher and runs completionBlock.
 */
package com.zoho.dashboards.database

import com.zoho.dashboards.dataModals.ReportProperties
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun writeReportToDbCoroutine(
    dbHelper: DashboardDBHelper,
    report: ReportProperties,
    isDataFetched: Boolean,
    completionBlock: () -> Unit
){
    Timber.tag("DB Operation")
    Timber.d("writeReportToDB ${report.id} Started")
    val reportEntity = report.prepareReportEntity()

    if (isDataFetched) {
        // Converting to a Duration and back leaves the epoch millisecond value unchanged. When
        // isDataFetched is false, the timestamp stays as prepareReportEntity set it.
        reportEntity.lastUpdatedAt = System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS)
            .toLong(DurationUnit.MILLISECONDS)
    }
    withContext(Dispatchers.IO) {
        insertReportRecord(dbHelper, reportEntity)
    }
    Timber.tag("DB Operation")
    Timber.d("writeReportToDB ${report.id} Ended")
    // Runs on the caller's context after the IO block returns.
    completionBlock()
}
