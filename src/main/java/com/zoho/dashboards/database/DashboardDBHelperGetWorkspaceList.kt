/*
 * Loads workspaces on the IO dispatcher, which also refreshes AskZiaState's workspace list, then
 * passes the result, which may be null, to the callback.
 */
package com.zoho.dashboards.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DashboardDBHelper.getWorkspaceListAsync(completionBlock: (workspaces: List<WorkspaceEntity>?) -> Unit) {
    val baseDatabaseList= withContext(Dispatchers.IO) {
        loadWorkspaceList()
    }
    completionBlock(baseDatabaseList)
}
