package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import io.ktor.http.encodeURLParameter

/**
 * Holds the UI state for report insights and builds its own service and API client, scoped to the
 * report's org id.
 */
class ReportInsightsViewModel(val config: InsightRequestData, appSettings: AppSettings) {
    var reportInfo: ReportRef? = null
    var reportIndex: Int = 0

    /**
     * Runs on the background dispatcher with a fresh job, so cancelling this scope cannot affect
     * other scopes.
     */
    val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default.plus(kotlinx.coroutines.Job()))
    val serviceHolder: ServiceHolder

    init {
        val orgId = config.reportMeta.orgId
        // The service is the R8 holder InsightDataRepository: dataSource = app settings, dispatchState = org id,
        // ownerState = API client, pending = the current request.
        val service = InsightDataRepository(0)
        service.dataSource = appSettings
        service.dispatchState = orgId
        service.ownerState = ApiClient2(EncryptedApiClient(appSettings, false), 8)
        serviceHolder = ServiceHolder(service)
    }

    val status = StateFactory2.mutableState(ZDErrorType.None)
    val tooltipData = StateFactory2.mutableState<TooltipData?>(null)
    val hookAction = StateFactory2.mutableState<Any?>(null)
    val duration = StateFactory2.mutableState(androidx.compose.ui.unit.IntSize.Zero)
    val isRefreshing = StateFactory2.mutableState(false)
    val isExporting = StateFactory2.mutableState(false)
    val isEmpty = StateFactory2.mutableState(false)
    val reportState = StateFactory2.mutableState<Any?>(null)
    val isLoading = StateFactory2.mutableState(false)
    val isReportLoading = StateFactory2.mutableState(false)
    val hasData = StateFactory2.mutableState(false)
    val requestStatus = StateFactory2.mutableState(ZDErrorType.None)
    val diagnosticInfo = StateFactory2.mutableState<DiagnosticInfo?>(null)
    val filters = StateFactory2.mutableState<Any?>(null)
    val isFiltered = StateFactory2.mutableState(false)
    val isExpanded = StateFactory2.mutableState(false)
    val statusState = StateFactory2.mutableState<Any?>(null)
    /** The decoded insights of the last fetch (InsightsResultCallback kind 0 writes it; the insights screen reads it). */
    val errorState = StateFactory2.mutableState<InsightsData?>(null)

    /**
     * This must stay below the state fields. Kotlin runs initializers in declaration order, and
     * fetchInsights writes isLoading, which would not exist yet if it ran earlier.
     */
    init {
        fetchInsights()
    }

    fun getState(): DiagnosticInfo? {
        return diagnosticInfo.value
    }

    /**
     * A null report is ignored. Per-report state is reset before the request so that stale data
     * and filters never show while loading.
     */
    fun loadReport(reportInfo: ReportRef?, index: Int) {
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
                responseBlock = { DispatchFunction12(15, service, callback)(it) }
            )
            return
        }
        callback.invoke(null, ZDErrorType.ResponseError)
    }

    fun fetchInsights() {
        isLoading.value = true
        val callback = InsightsResultCallback(this, 0)
        val holder = serviceHolder
        val requestData = config
        val service = holder.service as InsightDataRepository
        val appSettings = service.dataSource as AppSettings
        val report = requestData.reportMeta
        // Stored so that loadReport can rebuild its request from the same data later.
        service.pending = requestData
        val onResult = DispatchFunction12(14, service, callback)
        // Object insights pass everything as headers and query parameters
        if (requestData.isFromAskZia) {
            val hostName = appSettings.getHostName(false)
            val apiClient = service.ownerState as ApiClient
            val url = hostName + "/workspace/" + report.workspaceId + "/getReportsInsights"
            val headers = hashMapOf("ZANALYTICS-ORGID" to (service.dispatchState as Long?).toString())
            val queryParams = hashMapOf("OBJKEY" to (requestData.objKey ?: ""), "VERBOSITY" to requestData.verbosity.name)
            (apiClient.target as EncryptedApiClient).sendGetRequest(url, service.dispatchState as Long?, headers, queryParams) { onResult(it) }
            return
        }
        val filterParams = requestData.filterJson
        var requestUrl = appSettings.getHostName(false)
        val dashboardId = report.dashboardId
        val reportId = report.reportId
        // A dashboard id of "0" ignores dashConfigId and falls through to the workspace path.
        val dashConfigId = if (dashboardId != "0") report.configId else null
        if (dashConfigId != null) {
            // For example, dashboard "12", report "34" and config "5" give
            // host/dashboards/12/reports/34/getReportsInsights?DASHCONFIGID=5&VERBOSITY=<verbosity>.
            requestUrl = requestUrl + "/dashboards/" + report.dashboardId + "/reports/" + reportId + "/getReportsInsights?DASHCONFIGID=" + dashConfigId + "&VERBOSITY=" + requestData.verbosity
        } else {
            val workspaceId = report.workspaceId
            if (workspaceId != null) {
                val path = requestUrl + "/workspace/" + workspaceId + "/reports/" + reportId + "/getReportsInsights"
                requestUrl = path + "?VERBOSITY=" + requestData.verbosity
            }
        }
        // The filter flag is joined with "&" onto the query string begun above.
        val url = requestUrl + (if (filterParams != null) "&ISVMFILTERAPPLIED=true" else "&ISAPPLYDEFUF=true")
        val inputMap = LinkedHashMap<String, Any?>()
        val drillInfo = requestData.drillJson
        if (drillInfo != null) {
            // Copied into a new map so that the body is built from a snapshot of the request's
            // drill info.
            inputMap["drill_info"] = LinkedHashMap(drillInfo)
        }
        if (filterParams != null) {
            // Filter keys sit at the top level next to drill_info, so a filter key named
            // drill_info replaces it.
            inputMap.putAll(LinkedHashMap(filterParams) as Map<String, Any?>)
        }
        // Drill info and filters are sent as an encoded JSON body
        val json = ElementMapper.toJsonElement(inputMap).toString().encodeURLParameter(false)
        val apiClient = service.ownerState as ApiClient
        val body = json.toByteArray(Charsets.UTF_8)
        (apiClient.target as EncryptedApiClient).sendRequest(url, service.dispatchState as Long?, HttpMethod.POST, bodyParams = body) { onResult(it) }
    }

    fun setDuration(duration: Long) {
        this.duration.value = androidx.compose.ui.unit.IntSize((duration shr 32).toInt(), duration.toInt())
    }

    /**
     * The duration is set first either way. A missing tooltipData entry, or one of another type,
     * clears the tooltip.
     */
    fun updateTooltip(updatedConfig: Map<String, Any?>, duration: Long) {
        setDuration(duration)
        val data = updatedConfig["tooltipData"]
        tooltipData.value = data as? TooltipData
    }
}
