/*
 * Reads one dashboard report by dashboard id and config id and logs the read.
 */
package com.zoho.dashboards.database

import timber.log.Timber

internal suspend fun GalleryDBHelper.loadDashboardReport(
    dashboardId: Long,
    configId: Long
): DashboardReportData? {
    val reportDB = galleryDAO.getDashboardReport(dashboardId,configId)
    Timber.tag("DB Operation").d("retrieveReportFromDB Data Retrieved from db")
    return reportDB
}
