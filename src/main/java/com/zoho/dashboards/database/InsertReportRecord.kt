package com.zoho.dashboards.database

import unnamed.np7

internal suspend fun insertReportRecord(helper: DashboardDBHelper, reportEntity: ReportEntity) {
    try {
        helper.dashboardDatabaseDOA.insert(reportEntity)
    }catch (e: Exception){
        // localizedMessage may be null; fall back to an empty string.
        val message = e.localizedMessage ?: ""
        np7.a.d("Database operation")
        np7.a.b(message)
    }
}
