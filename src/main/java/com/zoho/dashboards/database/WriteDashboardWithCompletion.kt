/*
 * Writes one dashboard through the helper on the main dispatcher, then logs and calls the
 * completion block back on the caller's context.
 */
package com.zoho.dashboards.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun writeDashboardWithCompletion(completionBlock: () -> Unit, helper: DashboardDBHelper, dashboardEntity: DashboardEntity) {
    withContext(Dispatchers.Main) {
        // Nothing is caught here, so if this throws, the completion block never runs.
        helper.writeDashboardEntityToDB(dashboardEntity)
    }
    Timber.tag("DB Operation")
    Timber.d("writeDashboardToDB Ended")
    completionBlock()
}
