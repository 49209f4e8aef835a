/*
 * Keeps workspace dashboards, reports and folders in memory as state flows instead of a database.
 * Callers fill the public flows directly, and updateDashboardToList swaps in new reports for one
 * dashboard. The workspace-wide reads return the live state flows themselves, so later changes
 * reach collectors. The search and folder reads build a one-off flow from a snapshot, so they
 * don't follow later updates. Folder lookup by ID returns null, and the folder actions do nothing.
 */
package com.zoho.dashboards.workspaceView

import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.ReportModal
import com.zoho.dashboards.database.FolderEntry
import com.zoho.dashboards.database.DashboardReportData
import com.zoho.dashboards.database.ReportEntity
import com.zoho.zdcore.workspaceview.FolderDBAction
import com.zoho.zdcore.workspaceview.datamodals.FolderModal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class WorkspaceRepositoryNoDB: WorkspaceViewRepositoryProtocol {


    val dashboards = MutableStateFlow<List<DashboardModal>>(emptyList())
    val reports = MutableStateFlow<List<ReportModal>>(emptyList())
    val folders = MutableStateFlow<List<FolderEntry>>(emptyList())

    /**
     * Every workspace ID reads the same list, because the ID argument is not used.
     */
    override fun getDashboardsFromWorkspace(workspaceID: Long): Flow<List<DashboardModal>> {
        return dashboards
    }

    override fun getDashboardsFromWorkspace(workspaceID: Long, text: String): Flow<List<DashboardModal>> {
        val flow = MutableStateFlow<List<DashboardModal>>(emptyList())
        // Blank or whitespace-only text returns the whole snapshot. Otherwise the name must
        // contain the text, ignoring case, e.g. "rev" matches "Revenue Q1".
        if(text.trim().isEmpty()) {
            flow.value = dashboards.value
        } else {
            flow.value = dashboards.value.filter { it.dashboardEntity.name.contains(text,true) }
        }
        return flow
    }

    override fun getDashboardsFromFolder(folderID: Long): Flow<List<DashboardModal>> {
        val flow = MutableStateFlow<List<DashboardModal>>(emptyList())
        // This is a snapshot taken at call time, and only dashboards whose folder ID equals the
        // argument are kept.
        flow.value = dashboards.value.filter { it.dashboardEntity.folderId == folderID }
        return flow
    }

    override fun getReportsFromWorkspace(workspaceID: Long): Flow<List<ReportModal>> {
        return reports
    }

    override fun getFolderById(folderId: Long): FolderEntry? {
        return null
    }

    override fun getFoldersByWorkspaceId(workspaceId: Long): Flow<List<FolderEntry>> {
        return folders
    }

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


    /**
     * Builds report entities from the properties, skipping any that the conversion returns as
     * null. It then replaces only the dashboard whose entity ID equals the parsed ID.
     */
    fun updateDashboardToList(dashboard: DashboardProperties) {
        val reportEnt = mutableListOf<DashboardReportData>()
        dashboard.reports?.forEach {
            it.prepareDashboardReportEntity()?.let { r -> reportEnt.add(r) }
        }
        dashboards.value = dashboards.value.map {
            // An ID string that isn't numeric parses to null, so no dashboard with a set ID
            // matches and every element is kept as it was.
            if(it.dashboardEntity.id == dashboard.id.toLongOrNull()) {
                // A new modal, so the list differs from the one held and the state flow emits it.
                DashboardModal().apply { dashboardEntity = it.dashboardEntity; reports = reportEnt; isFetching = it.isFetching; isToolBarEnabled = it.isToolBarEnabled; layoutEntity = it.layoutEntity }
            } else {
                // Dashboards that don't match keep their original objects.
                it
            }
        }
    }

}
