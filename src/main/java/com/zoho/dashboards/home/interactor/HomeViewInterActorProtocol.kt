/*
 * Declares the home screen's data entry points, each returning its model and an ErrorType through
 * a callback, together with the network handler the implementation uses.
 */
package com.zoho.dashboards.home.interactor

import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.NetworkHandler
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.DashboardsListProperties
import com.zoho.dashboards.dataModals.WorkspacesListProperties

interface HomeViewInterActorProtocol {

    val networkHandler: NetworkHandler

    /**
     * forceRefresh selects between a remote fetch and reading stored data.
     */
    fun loadWorkspacesList(forceRefresh: Boolean, result: (WorkspacesListProperties?, ErrorType) -> Unit)
    fun loadDashboardsList(result: (DashboardsListProperties?, ErrorType) -> Unit)
    fun loadFavouritesList(result: (WorkspacesListProperties?, ErrorType) -> Unit)
    fun loadDashboardMetaData(id: Long, result: (DashboardProperties?, ErrorType) -> Unit)
}
