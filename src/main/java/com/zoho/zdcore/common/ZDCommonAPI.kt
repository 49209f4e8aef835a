/*
 * Wraps REST calls for views, workspaces, organisations and white-label Zia info on top of a
 * NetworkHandler built from the injected service. Each public method builds its URL by joining the
 * service's host name with a path picked from the private URL enum. The delete calls also add an
 * org-id header. Each method then hands the handler a callback that turns its JSON result into a
 * typed value plus a ZDErrorType. Decode failures are caught and reported as ResponseError instead
 * of being thrown, and the class keeps no state besides the handler and the service.
 */
package com.zoho.zdcore.common

import com.zoho.zdcore.ZDKMPService
import com.zoho.zdcore.common.datamodals.ZDViewBaseMeta
import com.zoho.zdcore.common.datamodals.ZDViewInfo
import com.zoho.zdcore.common.datamodals.ZDWLZiaMeta
import com.zoho.zdcore.share.datamodals.OrgDetailsList
import com.zoho.zdcore.workspaceview.datamodals.WorkspaceViewMeta
import com.zoho.zdcore.zdcommon.NetworkHandler
import com.zoho.zdcore.zdcommon.ZDKMPServiceProtocol
import com.zoho.zdcore.zdcommon.getJson
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import com.zoho.zdcore.zdcommon.libs.ZDLogger
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.put

class ZDCommonAPI(private val zdkmpService: ZDKMPService) {
    /**
     * The cast requires the service to also implement ZDKMPServiceProtocol; if it does not,
     * constructing this class throws ClassCastException.
     */
    private val networkHandler = NetworkHandler(zdkmpService as ZDKMPServiceProtocol)

    private enum class URL {
        GET_VIEW_INFO, GET_VIEWS_IN_WORKSPACE, ORG_DETAILS, DELETE_VIEW, WL_ZIA_INFO, DELETE_WORKSPACE
    }

    /**
     * viewId is the second positional argument and workspaceId the third, which is why deleteView
     * passes them in that order. Paths that don't need an id leave it as the default. For example,
     * host "h" with GET_VIEW_INFO and viewId "42" gives "h/view/42".
     */
    private fun getURL(type: URL, viewId: String = "", workspaceId: String = ""): String {
        val hostName = zdkmpService.getHostName()
        // The when covers every enum constant, so adding a constant to URL forces a new path here.
        val path = when (type) {
            URL.GET_VIEW_INFO -> "/view/${viewId}"
            URL.GET_VIEWS_IN_WORKSPACE -> "/workspace/${workspaceId}/view"
            URL.ORG_DETAILS -> "/org"
            URL.DELETE_VIEW -> "/workspaces/${workspaceId}/views/${viewId}"
            URL.DELETE_WORKSPACE -> "/workspaces/${workspaceId}"
            URL.WL_ZIA_INFO -> "/zask"
        }
        return hostName+path
    }

    /**
     * Only deleteView and deleteWorkspace send this org-id header.
     */
    private fun getHeader(orgId: String): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers["ZANALYTICS-ORGID"] = orgId
        return headers
    }

    // get view info
    fun getViewInfo(viewId: String, onComplete:(viewInfo: ZDViewInfo?, error: ZDErrorType) -> Unit) {
        val apiURL = URL.GET_VIEW_INFO
        val url = getURL(apiURL, viewId)

        networkHandler.get(url) { response: JsonObject?, _, error: ZDErrorType ->
            if (error == ZDErrorType.None) {
                ZDLogger.i("ZDCommonAPI", "$apiURL API Success")
                try {
                    // Both non-null assertions sit inside the try, so a null body or a missing
                    // "viewInfo" key is caught and ends as (null, ResponseError) rather than
                    // crashing.
                    val view = getJson().decodeFromJsonElement<ZDViewInfo?>(response!!["viewInfo"]!!)
                    onComplete.invoke(view, error)
                } catch (ex: Exception) {
                    onComplete.invoke(null, ZDErrorType.ResponseError)
                    ZDLogger.e("ZDCommonAPI", "$apiURL Response Error")
                }
            } else {
                ZDLogger.e("ZDCommonAPI", "$apiURL API Failed")
                onComplete.invoke(null, error)
            }
        }
    }

    fun retrieveOrgDetails(onComplete: (orgDetailsList: OrgDetailsList?, error: ZDErrorType) -> Unit) {
        val apiUrl = URL.ORG_DETAILS
        val url = getURL(apiUrl)

        networkHandler.get(url){response: JsonObject?, _, error: ZDErrorType ->
            if(error == ZDErrorType.None && response != null) {
                ZDLogger.d("ORG DETAILS", "$apiUrl API Success")
                try{
                    // Here the whole response object is decoded, not a nested key as in the view
                    // calls.
                    val orgDetails = getJson().decodeFromJsonElement<OrgDetailsList?>(response)
                    onComplete.invoke(orgDetails, error)
                } catch (ex: Exception) {
                    ZDLogger.e("ORG DETAILS", ex.message ?: ex.stackTraceToString())
                    onComplete.invoke(null, ZDErrorType.ResponseError)
                }
            } else {
                ZDLogger.e("ORG DETAILS", "$apiUrl api failed $error")
                onComplete.invoke(null, error)
            }
        }
    }

    fun getWorkspaceViewsList(workspaceId: String, onComplete: (views: List<ZDViewBaseMeta>?, error: ZDErrorType) -> Unit) {
        val apiUrl = URL.GET_VIEWS_IN_WORKSPACE
        val url = getURL(apiUrl, workspaceId = workspaceId)

        networkHandler.get(url){response: JsonObject?, _, error: ZDErrorType ->
            if(error == ZDErrorType.None) {
                ZDLogger.i("ZDCommonAPI", "$apiUrl API Success")
                try{
                    val view = getJson().decodeFromJsonElement<List<ZDViewBaseMeta>>(response!!["viewList"]!!)
                    onComplete.invoke(view, error)
                } catch (ex: Exception){
                    // A decode failure passes an empty list, not null, alongside ResponseError;
                    // null only comes with a failed request.
                    onComplete.invoke(emptyList(), ZDErrorType.ResponseError)
                    ZDLogger.e("ZDCommonAPI", "$apiUrl Response Error")
                }
            } else {
                ZDLogger.e("ZDCommonAPI", "$apiUrl API Failed")
                onComplete.invoke(null, error)
            }
        }
    }

    /**
     * isMobile only chooses the source label; isMobileApp is sent as true either way and userName
     * becomes orgName. The handler's raw response, location and error go straight to onComplete
     * without decoding.
     */
    fun createOrg(isMobile: Boolean = true, userName: String, onComplete: (response: JsonObject?, location: String?, error: ZDErrorType) -> Unit){
        val apiUrl = URL.ORG_DETAILS
        val url = getURL(apiUrl)
        val json = buildJsonObject {
            put("orgName", userName)
            put("orgDesc", "")
            put("isAnalyticsUser", true)
            put("isTrialUser", true)
            put("isMobileApp", true)

            if(isMobile) {
                put("source", "Mobile - Android App")
            } else {
                put("source", "Tablet - Android App")
            }
        }

        // The config object is nested under the "config" key as a JsonObject.
        val payload = mapOf("config" to json)
        networkHandler.post(url, requestBody = payload, onComplete = onComplete)
    }

    // Use this method to delete a view from a workspace
    fun deleteView(workspaceViewMeta: WorkspaceViewMeta, viewId: Long, deleteDependentView: Boolean = false, onComplete: (success: Boolean, error: ZDErrorType) -> Unit) {
        val apiURL = URL.DELETE_VIEW
        val url = getURL(apiURL, viewId.toString(), workspaceViewMeta.workspaceID.toString())
        val headers = getHeader(workspaceViewMeta.orgID.toString())
        val json = buildJsonObject {
            put("deleteDependentViews", deleteDependentView)
        }
        // Unlike createOrg, the config here is serialised to a JSON string under the upper-case
        // "CONFIG" key.
        val body = mutableMapOf("CONFIG" to json.toString())

        // Success is judged only by the error being None; the response body and location are
        // ignored.
        networkHandler.delete(url = url, headers = headers, requestBody = body) { _: JsonObject?, _: String?, error: ZDErrorType ->
            onComplete.invoke(error == ZDErrorType.None, error)
        }
    }

    // Fetch the white-label Zia info
    fun getWLZiaInfo(onComplete: (wlZabstractMeta: ZDWLZiaMeta?, error: ZDErrorType) -> Unit){
        // The whole response is decoded, and unlike the other calls nothing is logged on success
        // or failure.
        networkHandler.get(url = getURL(URL.WL_ZIA_INFO)) { response: JsonObject?, _, error: ZDErrorType ->
            if(error == ZDErrorType.None) {
                try {
                    // A null response makes the assertion throw inside the try, so it is reported
                    // as ResponseError.
                    val ziaMeta = getJson().decodeFromJsonElement<ZDWLZiaMeta?>(response!!)
                    onComplete.invoke(ziaMeta, error)
                } catch (exception: Exception) {
                    onComplete.invoke(null, ZDErrorType.ResponseError)
                }
            } else {
                onComplete.invoke(null, error)
            }
        }
    }

    fun deleteWorkspace(workspaceViewMeta: WorkspaceViewMeta, onComplete: (success: Boolean, error: ZDErrorType) -> Unit){
        // No request body is sent; only the workspace path and the org-id header identify what to
        // delete.
        val url = getURL(URL.DELETE_WORKSPACE, workspaceId = workspaceViewMeta.workspaceID.toString())
        val headers = getHeader(workspaceViewMeta.orgID.toString())
        // As in deleteView, the result is reduced to a Boolean plus the handler's error.
        networkHandler.delete(url = url, headers = headers) { _: JsonObject?, _: String?, error: ZDErrorType ->
            onComplete.invoke(error == ZDErrorType.None, error)
        }
    }
}
