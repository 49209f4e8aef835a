/*
 * Loads one workspace's dashboards and reports by id on the IO dispatcher. When workspace metadata
 * is supplied, it builds WorkSpaceProperties from it and fills in the non-empty lists. The
 * callback is invoked once, with the built object or with null.
 */
package com.zoho.dashboards.database

import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.WorkSpaceProperties
import com.zoho.dashboards.dataModals.WorkspaceModal
import unnamed.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext as runInContext

internal suspend fun buildWorkspaceProperties(
    workspaceMeta: WorkspaceModal?,
    completionBlock:(WorkSpaceProperties?) -> Unit,
    dbHelper: DashboardDBHelper,
    id:Long
)
{
    // The query runs before workspaceMeta is checked, so the database is read even when the result
    // ends up unused.
    val (workspaceDashboards, workspaceReports) = runInContext(Dispatchers.IO){ fetchWorkspaceLists(dbHelper,id) }
    workspaceMeta?.let {
        val workspaceObj = WorkSpaceProperties(it)
        val reportPropertyList = arrayListOf<ReportProperties>()
        workspaceReports?.map { reportPropertyList.add(com.zoho.dashboards.dataModals.ReportProperties(it)) }
        // An empty list is not assigned. For example, zero reports leaves workspaceObj.reports as
        // the WorkSpaceProperties constructor set it.
        if (!reportPropertyList.isNullOrEmpty()) {
            workspaceObj.reports = reportPropertyList
        }
        val dashBoardPropertyList = arrayListOf<DashboardProperties>()
        workspaceDashboards?.map { dashBoardPropertyList.add(com.zoho.dashboards.dataModals.DashboardProperties(it)) }
        if (!dashBoardPropertyList.isNullOrEmpty()) {
            workspaceObj.dashboards = dashBoardPropertyList
        }
        AppLogger.tag("DB Operation")
        AppLogger.info("retrieveWorkspaceFromDB Ended")
        completionBlock(workspaceObj)
    }?: kotlin.run {
        completionBlock(null)
    }
}
