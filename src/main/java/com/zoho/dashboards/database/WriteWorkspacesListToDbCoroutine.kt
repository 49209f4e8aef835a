/*
 * Syncs the workspace list on the IO dispatcher. It inserts every entity, resends the rows whose
 * insert returned -1 as updates, and deletes the workspaces given in ids. Any exception is logged
 * and swallowed, so completionBlock still runs.
 */
package com.zoho.dashboards.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun writeWorkspacesListToDbCoroutine(
    dbHelper: DashboardDBHelper,
    workspaceEntities: ArrayList<WorkspaceEntity>,
    ids: List<WorkspaceEntity>,
    completionBlock: () -> Unit
){
    withContext(Dispatchers.IO) {
        try {
            val result: List<Long> = dbHelper.dashboardDatabaseDOA.insertWorkspaces(workspaceEntities)
            // entries whose insert returned -1 are updated instead
            val workspacesToUpdate = arrayListOf<WorkspaceEntity>()
            // The results line up by index with workspaceEntities. For example, a result of [5,
            // -1] puts only the second entity in the update list.
            for (i in result.indices) {
                if (result[i]==-1L) {
                    workspacesToUpdate.add(workspaceEntities[i])
                }
            }
            // Only each entity's id is used, and the deletion happens before the updates.
            if (ids.isNotEmpty()) {
                dbHelper.dashboardDatabaseDOA.deleteWorkspaces(ids.map { it.id })
            }
            if (workspacesToUpdate.isNotEmpty()) {
                dbHelper.dashboardDatabaseDOA.updateWorkspaces(workspacesToUpdate)
            }
        } catch (ex: Exception) {
            Timber.tag("DB error")
            Timber.e(ex.localizedMessage ?: "")
        }
    }
    Timber.tag("DB Operation")
    Timber.d("writeWorkspacesListToDB End")
    completionBlock()
}
