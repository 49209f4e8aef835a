/*
 * Fetches workspace, dashboard-list, trash and single-dashboard data from the server and recovers
 * trashed dashboards, sending each request through the networkManager field. Each request starts
 * an Apptics API trace before sending and ends it inside the response callback with that
 * response's error code. The callback then turns the JSON into a model, or into an ErrorType, and
 * hands it to the caller's result lambda. A network error is passed through unchanged, while a
 * reply without the expected shape becomes ResponseError.
 */
package com.zoho.dashboards.dashboardsList.dataManager

import android.util.Log
import com.google.gson.Gson
import com.zoho.dashboards.common.APITrackingConstants
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.HTTPMethod
import com.zoho.dashboards.common.NetworkHandler
import com.zoho.dashboards.dataModals.DashboardsListProperties
import com.zoho.dashboards.dataModals.TrashDataModel
import com.zoho.dashboards.dataModals.WorkspacesListProperties
import com.zoho.apptics.analytics.AppticsApiTracker

class DashboardListRemoteDataManager : DashboardListRemoteDataManagerProtocol {
    /**
     * This field is public and mutable, so another handler can be assigned; each method reads it
     * only at the moment it sends.
     */
    var networkManager: NetworkHandler = NetworkHandler()

    override fun loadWorkspacesList(result: (WorkspacesListProperties?, ErrorType) -> Unit) {

        val url = AppProperties.hostName + "/workspace"
        // The returned reference id is kept so that endTrackApi in the callback closes this same
        // trace.
        val apiRefId = AppticsApiTracker.startTrackApi(APITrackingConstants.GET_WORKSPACES,
            HTTPMethod.GET.toString())
        networkManager.sendRequestWith(url = url, method = HTTPMethod.GET, orgId = null) {
                responseData, headerData, errorTpe ->
            AppticsApiTracker.endTrackApi(apiRefId, errorTpe.code)
            Log.i("Workspace Response", responseData.toString())
            if (errorTpe == ErrorType.None) {
                val gson = Gson()
                // A reply with no network error still needs a status of exactly "success";
                // anything else falls through to ResponseError below.
                if (responseData != null && responseData.has("status") && responseData.getString("status") == "success") {
                    try {
                        // getJSONObject throws if "data" is absent or not an object, and prepare()
                        // runs inside the same try, so either failure is reported as
                        // ResponseError.
                        val workspaceModal: WorkspacesListProperties = gson.fromJson(responseData.getJSONObject("data").toString(),
                            WorkspacesListProperties::class.java)
                            workspaceModal.prepare()
                        result(workspaceModal, errorTpe)
                    } catch (e: Exception) {
                        result(null, ErrorType.ResponseError)
                    }
                } else {
                    result(null, ErrorType.ResponseError)
                }
            } else {
                // send error to UI
                result(null, errorTpe)
            }
        }
    }

    /**
     * Works like loadWorkspacesList, but builds the model with parseData on the "data" object
     * instead of Gson.
     */
    override fun loadDashboardsList(result: (DashboardsListProperties?, ErrorType) -> Unit) {
        val url = AppProperties.hostName + "/dashboards"
        val apiRefId = AppticsApiTracker.startTrackApi(APITrackingConstants.GET_DASHBOARDS,
            HTTPMethod.GET.toString())
        networkManager.sendRequestWith(url = url, method = HTTPMethod.GET, orgId = null) {
                responseData, _, errorTpe ->
            AppticsApiTracker.endTrackApi(apiRefId,errorTpe.code)
            if (errorTpe == ErrorType.None) {
                val gson = Gson()
                if (responseData != null && responseData.has("status") && responseData.getString("status") == "success") {
                    // Here a missing "data" key is tested for directly rather than caught.
                    if(responseData.has("data")) {
                        val json = responseData.getJSONObject("data")
                        val dashboardsListProperties = DashboardsListProperties()
                        dashboardsListProperties.parseData(json)
                        result(dashboardsListProperties, errorTpe)
                    } else {
                        result(null, ErrorType.ResponseError)
                    }
                } else {
                    result(null, ErrorType.ResponseError)
                }
            } else {
                // send error to UI
                result(null, errorTpe)
            }
        }
    }

    override fun getTrashData(result: (TrashDataModel?, ErrorType) -> Unit) {
        val url = AppProperties.hostName + "/dashboards/trashview"
        val apiRefId = AppticsApiTracker.startTrackApi(APITrackingConstants.GET_TRASHLIST,
            HTTPMethod.GET.toString())
        networkManager.sendRequestWith(url = url, method = HTTPMethod.GET, orgId = null) {
                responseData, _, errorTpe ->
            AppticsApiTracker.endTrackApi(apiRefId,errorTpe.code)
            if (errorTpe == ErrorType.None) {
                // Gson failures, including a reply that cannot become a TrashDataModel, are caught
                // and reported as ResponseError.
                try {
                    val gson = Gson()
                    // The whole response is parsed, not a "data" member, and no status field is
                    // checked.
                    val trashModal: TrashDataModel = gson.fromJson(
                            responseData.toString(),
                            TrashDataModel::class.java
                        )
                    result(trashModal, errorTpe)
                } catch (e: Exception) {
                    result(null, ErrorType.ResponseError)
                }
            } else {
                // send error to UI
                result(null, errorTpe)
            }
        }
    }

    /**
     * Recovers trashed dashboards by id and reports only an ErrorType, with no model.
     */
    override fun recoverTrashs(ids: ArrayList<Long>,result: (ErrorType) -> Unit) {
        var params: String? = null
        var url = AppProperties.hostName + "/dashboards/trashview"
        // For example, ids [5, 9, 12] give ".../trashview?ids=5,9,12" and [5] gives
        // ".../trashview/5". An empty list reports ResponseError at once, with no request and no
        // trace.
        if(ids.size > 1) {
            var paramData = ""
            // A comma follows every id except the last, so there is no trailing separator.
            for (i in ids.indices) {
                paramData += ids[i]
                if(i < ids.size - 1) {
                    paramData += ","
                }
            }
            params = "ids=$paramData"
            url = "$url?$params"
        } else if (ids.size > 0) {
            url = "$url/${ids[0]}"
        } else {
            result(ErrorType.ResponseError)
            return
        }

        // The tracking id is split on the same count as the url, one for batch recovery and one
        // for a single id.
        val apiId = if(ids.size > 1) APITrackingConstants.TRASH_MULTI_RECOVER /*multi recover*/ else APITrackingConstants.TRASH_RECOVER
        val apiRefId = AppticsApiTracker.startTrackApi(apiId,
            HTTPMethod.POST.toString())
        // ids travel in the url, the request carries no body params
        networkManager.sendRequestWith(url = url, method = HTTPMethod.POST, myParams = null, orgId = null, returnBlock = {
                _, _, errorTpe ->
            AppticsApiTracker.endTrackApi(apiRefId, errorTpe.code)
            result(errorTpe)
        })
    }

    /**
     * Fetches one dashboard and returns it as a DashboardsListProperties whose reports are
     * prepared.
     */
    override fun loadDashboardMetaData(
        id: Long,
        result: (DashboardsListProperties?, ErrorType) -> Unit
    ) {
        val url = AppProperties.hostName + "/dashboards/$id"
        val apiRefId = AppticsApiTracker.startTrackApi(APITrackingConstants.GET_DASHBOARD_VIEW,
            HTTPMethod.GET.toString())
        networkManager.sendRequestWith(url = url, method = HTTPMethod.GET, orgId = null) {
                responseData, _, errorTpe ->
            AppticsApiTracker.endTrackApi(apiRefId,errorTpe.code)
            if (errorTpe == ErrorType.None) {
                // This endpoint is read through a top-level "list" array, with no status or data
                // wrapper, so a missing "list" is the only shape failure.
                if (responseData != null && responseData.has("list")) {
                    val json = responseData.getJSONArray("list")
                    val dashboardsListProperties = DashboardsListProperties()
                    dashboardsListProperties.parseData(json)
                    // Report preparation runs after parseData, since it works on the parsed list.
                    dashboardsListProperties.prepareDashboardReports()
                    result(dashboardsListProperties, errorTpe)
                } else {
                    result(null, ErrorType.ResponseError)
                }
            } else {
                // send error to UI
                result(null, errorTpe)
            }
        }
    }
}
