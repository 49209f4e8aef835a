/*
 * Writes the fetched workspace, dashboard and report lists to the gallery database on the IO
 * dispatcher, then logs and calls the caller's completion callback.
 */
package com.zoho.dashboards.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun GalleryDBHelper.writeWorkspacesListToDB(completionBlock:() -> Unit, workspaceEntities: ArrayList<WorkspaceEntity>, dashboardEntities: ArrayList<DashboardEntity>, reportEntities: ArrayList<ReportEntity>) {
    // withContext suspends until the insert returns, so completionBlock runs after the write, back
    // on the caller's dispatcher.
    withContext(Dispatchers.IO) {
        insertWorkspacesList(this@writeWorkspacesListToDB, workspaceEntities, dashboardEntities, reportEntities)
    }
    Timber.tag("DB Operation")
    Timber.d("writeWorkspacesListToDB End")
    completionBlock()
}
