/*
 * Builds request URLs for a view's discussion endpoints and sends comment requests through a
 * NetworkHandler created from the same ZDKMPService that supplies the host name. Each public
 * method picks a URL enum value and passes it with a CommentViewMeta to getURL, which returns a
 * path under the workspace, view and discussion. It then issues the HTTP call and turns the
 * callback's response into decoded models plus a ZDErrorType. If decoding fails, the failure is
 * reported as ZDErrorType.ResponseError instead of being thrown to the caller.
 * updateLastAccessTime has no callback and only logs the outcome.
 */
package com.zoho.dashboardskmp.comment.api

import com.zoho.dashboardskmp.NetworkHandler
import com.zoho.dashboardskmp.ZDKMPService
import com.zoho.dashboardskmp.comment.CommentActions
import com.zoho.dashboardskmp.comment.datamodals.CollaboratorInfo
import com.zoho.dashboardskmp.comment.datamodals.CommentData
import com.zoho.dashboardskmp.comment.datamodals.CommentViewMeta
import com.zoho.dashboardskmp.comment.datamodals.CommentsCountMeta
import com.zoho.dashboardskmp.comment.datamodals.CommentsResponseData
import com.zoho.dashboardskmp.libs.ZDDownloadFile
import com.zoho.dashboardskmp.libs.ZDErrorType
import com.zoho.dashboardskmp.libs.ZDFileAttachment
import com.zoho.dashboardskmp.libs.ZDLogger
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.putJsonArray

/**
 * Each public method returns through its onComplete lambda rather than a return value, so results
 * arrive only once the network callback runs.
 */
internal class CommentsAPI(private val zdkmpService: ZDKMPService) {
    /**
     * A single handler is shared by every request this instance makes.
     */
    private val networkHandler = NetworkHandler(zdkmpService)

    fun fetchCommentsCount(
        viewIds: List<String> = emptyList(),
        onComplete: (List<CommentsCountMeta>?, ZDErrorType) -> Unit,
    ) {
        val url = URL.COMMENTS_COUNT
        val urlLink = getURL(url)
        // Sends the ids as one JSON string in the "config" query parameter; for ids "1" and "2" it
        // is {"viewIds":["1","2"]}, and an empty list gives {"viewIds":[]}.
        val map = mutableMapOf(
            "config" to buildJsonObject {
                putJsonArray("viewIds") {
                    for (id in viewIds){
                        add(JsonPrimitive(id))
                    }
                }
            }.toString()
        )

        // A missing "views" key makes the !! throw inside the try, so the caller gets an empty
        // list with ResponseError rather than a crash.
        networkHandler.get(urlLink, queryParams = map) { response, httpResponse, error ->
            if (error == ZDErrorType.None) {
                ZDLogger.i("CommentsApi", "$url API Success")
                try {
                    onComplete(
                        json.decodeFromJsonElement<List<CommentsCountMeta>>(response?.get("views")!!), error
                    )
                } catch (e: java.lang.Exception) {
                    ZDLogger.e("CommentsApi", "$url API Failed ${e.stackTraceToString()}")
                    onComplete(emptyList(), ZDErrorType.ResponseError)
                }
            } else {
                onComplete(emptyList(), error)
                ZDLogger.e("CommentsApi", "$url API Failed")
            }
        }
    }

    fun fetchComments(
        commentViewMeta: CommentViewMeta,
        onComplete: (CommentsResponseData?, ZDErrorType) -> Unit,
    ) {
        val url = URL.GET_COMMENTS
        val urlLink = getURL(url, commentViewMeta)
        networkHandler.get(urlLink) { response, httpResponse, error ->
            if (error == ZDErrorType.None) {
                ZDLogger.i("CommentsApi", "$url API Success")
                try {
                    // A null response throws on !!, is caught, and is reported as null with
                    // ResponseError.
                    onComplete(json.decodeFromJsonElement<CommentsResponseData>(response!!), error)
                } catch (e: java.lang.Exception) {
                    ZDLogger.e("CommentsApi", "$url response error. \n ${e.stackTraceToString()}")
                    onComplete(null, ZDErrorType.ResponseError)
                }
            } else {
                ZDLogger.e("CommentsApi", "$url API Failed")
                onComplete(null, error)
            }
        }
    }

    fun performCommentAction(
        action: CommentActions,
        commentViewMeta: CommentViewMeta,
        commentId: String = "",
        params: Map<String, Any?>,
        body: Any? = null,
        zdFileAttachment: ZDFileAttachment? = null,
        onComplete: (CommentData?, CollaboratorInfo?, ZDErrorType) -> Unit,
    ) {

        // Like and UnLike share the reaction path and differ only in HTTP method below. Both whens
        // are expressions with no else branch, so every action must be mapped in each of them.
        val url = when (action) {
            CommentActions.Like, CommentActions.UnLike -> {
                URL.LIKE_DISLIKE_COMMENT
            }

            CommentActions.Post -> {
                URL.POST_COMMENT
            }

            CommentActions.Reply -> {
                URL.POST_REPLY_COMMENT
            }

            CommentActions.Delete -> {
                URL.DELETE_COMMENT
            }
        }

        val method = when (action) {
            CommentActions.Like, CommentActions.Post, CommentActions.Reply -> {
                HttpMethod.Post
            }

            CommentActions.UnLike, CommentActions.Delete -> {
                HttpMethod.Delete
            }
        }

        // Reply, Delete and the reaction endpoints put commentId into the path, while Post uses
        // only the discussionId.
        val urlLink = getURL(url, commentViewMeta, commentId)
        networkHandler.request(
            urlLink,
            method,
            queryParams = params,
            body = body,
            zdFileAttachment = zdFileAttachment
        ) { response, httpResponse, error ->
            if (error == ZDErrorType.None) {
                ZDLogger.i("CommentsApi", "$url API Success")
            } else ZDLogger.e("CommentsApi", "$url API Failed")

            // Post/Reply return a comment, Like/UnLike return the reacting collaborator
            response?.let {
                try {
                    onComplete(
                        if (action == CommentActions.Post || action == CommentActions.Reply) json.decodeFromJsonElement<CommentData>(
                            it
                        ) else null,
                        if (action == CommentActions.Like || action == CommentActions.UnLike) json.decodeFromJsonElement<CollaboratorInfo>(
                            it
                        ) else null,
                        error
                    )
                } catch (e: Exception) {
                    ZDLogger.e("CommentsApi", "$url API Failed ${e.stackTraceToString()}")
                    onComplete(null, null, ZDErrorType.ResponseError)
                }
            } ?: onComplete(null, null, error)
        }
    }

    fun downloadAttachment(
        commentViewMeta: CommentViewMeta,
        params: Map<String, Any?>,
        zdDownloadFile: ZDDownloadFile,
        onComplete: (ZDErrorType) -> Unit
    ) {
        val url = URL.DOWNLOAD_ATTACHMENT
        val urlLink = getURL(url, commentViewMeta)

        networkHandler.downloadFile(
            urlLink,
            queryParams = params,
            responseType = zdDownloadFile
        ) { error ->
            if (error == ZDErrorType.None) {
                ZDLogger.i("CommentsApi", "$url API Success")
            } else ZDLogger.e("CommentsApi", "$url API Failed")

            // The caller's callback runs before the file's progress listener is told the download
            // finished, and both receive the same error.
            onComplete(error)
            zdDownloadFile.progressListener?.onDownloadComplete(zdDownloadFile, error)
        }
    }

    fun getCollaborators(
        commentViewMeta: CommentViewMeta,
        onComplete: (List<CollaboratorInfo>?, ZDErrorType) -> Unit,
    ) {
        // Unlike the other fetches, this method logs nothing on success or failure.
        val urlLink = getURL(URL.GET_COLLABORATORS, commentViewMeta)
        networkHandler.get(urlLink) { response, httpResponse, error ->
            if (error == ZDErrorType.None) {
                try {
                    // A missing "collaborators" key or a decoding error is caught and reported as
                    // null with ResponseError.
                    onComplete(
                        json.decodeFromJsonElement<List<CollaboratorInfo>?>(response?.get("collaborators")!!),
                        error
                    )
                } catch (e: Exception) {
                    onComplete(null, ZDErrorType.ResponseError)
                }
            } else {
                onComplete(null, error)
            }
        }
    }

    fun updateLastAccessTime(commentViewMeta: CommentViewMeta) {
        val url = URL.UPDATE_LAST_ACCESS
        val urlLink = getURL(url, commentViewMeta)
        // Sends a PUT request with no body or parameters; the outcome is only logged, so callers
        // cannot tell whether it succeeded.
        networkHandler.put(urlLink) { response, httpResponse, error ->
            if (error == ZDErrorType.None) {
                ZDLogger.i("CommentsApi", "$url API Success")
            } else {
                ZDLogger.e(
                    "CommentsApi",
                    "$url API Failed $error ${error.additionalMessage}"
                )
            }
        }
    }

    /**
     * Every caller here leaves isPublic false. The default CommentViewMeta is only relied on by
     * COMMENTS_COUNT, which discards the built path.
     */
    private fun getURL(
        type: URL,
        commentViewMeta: CommentViewMeta = CommentViewMeta("", "", "", "", ""),
        commentId: String = "",
        isPublic: Boolean = false,
    ): String {
        val hostName = zdkmpService.getHostName(isPublic)
        // With host "h", workspace "w" and view "v", the base is h/workspace/w/view/v/discussion.
        // With discussion "d" and comment "c", LIKE_DISLIKE_COMMENT then gives
        // h/workspace/w/view/v/discussion/d/comment/c/reaction.
        var url =
            hostName + "/workspace/" + commentViewMeta.workspaceId + "/view/" + commentViewMeta.viewId + "/discussion"
        when (type) {
            URL.GET_COMMENTS -> {
            }

            URL.GET_COLLABORATORS -> {
                url += "/collaborator"
            }

            URL.POST_COMMENT -> {
                url += "/" + commentViewMeta.discussionId
            }

            URL.POST_REPLY_COMMENT -> {
                url += "/" + commentViewMeta.discussionId + "/reply/" + commentId
            }

            URL.POST_ATTACHMENT -> {
                url += "/" + commentViewMeta.discussionId
            }

            URL.DELETE_COMMENT -> {
                url += "/" + commentViewMeta.discussionId + "/comment/" + commentId
            }

            URL.LIKE_DISLIKE_COMMENT -> {
                url += "/" + commentViewMeta.discussionId + "/comment/" + commentId + "/reaction"
            }

            URL.DOWNLOAD_ATTACHMENT -> {
                url += "/attachment"
            }

            URL.UPDATE_LAST_ACCESS -> {
                url += "/accesstime"
            }

            URL.COMMENTS_COUNT -> {
                // Replaces the whole URL with h/discussion/count, so no workspace or view ids are
                // included.
                url = "$hostName/discussion/count"
            }
        }
        return url
    }

    /**
     * Selects the endpoint path in getURL and is also interpolated into log messages as the
     * endpoint's name.
     */
    private enum class URL {
        GET_COMMENTS,
        GET_COLLABORATORS,
        POST_COMMENT,
        POST_REPLY_COMMENT,
        POST_ATTACHMENT,
        DELETE_COMMENT,
        LIKE_DISLIKE_COMMENT,
        DOWNLOAD_ATTACHMENT,
        UPDATE_LAST_ACCESS,
        COMMENTS_COUNT,
    }
}
