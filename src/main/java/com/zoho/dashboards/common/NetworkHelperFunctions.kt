/*
 * Builds and sends the app's report, table, pivot, workspace, chart-type, filter-default and
 * static-file requests, then turns each response into the model or plain values that its callback
 * receives. Most methods build a URL from AppProperties.getHostName and send it through one
 * NetworkHandler, while the pivot methods go through the KMP service's API client and pass its
 * SealedPayload to deliverPivotData or deliverPivotSave. Most methods wrap the request in a
 * ZDApiTracker start/end pair so that each tracked call is closed with the error code of its own
 * response. Results only ever arrive through callbacks, never as return values. The one piece of
 * state kept between calls is the map of DFS file loads still in flight.
 */
package com.zoho.dashboards.common

import com.google.gson.Gson
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.WorkSpaceProperties
import com.zoho.dashboards.dataModals.WorkspacesListProperties
import com.zoho.zdcore.modals.ZDViewMeta
import com.zoho.zdcore.modals.WorkspaceViews
import com.zoho.zdcore.modals.SerializableModal

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

import org.json.JSONObject

import unnamed.ApiRequestType
import unnamed.AppLogger
import com.zoho.zdcommon.APITrackingConstants as AppticsApi
import unnamed.AuthDefaults
import unnamed.ReportViewAnswer
import unnamed.DataCenter
import unnamed.HttpMethod
import kotlinx.serialization.builtins.nullable
import unnamed.ZDReportMeta as ReportMeta
import unnamed.ReportViewInfo
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import unnamed.AppLog
import unnamed.Failure
import unnamed.InsightsSuccess
import unnamed.SealedPayload
import unnamed.TableApiService
import unnamed.TableModal
import com.zoho.zdcore.zdtable.modal.ZDCommonTable
import unnamed.TaggedHolder
import unnamed.extractJsonValue

class NetworkHelperFunctions {
    /**
     * Sends every request made through this class except those of getUpdatedPivotData and
     * pivotSave.
     */
    private val networkManager = NetworkHandler()
    /**
     * Keyed by the full DFS request URL, including its parameters. Each value holds every callback
     * still waiting for that URL. An entry exists only while a request is in flight, and
     * loadDFSFile's completion handler removes it.
     */
    var loadDFSRequestinProgress: MutableMap<String, ArrayList<((String?)->Unit)>> = mutableMapOf<String, ArrayList<((String?)->Unit)>>()

    /**
     * Fetches one report's view data with a POST and returns a fresh ReportProperties holding the
     * raw chart JSON and a DashboardReport meta. The callback gets (null, ResponseError, message)
     * when the status is not "success", when viewList is missing, or when the request fails.
     */
    public fun retrieveReportData(
        isMetaNotKnown: Boolean,
        report: ReportProperties,
        filterJson: Map<String, Any?>?,
        drillMap: Map<String, Any?>?,
        orgId:Long?,
        isGallery: Boolean = false,
        returnBlock: ((ReportProperties?, ErrorType, String?) -> Unit)
    ) {
        // Reports that render in a web view need no data call, so the same object comes straight
        // back with no error.
        if (report.shouldLoadWebView()) {
            returnBlock(report, ErrorType.None,null)
            return
        }
        var url = AppProperties.getHostName(isGallery)
        // A dbid of "0" marks a workspace report. Any other value is a dashboard report, which
        // also needs its config id in the query.
        if (report.dbid == "0") {
            url += "/workspace/${report.wid}/reports/${report.id}"
        } else {
            val db = report.dbid
            val rid = report.id
            val configId = report.configId
            url += "/dashboards/$db/reports/$rid?DASHCONFIGID=$configId"
        }
        // Each query flag checks for "?" first, because the dashboard URL already has one and the
        // workspace URL does not. For example, workspace 5, report 9, a filled map and no filters
        // gives /workspace/5/reports/9?CLIENTGEOCODE=true&ISAPPLYDEFUF=true.
        if (report.metaChartType.isGeoChart() && !isMetaNotKnown) {
            val isfilledMap = report.metaChartType.isFilledMap()
            val queryParam =
                if (url.contains("?")) "&CLIENTGEOCODE=${isfilledMap}" else "?CLIENTGEOCODE=${isfilledMap}"
            url += queryParam
        }

        // The dark-mode colour parameter is added only in night mode, and only when the chart type
        // is unknown, a table, or None.
        if ((isMetaNotKnown || report.metaChartType.isTable() || report.metaChartType == DashboardsChartType.None)
            && AppProperties.isNightMode()
        ) {
            val queryParam = if (url.contains("?")) "&" else "?"
            url += queryParam + "mobileBIAPIDarkModeColor=%23232323"
        }
        // Supplied filters become the request body and set ISVMFILTERAPPLIED. Without filters the
        // body starts empty and ISAPPLYDEFUF asks the server to apply the default filters instead.
        var updatedFilters: MutableMap<String, Any?> = mutableMapOf()
        if (filterJson != null) {
            updatedFilters = filterJson.toMutableMap()
            val queryParam =
                if (url.contains("?")) "&ISVMFILTERAPPLIED=true" else "?ISVMFILTERAPPLIED=true"
            url += queryParam
        } else {
            val queryParam = if (url.contains("?")) "&ISAPPLYDEFUF=true" else "?ISAPPLYDEFUF=true"
            url += queryParam
        }
        val drillMap = drillMap
        // The drill information travels inside the same body under drill_info, so a drill with no
        // filters still sends a one-key body.
        if (drillMap != null) {
            updatedFilters.set("drill_info", drillMap)
        }
        // The body is a JSON object, URL-encoded as UTF-8. If encoding throws, the error is logged
        // and the request goes out with a null body.
        var encodedJSON: String? = null
        try {
            val rawJSON = JSONObject(updatedFilters).toString()
            encodedJSON = URLEncoder.encode(rawJSON, "utf-8")
        } catch (e: Exception) {
            AppLogger.tag("NetworkHelper")
            AppLogger.error("Error encoding JSON: ${e.message}")
        }
        val requestBody = encodedJSON?.toByteArray(Charsets.UTF_8)
        val endPointName = if (report.dbid == "0") {
            AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApi.GET_REPORT_WORKSPACE)
        } else {
            AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApi.GET_REPORT_DASHBOARD)
        }
        // The workspace and dashboard endpoints are tracked under different names, matching the
        // dbid split used for the URL.
        val trackid = ZDApiTracker.startTrackApi(endPointName, HTTPMethod.POST.toString())
        networkManager.sendRequestWithoutJsonObject(
            url,
            HTTPMethod.POST,
            requestBody,
            null,
            true,
            orgId
        ) { responseString, errorType ->
            ZDApiTracker.endTrackApi(trackid, errorType.code)
            // A body that is missing or unparsable yields null content instead of an exception. A
            // null response string is decoded as "{}".
            val content = try {
                AuthDefaults.json.decodeFromString(
                    ReportViewAnswer.serializer().nullable,
                    responseString ?: "{}"
                )
            } catch (e : Exception){null}
            // Success needs all three: no transport error, a text of "success", and at least one
            // entry in extras.viewList. Only the first entry is used.
            if (errorType == ErrorType.None) {
                //success
                if (content?.text == "success") {
                    val viewList: ReportViewInfo? =
                        content?.extras?.viewList?.firstOrNull()
                    if (viewList != null) {
                        val reportProperties = ReportProperties()
                        val futureDate =
                            ZDViewMeta.DashboardReport(
                                orgId = viewList.orgId,
                                viewId = viewList.viewId,
                                databaseId = viewList.databaseId,
                                isOpenView = viewList.isOpenView,
                                viewType = viewList.viewType,
                                chartType = viewList.chartType,
                                originTableName = viewList.originTableName,
                                originChartType = viewList.originChartType,
                                name = viewList.name,
                                configId = viewList.configId,
                                respTf = viewList.respTf,
                                refreshInterval = viewList.refreshInterval,
                                preText = viewList.preText,
                                fiscalyear = viewList.fiscalyear,
                                isFuture = viewList.isFuture,
                                overrideuf = viewList.overrideuf
                            )
                        // A numeric configId on the request wins. For example, "42" becomes 42,
                        // while an empty or non-numeric string falls back to the configId from the
                        // response.
                        reportProperties.zdViewMeta = futureDate.copy(
                            configId = report.configId.toLongOrNull() ?: viewList.configId,
                        )


                        // The raw chart JSON is read from the first viewList entry of the response
                        // string, trying chartdata, then viewData, then data. When none is
                        // present, jsonString keeps its default and only a log line records the
                        // problem.
                        var jsonString = extractJsonValue(responseString ?: "{}", "data", "viewList", 0, "chartdata")
                        if (jsonString == null) {
                            jsonString = extractJsonValue(responseString ?: "{}", "data", "viewList", 0, "viewData")
                        }
                        if (jsonString == null) {
                            jsonString = extractJsonValue(responseString ?: "{}", "data", "viewList", 0, "data")
                        }

                        if (jsonString != null) {
                            reportProperties.jsonString = jsonString!!
                        } else {
                            AppLogger.tag("Response Error")
                            AppLogger.error("Expected response structure is not found")
                        }
                        // copy(report) runs after jsonString and zdViewMeta are set, and before
                        // the drill fields below are written onto reportData.
                        reportProperties.copy(report)
                        // While drilling, the drill map, drill colour and axis drill flag are put
                        // on the new chart data. The colour and axis flag come from the report
                        // that was passed in.
                        if (drillMap != null) {
                            reportProperties.reportData?.chartData?.drillJson = drillMap as Map<String, Any>
                            reportProperties.reportData?.chartData?.drillColor =
                                report.reportData?.chartData?.drillColor
                            reportProperties.reportData?.chartData?.isAxisDrillable =
                                report.reportData?.chartData?.isAxisDrillable ?: false
                        }
                        returnBlock(reportProperties, errorType, null)
                    } else {
                        returnBlock(null, ErrorType.ResponseError, null)
                    }
                } else {
                    // A non-success status returns an empty message, where the other failures
                    // return null.
                    returnBlock(null, ErrorType.ResponseError, "")
                }
            } else {
                // On a transport error, the server's extras.errorMessage is passed on when the
                // body carried one. Otherwise the message is null.
                val content = content
                if (content != null && content?.extras != null) {
                    val msg = content?.extras?.errorMessage
                    if (msg != null) {
                        returnBlock(null, ErrorType.ResponseError, msg)
                    } else {
                        returnBlock(null, ErrorType.ResponseError, null)
                    }
                } else {
                    returnBlock(null, ErrorType.ResponseError, null)
                }
            }
        }
    }

    /**
     * Builds the GET URL for a view meta. A DashboardReport gives a dashboard path with its config
     * id, and every other meta is cast to WorkspaceViews, which throws ClassCastException for any
     * other type.
     */
    public fun getReportUrl(viewMeta: SerializableModal): String {
        var viewUrl = AppProperties.getHostName()
        return when (viewMeta) {
            is ZDViewMeta.DashboardReport -> {
                val viewObj = viewMeta
                viewUrl += "/dashboards/${viewObj.databaseId}/reports/${viewObj.viewId}?DASHCONFIGID=${viewObj.configId}"
                viewUrl
            }
            else -> {
                val viewObj = viewMeta as WorkspaceViews
                viewUrl += "/workspace/${viewObj.parentViewId}/reports/${viewObj.viewId}"
                viewUrl
            }
        }

    }

    /**
     * Loads one workspace's properties by parsing data.workspaces with Gson. This call opens no
     * ZDApiTracker entry.
     */
    public fun getWorkSpaceProperties(
        id: Long,
        isGallery: Boolean,
        orgId: Long?,
        result: ((WorkSpaceProperties?, ErrorType?) -> Unit)
    ) {
        var host = AppProperties.getHostName(isGallery)
        val workspaceURL = "$host/workspaces/" + id
        networkManager.sendRequestWith(workspaceURL, HTTPMethod.GET, null, null,false,orgId) { jsonObject, encodedString, errorType ->
            if(errorType == ErrorType.None){
                val responseJson = jsonObject?.getJSONObject("data");
                val properties = Gson().fromJson(responseJson?.getJSONObject("workspaces").toString(), WorkSpaceProperties::class.java)
                result(properties, errorType)
            } else {
                result(null, errorType)
            }
        }
    }

    /**
     * Loads a DFS file as a JSON string. Calls that build the same URL while one is still running
     * share that single request, and every waiting callback receives the same result.
     */
    public fun loadDFSFile(
        fileId: Long,
        params: Map<String, Long>,
        report: ReportProperties,
        returnBlock: ((String?) -> Unit)
    ) {
        // wid is sent as DBID and dbid as OBJID. Each extra parameter key is upper-cased, so
        // {"colIndex": 3} adds &COLINDEX=3. Because the URL is also the dedup key, the map's
        // iteration order matters.
        var requestUrl = AppProperties.getHostName() + "/common/loaddfsfile?TYPE=COL&DBID=${report.wid}&OBJID=${report.dbid}"
        for ((key, value) in params) {
            requestUrl += "&" + key.uppercase(Locale.getDefault()) + "=" + value
        }
        // A request for the same file is already running; wait for its result
        if (loadDFSRequestinProgress.containsKey(requestUrl)) {
            print(requestUrl)
            // The callback is queued under the running request. No tracking is started, and
            // nothing more is sent.
            loadDFSRequestinProgress[requestUrl]?.add(returnBlock)
            return
        }
        val endPointName = AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApi.LOAD_DFS_FILE_SPATIAL)
        val trackid = ZDApiTracker.startTrackApi(endPointName, HTTPMethod.GET.toString())
        // The entry is registered before sending, so a repeat call made while waiting for the
        // response is queued instead of sent.
        loadDFSRequestinProgress[requestUrl] = arrayListOf(returnBlock)
        networkManager.sendRequestWith(requestUrl, HTTPMethod.GET, null, null, false, report.orgId) { jsonObject, encodedString, errorType ->
            ZDApiTracker.endTrackApi(trackid, errorType.code)
            // A missing body together with an error gives null. Otherwise every waiter receives
            // the response object as a string.
            val returnData = if (jsonObject == null && errorType != ErrorType.None) null else jsonObject.toString()
            for (block in loadDFSRequestinProgress[requestUrl] ?: arrayListOf<((String?) -> Unit)>()) {
                block(returnData)
            }
            // The entry is removed only after every queued callback has run, so a later call for
            // the same URL starts a new request.
            loadDFSRequestinProgress.remove(requestUrl)
        }
        print(requestUrl)
    }

    /**
     * Lists workspaces from the host's /workspace path without an org id. The JSON must carry
     * status "success", and its data object must parse into WorkspacesListProperties.
     */
    public fun loadWorkspacesList(result: ((WorkspacesListProperties?, ErrorType?) -> Unit)) {
        val workspaceURL = AppProperties.getHostName() + "/workspace"
        val endPointName = AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApi.GET_WORKSPACES)
        val trackid = ZDApiTracker.startTrackApi(endPointName, HTTPMethod.GET.toString())
        networkManager.sendRequestWith(workspaceURL, HTTPMethod.GET, null, null,false,null){jsonObject, encodedString, errorType ->
            ZDApiTracker.endTrackApi(trackid,errorType.code)
            if(errorType == ErrorType.None){
                val gson = Gson()
                if (jsonObject != null && jsonObject.has("status")) {
                    if (jsonObject.getString("status") == "success") {
                        try {
                            // prepare() runs before the result is handed back. A Gson or JSON
                            // error thrown here is reported as ResponseError instead of escaping.
                            val workspace = gson.fromJson(jsonObject.getJSONObject("data").toString(), WorkspacesListProperties::class.java)
                            workspace.prepare()
                            result(workspace, errorType)
                        }
                        catch (e: Exception) {
                            result(null, ErrorType.ResponseError)
                        }
                    } else {
                        result(null, ErrorType.ResponseError)
                    }
                } else {
                    result(null, ErrorType.ResponseError)
                }
            }
            else{
                result(null,errorType)
            }
        }
    }

    /**
     * Reloads pivot data through the KMP service's API client. The path is sendRequest, then
     * updateComp, then deliverPivotData, then completionHandler, and finally returnBlock with the
     * view data and true, or null and false.
     */
    public fun getUpdatedPivotData(
        zdReportMeta: ReportMeta,
        filterJson: Map<String, Any>?,
        pivotInfo: String?= null,
        returnBlock: ((String?, Boolean?) -> Unit)
    ){
        val kmpService = ZDAppSetup.getKMPService()
        val syncService = TaggedHolder(kmpService)
        var encodedFilters: String? = null
        // The filters are serialised once here and parsed back into kotlinx JsonElements below, so
        // they can be merged into the same body as pivot_info.
        encodedFilters = if (filterJson != null){
            JSONObject(filterJson).toString()
        } else {
            null
        }
        // On failure, a snackbar is shown only when DashboardUtils has a message for the error
        // code. The caller receives (null, false) either way.
        val completionHandler = { response: String?, errorCode: ZDErrorType ->
            if (errorCode == ZDErrorType.None) {
                returnBlock(response, true)
            } else {
                DashboardUtils.getErrorMessage(errorCode)?.let { SimpleCustomSnackbar.make(it, false)?.show() }
                returnBlock(null, false)
            }
        }
        val dataSource = ApiRequestType.GET_PIVOT_DATA
        val updateComp = { response: SealedPayload -> deliverPivotData(completionHandler, dataSource, response) }

        val url = syncService.buildReportUrl(dataSource, zdReportMeta)
        val queryParams= mutableMapOf<String,Any>()
        // Same flag rules as retrieveReportData, but "0" is compared against dashboardId here, and
        // the parameters go into a map that the client is left to encode.
        if (zdReportMeta.dashboardId != "0") {
            queryParams["DASHCONFIGID"] = zdReportMeta.configId.toString()
        }
        kmpService.configProvider.let { if (it.isNightMode()) {
            queryParams["mobileBIAPIDarkModeColor"] = "#232323"
        } }
        val body = mutableMapOf<String, JsonElement>()
        if (encodedFilters != null) {
            // Each top-level filter key becomes a top-level body key, next to any pivot_info.
            queryParams["ISVMFILTERAPPLIED"] = true
            val decodedFilters = AuthDefaults.json.decodeFromString(JsonObject.serializer(), encodedFilters)
            val obj = decodedFilters as Map<String, JsonElement>
            for ((k, v) in obj) {
                body[k] = v
            }
        } else {
            queryParams["ISAPPLYDEFUF"] = true
        }
        if(pivotInfo != null){
            val decodedPivotinfo = AuthDefaults.json.decodeFromString(JsonObject.serializer(), pivotInfo)
            body["pivot_info"] = decodedPivotinfo
        }
        // Unlike the NetworkHandler POSTs, this body is plain UTF-8 JSON and is not URL-encoded.
        // The query parameter values are turned into strings, so true is sent as "true".
        val data = JsonObject(body).toString().toByteArray(Charsets.UTF_8)
        syncService.apiClient.sendRequest(url, zdReportMeta.orgId, HttpMethod.POST, HashMap(), queryParams.mapValues { "${it.value}" }, false, data, false, responseBlock = updateComp)
    }

    /**
     * Changes a report's chart type with a PUT, passing the type as gt and the subtype as sgt.
     * With a workspaceId the workspace path is used. Without one, the dashboard path carries only
     * the report id.
     */
    public fun changeChartType(
        id: Long,
        workspaceId: Long?,
        chartType: String,
        chartSubType: String,
        orgId: Long?,
        returnBlock: ((Boolean, String?) -> Unit)
    ) {
        var urlString = if (workspaceId != null) {
            "${AppProperties.getHostName()}/workspace/${workspaceId}/reports/${id}/charttype?gt=${chartType}&sgt=${chartSubType}"
        } else {
            val hostName = AppProperties.getHostName()
            "${hostName}/dashboards/reports/${id}/charttype?gt=${chartType}&sgt=${chartSubType}"
        }
        var endPointName = if (workspaceId != null)
            AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApi.WORKSPACE_CHANGE_CHART)
        else
            AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApi.DASHBOARD_CHANGE_CHART)
        val trackid = ZDApiTracker.startTrackApi(endPointName, HTTPMethod.PUT.toString())

        // The callback gets (true, null) only for status "success". A non-success status passes on
        // data.errorMessage when present. PermissionDenied passes its additionalMessage, and any
        // other transport error passes an empty string.
        networkManager.sendRequestWith(urlString, HTTPMethod.PUT, null, null,false,orgId) { jsonObject, encodedString, errorType ->
            ZDApiTracker.endTrackApi(trackid,errorType.code)
            if(errorType == ErrorType.None){
                jsonObject?.let {
                    if (jsonObject.has("status")) {
                        if (jsonObject.getString("status") == "success") {
                            returnBlock(true, null)
                        } else {
                            val errorMessageObject = jsonObject.getJSONObject("data")
                            if (errorMessageObject.has("errorMessage")) {
                                returnBlock(false, errorMessageObject.getString("errorMessage"))
                            } else {
                                returnBlock(false, null)
                            }
                        }
                    } else {
                        returnBlock(false, null)
                    }
                } ?: returnBlock(false, null)
            }
            else if(errorType == ErrorType.PermissionDenied)
            {
                returnBlock(false, errorType.additionalMessage)
            }
            else {
                returnBlock(false, "")
            }
        }
    }

    /**
     * Fetches one page of table data starting at the record offset limit, and builds a table from
     * it with ZDCommonTable.initializeTable.
     */
    public fun getNewTableData(
        report: ReportProperties,
        drillMap: Map<String, Any>?,
        filterJson: MutableMap<String, Any>?,
        limit: Int,
        returnBlock: ((TableModal?, Boolean?) -> Unit)
    ){
        val baseUrl = AppProperties.getHostName()
        // As in retrieveReportData, a dbid of "0" selects the workspace path. RECORDSTART is part
        // of both URLs.
        var urlString: String = if(report.dbid == "0")
            baseUrl + "/workspace/${report.wid}/reports/${report.id}?RECORDSTART=${limit}"
        else
            baseUrl + "/dashboards/${report.dbid}/reports/${report.id}?DASHCONFIGID=${report.configId}&RECORDSTART=${limit}"

        var endPointName = if(report.dbid == "0") AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApi.GET_TABLE_WORKSPACE) else AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApi.GET_TABLE_DASHBOARD)
        val trackid = ZDApiTracker.startTrackApi(endPointName, HTTPMethod.POST.toString())
        var updatedFilters: MutableMap<String, Any> = mutableMapOf()
        if (filterJson != null) {
            updatedFilters = filterJson.toMutableMap()
            val queryParam =
                if (urlString.contains("?")) "&ISVMFILTERAPPLIED=true" else "?ISVMFILTERAPPLIED=true"
            urlString += queryParam
        } else {
            val queryParam = if (urlString.contains("?")) "&ISAPPLYDEFUF=true" else "?ISAPPLYDEFUF=true"
            urlString += queryParam
        }
        val drillMap = drillMap
        if (drillMap != null) {
            updatedFilters.set("drill_info", drillMap)
        }
        val rawString = JSONObject(updatedFilters).toString()
        // The body is URL-encoded JSON with filters and drill_info, in the same shape as in
        // retrieveReportData. An encoding exception here is not caught.
        val requestBody = URLEncoder.encode(rawString, "utf-8")
        val body: ByteArray = requestBody.toByteArray()

        networkManager.sendRequestWith(urlString, HTTPMethod.POST, body, null, false,report.orgId){ jsonObject, encodedString, errorType ->
            ZDApiTracker.endTrackApi(trackid,errorType.code)
            if(errorType == ErrorType.None){
                if(jsonObject != null && jsonObject.has("data")){
                    // Takes the first viewList entry, then its chartdata, viewData or data object
                    // in that order. Any missing level leaves "{}" for initializeTable to work on.
                    val viewList = jsonObject.getJSONObject("data").run {
                        if(has("viewList")){
                            getJSONArray("viewList").run {
                                getJSONObject(0)
                            }
                        }
                        else{
                            null
                        }
                    }?.run {
                        if (has("chartdata")){
                            getJSONObject("chartdata").toString()
                        }
                        else if(has("viewData")){
                            getJSONObject("viewData").toString()
                        }
                        else if (has("data")) {
                            getJSONObject("data").toString()
                        }
                        else {
                            AppLogger.tag("Response Error")
                            AppLogger.error("Expected response structure is not found")
                            null
                        }
                    } ?: run {"{}"}
                    // fetching is cleared once a successful response arrives.
                    report.isFetching = false
                    // Errors from building the table are logged with their stack trace and
                    // reported as (null, false).
                    try {
                        returnBlock(ZDCommonTable.initializeTable(viewList), true)
                    } catch (ex: Exception) {
                        AppLogger.tag("NetworkHelperFunctions")
                        AppLogger.error(ex.stackTraceToString())
                        returnBlock(null, false)
                    }
                } else {
                    report.isFetching = false
                    returnBlock(null, false)
                }
            }
            else{
                // On a transport error, report.isFetching is left as it was, while both branches
                // above set it to false.
                returnBlock(null, false)
            }
        }
    }

    /**
     * Saves the pivot configuration with a PUT of the raw pivotInfo bytes, with no query
     * parameters. The callback receives only the success flag.
     */
    public fun pivotSave(
        zdReportMeta: ReportMeta,
        pivotInfo: String,
        returnBlock: ((Boolean) -> Unit)
    ){
        val syncService = TaggedHolder(ZDAppSetup.getKMPService())
        // Both branches forward the same flag, so the error code is not passed on to the caller.
        val handler = { success: Boolean, errorCode: ZDErrorType ->
            if (errorCode == ZDErrorType.None) {
                returnBlock(success)
            } else {
                returnBlock(success)
            }
        }
        val dataSource = ApiRequestType.SAVE_PIVOT
        val url = syncService.buildReportUrl(dataSource, zdReportMeta)
        val encodedData = pivotInfo.toByteArray(Charsets.UTF_8)
        syncService.apiClient.sendRequest(url, zdReportMeta.orgId, HttpMethod.PUT, HashMap(), emptyMap(), false, encodedData, false, responseBlock = { response: SealedPayload -> deliverPivotSave(handler, dataSource, response) })
    }

    /**
     * URLEncoder.encode with a charset name is what declares UnsupportedEncodingException.
     */
    @Throws(UnsupportedEncodingException::class)
    public fun updateFilterDefaultValue(
        dashboard: DashboardProperties,
        isDashboard: Boolean,
        orgId:Long?,
        returnBlock: (Boolean) -> Unit
    ){
        // isDashboard is sent as ISDASHBOARDUF to select the dashboard-level filters.
        val url = AppProperties.getHostName() + "/dashboards/${dashboard.id}/updateVMFiltersDefValues?ISDASHBOARDUF=${isDashboard}"
        val param: MutableMap<String, Any> = mutableMapOf<String, Any>()
        var endPointName = AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApi.UPDATE_FILTER_DEFAULT_VALUES)
        val trackid = ZDApiTracker.startTrackApi(endPointName, HTTPMethod.POST.toString())
        // The parameter map is always empty, so the body is the URL-encoded form of "{}".
        val rawString = JSONObject(param).toString()
        val requestBody = URLEncoder.encode(rawString, "utf-8")
        val body: ByteArray = requestBody.toByteArray()
        networkManager.sendRequestWith(url, HTTPMethod.POST, body, null, false,orgId) { jsonObject, encodedString, errorType ->
            ZDApiTracker.endTrackApi(trackid,errorType.code)
            // Success means only that the transport reported no error. The response body is not
            // read.
            returnBlock(errorType == ErrorType.None)
        }
    }

    /**
     * Downloads a static file through openURLRequests and passes the callback the text after the
     * last "=" in the response. isDirectUrl skips the static base-URL prefix outside on-premise
     * setups.
     */
    public fun fetchFiles(path: String, isDirectUrl: Boolean = false, returnBlock: ((String?) -> Unit)) {
        var urlString = path


        when(AppProperties.targetType){
            DataCenter.OnPremise -> {
                if (urlString.startsWith("https://localhost:")) {
                    // Strip the local host and port, keeping the path
                    var temp = urlString.removeRange(0,17)
                    while (temp.first() != '/') {
                        temp = temp.removeRange(0,1)
                    }
                    temp = SessionHelperFunctions.lastOnPermiseHost + temp
                    urlString = temp
                }
            }
            else -> {
                if(!isDirectUrl)
                urlString = "https://static-files.example/analytics/v3_zr/" + urlString
            }
        }
        // Every "http:" in the URL, not only the scheme, becomes "https:".
        urlString = urlString.replace("http:", "https:", false)
        var endPointName = AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApi.STATIC_FILES_MAP)
        val trackid = ZDApiTracker.startTrackApi(endPointName, HTTPMethod.GET.toString())

        networkManager.openURLRequests(url = urlString, method = HTTPMethod.GET) { jsonObject, encodedString, errorType ->
            ZDApiTracker.endTrackApi(trackid,errorType.code)
            // A response of the literal text "null" is treated as no content.
            if (encodedString != null && encodedString != "null") {
                // split("=") on a text without "=" gives a single element, so the whole response
                // is returned trimmed. For "var x = abc", the callback gets "abc".
                var objectArray = encodedString.toString().split("=")
                returnBlock(objectArray.last().trim())
            } else {
                returnBlock(null)
            }
        }
    }

    /**
     * One shared instance, so every caller that goes through instance also shares its in-flight
     * DFS map.
     */
    companion object{
        val instance = NetworkHelperFunctions()
    }
}

/** The table API's pivot-save response handler (SwitchLambda2 case 27); [NetworkHelperFunctions.pivotSave] hands it its response. */
internal fun deliverPivotSave(callback: (Boolean, ZDErrorType) -> Unit, request: ApiRequestType, response: SealedPayload) {
    // A success reports true with no error. A Failure is logged under ZDTableAPI and reports false
    // with the failure's own error type.
    when (response) {
        is InsightsSuccess -> callback.invoke(true, ZDErrorType.None)
        is Failure -> {
            val message = "$request response error. ${response.errorType}"
            val logger = AppLog.instance
            logger.tag("ZDTableAPI")
            logger.log(message)
            callback.invoke(false, response.errorType)
        }
    }
}

/** The table API's pivot-data response handler (SwitchLambda2 case 28); [NetworkHelperFunctions.getUpdatedPivotData] hands it its response. */
internal fun deliverPivotData(callback: (String?, ZDErrorType) -> Unit, request: ApiRequestType, response: SealedPayload) {
    // Turns a pivot data response into the view JSON string, or into null plus the error type for
    // the completion handler in getUpdatedPivotData.
    when (response) {
        is InsightsSuccess -> {
            // A success with no body is read as "{}".
            val body = response.body ?: "{}"
            try {
                val viewData = extractJsonValue(body, "data", "viewList", 0, "viewData")
                // The view data is read from data.viewList[0].viewData. When that path is absent,
                // TableApiService.fallbackViewData is given the whole body instead.
                callback.invoke(viewData ?: TableApiService.fallbackViewData(body), ZDErrorType.None)
            } catch (e: Exception) {
                // A parsing exception is logged with its stack trace and reported as ResponseError
                // with no data.
                val message = "$request response error. \n ${e.stackTraceToString()}"
                val logger = AppLog.instance
                logger.tag("ZDTableAPI")
                logger.log(message)
                callback.invoke(null, ZDErrorType.ResponseError)
            }
        }
        is Failure -> {
            // A transport failure is logged without the error detail. The failure's own error type
            // is still passed to the callback.
            val message = "$request API Failed"
            val logger = AppLog.instance
            logger.tag("ZDTableAPI")
            logger.log(message)
            callback.invoke(null, response.errorType)
        }
    }
}
