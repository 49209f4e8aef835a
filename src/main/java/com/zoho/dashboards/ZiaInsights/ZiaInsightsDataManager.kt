/*
 * Fetches Zia insight JSON either through the Ask Zia SDK or by a POST to the dashboards server,
 * then passes the response's "data" object to a callback along with an ErrorType. getInsightsData
 * picks the route. The server route builds a URL from the request ids, encodes filters or drill
 * info as the body, and sends it through this instance's NetworkHandler. Whenever the error is not
 * None, the callback receives null data.
 */
package com.zoho.dashboards.ZiaInsights

import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.HTTPMethod
import com.zoho.dashboards.common.NetworkHandler

import java.net.URLEncoder

import org.json.JSONObject

class ZiaInsightsDataManager {

    private val networkManager = NetworkHandler()

    /**
     * orgId is ignored on the Ask Zia route.
     */
    fun getInsightsData(reqParams: OldZiaInsightReqData, orgId: Long?, isFromAskZia: Boolean, returnBlock: (data: JSONObject?, error: ErrorType) -> Unit) {
        if (isFromAskZia) {
            fetchAskZiaData(reqParams, returnBlock)
        } else {
            fetchInsights(reqParams = reqParams, orgId = orgId, returnBlock = returnBlock)
        }

    }

    private fun fetchAskZiaData(reqParams: OldZiaInsightReqData, returnBlock: (data: JSONObject?, error: ErrorType) -> Unit) {
        // Passes objId, the verbosity name and workspaceId as text, or null when workspaceId is
        // unset.
        com.zoho.ask.zia.analytics.AskZiaSDK.getZiaInsights(reqParams?.objId,reqParams.verbosity.name, reqParams?.workspaceId?.toString(),object: com.zoho.ask.zia.analytics.InsightsListener{
            override fun onSucess(responseString: String?) {
                // A response that is not a JSON object with a "data" key throws JSONException here
                // instead of reaching returnBlock.
                val data = JSONObject(responseString).getJSONObject("data")
                returnBlock(data, ErrorType.None)

            }

            // Every SDK failure is reported as ServerError, and its details are dropped.
            override fun onFailure(replyInfo: com.zoho.ask.zia.analytics.network.NetworkRequestError?) {
                returnBlock(null, ErrorType.ServerError)

            }

        })
    }

    private fun fetchInsights(reqParams: OldZiaInsightReqData, orgId: Long?,returnBlock: (data: JSONObject?, error: ErrorType) -> Unit){
        val urlPath = getInsightUrl(reqParams)
        var finalFilterJson: MutableMap<String, Any> = mutableMapOf()
        // When drillJson is set, it is nested under the "drill_info" key.
        reqParams.drillJson?.apply {
            finalFilterJson["drill_info"] = (reqParams.drillJson as? MutableMap<String, Any>) ?: emptyMap<String, Any>()
        }
        // Filters, when present, are sent instead of the drill info
        reqParams.filterJson?.apply {
            // toMutableMap copies the map, so later edits to finalFilterJson leave
            // reqParams.filterJson unchanged.
            finalFilterJson = toMutableMap()
        }
        // The JSON text is URL-encoded as UTF-8 before becoming bytes; {"a":1} becomes
        // %7B%22a%22%3A1%7D. With neither filters nor drill info, the body is the encoded {}.
        val postData = URLEncoder.encode(JSONObject(finalFilterJson.toMap()).toString(), "utf-8").toByteArray()
        networkManager.sendRequestWith(url = urlPath, method = HTTPMethod.POST, body = postData, orgId = orgId){ data, _, reason ->
            if (reason == ErrorType.None) {
                // Only the inner "data" object is forwarded; if that key is missing, getJSONObject
                // throws.
                returnBlock(data?.getJSONObject("data"), reason)
            } else {
                returnBlock(null, reason)
            }
        }
    }

    /**
     * Starts from the host chosen by isGallery. Dashboard and config ids take priority, then the
     * workspace id. One of two flags is always appended: ISVMFILTERAPPLIED when filterJson is set,
     * otherwise ISAPPLYDEFUF.
     */
    private fun getInsightUrl(reqParams: OldZiaInsightReqData): String{
        var url = AppProperties.getHostName(reqParams.isGallery)
        // Only 0 is excluded, so a null id also enters this branch and appears as "null" in the
        // path.
        if (reqParams.dashBoardId != 0L && reqParams.configId != 0L) {
            // With dashboard 5, report 7 and config 9, filters set, this gives
            // host/dashboards/5/reports/7/getReportsInsights?DASHCONFIGID=9&VERBOSITY=medium&ISVMFILTERAPPLIED=true.
            url = "${url}/dashboards/${reqParams.dashBoardId}/reports/${reqParams.reportId}/getReportsInsights" +
                    "?DASHCONFIGID=${reqParams.configId}"
            url = "$url&VERBOSITY=${reqParams.verbosity}"
            url = "$url${if (reqParams.filterJson != null) "&ISVMFILTERAPPLIED=true" else "&ISAPPLYDEFUF=true"}"
            return url
        }

        if (reqParams.workspaceId != 0L) {
            url = "${url}/workspace/${reqParams.workspaceId}/reports/${reqParams.reportId}/getReportsInsights"
            // No DASHCONFIGID here, so VERBOSITY opens the query string with "?".
            url = "$url?VERBOSITY=${reqParams.verbosity}"
            url = "$url${if (reqParams.filterJson != null) "&ISVMFILTERAPPLIED=true" else "&ISAPPLYDEFUF=true"}"
            return url
        }

        // With no usable ids, only the flag is appended, directly after the host.
        url = "$url${if (reqParams.filterJson != null) "&ISVMFILTERAPPLIED=true" else "&ISAPPLYDEFUF=true"}"

        return url
    }

}
