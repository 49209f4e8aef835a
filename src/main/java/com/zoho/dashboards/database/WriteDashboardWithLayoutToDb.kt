/*
 * Suspending wrapper that runs the dashboard-with-layout insert on the IO dispatcher. After that
 * block returns, it logs and invokes completionBlock in the caller's context.
 */
package com.zoho.dashboards.database

import java.util.ArrayList
import unnamed.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun writeDashboardWithLayoutToDb(
    completionBlock: () -> Unit,
    helper: GalleryDBHelper,
    dashboardEntity: DashboardEntity,
    layoutEntity: LayoutEntity?,
    reportEntities: ArrayList<DashboardReportData>,
    reportIds: List<Long>
) {
    withContext(Dispatchers.IO) {
        insertDashboardWithLayout(helper, dashboardEntity, layoutEntity, reportEntities, reportIds)
    }

    AppLogger.tag("DB Operation")
    AppLogger.info("writeDashboardToDB Ended")
    // This is reached whether or not the insert succeeded, since insertDashboardWithLayout catches
    // its own errors.
    completionBlock()
}
