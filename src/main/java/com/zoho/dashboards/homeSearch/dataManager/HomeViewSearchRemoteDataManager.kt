/*
 * Fetches the dashboards list from the server with a GET request, timing the call through the API
 * tracker, and hands the parsed list or an error to the caller's callback. Network errors pass
 * through unchanged, while a reply that lacks a "success" status or a data object is reported as
 * ResponseError.
 */
package com.zoho.dashboards.homeSearch.dataManager

import com.google.gson.Gson
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.HTTPMethod
import com.zoho.dashboards.common.NetworkHandler
import com.zoho.dashboards.common.ZDApiTracker
import com.zoho.dashboards.dataModals.DashboardsListProperties
import com.zoho.zdcommon.APITrackingConstants
import org.json.JSONObject

class HomeViewSearchRemoteDataManager : HomeViewSearchRemoteDataManagerProtocol {

    /**
     * Public so the interactor can expose this same handler through its networkHandler property.
     */
    var networkManager: NetworkHandler = NetworkHandler()


    override fun loadDashboardsList(result: (DashboardsListProperties?, ErrorType) -> Unit) {
        val url = "${AppProperties.hostName}/dashboards"
        val trackerId: Int? =
            ZDApiTracker.startTrackApi(AppDelegate.zdFeatureImpl.getAppticsStringValue(APITrackingConstants.GET_DASHBOARDS), HTTPMethod.GET.toString())
        networkManager.sendRequestWith(url, HTTPMethod.GET, null, orgId = null) { response: JSONObject?, status: Any?, error: ErrorType ->
            ZDApiTracker.endTrackApi(trackerId, error.code)

            if (error == ErrorType.None) {
                val gson = Gson()
                if (response != null && response.has("status")) {
                    // For example, {"status":"success"} with no data key still ends in
                    // ResponseError with null properties.
                    if (response.getString("status") == "success") {
                        if (response.has("data")) {
                            val listOperationHandler = DashboardsListProperties()
                            val dataJSON = response.getJSONObject("data")
                            listOperationHandler.parseData(dataJSON)
                            result(listOperationHandler, error)

                        } else {
                            result(null, ErrorType.ResponseError)
                        }
                    } else {
                        result(null, ErrorType.ResponseError)
                    }
                } else {
                    result(null, ErrorType.ResponseError)
                }
            } else {
                result(null, error)
            }
        }
    }
}
