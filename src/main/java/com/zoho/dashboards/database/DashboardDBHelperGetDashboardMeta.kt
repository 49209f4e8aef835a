/*
 * Fetches one dashboard's metadata by id on the IO dispatcher, then hands the result, which may be
 * null, to the completion block back on the caller's context.
 */
package com.zoho.dashboards.database

import com.zoho.dashboards.dataModals.DashboardModal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DashboardDBHelper.getDashboardMetaAsync(dashboardId: Long, completionBlock: (dashboard: DashboardModal?) -> Unit) {
val dashboard = withContext(Dispatchers.IO) {
loadDashboardMeta(dashboardId)
}
completionBlock(dashboard)
}
