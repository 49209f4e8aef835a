/*
 * Turns list actions on workspaces, dashboards and reports into REST calls: favourite,
 * unfavourite, access, delete and mark default. It keeps the local database and the
 * default-workspace preference in step, and reports each outcome through a snackbar and a
 * callback. performOperation and updateOperationWithoutDB are the entry points. The Default action
 * first saves the app config through AppConfigUtils and, if that save succeeds, sends the request
 * via handleDefaultUpdateResult; the other actions go straight to performOperationRequest, whose
 * response handleOperationResponse parses before handleOperationResult or handleUpdateResultBody
 * picks text from getMessage and calls the caller's returnBlock. AppProperties.defaultWorkspace is
 * shared state: it is changed before the config save and restored if the save fails, and the other
 * helpers cover error text, org-id lookup, sizes and dates, profile images, connectivity checks
 * and JSON conversion.
 */
package com.zoho.dashboards.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.zoho.dashboards.R
import com.zoho.dashboards.zdcore.time.ZDRelativeTimeFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.zoho.zdcommon.APITrackingConstants as AppticsApi
import unnamed.FeatureItem
import unnamed.Log
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.zoho.zdcore.zdcommon.libs.ZDErrorType

object DashboardUtils
{
    // Carries the target of one operation. The keys of idNamePair become the comma-joined id list
    // in URLs, and when the map holds exactly one entry its name fills the single-item messages.
    class OperationModal
    {
        // Used as the workspace segment of most URLs. The Default flow treats -1L as "use the
        // previously stored default workspace id" instead (see handleDefaultUpdateResult).
        var workspaceId : Long = 0L
        // Only the first key drives the Default toggle and the single-item text. An empty map
        // means the Default action does nothing at all.
        var idNamePair : Map<Long,String> = mutableMapOf()
    }

    // Evaluated once, when the object is first used, so a later change of night mode is not picked
    // up. Both image loaders use it as placeholder and fallback.
    val drawableId = if (AppProperties.isNightMode())
    {
        R.drawable.no_profile_black
    }
    else
    {
        R.drawable.no_profile_white
    }

    // Maps an error type to user text, with isDetailsRequired choosing the longer message over the
    // title. Returns null when there is no application instance, for NoLocalData, and for None or
    // ErrorHandledGlobally, so callers can show nothing in those cases.
    fun getErrorMessage(errorType: ZDErrorType, isDetailsRequired : Boolean = false) : String?
    {
        val context = AppDelegate.getInstance() ?: return null

        return when(errorType)
        {
            ZDErrorType.NoNetworkConnection ->
            { 
                if (isDetailsRequired) context.getString(R.string.dashboards_noInternetConnection_message)
                else context.getString(R.string.dashboards_noInternetConnection_title)
            }

            ZDErrorType.HostNotFound ->
            { 
                if (isDetailsRequired) context.getString(R.string.loginView_hostNotFoundMessage)
                else context.getString(R.string.loginView_unknownHost_text)
            }
            
            ZDErrorType.ResponseError, 
            ZDErrorType.ServerError -> 
            {
                // Server and response errors have no detail text, so the detailed form is an empty
                // string rather than null.
                if (isDetailsRequired) ""
                else context.getString(R.string.dashboards_unknownError)
            }
            
            ZDErrorType.NoLocalData -> 
            {
                Log.tag("Error")
                Log.e("Local Data not available")
                null
            }
            
            ZDErrorType.None,
            ZDErrorType.ErrorHandledGlobally ->
            {
                Log.tag("Log")
                Log.i("No Error")
                null
            }
            
            else -> 
            {
                // Any other type is logged and then treated like a server error.
                Log.tag("Error")
                Log.e("Unknown error")

                if (isDetailsRequired) ""
                else context.getString(R.string.dashboards_unknownError)
            }
        }
    }

    // Same mapping as the ZDErrorType overload, so new cases need adding to both.
    fun getErrorMessage(errorType: ErrorType, isDetailsRequired : Boolean = false) : String?
    {
        // Without an application instance there is no context for string lookup, so null is
        // returned before anything is logged.
        val context = AppDelegate.getInstance() ?: return null

        return when(errorType)
        {
            ErrorType.NoNetworkConnection ->
            {
                if (isDetailsRequired) context.getString(R.string.dashboards_noInternetConnection_message)
                else context.getString(R.string.dashboards_noInternetConnection_title)
            }

            ErrorType.HostNotFound ->
            {
                if (isDetailsRequired) context.getString(R.string.loginView_hostNotFoundMessage)
                else context.getString(R.string.loginView_unknownHost_text)
            }

            ErrorType.ResponseError,
            ErrorType.ServerError ->
            {
                if (isDetailsRequired) ""
                else context.getString(R.string.dashboards_unknownError)
            }

            ErrorType.NoLocalData ->
            {
                Log.tag("Error")
                Log.e("Local Data not available")
                null
            }

            ErrorType.None,
            ErrorType.ErrorHandledGlobally ->
            {
                Log.tag("Log")
                Log.i("No Error")
                null
            }

            else ->
            {
                Log.tag("Error")
                Log.e("Unknown error")

                if (isDetailsRequired) ""
                else context.getString(R.string.dashboards_unknownError)
            }
        }
    }

    // Builds the endpoint for an operation. Favourite and unfavourite share one URL and differ
    // only in the HTTP method that performOperationRequest chooses. An empty string means no
    // request is to be made.
    private fun getDashboardOperationsURL(operationModal: OperationModal, operation: DashboardOperation, listDataType: ListDataType): String
    {
        var reportIds = ""

        // Joins the ids in the map's key order with commas; for example, keys 11 and 12 give
        // "11,12". An empty map leaves the string empty.
        operationModal.idNamePair.keys.forEach {
            val idLong = it.toLong()
            if (reportIds != "")
                reportIds += ","
            
            reportIds += idLong
        }

        // The list type picks the URL family. Anything besides Workspaces and Dashboard falls to
        // the report-style branch.
        when(listDataType)
        {
            ListDataType.Workspaces ->
            {
                // Workspace actions use only workspaceId and ignore the selected ids. Example:
                // host H and workspaceId 5 with Default give H/workspace/5/default.
                val url =  when(operation)
                {
                   DashboardOperation.Favorite -> "${AppProperties.hostName}/workspace/${operationModal.workspaceId}/favourite".apply {
                       Log.tag("Operation")
                       Log.i("Favourite")
                   }
                   DashboardOperation.NotFavorite ->  "${AppProperties.hostName}/workspace/${operationModal.workspaceId}/favourite".apply {
                       Log.tag("Operation")
                       Log.i("Not Favourite")
                   }
                   // Access has no endpoint for any list type, so it never reaches the network.
                   DashboardOperation.Access ->
                   {
                       Log.tag("Operation")
                       Log.i("Access")
                       ""
                   }
                   DashboardOperation.Default ->  "${AppProperties.hostName}/workspace/${operationModal.workspaceId}/default".apply {
                       Log.tag("Operation")
                       Log.i("Default")
                   }
                   DashboardOperation.Delete -> "${AppProperties.hostName}/workspace/${operationModal.workspaceId}".apply {
                       Log.tag("Operation")
                       Log.i("Delete")
                   }
                   else -> ""
               }

                return url
            }
            
            ListDataType.Dashboard ->
            {
                // Dashboard favourites address views under the workspace; for example, workspaceId
                // 5 and ids 7,8 give H/workspace/5/view/7,8/favourite. Default falls through to
                // the empty URL.
                val url = when(operation)
                {
                    DashboardOperation.Favorite,
                    DashboardOperation.NotFavorite ->
                    {
                        Log.tag("Operation")
                        Log.i(if (operation == DashboardOperation.Favorite) "Favourite" else "Not Favourite")
                        "${AppProperties.hostName}/workspace/${operationModal.workspaceId}/view/$reportIds/favourite"
                    }

                    DashboardOperation.Access ->
                    {
                        Log.tag("Operation")
                        Log.i("Access")
                        ""
                    }

                    // Dashboard deletion does not use the workspace and passes every id as a query
                    // parameter, for example H/dashboards?ids=7,8.
                    DashboardOperation.Delete -> "${AppProperties.hostName}/dashboards?ids=${reportIds}".apply {
                        Log.tag("Operation")
                        Log.i("Delete")
                    }
                    else -> ""
                }

                return url
            }
            else ->
            {
                val url = when(operation)
                {
                    DashboardOperation.Favorite,
                    DashboardOperation.NotFavorite ->
                    {
                        Log.tag("Operation")
                        Log.i(if (operation == DashboardOperation.Favorite) "Favourite" else "Not Favourite")
                        "${AppProperties.hostName}/workspace/${operationModal.workspaceId}/view/$reportIds/favourite"
                    }

                    DashboardOperation.Access ->
                    {
                        Log.tag("Operation")
                        Log.i("Access")
                        ""
                    }

                    // All other list types delete through the workspace's report path, for example
                    // H/workspace/5/report/9.
                    DashboardOperation.Delete -> "${AppProperties.hostName}/workspace/${operationModal.workspaceId}/report/${reportIds}".apply {
                        Log.tag("Operation")
                        Log.i("Delete")
                    }
                    else -> ""
                }

                return url
            }
        }
    }

    // Picks the snackbar text for an outcome. It uses item-specific text when idNamePair has
    // exactly one entry and shared multi-item text otherwise. It returns an empty string for any
    // pairing without text, or when there is no application instance.
    private fun getMessage(status : Boolean, operationType: DashboardOperation, listDataType: ListDataType, errorType: ErrorType, idNamePair: Map<Long, String>) : String
    {
        // With an empty map, id is null and itemName is empty. That case still takes the
        // multi-item branch, because the size is 0.
        val id = idNamePair.keys.firstOrNull()
        val itemName = idNamePair[id] ?: ""

        val context = AppDelegate.getInstance() ?: return ""

        if (status)
        {
            if (idNamePair.size == 1)
            {
                when(operationType)
                {
                    DashboardOperation.Favorite ->
                    {
                        return context.getString(R.string.workspaceListView_addFavourite_successMessage,itemName)
                    }
                    DashboardOperation.NotFavorite ->
                    {
                        return context.getString(R.string.workspaceListView_removeFavourite_successMessage,itemName)
                    }

                    DashboardOperation.Default ->
                    {
                        // Mark or remove is chosen by comparing the item id with the default
                        // stored in AppProperties.appConfig, not with the value the caller edited.
                        val defaultWorkspaceId = AppProperties.appConfig.preferences.defaultDashboard

                        if (id != null && defaultWorkspaceId == id)
                        {
                            return context.getString(R.string.workspaceView_markAsDefault_successMessage,itemName)
                        }
                        else
                        {
                            return context.getString(R.string.workspaceView_removeDefault_successMessage,itemName)
                        }
                    }

                    DashboardOperation.Delete ->
                    {
                        return context.getString(R.string.workspaceListView_workspaceDelete_successMessage,itemName)
                    }
                    
                    else -> { }
                }
                return ""
            }
            else
            {
                // All three list types share one set of multi-item success texts. Default and
                // Access have none, so they yield an empty string.
                when(listDataType)
                {
                    ListDataType.Workspaces,
                    ListDataType.Dashboard,
                    ListDataType.Report ->
                    {
                        when(operationType)
                        {
                            DashboardOperation.Favorite ->
                            {
                                return context.getString(R.string.dashboardListView_multiFavourite_successMessage)

                            }
                            DashboardOperation.NotFavorite ->
                            {
                                return context.getString(R.string.dashboardListView_multiRemoveFavourite_successMessage)
                            }

                            DashboardOperation.Delete ->
                            {
                                return context.getString(R.string.dashboardListView_multiDashboardsDelete_successMessage)
                            }

                            else -> {}
                        }
                        return ""
                    }

                    else -> return ""
                }
            }
        }
        else
        {
            // Network, host and server errors return generic text at once. Item-specific failure
            // text is therefore reached only for NoLocalData and the remaining types, which are
            // logged first.
            when(errorType)
            {
                ErrorType.NoNetworkConnection -> return context.getString(R.string.dashboards_noInternetConnection_title)
                ErrorType.HostNotFound -> return context.getString(R.string.loginView_unknownHost_text)

                ErrorType.ResponseError,
                ErrorType.ServerError -> return context.getString(R.string.dashboards_unknownError)

                ErrorType.NoLocalData ->
                {
                    Log.tag("Error")
                    Log.e("Local Data not available")
                }

                else ->
                {
                    Log.tag("Error")
                    Log.e("Unknown error")
                }
            }

            if (idNamePair.size == 1)
            {
                when(operationType)
                {
                    DashboardOperation.Favorite ->
                    {
                        return context.getString(R.string.workspaceListView_addFavourite_failMessage,itemName)
                    }
                    DashboardOperation.NotFavorite ->
                    {
                        return context.getString(R.string.workspaceListView_removeFavourite_failMessage,itemName)
                    }

                    // The branches are swapped relative to the success case: when the stored
                    // default still equals the item, the failure is reported as a failed removal.
                    DashboardOperation.Default ->
                    {
                        val defaultWorkspaceId = AppProperties.appConfig.preferences.defaultDashboard

                        if (id != null && defaultWorkspaceId == id)
                        {
                            return context.getString(R.string.workspaceView_removeDefault_failMessage,itemName)
                        }
                        else
                        {
                            return context.getString(R.string.workspaceView_markAsDefault_failMessage,itemName)
                        }
                    }

                    DashboardOperation.Delete ->
                    {
                        return context.getString(R.string.workspaceListView_workspaceDelete_failureMessage,itemName)
                    }

                    else -> { }
                }
                return ""
            }
            else
            {
                // For several items, only Delete has failure text, and that text differs per list
                // type.
                when(listDataType)
                {
                    ListDataType.Workspaces ->
                    {
                        when(operationType)
                        {
                            DashboardOperation.Delete ->
                            {
                                return context.getString(R.string.workspaceListView_multiWorkspacesDelete_failureMessage)
                            }

                            else -> {}
                        }
                        return ""
                    }

                    ListDataType.Dashboard ->
                    {
                        when(operationType)
                        {
                            DashboardOperation.Delete ->
                            {
                                return context.getString(R.string.workspaceListView_multiDashboardsDelete_failureMessage)
                            }

                            else -> {}
                        }
                        return ""
                    }

                    ListDataType.Report ->
                    {
                        when(operationType)
                        {
                            DashboardOperation.Delete ->
                            {
                                return context.getString(R.string.workspaceListView_multiReportsDelete_failureMessage)
                            }

                            else -> {}
                        }
                        return ""
                    }

                    else -> return ""
                }
            }
        }
    }

    // Selects the analytics constant for the tracking call in performOperationRequest. Favourite
    // and unfavourite share one constant. Pairs without a mapping give 0L, for example Access on
    // workspaces or Default on dashboards.
    private fun getOperationConstant(operationModal: OperationModal, operation: DashboardOperation, listDataType: ListDataType): Long
    {
        return when(listDataType)
        {
            ListDataType.Workspaces ->
            {
                when(operation)
                {
                    DashboardOperation.Favorite,
                    DashboardOperation.NotFavorite ->
                    {
                        AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApi.MARK_FAVOURITE_WORKSPACE)
                    }

                    DashboardOperation.Default ->
                    {
                        AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApi.DEFAULT_WORKSPACE)
                    }

                    DashboardOperation.Delete ->
                    {
                        AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApi.DELETE_WORKSPACE)
                    }

                    else -> 0L
                }
            }

            ListDataType.Dashboard ->
            {
                when(operation)
                {
                    DashboardOperation.Favorite,
                    DashboardOperation.NotFavorite ->
                    {
                        AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApi.MARK_FAVOURITE_DASHBOARD)
                    }

                    DashboardOperation.Access ->
                    {
                        AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApi.DASHBOARD_ACCESS)
                    }

                    DashboardOperation.Delete ->
                    {
                        AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApi.DELETE_DASHBOARD)
                    }

                    else -> 0L
                }
            }
            
            else ->
            {
                // Other list types reuse the dashboard favourite constant and have no Access
                // constant.
                when(operation)
                {
                    DashboardOperation.Favorite,
                    DashboardOperation.NotFavorite ->
                    {
                        AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApi.MARK_FAVOURITE_DASHBOARD)
                    }

                    DashboardOperation.Delete ->
                    {
                        AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApi.REPORT_DELETE)
                    }
                    
                    else -> 0L
                }
            }
        }
    }

    // Result of the default-workspace request: reports the request outcome, or a failure message if it failed
    private fun showOperationSnackbar(message: String, status: Boolean, returnBlock: (status: Boolean, operation: DashboardOperation, errorType: ErrorType, message: String?) -> Unit, operation: DashboardOperation, errorType: ErrorType, listDataType: ListDataType, operationModal: OperationModal, requestErrorType: ErrorType)
    {
        // Only the request's error type is checked: handleOperationResponse reports ErrorType.None
        // only together with success, so the error type alone tells the outcome. On success, the
        // message prepared from the config save is shown with its original status and error type.
        if (requestErrorType == ErrorType.None)
        {
            SimpleCustomSnackbar.make(message, status)?.show()
            returnBlock(status, operation, errorType, message)
        }
        else
        {
            // On failure, the text is rebuilt from the request's error, and the callback gets
            // false with that error instead of the config-save result.
            val failureMessage = getMessage(false, operation, listDataType, requestErrorType, operationModal.idNamePair)
            SimpleCustomSnackbar.make(failureMessage, false)?.show()
            returnBlock(false, operation, requestErrorType, failureMessage)
        }
    }

    // Called once the default-workspace preference has been saved; on success the server is updated too
    private fun handleDefaultUpdateResult(operation: DashboardOperation, listDataType: ListDataType, operationModal: OperationModal, returnBlock: (status: Boolean, operation: DashboardOperation, errorType: ErrorType, message: String?) -> Unit, defaultWorkspaceId: Long, orgId: Long?, status: Boolean, errorType: ErrorType)
    {
        // The message is computed before the request, so that when the request succeeds
        // showOperationSnackbar reports the outcome of the config save.
        val message = getMessage(status, operation, listDataType, errorType, operationModal.idNamePair)

        if (!status)
        {
            // Undoes the value that was set before the save by copying back the default held in
            // AppProperties.appConfig. On this path the callback runs before the snackbar is
            // shown.
            AppProperties.defaultWorkspace.value = AppProperties.appConfig.preferences.defaultDashboard
            returnBlock(status, operation, errorType, message)
            SimpleCustomSnackbar.make(message, status)?.show()
        }
        else
        {
            val requestModal = OperationModal()
            // -1L selects the previously stored default. For example, an old default of 42 with
            // workspaceId -1 sends the request against workspace 42.
            requestModal.workspaceId = if (operationModal.workspaceId == -1L) defaultWorkspaceId else operationModal.workspaceId
            requestModal.idNamePair = operationModal.idNamePair

            // The request's own status and message are discarded; only its error type is
            // forwarded.
            performOperationRequest(requestModal, operation, listDataType, orgId) { _, _, requestErrorType, _ ->
                showOperationSnackbar(message, status, returnBlock, operation, errorType, listDataType, operationModal, requestErrorType)
            }
        }
    }

    // Resolves the org id from a view lookup. On any error, or when the response is missing, the
    // caller's original orgId is returned unchanged.
    private fun handleViewOrgIdResponse(
        onComplete: (Long?) -> Unit,
        oldOrgId: Long?,
        response: JSONObject?,
        message: Any?,
        errorType: ErrorType,
    )
    {
        if (errorType != ErrorType.None || response == null)
        {
            onComplete(oldOrgId)
        }
        else
        {
            // Expects the path data.viewInfo; org.json's getJSONObject throws JSONException if
            // either level is absent.
            val viewInfo = response.getJSONObject("data").getJSONObject("viewInfo")
            // orgId must arrive as a JSON string. A numeric value, or text that is not a valid
            // long, yields null, and that null is still passed to onComplete.
            val viewOrgId = viewInfo["orgId"] as? String
            val orgId = viewOrgId?.toLongOrNull()
            // A missing or non-boolean flag counts as false.
            val isPayloadEncryptionEnabled = viewInfo.opt("payloadEncryptionEnabled") as? Boolean == true

            if(orgId != null)
            {
                // Records the encryption flag per org id. Nothing is stored when the org id could
                // not be parsed.
                SessionHelperFunctions.orgPayloadEncryptionDetails[orgId] = isPayloadEncryptionEnabled
            }

            onComplete(orgId)
        }
    }

    // Treats null, 0 and -1 as an unknown org and fetches it through getViewType. Any other value
    // is passed straight to onComplete, synchronously.
    fun getViewOrgIdIfNeeded(viewId: Long, orgId: Long?, onComplete: (Long?) -> Unit)
    {
        if (orgId == null || orgId == 0L || orgId == -1L)
        {
            getViewType(viewId) { response, message, errorType ->
                handleViewOrgIdResponse(onComplete, orgId, response, message, errorType)
            }
        }
        else
        {
            onComplete(orgId)
        }
    }

    // Normalises a raw operation response into status, operation, error type and message for
    // returnBlock. A success always comes with ErrorType.None and a null message. Every failure
    // carries ResponseError or the transport error, plus server text when some is found. The
    // operation is echoed back unchanged.
    private fun handleOperationResponse(apiTrackerId: Int?, returnBlock: (status: Boolean, operation: DashboardOperation, errorType: ErrorType, message: String?) -> Unit, operation: DashboardOperation, response: JSONObject?, message: Any?, errorType: ErrorType)
    {
        // Closes the tracking entry opened in performOperationRequest, using the error type's
        // code, before any parsing happens.
        ZDApiTracker.endTrackApi(apiTrackerId, errorType.code)

        if (errorType == ErrorType.None)
        {
            if (response != null)
            {
                if (response.has("status"))
                {
                    // When a status field is present it decides the outcome, and any value other
                    // than "success" is a failure.
                    if (response.getString("status") == "success")
                    {
                        val msg = "Dashboard Operation Performed Success"
                        Log.tag("Status")
                        Log.i(msg)

                        returnBlock(true, operation, ErrorType.None, null)
                    }
                    else
                    {
                        val msg = "Dashboard Operation Performed Error"

                        Log.tag("Status")
                        Log.e(msg)

                        if (response.has("message"))
                        {
                            val errorMessageRes = response.getString("message")
                            returnBlock(false, operation, ErrorType.ResponseError, errorMessageRes)
                        }
                        else
                        {
                            returnBlock(false, operation, ErrorType.ResponseError, null)
                        }
                    }
                }
                else if (operation == DashboardOperation.Delete)
                {
                    // Delete responses without a status field carry their result nested as
                    // response.result.message. Success is recognised only by one of the two exact
                    // strings below, and any other text is returned as the error message.
                    if (response.has("response"))
                    {
                        val dashboardDeleteResponse = response.getJSONObject("response")
                        if (dashboardDeleteResponse.has("result"))
                        {
                            val result = dashboardDeleteResponse.getJSONObject("result")
                            if (result.has("message"))
                            {
                                val errorMessageRes = result.getString("message")
                                if (errorMessageRes == "Database deleted succesfully" || errorMessageRes == "View deleted successfully!")
                                {
                                    val msg = "Dashboard Operation Performed Success"

                                    Log.tag("Status")
                                    Log.i(msg)

                                    returnBlock(true, operation, ErrorType.None, null)
                                }
                                else
                                {
                                    returnBlock(false, operation, ErrorType.ResponseError, errorMessageRes)
                                }
                            }
                            else
                            {
                                // These fallbacks expect a top-level message key; getString throws
                                // JSONException when that key is absent.
                                val errorMessageRes = response.getString("message")
                                returnBlock(false, operation, ErrorType.ResponseError, errorMessageRes)
                            }
                        }
                        else
                        {
                            val errorMessageRes = response.getString("message")
                            returnBlock(false, operation, ErrorType.ResponseError, errorMessageRes)
                        }
                    }
                    else
                    {
                        val errorMessageRes = response.getString("message")
                        returnBlock(false, operation, ErrorType.ResponseError, errorMessageRes)
                    }
                }
                else
                {
                    // A non-delete response without a status field counts as a failure with no
                    // message.
                    val msg = "Dashboard Operation Performed Error"
                    Log.tag("Status")
                    Log.e(msg)
                    
                    returnBlock(false, operation, ErrorType.ResponseError, null)
                }
            }
            else
            {
                val msg = "Dashboard Operation Performed Error"
                Log.tag("Status")
                Log.e(msg)

                returnBlock(false, operation, ErrorType.ResponseError, null)
            }
        }
        else
        {
            // Transport errors pass through unchanged, so callers can tell network failures apart
            // from server rejections.
            val msg = "Dashboard Operation Performed Error : $errorType"
            Log.tag("Status")
            Log.e(msg)

            returnBlock(false, operation, errorType, null)
        }
    }

    // Sends one operation to the server in this order: build the URL, choose the method, start
    // tracking, send, then parse the reply in handleOperationResponse before calling returnBlock.
    private fun performOperationRequest(
        operationModal: OperationModal,
        operation: DashboardOperation,
        listDataType: ListDataType,
        orgId: Long?,
        returnBlock: (status: Boolean, operation: DashboardOperation, errorType: ErrorType, message: String?) -> Unit
    )
    {
        val msg = "Dashboard Operation Performed"

        Log.tag("Request Sent")
        Log.i(msg)

        val url = getDashboardOperationsURL(operationModal, operation, listDataType)
        // For an empty URL, no request is sent and returnBlock is never called; this happens for
        // Access, and for Default on dashboards or reports.
        if (url == "")
        {
            return
        }

        // Removing actions use DELETE and adding actions use POST. Favourite and unfavourite share
        // a URL, so the method alone tells the server which one is meant.
        val method = when(operation)
        {
            DashboardOperation.NotFavorite,
            DashboardOperation.Delete ->
            {
                HTTPMethod.DELETE
            }

            DashboardOperation.Default ->
            {
                // Default reads the shared value that was set before the config save: -1 (just
                // cleared) sends DELETE, and any other id sends POST. This call therefore has to
                // come after that value is updated, as it does in handleDefaultUpdateResult.
                if ((AppProperties.defaultWorkspace.value == -1L))
                {
                    HTTPMethod.DELETE
                }
                else
                {
                    HTTPMethod.POST
                }
            }

            else ->
            {
                HTTPMethod.POST
            }
        }

        // Tracking is started here and closed in handleOperationResponse; the constant from
        // getOperationConstant may be 0L.
        val apiTrackerId = ZDApiTracker.startTrackApi(getOperationConstant(operationModal, operation, listDataType), method.toString())

        // orgId is forwarded with the request, and a null value is passed on as it is.
        NetworkHandler().sendRequestWith(url, method, orgId = orgId) {
                response, message, errorType ->

            handleOperationResponse(apiTrackerId, returnBlock, operation, response, message, errorType)
        }
    }
    
    // Follows the same flow as performOperation without touching the local database: nothing is
    // changed ahead of the request, nothing is reverted, and results go through
    // handleUpdateResultBody. Default acts only for workspaces with at least one selected id;
    // otherwise returnBlock is never called.
    fun updateOperationWithoutDB(operationModal: OperationModal, operation: DashboardOperation, listDataType: ListDataType, isDashboardViewDelete: Boolean = false, orgId: Long?, returnBlock: (status: Boolean, operation: DashboardOperation, errorType: ErrorType, message: String?) -> Unit)
    {
        when(operation)
        {
            DashboardOperation.Favorite,
            DashboardOperation.NotFavorite,
            DashboardOperation.Access,
            DashboardOperation.Delete ->
            {
                performOperationRequest(operationModal, operation, listDataType, orgId) {
                    status: Boolean, operationType: DashboardOperation, errorType: ErrorType, message: String? ->
                    handleUpdateResultBody(operationModal, listDataType, isDashboardViewDelete, returnBlock, operationType, status, errorType, message)
                }
            }

            DashboardOperation.Default ->
            {
                if (listDataType == ListDataType.Workspaces)
                {
                    ZDEvents.addEvent(ZD_Workspace_View.Default)
                    val appConfig = AppProperties.appConfig.copy()
                    // Captured before the toggle, so handleDefaultUpdateResult can target the old
                    // default when workspaceId is -1.
                    val defaultWorkspaceId = appConfig.preferences.defaultDashboard


                    if (operationModal.idNamePair.keys.firstOrNull() != null)
                    {
                        // Toggles the default: selecting the current default clears it to -1, and
                        // any other id becomes the new default. For example, with default 42,
                        // selecting 42 gives -1 and selecting 7 gives 7.
                        if(operationModal.idNamePair.keys.firstOrNull() == appConfig.preferences.defaultDashboard)
                        {
                            appConfig.preferences.defaultDashboard = -1
                        }
                        else
                        {
                            appConfig.preferences.defaultDashboard = operationModal.idNamePair.keys.first()
                        }

                        // Sets the shared value before saving, so the UI and the method choice in
                        // performOperationRequest see the new state. handleDefaultUpdateResult
                        // restores it if the save fails.
                        AppProperties.defaultWorkspace.value = appConfig.preferences.defaultDashboard
                        // The server request depends on this save: handleDefaultUpdateResult sends
                        // it only when the save succeeds.
                        AppConfigUtils.update(appConfig, arrayListOf("defaultDashboard"), arrayListOf()) { status, errorType ->
                            handleDefaultUpdateResult(operation, listDataType, operationModal, returnBlock, defaultWorkspaceId, orgId, status, errorType)
                        }
                    }
                }
            }

            else -> {}
        }
    }

    // Turns a request result into UI and callback output. The snackbar text is the server message
    // when present, otherwise getMessage. The snackbar is skipped when isDashboardViewDelete is
    // set. returnBlock always receives the raw server message, not the chosen text.
    private fun handleUpdateResultBody(operationModal: OperationModal, listDataType: ListDataType, isDashboardViewDelete: Boolean, returnBlock: (status: Boolean, operation: DashboardOperation, errorType: ErrorType, message: String?) -> Unit, operationType: DashboardOperation, status: Boolean, errorType: ErrorType, updateMessage: String?)
    {
        if (status)
        {
            if (operationType == DashboardOperation.Delete)
            {
                // If the deleted ids include the current default workspace, the default is cleared
                // to -1 and saved without waiting for or checking the result.
                val selectedDashboard = operationModal.idNamePair.keys.contains(AppProperties.defaultWorkspace.value)

                if (selectedDashboard)
                {
                    val appConfig = AppProperties.appConfig.copy()
                    appConfig.preferences.defaultDashboard = -1L

                    AppProperties.defaultWorkspace.value = appConfig.preferences.defaultDashboard
                    AppConfigUtils.update(appConfig, arrayListOf("defaultDashboard"), arrayListOf()) { _, _ -> }
                }

                val msg = if (updateMessage.isNullOrEmpty())
                {
                    getMessage(status, operationType, listDataType, errorType, operationModal.idNamePair)
                }
                else
                {
                    updateMessage
                }

                if (!isDashboardViewDelete)
                {
                    // Unlike the other branches, this one does not filter out blank text before
                    // showing the snackbar.
                    SimpleCustomSnackbar.make(msg, status)?.show()
                }

                // A successful delete is reported with ErrorType.DashboardDeleted instead of the
                // incoming None, so callers can tell a removal apart from other successes.
                returnBlock(status, operationType, ErrorType.DashboardDeleted, updateMessage)
            }
            else
            {
                // On success, a null or empty server message falls back to getMessage.
                val msg =  if (updateMessage.isNullOrEmpty())
                {
                    getMessage(status, operationType, listDataType, errorType, operationModal.idNamePair)
                }
                else
                {
                    updateMessage
                }

                if (!isDashboardViewDelete && !msg.isNullOrBlank())
                {
                    SimpleCustomSnackbar.make(msg, status)?.show()
                }

                returnBlock(status, operationType, errorType, updateMessage)
            }
        }
        else
        {
            // Failed Delete or Access and other failures behave alike here. Both test for blank
            // text, so a server message made only of whitespace also falls back to getMessage.
            if (operationType == DashboardOperation.Delete || operationType == DashboardOperation.Access)
            {
                val msg = if (updateMessage.isNullOrBlank())
                {
                    getMessage(status, operationType, listDataType, errorType, operationModal.idNamePair)
                }
                else
                {
                    updateMessage
                }

                if (!isDashboardViewDelete && !msg.isNullOrBlank())
                {
                    SimpleCustomSnackbar.make(msg, status)?.show()
                }

                returnBlock(status, operationType, errorType, updateMessage)
            }
            else
            {
                val msg =  if (updateMessage.isNullOrBlank())
                {
                    getMessage(status, operationType, listDataType, errorType, operationModal.idNamePair)
                }
                else
                {
                    updateMessage
                }

                if (!isDashboardViewDelete && !msg.isNullOrBlank())
                {
                    SimpleCustomSnackbar.make(msg, status)?.show()
                }

                returnBlock(status, operationType, errorType, updateMessage)

            }
        }
    }

    // Same as handleUpdateResultBody, but keeps the local database in step: deletions are applied
    // and failed favourite changes are reverted before reporting
    private fun handleOperationResult(operationModal: OperationModal, listDataType: ListDataType, isDashboardViewDelete: Boolean, returnBlock: (status: Boolean, operation: DashboardOperation, errorType: ErrorType, message: String?) -> Unit, operation: DashboardOperation, operationType: DashboardOperation, status: Boolean, errorType: ErrorType, updateMessage: String?)
    {
        // The flow matches handleUpdateResultBody, except that database work happens before the
        // report in both the delete and the revert cases.
        if (status)
        {
            if (operationType == DashboardOperation.Delete)
            {
                val selectedDashboard = operationModal.idNamePair.keys.contains(AppProperties.defaultWorkspace.value)

                if (selectedDashboard)
                {
                    val appConfig = AppProperties.appConfig.copy()
                    appConfig.preferences.defaultDashboard = -1L

                    AppProperties.defaultWorkspace.value = appConfig.preferences.defaultDashboard
                    AppConfigUtils.update(appConfig, arrayListOf("defaultDashboard"), arrayListOf()) { _, _ -> }
                }

                // The callback waits for the local database: returnBlock runs only after the
                // deleted ids have been passed to updateWorkspaces with Delete.
                DashboardDataManager.dashboardDBHelper.updateWorkspaces(operationModal.idNamePair.keys.toList(), operationType, listDataType) {
                    val msg = if (updateMessage.isNullOrEmpty())
                    {
                        getMessage(status, operationType, listDataType, errorType, operationModal.idNamePair)
                    }
                    else
                    {
                        updateMessage
                    }

                    if (!isDashboardViewDelete)
                    {
                        SimpleCustomSnackbar.make(msg, status)?.show()
                    }

                    returnBlock(status, operationType, ErrorType.DashboardDeleted, updateMessage)
                }
            }
            else
            {
                val msg =  if (updateMessage.isNullOrEmpty())
                {
                    getMessage(status, operationType, listDataType, errorType, operationModal.idNamePair)
                }
                else
                {
                    updateMessage
                }

                if (!isDashboardViewDelete && !msg.isNullOrBlank())
                {
                    SimpleCustomSnackbar.make(msg, status)?.show()
                }

                returnBlock(status, operationType, errorType, updateMessage)
            }
        }
        else
        {
            // operation equals operationType here, because handleOperationResponse echoes the
            // operation. Default never reaches this method, so this branch handles Favorite and
            // NotFavorite, undoing the change performOperation made beforehand by applying the
            // opposite operation.
            if (operation != DashboardOperation.Delete && operation != DashboardOperation.Access)
            {
                val revertOperation = if (operation == DashboardOperation.Favorite) DashboardOperation.NotFavorite else DashboardOperation.Favorite

                DashboardDataManager.dashboardDBHelper.updateWorkspaces(operationModal.idNamePair.keys.toList(), revertOperation, listDataType) {
                    val msg = if (updateMessage.isNullOrBlank())
                    {
                        getMessage(status, operationType, listDataType, errorType, operationModal.idNamePair)
                    }
                    else
                    {
                        updateMessage
                    }

                    // msg cannot be null here, since getMessage returns a String and updateMessage
                    // is used only when it is not blank.
                    if (!isDashboardViewDelete && !msg.isBlank())
                    {
                        SimpleCustomSnackbar.make(msg, status)?.show()
                    }

                    returnBlock(status, operationType, errorType, updateMessage)
                }
            }
            else
            {
                // A failed Delete needs no revert, because performOperation changes the database
                // for Delete only after the server confirms it.
                val msg = if (updateMessage.isNullOrBlank())
                {
                    getMessage(status, operationType, listDataType, errorType, operationModal.idNamePair)
                }
                else
                {
                    updateMessage
                }

                if (!isDashboardViewDelete && !msg.isNullOrBlank())
                {
                    SimpleCustomSnackbar.make(msg, status)?.show()
                }

                returnBlock(status, operationType, errorType, updateMessage)
            }
        }
    }

    // Entry point. It uses the local database when isDBNeeded is set and the database helper is
    // initialized; otherwise it hands the same arguments to updateOperationWithoutDB.
    fun performOperation(operationModal: OperationModal, operation: DashboardOperation, listDataType: ListDataType, isDashboardViewDelete: Boolean = false, isDBNeeded: Boolean = true, orgId: Long?, returnBlock: (status: Boolean, operation: DashboardOperation, errorType: ErrorType, message: String?) -> Unit)
    {
        if (isDBNeeded && DashboardDataManager.isDashboardDBHelperInitialized())
        {
            when(operation)
            {
                DashboardOperation.Favorite,
                DashboardOperation.NotFavorite,
                DashboardOperation.Access,
                DashboardOperation.Delete ->
                {
                    // Favourite, unfavourite and access changes are written locally before the
                    // request, without waiting for the write to finish. Delete is written only
                    // after server confirmation, in handleOperationResult. Access is stored
                    // locally, but its empty URL means no request and no callback follow.
                    if (operation != DashboardOperation.Delete)
                    {
                        DashboardDataManager.dashboardDBHelper.updateWorkspaces(operationModal.idNamePair.keys.toList(), operation, listDataType) { }
                    }

                    performOperationRequest(operationModal, operation, listDataType, orgId) {
                            status: Boolean, operationType: DashboardOperation, errorType: ErrorType, message: String? ->

                        handleOperationResult(operationModal, listDataType, isDashboardViewDelete, returnBlock, operation, operationType, status, errorType, message)
                    }
                }

                DashboardOperation.Default ->
                {
                    if (listDataType == ListDataType.Workspaces)
                    {
                        // The Default toggle below matches the one in updateOperationWithoutDB,
                        // and the database is not touched for Default.
                        ZDEvents.addEvent(ZD_Workspace_View.Default)
                        val appConfig = AppProperties.appConfig.copy()
                        val defaultWorkspaceId = appConfig.preferences.defaultDashboard


                        if (operationModal.idNamePair.keys.firstOrNull() != null)
                        {
                            if(operationModal.idNamePair.keys.firstOrNull() == appConfig.preferences.defaultDashboard)
                            {
                                appConfig.preferences.defaultDashboard = -1
                            }
                            else
                            {
                                appConfig.preferences.defaultDashboard = operationModal.idNamePair.keys.first()
                            }

                            AppProperties.defaultWorkspace.value = appConfig.preferences.defaultDashboard
                            AppConfigUtils.update(appConfig, arrayListOf("defaultDashboard"), arrayListOf()) { status, errorType ->
                                handleDefaultUpdateResult(operation, listDataType, operationModal, returnBlock, defaultWorkspaceId, orgId, status, errorType)
                            }
                        }
                    }
                }

                else -> {}
            }
        }
        else
        {
            // This path is also taken when the database helper is not yet initialized, so the
            // results then never reach local storage.
            updateOperationWithoutDB(operationModal, operation, listDataType, isDashboardViewDelete, orgId = orgId, returnBlock = returnBlock)
        }
    }

    // Fetches a view's details with GET H/view/{viewId}, sending no orgId, and passes the response
    // through unchanged. getViewOrgIdIfNeeded reads data.viewInfo from it.
    fun getViewType(viewId: Long, onComplete: (response: JSONObject?, message: Any?, errorType: ErrorType) -> Unit)
    {
        val url = "${AppProperties.hostName}/view/$viewId"

        NetworkHandler().sendRequestWith(url, HTTPMethod.GET) {
                response: JSONObject?,
                message: Any?,
                errorType: ErrorType
            ->

            onComplete(response, message, errorType)
        }
    }

    // Uses 1024-based units with integer division, so values truncate. For example, 1,572,864
    // bytes give 1536 KB and so "1 MB", 5,000 give "4 KB", and 1,023 give "1023 bytes"; zero and
    // negative sizes also end in the bytes form.
    fun getFormattedSize(sizeBytes: Long): String
    {
        val sizeKb: Long = sizeBytes / 1024

        val sizeMB: Long = sizeKb / 1024

        return if (sizeMB > 0)
        {
            "$sizeMB MB"
        } else if (sizeKb > 0)
        {
            "$sizeKb KB"
        } else
        {
            "$sizeBytes bytes"
        }
    }

    // Takes epoch milliseconds and formats only the date, in the device's locale and default time
    // zone. A new formatter is built on each call, so no instance is shared between threads.
    fun getFormatterTimeString(time: Long): String
    {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        return dateFormat.format(Date(time))
    }

    // Returns null when there is no application instance; otherwise ZDRelativeTimeFormatter
    // produces the relative text.
    fun getTimeAgo(time: Long): String?
    {
        val context = AppDelegate.getInstance()?.applicationContext ?: return null
        return ZDRelativeTimeFormatter.format(context = context, time = time)
    }
    
    // Loads a circular profile photo, sending the OAuth token as an Authorization header. Nothing
    // is loaded and returnBlock is not called when the token or the view is null.
    private fun loadProfileImage(profileURL: String, view: ImageView?, userContext: Context, profileIcon: TextView?, returnBlock: (status: Boolean) -> Unit, oauthToken: String?)
    {
        oauthToken?.let { token ->
            val glideUrl = GlideUrl(profileURL, LazyHeaders.Builder().addHeader("Authorization", "Zoho-oauthtoken $token").build())
            val requestOptions = RequestOptions().transform(CircleCrop())

            // Tracking is closed with 400 in onLoadFailed or with 200 in onResourceReady.
            val apiTrackerID = ZDApiTracker.startTrackApi(AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApi.CONTACTS_PROFILE_PHOTO), HTTPMethod.GET.toString())

            view?.let { imageView ->
                val profileGlideRequest = Glide.with(userContext)
                        .load(glideUrl)
                        .placeholder(drawableId)
                        .apply(requestOptions)
                        .listener(object : RequestListener<Drawable>{
                            // Returning true tells Glide the failure is handled here, so Glide
                            // sets no error drawable itself. The fallback is the initials view
                            // when one is given, otherwise the default image. Every failure cause
                            // is tracked as 400.
                            override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                            ): Boolean
                            {
                                ZDApiTracker.endTrackApi(apiTrackerID, 400)
                                if (profileIcon != null)
                                {
                                    imageView.visibility = View.INVISIBLE
                                    profileIcon.visibility = View.VISIBLE
                                }
                                else
                                {
                                    imageView.setImageResource(drawableId)
                                }
                                returnBlock(false)
                                return true
                            }

                            // Returning false lets Glide put the drawable into the view itself;
                            // this method only switches visibility and closes tracking.
                            override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                            ): Boolean
                            {
                                ZDApiTracker.endTrackApi(apiTrackerID, 200)
                                imageView.visibility = View.VISIBLE
                                profileIcon?.visibility = View.INVISIBLE
                                returnBlock(true)
                                return false
                            }
                        })
                        .diskCacheStrategy(DiskCacheStrategy.NONE)

                // Because of DiskCacheStrategy.NONE above, the fetched photo is not written to
                // Glide's disk cache.
                profileGlideRequest.into(imageView)
            }
        }
    }

    // Shows a user's photo, or the fallback when the ProfileIcon feature is not supported. A null
    // uid means the signed-in user, taken from SessionHelperFunctions.zuid.
    fun loadImage(uid: Long?, sharedUser: ImageView?, contactInitial: TextView?, result: (status: Boolean) -> Unit)
    {
        if (!AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.ProfileIcon))
        {
            if (contactInitial != null)
            {
                sharedUser?.visibility = View.INVISIBLE
                contactInitial.visibility = View.VISIBLE
            }
            else
            {
                sharedUser?.setImageResource(drawableId)
            }

            // Showing the fallback counts as success, so result receives true.
            result(true)
            return
        }
        
        // Without an application instance, nothing happens and result is never called.
        AppDelegate.getInstance()?.applicationContext?.let {
            val zuid = uid?.toString() ?: SessionHelperFunctions.zuid
            // The contacts host serves the thumbnail size of the photo for the given id.
            val httpURL ="${AppProperties.contactsHostName}/file/download?fs=thumb&ID=$zuid"

            // The image loads only once the token arrives, and the second argument of the token
            // callback is ignored.
            SessionHelperFunctions.getOauthToken { token, _ ->
                loadProfileImage(profileURL = httpURL, view = sharedUser, userContext = it, profileIcon = contactInitial, returnBlock = result, oauthToken = token)
            }
        }
    }

    // Runs an external ping and blocks the calling thread until the process exits. Exit code 0
    // means reachable; any exception, for example the command being unavailable, gives false.
    fun isInternetAvailable(): Boolean
    {
        val runtime = Runtime.getRuntime()
        return try {
            val process = runtime.exec("ping -c 1 google.com")
            val exitValue = process.waitFor()
            exitValue == 0
        } catch (e: Exception) {
            false
        }
    }

    // Checks only that the system reports a connected active network, not that any host can be
    // reached. Returns false when the service or the active network is missing.
    fun isNetworkAvailable(): Boolean
    {
        val connectivityManager = AppDelegate.getInstance()?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager?.activeNetworkInfo
        return activeNetwork != null && connectivityManager?.activeNetworkInfo?.isConnected == true
    }

    // A null map becomes "{}".
    fun toJsonString(map: Map<String, Any?>?): String
    {
        val jsonObject = JSONObject(map ?: emptyMap<String, Any>())
        return jsonObject.toString()
    }

    // Converts a JSONObject into plain Kotlin maps, recursing into nested objects and arrays.
    // Scalars, including JSONObject.NULL, are kept as they are.
    @Throws(JSONException::class)
    fun toMap(jsonString: JSONObject): Map<String, Any>
    {
        val map: MutableMap<String, Any> = mutableMapOf()
        val keysItr = jsonString.keys()
        while (keysItr.hasNext())
        {
            val key = keysItr.next()
            var value = jsonString[key]
            if (value is JSONArray) {
                value = toList(value)
            } else if (value is JSONObject) {
                value = toMap(value)
            }
            map[key] = value
        }
        return map
    }
    
    @Throws(JSONException::class)
    private fun toList(array: JSONArray): List<Any?>
    {
        val list: MutableList<Any?> = mutableListOf()
        for (i in 0 until array.length()) {
            // Elements are converted the same way as toMap values, so arrays of arrays become
            // nested lists.
            when (val value: Any = array[i]) {
                is JSONArray -> {
                    list.add(toList(value))
                }

                is JSONObject -> {
                    list.add(toMap(value))
                }

                else -> {
                    list.add(value)
                }
            }
        }
        return list
    }
}
