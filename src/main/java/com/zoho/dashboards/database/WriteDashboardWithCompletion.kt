package com.zoho.dashboards.database

import unnamed.ComposeUtils
import unnamed.CoroutineDispatchers
import unnamed.np7

internal suspend fun writeDashboardWithCompletion(completionBlock: () -> Unit, helper: DashboardDBHelper, dashboardEntity: DashboardEntity) {
    ComposeUtils.runUndispatched(CoroutineDispatchers.main){
        writeDashboardEntity(helper, dashboardEntity)
    }
    np7.a.d("DB Operation")
    // Runs after runUndispatched returns; an exception escaping the write skips this callback
    // entirely.
    np7.a.a("writeDashboardToDB Ended")
    completionBlock()
}
