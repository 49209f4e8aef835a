package com.zoho.dashboards.reportView.dataManager

import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.dataModals.ReportProperties

/**
 * Server calls of the report screen that go through the remote data manager.
 */
interface ReportViewRemoteDataManagerProtocol {
    /**
     * Fetches the columns a report can be drilled into and stores them on the report; returnBlock
     * gets whether that worked and the error type.
     */
    fun retrieveDrillColumnInfoData(report: ReportProperties, returnBlock: (Boolean, ErrorType) -> Unit)
}
