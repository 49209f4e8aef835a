/*
 * Fetches a user's permissions for one view with a GET to that view's userpermission endpoint. It
 * maps data.permissions to a PermissionDetails with Gson and reports a success flag, the details
 * and the ErrorType to the caller. The two companion fields hold dashboard and report permission
 * data for the whole app. They are not assigned here.
 */
package com.zoho.dashboards.common

import com.google.gson.Gson

class PermissionUtils {
    companion object {
        var dashboardPermissionData :PermissionDetails?=null
        var reportPermissionData :PermissionDetails?=null
        fun getPermissionData(workspaceId:Long , orgId: Long?, viewId: Long, returnBlock: (Boolean, PermissionDetails?, ErrorType) -> Unit) {
            val permURL = "${AppProperties.getHostName()}/workspace/$workspaceId/view/$viewId/userpermission"  //NON-NLS
            var permission: PermissionDetails? = null

            NetworkHandler().sendRequestWith(
                url = permURL,
                method = HTTPMethod.GET,
                body = null,
                orgId = orgId
            )
            { response, _ , error,->
                if (error == ErrorType.None) {
                    // getJSONObject throws JSONException when the key is absent, so a successful
                    // response without data or permissions throws instead of reaching returnBlock.
                    val data = response?.getJSONObject("data")
                    // If data is null, toString gives the text null, and Gson turns that into a
                    // null PermissionDetails that is still reported as success.
                    val json = data?.getJSONObject("permissions").toString()
                    permission = Gson().fromJson(json, PermissionDetails::class.java)
                    returnBlock(true, permission, error)
                } else {
                    // On any error, the success flag is false and the details are null, so callers
                    // can rely on the flag.
                    returnBlock(false, null, error)
                }
            }
        }

    }

}
