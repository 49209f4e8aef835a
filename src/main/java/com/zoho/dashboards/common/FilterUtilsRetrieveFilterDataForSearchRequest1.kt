/*
 * Handles the reply to a filter search request: it closes API tracking, reads the body's "status"
 * through Gson, and on "success" has FilterUtils parse the raw JSON for the given filter before
 * reporting ErrorType.None. Every other outcome, a null body included, reports
 * ErrorType.ResponseError.
 */
package com.zoho.dashboards.common

import com.google.gson.Gson
import com.zoho.apptics.analytics.AppticsApiTracker
import com.zoho.dashboards.dataModals.Filter
import org.json.JSONObject

internal class FilterUtilsRetrieveFilterDataForSearchRequest1(
    private val apiRefId: Int,
    private val utils: FilterUtils,
    private val filter: Filter,
    private val returnBlock: (ErrorType) -> Unit
) : (JSONObject?, Any?, ErrorType) -> Unit {
    override fun invoke(jsonObject: JSONObject?, any: Any?, networkErrorType: ErrorType) {
        // Runs first, so tracking ends on every path, even a null body.
        AppticsApiTracker.endTrackApi(apiRefId, networkErrorType.code)
        if (jsonObject != null) {
            val type = FilterSearchMapType().type
            // A body that is not a map gives null here and takes the no-status branch.
            val response: MutableMap<String, Any>? =
                Gson().fromJson(jsonObject.toString(), type) as? MutableMap<String, Any>
            // A non-string status, such as a number, also gives null here.
            when (response?.get("status") as? String) {
                "success" -> {
                    utils.filterSearchDataParser(jsonObject, filter)
                    returnBlock.invoke(ErrorType.None)
                    return
                }
                // No status in the response: reported as ResponseError
                null -> returnBlock.invoke(ErrorType.ResponseError)
                else -> {
                    returnBlock.invoke(ErrorType.ResponseError)
                    return
                }
            }
        } else {
            // The network error type only reaches tracking; returnBlock gets ResponseError
            // regardless.
            returnBlock.invoke(ErrorType.ResponseError)
            return
        }
    }
}
