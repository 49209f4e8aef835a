/*
 * Forwards a workspace, its dashboards and reports, and their id lists to the DAO in one call.
 * Unlike the other insert helpers, it catches nothing, so exceptions reach the caller.
 */
package com.zoho.dashboards.database

import java.util.ArrayList

fun insertWorkspaceEntity(
    helper: GalleryDBHelper,
    workspaceEntity: WorkspaceEntity,
    dashboardEntities: ArrayList<DashboardEntity>,
    dashboardIds: List<Long>,
    reportEntities: ArrayList<ReportEntity>,
    reportIds: List<Long>
) {
    helper.galleryDAO.insertWorkspace(
        workspaceEntity,
        dashboardEntities,
        dashboardIds,
        reportEntities,
        reportIds
    )
}
