/*
 * Interactor contract for workspace search: loads the dashboards list through a callback with
 * nullable properties and an ErrorType, and exposes an optional NetworkHandler.
 */
package com.zoho.dashboards.workspaceSearch.interactor

import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.NetworkHandler
import com.zoho.dashboards.dataModals.DashboardsListProperties

interface WorkspacesListSearchInterActorProtocol {
    fun loadDashboardsList(result: (DashboardsListProperties?, ErrorType) -> Unit)

    val networkHandler: NetworkHandler?
}
