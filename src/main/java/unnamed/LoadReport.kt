package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

// Moved unchanged out of ReportInsightsViewModel.kt: nothing in the tree calls
// loadReport; its one failing name (StateFactory2.buildInsightParams) has no source. An extension, so its reads stay as written.

/**
 * A null report is ignored. Per-report state is reset before the request so that stale data
 * and filters never show while loading.
 */
fun ReportInsightsViewModel.loadReport(reportInfo: ReportInsightInfo?, index: Int) {
    if (reportInfo == null) {
        return
    }
    this.reportInfo = reportInfo
    this.reportIndex = index
    hasData.value = false
    isReportLoading.value = true
    filters.value = null
    isExpanded.value = false
    status.value = ZDErrorType.None
    val callback = InsightsResultCallback(this, 1)
    val holder = serviceHolder
    val service = holder.service as InsightDataRepository
    // This is set by fetchInsights. If it is still null, the same callback gets ResponseError
    // instead of a request being sent.
    val requestData = service.pending as InsightRequestData?
    if (requestData != null) {
        val (requestUrl, body) = service.buildInsightRequest(requestData, reportInfo, index, false)
        val logger = LogManager.logger
        logger.tag("ZD_DIAGNOSTICS")
        logger.log("API CALL STARTED")
        val apiClient = service.ownerState as ApiClient
        val orgId = service.dispatchState as Long?
        val requestBody = StateFactory2.encodeRequestData(requestData)
        val report = requestData.reportMeta
        (apiClient.target as EncryptedApiClient).sendRequest(
            requestUrl,
            orgId,
            HttpMethod.POST,
            queryParams = StateFactory2.buildInsightParams(
                report.dashboardId,
                report.configId,
                body,
                if (requestData.filterJson != null) mapOf("ISVMFILTERAPPLIED" to "true") else mapOf("ISAPPLYDEFUF" to "true")
            ),
            bodyParams = requestBody,
            // DispatchFunction12 case 15 (the diagnostics payload → callback), as the plain lambda at its one site.
            responseBlock = { deliverDiagnostics(service, callback, it) }
        )
        return
    }
    callback.invoke(null, ZDErrorType.ResponseError)
}
