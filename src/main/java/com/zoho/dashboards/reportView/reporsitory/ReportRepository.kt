/*
 * Serves a workspace's reports from the app's dashboard database as Flows; the DAO is looked up
 * once at construction and shared by both lookups.
 */
package com.zoho.dashboards.reportView.reporsitory

import android.content.Context
import com.zoho.dashboards.dataModals.ReportModal
import com.zoho.dashboards.database.DashboardDatabase
import com.zoho.dashboards.database.DashboardDatabaseDOA
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow

class ReportRepository(context: Context) {
    private val dashboardsListDOA: DashboardDatabaseDOA =
        DashboardDatabase.getInstance(context).getDashboardDatabaseDao()

    fun getReportsFromWorkspace(workspaceID: Long): Flow<List<ReportModal>> =
        dashboardsListDOA!!.getWorkSpaceReports(workspaceID).asFlow()

    /**
     * The text is wrapped as "%text%", so "sales" is passed as "%sales%", and the LiveData result
     * is converted with asFlow.
     */
    fun getReportsFromWorkspace(workspaceID: Long, text: String): Flow<List<ReportModal?>?> =
        dashboardsListDOA!!.getWorkspaceReportsSearchData(workspaceID, "%$text%").asFlow()
}
