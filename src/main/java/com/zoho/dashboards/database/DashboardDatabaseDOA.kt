/*
 * Declares the data-access operations for the locally cached workspaces, dashboards, reports,
 * layouts, folders and app configuration, and builds multi-step writes from them. Reads come back
 * as plain lists, nullable single rows, LiveData or Flow, and the SQL-backed queries read and
 * write the Workspaces, Dashboards, Reports and Folders tables directly. The default methods chain
 * single-row and list writes in a fixed order: fresh rows are inserted first and stale ids are
 * deleted last. Folder syncing reads each incoming folder's cached row before writing, so that its
 * stored access time survives a refresh.
 */
package com.zoho.dashboards.database

import androidx.lifecycle.LiveData
import androidx.room.Query
import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.dataModals.ReportModal
import com.zoho.dashboards.dataModals.WorkspaceModal
import com.zoho.dashboards.logs.DashboardLogger
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow

/**
 * Extends DashboardReportsDAO, which supplies the insertDashboardReport and
 * deleteDashboardReportRows calls used by the transaction helpers below; the unannotated methods
 * here get their behaviour from whatever implements this interface.
 */
interface DashboardDatabaseDOA : DashboardReportsDAO {
    fun getDashboardsForWorkspace(workspaceID: Long): LiveData<List<DashboardModal>>

    fun getWorkspaceReportsSearchData(workspaceID: Long, text: String): LiveData<List<ReportModal>>

    fun getAppConfig(): List<AppConfigEntity>

    fun getWorkspaceNameTitle(id: Long): String

    fun getWorkSpaceReports(workspaceID: Long): LiveData<List<ReportModal>>

    fun getWorkSpaceReportsEntity(workspaceID: Long): List<ReportEntity>

    fun getWorkspaceName(id: Long): LiveData<String>

    fun getWorkspace(id: Long): WorkspaceModal

    fun getWorkspaceLiveData(id: Long = 0): LiveData<WorkspaceModal>

    fun getDashboards(workspaceID: Long): List<DashboardModal>

    fun getDashboardsEntity(workspaceID: Long): List<DashboardEntity>

    fun getFavouritesDashboardsEntity(isFavorite: Boolean): List<DashboardEntity>

    fun getFavouriteDashboardsData(isFavourite: Boolean = true): LiveData<List<DashboardModal>>

    fun getDashboardsSearchData(workspaceID: Long, text: String): LiveData<List<DashboardModal>>

    fun getMyWorkspaceData(isShared: Boolean = false): LiveData<List<WorkspaceModal>>

    fun getFavouriteWorkspacesData(isFavourite: Boolean = true): LiveData<List<WorkspaceModal>>

    fun getSharedWorkspaceData(isShared: Boolean = true): LiveData<List<WorkspaceModal>>

    fun getMyWorkspaceSearchData(text: String, isShared: Boolean = false): LiveData<List<WorkspaceModal>>

    fun getSharedWorkspaceSearchData(text: String, isShared: Boolean = true): LiveData<List<WorkspaceModal>>

    fun getAllSearchWorkspaceList(text: String): LiveData<List<WorkspaceEntity>>

    fun getDashboardMeta(dashboardId: Long): DashboardModal

    fun getAllWorkspaceSearchData(text: String): LiveData<List<WorkspaceModal>>

    fun getAllSearchWorkspaceListWithoutCreatedBy(text: String): LiveData<List<WorkspaceEntity>>

    fun getDashboardReports(did: Long): LiveData<List<ReportModal>>

    fun getDashboardReportsEntity(did: Long): List<ReportEntity>

    fun insertWorkspaces(workspacesEntities: List<WorkspaceEntity>): List<Long>

    fun insert(workspaceEntity: WorkspaceEntity)

    fun insert(appConfigEntity: AppConfigEntity)

    fun insert(dashboardEntity: DashboardEntity)

    fun update(dashboardEntity: DashboardEntity)

    fun updateWorkspaces(workspacesEntities: List<WorkspaceEntity>)

    fun update(workspaceEntity: WorkspaceEntity)

    fun updateWorkspace(id: Long,isFavorite: Boolean)

    fun updateWorkspace(id: Long,lastAccessedTime: Long)

    fun updateReports(id: Long, isFavorite: Boolean)

    fun updateDashboard(id: Long,isFavorite: Boolean)

    fun updateDashboard(id: Long,lastAccessedTime: Long)

    fun clearWorkspaces()

    fun getDashboardsList(): List<DashboardEntity>

    fun getFavoutitesDatas(isFavourite: Boolean = true): List<DashboardModal>

    fun getWorkspacesList(): List<WorkspaceEntity>


    fun clearDashboards()

    fun clearAppConfig()

    fun deleteWorkspace(id: Long)

    fun deleteWorkspaces(idList: List<Long>)

    fun deleteDashboard(id: Long)

    fun insertDashboards(dashboardEntities: List<DashboardEntity>)

    fun deleteDashboards(idList: List<Long>)

    fun deleteDashboardReports(idList: List<Long>, did: Long)

    fun deleteLayout(dashboardId: Long)


    fun insert(layoutEntity: LayoutEntity)


    fun insertReports(reportEntities: List<ReportEntity>)

    fun update(layoutEntity: LayoutEntity)

    fun insert(reportDataEntity: ReportDataEntity)

    fun update(reportDataEntity: ReportDataEntity)

    fun getFavoutitesData(isFavourite: Boolean = true): LiveData<List<DashboardModal>>

    fun getMyDashboardData(isShared: Boolean = false): LiveData<List<DashboardModal>>

    fun getSharedData(isShared: Boolean = true): LiveData<List<DashboardModal>>

    fun getMySearchData(text: String, isShared: Boolean = false): LiveData<List<DashboardModal>>

    fun getSharedSearchData(text: String, isShared: Boolean = true): LiveData<List<DashboardModal>>

    fun getFavouriteReportsData(isFavourite: Boolean = true): LiveData<List<ReportModal>>

    fun getDashboardName(id: Long): LiveData<String>

    fun getLayout(dashboardId: Long): LayoutEntity?

    fun getReportData(id: Long,dbid: Long): ReportDataEntity?

    fun getReport(id: Long, did: Long): ReportEntity?

    fun getDashboard(id: Long): DashboardEntity?

    fun getFavouritesReportsEntity(isFavorite: Boolean): List<ReportEntity>


    fun update(reportEntity: ReportEntity)

    fun deleteReports(idList: List<Long>)

    fun deleteReport(id: Long)

    fun insert(reportEntity: ReportEntity)

    fun deleteReportData(reportId: Long)

    /**
     * Writes the report row before its data row; nothing is caught here, so any failure reaches
     * the caller.
     */
    fun insertReport(reportEntity: ReportEntity, reportDataEntity: ReportDataEntity) {
        insert(reportEntity)
        insert(reportDataEntity)
    }


    /**
     * Applies a workspace refresh in five steps: the workspace, new dashboards, stale dashboard
     * ids, new reports, stale report ids. An Exception from any step skips the remaining steps and
     * is logged with its localized message, or an empty string when that is null. It is not
     * rethrown, and this method does not roll back the steps already done.
     */
    fun insertWorkspace(workspaceEntity: WorkspaceEntity, dashboardEntities: ArrayList<DashboardEntity>, dids: List<Long>, reportEntities: ArrayList<ReportEntity>, rids: List<Long>) {
        try {
            insert(workspaceEntity)
            insertDashboards(dashboardEntities)
            deleteDashboards(dids)
            insertReports(reportEntities)
            deleteReports(rids)
        } catch (e: Exception) {
            DashboardLogger.e("DB error", e.localizedMessage?:"")
        }
    }

    /**
     * Unlike insertWorkspace, this catches nothing. The stale report ids in ids are removed for
     * dashboardEntity.id only, and only after the new reports are written.
     */
    fun insertDashboard(dashboardEntity: DashboardEntity, layoutEntity: LayoutEntity, reportEntities: ArrayList<ReportEntity>, ids:List<Long>) {
        insert(dashboardEntity)
        insert(layoutEntity)
        insertReports(reportEntities)
        deleteDashboardReports(ids,dashboardEntity.id)
    }

    fun getAllSearchDashboardList(text: String): LiveData<List<DashboardEntity>>

    fun getAllSearchData(text: String): LiveData<List<DashboardModal>>

    // The SQL below runs over the tables DashboardDatabase_Impl creates (Workspaces, Reports,
    // Folders, App_Properties); values are bound as parameters.

    @Query("SELECT * FROM Workspaces WHERE IsFavorite = 1")
    fun getFavouriteWorkspaceList(): List<WorkspaceEntity>

    /**
     * Same query as getWorkspacesDetails; an empty ids list matches no rows.
     */
    @Query("SELECT * FROM Workspaces WHERE ID IN (:ids)")
    fun getFolderedWorkspaceList(ids: List<Long>): List<WorkspaceEntity>

    @Query("SELECT * FROM Workspaces WHERE ID IN (:ids)")
    fun getWorkspacesDetails(ids: List<Long>): List<WorkspaceEntity>

    /**
     * Overloads getDashboards(workspaceID: Long) by parameter type: this one selects by dashboard
     * ids instead of by workspace.
     */
    @Query("SELECT * FROM Dashboards WHERE ID IN (:dashboardsId)")
    fun getDashboards(dashboardsId: List<Long>): List<DashboardEntity>

    /**
     * Null when no workspace has this id, and also when that row's OrgId column is null.
     */
    @Query("SELECT OrgId FROM Workspaces WHERE ID = :id")
    fun getWorkspaceOrgId(id: Long): Long?

    @Query("SELECT * FROM Reports WHERE WID = :workspaceId AND ID = :id LIMIT 1")
    fun getFavouriteReport(workspaceId: Long, id: Long): ReportEntity?

    @Query("INSERT OR REPLACE INTO Folders (ID, WID, LastAccessTime) VALUES (:id, :wid, :lastAccessTime)")
    fun insertFolder(id: Long, wid: Long, lastAccessTime: Long)

    /**
     * Unpacks the entry into the column-level insert above, so a stored row that conflicts with it
     * is replaced rather than rejected.
     */
    fun insertFolder(folder: FolderEntry) = insertFolder(folder.id, folder.wid, folder.lastAccessTime)

    /**
     * Issues one INSERT OR REPLACE per folder, in list order; an empty list writes nothing.
     */
    fun insertFolders(folders: List<FolderEntry>) = folders.forEach { insertFolder(it) }

    /**
     * Writes the workspace's folders, keeping the stored last access time of folders already
     * cached, and drops the workspace's cached folders that are no longer listed.
     */
    fun insertFolders(workspaceId: Long, folders: List<FolderEntry>) {
        // getFolderById looks up by folder id alone, not by workspace. Example: folder 5 is cached
        // with lastAccessTime 1000 and arrives with 0, so it is written with 1000 and with its
        // other fields from the incoming item; folder 6 is not cached, so it is written as
        // received.
        val foldersToInsert = folders.map { item ->
            getFolderById(item.id)?.let { item.copy(lastAccessTime = it.lastAccessTime) } ?: item
        }
        insertFolders(foldersToInsert)
        // Runs after the writes, with every incoming id. Example: workspace 3 caches folders 5, 6
        // and 9 and the list holds 5 and 6, so folder 9 is deleted. An empty list gives NOT IN (),
        // which SQLite treats as true, so every folder of workspace 3 is deleted.
        deleteFoldersNotInForWorkspace(workspaceId, foldersToInsert.map { it.id })
    }

    /**
     * Null when no folder has this id; insertFolders relies on that to keep an incoming entry
     * unchanged.
     */
    @Query("SELECT * FROM Folders WHERE ID = :id")
    fun getFolderById(id: Long): FolderEntry?

    @Query("SELECT * FROM Folders WHERE WID = :workspaceId")
    fun getFoldersByWorkspaceId(workspaceId: Long): Flow<List<FolderEntry>>

    // A folder's dashboards (WorkspaceRepository).
    @Query("SELECT * FROM Dashboards WHERE FolderID = :folderID")
    fun getDashboardsForFolder(folderID: Long): Flow<List<DashboardModal>>

    @Query("SELECT * FROM Folders")
    fun getAllFolders(): List<FolderEntry>

    /**
     * Deleting an id that is not stored changes nothing.
     */
    @Query("DELETE FROM Folders WHERE ID = :folderId")
    fun deleteFolder(folderId: Long)

    @Query("DELETE FROM Folders WHERE WID = :workspaceId AND ID NOT IN (:ids)")
    fun deleteFoldersNotInForWorkspace(workspaceId: Long, ids: List<Long>)

    /**
     * Only the access time changes; an unknown folderId updates no row and is not inserted.
     */
    @Query("UPDATE Folders SET LastAccessTime = :lastAccessTime WHERE ID = :folderId")
    fun updateFolderLastAccessTime(folderId: Long, lastAccessTime: Long)

    /**
     * Also called by clearDb.
     */
    @Query("DELETE FROM Folders")
    fun clearFolders()

    /** The app keeps one App_Properties row: the stored one is replaced. */
    fun updateAppConfig(appConfigEntity: AppConfigEntity) {
        // Clearing must come first: inserting and then clearing would leave App_Properties empty.
        clearAppConfig()
        insert(appConfigEntity)
    }

    fun updateDashboardAndReportsInTransaction(dashboardEntities: List<DashboardEntity>, reportEntities: List<ReportEntity>) {
        // Writes dashboards, then reports, and deletes nothing, so rows missing from these lists
        // stay cached.
        insertDashboards(dashboardEntities)
        insertReports(reportEntities)
    }

    /**
     * Writes the dashboard, its layout and its reports, then drops the dashboard's cached reports
     * whose config ids are listed (those no longer part of the dashboard).
     */
    fun insertAndDeleteDashboardReportsInTransaction(dashboardEntity: DashboardEntity, reportEntities: List<DashboardReportData>, layoutEntity: LayoutEntity, configIdsToDelete: List<Long>) {
        // The dashboard row is written before its layout and reports; the deletion comes last and
        // is scoped to dashboardEntity.id.
        insert(dashboardEntity)
        insert(layoutEntity)
        // One insertDashboardReport call per entry, in list order; an empty list writes no report.
        reportEntities.forEach { insertDashboardReport(it) }
        deleteDashboardReportRows(dashboardEntity.id, configIdsToDelete)
    }

    fun clearDb() {
        // Empties app config, dashboards, workspaces and folders in that order; no report, report
        // data or layout delete is called here.
        clearAppConfig()
        clearDashboards()
        clearWorkspaces()
        clearFolders()
    }
}
