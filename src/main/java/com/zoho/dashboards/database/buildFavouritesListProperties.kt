/*
 * Loads favourite dashboards and reports from the database on the IO dispatcher, wraps each entity
 * in its matching properties model, and attaches the resulting lists to the given
 * WorkspacesListProperties. The same object is then passed to the callback.
 */
package com.zoho.dashboards.database

import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.WorkspacesListProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext as runInContext

internal suspend fun buildFavouritesListProperties(
    workspacesListProperties : WorkspacesListProperties,
    completionBlock:(WorkspacesListProperties) -> Unit,
    dbHelper: DashboardDBHelper
)
{
    // The DAO reads run on Dispatchers.IO and the rest resumes in the caller's context. The pair
    // is destructured positionally, with dashboards first and reports second.
    val (workspaceDashboards, workspaceReports) = runInContext(Dispatchers.IO){ fetchFavouritesLists(dbHelper) }
    val reportPropertyList = arrayListOf<ReportProperties>()
    workspaceReports?.map { reportPropertyList.add(com.zoho.dashboards.dataModals.ReportProperties(it)) }
    // A null or empty result skips the assignment, so any reports already set on the object are
    // kept rather than cleared.
    if (!reportPropertyList.isNullOrEmpty()) {
        workspacesListProperties.reports = reportPropertyList
    }
    val dashBoardPropertyList = arrayListOf<DashboardProperties>()
    workspaceDashboards?.map { dashBoardPropertyList.add(com.zoho.dashboards.dataModals.DashboardProperties(it)) }
    if (!dashBoardPropertyList.isNullOrEmpty()) {
        workspacesListProperties.dashboards = dashBoardPropertyList
    }
    // The callback gets the same instance that was passed in, mutated in place.
    completionBlock(workspacesListProperties)
}
