/*
 * Loads dashboards on the IO dispatcher, then passes the result, which may be null, to the
 * callback on the caller's context.
 */
package com.zoho.dashboards.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DashboardDBHelper.getDashboardListAsync(completionBlock: (dashboards: List<DashboardEntity>?) -> Unit) {
val dashboards = withContext(Dispatchers.IO) {
loadDashboardList()
}
completionBlock(dashboards)
}
