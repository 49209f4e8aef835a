/*
 * Fetches the workspace list from the host's /workspace endpoint and hands the caller's callback
 * either a parsed WorkspacesListProperties or an ErrorType. Each request is timed with
 * ZDApiTracker: tracking starts before sending and ends with the error code once the response
 * arrives.
 */
package com.zoho.dashboards.launcher.view.dataManager

import com.google.gson.Gson
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.HTTPMethod
import com.zoho.dashboards.common.NetworkHandler
import com.zoho.dashboards.common.ZDApiTracker
import com.zoho.dashboards.dataModals.WorkspacesListProperties
import com.zoho.zdcommon.APITrackingConstants
import com.zoho.zdcommon.logs.DashboardLogger

class LauncherRemoteDataManager: LauncherRemoteDataManagerProtocol {
    /**
     * LauncherInteractor exposes this same instance as its networkHandler.
     */
    var networkManager = NetworkHandler()

    override fun loadWorkspacesList(result: (WorkspacesListProperties?, ErrorType) -> Unit) {
        val url = "${AppProperties.hostName}/workspace"
        val trackID = ZDApiTracker.startTrackApi(AppDelegate.zdFeatureImpl.getAppticsStringValue(
            APITrackingConstants.GET_WORKSPACES),
            HTTPMethod.GET.toString())

        networkManager.sendRequestWith(url, HTTPMethod.GET, null, orgId = null)  { response, exception, error ->
            DashboardLogger.i("Workspace Response", response.toString())
            // Tracking ends before any parsing, so the recorded code reflects only the transport
            // error and not later parse failures.
            ZDApiTracker.endTrackApi(trackID, error.code)
            if(error == ErrorType.None) {
                val gson = Gson()
                // The body counts as successful only when it has a status field equal to
                // "success". A missing body, a missing status or any other value reports
                // ResponseError.
                if (response != null && response.has("status")) {
                    if(response.getString("status") == "success"){
                        // Any exception from parsing or prepare(), such as a missing data key,
                        // becomes ResponseError instead of escaping the callback.
                        try{
                            val workspace = gson.fromJson(response.getJSONObject("data").toString(), WorkspacesListProperties::class.java)
                            workspace.prepare()
                            result(workspace, error)
                        }catch (ex: Exception){
                            result(null, ErrorType.ResponseError)
                        }
                    }else{
                        result(null, ErrorType.ResponseError)
                    }
                } else {
                    result(null, ErrorType.ResponseError)
                }
            }else
                result(null, error)
        }
    }
}
