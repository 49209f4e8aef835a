/*
 * Contract for loading and saving a dashboard: metadata by id, one report's data with optional
 * filter values, filter default values and the card layout. Every operation reports through a
 * callback rather than a return value.
 */
package com.zoho.dashboards.dashboardView.interactor

import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.ReportProperties
import java.io.UnsupportedEncodingException

interface DashboardInteractorProtocol {
    fun loadDashboardMetaData(id: Long, orgId: Long?, viewFolderId: String, result: (DashboardProperties?, errorType: ErrorType) -> Unit)
    fun loadReportData(dashboard: DashboardProperties, report: ReportProperties,reportFilterJson:Map<String, Any>?, result: (ReportProperties?, ErrorType) -> Unit)

    @Throws(UnsupportedEncodingException::class)
    fun updateFilterDefaultValue(dashboard: DashboardProperties, isDashboard: Boolean,returnBlock:(Boolean)->Unit)
    fun updateDashboardLayout(dashboard: DashboardProperties,result:(layoutAction:Boolean,errorMessage: String?,errorType: ErrorType)->Unit)
}
