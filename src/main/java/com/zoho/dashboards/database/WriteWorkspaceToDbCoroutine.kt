/*
 * Writes a workspace together with its dashboards and reports in one DAO call on the IO
 * dispatcher, then logs and runs completionBlock. Nothing is caught here, so a failing write skips
 * the completion.
 */
package com.zoho.dashboards.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun writeWorkspaceToDbCoroutine(
    dbHelper: DashboardDBHelper,
    workspaceEntity: WorkspaceEntity,
    dashboardEntities: ArrayList<DashboardEntity>,
    dids: List<Long>,
    reportEntities: ArrayList<ReportEntity>,
    rids: List<Long>,
    completionBlock: () -> Unit
){
    withContext(Dispatchers.IO) {
        dbHelper.dashboardDatabaseDOA.insertWorkspace(workspaceEntity, dashboardEntities, dids, reportEntities, rids)
    }
    Timber.tag("DB Operation")
    Timber.d("writeWorkspaceToDB Ended")
    completionBlock()
}
