/*
 * Loads a workspace's dashboards and reports from the gallery database and passes them to the
 * callback, wrapped with the given workspace metadata. Both DAO reads finish on the IO dispatcher
 * before any wrapping begins. If the metadata is null, the queries still run, but the callback
 * receives null.
 */
package com.zoho.dashboards.database

import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.WorkSpaceProperties
import com.zoho.dashboards.dataModals.WorkspaceModal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppLogger

internal suspend fun GalleryDBHelper.retrieveWorkspaceFromDB(
        workspaceMeta: WorkspaceModal?,
        completionBlock: (WorkSpaceProperties?) -> Unit,
        id: Long
) {

    var dashboards: List<DashboardEntity>? = null
    var reports: List<ReportEntity>? = null
    // Both queries share one switch to IO. Their results are stored in the outer vars and read
    // only after withContext returns.
    withContext(Dispatchers.IO) {
        dashboards = galleryDAO.getDashboardsEntity(id)
        reports = galleryDAO.getWorkSpaceReportsEntity(id)
    }

    if(workspaceMeta != null) {
        val workspace = WorkSpaceProperties(workspaceMeta)
        var reportsList = arrayListOf<ReportProperties>()
        // A null query result is treated as having no rows.
        for(report in reports ?: arrayListOf()) {
            val reportProperties = ReportProperties(report)
            reportsList.add(reportProperties)
        }

        // Lists are assigned only when they are non-empty. With zero report rows,
        // workspace.reports keeps whatever value WorkSpaceProperties gave it from the metadata.
        if(reportsList.isNotEmpty()){
            workspace.reports = reportsList
        }

        var dashboardsList = arrayListOf<DashboardProperties>()
        for(dashboard in dashboards ?: arrayListOf()) {
            val dashboardProperties = DashboardProperties(dashboard)
            dashboardsList.add(dashboardProperties)
        }

        if(dashboardsList.isNotEmpty()){
            workspace.dashboards = dashboardsList
        }

        AppLogger.tag("DB Operation")
        AppLogger.debug("retrieveWorkspaceFromDB Ended")
        completionBlock.invoke(workspace)
    } else {
        // Null metadata yields null even when rows were found for this id.
        completionBlock.invoke(null)
    }
}
