/*
 * Remote contract for the workspace view: loads a workspace by id, reporting nullable properties,
 * an ErrorType and an optional message, and loads dashboard metadata by id.
 */
package com.zoho.dashboards.workspaceView.dataManager

import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.dataModals.DashboardsListProperties
import com.zoho.dashboards.dataModals.WorkspacesListProperties

interface WorkspaceViewRemoteDataManagerProtocol {
    fun loadWorkspace(id: Long, result: (WorkspacesListProperties?, ErrorType, String?) -> Unit)
    fun loadDashboardMetaData(id: Long, result: (dashboardsListProperties: DashboardsListProperties?, errorType: ErrorType) -> Unit)
}
