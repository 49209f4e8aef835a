/*
 * Backs the workspace view with the dashboard database: reads come from its DAO, and folder
 * changes are written through DashboardDataManager's DB helper. LiveData queries are turned into
 * Flows with asFlow, and the folder-dashboard and folder-list queries are returned as the DAO
 * gives them. getFolderAction hands out an object that parses string folder IDs into longs before
 * it inserts or deletes. IDs that don't parse are skipped without error.
 */
package com.zoho.dashboards.workspaceView

import android.content.Context

import com.zoho.dashboards.common.DashboardDataManager
import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.dataModals.ReportModal
import com.zoho.dashboards.database.DashboardDatabase
import com.zoho.dashboards.database.DashboardDatabaseDOA
import com.zoho.dashboards.database.FolderEntry
import com.zoho.zdcore.workspaceview.FolderDBAction
import com.zoho.zdcore.workspaceview.datamodals.FolderModal

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow

class WorkspaceRepository(context: Context): WorkspaceViewRepositoryProtocol{
    private val homeDOA: DashboardDatabaseDOA = DashboardDatabase.getInstance(context).getDashboardDatabaseDao()

    override fun getDashboardsFromWorkspace(workspaceID: Long): Flow<List<DashboardModal>> {
        return homeDOA.getDashboardsForWorkspace(workspaceID).asFlow()
    }

    override fun getDashboardsFromFolder(folderID: Long): Flow<List<DashboardModal>> {
        return homeDOA.getDashboardsForFolder(folderID)
    }

    override fun getDashboardsFromWorkspace(workspaceID: Long, text: String): Flow<List<DashboardModal>> {
        // The search text becomes a wildcard pattern, e.g. "q1" turns into "%q1%", so it matches
        // anywhere in the searched value.
        return homeDOA.getDashboardsSearchData(workspaceID, "%${text}%").asFlow()
    }

    override fun getReportsFromWorkspace(workspaceID: Long): Flow<List<ReportModal>> {
        return homeDOA.getWorkSpaceReports(workspaceID).asFlow()
    }

    override fun getFolderById(folderId: Long): FolderEntry? {
        // This is a direct lookup rather than a Flow, and the result can be null.
        return homeDOA.getFolderById(folderId)
    }

    override fun getFoldersByWorkspaceId(workspaceId: Long): Flow<List<FolderEntry>> {
        return homeDOA.getFoldersByWorkspaceId(workspaceId)
    }

    override fun getFolderAction(): FolderDBAction {
        return object : FolderDBAction {
            override fun addNewFolder(folderID: String, workspaceId: Long) {
                // The creation time is read once, when the folder is added, and is stored in the
                // new entry.
                val currentTimeMillis = System.currentTimeMillis()
                // A non-numeric ID such as "abc" gives null, and the insert is then skipped.
                val longValue = folderID.toLongOrNull()
                if (longValue != null) {
                    DashboardDataManager.dashboardDBHelper.insertFolder(FolderEntry(longValue,workspaceId,currentTimeMillis))
                }

            }

            override fun deletedFolder(folderID: String) {
                val dashboardDBHelper = DashboardDataManager.dashboardDBHelper
                folderID.toLongOrNull()?.let {
                    dashboardDBHelper.deleteFolder(it)

                }
            }

            override fun updatedFolderList(foldersList: List<FolderModal>, workspaceId: Long) {
              // Each model becomes an entry with its parsed ID and the given workspace, and an
              // unparseable ID maps to null.
              val folderList = foldersList.map { folderModal ->
                   folderModal.folderId.toLongOrNull()?.let { longValue ->
                        FolderEntry(longValue,workspaceId)
                    }?:run {
                       null
                   }
                }

                // Nulls are dropped before the batch insert, e.g. IDs ["12","x","7"] store folders
                // 12 and 7 only.
                DashboardDataManager.dashboardDBHelper.insertFolders(folderList.filterNotNull(),workspaceId)

            }
        }
    }


}
