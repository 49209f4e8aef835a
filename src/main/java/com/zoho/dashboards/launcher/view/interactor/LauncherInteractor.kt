/*
 * Sits between the presenter and LauncherRemoteDataManager, and saves a successfully fetched
 * workspace list to the database before passing it on.
 */
package com.zoho.dashboards.launcher.view.interactor

import com.zoho.dashboards.common.DashboardDataManager
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.NetworkHandler
import com.zoho.dashboards.dataModals.WorkspacesListProperties
import com.zoho.dashboards.launcher.view.dataManager.LauncherRemoteDataManager

class LauncherInteractor: LauncherInterActorProtocol {
    val remoteDataManager = LauncherRemoteDataManager()

    override val networkHandler: NetworkHandler
        get() = remoteDataManager.networkManager

    override fun loadWorkspacesList(result: (WorkspacesListProperties?, ErrorType) -> Unit) {
        // When a list arrives with no error, the callback fires only after writeWorkspacesListToDB
        // finishes. Otherwise the result and error pass straight through without touching the
        // database.
        remoteDataManager.loadWorkspacesList { workspace, error ->
            if(workspace != null && error == ErrorType.None){
                DashboardDataManager.dashboardDBHelper.writeWorkspacesListToDB(workspace) {
                    result(workspace, error)
                }
            }else
                result(workspace, error)
        }
    }
}
