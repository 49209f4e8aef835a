/*
 * Fetches the dashboards list from the "/dashboards" endpoint of the configured host and reports
 * it through a callback. The callback gets either parsed properties or an error type. Each request
 * is tracked with Apptics, and tracking ends with the error code before the body is checked. A
 * transport error is passed on unchanged with null properties. Any body without a "status" of
 * "success" and a "data" object yields null with ResponseError.
 */
package com.zoho.dashboards.workspaceSearch.dataManager

import com.google.gson.Gson
import com.zoho.apptics.analytics.AppticsApiTracker
import com.zoho.dashboards.common.APITrackingConstants
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.HTTPMethod
import com.zoho.dashboards.common.NetworkHandler
import com.zoho.dashboards.dataModals.DashboardsListProperties

class WorkspacesListSearchRemoteDataManager : WorkspacesListSearchRemoteDataManagerProtocol {

    /**
     * Kept as a var and read by the interactor, which exposes this same handler to its callers.
     */
    var networkManager: NetworkHandler = NetworkHandler()

    override fun loadDashboardsList(result: (DashboardsListProperties?, ErrorType) -> Unit) {
        val endPoint = AppProperties.hostName + "/" + "dashboards"
        // The tracker handle returned here must be passed to endTrackApi in the response callback
        // to close this API measurement.
        var appTicsTracker = AppticsApiTracker.startTrackApi(APITrackingConstants.GET_DASHBOARDS, HTTPMethod.GET.toString())
        networkManager.sendRequestWith(endPoint, HTTPMethod.GET, null, orgId = null) { response, headers, error ->
            AppticsApiTracker.endTrackApi(appTicsTracker, error.code)
            if (error == ErrorType.None) {
                Gson().apply {
                    if (response != null && response.has("status")) {
                        if (response.getString("status") == "success") {
                            if (response.has("data")) {
                                var dashboardsListProperties = DashboardsListProperties()
                                dashboardsListProperties.parseData(response.getJSONObject("data"))
                                // Reached only when error is None, so success is reported as the
                                // parsed list with ErrorType.None.
                                result(dashboardsListProperties, error)
                            } else {
                                result(null, ErrorType.ResponseError)
                            }
                        } else {
                            result(null, ErrorType.ResponseError)
                        }
                    } else {
                        result(null, ErrorType.ResponseError)
                    }
                }
            } else {
                result(null, error)
            }
        }
    }
}
