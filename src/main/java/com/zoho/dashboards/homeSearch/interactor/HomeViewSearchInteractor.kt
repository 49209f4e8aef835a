/*
 * Loads the dashboards list remotely, then either saves it to the local database or falls back to
 * the copy already stored there.
 */
package com.zoho.dashboards.homeSearch.interactor

import com.zoho.dashboards.common.DashboardDataManager
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.NetworkHandler
import com.zoho.dashboards.dataModals.DashboardsListProperties
import com.zoho.dashboards.homeSearch.dataManager.HomeViewSearchRemoteDataManager

class HomeViewSearchInteractor : HomeViewSearchInterActorProtocol {

    val remoteDataManager = HomeViewSearchRemoteDataManager()

    override fun loadDashboardsList(result: (DashboardsListProperties?, ErrorType) -> Unit) {
        remoteDataManager.loadDashboardsList { properties: DashboardsListProperties?, error: ErrorType ->

            if(properties != null && error == ErrorType.None)
            {
            DashboardDataManager.dashboardDBHelper.writeDashboardsListToDB(properties) {
                result(null, error)
            }
            }
            else
            {
                // On any failure the stored list is read back, cached in
                // DashboardDataManager.dashboardList, and passed along with the original error.
                DashboardDataManager.dashboardDBHelper.retrieveDashboardListFromDB {
                    DashboardDataManager.dashboardList = it
                    result(it, error)
                }
            }
        }
    }

    override val networkHandler: NetworkHandler
        get() = remoteDataManager.networkManager
}
