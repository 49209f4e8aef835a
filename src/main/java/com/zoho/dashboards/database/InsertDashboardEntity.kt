/*
 * Inserts one dashboard through the DAO's list-based insert, then logs and swallows any exception
 * so callers never see failures.
 */
package com.zoho.dashboards.database

import unnamed.AppLogger

fun insertDashboardEntity(helper: GalleryDBHelper, dashboardEntity: DashboardEntity) {
    try {
        helper.galleryDAO.insertDashboards(arrayListOf(dashboardEntity))
    } catch (e: Exception) {
        AppLogger.tag("DB error")
        AppLogger.error(e.localizedMessage.orEmpty())
    }
}
