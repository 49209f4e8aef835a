/*
 * Suspending wrapper that runs the dashboard insert on the IO dispatcher, then logs and calls
 * completionBlock back in the caller's context.
 */
package com.zoho.dashboards.database

import unnamed.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun writeDashboardToDb(
    completionBlock: () -> Unit,
    helper: GalleryDBHelper,
    dashboardEntity: DashboardEntity
) {
    withContext(Dispatchers.IO) {
        insertDashboardEntity(helper, dashboardEntity)
    }

    AppLogger.tag("DB Operation")
    AppLogger.info("writeDashboardToDB Ended")
    // This runs even when the insert failed, because insertDashboardEntity swallows its
    // exceptions.
    completionBlock()
}
