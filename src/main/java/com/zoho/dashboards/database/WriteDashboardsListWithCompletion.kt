package com.zoho.dashboards.database

import java.util.ArrayList

import unnamed.ComposeUtils
import unnamed.CoroutineDispatchers
import unnamed.np7

internal suspend fun writeDashboardsListWithCompletion(completionBlock: () -> Unit, helper: DashboardDBHelper, ids: List<DashboardEntity>, dashboardEntities: ArrayList<DashboardEntity>) {
    ComposeUtils.runUndispatched(CoroutineDispatchers.main){
        replaceDashboardsList(helper, ids, dashboardEntities)
    }
    np7.a.d("DB Operation")
    np7.a.a("writeDashboardsListToDB End")
    // replaceDashboardsList catches its own exceptions, so a failed replace does not stop this
    // callback.
    completionBlock()
}
