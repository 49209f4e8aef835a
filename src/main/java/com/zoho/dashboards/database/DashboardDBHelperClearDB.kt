/*
 * Clears all tables on the IO dispatcher, then runs the completion block on the caller's context,
 * even if clearing failed and was only logged.
 */
package com.zoho.dashboards.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DashboardDBHelper.clearDBAsync(completionBlock: () -> Unit) {
withContext(Dispatchers.IO) {
clearAllDashboardTables()
}
completionBlock.invoke()
}
