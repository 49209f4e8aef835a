/*
 * Wraps the sharing and publishing endpoints of a workspace behind callback-style methods on
 * ShareAPI. Each public method picks a URL kind and lets getURL build the host plus path from the
 * ViewMeta ids. Most methods add the org id header from getHeader, and many append a CONFIG query
 * parameter holding URL-encoded JSON. Every request goes through the one NetworkHandler built from
 * the same ZDKMPService. The completion decodes the needed part of the response and passes it to
 * onComplete with the error type. Decoding failures, including a missing field hit by a non-null
 * assertion, are reported as ZDErrorType.ResponseError with a null or empty result, while network
 * errors pass their own error type through.
 */
package com.zoho.dashboardskmp.share.api

import com.zoho.dashboardskmp.NetworkHandler
import com.zoho.dashboardskmp.ZDKMPService
import com.zoho.dashboardskmp.libs.ZDErrorType
import com.zoho.dashboardskmp.libs.ZDLogger
import com.zoho.dashboardskmp.libs.ZDUtils
import com.zoho.dashboardskmp.share.datamodals.OrgDetailsList
import com.zoho.dashboardskmp.share.datamodals.ShareMetaForViews
import com.zoho.dashboardskmp.share.datamodals.SharePublishConfiguration
import com.zoho.dashboardskmp.share.datamodals.ShareURLPublishConfig
import com.zoho.dashboardskmp.share.datamodals.SharedViewDetail
import com.zoho.dashboardskmp.share.datamodals.ViewMeta
import com.zoho.dashboardskmp.share.datamodals.ViewPermissions
import com.zoho.dashboardskmp.share.datamodals.ZDContactsList
import com.zoho.dashboardskmp.share.datamodals.ZDShareSearchItem
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Keeps no state between calls beyond the network handler, and each result reaches the caller only
 * through the onComplete callback given to the method.
 */
class ShareAPI(private val zdkmpService: ZDKMPService) {

    /**
     * Created once per ShareAPI from the same service that supplies the host and share domain
     * names, and reused by every request below.
     */
    private val networkHandler = NetworkHandler(zdkmpService)

    /**
     * Endpoint kinds that getURL maps to paths. Some kinds give the same path and differ only in
     * the HTTP method used: SHARE_VIEWS and REMOVE_SHARE both give the share path (POST versus
     * DELETE), and PUBLISH_CONFIGURATIONS is read with GET and written with PUT.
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
        ORG_DETAILS
    }

    /**
     * Builds the address as the host from getHostName(isPublic) followed by the path for type.
     * Both workspaceId and viewId are parsed with toLong even when the path does not use viewId,
     * so a non-numeric id in either throws NumberFormatException before any request. Parsing also
     * drops leading zeros, e.g. workspaceId "0042" gives /workspaces/42/share. Only GROUP_DETAILS
     * uses groupId; left at its empty default, it yields a path ending in /groups/.
     */
    private fun getURL(type: URL, viewMeta: ViewMeta, groupId: String = "", isPublic: Boolean = false): String {
        val workspaceId = viewMeta.workspaceId.toLong()
        val viewId = viewMeta.viewId.toLong()

        return zdkmpService.getHostName(isPublic) + when (type) {
            URL.SHARE_VIEWS -> "/workspaces/$workspaceId/share"
            URL.SHARED_DETAILS_FOR_VIEW -> "/workspaces/$workspaceId/share/shareddetails"
            URL.REMOVE_SHARE -> "/workspaces/$workspaceId/share"
            URL.GET_MY_PERMISSIONS -> "/workspaces/$workspaceId/views/$viewId/share/mypermissions"
            URL.CONTACTS -> "/workspaces/$workspaceId/contacts"
            URL.GROUPS -> "/workspaces/$workspaceId/groups"
            URL.GROUP_DETAILS -> "/workspaces/$workspaceId/groups/$groupId"
            URL.VIEW_DETAILS_FOR_SHARE -> "/workspaces/$workspaceId/share/viewdetails"
            URL.GET_VIEW_URL -> "/workspaces/$workspaceId/views/$viewId/publish"
            URL.PRIVATE_URL -> "/workspaces/$workspaceId/views/$viewId/publish/privatelink"
            URL.MAKE_VIEW_PUBLIC -> "/workspaces/$workspaceId/views/$viewId/publish/public"
            URL.PUBLISH_CONFIGURATIONS -> "/workspaces/$workspaceId/views/$viewId/publish/config"
            // The org path uses neither workspace nor view id, yet both are still parsed above.
            URL.ORG_DETAILS -> "/org"

        }
    }

    /**
     * Builds a fresh single-entry map per call that carries the org id from ViewMeta. Every
     * request here sends it except retrieveOrgDetails.
     */
    private fun getHeader(orgId: String): HashMap<String, String> {
        val header = HashMap<String, String>()
        header["ZANALYTICS-ORGID"] = orgId
        return header
    }


    fun getShareDetailsForView(viewMeta: ViewMeta, viewIds: ArrayList<Long>, onComplete: (ArrayList<SharedViewDetail>?, ZDErrorType) -> Unit) {
        val urlType = URL.SHARED_DETAILS_FOR_VIEW
        var urlString = getURL(urlType, viewMeta)
        val header = getHeader(viewMeta.orgId)

        // Serializes the ids as a JSON array, e.g. viewIds [11, 12] becomes {"viewIds":[11,12]},
        // which is then URL-encoded into CONFIG. An empty list still sends {"viewIds":[]}.
        val config = buildJsonObject {
            putJsonArray("viewIds") {
                viewIds.forEach {
                    add(it)
                }
            }
        }

        // CONFIG is the only query parameter, so it follows the path directly after a question
        // mark.
        urlString += "?CONFIG=${ZDUtils.encodeURL(config.toString())}"

        networkHandler.get(urlString, header, completion = { response, _, errorType ->
            ZDLogger.d("SHARE", "$urlType API Success")
            if (errorType == ZDErrorType.None) {
                try {
                    // A null response or a missing sharedDetails key throws at the !! assertion,
                    // and the catch below turns that into a null result with ResponseError.
                    val sharedDetail: ArrayList<SharedViewDetail>? = json.decodeFromJsonElement(response!!["sharedDetails"]!!)
                    onComplete(sharedDetail, errorType)
                } catch (e: Exception) {
                    ZDLogger.e("SHARE", e.message ?: e.stackTraceToString())
                    onComplete(null, ZDErrorType.ResponseError)
                }

            } else {
                ZDLogger.e("SHARE", "$urlType api failed $errorType")
                onComplete(null, errorType)
            }
        })
    }

    /**
     * Uses the same request shape as getShareDetailsForView but on the view details path. The
     * whole response object is decoded into ShareMetaForViews, not one field of it.
     */
    fun getViewDetailsForShare(viewMeta: ViewMeta, viewIds: ArrayList<Long>, onComplete: (ShareMetaForViews?, ZDErrorType) -> Unit) {
        val urlType = URL.VIEW_DETAILS_FOR_SHARE
        var urlString = getURL(urlType, viewMeta)
        val header = getHeader(viewMeta.orgId)

        val config = buildJsonObject {
            putJsonArray("viewIds") {
                viewIds.forEach {
                    add(it)
                }
            }
        }
        urlString += "?CONFIG=${ZDUtils.encodeURL(config.toString())}"

        networkHandler.get(urlString, header, completion = { response, _, errorType ->
            ZDLogger.d("SHARE", "$urlType API Success")
            if (errorType == ZDErrorType.None) {
                try {
                    val viewsSharedDetails: ShareMetaForViews? = json.decodeFromJsonElement(response!!)
                    onComplete(viewsSharedDetails, errorType)
                } catch (e: Exception) {
                    ZDLogger.e("SHARE", e.message ?: e.stackTraceToString())
                    onComplete(null, ZDErrorType.ResponseError)
                }

            } else {
                ZDLogger.e("SHARE", "$urlType api failed $errorType")
                onComplete(null, errorType)
            }
        })
    }

    fun getMyPermissions(viewMeta: ViewMeta, onComplete: (ViewPermissions?, ZDErrorType) -> Unit) {
        val urlType = URL.GET_MY_PERMISSIONS
        val urlString = getURL(urlType, viewMeta)
        val header = getHeader(viewMeta.orgId)

        networkHandler.get(urlString, header, completion = { response, _, errorType ->
            if (errorType == ZDErrorType.None) {
                ZDLogger.d("SHARE", "$urlType API Success")
                try {
                    // Only the permissions object of the response is decoded, and other top-level
                    // keys are ignored.
                    val permissions: ViewPermissions? = json.decodeFromJsonElement(response!!["permissions"]!!)
                    onComplete(permissions, errorType)
                } catch (e: Exception) {
                    ZDLogger.e("SHARE", e.message ?: e.stackTraceToString())
                    onComplete(null, ZDErrorType.ResponseError)
                }

            } else {
                ZDLogger.e("SHARE", "$urlType api failed $errorType")
                onComplete(null, errorType)
            }
        })
    }


    /**
     * Unlike the private builder of the same name, this public overload takes a callback. It
     * fetches the publish path for the view and returns the viewUrl string from the response.
     */
    fun getURL(viewMeta: ViewMeta, onComplete: (String?, ZDErrorType) -> Unit) {
        val urlType = URL.GET_VIEW_URL
        val urlString = getURL(urlType, viewMeta)
        val header = getHeader(viewMeta.orgId)

        networkHandler.get(urlString, header, completion = { response, _, errorType ->
            ZDLogger.d("SHARE", "$urlType API Success")
            if (errorType == ZDErrorType.None) {
                try {
                    // Decodes with the default Json instance rather than json. A viewUrl that is
                    // not a JSON string fails here and is reported as ResponseError.
                    val url: String? = Json.decodeFromJsonElement(response!!["viewUrl"]!!)
                    onComplete(url, errorType)
                } catch (e: Exception) {
                    ZDLogger.e("SHARE", e.message ?: e.stackTraceToString())
                    onComplete(null, ZDErrorType.ResponseError)
                }

            } else {
                ZDLogger.e("SHARE", "$urlType api failed $errorType")
                onComplete(null, errorType)
            }
        })
    }

    /**
     * Unlike the other readers, this callback never gets null. A failed call and an undecodable
     * response both deliver an empty list, so callers can tell failure apart only by the error
     * type.
     */
    fun getContacts(viewMeta: ViewMeta, onComplete: (List<ZDShareSearchItem>, ZDErrorType) -> Unit) {
        val urlType = URL.CONTACTS
        val urlString = getURL(urlType, viewMeta)
        val header = getHeader(viewMeta.orgId)

        networkHandler.get(urlString, header, completion = { response, _, errorType ->
            if (errorType == ZDErrorType.None) {
                ZDLogger.d("SHARE", "$urlType API Success")
                try {
                    // The contacts key holds an object decoded as ZDContactsList, and only its
                    // inner contacts list is passed on.
                    val contacts: ZDContactsList = json.decodeFromJsonElement(response!!["contacts"]!!)
                    onComplete(contacts.contacts, errorType)
                } catch (e: Exception) {
                    ZDLogger.e("SHARE", e.message ?: e.stackTraceToString())
                    onComplete(emptyList(), ZDErrorType.ResponseError)
                }
            } else {
                ZDLogger.e("SHARE", "$urlType api failed $errorType")
                onComplete(emptyList(), errorType)
            }
        })
    }

    /**
     * Posts the share settings built by ShareViewsModal.getSendShareData to the share path.
     * isUpdate changes only the failure log text, since create and update send the same POST. The
     * response body is not read, and success is judged only by the error type.
     */
    fun shareView(viewMeta: ViewMeta, shareViewsModal: ShareViewsModal, isUpdate: Boolean = false, onComplete: (Boolean, ZDErrorType) -> Unit) {
        val urlType = URL.SHARE_VIEWS
        var urlString = getURL(urlType, viewMeta)
        val header = getHeader(viewMeta.orgId)

        urlString += "?CONFIG=" + ZDUtils.encodeURL(shareViewsModal.getSendShareData())

        networkHandler.post(urlString, header, shouldShowErrorWithDeveloperMsg = true, completion = { response, responseCode, errorType ->
            ZDLogger.d("SHARE", "$urlType API Success")
            if (errorType == ZDErrorType.None) {
                onComplete(true, errorType)
            } else {
                ZDLogger.e("SHARE", "$urlType ${if (isUpdate) "Update" else ""} api failed ${errorType}")
                onComplete(false, errorType)
            }
        })
    }


    /**
     * Sends DELETE to the same share path that shareView posts to, with a CONFIG from
     * getRemoveShareData describing what to unshare.
     */
    fun removeShare(viewMeta: ViewMeta, shareViewsModal: ShareViewsModal, onComplete: (Boolean, ZDErrorType) -> Unit) {
        val urlType = URL.REMOVE_SHARE
        var urlString = getURL(urlType, viewMeta)
        val header = getHeader(viewMeta.orgId)

        urlString += "?CONFIG=" + ZDUtils.encodeURL(shareViewsModal.getRemoveShareData())

        networkHandler.delete(urlString, header, shouldShowErrorWithDeveloperMsg = true, completion = { response, responseCode, errorType ->
            ZDLogger.e("SHARE", "$urlType api success")
            if (errorType == ZDErrorType.None) {
                onComplete(true, errorType)
            } else {
                ZDLogger.e("SHARE", "$urlType api failed $errorType")
                onComplete(false, errorType)
            }
        })
    }

    /**
     * Fetches org details without the org id header, since getHeader is not called here, and
     * decodes the whole response as OrgDetailsList. A None error with a null response goes to the
     * failure branch, which then reports a null result together with the None error type.
     */
    fun retrieveOrgDetails(viewMeta: ViewMeta, onComplete: (OrgDetailsList?, ZDErrorType) -> Unit) {
        val urlType = URL.ORG_DETAILS
        var urlString = getURL(urlType, viewMeta)
        networkHandler.get(urlString, completion = { response, responseCode, errorType ->
            if (errorType == ZDErrorType.None && response != null) {
                ZDLogger.d("SHARE", "$urlType API Success")
                try {
                    val orgDetailsList: OrgDetailsList? = json.decodeFromJsonElement(response)
                    onComplete(orgDetailsList, errorType)
                } catch (e: Exception) {
                    ZDLogger.e("SHARE", e.message ?: e.stackTraceToString())
                    onComplete(null, ZDErrorType.ResponseError)
                }
            } else {
                ZDLogger.e("SHARE", "$urlType api failed $errorType")
                onComplete(null, errorType)
            }

        })
    }

    /**
     * Creates or updates a private or public link. isPrivate picks both the path (PRIVATE_URL or
     * MAKE_VIEW_PUBLIC) and the response field read back (privateUrl or publicUrl). isUpdate picks
     * PUT over POST and is also passed to prepareURLData along with the share domain name. For
     * example, isPrivate false with isUpdate true sends PUT to .../publish/public and returns
     * publicUrl.
     */
    fun createOrUpdateURL(isPrivate: Boolean, viewMeta: ViewMeta, sharePrivateURLModal: ShareCreateURLModal, isUpdate: Boolean = false, onComplete: (String?, ZDErrorType) -> Unit) {
        val urlType = if (isPrivate) URL.PRIVATE_URL else URL.MAKE_VIEW_PUBLIC
        var urlString = getURL(urlType, viewMeta)
        val header = getHeader(viewMeta.orgId)
        urlString += "?CONFIG=" + ZDUtils.encodeURL(sharePrivateURLModal.prepareURLData(zdkmpService.getShareDomainName(), isPrivate, isUpdate).toString())

        val method = if (isUpdate) HttpMethod.Put else HttpMethod.Post

        // The generic request call takes the method chosen above, so a single call path serves
        // both creating and updating.
        networkHandler.request(urlString, method, header, completion = { response, responseCode, errorType ->
            ZDLogger.d("SHARE", "$urlType API Success")

            val field = if (isPrivate) "privateUrl" else "publicUrl"
            if (errorType == ZDErrorType.None) {
                try {
                    // Despite its name, this value holds whichever link field was chosen above,
                    // public or private.
                    val privateURL: String? = Json.decodeFromJsonElement(response!![field]!!)
                    onComplete(privateURL, errorType)
                } catch (e: Exception) {
                    ZDLogger.e("SHARE", e.message ?: e.stackTraceToString())
                    onComplete(null, ZDErrorType.ResponseError)
                }
            } else {
                ZDLogger.e("SHARE", "$urlType api failed $errorType")
                onComplete(null, errorType)
            }
        })
    }

    /**
     * Reads the existing private link with GET on the same path that createOrUpdateURL writes to,
     * sending only the share domain name as CONFIG.
     */
    fun getPrivateURL(viewMeta: ViewMeta, onComplete: (String?, ZDErrorType) -> Unit) {
        val urlType = URL.PRIVATE_URL
        var urlString = getURL(urlType, viewMeta)
        val header = getHeader(viewMeta.orgId)

        // This local json shadows the json decoder name for the rest of the method, which is why
        // decoding below uses Json instead.
        val json = buildJsonObject {
            put("domainName", zdkmpService.getShareDomainName())
        }

        urlString += "?CONFIG=" + ZDUtils.encodeURL(json.toString())

        networkHandler.get(urlString, header, shouldShowErrorWithDeveloperMsg = false, completion = { response, _, errorType ->
            ZDLogger.d("SHARE", "$urlType API Success")
            if (errorType == ZDErrorType.None) {
                try {
                    val privateURL: String? = Json.decodeFromJsonElement(response!!["privateUrl"]!!)
                    onComplete(privateURL, errorType)
                } catch (e: Exception) {
                    ZDLogger.e("SHARE", e.message ?: e.stackTraceToString())
                    onComplete(null, ZDErrorType.ResponseError)
                }
            } else {
                ZDLogger.e("SHARE", "$urlType api failed $errorType")
                onComplete(null, errorType)
            }
        })
    }

    /**
     * Deletes a link. The flag here has the opposite sense to createOrUpdateURL, so true selects
     * the public path. The callback gets only success or failure, without the error type.
     */
    fun removeURLPermission(viewMeta: ViewMeta, isPublic: Boolean, onComplete: (Boolean) -> Unit) {
        var urlType = if (isPublic) URL.MAKE_VIEW_PUBLIC else URL.PRIVATE_URL
        val urlString = getURL(urlType, viewMeta)
        val header = getHeader(viewMeta.orgId)

        networkHandler.delete(urlString, header, shouldShowErrorWithDeveloperMsg = true, completion = { response, responseCode, errorType ->
            if (errorType == ZDErrorType.None) {
                ZDLogger.d("SHARE", "Delete $urlType api success ")
                onComplete(true)
            } else {
                ZDLogger.e("SHARE", "Delete $urlType api failed $errorType")
                onComplete(false)
            }
        })
    }

    /**
     * Reads the current publish settings by GET on the path that updatePublishConfiguration writes
     * with PUT, decoding the whole response as ShareURLPublishConfig.
     */
    fun getPublishConfigurations(viewMeta: ViewMeta, onComplete: (ShareURLPublishConfig?, ZDErrorType) -> Unit) {
        val urlType = URL.PUBLISH_CONFIGURATIONS
        val urlString = getURL(urlType, viewMeta)
        val header = getHeader(viewMeta.orgId)

        networkHandler.get(urlString, header, shouldShowErrorWithDeveloperMsg = false, completion = { response, _, errorType ->
            if (errorType == ZDErrorType.None) {
                ZDLogger.d("SHARE", "Delete $urlType api success ")
                try {
                    val presentConfig: ShareURLPublishConfig? = json.decodeFromJsonElement(response!!)
                    onComplete(presentConfig, errorType)
                } catch (e: Exception) {
                    ZDLogger.e("SHARE", "Get $urlType response error ${e.stackTraceToString()}")
                    onComplete(null, ZDErrorType.ResponseError)
                }
            } else {
                ZDLogger.e("SHARE", "Delete $urlType api failed $errorType")
                onComplete(null, errorType)
            }
        })
    }

    /**
     * Sends the settings as a CONFIG built by getUpdatePublishConfigurations. The response body is
     * ignored, and only the error type decides the Boolean result.
     */
    fun updatePublishConfiguration(viewMeta: ViewMeta, updatedPublishConfig: SharePublishConfiguration, onComplete: (Boolean, ZDErrorType) -> Unit) {
        val urlType = URL.PUBLISH_CONFIGURATIONS
        var urlString = getURL(urlType, viewMeta)
        val header = getHeader(viewMeta.orgId)

        // As in getPrivateURL, this local json shadows the decoder name for the rest of the
        // method.
        val json = getUpdatePublishConfigurations(updatedPublishConfig)
        urlString += "?CONFIG=" + ZDUtils.encodeURL(json.toString())

        networkHandler.put(urlString, header, shouldShowErrorWithDeveloperMsg = true, completion = { response, _, errorType ->
            if (errorType == ZDErrorType.None) {
                ZDLogger.d("SHARE", "update $urlType api success")
                onComplete(true, errorType)
            } else {
                ZDLogger.e("SHARE", "update $urlType api failed $errorType")
                onComplete(false, errorType)
            }
        })
    }

    /**
     * Copies fourteen fields of SharePublishConfiguration into a flat JSON object under fixed key
     * names. A field added to the configuration is not sent until a matching put is added here
     * too.
     */
    fun getUpdatePublishConfigurations(sharePublishConfiguration: SharePublishConfiguration): JsonObject {

        return buildJsonObject {
            put("includeTitle", sharePublishConfiguration.includeTitle)
            put("includeDesc", sharePublishConfiguration.includeDesc)
            put("includeToolBar", sharePublishConfiguration.includeToolBar)
            put("includeSearchBox", sharePublishConfiguration.includeSearchBox)
            put("includeDatatypeSymbol", sharePublishConfiguration.includeDatatypeSymbol)
            put("includeShowHideOption", sharePublishConfiguration.includeShowHideOption)
            put("includeSocialWidgets", sharePublishConfiguration.includeSocialWidgets)
            put("isListed", sharePublishConfiguration.isListed)
            put("width", sharePublishConfiguration.width)
            put("height", sharePublishConfiguration.height)
            put("isInteractive", sharePublishConfiguration.isInteractive)
            put("legendPosition", sharePublishConfiguration.legendPosition)
            put("autoRefresh", sharePublishConfiguration.autoRefresh)
            put("includeAskZia", sharePublishConfiguration.includeAskZia)
        }

    }
}
