/*
 * Fetches a workspace view and dashboard metadata over HTTP and turns the JSON replies into model
 * objects for caller callbacks. Each method builds a URL from the host chosen by isGallery, starts
 * an API tracking timer, and passes a closure to the shared NetworkHandler. That closure ends the
 * tracking with the error code before it reads the reply. Network errors pass through unchanged,
 * and a reply without the expected keys becomes ResponseError. A workspace reply whose status is
 * not "success" is reported as DashboardDeleted.
 */
package com.zoho.dashboards.workspaceView.dataManager

import com.google.gson.Gson
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.HTTPMethod
import com.zoho.dashboards.common.NetworkHandler
import com.zoho.dashboards.common.ZDApiTracker
import com.zoho.dashboards.dataModals.DashboardsListProperties
import com.zoho.dashboards.dataModals.WorkspacesListProperties
import com.zoho.zdcommon.APITrackingConstants
import org.json.JSONObject

class WorkspaceViewRemoteDataManager(val isGallery: Boolean) : WorkspaceViewRemoteDataManagerProtocol {
    /**
     * Held as a property so the interactor can expose this same handler through its
     * networkHandler.
     */
    var networkManager = NetworkHandler()
    override fun loadWorkspace(id: Long, result: (WorkspacesListProperties?, ErrorType, String?) -> Unit) {
        // Example: host H and id 42 give H/workspace/42/view.
        val webUrl = AppProperties.getHostName(isGallery) + "/workspace/" + id + "/view"
        val appticsToken = ZDApiTracker.startTrackApi(AppDelegate.zdFeatureImpl.getAppticsStringValue(APITrackingConstants.GET_WORKSPACE_VIEW), HTTPMethod.GET.toString())
        // Runs when the request finishes. The tracker is closed first, so the timing is recorded
        // whichever branch follows.
        val workspace : (responseJson : JSONObject?, statusCode : Any?, errorType : ErrorType) -> Unit = workSpace@{responseJson: JSONObject?, _, error: ErrorType ->
            ZDApiTracker.endTrackApi(appticsToken, error.code)
            if (error == ErrorType.None) {
                val gSon = Gson()
                if (responseJson != null && responseJson.has("status")) {
                    val status = responseJson.getString("status")

                    if(status == "success") {
                        // Only the "data" object is parsed, and prepareWorkspaceInfo receives the
                        // requested id before the model is returned with no message.
                        val workSpace = gSon.fromJson(responseJson.getJSONObject("data").toString(), WorkspacesListProperties::class.java) as WorkspacesListProperties
                        workSpace.prepareWorkspaceInfo(id)
                        result(workSpace, error, null)


                    } else {
                        // Any status other than "success" maps to DashboardDeleted. In this
                        // method, the server's errorMessage is the only text that reaches the
                        // caller, and only when "data" carries one.
                        if(responseJson.has("data")) {
                            val data = responseJson.getJSONObject("data")
                            if(data.has("errorMessage")) {
                                val erroeMessage = data.getString("errorMessage")
                                result(null, ErrorType.DashboardDeleted, erroeMessage)
                            }

                            else {
                                result(null, ErrorType.DashboardDeleted, null)

                            }
                        }

                        else {
                            result(null, ErrorType.DashboardDeleted, null)

                        }
                    }

                } else {
                    // A null reply, or one without a status key, counts as a malformed response.
                    result(null, ErrorType.ResponseError, null)
                }
            } else {
                // Errors reported by the handler are forwarded as they are.
                result(null, error, null)
            }
        }
        if(isGallery) {
            networkManager.sendRequestWith(webUrl, HTTPMethod.GET, orgId = null, returnBlock = workspace)
        }
        else {
            networkManager.sendRequestWith(webUrl, HTTPMethod.GET, orgId = null, returnBlock = workspace)
        }

    }
    /**
     * Fetches /dashboards/{id}, for example H/dashboards/42. The reply's "list" array is parsed
     * into a DashboardsListProperties that is tagged with isGallery before parsing.
     */
    override fun loadDashboardMetaData(id: Long, result: (dashboardsListProperties: DashboardsListProperties?, errorType: ErrorType) -> Unit) {
        val loadURL = AppProperties.getHostName(isGallery) + "/dashboards/" + id
        val appticsToken = ZDApiTracker.startTrackApi(AppDelegate.zdFeatureImpl.getAppticsStringValue(
            APITrackingConstants.GET_DASHBOARD_VIEW),HTTPMethod.GET.toString())
        val dashboard: (responseJson : JSONObject?, statusCode : Any?, errorType : ErrorType) -> Unit = dashboard@{responseJson: JSONObject?, _, error: ErrorType ->
            ZDApiTracker.endTrackApi(appticsToken, error.code)
            if (error == ErrorType.None) {
                // A null reply or a missing "list" key is reported as ResponseError. An empty list
                // still counts as success here, and the caller must check for it.
                if (responseJson != null && responseJson.has("list")) {
                    val dashboardListProperties = DashboardsListProperties()
                    dashboardListProperties.isGallery = isGallery
                    val jsonArray = responseJson.getJSONArray("list")
                    dashboardListProperties.parseData(jsonArray)
                    result(dashboardListProperties, error)
                } else {
                    result(null, ErrorType.ResponseError)
                }
            } else {
                result(null, error)
            }
        }
        if(isGallery) {
            networkManager.sendRequestWith(loadURL, HTTPMethod.GET, null, orgId = null, returnBlock = dashboard)
        }
        else {
            networkManager.sendRequestWith(loadURL, HTTPMethod.GET, null, orgId = null, returnBlock = dashboard)
        }


    }
}
