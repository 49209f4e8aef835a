/*
 * Wraps each home-screen backend call (workspaces, dashboards, favourites, one dashboard's
 * metadata, trash listing and trash recovery) and hands back a parsed model plus an ErrorType
 * through a callback. Every request except the workspaces list goes through the shared
 * networkManager and is wrapped by a ZDApiTracker start before sending and an end inside the
 * response callback. Most handlers accept a body only when its "status" is "success", and turn any
 * missing or malformed piece into ErrorType.ResponseError. A transport error is passed through
 * unchanged with a null model.
 */
package com.zoho.dashboards.home.dataManager

import com.google.gson.Gson
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.HTTPMethod
import com.zoho.dashboards.common.NetworkHandler
import com.zoho.dashboards.common.NetworkHelperFunctions
import com.zoho.dashboards.common.ZDApiTracker
import com.zoho.dashboards.dataModals.DashboardsListProperties
import com.zoho.dashboards.dataModals.TrashDataModel
import com.zoho.dashboards.dataModals.WorkspacesListProperties
import com.zoho.zdcommon.APITrackingConstants
import com.zoho.zdcommon.logs.DashboardLogger

class WorkspacesListRemoteDataManager : WorkspacesListRemoteDataManagerProtocol {

    /**
     * Public and mutable so the interactor can expose this handler through its own networkHandler
     * property.
     */
    var networkManager: NetworkHandler = NetworkHandler()

    //API Call for fetching workspaces list
    override fun loadWorkspacesList(result: (WorkspacesListProperties?, ErrorType) -> Unit) {
        // The only loader here that skips ZDApiTracker and the local status checks; it relays
        // whatever NetworkHelperFunctions reports, asserting the error is non-null.
        NetworkHelperFunctions.instance.loadWorkspacesList { workspaces, error -> result(workspaces, error!!) }
    }

    override fun loadDashboardsList(result: (DashboardsListProperties?, ErrorType) -> Unit) {
        val urlString = AppProperties.hostName+"/dashboards"
        // The id returned here is needed to close the same tracked call in the callback below.
        val id = ZDApiTracker.startTrackApi(AppDelegate.zdFeatureImpl.getAppticsStringValue(APITrackingConstants.GET_DASHBOARDS), HTTPMethod.GET.toString())
        networkManager.sendRequestWith(urlString, HTTPMethod.GET, null, orgId = null) {
            json, data, error ->
            ZDApiTracker.endTrackApi(id,error.code)
            // Checks run in order: transport error, null body, missing "status", a status other
            // than "success", then missing "data"; each of the later four yields ResponseError.
            if(error == ErrorType.None)
            {
                if(json != null)
                {
                    if (json.has("status")) {
                        if (json.getString("status") == "success") {
                            if (json.has("data")) {
                                val dashboardProperties = DashboardsListProperties()
                                val dashboardJSON = json.getJSONObject("data")
                                // Parses the "data" object into the list model; only this path
                                // reports the original error, which is None here.
                                dashboardProperties.parseData(dashboardJSON)
                                result(dashboardProperties,error)
                                return@sendRequestWith
                            }
                            else
                                result(null ,ErrorType.ResponseError)
                            // Reached only after the missing-"data" ResponseError, and stops the
                            // fall-through to the generic failure below.
                            return@sendRequestWith
                        }
                    }
                    // Covers a body without "status" and a status other than "success".
                    result(null ,ErrorType.ResponseError)
                    return@sendRequestWith
                }
                result(null,ErrorType.ResponseError)
                return@sendRequestWith
            }
            result(null,error)
        }
    }

    override fun loadFavouritesList(result: (WorkspacesListProperties?, ErrorType) -> Unit) {
        val urlString = AppProperties.hostName+"/favourite"
        val id = ZDApiTracker.startTrackApi(AppDelegate.zdFeatureImpl.getAppticsStringValue(APITrackingConstants.GET_FAVOURITES), HTTPMethod.GET.toString())
        networkManager.sendRequestWith(urlString, HTTPMethod.GET, null, orgId = null) {
            json, data, error ->
            ZDApiTracker.endTrackApi(id,error.code)
            // A null body is logged as the text "null" before the error checks.
            DashboardLogger.i( "Workspace Response", json.toString())
            if(error == ErrorType.None)
            {
                val gson = Gson()
                if(json != null)
                {
                    if (json.has("status")) {
                        if (json.getString("status") == "success") {
                            // Both a missing "data" key and a Gson mapping failure throw here and
                            // become ResponseError through the catch.
                            try {
                                val workspacesList = gson.fromJson(json.getJSONObject("data").toString(), WorkspacesListProperties::class.java)
                                // Runs on the freshly mapped model before it reaches the caller.
                                workspacesList.prepareFavouritesList()
                                result(workspacesList,error)
                                return@sendRequestWith
                            }
                            catch (e: Exception)
                            {
                                result(null ,ErrorType.ResponseError)
                                return@sendRequestWith
                            }

                        }
                        else {
                            result(null ,ErrorType.ResponseError)
                            return@sendRequestWith
                        }
                    }
                    result(null ,ErrorType.ResponseError)
                    return@sendRequestWith
                }
                result(null ,ErrorType.ResponseError)
                return@sendRequestWith
            }
            result(null ,error)
        }
    }

    override fun loadDashboardMetaData(id: Long, result: (DashboardsListProperties?, ErrorType) -> Unit) {
        // Built from the dashboard id parameter before the next line shadows that name with the
        // tracking id.
        val urlString = AppProperties.hostName+"/dashboards/"+id
        val id = ZDApiTracker.startTrackApi(AppDelegate.zdFeatureImpl.getAppticsStringValue(APITrackingConstants.GET_DASHBOARD_VIEW), HTTPMethod.GET.toString())
        networkManager.sendRequestWith(urlString, HTTPMethod.GET, null, orgId = null) {json, data, error ->
            ZDApiTracker.endTrackApi(id,error.code)
            if (error == ErrorType.None)
            {
                // Unlike the other loaders, there is no "status" check; a top-level "list" array
                // is the only requirement.
                if (json != null && json.has("list")) {

                    val dashboardProperties = DashboardsListProperties()
                    val reportListJSON = json.getJSONArray("list")
                    // Passes the array form of parseData, then prepareDashboardReports runs on the
                    // same model.
                    dashboardProperties.parseData(reportListJSON)
                    dashboardProperties.prepareDashboardReports()
                    result(dashboardProperties,error)
                    return@sendRequestWith
                }
                else
                {
                    result(null, ErrorType.ResponseError)
                }
            }
            else
                result(null, error)
        }
    }

    override fun getTrashData(workspaceId: Long?, result: (TrashDataModel?, ErrorType) -> Unit) {
        val urlString = AppProperties.hostName+"/dashboards/trashview"
        var urlString2 = ""
        // With a workspace id, the listing is scoped to that workspace, e.g. id 12 gives host +
        // "/workspace/12/trashview"; otherwise the global dashboards trash view is used.
        if(workspaceId != null) {
            urlString2 = AppProperties.hostName +
                    "/workspace/$workspaceId" +
                    "/trashview"
        }
        val url = if(workspaceId != null) urlString2 else urlString
        val id = ZDApiTracker.startTrackApi(AppDelegate.zdFeatureImpl.getAppticsStringValue(
            if(workspaceId != null)APITrackingConstants.GET_WORKSPACE_VIEW_TRASH_LIST else APITrackingConstants.GET_TRASHLIST), HTTPMethod.GET.toString())
        networkManager.sendRequestWith(url, HTTPMethod.GET, null, orgId = null) {json, data, error ->
            ZDApiTracker.endTrackApi(id,error.code)
            if (error == ErrorType.None)
            {
                if (json != null) {
                        val trash = TrashDataModel()
                        // The whole body goes to parseTrashData without a status check.
                        trash.parseTrashData(json)
                        result(trash,error)
                        return@sendRequestWith
                }
                else
                {
                    result(null, ErrorType.ResponseError)
                }
            }
            else
                result(null, error)
        }
    }

    override fun recoverTrashs(ids: ArrayList<Long>, result: (ErrorType) -> Unit) {
        var urlString = AppProperties.hostName+"/dashboards/trashview"
        // Several ids go in one query parameter, e.g. [4, 7, 9] gives "?ids=4,7,9"; a single id is
        // appended as a path segment, e.g. "/4".
        if(ids.size > 1)
        {
            var idss = ""
            for(i in ids.indices)
            {
                // The index always comes from ids.indices, so getOrNull never returns null here.
                idss += ids.getOrNull(i).toString()
                if(i < ids.size - 1)
                    idss += ","

            }
            urlString+="?ids=$idss"
        }
        else if(ids.size == 1)
        {
            urlString+="/${ids[0]}"
        }
        else
        {
            // An empty list fails at once, with no request sent and no tracking started.
            result(ErrorType.ResponseError)
            return
        }
        val id = ZDApiTracker.startTrackApi(AppDelegate.zdFeatureImpl.getAppticsStringValue(
            if(ids.size > 1) APITrackingConstants.TRASH_MULTI_RECOVER else APITrackingConstants.TRASH_RECOVER), HTTPMethod.POST.toString())
        networkManager.sendRequestWith(urlString, HTTPMethod.POST, null, orgId = null) { json, data, error ->
            ZDApiTracker.endTrackApi(id,error.code)
            if (error == ErrorType.None)
            {
                if (json != null) {
                    if (json.has("status")) {
                        if (json.getString("status") == "success") {
                            result(error)
                            return@sendRequestWith
                        }
                        else {
                            result(ErrorType.ResponseError)
                            return@sendRequestWith
                        }
                    }
                    // A body without "status" counts as a failed recovery.
                    result(ErrorType.ResponseError)
                }
                else
                {
                    result(ErrorType.ResponseError)
                }
            }
            else
                result(error)
        }
    }
}
