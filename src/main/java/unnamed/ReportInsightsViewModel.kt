/*
 * Holds the Compose state for a report-insights screen and starts loading insights as soon as it
 * is built. The first init block sets up an InsightDataRepository with app settings, org id and an
 * API client, and the second one calls fetchInsights. fetchInsights sends either a GET or a POST,
 * chosen from the request data, and hands the response to deliverInsights. deliverInsights decodes
 * the payload into clickable narration text plus two maps of entries and cells per group, then
 * passes them with the response kind to an InsightsResultCallback. The click actions it builds
 * carry a tooltipData entry, which updateTooltip reads back later.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import io.ktor.http.encodeURLParameter
import java.util.Locale
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class ReportInsightsViewModel(val config: InsightRequestData, appSettings: AppConfig) {
    var reportInfo: ReportInsightInfo? = null
    var reportIndex: Int = 0

    /**
     * Work launched in this scope runs on Dispatchers.Default under a single Job, so cancelling
     * that Job stops all of it together.
     */
    val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default.plus(kotlinx.coroutines.Job()))
    val serviceHolder: ServiceHolder

    init {
        // The org id stored here as dispatchState is later passed as the org argument of every
        // request, and the GET path also sends it as the ZANALYTICS-ORGID header.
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
    /**
     * Despite its name this holds an IntSize; setDuration fills it by unpacking a packed Long.
     */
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
     * Property initializers and init blocks run in the order they appear. This call must therefore
     * stay below serviceHolder and every state field, because fetchInsights writes isLoading and
     * the callback writes the other state.
     */
    init {
        fetchInsights()
    }

    fun getState(): DiagnosticInfo? {
        return diagnosticInfo.value
    }

    fun fetchInsights() {
        // Raised before either request is sent.
        isLoading.value = true
        val callback = InsightsResultCallback(this, 0)
        val holder = serviceHolder
        val requestData = config
        // The repository and its settings are read back through casts, so they must hold the types
        // set up in the first init block.
        val service = holder.service as InsightDataRepository
        val appSettings = service.dataSource as AppConfig
        val report = requestData.reportMeta
        service.pending = requestData
        // DispatchFunction12 case 14 (the insights payload → InsightsData(narration, groups, views) → callback), as the
        // plain lambda at its one site.
        val onResult = { arg: Any? -> deliverInsights(service, callback, arg) }
        // Object insights pass everything as headers and query parameters
        if (requestData.isFromAskZia) {
            // Example: workspaceId 7 gives hostName + "/workspace/7/getReportsInsights", with
            // nothing added to the query string.
            val hostName = appSettings.getHostName(false)
            val apiClient = service.ownerState as ApiClient
            val url = hostName + "/workspace/" + report.workspaceId + "/getReportsInsights"
            // dispatchState is read as a nullable Long, so a missing org id becomes the text
            // "null" in this header.
            val headers = hashMapOf("ZANALYTICS-ORGID" to (service.dispatchState as Long?).toString())
            // OBJKEY falls back to an empty value when objKey is null. VERBOSITY here uses the
            // constant's name, whereas the POST path below appends the verbosity value itself.
            val queryParams = hashMapOf("OBJKEY" to (requestData.objKey ?: ""), "VERBOSITY" to requestData.verbosity.name)
            (apiClient.target as EncryptedApiClient).sendRequest(url, service.dispatchState as Long?, HttpMethod.GET, headers, queryParams) { onResult(it) }
            // Returning here keeps the POST path below from also running.
            return
        }
        val filterParams = requestData.filterJson
        var requestUrl = appSettings.getHostName(false)
        val dashboardId = report.dashboardId
        val reportId = report.reportId
        // A dashboardId of "0" makes configId count as absent. A null configId on any dashboard
        // also falls through to the workspace path.
        val dashConfigId = if (dashboardId != "0") report.configId else null
        if (dashConfigId != null) {
            // Example: dashboardId "12", reportId "34", configId "56" gives host +
            // "/dashboards/12/reports/34/getReportsInsights?DASHCONFIGID=56&VERBOSITY=" followed
            // by the verbosity.
            requestUrl = requestUrl + "/dashboards/" + report.dashboardId + "/reports/" + reportId + "/getReportsInsights?DASHCONFIGID=" + dashConfigId + "&VERBOSITY=" + requestData.verbosity
        } else {
            val workspaceId = report.workspaceId
            // When workspaceId is also null, requestUrl stays the bare host name.
            if (workspaceId != null) {
                val path = requestUrl + "/workspace/" + workspaceId + "/reports/" + reportId + "/getReportsInsights"
                requestUrl = path + "?VERBOSITY=" + requestData.verbosity
            }
        }
        // filterJson only chooses the flag: ISVMFILTERAPPLIED=true when it is present,
        // ISAPPLYDEFUF=true when it is null. The flag is joined with "&", so it assumes a query
        // string already started with "?".
        val url = requestUrl + (if (filterParams != null) "&ISVMFILTERAPPLIED=true" else "&ISAPPLYDEFUF=true")
        // Drill info and filters are sent as an encoded JSON body (built by StateFactory2.encodeRequestData)
        val apiClient = service.ownerState as ApiClient
        val body = StateFactory2.encodeRequestData(requestData)
        (apiClient.target as EncryptedApiClient).sendRequest(url, service.dispatchState as Long?, HttpMethod.POST, bodyParams = body) { onResult(it) }
    }

    fun setDuration(duration: Long) {
        // The high 32 bits become the width and the low 32 bits the height. Example: (3L shl 32)
        // or 5L gives IntSize(3, 5).
        this.duration.value = androidx.compose.ui.unit.IntSize((duration shr 32).toInt(), duration.toInt())
    }

    fun updateTooltip(updatedConfig: Map<String, Any?>, duration: Long) {
        setDuration(duration)
        // The click actions built in deliverInsights put their TooltipData under this key. Any
        // other value, or no value, sets tooltipData to null.
        val data = updatedConfig["tooltipData"]
        tooltipData.value = data as? TooltipData
    }
}

// DispatchFunction12 case 14 (the insights payload → InsightsData(narration, groups, views) → callback); its one
// site is ReportInsightsViewModel.fetchInsights.
internal fun deliverInsights(repository: InsightDataRepository, callback: InsightsCallback, arg: Any?) {
    // Anything other than InsightsSuccess leaves insightsData null, so the callback gets null
    // together with the response kind.
    val response = arg as SealedPayload
    val insightsData =
        if (response is InsightsSuccess) {
            // A missing "insights_data" key is decoded from an empty JSON object instead.
            val insightsDataObject: JsonElement = response.data?.get("insights_data") ?: JsonObject(emptyMap())
            val json = JsonConfig.json
            json.decodeFromJsonElement(ReportInsightsPayload.serializer().nullable, insightsDataObject)
        } else {
            null
        }
    if (insightsData != null) {
        // The night-mode flag is passed to InsightsFormatter.getValue for every chart row below.
        val isNightMode = (repository.dataSource as AppConfig).configProvider.isNightMode()

        val builder = ItemList(1)
        // segments is force-unwrapped, so a payload without segments throws here before the
        // callback runs.
        for (insightsItem in insightsData.segments!!) {
            val tableName = insightsItem.tableName
            val header = insightsItem.header
            val columnName = insightsItem.columnName
            // A segment with neither a table nor a column is plain text. Any other segment becomes
            // a clickable item whose action opens a tooltip for its column.
            if (tableName == null && columnName == null) {
                builder.appendItem(header ?: "")
            } else {
                // Missing parts become empty text. Example: tableName "Sales" with columnName null
                // gives "Sales.".
                val toollLayers = TooltipData("NONE", listOf("${tableName ?: ""}.${columnName ?: ""}"))
                val clickActionUpper =
                    ClickAction(
                        "tooltip_$header",
                        mapOf(
                            "header" to (header ?: ""),
                            "value" to "${tableName ?: ""}.${columnName ?: ""}",
                            "tablename" to (tableName ?: ""),
                            "columnname" to (columnName ?: ""),
                            "tooltipData" to toollLayers,
                        ),
                    )
                builder.appendItem(
                    header ?: "",
                    listOf(DefaultSpec.instance),
                    clickActionUpper,
                )
            }
            // A space is appended after every segment, so adjacent segments never run together.
            builder.appendItem(" ")
        }
        val valueText = builder.toItemList()
        // When hasDataPoints is false, every entry gets a null topDataList, even if it has
        // dataFields.
        val showDataPoints = insightsData.hasDataPoints
        // Both maps are keyed by group title and keep the groups' arrival order. The first holds
        // the text entries and the second holds the view cells.
        val insightsDataHolder = LinkedHashMap<String, List<InsightsItemEntry>>()
        val insightsDataViewHolder = LinkedHashMap<String, List<VbCell>>()
        for (group in insightsData.groups) {
            val groupTree = LogUtils.tree
            groupTree.tag("Insights Value Debug")
            groupTree.debug("groupTitle = ${group.title}")
            var titleBindData = group.title
            val dataPoints = ArrayList<InsightsItemEntry>()
            val listCell = ArrayList<VbCell>()
            // These three texts are declared per group, not per entry. A value set by one chart
            // entry stays for later entries in the same group until a new label replaces it.
            var ellipsePop = AnnotatedTextSource()
            var subHeader = AnnotatedTextSource()
            // Entries whose subcategory is THRESHOLD, in any letter case, are dropped. Locale.ROOT
            // keeps the uppercasing from depending on the device locale.
            val unWantedOneLayer = group.entries.filterNot { it.subcategoryName?.uppercase(Locale.ROOT) == "THRESHOLD" }
            var secondaryMessage: AnnotatedTextSource? = null
            for (entry in unWantedOneLayer) {
                val categoryName = entry.categoryName
                val dataUnit = entry.info
                val entryTree = LogUtils.tree
                entryTree.tag("Insights Value Debug")
                entryTree.debug("Category Name = $categoryName subcategoryName = ${entry.subcategoryName}")
                var primaryMessage = InsightsFormatter.getInsightsString(entry.message)
                val valueList = ArrayList<Any?>()
                val realData = entry.dataFields
                val topDataList =
                    if (showDataPoints && realData != null) {
                        realData.toList()
                    } else {
                        null
                    }
                // A non-empty info adds a trailing " ⓘ" segment. Its click action, with id "info_"
                // plus the entry's hash code, shows the info text as a tooltip.
                if (dataUnit.isNotEmpty()) {
                    val infoTooltip = TooltipData("NONE", listOf(AnnotatedTextSource.plainText(InsightsFormatter.getInsightsString(dataUnit))))
                    val infoClickAction =
                        ClickAction(
                            "info_${entry.hashCode()}",
                            mapOf("tooltipData" to infoTooltip),
                        )
                    val cutDisplayTooltipdData = primaryMessage.segments.toMutableList()
                    cutDisplayTooltipdData.add(RichTextSegment(" \u24d8", emptyList(), infoClickAction))
                    primaryMessage = AnnotatedTextSource(cutDisplayTooltipdData.toList())
                }
                val chart = entry.chart
                if (chart != null) {
                    val labels = chart.labels
                    val columns = chart.columns
                    // One formatted value is added per chart row, in row order.
                    for (row in chart.rows) {
                        valueList.add(InsightsFormatter.getValue(chart.chartType, row, isNightMode))
                    }
                    if (labels != null) {
                        val secondaryText = labels.secondaryText
                        if (secondaryText != null) {
                            secondaryMessage = InsightsFormatter.getInsightsString(secondaryText)
                        }
                    }
                    if (labels != null) {
                        val ellipsisText = labels.ellipsisText
                        if (ellipsisText != null) {
                            ellipsePop = InsightsFormatter.getInsightsString(ellipsisText)
                        }
                    }
                    if (labels != null) {
                        val subHeaderText = labels.subHeaderText
                        if (subHeaderText != null) {
                            subHeader = InsightsFormatter.getInsightsString(subHeaderText)
                        }
                    }
                    // A chart cell shows the ellipsis text in the slot where a non-chart cell
                    // shows primaryMessage.
                    listCell.add(VbCell(valueList, ellipsePop, columns, secondaryMessage, subHeader, topDataList))
                } else {
                    listCell.add(VbCell(emptyList(), primaryMessage, null, null, topDataList = topDataList))
                }
                // Every kept entry adds exactly one item here and one cell above, so both lists of
                // a group have the same length.
                dataPoints.add(InsightsItemEntry(primaryMessage, topDataList))
            }
            if (titleBindData == null) {
                // An untitled group is keyed by the map's current size. Example: after two groups,
                // an untitled third one gets the key "2".
                titleBindData = insightsDataHolder.size.toString()
            }
            // A title that repeats replaces the earlier group's lists in both maps, and the key
            // keeps its first position.
            insightsDataHolder[titleBindData] = dataPoints
            insightsDataViewHolder[titleBindData] = listCell
        }
        // The narration text, entry map and cell map are delivered together, along with the
        // response kind.
        callback.invoke(InsightsData(valueText, insightsDataHolder, insightsDataViewHolder), response.kind)
    } else {
        callback.invoke(null, response.kind)
    }
    Unit
}
