package unnamed

import java.util.concurrent.CancellationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class DashboardApiClient(private val httpClient: ApiClient) {
    /**
     * Fetches the view info of the given view.
     *
     * @param viewId The view identifier.
     * @return Success with the view info, or failure.
     */
    suspend fun fetchViewInfo(viewId: Long): ApiResult {
        // This call sends no org headers and a null view id, unlike sendRequest, which builds
        // headers from the view id.
        val response = httpClient.executeRequest(
            path = "/view/$viewId",
            method = ZDReqType.GET,
            viewId = null,
            headers = emptyMap()
        )
        return when (response) {
            is InsightsSuccess -> {
                // A success whose body is not a JSON object becomes a ResponseError failure
                // instead of throwing.
                val data = response.getJsonObjectOrNull()
                    ?: return ApiFailure(
                        ApiError(ErrorType.ResponseError, "Empty response data"),
                        errorType = ErrorType.ResponseError
                    )
                try {
                    // A missing "viewInfo" key throws inside the try, so it becomes a Failure
                    // mapped by ExceptionMapper and is never returned as null data.
                    val viewInfoElement = data["viewInfo"]
                        ?: throw IllegalStateException("Missing viewInfo in response")

                    val viewInfo = JsonConfig.json.decodeFromJsonElement<ZDViewInfoModal>(viewInfoElement)
                    ApiSuccess(viewInfo)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ApiFailure(e, errorType = ExceptionMapper.toErrorType(e))
                }
            }

            is Failure -> ApiFailure(
                ApiError(response.errorType, response.errorType.additionalMessage),
                errorType = response.errorType
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Fetches available VM filters for the given dashboard.
     *
     * @param dashConfigId The dashboard view identifier.
     * @param isDashboard Whether the view is a dashboard.
     * @param urlId Optional id sent as the dashboard config id.
     * @param viewId View id used for the org headers.
     * @return Success with raw JSON string, or failure.
     */
    suspend fun fetchVmFilters(
        dashConfigId: Long,
        isDashboard: Boolean,
        urlId: Long?,
        viewId: Long?
    ): ApiResult {

        // For example, dashConfigId 42 gives "/dashboards/42/getVMFiltersForDashboard".
        val endPoint = "/dashboards/" + dashConfigId + "/getVMFiltersForDashboard"
        return sendRequest(endPoint, ZDReqType.GET, buildViewParams(isDashboard, urlId), viewId, null)
    }

    /**
     * Fetches filter values for VM filters.
     *
     * @param dashConfigId The dashboard view identifier.
     * @param isDashboard Whether the view is a dashboard.
     * @param urlId Optional id sent as the dashboard config id.
     * @param isDashboardFilter Sent as the parent view id.
     * @param filterCriteria Sent as the VM filter label name.
     * @param pageNo Start index for pagination, sent only when non-zero.
     * @param searchKey Optional search key, sent only when not blank.
     * @return Success with raw JSON string, or failure.
     */
    suspend fun fetchVmFilterValues(
        dashConfigId: Long,
        isDashboard: Boolean,
        urlId: Long?,
        isDashboardFilter: String?,
        filterCriteria: String?,
        colId: String?,
        pageNo: Int?,
        viewId: Long?,
        searchKey: String?,
        body: ByteArray?
    ): ApiResult {

        val endPoint = "/dashboards/" + dashConfigId + "/getVMFiltersValues"
        // The two maps use different keys, so the right-hand precedence of map plus never drops a
        // value here.
        val bodyContents1: Map<String, Any?> = buildVmFilterParams(
            isDashboardFilter,
            filterCriteria,
            colId,
            pageNo,
            searchKey
        ) + buildViewParams(isDashboard, urlId)
        // Even on POST the parameters go as queries; the raw body is sent separately and may be
        // null.
        val res = sendRequest(endPoint, ZDReqType.POST, bodyContents1, viewId, body)
        return res
    }

    /**
     * The filters of the scope [request] names, for the dashboard producer: the dashboard's own, or one tab's (its id
     * goes as the config id). The values applied elsewhere ([vmfInfo]) don't change which filters there are.
     */
    suspend fun load(request: FilterLoadRequest, vmfInfo: Map<String, Any>?): List<FilterDefinition> {
        val (dashboardId, tabId) = when (val key = request.key) {
            is GlobalKey -> key.dashboardId to null
            is TabScopedKey -> key.dashboardId to key.tabId
            is SelectedTabKey -> key.dashboardId to key.selectedTabId
        }
        return definitionsOf(fetchVmFilters(dashboardId, true, tabId, request.orgId))
    }

    /** The user filters of report [reportId] in workspace [workspaceId], for the report screen's producer. */
    suspend fun loadReportFilters(workspaceId: Long, reportId: Long, orgId: Long?): List<FilterDefinition> =
        definitionsOf(sendRequest("/workspace/$workspaceId/reports/$reportId/getVMFiltersMeta", ZDReqType.GET, emptyMap(), orgId, null))

    /**
     * The filters of a filter-meta answer: each a list filter keyed by its type and label, searched in its column,
     * with its default criteria as its value (all values without them).
     */
    private fun definitionsOf(result: ApiResult): List<FilterDefinition> {
        val metas = answerOf(result, "vmf_Meta")?.jsonArray.orEmpty()
        return metas.map { element ->
            val meta = element.jsonObject
            val label = meta.getValue("label").jsonPrimitive.content
            val column = meta["vmfAdditionalInfo"]?.jsonObject?.get("VMFADDL_COLUMN_ID")?.jsonPrimitive?.content.orEmpty()
            val criteria = meta["defaultcriteria"]?.jsonPrimitive?.content
            FilterDefinition(
                key = filterDefinitionKeyOf(meta["uitype"]?.jsonPrimitive?.content ?: "list", label),
                name = label,
                editorSpec = ListSpec(meta["viewid"]?.jsonPrimitive?.content.orEmpty(), label, column, true, false),
                defaultOptions = if (criteria.isNullOrBlank()) ListState() else ListState(criteria.split(","), false),
                fieldId = column.toIntOrNull(),
            )
        }
    }

    /**
     * The options of [item] on dashboard [dashboardId] whose text holds [search], from the column [columnId]: the
     * option values of the first page, and where the next page starts (null on the last).
     */
    suspend fun loadOptions(dashboardId: Long, state: DashboardViewState, item: FilterDefinition, columnId: Int, search: String): FilterOptionsPage {
        val result = fetchVmFilterValues(dashboardId, true, null, null, item.name, columnId.toString(), null, state.info.orgId, search, null)
        val data = answerOf(result, "vmf_Data")?.jsonObject
        val next = data?.get("EXTRA_INFO")?.jsonObject?.get("NEXT")?.jsonPrimitive?.content?.toIntOrNull()
        return FilterOptionsPage(
            data?.get("BASE_LIST")?.jsonArray.orEmpty().map { it.jsonArray[0].jsonPrimitive.content },
            next?.takeIf { it >= 0 },
        )
    }

    /** The field [name] of a request's answer (at its top or under its data); a failed request throws its cause. */
    private fun answerOf(result: ApiResult, name: String): JsonElement? {
        val text = when (result) {
            is ApiSuccess -> result.value as String
            is ApiFailure -> throw result.throwable
            ApiUnit -> return null
        }
        val root = Json.parseToJsonElement(text).jsonObject
        return root[name] ?: (root["data"] as? JsonObject)?.get(name)
    }

    /**
     * Shared request path: builds the org headers for the view id, sends bodyContents as queries
     * and returns the whole JSON object as text.
     */
    suspend fun sendRequest(
        endPoint: String,
        reqType: ZDReqType,
        bodyContents: Map<String, Any?>,
        viewId: Long?,
        req: ByteArray?
    ): ApiResult {

        @Suppress("UNCHECKED_CAST")
        val headers = httpClient.buildOrgIdHeaders(viewId) as Map<String, Any?>

        val response = httpClient.executeRequest(
            path = endPoint,
            method = reqType,
            headers = headers,
            queries = bodyContents,
            viewId = viewId,
            rawBody = req
        )

        return when (response) {
            is InsightsSuccess -> {
                val data = response.getJsonObjectOrNull()
                    ?: return ApiFailure(
                        ApiError(ErrorType.ResponseError, "Empty response data"),
                        errorType = ErrorType.ResponseError
                    )
                try {
                    // The whole response object is turned into text, not one field of it.
                    val viewInfoElement = data.toString()
                    ApiSuccess(viewInfoElement)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ApiFailure(e, errorType = ExceptionMapper.toErrorType(e))
                }
            }

            is Failure -> ApiFailure(
                ApiError(response.errorType, response.errorType.additionalMessage),
                errorType = response.errorType
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        private const val PARAM_ISDASHBOARDUF = "ISDASHBOARDUF"
        private const val PARAM_DASHCONFIGID = "DASHCONFIGID"
        private const val PARAM_PARENTVIEWID = "PARENTVIEWID"
        private const val PARAM_VMFILTERLBLNAME = "VMFILTERLBLNAME"
        private const val PARAM_COLID = "COLID"
        private const val PARAM_START = "START"
        private const val PARAM_SEARCH = "SEARCH"

        @JvmStatic
        fun buildViewParams(isDashboard: Boolean, urlId: Long?): Map<String, Any?> = buildMap {
            // ISDASHBOARDUF is always sent; DASHCONFIGID only when urlId is non-null.
            put(PARAM_ISDASHBOARDUF, isDashboard)
            if (urlId != null) put(PARAM_DASHCONFIGID, urlId)
        }

        @JvmStatic
        fun buildVmFilterParams(
            isDashboardFilter: String?,
            filterCriteria: String?,
            colId: String?,
            pageNo: Int?,
            searchKey: String?
        ): Map<String, Any?> = buildMap {
            // These three keys are put even when the value is null, so the key is still present in
            // the map.
            put(PARAM_PARENTVIEWID, isDashboardFilter)
            put(PARAM_VMFILTERLBLNAME, filterCriteria)
            put(PARAM_COLID, colId)
            // Null or 0 leaves START out, so the first page carries no start index; 50 sends
            // START=50.
            if (pageNo != null && pageNo != 0) put(
                PARAM_START,
                pageNo
            )
            // A blank search such as "  " is left out, just like null.
            if (searchKey != null && !searchKey.isBlank()) put(PARAM_SEARCH, searchKey)
        }
    }
}
