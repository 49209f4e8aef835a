/*
 * Forwards dashboards-list loading to the remote data manager it creates. It also exposes that
 * manager's NetworkHandler, so callers and the request share one handler instance.
 */
package com.zoho.dashboards.workspaceSearch.interactor

import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.NetworkHandler
import com.zoho.dashboards.dataModals.DashboardsListProperties
import com.zoho.dashboards.workspaceSearch.dataManager.WorkspacesListSearchRemoteDataManager

class WorkspacesListSearchInteractor : WorkspacesListSearchInterActorProtocol {

    val remoteDataManager = WorkspacesListSearchRemoteDataManager()

    override val networkHandler: NetworkHandler
        get() = remoteDataManager.networkManager

    override fun loadDashboardsList(result: (DashboardsListProperties?, ErrorType) -> Unit) {
        // Relays properties and error to the caller unchanged; no filtering or mapping happens at
        // this layer.
        val loadWorkspacesListCallback: (DashboardsListProperties?, ErrorType) -> Unit = { properties, error ->
            result(properties, error)
        }
        remoteDataManager.loadDashboardsList(loadWorkspacesListCallback)
    }
}
