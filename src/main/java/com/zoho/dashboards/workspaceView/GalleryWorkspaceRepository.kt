/*
 * Serves workspace dashboards from the gallery database through the shared repository interface,
 * while reports, folders and folder writes are left empty. Dashboard reads go straight to the
 * gallery DAO. LiveData-returning queries are turned into Flows with asFlow, and the folder query
 * is passed on as the DAO returns it. The report and folder reads yield an empty list or null, and
 * the folder action object ignores every call.
 */
package com.zoho.dashboards.workspaceView

import android.content.Context

import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.dataModals.ReportModal
import com.zoho.dashboards.database.FolderEntry
import com.zoho.dashboards.database.GalleryDAO
import com.zoho.dashboards.database.GalleryDatabase
import com.zoho.zdcore.workspaceview.FolderDBAction
import com.zoho.zdcore.workspaceview.datamodals.FolderModal

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GalleryWorkspaceRepository(context: Context): WorkspaceViewRepositoryProtocol{
    /**
     * The DAO comes from the database singleton for this context and is held for the repository's
     * whole life.
     */
    private val galleryDAO: GalleryDAO = GalleryDatabase.getInstance(context).getGalleryDAO()

    override fun getDashboardsFromWorkspace(workspaceID: Long): Flow<List<DashboardModal>> {
        return galleryDAO.getDashboardsForWorkspace(workspaceID).asFlow()
    }

    override fun getDashboardsFromFolder(folderID: Long): Flow<List<DashboardModal>> {
       return galleryDAO.getDashboardsForFolder(folderID)
    }

    override fun getDashboardsFromWorkspace(workspaceID: Long, text: String): Flow<List<DashboardModal>> {
        // The text is wrapped in percent wildcards so it can match at any position, e.g. "sales"
        // becomes "%sales%".
        return galleryDAO.getDashboardsSearchData(workspaceID, "%${text}%").asFlow()
    }

    override fun getReportsFromWorkspace(workspaceID: Long): Flow<List<ReportModal>> {
        return flowOf(emptyList())
    }

    override fun getFolderById(folderId: Long): FolderEntry? {
      return null
    }

    override fun getFoldersByWorkspaceId(workspaceId: Long): Flow<List<FolderEntry>> {
        return flowOf(emptyList())
    }


    /**
     * A fresh no-op object is returned on each call, so folder add, delete and sync events are
     * dropped here.
     */
    override fun getFolderAction(): FolderDBAction {
        return object : FolderDBAction {
            override fun addNewFolder(folderID: String, workspaceId: Long) {

            }

            override fun deletedFolder(folderID: String) {

            }

            override fun updatedFolderList(foldersList: List<FolderModal>, workspaceId: Long) {

            }
        }
    }
}
