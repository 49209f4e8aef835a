/*
 * Fetches view info, a workspace's view list and org details with HTTP GET requests, and hands the
 * decoded results to callbacks. Each public method picks a URL kind and has getURL put the host
 * name in front of a path. It then passes that URL to a NetworkHandler built from the same service
 * and decodes the JSON response with json. A non-None network error is passed through unchanged,
 * while a decoding failure is reported as ResponseError with an empty or null result.
 */
package com.zoho.dashboardskmp.common

import com.zoho.dashboardskmp.NetworkHandler
import com.zoho.dashboardskmp.ZDKMPService
import com.zoho.dashboardskmp.common.datamodals.ZDViewBaseMeta
import com.zoho.dashboardskmp.common.datamodals.ZDViewInfo
import com.zoho.dashboardskmp.libs.ZDErrorType
import com.zoho.dashboardskmp.libs.ZDLogger
import com.zoho.dashboardskmp.share.datamodals.OrgDetailsList
import kotlinx.serialization.json.decodeFromJsonElement

internal class ZDCommonAPI(private val zdkmpService: ZDKMPService) {
    private val networkHandler = NetworkHandler(zdkmpService)
    private enum class URL {
        GET_VIEW_INFO,
        GET_VIEWS_IN_WORKSPACE,
        ORG_DETAILS
    }

    /**
     * Ids are appended as given, without encoding, and arguments the chosen kind does not use are
     * ignored; for GET_VIEW_INFO with viewId "42" the result is the host name followed by
     * /view/42.
     */
    private fun getURL(type: URL, viewId: String = "", workspaceId: String = ""): String {
        return buildString {
            append(zdkmpService.getHostName())

            when (type) {
                URL.GET_VIEW_INFO -> append("/view/$viewId")
                URL.GET_VIEWS_IN_WORKSPACE -> append("/workspace/$workspaceId/view")
                URL.ORG_DETAILS -> append("/org")
            }
        }
    }

    fun getViewInfo(viewId: String, onComplete: (ZDViewInfo?, ZDErrorType) -> Unit) {
        val url = URL.GET_VIEW_INFO
        val apiURL = getURL(url, viewId = viewId)

        networkHandler.get(url = apiURL) { response, _, error ->
            if (error == ZDErrorType.None) {
                ZDLogger.i("ZDCommonAPI", "$url API Success")
                try {
                    // A null response or a missing viewInfo key makes the !! throw, which the
                    // catch turns into ResponseError with a null view.
                    val viewInfo = json.decodeFromJsonElement<ZDViewInfo?>(response?.get("viewInfo")!!)
                    onComplete(viewInfo, error)
                } catch (e: Exception) {
                    onComplete(null, ZDErrorType.ResponseError)
                    ZDLogger.e("ZDCommonAPI", "$url Response Error")
                }
            } else {
                ZDLogger.e("ZDCommonAPI", "$url API Failed")
                onComplete(null, error)
            }
        }
    }

    fun retrieveOrgDetails(onComplete: (OrgDetailsList?, ZDErrorType) -> Unit) {
        val urlType = URL.ORG_DETAILS
        val url = getURL(urlType)
        // Unlike the other calls, a null body counts as a failure here, and the whole body is
        // decoded rather than a nested key.
        networkHandler.get(url = url) { jsonResp, header, error ->
            if (error == ZDErrorType.None && jsonResp != null) {
                ZDLogger.d("ORG DETAILS", "$urlType API Success")
                try {
                    val orgList = json.decodeFromJsonElement<OrgDetailsList?>(jsonResp)
                    onComplete(orgList, error)
                } catch (ex:Exception){
                    // Logs the exception message, or the stack trace when the message is null.
                    ZDLogger.e("ORG DETAILS",ex.message ?: ex.stackTraceToString())
                    onComplete(null, ZDErrorType.ResponseError)
                }
            } else {
                ZDLogger.e("ORG DETAILS", "$urlType api failed $error")
                onComplete(null, error)
            }
        }
    }

    fun getWorkspaceViewsList(workspaceId: String, onComplete: (List<ZDViewBaseMeta>, ZDErrorType) -> Unit) {
        val url = URL.GET_VIEWS_IN_WORKSPACE
        val apiURL = getURL(url, workspaceId = workspaceId)

        networkHandler.get(url = apiURL) { response, _, error ->
            if (error == ZDErrorType.None) {
                ZDLogger.i("ZDCommonAPI", "$url API Success")
                try {
                    // A missing viewList key throws through !!, which leads to an empty list with
                    // ResponseError.
                    val viewList = json.decodeFromJsonElement<List<ZDViewBaseMeta>>(response?.get("viewList")!!)
                    onComplete(viewList, error)
                } catch (e: Exception) {
                    onComplete(listOf(), ZDErrorType.ResponseError)
                    ZDLogger.e("ZDCommonAPI", "$url Response Error")
                }
            } else {
                ZDLogger.e("ZDCommonAPI", "$url API Failed")
                // Failures still deliver an empty list because this callback's list parameter is
                // non-nullable.
                onComplete(listOf(), error)
            }
        }
    }

}
