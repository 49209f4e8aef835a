package com.zoho.dashboards.home.dataManager

import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.dataModals.DashboardsListProperties
import com.zoho.dashboards.dataModals.TrashDataModel
import com.zoho.dashboards.dataModals.WorkspacesListProperties

/**
 * The server calls of the home lists: workspaces, dashboards, favourites, one dashboard's meta
 * data, and the trash (list and restore). Each result carries the parsed data, or null with the
 * error.
 */
interface WorkspacesListRemoteDataManagerProtocol {
    fun loadWorkspacesList(result: (WorkspacesListProperties?, ErrorType) -> Unit)
    fun loadDashboardsList(result: (DashboardsListProperties?, ErrorType) -> Unit)
    fun loadFavouritesList(result: (WorkspacesListProperties?, ErrorType) -> Unit)
    fun loadDashboardMetaData(id: Long, result: (DashboardsListProperties?, ErrorType) -> Unit)
    fun getTrashData(workspaceId: Long?, result: (TrashDataModel?, ErrorType) -> Unit)
    fun recoverTrashs(ids: ArrayList<Long>, result: (ErrorType) -> Unit)
}
