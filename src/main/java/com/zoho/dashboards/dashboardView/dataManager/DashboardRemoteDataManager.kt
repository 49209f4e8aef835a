/*
 * Sends dashboard requests to the server and turns their JSON replies into callback results. Each
 * public call starts an API-tracking id, builds the URL and request body, and sends the request
 * through NetworkHandler. The network callback hands the reply to a companion handler. That
 * handler ends tracking with the transport error code and maps status, list, data and message
 * fields to the caller's result. isGallery picks the host only for the metadata request; the
 * layout update always uses AppProperties.hostName.
 */
package com.zoho.dashboards.dashboardView.dataManager

import com.google.gson.Gson
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.HTTPMethod
import com.zoho.dashboards.common.NetworkHandler
import com.zoho.dashboards.common.ZDApiTracker
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.DashboardsListProperties

import java.net.URLEncoder

import org.json.JSONObject

import com.zoho.zdcommon.APITrackingConstants as AppticsApiEvent

class DashboardRemoteDataManager(isGallery: Boolean):
    DashboardRemoteDataManagerProtocol {
    var networkManager = NetworkHandler()
    val isGallery = isGallery

    companion object {
        /**
         * Outcomes: a transport error passes through unchanged; no body or status gives
         * ServerError; a status other than success gives DashboardDeleted; success without list
         * gives ResponseError; otherwise the parsed list is returned with None.
         */
        private fun handleMetaDataResponse(trackID: Int?, result: (DashboardsListProperties?, ErrorType) -> Unit, responseJson: JSONObject?, headerFields: Any?, error: ErrorType) {
            // Tracking ends before parsing, so every outcome is recorded with the transport code,
            // not the mapped error.
            ZDApiTracker.endTrackApi(trackID, error.code)
            if (error == ErrorType.None) {
                if (responseJson != null && responseJson.has("status")) {
                    if(responseJson.getString("status") == "success") {
                        if (responseJson.has("list")) {
                            val dashboard = DashboardsListProperties()
                            dashboard.parseData(responseJson.getJSONArray("list"))
                            result(dashboard, error)
                        }else{
                            result(null, ErrorType.ResponseError)
                        }
                    }else{
                        result(null, ErrorType.DashboardDeleted)
                    }

                } else {
                    result(null, ErrorType.ServerError)
                }
            } else {
                result(null, error)
            }
        }
        /**
         * Reports whether status equals success, a message to show, and an error; a body that has
         * data but neither message nor errorMessage still yields ResponseError even on success.
         */
        private fun handleLayoutUpdateResponse(trackID: Int?, result: (Boolean, String?, ErrorType?) -> Unit, responseJson: JSONObject?, headerFields: Any?, error: ErrorType) {
            ZDApiTracker.endTrackApi(trackID, error.code)
            if (error == ErrorType.None) {
                if (responseJson != null && responseJson.has("status")) {
                    if (responseJson.has("data")) {
                        val result_json = responseJson.getJSONObject("data")
                        if (result_json.has("message")) {
                            result(responseJson.getString("status") == "success", result_json.getString("message"), error)
                        } else if (result_json.has("errorMessage")) {
                            // Any errorMessage containing "permission", in any case, is replaced
                            // by the localized permission-denied text, with the error left as
                            // None.
                            if (result_json.getString("errorMessage").lowercase().contains("permission")) {
                                result(false, AppDelegate.instance?.getString(R.string.dashboardView_layoutChange_permissionDenied_text), error)
                            }else{
                                result(responseJson.getString("status") == "success", result_json.getString("errorMessage"), ErrorType.ResponseError)
                            }
                        } else {
                            result(responseJson.getString("status") == "success", null, ErrorType.ResponseError)
                        }
                    } else {
                        result(responseJson.getString("status") == "success", null, ErrorType.ResponseError)
                    }
                } else {
                    result(false, null, ErrorType.ResponseError)
                }
            }else if(error == ErrorType.PermissionDenied){
                result(false, AppDelegate.instance?.getString(R.string.dashboardView_layoutChange_permissionDenied_text), error)
            }else{
                result(false, null, error)
            }
        }
    }

    override fun loadDashboardMetaData(id: Long, orgId: Long?, result: (DashboardsListProperties?, ErrorType) -> Unit) {
        // The host depends on isGallery, e.g. host plus /dashboards/42.
        val url = AppProperties.getHostName(isGallery)+"/dashboards/"+id
        val trackID = ZDApiTracker.startTrackApi(AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApiEvent.GET_DASHBOARD_VIEW), HTTPMethod.GET.toString())
        networkManager.sendRequestWith(url, method = HTTPMethod.GET, body = null, orgId = orgId) { responseJson, headerFields, error ->
            handleMetaDataResponse(trackID, result, responseJson, headerFields, error)
        }
    }

    override fun updateDashboardLayout(dashboardProperties: DashboardProperties, result: (Boolean, String?, ErrorType?) -> Unit) {
        // The current tab's ID takes precedence, so the update targets the tab rather than the
        // dashboard when a tab is set.
        val id = dashboardProperties.currentTabDetails?.tabID ?: dashboardProperties.id
        val url = "${AppProperties.hostName}/dashboards/${id}"
        val json = Gson().toJson(dashboardProperties.editLayoutJson)
        // The layout is serialized to JSON, URL-encoded, and sent as UTF-8 bytes in the PUT body.
        val body = URLEncoder.encode(json, "utf-8")
        val trackID = ZDApiTracker.startTrackApi(AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApiEvent.UPDATE_DASHBOARD_LAYOUT), HTTPMethod.PUT.toString())
        networkManager.sendRequestWith(url, method = HTTPMethod.PUT,body = body.toByteArray(), orgId = dashboardProperties.orgId) { responseJson, headerFields, error ->
            handleLayoutUpdateResponse(trackID, result, responseJson, headerFields, error)
        }
    }

}
