/*
 * Interactor contract for the workspace view, with an optional NetworkHandler. It reports
 * WorkSpaceProperties and DashboardProperties where the remote data manager contract reports list
 * properties, each alongside an ErrorType.
 */
package com.zoho.dashboards.workspaceView.interactor

import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.NetworkHandler
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.WorkSpaceProperties

interface WorkspaceViewInterActorProtocol {
    fun loadWorkspace(id: Long, result: (workspaceProperties: WorkSpaceProperties?, errorType: ErrorType, errorMessage: String?) -> Unit)
    fun loadDashboardMetaData(id: Long, result: (dashboard: DashboardProperties?, errorType: ErrorType) -> Unit)

    val networkHandler: NetworkHandler?
}
