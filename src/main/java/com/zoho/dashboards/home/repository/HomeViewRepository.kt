/*
 * Gives the home screen read access to the dashboard database DAO, turning each LiveData query
 * into a Flow. Every property is a getter, so each read calls the DAO and asFlow again and yields
 * a new Flow that observes that LiveData only while collected. Search methods wrap the text in %
 * wildcards before querying.
 */
package com.zoho.dashboards.home.repository

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow

import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.dataModals.ReportModal
import com.zoho.dashboards.dataModals.WorkspaceModal
import com.zoho.dashboards.database.DashboardDatabase
import com.zoho.dashboards.database.DashboardDatabaseDOA

import kotlinx.coroutines.flow.Flow

class HomeViewRepository(context: Context) {
    private val dashboardsListDOA: DashboardDatabaseDOA =
        DashboardDatabase.getInstance(context).getDashboardDatabaseDao()

    /**
     * Not cached: two reads of this property give two independent Flows with separate LiveData
     * observers.
     */
    val favouriteWorkspacesData: Flow<List<WorkspaceModal>>
        get() = dashboardsListDOA.getFavouriteWorkspacesData().asFlow()

    val favouriteDashboardsData: Flow<List<DashboardModal>>
        get() = dashboardsListDOA.getFavouriteDashboardsData().asFlow()

    val favouriteReportsData: Flow<List<ReportModal>>
        get() = dashboardsListDOA.getFavouriteReportsData().asFlow()

    val myWorkspaceListData: Flow<List<WorkspaceModal>>
        get() = dashboardsListDOA.getMyWorkspaceData().asFlow()

    val sharedListData: Flow<List<WorkspaceModal>>
        get() = dashboardsListDOA.getSharedWorkspaceData().asFlow()

    val myDashboardListData: Flow<List<DashboardModal>>
        get() = dashboardsListDOA.getMyDashboardData().asFlow()

    val sharedDashboardListData: Flow<List<DashboardModal>>
        get() = dashboardsListDOA.getSharedData().asFlow()

    /**
     * For text "sales" the DAO receives "%sales%"; an empty text gives "%%". Any % or _ typed by
     * the user is passed through unescaped.
     */
    fun getSearchAllListData(text: String): Flow<List<WorkspaceModal>?> {
        return dashboardsListDOA.getAllWorkspaceSearchData("%$text%").asFlow()
    }

    fun getSearchMyWorkspaceListData(text: String): Flow<List<WorkspaceModal>?> {
        return dashboardsListDOA.getMyWorkspaceSearchData("%$text%").asFlow()
    }

    fun getSearchSharedListData(text: String): Flow<List<WorkspaceModal>?> {
        return dashboardsListDOA.getSharedWorkspaceSearchData("%$text%").asFlow()
    }
    fun getWorkspace(id: Long): LiveData<WorkspaceModal?> {
        // The cast is unchecked at runtime because generic types are erased; it only lets
        // observers receive a nullable workspace.
        return dashboardsListDOA.getWorkspaceLiveData(id) as LiveData<WorkspaceModal?>
    }
}
