package com.zoho.dashboards.database

import com.zoho.dashboards.dataModals.ReportProperties
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.np7

suspend fun writeReportToDbCoroutine(
    dbHelper: DashboardDBHelper,
    report: ReportProperties,
    isDataFetched: Boolean,
    completionBlock: () -> Unit
){
    np7.a.d("DB Operation")
    np7.a.a("writeReportToDB ${report.id} Started")
    val reportEntity = report.prepareReportEntity()

    // lastUpdatedAt is stamped only for freshly fetched data; otherwise it keeps whatever
    // prepareReportEntity set.
    if (isDataFetched) {
        reportEntity.lastUpdatedAt = System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS)
            .toLong(DurationUnit.MILLISECONDS)
    }
    // The insert runs on the IO dispatcher. completionBlock runs only after it returns, and is
    // skipped if the insert throws.
    withContext(Dispatchers.IO) {
        insertReportRecord(dbHelper, reportEntity)
    }
    np7.a.d("DB Operation")
    np7.a.a("writeReportToDB ${report.id} Ended")
    completionBlock()
}
