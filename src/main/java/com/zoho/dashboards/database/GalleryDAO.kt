/*
 * Declares data-access operations over the cached workspaces, dashboards, reports, layouts and
 * report data, and combines single-row and list writes into refresh steps. insertWorkspaces
 * replaces the stored workspace set, insertWorkspace patches one workspace, and the two
 * insertDashboard overloads write a dashboard with its layout and reports. The workspace-level
 * helpers log and swallow failures, while the dashboard-level ones let failures reach the caller.
 */
package com.zoho.dashboards.database

import androidx.lifecycle.LiveData
import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.dataModals.ReportModal
import com.zoho.dashboards.dataModals.WorkspaceModal
import androidx.room.Query
import com.zoho.dashboards.logs.DashboardLogger
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow

/**
 * Inherits insertDashboardReport and deleteDashboardReportRows from DashboardReportsDAO; the
 * second insertDashboard overload uses both.
 */
interface GalleryDAO : DashboardReportsDAO {
    fun getDashboardsForWorkspace(workspaceID: Long): LiveData<List<DashboardModal>>

    // A folder's dashboards (GalleryWorkspaceRepository).
    @Query("SELECT * FROM Dashboards WHERE FolderID = :folderID")
    fun getDashboardsForFolder(folderID: Long): Flow<List<DashboardModal>>

    fun getWorkspaceNameTitle(id: Long): String

    fun getWorkSpaceReports(workspaceID: Long): LiveData<List<ReportModal>>

    fun getWorkSpaceReportsEntity(workspaceID: Long): List<ReportEntity>

    fun getWorkspaceName(id: Long): LiveData<String>

    fun getWorkspace(id: Long): WorkspaceModal

    fun getWorkspaceLiveData(id: Long = 0): LiveData<WorkspaceModal>

    fun getDashboards(workspaceID: Long): List<DashboardModal>

    fun getDashboardsEntity(workspaceID: Long): List<DashboardEntity>

    fun getDashboardsSearchData(workspaceID: Long, text: String): LiveData<List<DashboardModal>>

    fun getWorkspacesList(): List<WorkspaceEntity>

    fun getDashboardMeta(dashboardId: Long): DashboardModal

    fun clearDashboards()

    fun clearWorkspaces()

    fun getDashboardsList(): List<DashboardEntity>

    fun insertWorkspaces(workspacesEntities: List<WorkspaceEntity>): List<Long>

    fun insert(workspaceEntity: WorkspaceEntity)

    fun insert(dashboardEntity: DashboardEntity)

    fun update(dashboardEntity: DashboardEntity)

    fun updateWorkspaces(workspacesEntities: List<WorkspaceEntity>)

    fun update(workspaceEntity: WorkspaceEntity)

    fun updateWorkspace(id: Long,isFavorite: Boolean)

    fun updateDashboard(id: Long,isFavorite: Boolean)

    fun updateDashboard(id: Long,lastAccessedTime: Long)

    fun updateWorkspace(id: Long,lastAccessedTime: Long)

    fun deleteWorkspaces(idList: List<Long>)

    fun deleteWorkspace(id: Long)

    fun deleteDashboard(id: Long)


    fun insertDashboards(dashboardEntities: List<DashboardEntity>)

    fun deleteDashboards(idList: List<Long>)

    fun deleteLayout(dashboardId: Long)

    fun deleteDashboardReports(idList: List<Long>,did: Long)


    fun getDashboardReportsEntity(did:Long): List<ReportEntity>

    fun getDashboard(id: Long): DashboardEntity?

    fun getLayout(dashboardId:Long): LayoutEntity?

    fun getDashboardReports(did: Long): LiveData<List<ReportModal>>

    fun getReportData(id :Long,dbid: Long): ReportDataEntity?

    fun insert(layoutEntity: LayoutEntity)

    fun update(layoutEntity: LayoutEntity)

    fun insert(reportDataEntity: ReportDataEntity)

    fun update (reportDataEntity: ReportDataEntity)

    fun getDashboardName(id: Long): LiveData<String>

    fun getReport(id: Long,did: Long): ReportEntity?

    fun getFavouritesReportsEntity(isFavorite: Boolean): List<ReportEntity>

    fun update(reportEntity: ReportEntity)

    fun deleteReports(idList: List<Long>)

    fun deleteReport(id: Long)

    fun insert(reportEntity: ReportEntity)

    fun deleteReportData(reportId: Long)

    fun insertReport(reportEntity: ReportEntity, reportDataEntity: ReportDataEntity) {
        insert(reportEntity)
        insert(reportDataEntity)
    }

    /**
     * Calls clearWorkspaces before anything else, while dashboards and reports get no clear or
     * delete here, so stale ones stay. A throw at any step skips the remaining steps and is only
     * logged, so a throw right after clearWorkspaces leaves the new workspaces unwritten.
     */
    fun insertWorkspaces(workspaceEntities: List<WorkspaceEntity>, dashboardEntities: ArrayList<DashboardEntity>, reportEntities: ArrayList<ReportEntity>) {
        try{
            clearWorkspaces()
            insertWorkspaces(workspaceEntities)
            insertDashboards(dashboardEntities)
            insertReports(reportEntities)
        } catch (e: Exception) {
            DashboardLogger.e("DB error", e.localizedMessage?:"")
        }
    }

    /**
     * Same five steps as the workspace refresh in DashboardDatabaseDOA: inserts first, stale
     * dashboard and report ids after. Any Exception is logged and swallowed.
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
     * Catches nothing; stale report ids are removed only for dashboardEntity.id, after the new
     * reports are in.
     */
    fun insertDashboard(dashboardEntity: DashboardEntity, layoutEntity: LayoutEntity, reportEntities: ArrayList<ReportEntity>, ids:List<Long>) {
        insert(dashboardEntity)
        insert(layoutEntity)
        insertReports(reportEntities)
        deleteDashboardReports(ids,dashboardEntity.id)
    }

    fun insertReports(reportEntities: List<ReportEntity>)

    /**
     * Writes the dashboard, its layout (when given) and its reports, then drops the dashboard's
     * cached reports whose config ids are listed.
     */
    fun insertDashboard(dashboardEntity: DashboardEntity, layoutEntity: LayoutEntity?, reportEntities: List<DashboardReportData>, ids: List<Long>) {
        insert(dashboardEntity)
        // A null layout skips the write and leaves any stored layout for this dashboard untouched.
        layoutEntity?.let { insert(it) }
        // Each entry goes through insertDashboardReport one at a time; the row deletion runs last.
        reportEntities.forEach { insertDashboardReport(it) }
        deleteDashboardReportRows(dashboardEntity.id, ids)
    }
}
