package com.zoho.dashboards.database

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.np7

internal suspend fun writeFavouritesWithCompletion(completionBlock: () -> Unit, helper: DashboardDBHelper, dashboardEntities: ArrayList<DashboardEntity>, reportEntities: ArrayList<ReportEntity>) {
    withContext(Dispatchers.IO) {
        insertFavourites(helper, dashboardEntities, reportEntities)
    }
    np7.a.d("DB Operation")
    np7.a.a("writeFavouritesListToDB End")
    // insertFavourites swallows its exceptions, so this callback also follows a partial or failed
    // write.
    completionBlock()
}
