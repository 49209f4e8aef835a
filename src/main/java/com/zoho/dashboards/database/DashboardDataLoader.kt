/*
 * Fetches a dashboard, its layout and its reports together as one triple.
 */
package com.zoho.dashboards.database

internal suspend fun GalleryDBHelper.loadDashboardData(id: Long): Triple<DashboardEntity?, LayoutEntity?, List<ReportEntity>?> {
    val dashboardDB = galleryDAO.getDashboard(id)
    val layout = galleryDAO
        .getLayout(id)
    val reports = galleryDAO
        .getDashboardReportsEntity(dashboardDB?.id ?: 0L)
    return Triple(dashboardDB, layout, reports)
}
