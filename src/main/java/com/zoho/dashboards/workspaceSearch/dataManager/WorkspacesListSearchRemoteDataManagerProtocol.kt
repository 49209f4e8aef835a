/*
 * Remote source of the dashboards list for workspace search; its callback gets nullable list
 * properties and an ErrorType.
 */
package com.zoho.dashboards.workspaceSearch.dataManager

import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.dataModals.DashboardsListProperties

interface WorkspacesListSearchRemoteDataManagerProtocol {

    fun loadDashboardsList(result: (DashboardsListProperties?, ErrorType) -> Unit)

}
