package com.zoho.dashboards.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.np7

internal suspend fun writeDashboardWithCompletion(completionBlock: () -> Unit, helper: DashboardDBHelper, dashboardEntity: DashboardEntity) {
    withContext(Dispatchers.Main) {
        helper.writeDashboardEntityToDB(dashboardEntity)
    }
    np7.a.d("DB Operation")
    // Runs after runUndispatched returns; an exception escaping the write skips this callback
    // entirely.
    np7.a.a("writeDashboardToDB Ended")
    completionBlock()
}
