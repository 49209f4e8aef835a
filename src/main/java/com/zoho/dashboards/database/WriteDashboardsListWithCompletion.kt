/*
 * Runs the delete-then-insert dashboard replacement on the IO dispatcher, then logs and calls the
 * completion block. A failed replacement is only logged, so the block still runs.
 */
package com.zoho.dashboards.database

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun writeDashboardsListWithCompletion(completionBlock: () -> Unit, helper: DashboardDBHelper, ids: List<DashboardEntity>, dashboardEntities: ArrayList<DashboardEntity>) {
    withContext(Dispatchers.IO) {
        replaceDashboardsList(helper, ids, dashboardEntities)
    }
    Timber.tag("DB Operation")
    Timber.d("writeDashboardsListToDB End")
    completionBlock()
}
