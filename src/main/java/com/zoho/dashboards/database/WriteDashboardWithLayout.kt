/*
 * Runs insertDashboardRecord on the IO dispatcher, then logs and calls the completion block. That
 * insert swallows its own exceptions, so the block runs even when the write failed.
 */
package com.zoho.dashboards.database

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun writeDashboardWithLayout(completionBlock: () -> Unit, helper: DashboardDBHelper, dashboardEntity: DashboardEntity, layoutEntity: LayoutEntity, reportEntities: ArrayList<DashboardReportData>, ids: List<Long>) {
    withContext(Dispatchers.IO) {
        insertDashboardRecord(helper, dashboardEntity, layoutEntity, reportEntities, ids)
    }
    Timber.tag("DB Operation")
    Timber.d("writeDashboardToDB Ended")
    completionBlock()
}
