/*
 * Wraps the workspace folder, permission and view endpoints behind callback-style methods. Each
 * public method picks a URL enum value, turns it into an address with getURL, adds the org-ID
 * header through getHeader and, where needed, a JSON string sent as the multipart field CONFIG. It
 * then hands the request to the one NetworkHandler and reports through onComplete. Results come
 * back as a typed value plus a ZDErrorType, and parse failures inside a successful call are
 * reported as ResponseError. For gallery metas, getFolders and getPermission return without ever
 * calling onComplete.
 */
package com.zoho.zdcore.workspaceview.api

import com.zoho.zdcore.ZDKMPService
import com.zoho.zdcore.common.ZADUserRoles
import com.zoho.zdcore.common.datamodals.ZDWorkspacePermissionDataModals
import com.zoho.zdcore.common.datamodals.ZDWorkspaceViewDataModals
import com.zoho.zdcore.workspaceview.datamodals.FolderModal
import com.zoho.zdcore.workspaceview.datamodals.WorkspaceViewMeta
import com.zoho.zdcore.zdcommon.NetworkHandler
import com.zoho.zdcore.zdcommon.getJson
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import com.zoho.zdcore.zdcommon.libs.ZDLogger
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class WorkspaceAPI(private val zdkmpService: ZDKMPService) {
    /**
     * Created once per instance from the same service that getURL asks for host names, so every
     * request in this class shares one handler.
     */
    private val networkHandler = NetworkHandler(zdkmpService)

    fun getFolders(workspaceViewMeta: WorkspaceViewMeta, onComplete: (List<FolderModal>, ZDErrorType) -> Unit) {
        // Gallery metas leave here before any request, so onComplete is never invoked; a caller
        // that waits on the callback must not do so for galleries.
        if (workspaceViewMeta.isGallery) return
        // The enum value, not the built address, is what the log lines print, so logs show names
        // like FOLDER_GET rather than the host and workspace ID.
        val url = URL.FOLDER_GET
        // For FOLDER_GET this yields "<host>/workspace/<workspaceID>/folder", with singular
        // segments, unlike the "/workspaces/.../folders" base the other folder calls use.
        val url2 = getURL(url, workspaceViewMeta)
        val headers: HashMap<String, String> = getHeader(workspaceViewMeta.orgID.toString())
        networkHandler.get(url = url2, headers = headers) { response, _, error ->
            if (error == ZDErrorType.None) {
                ZDLogger.i("WorkspaceAPI", "$url API Success")
                try {
                    // A null response or a missing "folderList" key makes the !! below throw; the
                    // catch turns that into an empty list with ResponseError.
                    val list = getJson().decodeFromJsonElement(
                        ListSerializer(FolderModal.serializer()),
                        response?.get("folderList")!!
                    )
                    onComplete(list, error)
                } catch (exception: Exception) {
                    ZDLogger.e("WorkspaceAPI", exception.stackTraceToString())
                    onComplete(listOf(), ZDErrorType.ResponseError)
                }
            } else {
                ZDLogger.e("WorkspaceAPI", "$url API Failed")
                onComplete(listOf(), error)
            }
        }
    }

    /**
     * Sends a PUT with no form data to ".../folders/<folderId>/default"; only success or failure
     * is reported back.
     */
    fun makeFolderDefault(workspaceViewMeta: WorkspaceViewMeta, folderId: String, onComplete: (Boolean, ZDErrorType) -> Unit) {
        val url = URL.FOLDER_DEFAULT
        val url2 = getURL(url, workspaceViewMeta, folderId)
        val headers: HashMap<String, String> = getHeader(workspaceViewMeta.orgID.toString())
        networkHandler.put(url = url2, headers = headers, useMultiPart = true) { _, _, error ->
            if (error == ZDErrorType.None) {
                ZDLogger.i("WorkspaceAPI", "$url API Success")
                onComplete(true, error)
            } else {
                ZDLogger.e("WorkspaceAPI", "$url API Failed")
                onComplete(false, error)
            }
        }
    }


    fun createFolder(workspaceViewMeta: WorkspaceViewMeta, folderModal: FolderModal, onComplete: (FolderModal?, ZDErrorType) -> Unit) {
        val url = URL.FOLDER_CREATE
        val url2 = getURL(url, workspaceViewMeta)
        val headers: HashMap<String, String> = getHeader(workspaceViewMeta.orgID.toString())
        // folderName is always sent, while folderDesc and parentFolderId are sent only if they are
        // non-blank after trimming; the untrimmed value is what goes out. Example: folderDesc "  "
        // is omitted, and " a " is sent as " a ".
        val body = buildJsonObject {
            put("folderName", folderModal.folderName)
            if (folderModal.folderDesc.trim().isNotEmpty()) put("folderDesc", folderModal.folderDesc)
            if (folderModal.parentFolderId.trim().isNotEmpty()) put("parentFolderId", folderModal.parentFolderId)
        }.toString()
        // The JSON goes as the CONFIG multipart field, not as a raw request body; the same pattern
        // is used by every write call below.
        networkHandler.post(url = url2, headers = headers, multiPartFormData = mutableMapOf("CONFIG" to body)) { response, _, error ->
            if (error == ZDErrorType.None) {
                ZDLogger.i("WorkspaceAPI", "$url API Success")
                try {
                    // The server-assigned ID is read from the top-level "folderId" key; if it is
                    // absent, the !! throws and the caller gets null with ResponseError.
                    val folderId3 = getJson().decodeFromJsonElement(String.serializer(), response?.get("folderId")!!)
                    // The returned modal is the caller's input with only folderId replaced, so any
                    // other server-side values are not reflected.
                    onComplete(folderModal.copy(folderId = folderId3), error)
                } catch (exception: Exception) {
                    ZDLogger.e("WorkspaceAPI", exception.stackTraceToString())
                    onComplete(null, ZDErrorType.ResponseError)
                }
            } else {
                ZDLogger.e("WorkspaceAPI", "$url API Failed")
                onComplete(null, error)
            }
        }
    }


    fun renameFolder(workspaceViewMeta: WorkspaceViewMeta, folderModal: FolderModal, onComplete: (Boolean, ZDErrorType) -> Unit) {
        val url = URL.FOLDER_RENAME
        // The folder to rename is identified by folderModal.folderId in the path, giving
        // ".../folders/<folderId>".
        val url2 = getURL(url, workspaceViewMeta, folderModal.folderId)
        val headers: HashMap<String, String> = getHeader(workspaceViewMeta.orgID.toString())
        // Unlike create, the rename body never carries parentFolderId, so a rename cannot move the
        // folder.
        val body = buildJsonObject {
            put("folderName", folderModal.folderName)
            if (folderModal.folderDesc.trim().isNotEmpty()) put("folderDesc", folderModal.folderDesc)
        }.toString()
        networkHandler.put(url = url2, headers = headers, multiPartFormData = mutableMapOf("CONFIG" to body), useMultiPart = true) { _, _, error ->
            if (error == ZDErrorType.None) {
                ZDLogger.i("WorkspaceAPI", "$url API Success")
                onComplete(true, error)
            } else {
                ZDLogger.e("WorkspaceAPI", "$url API Failed")
                onComplete(false, error)
            }
        }
    }


    fun deleteFolder(workspaceViewMeta: WorkspaceViewMeta, folderId: String, deleteDependentViews: Boolean, onComplete: (Boolean, ZDErrorType) -> Unit) {
        val url = URL.FOLDER_DELETE
        val url2 = getURL(url, workspaceViewMeta, folderId)
        val headers: HashMap<String, String> = getHeader(workspaceViewMeta.orgID.toString())
        // The flag is always sent, true or false, telling the server whether the folder's views go
        // with it.
        val body = buildJsonObject {
            put("deleteDependentViews", deleteDependentViews)
        }.toString()
        networkHandler.delete(
            url = url2,
            headers = headers,
            multiPartFormData = mutableMapOf("CONFIG" to body),
            useMultiPart = true
        ) { _, _, error ->
            if (error == ZDErrorType.None) {
                ZDLogger.i("WorkspaceAPI", "$url API Success")
                onComplete(true, error)
            } else {
                ZDLogger.e("WorkspaceAPI", "$url API Failed")
                onComplete(false, error)
            }
        }
    }

    fun moveViewsToFolder(workspaceViewMeta: WorkspaceViewMeta, folderId: String, viewIds: List<Long>, onComplete: (Boolean, ZDErrorType) -> Unit) {
        val url = URL.FOLDER_MOVE_VIEWS
        // For FOLDER_MOVE_VIEWS, getURL ignores folderId and returns
        // "<host>/workspaces/<workspaceID>/views/movetofolder"; the target folder travels only in
        // the body.
        val url2 = getURL(url, workspaceViewMeta, folderId)
        val headers: HashMap<String, String> = getHeader(workspaceViewMeta.orgID.toString())
        val body = buildJsonObject {
            put("folderId", folderId)
            // IDs are written as JSON numbers in list order; an empty list still sends
            // "viewIds":[].
            putJsonArray("viewIds") {
                viewIds.forEach { elementId -> add(elementId) }
            }
        }.toString()
        networkHandler.put(
            url = url2,
            headers = headers,
            multiPartFormData = mutableMapOf("CONFIG" to body),
            useMultiPart = true
        ) { _, _, error ->
            if (error == ZDErrorType.None) {
                ZDLogger.i("WorkspaceAPI", "$url API Success")
                onComplete(true, error)
            } else {
                ZDLogger.e("WorkspaceAPI", "$url API Failed")
                onComplete(false, error)
            }
        }
    }

    fun changeFolderHierarchy(workspaceViewMeta: WorkspaceViewMeta, folderId: String, parentFolderId: String, shouldMoveFolderToFolder: Boolean, onComplete: (Boolean, ZDErrorType) -> Unit) {
        val url = URL.FOLDER_CHANGE_HIERARCHY
        val url2 = getURL(url, workspaceViewMeta, folderId)
        val headers: HashMap<String, String> = getHeader(workspaceViewMeta.orgID.toString())
        val body = buildJsonObject {
            // hierarchy is 1 with parentFolderId when moving into another folder; otherwise only
            // {"hierarchy":0} is sent and parentFolderId is ignored.
            put("hierarchy", if (shouldMoveFolderToFolder) 1 else 0)
            if (shouldMoveFolderToFolder) put("parentFolderId", parentFolderId)
        }.toString()
        networkHandler.put(
            url = url2,
            headers = headers,
            multiPartFormData = mutableMapOf("CONFIG" to body),
            useMultiPart = true
        ) { _, _, error ->
            if (error == ZDErrorType.None) {
                ZDLogger.i("WorkspaceAPI", "$url API Success")
                onComplete(true, error)
            } else {
                ZDLogger.e("WorkspaceAPI", "$url API Failed")
                onComplete(false, error)
            }
        }
    }

    fun getPermission(workspaceViewMeta: WorkspaceViewMeta, onComplete: (modal: ZDWorkspacePermissionDataModals, ZDErrorType) -> Unit) {
        // As in getFolders, galleries return without a callback.
        if (workspaceViewMeta.isGallery) return
        val url = URL.GET_WORKSPACE_PERMISSION
        // Built inline but identical in content to getHeader's result.
        val headers = hashMapOf("ZANALYTICS-ORGID" to "${workspaceViewMeta.orgID}")

        val url2 = getURL(url, workspaceViewMeta)
        val body = buildJsonObject {
            put("withUserRoleInfo", true)
        }.toString()
        // A GET carrying a CONFIG field that asks the server to include the user's role info,
        // which the parsing below depends on.
        networkHandler.get(url = url2, headers = headers, multiPartFormData = mutableMapOf("CONFIG" to body)) { response, _, error ->
            if (error == ZDErrorType.None) {
                ZDLogger.i("ZDCommonAPI", "$url API Success")
                var modal: ZDWorkspacePermissionDataModals? = null
                try {
                    // The roleId must be an unquoted number. If the node is missing, toString
                    // gives "null" and toInt throws, so the catch returns default permissions with
                    // ResponseError.
                    val roleId = response?.get("workspaces")?.jsonObject?.get("userRoleInfo")?.jsonObject?.get("roleId").toString().toInt()
                    // Roles 0, 1 and 4 build permissions from setAdminPermission alone, and the
                    // "permissions" node is never read for them.
                    if (roleId == 0 || roleId == 1 || roleId == 4) {
                        modal = ZDWorkspacePermissionDataModals().setAdminPermission(roleId)
                    } else {
                        val permissionNode = response?.get("workspaces")?.jsonObject?.get("userRoleInfo")?.jsonObject?.get("permissions")
                        if (permissionNode != null) {
                            // The nullable serializer lets a JSON null in the node yield a null
                            // modal instead of throwing.
                            modal = getJson().decodeFromJsonElement(ZDWorkspacePermissionDataModals.serializer().nullable, permissionNode)
                        }
                        // A decoded modal keeps its flags and only gains the role mapped from
                        // roleId.
                        modal = if (modal != null) {
                            modal.copy(userRole = ZADUserRoles.getUserRole(roleId))
                        } else {
                            val permissions = ZDWorkspacePermissionDataModals()
                            // Without usable permissions, the default modal still carries the role
                            // but is reported as ResponseError. return@get leaves the lambda so
                            // the final onComplete below is not also called.
                            onComplete.invoke(permissions.copy(userRole = ZADUserRoles.getUserRole(roleId)), ZDErrorType.ResponseError)
                            return@get
                        }
                    }
                    // modal is non-null here on both paths, since the admin branch sets it and the
                    // other branch either sets it or returns.
                    onComplete.invoke(modal, error)
                } catch (exception: Exception) {
                    ZDLogger.e("WorkspaceAPI", exception.stackTraceToString())
                    val permissions = ZDWorkspacePermissionDataModals()
                    onComplete(permissions, ZDErrorType.ResponseError)
                }
            } else {
                ZDLogger.e("ZDCommonAPI", "$url API Failed")
                val permissions = ZDWorkspacePermissionDataModals()
                onComplete(permissions, error)
            }
        }
    }

    /**
     * Unlike the other calls, no ZANALYTICS-ORGID header is passed for this request.
     */
    fun getWorkspaceView(workspaceViewMeta: WorkspaceViewMeta, onComplete: (modal: List<ZDWorkspaceViewDataModals>, ZDErrorType) -> Unit) {
        val url = URL.GET_WORKSPACE_VIEW
        val url2 = getURL(url, workspaceViewMeta)
        networkHandler.get(url = url2) { response, _, error ->
            if (error == ZDErrorType.None) {
                ZDLogger.i("ZDCommonAPI", "$url API Success")
                try {
                    val viewModalArray = response?.get("viewList")
                    val viewList = getJson().decodeFromJsonElement(
                        ListSerializer(ZDWorkspaceViewDataModals.serializer()),
                        viewModalArray!!
                    )
                    onComplete.invoke(viewList, error)
                } catch (exception: Exception) {
                    ZDLogger.e("WorkspaceAPI", exception.stackTraceToString())
                    // On failure, callers get a one-element list holding a default modal, not an
                    // empty list, so they must check the error rather than the list size.
                    onComplete.invoke(listOf(ZDWorkspaceViewDataModals()), ZDErrorType.ResponseError)
                }
            } else {
                ZDLogger.e("ZDCommonAPI", "$url API Failed")
                // Every transport failure is reported as ResponseError, whatever error the handler
                // supplied.
                onComplete.invoke(listOf(ZDWorkspaceViewDataModals()), ZDErrorType.ResponseError)
            }
        }
    }

    /************************************* Helper Functions *************************************/
    private fun getHeader(orgID: String): HashMap<String, String> {
        // The org ID travels in this header on every folder call.
        return hashMapOf("ZANALYTICS-ORGID" to orgID)
    }

    /**
     * Starts from "<host>/workspaces/<workspaceID>/folders" and lets each endpoint replace or
     * extend it. folderId is only used by the branches that put it in the path. No caller here
     * passes isPublic, so the host is always taken with false.
     */
    private fun getURL(url: URL, workspaceViewMeta: WorkspaceViewMeta, folderId: String = "", isPublic: Boolean = false): String {
        val hostName = zdkmpService.getHostName(isPublic)
        val requestURL = "$hostName/workspaces/${workspaceViewMeta.workspaceID}"
        var url2 = "$requestURL/folders"
        when (url) {
            // Permissions use the workspace root "<host>/workspaces/<workspaceID>" with no folders
            // segment.
            URL.GET_WORKSPACE_PERMISSION -> {
                url2 = requestURL
            }

            // Both produce ".../folders/<folderId>"; the HTTP verb (PUT or DELETE) is what tells
            // them apart.
            URL.FOLDER_RENAME,
            URL.FOLDER_DELETE -> url2 = "$url2/$folderId"

            URL.FOLDER_GET -> {
                url2 = "$hostName/workspace/${workspaceViewMeta.workspaceID}/folder"
            }

            // Creation posts to the plain ".../folders" base.
            URL.FOLDER_CREATE -> url2 = url2
            // Example: folderId "12" gives "<host>/workspaces/<workspaceID>/folders/12/default".
            URL.FOLDER_DEFAULT -> url2 = "$url2/$folderId/default"
            URL.FOLDER_CHANGE_HIERARCHY -> url2 = "$url2/$folderId/move"
            URL.FOLDER_CHANGE_POSITION -> url2 = ""
            URL.FOLDER_MOVE_VIEWS -> url2 = "$requestURL/views/movetofolder"
            URL.GET_WORKSPACE_VIEW -> {
                url2 = "$hostName/workspace/${workspaceViewMeta.workspaceID}/view"
            }
        }
        return url2
    }


    /**
     * Each value names one endpoint for getURL's when branch; the branch covers every value, so
     * the when needs no else.
     */
    private enum class URL {
        FOLDER_GET,
        FOLDER_CREATE,
        FOLDER_RENAME,
        FOLDER_DEFAULT,
        FOLDER_DELETE,
        FOLDER_CHANGE_HIERARCHY,
        FOLDER_CHANGE_POSITION,
        FOLDER_MOVE_VIEWS,
        GET_WORKSPACE_PERMISSION,
        GET_WORKSPACE_VIEW,
    }
}
