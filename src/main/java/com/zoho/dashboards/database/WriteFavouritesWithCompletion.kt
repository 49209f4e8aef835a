/*
 * Stores favourite dashboards and reports on the IO dispatcher. Once withContext returns to the
 * caller's dispatcher, it logs and calls the completion block, whether or not the inserts threw.
 */
package com.zoho.dashboards.database

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun writeFavouritesWithCompletion(completionBlock: () -> Unit, helper: DashboardDBHelper, dashboardEntities: ArrayList<DashboardEntity>, reportEntities: ArrayList<ReportEntity>) {
    withContext(Dispatchers.IO) {
        insertFavourites(helper, dashboardEntities, reportEntities)
    }
    Timber.tag("DB Operation")
    Timber.d("writeFavouritesListToDB End")
    completionBlock()
}
