/*
 * Declares the calls a report presenter makes to load a report, fetch its data with filters or
 * drill parameters, change its chart type and fetch drill column info. Most of them report back
 * through the callback passed in, but retrieveReportData takes none.
 */
package com.zoho.dashboards.reportView.interactor

import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.ZDDashboardViewThemeProperties
import com.zoho.dashboards.dataModals.ReportProperties

interface ReportInteractorProtocol {

    /**
     * The callback receives the report, or null, together with an ErrorType, and the theme
     * argument defaults to null.
     */
    fun loadDashboardReport(forceFetch: Boolean, reportId: Long, dashboardID: Long, configID: Long, viewType: String?,
                            viewName: String?, dashboardViewThemeProperties: ZDDashboardViewThemeProperties? = null, filterJson: Map<String, Any?>?, result: ((report: ReportProperties?, error: ErrorType) -> Unit))
    fun loadReportData(forceFetch: Boolean, dashboardID: Long, reportId: Long, workspaceId: Long, configID: Long, viewType: String?, viewName: String?,
                       filterJson: Map<String, Any?>?, viewFolderId: String, dashboardViewThemeProperties: ZDDashboardViewThemeProperties?, result: ((report: ReportProperties?, error: ErrorType) -> Unit))

    /**
     * There is no callback here, so results must reach the caller by some other path.
     */
    fun retrieveReportData(report: ReportProperties, filterJson: Map<String, Any?>?, drillMap: Map<String, Any?>?)

    fun changeChartType(reportProperty: ReportProperties, id: Long, workspaceId: Long?, chartType: String, chartSubType:String, returnBlock: (isSuccess: Boolean, message: String?) -> Unit)

    fun retrieveDrillColumInfoData(report: ReportProperties, returnBlock: (isSuccess: Boolean, errorType: ErrorType) -> Unit)
}
