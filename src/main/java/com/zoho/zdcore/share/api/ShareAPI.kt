/*
 * Wraps the sharing and publishing HTTP endpoints for a workspace view. Each request method builds
 * an endpoint from a ViewMeta through the private getURL and, except for the org lookup, attaches
 * the org id header from getHeader. Most also append a URL-encoded JSON CONFIG query parameter,
 * and all send the request through the one NetworkHandler this instance owns. Results arrive only
 * through the onComplete callback as a decoded value or a success flag, usually with the handler's
 * ZDErrorType. Decoding failures, including a missing response key, are caught and reported as
 * ZDErrorType.ResponseError. A top-level helper at the end turns allowed table columns into a JSON
 * array.
 */
package com.zoho.zdcore.share.api

import com.zoho.zdcore.ZDKMPService
import com.zoho.zdcore.share.datamodals.OrgDetailsList
import com.zoho.zdcore.share.datamodals.ShareMetaForViews
import com.zoho.zdcore.share.datamodals.SharePublishConfiguration
import com.zoho.zdcore.share.datamodals.ShareURLPublishConfig
import com.zoho.zdcore.share.datamodals.SharedViewDetail
import com.zoho.zdcore.share.datamodals.ViewMeta
import com.zoho.zdcore.share.datamodals.ViewPermissions
import com.zoho.zdcore.share.datamodals.ZDContactsList
import com.zoho.zdcore.share.datamodals.ZDShareSearchItem
import com.zoho.zdcore.zdcommon.NetworkHandler
import com.zoho.zdcore.zdcommon.getJson
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import com.zoho.zdcore.zdcommon.libs.ZDLogger
import com.zoho.zdcore.zdcommon.libs.ZDUtils
import io.ktor.http.HttpMethod
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.add
import com.zoho.zdcore.share.datamodals.AllowedViewColumnModel
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonArray

/**
 * Every request method returns Unit and reports only through its onComplete lambda, so callers
 * read results inside the callback rather than after the call.
 */
internal class ShareAPI(private val zdkmpService: ZDKMPService) {

    /**
     * Created once per ShareAPI from the same service and used by every request method of this
     * instance.
     */
    private val networkHandler = NetworkHandler(zdkmpService)

    /**
     * Endpoint keys resolved by getURL. One key can back several operations told apart by HTTP
     * method: PRIVATE_URL is read with GET, created or updated with POST or PUT, and removed with
     * DELETE.
     */
    private enum class URL {
        SHARE_VIEWS,
        SHARED_DETAILS_FOR_VIEW,
        REMOVE_SHARE,
        GET_MY_PERMISSIONS,
        CONTACTS,
        GROUPS,
        GROUP_DETAILS,
        VIEW_DETAILS_FOR_SHARE,
        GET_VIEW_URL,
        PRIVATE_URL,
        MAKE_VIEW_PUBLIC,
        PUBLISH_CONFIGURATIONS,
        ORG_DETAILS,
        UPDATE_PERMISSION
    }

    /**
     * Builds an absolute endpoint as host plus path. groupID matters only for GROUP_DETAILS, where
     * the empty default gives a path ending in /groups/.
     */
    private fun getURL(type: URL, viewMeta: ViewMeta, groupID: String = "", isPublic: Boolean = false): String {
        val workspaceId = viewMeta.workspaceId
        val viewId = viewMeta.viewId
        // Both ids are parsed for every type, even ORG_DETAILS, which uses neither, so a
        // non-numeric workspaceId or viewId throws NumberFormatException before any request is
        // sent. Example: workspaceId "042" and viewId "7" give /workspaces/42/views/7/publish for
        // GET_VIEW_URL, because toLong drops the leading zero.
        val wc = workspaceId.toLong()
        val vId = viewId.toLong()
        // The host part comes from the service and depends on isPublic; every call in this class
        // passes the default false.
        val domain = zdkmpService.getHostName( isPublic)
        return when (type) {
            // SHARE_VIEWS and REMOVE_SHARE resolve to the same path; shareView posts to it and
            // removeShare deletes on it.
            URL.SHARE_VIEWS -> domain + "/workspaces/$wc/share"
            URL.SHARED_DETAILS_FOR_VIEW -> domain + "/workspaces/$wc/share/shareddetails"
            URL.REMOVE_SHARE -> domain + "/workspaces/$wc/share"
            URL.GET_MY_PERMISSIONS -> domain + "/workspaces/$wc/views/$vId/share/mypermissions"
            URL.GROUPS -> domain + "/workspaces/$wc/groups"
            URL.CONTACTS -> domain + "/workspaces/$wc/contacts"
            URL.GROUP_DETAILS -> domain + "/workspaces/$wc/groups/$groupID"
            URL.VIEW_DETAILS_FOR_SHARE -> domain + "/workspaces/$wc/share/viewdetails"
            URL.GET_VIEW_URL -> domain + "/workspaces/$wc/views/$vId/publish"
            URL.PRIVATE_URL -> domain + "/workspaces/$wc/views/$vId/publish/privatelink"
            URL.MAKE_VIEW_PUBLIC -> domain + "/workspaces/$wc/views/$vId/publish/public"
            URL.PUBLISH_CONFIGURATIONS -> domain + "/workspaces/$wc/views/$vId/publish/config"
            // The only path without a workspace segment; retrieveOrgDetails also sends no org
            // header with it.
            URL.ORG_DETAILS -> domain + "/org"
            URL.UPDATE_PERMISSION -> domain + "/workspaces/$wc/views/$vId/share"
        }
    }

    /**
     * Returns a fresh map per call, so one request's headers never leak into another. The org id
     * is sent exactly as ViewMeta holds it.
     */
    private fun getHeader(orgID: String): HashMap<String, String> {
        val headers: HashMap<String, String> = HashMap()
        headers["ZANALYTICS-ORGID"] = orgID
        return headers
    }

    /**
     * Fetches sharing details for several views in one GET. The ids travel in the query string:
     * viewIds [101, 202] become CONFIG={"viewIds":[101,202]}, which is URL-encoded before being
     * appended. Only the sharedDetails member of the response is decoded.
     */
    fun getShareDetailsForView(viewMeta: ViewMeta, viewIds:  ArrayList<Long>, onComplete: (shareDetailsForView: ArrayList<SharedViewDetail>?, error: ZDErrorType) -> Unit) {
        val type = URL.SHARED_DETAILS_FOR_VIEW
        val urlWithPath = getURL(type, viewMeta)
        val orgId = viewMeta.orgId
        val headers = getHeader(orgId)

        val sendData = buildJsonObject {
            putJsonArray("viewIds") {
                // Ids keep the list's order; an empty list yields {"viewIds":[]} and the request
                // is still sent.
                viewIds.forEach { add(it) }
            }
        }
        val finalUrl = urlWithPath + "?CONFIG=" + ZDUtils.encodeURL(sendData.toString())
        networkHandler.get(finalUrl, headers) { response, _, error ->
            ZDLogger.d("SHARE", "$type API Success")
            if (error === ZDErrorType.None) {
                try {
                    // response!! and the sharedDetails lookup throw NullPointerException when the
                    // body or key is missing; the catch below turns that, like any decoding
                    // failure, into ResponseError.
                    val shareListResponse = (
                            getJson().decodeFromJsonElement<ArrayList<SharedViewDetail>?>(
                                response!!["sharedDetails"]!!,
                            ))
                    onComplete(
                        shareListResponse,
                        error
                    )
                } catch (e: Exception) {
                    ZDLogger.e("SHARE", e.message ?: e.stackTraceToString())
                    // The handler's own error is None on this path, so ResponseError is
                    // substituted to show that the body could not be used.
                    onComplete(null, ZDErrorType.ResponseError)
                }
            } else {
                ZDLogger.e("SHARE", "$type api failed $error")
                onComplete(null, error)
            }
        }
    }

    /**
     * Same CONFIG query as getShareDetailsForView, but the whole response object is decoded into
     * ShareMetaForViews instead of one member of it.
     */
    fun getViewDetailsForShare(viewMeta: ViewMeta, viewIds:  ArrayList<Long>, onComplete: (ShareMetaForViews?, error: ZDErrorType) -> Unit) {
        val type = URL.VIEW_DETAILS_FOR_SHARE
        val urlWithPath = getURL(type, viewMeta)
        val orgId = viewMeta.orgId
        val headers = getHeader(orgId)
        val sendData = buildJsonObject {
            putJsonArray("viewIds") {
                viewIds.forEach { add(it) }
            }
        }
        val finalUrl = urlWithPath + "?CONFIG=" + ZDUtils.encodeURL(sendData.toString())
        networkHandler.get(finalUrl, headers) { response, _, error ->
            ZDLogger.d("SHARE", "$type API Success")
            if (error === ZDErrorType.None) {
                try {
                    // The nullable serializer lets a JSON null body decode to null, which reaches
                    // the callback with error None and not as a failure.
                    val listResponse = (
                            getJson().decodeFromJsonElement(
                                ShareMetaForViews.serializer().nullable,
                                response!!)
                            )
                    onComplete(
                        listResponse,
                        error
                    )

                } catch (e: Exception) {
                    ZDLogger.e("SHARE", e.message ?: e.stackTraceToString())
                    onComplete(null, ZDErrorType.ResponseError)
                }
            } else {
                ZDLogger.e("SHARE", "$type api failed $error")
                onComplete(null, error)
            }
        }
    }

    /**
     * Reads the caller's own permissions on the single view named by viewMeta; no CONFIG parameter
     * is sent.
     */
    fun getMyPermissions(viewMeta: ViewMeta, onComplete: (viewPermissions: ViewPermissions?, error: ZDErrorType) -> Unit) {
        val type = URL.GET_MY_PERMISSIONS
        val urlWithPath = getURL(type, viewMeta)
        val orgId = viewMeta.orgId
        val headers = getHeader(orgId)
        networkHandler.get(urlWithPath, headers) { response, _, error ->
            if (error === ZDErrorType.None) {
                ZDLogger.d("SHARE", "$type API Success")
                try {
                    // Only the permissions member is decoded; a missing key throws inside the try
                    // and becomes ResponseError.
                    val permissionsResponse = getJson().decodeFromJsonElement(
                        ViewPermissions.serializer().nullable, response!!["permissions"]!!,

                        )
                    onComplete(
                        permissionsResponse,
                        error
                    )

                } catch (e: Exception) {
                    ZDLogger.e("SHARE", e.message ?: e.stackTraceToString())
                    onComplete(null, ZDErrorType.ResponseError)
                }
            } else {
                ZDLogger.e("SHARE", "$type api failed $error")
                onComplete(null, error)
            }
        }

    }

    /**
     * A public overload, told apart from the private URL builder by its parameters. It asks the
     * server for the view's published link and returns the viewUrl member as a String.
     */
    fun getURL(viewMeta: ViewMeta, onComplete: (url: String?, error: ZDErrorType) -> Unit) {
        val type = URL.GET_VIEW_URL
        val urlWithPath = getURL(type, viewMeta)
        val orgId = viewMeta.orgId

        val headers = getHeader(orgId)
        networkHandler.get(urlWithPath, headers) { response, _, error ->
            ZDLogger.d("SHARE", "$type API Success")
            if (error === ZDErrorType.None) {

                try {
                    // Decoded with the default Json instance instead of getJson(). A JSON null in
                    // viewUrl gives a null url with error None.
                    val viewURlResponse = (
                            Json.decodeFromJsonElement(
                                String.serializer().nullable,
                                response!!["viewUrl"]!!,
                            )
                            )
                    onComplete(viewURlResponse, error)

                }catch (e: Exception) {
                    ZDLogger.e("SHARE", e.message ?: e.stackTraceToString())
                    onComplete(null, ZDErrorType.ResponseError)
                }

            } else {
                ZDLogger.e("SHARE", "$type api failed $error")
                onComplete(null, error)
            }

        }

    }

    /**
     * Loads workspace contacts and flattens them through ZDContactsList.getContacts into the
     * search items the callback receives.
     */
    fun getContacts(viewMeta: ViewMeta, onComplete: (zdContacts: List<ZDShareSearchItem>?, error: ZDErrorType) -> Unit) {
        val type = URL.CONTACTS
        val urlWithPath = getURL(type, viewMeta)
        val orgId = viewMeta.orgId

        val headers = getHeader(orgId)
        networkHandler.get(urlWithPath, headers) { response, _, error ->
            if (error === ZDErrorType.None) {
                ZDLogger.d("SHARE", "$type API Success")
                try {
                    val groupsArray = getJson().decodeFromJsonElement(
                        ZDContactsList.serializer(),
                        response!!["contacts"]!!,
                    ).getContacts()
                    onComplete(groupsArray, error)
                } catch (e: Exception) {
                    ZDLogger.e("SHARE", e.message ?: e.stackTraceToString())
                    // Unlike the other getters, both failure paths deliver an empty list instead
                    // of null, so callers can iterate the result without a null check and still
                    // see the error.
                    onComplete(emptyList(), ZDErrorType.ResponseError)
                }
            } else {
                ZDLogger.e("SHARE", "$type api failed $error")
                onComplete(emptyList(), error)
            }
        }
    }

    /**
     * Shares views as described by shareViewsModal. The payload from getSendShareData goes out as
     * the URL-encoded CONFIG parameter of a POST with no body argument. isUpdate only changes the
     * failure log text, and the callback gets true only when the error is None.
     */
    fun shareView(
        viewMeta: ViewMeta,
        shareViewsModal: ShareViewsModal,
        isUpdate: Boolean = false,
        onComplete: (Boolean, error: ZDErrorType) -> Unit) {
        val type = URL.SHARE_VIEWS
        val urlWithPath = getURL(type, viewMeta)
        val orgId = viewMeta.orgId
        val headers = getHeader(orgId)
        val message: String = shareViewsModal.getSendShareData()
        val finalUrl = urlWithPath + "?CONFIG=" + ZDUtils.encodeURL(message)
        networkHandler.post(
            finalUrl, headers,
        ) { response, _, error ->
            ZDLogger.d("SHARE", "$type API Success")
                if (error === ZDErrorType.None) {
                onComplete(true, error)
            }
            else {
                ZDLogger.e("SHARE", "$type ${if (isUpdate) "Update" else ""} api failed $error")
                onComplete(false, error)
            }
        }
    }

    /**
     * Changes permissions on an existing share. It differs from shareView in three ways: it calls
     * getSendShareData with isUpdate = true, it targets the view-level share path, and it uses
     * PUT. The response body is ignored.
     */
    fun updatePermission(viewMeta: ViewMeta, shareViewsModal: ShareViewsModal, onComplete: (Boolean, error: ZDErrorType) -> Unit){
        val type = URL.UPDATE_PERMISSION
        val urlWithPath = getURL(type, viewMeta)
        val orgId = viewMeta.orgId
        val headers = getHeader(orgId)
        val message: String = shareViewsModal.getSendShareData(isUpdate = true)
        val finalUrl = urlWithPath + "?CONFIG=" + ZDUtils.encodeURL(message)
        networkHandler.put(finalUrl, headers) { responce, paramerters, error ->
            ZDLogger.d("SHARE", "$type API Success")
            if (error == ZDErrorType.None) onComplete(true, error)
            else{
                ZDLogger.e("SHARE", "$type api failed $error")
                onComplete(false, error)
            }
        }

    }

    /**
     * Revokes sharing with the payload from getRemoveShareData, sent as CONFIG on a DELETE to the
     * same path shareView posts to. Only the error decides the Boolean.
     */
    fun removeShare(viewMeta: ViewMeta, shareViewsModal: ShareViewsModal, onComplete: (Boolean, error: ZDErrorType) -> Unit){
        val type = URL.REMOVE_SHARE
        val urlWithPath = getURL(type, viewMeta)
        val orgId = viewMeta.orgId
        val headers = getHeader(orgId)
        val message: String = shareViewsModal.getRemoveShareData()


        val finalUrl = urlWithPath + "?CONFIG=" + ZDUtils.encodeURL(message)
        networkHandler.delete(finalUrl, headers) { response, _, error ->
            ZDLogger.e("SHARE", "$type api success")
            if (error === ZDErrorType.None) {
                onComplete(true, error)
            }else {
                ZDLogger.e("SHARE", "$type api failed $error")
                onComplete( false, error)
            }

        }
    }

    /**
     * Fetches organisation details without the org header the other requests send. A ViewMeta is
     * still required because getURL parses its workspace and view ids even though the path is
     * /org.
     */
    fun retrieveOrgDetails(viewMeta: ViewMeta, onComplete: (OrgDetailsList?, error: ZDErrorType) -> Unit){
        val type = URL.ORG_DETAILS
        val urlWithPath = getURL(type, viewMeta)
        networkHandler.get(urlWithPath) { response, _, error ->
            if (error === ZDErrorType.None && response!=null) {
                ZDLogger.d("SHARE", "$type API Success")
                try {
                    val detailsOrg = getJson().decodeFromJsonElement(
                        OrgDetailsList.serializer().nullable,
                        response as JsonElement
                    )
                    onComplete(detailsOrg, error)

                } catch (e: Exception) {
                    ZDLogger.e("SHARE", e.message ?: e.stackTraceToString())
                    onComplete(null, ZDErrorType.ResponseError)
                }
            } else {
                ZDLogger.e("SHARE", "$type api failed $error")
                onComplete(null, error)
            }
        }
    }


    /**
     * Creates or updates a private or public link. isPrivate picks the endpoint and the response
     * member read; isUpdate picks PUT over POST and is passed to prepareURLData with the app
     * domain. Example: isPrivate = false and isUpdate = true send PUT to .../publish/public and
     * return the publicUrl string.
     */
    fun createOrUpdateURL(isPrivate: Boolean, viewMeta: ViewMeta, sharePrivateURLModal: ShareCreateURLModal, isUpdate: Boolean = false, onComplete: (String?, error: ZDErrorType) -> Unit){
        val type = if (isPrivate) URL.PRIVATE_URL else URL.MAKE_VIEW_PUBLIC
        val urlWithPath = getURL(type, viewMeta)
        val orgId = viewMeta.orgId
        val headers = getHeader(orgId)
        // prepareURLData receives the app domain from the auth provider, and its result is turned
        // into a string before encoding.
        val message: String = sharePrivateURLModal.prepareURLData(domainName = zdkmpService.authProvider.getAppDomain(),isPrivate, isUpdate).toString()
        val finalUrl = urlWithPath + "?CONFIG=" + ZDUtils.encodeURL(message)
        // request is used instead of post or put so that one call site can choose the method at
        // run time.
        networkHandler.request(url = finalUrl, method = if (isUpdate) HttpMethod.Put else HttpMethod.Post, headers = headers) { response, _, error ->
            ZDLogger.d("SHARE", "$type API Success")
            // Must match the endpoint chosen above; reading the other member would fail the !!
            // check and report ResponseError.
            val elementName = if (isPrivate) "privateUrl" else "publicUrl"
            if (error === ZDErrorType.None) {
                try {
                    val responce = (
                            Json.decodeFromJsonElement(
                            String.serializer().nullable,
                                    response!![elementName]!!,)
                            )
                    onComplete(responce, error)

                } catch (e: Exception) {
                    ZDLogger.e("SHARE", e.message ?: e.stackTraceToString())
                    onComplete(null, ZDErrorType.ResponseError)
                }
            }
            else{
                ZDLogger.e("SHARE", "$type api failed $error")
                onComplete(null, error)
            }
        }

    }

    /**
     * Reads the existing private link with a GET on the same path createOrUpdateURL writes to. The
     * app domain is sent as CONFIG={"domainName":...}, and only privateUrl is returned.
     */
    fun getPrivateURL(viewMeta: ViewMeta, onComplete: (String?, error: ZDErrorType) -> Unit){
        val type = URL.PRIVATE_URL
        val urlWithPath = getURL(type, viewMeta)
        val orgId = viewMeta.orgId
        val headers = getHeader(orgId)
        val configJson = buildJsonObject {
            put("domainName", zdkmpService.authProvider.getAppDomain())
        }
        val jsonObj = configJson.toString()
        val finalUrl = urlWithPath + "?CONFIG=" + ZDUtils.encodeURL(jsonObj)
        networkHandler.get(finalUrl, headers) { response, _, error ->
            ZDLogger.d("SHARE", "$type API Success")
            if (error === ZDErrorType.None) {
                try {
                    // This local named response shadows the lambda parameter for the rest of the
                    // try block; its initializer still reads the lambda's response.
                    val response = (
                            Json.decodeFromJsonElement(
                                String.serializer().nullable,
                                response!!["privateUrl"]!!,
                            )
                            )
                    onComplete(response, error)
                }catch (e: Exception) {
                    ZDLogger.e("SHARE", e.message ?: e.stackTraceToString())
                    onComplete(null, ZDErrorType.ResponseError)
                }

            } else {
                ZDLogger.e("SHARE", "$type api failed $error")
                onComplete(null, error)
            }

        }
    }

    /**
     * Deletes a link. The flag is the reverse of createOrUpdateURL's: isPublic = true targets
     * .../publish/public and false targets .../publish/privatelink. The callback gets only a
     * Boolean, so the exact ZDErrorType appears only in the log.
     */
    fun removeURLPermission(viewMeta: ViewMeta, isPublic: Boolean, onComplete: (Boolean) -> Unit){
        val type = if (isPublic) URL.MAKE_VIEW_PUBLIC else URL.PRIVATE_URL
        val urlWithPath = getURL(type, viewMeta)
        val orgId = viewMeta.orgId
        val headers = getHeader(orgId)

        networkHandler.delete(urlWithPath, headers) { response, _, error ->

            if (error === ZDErrorType.None) {
                ZDLogger.d("SHARE", "Delete $type api success ")
                onComplete(true)
            }
            else{
                ZDLogger.e("SHARE", "Delete $type api failed $error")
                onComplete(false)
            }

        }
    }

    /**
     * Reads the current publish settings by decoding the whole response into
     * ShareURLPublishConfig; a JSON null body gives null with error None.
     */
    fun getPublishConfigurations(viewMeta: ViewMeta, onComplete: (publishConfigurations: ShareURLPublishConfig?, error: ZDErrorType) -> Unit){
        val type = URL.PUBLISH_CONFIGURATIONS
        val urlWithPath = getURL(type, viewMeta)
        val orgId = viewMeta.orgId
        val headers = getHeader(orgId)
        networkHandler.get(urlWithPath, headers) { response, _, error ->
            if (error === ZDErrorType.None) {
                ZDLogger.d("SHARE", "Delete $type api success ")
                try {
                    val responseData = (
                            getJson().decodeFromJsonElement(
                                ShareURLPublishConfig.serializer().nullable,
                                response!!,
                            )
                            )
                    onComplete(responseData, error)
                } catch (e: Exception) {
                    ZDLogger.e("SHARE", "Get $type response error ${e.stackTraceToString()}")
                    onComplete(null, ZDErrorType.ResponseError)
                }

            } else {
                ZDLogger.e("SHARE", "Delete $type api failed $error")
                onComplete(null, error)
            }

        }
    }

    /**
     * Sends the settings built by getUpdatePublishConfigurations as CONFIG on a PUT to the same
     * config path getPublishConfigurations reads, so a read, edit and write round trip uses one
     * endpoint.
     */
    fun updatePublishConfiguration(viewMeta: ViewMeta, updatedPublishConfig: SharePublishConfiguration, onComplete: (Boolean, error: ZDErrorType) -> Unit){
        val type = URL.PUBLISH_CONFIGURATIONS
        val urlWithPath = getURL(type, viewMeta)
        val orgId = viewMeta.orgId
        val headers = getHeader(orgId)
        val configJson = getUpdatePublishConfigurations(updatedPublishConfig)
        val finalUrl = urlWithPath + "?CONFIG=" + ZDUtils.encodeURL(configJson.toString())
        networkHandler.put(finalUrl, headers) { responce, _, error ->
            if (error === ZDErrorType.None) {
                ZDLogger.d("SHARE", "update $type api success")
                onComplete(true, error)
            }
            else{
                ZDLogger.e("SHARE", "update $type api failed $error")
                onComplete(false, error)
            }
        }
    }

    /**
     * Turns a SharePublishConfiguration into fourteen flat keys. The JSON type of each value
     * follows the Kotlin type of the matching property through the put overload chosen. Key
     * spelling must stay as written, since these names are sent verbatim in the CONFIG parameter.
     */
    fun getUpdatePublishConfigurations(sharePublishConfiguration: SharePublishConfiguration): JsonObject {
        val configJson = buildJsonObject {
            put(
                "includeTitle",
                sharePublishConfiguration.includeTitle
            )
            put(
                "includeDesc",
                sharePublishConfiguration.includeDesc
            )
            put(
                "includeToolBar",
                sharePublishConfiguration.includeToolBar
            )
            put(
                "includeSearchBox",
                sharePublishConfiguration.includeSearchBox
            )
            put(
                    "includeDatatypeSymbol",
                    sharePublishConfiguration.includeDatatypeSymbol
            )
            put(
                    "includeShowHideOption",
                    sharePublishConfiguration.includeShowHideOption
            )
            put(
                    "includeSocialWidgets",
                    sharePublishConfiguration.includeSocialWidgets
            )
            put(
                    "isListed",
                    sharePublishConfiguration.isListed
            )
            put(
                "width",
                sharePublishConfiguration.width
            )
            put(
                    "height",
                    sharePublishConfiguration.height
            )
            put(
                    "isInteractive",
                    sharePublishConfiguration.isInteractive
            )
            put(
                "legendPosition",
                sharePublishConfiguration.legendPosition
            )
            put(
                    "autoRefresh",
                    sharePublishConfiguration.autoRefresh
            )
            put(
                    "includeAskZia",
                    sharePublishConfiguration.includeAskZia
            )
        }
        return configJson
    }
}

/**
 * Converts allowed columns into the array form [{"tableName":..., "columnNames":[...]}], taking
 * tableName from each model's viewName and keeping list order. Example: one model with viewName
 * Sales and columns Region and Amount gives
 * [{"tableName":"Sales","columnNames":["Region","Amount"]}], and an empty list gives [].
 */
internal fun getTableColumnsJSON(allowedColumns: List<AllowedViewColumnModel>): JsonArray {
    return buildJsonArray {
        allowedColumns.forEach { tableAndColumns ->
            add(buildJsonObject {
                put("tableName", tableAndColumns.viewName)
                put("columnNames", buildJsonArray {
                    tableAndColumns.columns.forEach {
                        add(it)
                    }
                })
            })
        }
    }
}
