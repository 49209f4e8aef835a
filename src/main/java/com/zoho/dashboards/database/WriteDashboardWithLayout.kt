package com.zoho.dashboards.database

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.np7

internal suspend fun writeDashboardWithLayout(completionBlock: () -> Unit, helper: DashboardDBHelper, dashboardEntity: DashboardEntity, layoutEntity: LayoutEntity, reportEntities: ArrayList<DashboardReportData>, ids: List<Long>) {
    withContext(Dispatchers.IO) {
        insertDashboardRecord(helper, dashboardEntity, layoutEntity, reportEntities, ids)
    }
    np7.a.d("DB Operation")
    np7.a.a("writeDashboardToDB Ended")
    // Insert failures never escape insertDashboardRecord, so they cannot stop this callback from
    // running.
    completionBlock()
}
