/*
 * Inserts whole lists of workspaces, dashboards and reports in one DAO call. Any exception is
 * logged and swallowed, so a failed batch returns normally to the caller.
 */
package com.zoho.dashboards.database

import java.util.ArrayList
import unnamed.AppLogger

fun insertWorkspacesList(
    helper: GalleryDBHelper,
    workspaceEntities: ArrayList<WorkspaceEntity>,
    dashboardEntities: ArrayList<DashboardEntity>,
    reportEntities: ArrayList<ReportEntity>
) {
    try {
        helper.galleryDAO.insertWorkspaces(workspaceEntities, dashboardEntities, reportEntities)
    } catch (e: Exception) {
        AppLogger.tag("DB error")
        AppLogger.error(e.localizedMessage.orEmpty())
    }
}
