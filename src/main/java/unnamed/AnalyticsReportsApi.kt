/*
 * Wraps calls to the analytics backend and turns each raw response into an ApiResult. Every
 * request method follows the same steps. It builds an optional org-id header, a query map and an
 * optional JSON body, then calls client.executeRequest. It then maps the returned SealedPayload to
 * SuccessResult or ApiFailure. The two report calls share the companion helpers for flags, body,
 * headers and parsing. Coroutine cancellation is always rethrown rather than turned into a
 * failure.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.buildJsonObject

/**
 * Wraps the report and app-config endpoints. Every call returns an ApiResult, and a Failure
 * payload becomes an ApiFailure whose code and message both come from its kind.
 */
class AnalyticsReportsApi(
    val client: ApiClient2,
) : SettingsApi {
    /**
     * Sends a GET with no org header. The body is decoded as an AppConfigResponse and its data is
     * mapped through toModel.
     */
    override suspend fun fetchSettings(): ApiResult {
        // The app-config request carries no view id, no org header and no body.
        val payload = client.executeRequest(
            path = "/common/appconfig",
            method = HttpMethod.GET,
            viewId = null,
            headers = emptyMap(),
            queries = null,
            rawBody = null,
        )
        // Only InsightsSuccess and Failure are handled; any other SealedPayload subtype throws
        // NoWhenBranchMatchedException to the caller.
        return when (payload) {
            is InsightsSuccess -> {
                val json = payload.data
                // A success with null data is still reported as a ResponseError failure, so
                // callers never receive a SuccessResult without a model.
                if (json == null) {
                    ApiFailure(
                        throwable = ApiError(
                            ZDErrorType.ResponseError,
                            "Empty response data"
                        ),
                        errorType = ZDErrorType.ResponseError,
                    )
                } else {
                    try {
                        val parsed = AuthDefaults.json.decodeFromJsonElement(AppConfigResponse.serializer(), json)
                        val data = parsed.data.toModel()
                        SuccessResult(data)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        // Decoding or toModel errors are mapped to an error type by
                        // ExceptionMapper instead of escaping.
                        ApiFailure(throwable = e, errorType = ExceptionMapper.toErrorType(e))
                    }
                }
            }

            is Failure -> ApiFailure(
                throwable = ApiError(
                    payload.getKind(),
                    payload.getKind().additionalMessage
                ),
                errorType = payload.getKind(),
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Posts to the dashboard report endpoint and parses the view list through toResult. Unlike the
     * workspace call, it also sends DASHCONFIGID as a query parameter.
     */
    suspend fun getDashboardReport(
        reportId: Long,
        dashboardId: Long,
        dashConfigId: Long,
        orgId: Long?,
        dcParams: Map<String, String>?,
        appliedVmFilters: Boolean,
        appliedDefaultUfFilter: Boolean,
        drillInfo: String?,
    ): ApiResult {
        val orgIdHeaders = orgIdParams(orgId)
        // The VM filter flag is sent when either VM filters were applied or any dcParams are
        // present. For example, appliedVmFilters=false with dcParams={"a":"1"} still adds
        // ISVMFILTERAPPLIED=true.
        val isDCParamsEmpty = dcParams == null || dcParams.isEmpty()
        val params = buildFilterFlags(appliedVmFilters || !isDCParamsEmpty, appliedDefaultUfFilter) +
            mapOf("DASHCONFIGID" to dashConfigId)
        val endpoint = "/dashboards/$dashboardId/reports/$reportId"
        val http = HttpMethod.POST

        val result = client.executeRequest(
            method = http,
            path = endpoint,
            viewId = orgId,
            headers = orgIdHeaders,
            queries = params,
            rawBody = buildRequestBody(drillInfo, dcParams),
        )

        // A dashboard request has no workspace, so 0 is passed as workspaceId to the meta parser.
        return toResult(result = result, workspaceId = 0, dashboardId = dashboardId)
    }

    /**
     * Same flow as getDashboardReport but against the workspace report path, without DASHCONFIGID,
     * and with dashboardId passed as 0.
     */
    suspend fun getWorkspaceReport(
        reportId: Long,
        workspaceId: Long,
        orgId: Long?,
        dcParams: Map<String, String>?,
        appliedVmFilters: Boolean,
        appliedDefaultUfFilter: Boolean,
        drillInfo: String?,
    ): ApiResult {
        val orgIdHeaders = orgIdParams(orgId)
        val isDCParamsEmpty = dcParams == null || dcParams.isEmpty()
        val requestBody = buildRequestBody(drillInfo, dcParams)
        val params = buildFilterFlags(appliedVmFilters || !isDCParamsEmpty, appliedDefaultUfFilter)
        val endpoint = "/workspace/$workspaceId/reports/$reportId"
        val http = HttpMethod.POST

        val result = client.executeRequest(
            method = http,
            path = endpoint,
            viewId = orgId,
            headers = orgIdHeaders,
            queries = params,
            rawBody = requestBody,
        )

        return toResult(result = result, workspaceId = workspaceId, dashboardId = 0)
    }

    suspend fun getDynamicDrillCols(
        workspaceId: Long?,
        dashboardId: Long?,
        reportId: Long,
        dashConfigId: Long,
        orgId: Long?,
        isLabelClick: Boolean,
        drillInfo: String?,
    ): ApiResult {
        // A dashboard id of 0 counts as absent, so a call with dashboardId=0 and workspaceId=5
        // uses the workspace path.
        val hasDashboard = dashboardId != null && dashboardId != 0L
        val clickType = if (isLabelClick) {
            "LABELCLICK"
        } else {
            "CHARTCLICK"
        }
        // A dashboard id takes precedence; otherwise the workspace id is required.
        val endpoint = if (hasDashboard) {
            "/dashboards/$dashboardId/getDynamicDrillCols"
        } else {
            // With neither id usable, the method returns a failure without sending any request.
            val ws = workspaceId ?: return ApiFailure(
                throwable = IllegalArgumentException("workspaceId or dashboardId required"),
            )
            "/workspace/$ws/reports/$reportId/getDynamicDrillCols"
        }
        var params: Map<String, Any> = mapOf(
            "DASHCONFIGID" to dashConfigId,
            "CLICKTYPE" to clickType,
        )

        // Unlike buildRequestBody, a blank drillInfo here still produces a body: the empty object
        // {}.
        val isDrillInfoEmpty = drillInfo == null || StringUtils.isBlank(drillInfo)
        val body = buildJsonObject {
            if (!isDrillInfoEmpty) {
                // drillInfo is parsed as JSON so it is embedded as a structure, not a quoted
                // string. This parse runs before the request and outside any catch, so a malformed
                // value throws straight to the caller.
                put("drill_info", AuthDefaults.json.parseToJsonElement(drillInfo!!))
            }
        }.let { it.toString().encodeToByteArray() }

        val result = client.executeRequest(
            method = HttpMethod.POST,
            path = endpoint,
            headers = orgIdParams(orgId),
            viewId = orgId,
            queries = params,
            rawBody = body,
        )

        // The drill-column response is returned as the raw JSON element, with no model decoding.
        return when (result) {
            is InsightsSuccess -> {
                val json = result.data
                if (json == null) {
                    ApiFailure(
                        throwable = ApiError(
                            ZDErrorType.ResponseError,
                            "Empty response data"
                        ),
                        errorType = ZDErrorType.ResponseError,
                    )
                } else {
                    try {
                        val parsed = json
                        SuccessResult(parsed)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        ApiFailure(throwable = e, errorType = ExceptionMapper.toErrorType(e))
                    }
                }
            }

            is Failure -> ApiFailure(
                throwable = ApiError(
                    result.getKind(),
                    result.getKind().additionalMessage
                ),
                errorType = result.getKind(),
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /** Sends the settings' JSON ([body]) as the appConfig parameter of a POST (the app config update). */
    override suspend fun updateSettings(body: String): ApiResult = client.executeRequest(
        path = "/common/appconfig",
        method = HttpMethod.POST,
        viewId = null,
        headers = emptyMap(),
        queries = mapOf("appConfig" to body),
        rawBody = null as ByteArray?,
    ).toUiState()

    /**
     * Stateless helpers shared by both report calls; they have no dependency on the client.
     */
    companion object {
        // ISVMFILTERAPPLIED is only ever added as true and never sent as false, while ISAPPLYDEFUF
        // is always present. For example, (false, true) gives {ISAPPLYDEFUF=true}.
        fun buildFilterFlags(isVmApplied: Boolean, applyDefaultUf: Boolean): LinkedHashMap<String, Any> = LinkedHashMap<String, Any>().apply {
            if (isVmApplied) {
                put("ISVMFILTERAPPLIED", true)
            }
            put("ISAPPLYDEFUF", applyDefaultUf)
        }

        // Returns null when there are neither dcParams nor drill info, so the report POST is sent
        // without a body.
        fun buildRequestBody(drillInfo: String?, dcParams: Map<String, String>?): ByteArray? {
            val isDCParamsEmpty = dcParams == null || dcParams.isEmpty()
            val isDrillInfoEmpty = drillInfo == null || StringUtils.isBlank(drillInfo)
            if (isDCParamsEmpty && isDrillInfoEmpty) {
                return null
            }
            val json = buildJsonObject {
                if (!isDCParamsEmpty) {
                    // Each dcParams value is parsed as JSON text, so "5" becomes a number and
                    // "\"x\"" a string. A bare word such as abc fails to parse and throws.
                    val params = dcParams ?: emptyMap()
                    params.forEach { (k, v) ->
                        put(k, AuthDefaults.json.parseToJsonElement(v))
                    }
                }
                if (!isDrillInfoEmpty) {
                    // drill_info is put after the dcParams entries, so a dcParams key named
                    // drill_info is overwritten by this value.
                    put("drill_info", AuthDefaults.json.parseToJsonElement(checkNotNull(drillInfo)))
                }
            }
            // The object is serialized to its JSON string and sent as UTF-8 bytes.
            return json.toString().encodeToByteArray()
        }

        // A null orgId yields no header at all rather than an empty value.
        fun orgIdParams(orgId: Long?): Map<String, Any> = if (orgId != null) {
            mapOf("ZANALYTICS-ORGID" to orgId.toString())
        } else {
            emptyMap()
        }

        // Turns a report response into a ReportInput. It reads the string body, not the parsed
        // data, because both the view list and the meta are parsed from the same text.
        fun toResult(result: SealedPayload, workspaceId: Long, dashboardId: Long): ApiResult = when (result) {
            is InsightsSuccess -> {
                val jsonString = result.body
                // A null or whitespace-only body is reported as a ResponseError failure before any
                // parsing.
                if (jsonString == null || StringUtils.isBlank(jsonString)) {
                    ApiFailure(
                        throwable = ApiError(
                            ZDErrorType.ResponseError,
                            "Empty response data"
                        ),
                        errorType = ZDErrorType.ResponseError,
                    )
                } else {
                    try {
                        val view = ViewListParser.parseViewList(jsonString)
                        // When parseViewList returns null, this throws
                        // IllegalStateException("Empty viewList"); the catch below turns it into
                        // an ApiFailure.
                        checkNotNull(view) { "Empty viewList" }
                        SuccessResult(
                            ReportInput(
                                reportInput = view,
                                meta = ViewListParser.parseMeta(json = jsonString, workspaceId = workspaceId, dashboardId = dashboardId),
                            ),
                        )
                    } catch (e: CancellationException) {
                        // Rethrown for the same reason as in fetchSettings: cancellation must not
                        // become an ApiFailure.
                        throw e
                    } catch (e: Throwable) {
                        ApiFailure(throwable = e, errorType = ExceptionMapper.toErrorType(e))
                    }
                }
            }

            is Failure -> ApiFailure(
                throwable = ApiError(
                    result.getKind(),
                    result.getKind().additionalMessage
                ),
                errorType = result.getKind(),
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
