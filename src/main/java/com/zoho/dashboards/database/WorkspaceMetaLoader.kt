/*
 * Loads a workspace by id on the IO dispatcher, then passes it, or null if none was found, to the
 * callback on the caller's context.
 */
package com.zoho.dashboards.database

import com.zoho.dashboards.dataModals.WorkspaceModal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DashboardDBHelper.getWorkspaceMeta(
    completionBlock: (WorkspaceModal?) -> Unit,
    workspaceID: Long
) {
    var workspaceTable: WorkspaceModal? = null
    withContext(Dispatchers.IO) {
        workspaceTable = dashboardDatabaseDOA.getWorkspace(workspaceID)
    }
    completionBlock(workspaceTable)
}
