/*
 * Connects the home screen to the remote data manager and the local database. Each list loader
 * fetches remotely, writes a successful result to the database before answering, and falls back to
 * database data whenever the fetch fails or returns no model. Fallbacks still report the remote
 * error, so callers can show stored data while knowing the fetch failed. Dashboard metadata is
 * post-processed in place before it is handed back or stored.
 */
package com.zoho.dashboards.home.interactor

import com.zoho.dashboards.common.DashboardDataManager
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.NetworkHandler
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.DashboardsListProperties
import com.zoho.dashboards.dataModals.WorkspacesListProperties
import com.zoho.dashboards.home.dataManager.WorkspacesListRemoteDataManager

class HomeViewInteractor: HomeViewInterActorProtocol {

    /**
     * Has no backing field, so it reads remoteDataManager at call time even though that property
     * is declared after it.
     */
    override val networkHandler: NetworkHandler
        get() = remoteDataManager.networkManager
    val remoteDataManager = WorkspacesListRemoteDataManager()

    override fun loadWorkspacesList(forceRefresh: Boolean, result: (WorkspacesListProperties?, ErrorType) -> Unit) {
        // Without a refresh, stored data is returned with ErrorType.None and no network call is
        // made.
        if(forceRefresh) {
            remoteDataManager.loadWorkspacesList { workspaceList, error ->
                workspaceList?.let {
                    if(error == ErrorType.None){
                        DashboardDataManager.dashboardDBHelper.writeWorkspacesListToDB(it) {
                            result(it, error)
                        }
                    }
                    else{
                        // A model that arrives with an error is ignored in favour of the database
                        // copy.
                        DashboardDataManager.dashboardDBHelper.retrieveWorkspaceListFromDB {
                            result(it, error)
                        }
                    }
                }?:DashboardDataManager.dashboardDBHelper.retrieveWorkspaceListFromDB {
                    result(it, error)
                }
            }
        }
        else{
            DashboardDataManager.dashboardDBHelper.retrieveWorkspaceListFromDB {
                result(it, ErrorType.None)
            }
        }
    }

    override fun loadDashboardsList(result: (DashboardsListProperties?, ErrorType) -> Unit) {
        remoteDataManager.loadDashboardsList{ dashboardList, error ->
            dashboardList?.let {
                if(error == ErrorType.None){
                    DashboardDataManager.dashboardDBHelper.writeDashboardsListToDB(it) {
                        // After a successful write, the caller receives a null list with
                        // ErrorType.None, not the fetched list.
                        result(null, error)
                    }
                }
                else{
                    DashboardDataManager.dashboardDBHelper.retrieveDashboardListFromDB {
                        // Only the fallback paths update the shared
                        // DashboardDataManager.dashboardList.
                        DashboardDataManager.dashboardList = it
                        result(it, error)
                    }
                }
            }?: DashboardDataManager.dashboardDBHelper.retrieveDashboardListFromDB {
                DashboardDataManager.dashboardList = it
                result(it, error)
            }
        }
    }

    /**
     * Same write-on-success, read-on-failure flow as the workspaces loader, but always fetched
     * remotely.
     */
    override fun loadFavouritesList(result: (WorkspacesListProperties?, ErrorType) -> Unit) {
        remoteDataManager.loadFavouritesList{ favouritesList, error ->
                favouritesList?.let {
                    if(error == ErrorType.None){
                        DashboardDataManager.dashboardDBHelper.writeFavouritesListToDB(it) {
                            result(it, error)
                        }
                    }
                    else{
                        DashboardDataManager.dashboardDBHelper.retrieveFavouritesListFromDB {
                            result(it, error)
                        }
                    }
                }?:DashboardDataManager.dashboardDBHelper.retrieveFavouritesListFromDB {
                    result(it, error)
                }
            }
    }

    /**
     * Only the first dashboard in the response is used; an error or an empty or absent dashboards
     * list yields null with the error.
     */
    override fun loadDashboardMetaData(
        id: Long,
        result: (DashboardProperties?, ErrorType) -> Unit
    ) {
        remoteDataManager.loadDashboardMetaData(id) { dashboard, error ->

            if(dashboard?.dashboards?.isNotEmpty() == true && ErrorType.None == error){
                dashboard.dashboards?.firstOrNull()?.let {
                    // Tabbed dashboards are prepared tab by tab and returned directly without a
                    // database write.
                    if(it.tabbedDashboard){
                        for(tab in it.tabDetails){
                            tab.reports?.let { reports ->
                                if (reports.size > 1) {
                                    // Sorting is skipped for zero or one report, since the order
                                    // cannot change.
                                    reports.sortBy { it.index }
                                }
                            }
                            (tab.reports?: arrayListOf()).forEach { rep ->

                                rep.getChartType(false)
                                // Every report in the tab takes the tab's id as its dbid.
                                rep.dbid = tab.tabID
                            }

                            // Layout sizes are checked only for tabs that carry a layout, against
                            // that tab's reports or an empty list.
                            tab.layoutJson?.let { layout ->
                                DashboardDataManager.dashboardDBHelper.validateLayoutSizes(tab.reports ?: arrayListOf(), layout)
                            }
                        }
                        result(it, error)
                    }
                    else{
                        it.reports?.let { reports ->
                            if (reports.size > 1) {
                                // Non-tabbed reports are sorted by index and their chart types
                                // resolved before the database write.
                                reports.sortBy { it.index }
                            }
                        }

                        (it.reports?: arrayListOf()).forEach { rep ->
                            rep.getChartType(false)
                        }
                        // As with the dashboards list, success here reports a null dashboard with
                        // ErrorType.None once the write finishes.
                        DashboardDataManager.dashboardDBHelper.writeDashboardToDB(it) {
                            result(null, error)
                        }
                    }
                }

            } else {
                result(null, error)
            }
        }
    }
}
