/*
 * Declares the launcher interactor's contract: loading the workspaces list through a callback and
 * exposing a nullable network handler.
 */
package com.zoho.dashboards.launcher.view.interactor

import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.NetworkHandler
import com.zoho.dashboards.dataModals.WorkspacesListProperties

interface LauncherInterActorProtocol {
    fun loadWorkspacesList(result: (WorkspacesListProperties?, ErrorType) -> Unit)

    val networkHandler: NetworkHandler?
}
