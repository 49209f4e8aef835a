/*
 * Contract for the search interactor: loads the dashboards list through a callback and exposes the
 * network handler it uses.
 */
package com.zoho.dashboards.homeSearch.interactor

import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.NetworkHandler
import com.zoho.dashboards.dataModals.DashboardsListProperties

interface HomeViewSearchInterActorProtocol {
    fun loadDashboardsList(result: (DashboardsListProperties?, ErrorType) -> Unit)

    val networkHandler: NetworkHandler?
}
