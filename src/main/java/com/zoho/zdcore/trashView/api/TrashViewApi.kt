/*
 * Builds the trash endpoints of a workspace and calls them through NetworkHandler, reporting each
 * result by callback. Every request carries the org id in a header. Listing decodes the response's
 * "views" array into TrashItemsDataModel. Restore posts a multipart CONFIG JSON that says whether
 * dependent views come back too. Failures reach the caller as a ZDErrorType paired with an empty
 * list or false, and nothing is thrown to it.
 */
package com.zoho.zdcore.trashView.api

import com.zoho.zdcore.ZDKMPService
import com.zoho.zdcore.trashView.datamodals.TrashItemsDataModel
import com.zoho.zdcore.workspaceview.datamodals.WorkspaceViewMeta
import com.zoho.zdcore.zdcommon.NetworkHandler
import com.zoho.zdcore.zdcommon.getJson
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import com.zoho.zdcore.zdcommon.libs.ZDLogger
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class TrashViewApi(private val zdkmpService: ZDKMPService) {

    private val networkHandler = NetworkHandler(zdkmpService)

    /**
     * For example, workspace 12 and view 34 give host/workspaces/12/trash/34 for restore or
     * delete, and host/workspaces/12/trash for the list, where viewId is ignored.
     */
    private fun getURL(type: UrlType, workspaceId: Long, viewId: Long = 0): String {
        var url = "${zdkmpService.getHostName()}/workspaces/$workspaceId/trash"
        when (type) {
            UrlType.GET_TRASH_ITEMS -> {}
            UrlType.RESTORE_ITEMS, UrlType.DELETE_ITEMS -> {
                url += "/$viewId"
            }
        }
        return url
    }

    /**
     * A fresh map is built per request, holding only the org id header.
     */
    private fun getHeader(orgId: String): HashMap<String, String> {
        val header = HashMap<String, String>()
        header["ZANALYTICS-ORGID"] = orgId
        return header
    }

    internal fun getTrashItemsList(
        workspaceViewMeta: WorkspaceViewMeta,
        onComplete: (List<TrashItemsDataModel>, ZDErrorType) -> Unit
    ) {
        val type = UrlType.GET_TRASH_ITEMS
        val url = getURL(
            type = type,
            workspaceId = workspaceViewMeta.workspaceID
        )
        val header = getHeader(workspaceViewMeta.orgID.toString())
        networkHandler.get(url, header) { jsonObject, _, error ->
            if (error == ZDErrorType.None) {
                ZDLogger.e("TrashViewApi", "$type API Success")
                try {
                    // A null body or a missing "views" key throws here and is caught below, so the
                    // caller gets an empty list with ResponseError even though the request itself
                    // succeeded.
                    val resultJson = jsonObject?.get("views")!!
                    onComplete(getJson().decodeFromJsonElement(ListSerializer(TrashItemsDataModel.serializer()), resultJson), error)
                } catch (e: Exception) {
                    // Decoding errors are logged with their stack trace, then mapped to
                    // ResponseError.
                    ZDLogger.e("TrashViewApi", e.stackTraceToString())
                    onComplete(emptyList(), ZDErrorType.ResponseError)
                }
            } else {
                ZDLogger.e("TrashViewApi", "$type API Failed")
                onComplete(emptyList(), error)
            }
        }
    }

    internal fun restoreItem(
        workspaceViewMeta: WorkspaceViewMeta,
        restoreDependentView: Boolean = false,
        viewId: Long,
        onComplete: (Boolean, ZDErrorType) -> Unit
    ) {
        // The response body is not read; status is true only when error is None.
        networkHandler.post(
            url = getURL(
                type = UrlType.RESTORE_ITEMS,
                workspaceId = workspaceViewMeta.workspaceID,
                viewId = viewId
            ),
            headers = getHeader(workspaceViewMeta.orgID.toString()),
            multiPartFormData = mutableMapOf(
                "CONFIG" to buildJsonObject {
                    // The CONFIG part is sent as a JSON string such as {"withDependents":true}.
                    put("withDependents", restoreDependentView)
                }.toString()
            )
        ) { _, _, error ->
            onComplete(error == ZDErrorType.None, error)
        }
    }

    /**
     * Chooses the path shape in getURL; only the list type omits the view id segment.
     */
    private enum class UrlType {
        GET_TRASH_ITEMS,
        RESTORE_ITEMS,
        DELETE_ITEMS
    }
}
