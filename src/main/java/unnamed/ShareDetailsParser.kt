/*
 * Wraps the workspace, folder, dashboard, trash and sharing endpoints. Each public method builds a
 * path from the workspace id, and the folder id where one is given. It adds the ZANALYTICS-ORGID
 * header when an org id is present, and usually serialises its options into a JSON string sent as
 * the CONFIG query value before calling httpClient.executeRequest. Calls that need no reply body
 * pass expectJsonBody = false and are reduced by handleUnitResponse. Reading calls parse the
 * success's JSON object inside a try block and return ApiSuccess, ApiFailure with errorTypeOf the
 * thrown error, or an "Empty response data" failure when the success holds no object. Every such
 * block rethrows CancellationException so coroutine cancellation propagates instead of being
 * reported as a failure.
 */
package unnamed

import com.zoho.dashboards.common.HTTPMethod as ContentType
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.concurrent.CancellationException
import com.zoho.zdcore.zdcommon.libs.ZDErrorType

/**
 * Calls the workspace, folder, trash and share endpoints through an ApiClient
 * and maps the responses to ApiResult values.
 */
class ShareDetailsParser(val httpClient: ApiClient) {

    suspend fun moveViewsToFolder(
        workspaceId: Long,
        targetFolderId: Long?,
        viewIds: List<Long>,
        orgId: Long?
    ): ApiResult {
        val url = "/workspaces/$workspaceId/views/movetofolder"
        val orgHeaders = buildOrgIdHeaders(orgId)
        val config = buildJsonObject {
            // A null target is sent as the string "0". The folder id goes as a string while view
            // ids go as JSON numbers, so target null and views [4, 9] give
            // {"folderId":"0","viewIds":[4,9]}.
            put("folderId", (targetFolderId ?: 0L).toString())
            put("viewIds", JsonArray(viewIds.map { JsonPrimitive(it) }))
        }.toString()

        return handleUnitResponse(
            httpClient.executeRequest(url, ContentType.PUT, orgId, orgHeaders, queries = mapOf("CONFIG" to config), expectJsonBody = false)
        )
    }

    /**
     * Sends the JSON string from request.toJsonBody(false) as the CONFIG value with POST to the
     * workspace share path. sendShareRequest then reduces the reply to Unit or a failure.
     */
    suspend fun shareViews(
        session: WorkspaceSession,
        request: ShareSubmitRequest
    ): ApiResult = sendShareRequest(
        session,
        "/workspaces/${session.workspaceId}/share",
        ContentType.POST,
        request.toJsonBody(false)
    )

    suspend fun unshareViews(
        session: WorkspaceSession,
        request: ShareSubmitRequest
    ): ApiResult {
        val url = "/workspaces/${session.workspaceId}/share"
        val groupIds = request.groupIds
        // Same path as shareViews but sent with DELETE. removeAllViews is always false here, and
        // emailIds or groupIds are left out entirely when empty, so one email and no groups gives
        // {"viewIds":[...],"removeAllViews":false,"emailIds":[...]}.
        val config = buildJsonObject {
            put("viewIds", ShareSubmitRequest.viewIdArray(request.viewIds))
            put("removeAllViews", false)
            val emailIds = request.emailIds
            if (emailIds.isNotEmpty()) {
                put("emailIds", ShareSubmitRequest.jsonArrayOf(emailIds))
            }
            if (groupIds.isNotEmpty()) {
                put("groupIds", ShareSubmitRequest.jsonArrayOf(groupIds))
            }
        }.toString()

        return sendShareRequest(session, url, ContentType.DELETE, config)
    }

    suspend fun fetchWorkspace(
        workspaceId: Long,
        orgId: Long?
    ): ApiResult {
        val url = "/workspaces/$workspaceId"
        val orgHeaders = buildOrgIdHeaders(orgId)
        // parseWorkspaceRole treats a reply without workspaces.userRoleInfo as an error, and this
        // call sends withUserRoleInfo=true in CONFIG.
        val config = buildJsonObject {
            put("withUserRoleInfo", JsonPrimitive(true))
        }.toString()

        val response = httpClient.executeRequest(
            url,
            ContentType.GET,
            orgId,
            orgHeaders,
            queries = mapOf("CONFIG" to config)
        )

        return when (response) {
            is HttpSuccess -> response.getJsonObjectOrNull()?.let { body ->
                try {
                    // Anything parseWorkspaceRole throws, such as a missing object or a
                    // non-numeric roleId, is caught below and returned as an ApiFailure rather
                    // than escaping the suspend call.
                    ApiSuccess(parseWorkspaceRole(body))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ApiFailure(e, errorType = errorTypeOf(e))
                }
            } ?: ApiFailure(ApiError(ZDErrorType.ResponseError, "Empty response data"), errorType = ZDErrorType.ResponseError)
            else -> response.toUiState()
        }
    }

    suspend fun fetchFolders(
        workspaceId: Long,
        orgId: Long?
    ): ApiResult {
        val url = "/workspace/$workspaceId/folder"
        val orgHeaders = buildOrgIdHeaders(orgId)

        val response = httpClient.executeRequest(
            url,
            ContentType.GET,
            orgId,
            orgHeaders
        )

        return when (response) {
            is HttpSuccess -> response.getJsonObjectOrNull()?.let { body ->
                try {
                    // A body without folderList is an error, while an empty folderList array
                    // decodes to an empty folder list.
                    val array = body["folderList"]
                        ?: error("Missing folderList in response")
                    // Decoding uses the shared ResponseParser.json settings. An element that does
                    // not match FolderApiItem throws, so the whole call fails rather than that one
                    // folder being dropped.
                    val folders = ResponseParser.json.decodeFromJsonElement(ListSerializer(FolderApiItem.serializer()), array)
                    ApiSuccess(FolderApiItem.Wrapper(folders = folders))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ApiFailure(e, errorType = errorTypeOf(e))
                }
            } ?: ApiFailure(ApiError(ZDErrorType.ResponseError, "Empty response data"), errorType = ZDErrorType.ResponseError)
            else -> response.toUiState()
        }
    }

    /**
     * Reads workspaces.userRoleInfo from the reply, turns roleId into a role and works out the
     * folder-creation flag. Each missing or malformed required part throws via error(), which
     * fetchWorkspace converts into an ApiFailure.
     */
    private fun parseWorkspaceRole(body: JsonObject): WorkspaceRole {
        val obj = body["workspaces"] as? JsonObject ?: error("Missing workspaces in response")
        val userRoleInfo = obj["userRoleInfo"] as? JsonObject ?: error("Missing userRoleInfo in response")
        // A roleId key that is absent gives null and therefore OtherRole. A key that is present
        // must hold a primitive whose text parses as an Int: "3" and 3 both give 3, while "x",
        // JSON null or an object throws.
        val roleId = if (userRoleInfo.containsKey("roleId")) {
            val primitive = userRoleInfo["roleId"] as? JsonPrimitive ?: error("Unparsable roleId")
            val content = primitive.contentOrNull ?: error("Unparsable roleId")
            content.toIntOrNull() ?: error("Unparsable roleId")
        } else {
            null
        }
        // Known ids map one to one, e.g. 2 gives Editor. Any other number, such as 7, and a null
        // roleId both fall to OtherRole.
        val role: WorkspaceUserRole = when (roleId) {
            0 -> Viewer
            1 -> Commenter
            2 -> Editor
            3 -> Contributor
            4 -> RestrictedCommenter
            else -> OtherRole
        }
        // A missing or non-true askZiaAllowed yields false; isTrue accepts either true or "true".
        val askZiaAllowed = isTrue(obj["askZiaAllowed"])
        // Viewer, Commenter and RestrictedCommenter always get true for the second WorkspaceRole
        // value without reading permissions. Other roles read permissions.createFolder, so an
        // Editor whose permissions object is missing or lacks that key gets false.
        return when (role) {
            is Viewer, is Commenter, is RestrictedCommenter ->
                WorkspaceRole(role, true, askZiaAllowed)
            else -> {
                val permissions = userRoleInfo["permissions"] as? JsonObject
                val canCreateFolder = isTrue(permissions?.get("createFolder"))
                WorkspaceRole(role, canCreateFolder, askZiaAllowed)
            }
        }
    }

    suspend fun fetchDashboards(
        workspaceId: Long,
        orgId: Long?
    ): ApiResult {
        val url = "/workspace/$workspaceId/FETCHDASHBOARDS"
        val orgHeaders = buildOrgIdHeaders(orgId)
        val response = httpClient.executeRequest(
            url,
            ContentType.GET,
            orgId,
            orgHeaders
        )

        return when (response) {
            is HttpSuccess -> response.getJsonObjectOrNull()?.let { body ->
                try {
                    // The workspace and org ids are passed down so each DashboardMeta built from
                    // the rows carries them.
                    ApiSuccess(parseDashboards(body, workspaceId, orgId))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ApiFailure(e, errorType = errorTypeOf(e))
                }
            } ?: ApiFailure(ApiError(ZDErrorType.ResponseError, "Empty response data"), errorType = ZDErrorType.ResponseError)
            else -> response.toUiState()
        }
    }

    /**
     * The reply is a table: "key" lists column names and "values" holds rows. Columns are located
     * by name, so with key ["objId","dashboardName"] the row ["12","Sales",[["13","Q1"]]] gives
     * dashboard 12 "Sales" with one nested item 13 "Q1".
     */
    private fun parseDashboards(body: JsonObject, workspaceId: Long, orgId: Long?): List<DashboardsItems> {
        // A missing key or values gives an empty list. One that is present but not an array makes
        // jsonArray throw, which fetchDashboards turns into an ApiFailure.
        val keyTransform = body["key"] ?: return emptyList()
        val headers = keyTransform.jsonArray
        val values = body["values"] ?: return emptyList()
        val dataObj = values.jsonArray

        // Each header must be a JSON primitive or jsonPrimitive throws. If either column name is
        // absent, indexOfFirst returns -1 and no rows are read at all.
        val objIdIdx = headers.indexOfFirst { it.jsonPrimitive.content == "objId" }
        val nameIdx = headers.indexOfFirst { it.jsonPrimitive.content == "dashboardName" }
        if (objIdIdx == -1 || nameIdx == -1) return emptyList()

        return buildList {
            for (item in dataObj) {
                // Rows that are not arrays are skipped. A row whose id cannot be read as a Long is
                // skipped together with its nested entries.
                val entry = item as? JsonArray ?: continue
                val meta = buildDashboardItem(entry, objIdIdx, nameIdx, workspaceId, orgId) ?: continue
                // The nested list is always read from index 2, whatever positions the header gives
                // for id and name. A missing or non-array value leaves subItems null rather than
                // empty.
                val sub = entry.getOrNull(2) as? JsonArray

                // Nested entries hold the id at index 0 and the name at index 1.
                val subItems = sub?.mapNotNull { s ->
                    (s as? JsonArray)?.let { buildDashboardItem(it, 0, 1, workspaceId, orgId) }
                }

                add(DashboardsItems(meta, subItems))
            }
        }
    }

    private fun buildDashboardItem(
        entry: JsonArray, idIdx: Int, nameIdx: Int,
        workspaceId: Long, orgId: Long?
    ): DashboardMeta? {
        // The id must be present at idIdx and its text must parse as a Long. Otherwise the entry
        // yields null and callers drop it.
        val id = entry.getOrNull(idIdx)?.jsonPrimitive?.content
            ?.toLongOrNull() ?: return null
        // A missing name becomes an empty string instead of rejecting the entry.
        val name = entry.getOrNull(nameIdx)?.jsonPrimitive?.content.orEmpty()
        // A null org id is stored as 0 in the meta.
        return DashboardMeta(
            id = id,
            name = name,
            orgId = orgId ?: 0L,
            wid = workspaceId
        )
    }

    suspend fun fetchView(
        workspaceId: Long,
        orgId: Long?
    ): ApiResult {
        val url = "/workspace/$workspaceId/view"
        val orgHeaders = buildOrgIdHeaders(orgId)
        val response = httpClient.executeRequest(
            url,
            ContentType.GET,
            orgId,
            orgHeaders
        )

        return when (response) {
            is HttpSuccess -> response.getJsonObjectOrNull()?.let { body ->
                try {
                    // The whole body is decoded into WorkspaceDetailResponse with the shared
                    // ResponseParser.json settings. Any mismatch throws and becomes an ApiFailure.
                    ApiSuccess(ResponseParser.json.decodeFromJsonElement(WorkspaceDetailResponse.serializer(), body))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ApiFailure(e, errorType = errorTypeOf(e))
                }
            } ?: ApiFailure(ApiError(ZDErrorType.ResponseError, "Empty response data"), errorType = ZDErrorType.ResponseError)
            else -> response.toUiState()
        }
    }

    suspend fun fetchTrashViews(
        workspaceId: Long,
        orgId: Long?
    ): ApiResult {
        val url = "/workspaces/$workspaceId/trash"
        val orgHeaders = buildOrgIdHeader(orgId)
        val response = httpClient.executeRequest(url, ContentType.GET, orgId, orgHeaders)

        return when (response) {
            is HttpSuccess -> response.getJsonObjectOrNull()?.let { body ->
                try {
                    // Only the views array is decoded; a body without it fails with an error
                    // rather than returning an empty list.
                    val array = body["views"]
                        ?: error("Missing views in trash response")
                    ApiSuccess(ResponseParser.json.decodeFromJsonElement(ListSerializer(TrashItemModal.serializer()), array))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ApiFailure(e, errorType = errorTypeOf(e))
                }
            } ?: ApiFailure(ApiError(ZDErrorType.ResponseError, "Empty response data"), errorType = ZDErrorType.ResponseError)
            else -> response.toUiState()
        }
    }

    suspend fun createFolder(
        workspaceId: Long,
        name: String,
        description: String,
        parentFolderId: Long?,
        orgId: Long?
    ): ApiResult {
        val url = "/workspaces/$workspaceId/folders"
        // With a null org id the header map is empty, so the request carries no org header.
        val orgHeaders = orgId?.let { buildOrgIdHeaders(orgId) }.orEmpty()
        // An empty description and a null parent are left out, so name "Q1", description "" and
        // parent 42 give {"folderName":"Q1","parentFolderId":"42"}.
        val config = buildJsonObject {
            put("folderName", name)
            if (description.isNotEmpty()) {
                put("folderDesc", description)
            }
            if (parentFolderId != null) {
                put("parentFolderId", parentFolderId.toString())
            }
        }.toString()

        val response = httpClient.executeRequest(
            url,
            ContentType.POST,
            orgId,
            orgHeaders,
            queries = mapOf("CONFIG" to config)
        )

        return when (response) {
            is HttpSuccess -> response.getJsonObjectOrNull()?.let { body ->
                try {
                    val folderIdRaw = body["folderId"] ?: error("Missing folderId in response")
                    // The raw element's text has its quotes trimmed, so both "123" (quoted) and
                    // 123 (a JSON number) give 123L. Anything else non-numeric throws and becomes
                    // an ApiFailure.
                    val folderId = folderIdRaw.toString().trim('"').toLongOrNull() ?: error("Non-numeric folderId: $folderIdRaw")
                    ApiSuccess(folderId)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ApiFailure(e, errorType = errorTypeOf(e))
                }
            } ?: ApiFailure(ApiError(ZDErrorType.ResponseError, "Empty response data"), errorType = ZDErrorType.ResponseError)
            else -> response.toUiState()
        }
    }

    suspend fun trashFolder(
        workspaceId: Long,
        folderId: Long,
        withDependents: Boolean,
        orgId: Long?
    ): ApiResult {
        // Same path as deleteFromTrash; only the method differs, POST here and DELETE there.
        // withDependents is sent as a JSON boolean in CONFIG.
        val url = "/workspaces/$workspaceId/trash/$folderId"
        val orgHeaders = orgId?.let { buildOrgIdHeader(orgId) }.orEmpty()
        val config = buildJsonObject {
            put("withDependents", withDependents)
        }.toString()

        return handleUnitResponse(
            httpClient.executeRequest(url, ContentType.POST, orgId, orgHeaders, queries = mapOf("CONFIG" to config), expectJsonBody = false)
        )
    }

    suspend fun deleteFromTrash(
        workspaceId: Long,
        folderId: Long,
        withDependents: Boolean,
        orgId: Long?
    ): ApiResult {
        val url = "/workspaces/$workspaceId/trash/$folderId"
        val orgHeaders = buildOrgIdHeader(orgId)
        val config = buildJsonObject {
            put("withDependents", withDependents)
        }.toString()

        return handleUnitResponse(
            httpClient.executeRequest(url, ContentType.DELETE, orgId, orgHeaders, queries = mapOf("CONFIG" to config), expectJsonBody = false)
        )
    }

    suspend fun deleteFolder(
        workspaceId: Long,
        folderId: Long,
        deleteDependentViews: Boolean,
        orgId: Long?
    ): ApiResult {
        val url = "/workspaces/$workspaceId/folders/$folderId"
        val orgHeaders = orgId?.let { buildOrgIdHeaders(orgId) }.orEmpty()
        val config = buildJsonObject {
            // deleteDependentViews goes as a JSON boolean, e.g. {"deleteDependentViews":true}, and
            // the reply is reduced to Unit or a failure.
            put("deleteDependentViews", deleteDependentViews)
        }.toString()

        return handleUnitResponse(
            httpClient.executeRequest(url, ContentType.DELETE, orgId, orgHeaders, queries = mapOf("CONFIG" to config), expectJsonBody = false)
        )
    }

    suspend fun updateFolder(
        workspaceId: Long,
        folderId: Long,
        name: String,
        description: String,
        orgId: Long?
    ): ApiResult {
        val url = "/workspaces/$workspaceId/folders/$folderId"
        val orgHeaders = orgId?.let { buildOrgIdHeaders(orgId) }.orEmpty()
        // Only the name and an optional description are sent. An empty description is omitted, so
        // this call cannot clear a description by passing "".
        val config = buildJsonObject {
            put("folderName", name)
            if (description.isNotEmpty()) {
                put("folderDesc", description)
            }
        }.toString()

        return handleUnitResponse(
            httpClient.executeRequest(url, ContentType.PUT, orgId, orgHeaders, queries = mapOf("CONFIG" to config), expectJsonBody = false)
        )
    }

    suspend fun setDefaultFolder(
        workspaceId: Long,
        folderId: Long,
        orgId: Long?
    ): ApiResult {
        // Unlike the other folder updates this request carries no CONFIG query; the folder is
        // chosen by the path alone.
        val url = "/workspaces/$workspaceId/folders/$folderId/default"
        val orgHeaders = orgId?.let { buildOrgIdHeaders(orgId) }.orEmpty()

        return handleUnitResponse(
            httpClient.executeRequest(url, ContentType.PUT, orgId, orgHeaders, expectJsonBody = false)
        )
    }

    suspend fun moveFolder(
        workspaceId: Long,
        folderId: Long,
        parentFolderId: Long?,
        orgId: Long?
    ): ApiResult {
        val url = "/workspaces/$workspaceId/folders/$folderId/move"
        val orgHeaders = orgId?.let { buildOrgIdHeaders(orgId) }.orEmpty()
        val config = buildJsonObject {
            // hierarchy marks whether a parent is given: parent 42 gives
            // {"hierarchy":1,"parentFolderId":"42"} and a null parent gives {"hierarchy":0}.
            put("hierarchy", if (parentFolderId != null) 1 else 0)
            if (parentFolderId != null) {
                put("parentFolderId", parentFolderId.toString())
            }
        }.toString()

        return handleUnitResponse(
            httpClient.executeRequest(url, ContentType.PUT, orgId, orgHeaders, queries = mapOf("CONFIG" to config), expectJsonBody = false)
        )
    }

    suspend fun <T> fetchAndParse(
        session: WorkspaceSession,
        url: String,
        config: String? = null,
        method: ContentType = ContentType.GET,
        parse: (JsonObject) -> T
    ): ApiResult {
        val orgId = session.orgId
        val orgHeaders = buildOrgIdHeaders(orgId)
        // A null config sends no query parameters at all instead of an empty CONFIG value.
        val configValues = if (config != null) mapOf("CONFIG" to config) else emptyMap()

        // expectJsonBody is left at the client's default here, because the reply body is handed to
        // parse.
        val response = httpClient.executeRequest(url, method, orgId, orgHeaders, queries = configValues)

        return when (response) {
            is HttpSuccess -> response.getJsonObjectOrNull()?.let { body ->
                try {
                    // Whatever parse throws, including ApiError from requireField, is caught below
                    // and returned as an ApiFailure with errorTypeOf that error.
                    ApiSuccess(parse(body))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ApiFailure(e, errorType = errorTypeOf(e))
                }
            } ?: ApiFailure(ApiError(ZDErrorType.ResponseError, "Empty response data"), errorType = ZDErrorType.ResponseError)
            else -> response.toUiState()
        }
    }

    /**
     * A request about one shared view, answered through [parse] (fetchAndParse keyed by the view's workspace and org).
     */
    suspend fun requestWithCallback(
        view: ShareViewMeta,
        url: String,
        config: String?,
        method: ContentType,
        parse: (Any?) -> String
    ): ApiResult = fetchAndParse(WorkspaceSession(view.workspaceId, view.orgId), url, config, method, parse)

    // MARK: - Private helpers

    suspend fun sendShareRequest(
        session: WorkspaceSession,
        url: String,
        method: ContentType,
        config: String?
    ): ApiResult {
        val orgId = session.orgId
        val orgHeaders = buildOrgIdHeaders(orgId)
        // A null config sends no CONFIG query, matching fetchAndParse.
        val configValues = if (config != null) mapOf("CONFIG" to config) else emptyMap()

        // Share replies are not read, so expectJsonBody is false and only success or failure
        // matters.
        val response = httpClient.executeRequest(url, method, orgId, orgHeaders, queries = configValues, expectJsonBody = false)

        // The share endpoints carry no payload worth keeping, so a success is reported as Unit.
        return when (val result = handleUnitResponse(response)) {
            is ApiSuccess -> ApiSuccess(Unit)
            is ApiFailure -> result
            ApiUnit -> ApiUnit
        }
    }

    /**
     * Returns the element for key, which may itself be JSON null. A missing key throws an ApiError
     * with ResponseError, which the catch in fetchAndParse turns into an ApiFailure.
     */
    fun requireField(json: JsonObject, key: String): JsonElement =
        json[key] ?: throw ApiError(ZDErrorType.ResponseError, "Missing \"$key\" in Share API response")

    /**
     * Builds the CONFIG string for a list of views, e.g. [5, 7] gives {"viewIds":[5,7]}, and an
     * empty list gives {"viewIds":[]}.
     */
    fun viewIdsJson(ids: List<Long>): String = buildJsonObject {
        put("viewIds", JsonArray(ids.map { JsonPrimitive(it) }))
    }.toString()

    /**
     * Gives the same map as buildOrgIdHeaders: the org id as text under ZANALYTICS-ORGID, or an
     * empty map when the id is null.
     */
    private fun buildOrgIdHeader(orgId: Long?): Map<String, String> =
        if (orgId != null) mapOf("ZANALYTICS-ORGID" to orgId.toString()) else emptyMap()

    /**
     * A null org id yields an empty map, so executeRequest gets no org header while still
     * receiving orgId as its own argument.
     */
    private fun buildOrgIdHeaders(orgId: Long?): Map<String, String> =
        if (orgId != null) mapOf("ZANALYTICS-ORGID" to orgId.toString()) else emptyMap()

    // A body-less call's outcome: a success is Unit, a failure its error type (as toUiState gives it).
    private fun handleUnitResponse(response: SealedPayload): ApiResult =
        if (response is HttpSuccess) ApiSuccess(Unit) else response.toUiState()

    // Accepts a JSON boolean as well as the string "true".
    private fun isTrue(element: JsonElement?): Boolean {
        // Objects, arrays and a missing element all count as false.
        val primitive = element as? JsonPrimitive ?: return false
        // booleanOrNull reads an unquoted true, and the content check also admits the quoted
        // string "true". JSON null, "false" or "TRUE" all give false.
        return primitive.booleanOrNull == true || primitive.content == "true"
    }

}
