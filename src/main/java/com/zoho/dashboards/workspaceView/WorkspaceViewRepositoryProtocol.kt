/*
 * Sets the contract the workspace view reads through, so a database-backed, gallery or in-memory
 * source can be swapped in. getFolderById answers directly, and getFolderAction returns the
 * handler for folder add, delete and list-sync events.
 */
package com.zoho.dashboards.workspaceView

import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.dataModals.ReportModal
import com.zoho.dashboards.database.FolderEntry
import com.zoho.zdcore.workspaceview.FolderDBAction

import kotlinx.coroutines.flow.Flow

interface WorkspaceViewRepositoryProtocol {
    fun getDashboardsFromWorkspace(workspaceID: Long): Flow<List<DashboardModal>>
    fun getDashboardsFromFolder(folderID: Long): Flow<List<DashboardModal>>
    /**
     * Implementations match differently: the database ones use a wildcard pattern, and the
     * in-memory one uses a case-insensitive substring match.
     */
    fun getDashboardsFromWorkspace(workspaceID: Long, text: String): Flow<List<DashboardModal>>

    fun getReportsFromWorkspace(workspaceID: Long): Flow<List<ReportModal>>

    fun getFolderById(folderId: Long): FolderEntry?

    fun getFoldersByWorkspaceId(workspaceId: Long): Flow<List<FolderEntry>>

    fun getFolderAction(): FolderDBAction
}
