package com.zoho.dashboards.database

import unnamed.Timber

internal suspend fun GalleryDBHelper.loadDashboardReport(
    dashboardId: Long,
    configId: Long
): DashboardReportData? {
    // The DAO result, null included, is returned unchanged.
    val reportDB = getGalleryDAO().getDashboardReport(dashboardId,configId)
    Timber.tag("DB Operation").d("retrieveReportFromDB Data Retrieved from db")
    return reportDB
}
