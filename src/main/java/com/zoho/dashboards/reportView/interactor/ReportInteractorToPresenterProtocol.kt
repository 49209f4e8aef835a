/*
 * Callbacks through which drill results and drill errors reach the presenter, along with a mutable
 * orgId.
 */
package com.zoho.dashboards.reportView.interactor

import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.dataModals.ReportProperties

internal interface ReportInteractorToPresenterProtocol {
    var orgId: Long
    fun drillDataRetrieved(reportProperties: ReportProperties)
    fun drillDataError(errorType: ErrorType, message: String?)
}
