/*
 * Wraps the discussion endpoints of a workspace view behind callback methods, turning each call
 * into an HTTP request through a NetworkHandler and decoding the JSON reply into the comment data
 * models. Every public method picks a URL kind, builds the address with getURL from the service
 * host and a CommentViewMeta, and sends it. On success the payload is decoded with getJson().
 * Decoding failures are caught and reported as ZDErrorType.ResponseError with an empty or null
 * result, so callers always receive exactly one callback per request, except updateLastAccessTime,
 * which takes none.
 */
package com.zoho.zdcore.comment.api

import com.zoho.zdcore.ZDKMPService
import com.zoho.zdcore.comment.CommentActions
import com.zoho.zdcore.comment.datamodals.CollaboratorInfo
import com.zoho.zdcore.comment.datamodals.CommentData
import com.zoho.zdcore.comment.datamodals.CommentViewMeta
import com.zoho.zdcore.comment.datamodals.CommentsCountMeta
import com.zoho.zdcore.comment.datamodals.CommentsResponseData
import com.zoho.zdcore.zdcommon.NetworkHandler
import com.zoho.zdcore.zdcommon.ZDKMPServiceProtocol
import com.zoho.zdcore.zdcommon.getJson
import com.zoho.zdcore.zdcommon.libs.ZDDownloadFile
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import com.zoho.zdcore.zdcommon.libs.ZDFileAttachment
import com.zoho.zdcore.zdcommon.libs.ZDLogger

import io.ktor.http.HttpMethod

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray

private const val LOG_TAG = "CommentsApi"

class CommentsAPI(private val zdkmpService: ZDKMPService) {

    /**
     * The service must also implement ZDKMPServiceProtocol, or this cast throws when the object is
     * constructed; the handler is the only state the methods share.
     */
    private val networkHandler = NetworkHandler(zdkmpService as ZDKMPServiceProtocol)

    /**
     * Every path except COMMENTS_COUNT starts with
     * host/workspace/{workspaceId}/view/{viewId}/discussion. For example, POST_REPLY_COMMENT with
     * discussionId "d1" and commentId "c9" gives ".../discussion/d1/reply/c9". With the default
     * all-blank meta the segments stay empty, giving "host/workspace//view//discussion". No caller
     * in this class passes isPublic, so the host is always looked up with false.
     */
    private fun getURL(type: URL, commentViewMeta: CommentViewMeta = CommentViewMeta("", "", "", "", ""), commentId: String = "", isPublic: Boolean = false): String {
        val stringBuilder = StringBuilder()
        val hostName = zdkmpService.getHostName(isPublic)
        stringBuilder.append("${hostName}/workspace/${commentViewMeta.workspaceId}/view/${commentViewMeta.viewId}/discussion")

        when (type) {
            URL.GET_COMMENTS -> {}
            URL.GET_COLLABORATORS -> stringBuilder.append("/collaborator")
            URL.POST_COMMENT -> stringBuilder.append("/${commentViewMeta.discussionId}")
            URL.POST_REPLY_COMMENT -> stringBuilder.append("/${commentViewMeta.discussionId}/reply/${commentId}")
            URL.POST_ATTACHMENT -> stringBuilder.append("/${commentViewMeta.discussionId}")
            URL.DELETE_COMMENT -> stringBuilder.append("/${commentViewMeta.discussionId}/comment/${commentId}")
            URL.LIKE_DISLIKE_COMMENT -> stringBuilder.append("/${commentViewMeta.discussionId}/comment/${commentId}/reaction")
            URL.DOWNLOAD_ATTACHMENT -> stringBuilder.append("/attachment")
            URL.UPDATE_LAST_ACCESS -> stringBuilder.append("/accesstime")
            // Returns early and drops the view-scoped prefix, because the count covers several
            // views; their ids travel in the query string instead.
            URL.COMMENTS_COUNT -> return "" + hostName + "/discussion/count"
        }

        return stringBuilder.toString()
    }

    /**
     * The constant names double as log tags through toString(), for example "COMMENTS_COUNT API
     * Success".
     */
    enum class URL {
        GET_COMMENTS,
        GET_COLLABORATORS,
        POST_COMMENT,
        POST_REPLY_COMMENT,
        POST_ATTACHMENT,
        DELETE_COMMENT,
        LIKE_DISLIKE_COMMENT,
        DOWNLOAD_ATTACHMENT,
        UPDATE_LAST_ACCESS,
        COMMENTS_COUNT
    }

    /**
     * The view ids are sent as JSON inside one "config" query parameter: listOf("a","b") becomes
     * config={"viewIds":["a","b"]}, and an empty list sends an empty array.
     */
    fun fetchCommentsCount(viewIds: List<String> = listOf(), onComplete: (List<CommentsCountMeta>, ZDErrorType) -> Unit) {
        val tag = URL.COMMENTS_COUNT.toString()
        val url = getURL(URL.COMMENTS_COUNT)
        val configJson = buildJsonObject {
            putJsonArray("viewIds") {
                for (id in viewIds) {
                    add(JsonPrimitive(id))
                }
            }
        }
        val queryParams = mutableMapOf<String, String>("config" to configJson.toString())

        networkHandler.get(url = url, queryParams = queryParams) { response, _, error ->
            if (error == ZDErrorType.None) {
                ZDLogger.i(LOG_TAG, "$tag API Success")
                try {
                    // A null body or a missing "views" key throws here and ends in the catch,
                    // which reports an empty list with ResponseError.
                    val response = getJson().decodeFromJsonElement(ListSerializer(CommentsCountMeta.serializer()), response!!["views"]!!)
                    onComplete(response, error)
                } catch (e: Exception) {
                    ZDLogger.e(LOG_TAG, "$tag API Failed ${e.stackTraceToString()}")
                    onComplete(emptyList(), ZDErrorType.ResponseError)
                }
            } else {
                onComplete(emptyList(), error)
                ZDLogger.e(LOG_TAG, "$tag API Failed")
            }
        }
    }

    /**
     * The whole response object is decoded as CommentsResponseData; a null body or a shape
     * mismatch yields null with ResponseError.
     */
    fun fetchComments(commentViewMeta: CommentViewMeta, onComplete: (CommentsResponseData?, ZDErrorType) -> Unit) {
        val tag = URL.GET_COMMENTS.toString()
        val url = getURL(URL.GET_COMMENTS, commentViewMeta)

        networkHandler.get(url = url) { response, _, error ->
            if (error == ZDErrorType.None) {
                ZDLogger.i(LOG_TAG, "$tag API Success")
                try {
                    val response = getJson().decodeFromJsonElement(CommentsResponseData.serializer(), response!!)
                    onComplete(response, error)
                } catch (e: Exception) {
                    ZDLogger.e(LOG_TAG, "$tag response error. \n ${e.stackTraceToString()}")
                    onComplete(null, ZDErrorType.ResponseError)
                }
            } else {
                ZDLogger.e(LOG_TAG, "$tag API Failed")
                onComplete(null, error)
            }
        }
    }

    /**
     * Maps the action to an endpoint and an HTTP verb. Like and UnLike share the reaction endpoint
     * and differ only by POST versus DELETE, and Delete uses DELETE on the comment path. The
     * params and body are passed through unchanged, along with the optional file attachment.
     */
    fun performCommentAction(action: CommentActions, commentViewMeta: CommentViewMeta, commentId: String = "", params: Map<String, Any>, body: Any? = null, zdFileAttachment: ZDFileAttachment? = null, onComplete: (CommentData?, CollaboratorInfo?, ZDErrorType) -> Unit) {
        val url = when(action) {
            CommentActions.Post -> {URL.POST_COMMENT}
            CommentActions.Reply -> {URL.POST_REPLY_COMMENT}
            CommentActions.Like -> {URL.LIKE_DISLIKE_COMMENT}
            CommentActions.UnLike -> {URL.LIKE_DISLIKE_COMMENT}
            CommentActions.Delete -> {URL.DELETE_COMMENT}
        }

        val method = when(action) {
            CommentActions.Post,
            CommentActions.Reply,
            CommentActions.Like -> {
                HttpMethod.Post
            }
            CommentActions.UnLike,
            CommentActions.Delete -> {
                HttpMethod.Delete
            }
        }
        val requestUrl = getURL(type = url, commentViewMeta = commentViewMeta, commentId = commentId)

        networkHandler.request(url = requestUrl, method = method, queryParams = params, requestBody = body, zdFileAttachment = zdFileAttachment) { response, _, error ->
            if (error == ZDErrorType.None) {
                ZDLogger.i(LOG_TAG, "$url API Success")
            } else {
                ZDLogger.e(LOG_TAG, "$url API Failed")
            }

            // Unlike the other methods, this decodes whenever a body is present, even if error is
            // not None, so decoded data can arrive together with the transport error.
            if (response != null) {
                try {
                    // Only Post and Reply produce CommentData, and only Like and UnLike produce
                    // CollaboratorInfo, so Delete always completes with both null. Any decode
                    // failure replaces the error with ResponseError.
                    val commentData  = if (action == CommentActions.Post || action == CommentActions.Reply) getJson().decodeFromJsonElement(CommentData.serializer(), response) else null
                    val collaboratorInfo = if (action == CommentActions.Like || action == CommentActions.UnLike) getJson().decodeFromJsonElement(CollaboratorInfo.serializer(), response) else null
                    onComplete(commentData, collaboratorInfo, error)
                } catch (e: Exception) {
                    ZDLogger.e(LOG_TAG, "$url API Failed ${e.stackTraceToString()}")
                    onComplete(null, null, ZDErrorType.ResponseError)
                }
            } else {
                onComplete(null, null, error)
            }
        }
    }

    /**
     * The file is written through the ZDDownloadFile supplied by the caller; the result here is
     * only an error value.
     */
    fun downloadAttachment(commentViewMeta: CommentViewMeta, params: Map<String, Any>, zdDownloadFile: ZDDownloadFile, onComplete: (ZDErrorType) -> Unit) {
        val tag = URL.DOWNLOAD_ATTACHMENT.toString()
        val url = getURL(URL.DOWNLOAD_ATTACHMENT, commentViewMeta)

        networkHandler.downloadFile(zdDownloadFile = zdDownloadFile, url = url, method = HttpMethod.Get, queryParams = params) { error ->
            if (error == ZDErrorType.None) {
                ZDLogger.i(LOG_TAG, "$tag API Success")
            } else {
                ZDLogger.e(LOG_TAG, "$tag API Failed")
            }
            // The callback runs first, then the download's own progress listener, if set, receives
            // the same error.
            onComplete(error)
            zdDownloadFile.progressListener?.onDownloadComplete(zdDownloadFile, error)
        }
    }

    /**
     * No logging happens here, unlike in the other fetch methods.
     */
    fun getCollaborators(commentViewMeta: CommentViewMeta, onComplete: (List<CollaboratorInfo>?, ZDErrorType) -> Unit) {
        val url = getURL(URL.GET_COLLABORATORS, commentViewMeta)

        networkHandler.get(url = url) { response, _, error ->
            if (error == ZDErrorType.None) {
                try {
                    val response =
                        getJson().decodeFromJsonElement(ListSerializer(CollaboratorInfo.serializer()).nullable, response!!["collaborators"]!!)
                    onComplete(response, error)
                } catch (e: Exception) {
                    onComplete(null, ZDErrorType.ResponseError)
                }
            } else {
                onComplete(null, error)
            }
        }
    }

    /**
     * Fire-and-forget PUT with no callback: the outcome is only logged, including the error's
     * additionalMessage.
     */
    fun updateLastAccessTime(commentViewMeta: CommentViewMeta) {
        val tag = URL.UPDATE_LAST_ACCESS.toString()
        val url = getURL(URL.UPDATE_LAST_ACCESS, commentViewMeta)

        networkHandler.put(url = url) { _, _, error ->
            if (error == ZDErrorType.None) {
                ZDLogger.i(LOG_TAG, "$tag API Success")
            } else {
                ZDLogger.e(LOG_TAG, "$tag API Failed $error ${error.additionalMessage}")
            }
        }
    }
}
