/*
 * Handles the reply to a filters metadata request: it ends API tracking, checks the body's
 * "status" through Gson and, on "success", parses the whole JSON into a filter list that
 * returnBlock receives with ErrorType.None. A parse that yields null, or any other status, gives
 * returnBlock a null list with ResponseError, while a missing body is logged and forwards the
 * network's own error type.
 */
package com.zoho.dashboards.common

import com.google.gson.Gson
import com.zoho.apptics.analytics.AppticsApiTracker
import com.zoho.dashboards.dataModals.Filter
import com.zoho.dashboards.logs.DashboardLogger
import org.json.JSONObject

internal class FilterUtilsRetrieveFiltersMetaDataRequest1(
    private val apiRefId: Int,
    private val utils: FilterUtils,
    private val returnBlock: (ArrayList<Filter>?, ErrorType) -> Unit
) : (JSONObject?, Any?, ErrorType) -> Unit {
    override fun invoke(jsonObject: JSONObject?, any: Any?, networkErrorType: ErrorType) {
        AppticsApiTracker.endTrackApi(apiRefId, networkErrorType.code)
        if (jsonObject != null) {
            val type = FiltersMetaDataMapType().type
            // A body that is not a map gives null and lands in the no-status branch.
            val response: MutableMap<String, Any>? =
                Gson().fromJson(jsonObject.toString(), type) as? MutableMap<String, Any>
            when (response?.get("status") as? String) {
                "success" -> {
                    val filters = utils.filtersDataParser(jsonObject)
                    // The parser can return null even when the status says success.
                    if (filters != null) {
                        returnBlock.invoke(filters, ErrorType.None)
                        return
                    } else {
                        returnBlock.invoke(null, ErrorType.ResponseError)
                        return
                    }
                }
                // No status in the response: reported as ResponseError
                null -> returnBlock.invoke(null, ErrorType.ResponseError)
                else -> {
                    returnBlock.invoke(null, ErrorType.ResponseError)
                    return
                }
            }
        } else {
            DashboardLogger.e("Filter Utils", networkErrorType.toString())
            // Only this path passes networkErrorType to returnBlock; replies with a body map to
            // None or ResponseError.
            returnBlock.invoke(null, networkErrorType)
            return
        }
    }
}
