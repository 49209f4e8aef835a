/*
 * Sends a dashboard, its optional layout, its report data and its report ids to the DAO in a
 * single call. Any exception is logged under the DB error tag and swallowed.
 */
package com.zoho.dashboards.database

import java.util.ArrayList
import unnamed.AppLogger

fun insertDashboardWithLayout(
    helper: GalleryDBHelper,
    dashboardEntity: DashboardEntity,
    layoutEntity: LayoutEntity?,
    reportEntities: ArrayList<DashboardReportData>,
    reportIds: List<Long>
) {
    try {
        // A null layout is handed to the DAO as is.
        helper.galleryDAO.insertDashboard(dashboardEntity, layoutEntity, reportEntities, reportIds)
    } catch (e: Exception) {
        AppLogger.tag("DB error")
        AppLogger.error(e.localizedMessage.orEmpty())
    }
}
