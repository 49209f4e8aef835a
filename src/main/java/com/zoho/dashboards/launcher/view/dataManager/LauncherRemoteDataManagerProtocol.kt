/*
 * Declares the launcher's remote loading of the workspaces list, answered through a callback.
 */
package com.zoho.dashboards.launcher.view.dataManager

import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.dataModals.WorkspacesListProperties

interface LauncherRemoteDataManagerProtocol {
    /**
     * result receives a nullable workspaces list together with an ErrorType.
     */
    fun loadWorkspacesList(result: (WorkspacesListProperties?, ErrorType) -> Unit)
}
