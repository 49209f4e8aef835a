/*
 * Contract for fetching dashboard metadata and saving layout edits, with outcomes delivered
 * through the result callback rather than returned.
 */
package com.zoho.dashboards.dashboardView.dataManager

import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.DashboardsListProperties

interface DashboardRemoteDataManagerProtocol {
    fun loadDashboardMetaData(id: Long, orgId: Long?, result: (DashboardsListProperties?, ErrorType) -> Unit)
    fun updateDashboardLayout(dashboardProperties: DashboardProperties, result: (Boolean, String?, ErrorType?)->Unit)
}
