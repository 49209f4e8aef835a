/*
 * Fetches one dashboard through the API client and maps its JSON into a ZDDashboardDetail wrapped
 * in SuccessResult, or into an ErrorResult when the request fails or the data is absent.
 * getDashboard decodes the response, then builds the dashboard meta, the report entries
 * (parseViewItems, then build) and the tab details (parseDashboardItems). All mapping runs inside
 * safeCall, so a decoding exception becomes an ErrorResult rather than escaping. sendRequest
 * handles other calls and keeps only their outcome, replacing any success payload with Unit.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import com.zoho.zdcore.modals.ZDViewMeta

class DashboardRepository2(val client: ApiClient2) {

    /**
     * The org id, when present, is sent twice: as the request's viewId and as a header whose value
     * is its decimal text (42 gives "42"). A null org id sends no header.
     */
    suspend fun getDashboard(dashboardId: Long, orgId: Long?): ApiResult {
        val additionalHeaders = orgId?.let { mapOf("ZANALYTICS-ORGID" to it.toString()) } ?: emptyMap()
        return when (val overview = client.executeRequest(
            path = "/dashboards/$dashboardId",
            method = HttpMethod.GET,
            viewId = orgId,
            headers = additionalHeaders,
        )) {
            is InsightsSuccess -> {
                val overviewResponse = overview.data
                // A successful call with no data still reports a ResponseError.
                if (overviewResponse == null) {
                    ErrorResult(
                        ApiError(ZDErrorType.ResponseError, "Empty response data"),
                        errorType = ZDErrorType.ResponseError
                    )
                } else {
                    safeCall {
                        // The body either wraps the dashboard in a "list" array, and the first
                        // entry is taken, or is the dashboard object itself. An empty "list" falls
                        // back to the whole body.
                        val dashboardElement = (overviewResponse["list"]?.jsonArray?.firstOrNull()) ?: overviewResponse
                        val response = AuthDefaults.json.decodeFromJsonElement<DashboardDetailResponse>(dashboardElement)
                        // Settings become plain strings. Primitives use their content, so a JSON
                        // true becomes "true" without quotes. Arrays and objects keep their JSON
                        // text.
                        val customSettings =
                            DashboardSettings2(response.dashProperties.properties.mapValues {
                                (it.value as? JsonPrimitive)?.content ?: it.value.toString()
                            })

                        // modifiedBy uses the design modifier and falls back to the data modifier
                        // when that is null or blank. isShared is true for any non-empty sharedBy.
                        // Either the admin or the modify flag grants admin permission. Global UF
                        // is on if the setting or the response flag says so.
                        val dashboardMeta = DashboardMeta(
                            id = response.dashboardId,
                            name = response.dashboardName,
                            description = response.dashboardDesc,
                            createdBy = response.createdBy,
                            modifiedBy = if (response.designModifiedBy.isNullOrBlank()) {
                                response.dataModifiedBy
                            } else {
                                response.designModifiedBy
                            },
                            createdTime = response.createdTime,
                            modifiedTime = response.modifiedTime,
                            isShared = response.sharedBy.isNotEmpty(),
                            isFavorite = response.isFavorite,
                            sharedBy = response.sharedBy,
                            orgId = response.orgId,
                            wid = response.workspaceId,
                            hasAdminPermission = response.hasAdminPermission || response.hasModifyPermission,
                            settings = customSettings,
                            isGlobalUFEnabled = customSettings.isEnabled("dash.globalUF") || response.isGlobalUFEnabled,
                            isGlobalValueUFEnabled = customSettings.isEnabled("dash.globalValueUF"),
                        )

                        // reportList holds one list per tab, or a single list for an untabbed
                        // dashboard. Flattening gives every report across all tabs, each keyed to
                        // the dashboard id.
                        val reportList = parseViewItems(response.reportlist)
                        val allQueryParams = reportList.flatten().map { it.build(response.workspaceId, response.dashboardId) }
                        // Tab details are built only when the dashboard is tabbed and tabDetails
                        // is present; otherwise they are null.
                        val tabDetails =
                            if (response.tabbedDashboard && response.tabDetails != null) parseDashboardItems(
                                elements = response.tabDetails,
                                views = reportList,
                                workspaceId = response.workspaceId,
                                tabLayout = response.layoutJson,
                                webLayout = response.webLayoutJson
                            )
                            else null

                        // layoutJson takes the first element when the layout is an array and the
                        // object itself when it is an object. Any other shape gives null.
                        SuccessResult(
                            ZDDashboardDetail(
                                dashboard = dashboardMeta,
                                reports = allQueryParams,
                                layoutJson = ((response.layoutJson as? JsonArray)?.getOrNull(0) ?: response.layoutJson as? JsonObject)?.toString(),
                                // One layout per tab for a tabbed dashboard (the first here), the layout itself otherwise.
                                webLayoutJson = ((response.webLayoutJson as? JsonArray)?.getOrNull(0) ?: response.webLayoutJson as? JsonObject)?.toString(),
                                tabbedDashboard = response.tabbedDashboard,
                                tabDetails = tabDetails,
                            )
                        )
                    }
                }
            }
            is Failure -> ErrorResult(
                ApiError(overview.errorType, overview.errorType.additionalMessage),
                errorType = overview.errorType
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Only 0 maps to null; every other value, negatives included, passes through unchanged.
     */
    private fun Long.toNullIfZero(): Long? = if (this == 0L) null else this

    /** The org id a request goes out for: none for 0 (the item actions' form of [toNullIfZero]). */
    internal fun resolveOrgId(orgId: Long): Long? = orgId.toNullIfZero()

    /**
     * One report-list entry as a dashboard's report entry: its id is the view id as text — what the legacy screen's
     * ReportProperties states for the same entries (`zdViewMeta.viewId`) and matches layout items by; its name is the
     * view's. The entry model holds no org, so orgId keeps ZDReportEntry's default.
     */
    private fun ZDViewMeta.DashboardReport.build(workspaceId: Long, dashboardId: Long): ZDReportEntry =
        ZDReportEntry(viewId.toString(), viewId, workspaceId, dashboardId, name = viewName)

    /**
     * workspaceId serves both as the viewId and as the org header. After toUiState, a success
     * drops its payload for Unit, while errors and loading pass through as they are.
     */
    internal suspend fun sendRequest(endPoint: String, httpMethod: HttpMethod, workspaceId: Long?): ApiResult =
        when (val result = client.executeRequest(
            path = endPoint,
            method = httpMethod,
            viewId = workspaceId,
            headers = workspaceId?.let { mapOf("ZANALYTICS-ORGID" to it.toString()) } ?: emptyMap()
        ).toUiState()) {
            is SuccessResult -> SuccessResult(Unit)
            is ErrorResult -> result
            is LoadingResult -> LoadingResult
        }

    /**
     * CancellationException is rethrown so that coroutine cancellation still propagates. Any other
     * throwable becomes an ErrorResult typed by ExceptionMapper.
     */
    suspend inline fun safeCall(crossinline block: suspend () -> ApiResult): ApiResult {
        return try {
            block()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            ErrorResult(error, errorType = ExceptionMapper.toErrorType(error))
        }
    }

    /**
     * Only the first element decides the shape. If it is an object with "viewList", each entry
     * yields its own list, and an entry without one yields an empty list. Otherwise the whole
     * array decodes as one flat list. Non-array or empty input yields an empty list.
     */
    private fun parseViewItems(elements: JsonElement?): List<List<ZDViewMeta.DashboardReport>> {
        val array = (elements as? JsonArray).orEmpty()
        if (array.isEmpty()) return emptyList()

        return if ((array.firstOrNull() as? JsonObject)?.containsKey("viewList") == true) {
            array.map { element ->
                val jsonArray = element.jsonObject.get("viewList")?.jsonArray ?: JsonArray(emptyList())
                return@map AuthDefaults.json.decodeFromJsonElement<List<ZDViewMeta.DashboardReport>>(jsonArray)
            }
        } else {
            listOf(AuthDefaults.json.decodeFromJsonElement<List<ZDViewMeta.DashboardReport>>(JsonArray(array)))
        }
    }

    private fun parseDashboardItems(
        elements: JsonElement,
        views: List<List<ZDViewMeta.DashboardReport>>,
        workspaceId: Long,
        tabLayout: JsonElement?,
        webLayout: JsonElement?,
    ): List<ZDTabDetail> {
        // A tab is either a full object, decoded as is, or an array holding the id first and the
        // name second. Its index lines up with views, tabLayout and webLayout. An element that is
        // neither an object nor an array throws, and getDashboard's safeCall catches it.
        return elements.jsonArray.mapIndexed { index, elem ->

            when (elem) {
                is JsonObject -> AuthDefaults.json.decodeFromJsonElement<ZDTabDetail>(elem)
                else -> {
                    val elementArray = elem.jsonArray

                    // A web layout missing at this index leaves the web layout null and the tab id
                    // taken from the array.
                    val webLayoutItem = (webLayout as? JsonArray)?.getOrNull(index)
                    val defaultTabInfo = webLayoutItem as? JsonObject

                    // The tab id comes from the layout's "objId" when set, else from the first array entry.
                    val tabId = defaultTabInfo?.get("objId")?.jsonPrimitive?.let { if (it is JsonNull) null else it.content }
                        ?: elementArray.getOrNull(0)?.jsonPrimitive?.content
                        ?: ""
                    // A missing name becomes an empty string.
                    val tabName = elementArray.getOrNull(1)?.jsonPrimitive?.content ?: ""
                    // A tab with no view list at its index gets no reports.
                    val dashboardViews = views.getOrNull(index) ?: emptyList()

                    // Each report is built with the tab id standing in as the dashboard id. A
                    // non-numeric id such as "" gives 0. Only the entry id, the view id as text,
                    // is kept.
                    ZDTabDetail(
                        tabId = tabId,
                        tabName = tabName,
                        layoutJson = (tabLayout as? JsonArray)?.getOrNull(index)?.toString(),
                        webLayoutJson = webLayoutItem?.toString(),
                        reports = dashboardViews.map { it.build(workspaceId, tabId.toLongOrNull() ?: 0L).id },
                    )
                }
            }
        }
    }
}
