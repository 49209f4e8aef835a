/*
 * Loads one view's comment discussion from the network and turns it into flat display lists of
 * date separators, a single "new" marker and comment rows, for either the main view or one reply
 * thread. A fetch first requests the comment counts, which supply the last access time, and then
 * the comments themselves; populateCommentsMeta stores them in a companion map that is shared by
 * every instance. Posts and replies are queued under a temporary id as InProgress and drawn in a
 * separate postings list. They leave the queue on success or are marked Failed, and
 * performActionsOnPendingComments can retry or drop them. Every result goes back to the caller
 * through commentRepoOut callbacks.
 */
package com.zoho.dashboardskmp.comment

import com.zoho.dashboardskmp.ZDKMPService
import com.zoho.dashboardskmp.comment.api.CommentsAPI
import com.zoho.dashboardskmp.comment.datamodals.CollaboratorInfo
import com.zoho.dashboardskmp.comment.datamodals.CommentAttachmentInfo
import com.zoho.dashboardskmp.comment.datamodals.CommentData
import com.zoho.dashboardskmp.comment.datamodals.CommentItemInfo
import com.zoho.dashboardskmp.comment.datamodals.CommentSharedViewInfo
import com.zoho.dashboardskmp.comment.datamodals.CommentViewInfo
import com.zoho.dashboardskmp.comment.datamodals.CommentViewMeta
import com.zoho.dashboardskmp.comment.datamodals.CommentsCountMeta
import com.zoho.dashboardskmp.comment.datamodals.CommentsResponseData
import com.zoho.dashboardskmp.comment.datamodals.DiscussionThreadMeta
import com.zoho.dashboardskmp.common.ZDCommonAPI
import com.zoho.dashboardskmp.libs.ZDDateTime
import com.zoho.dashboardskmp.libs.ZDDateTimeFormatter
import com.zoho.dashboardskmp.libs.ZDDownloadFile
import com.zoho.dashboardskmp.libs.ZDErrorType
import com.zoho.dashboardskmp.libs.ZDFileAttachment
import com.zoho.dashboardskmp.libs.ZDLogger
import com.zoho.dashboardskmp.share.datamodals.ZDCommentShareViewItem
import kotlinx.datetime.Clock
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/**
 * Manages comment-related operations and data retrieval from network services.
 *
 * @param zdKmpService The main service for ZDKMP operations
 * @param commentViewMeta Configuration for the current comment view
 * @param commentRepoOut Protocol for sending repository callbacks
 * @param shouldPerformRefreshOnAction Whether to refresh data after comment actions
 */
class CommentsRepo(
    private val zdKmpService: ZDKMPService,
    private val commentViewMeta: CommentViewMeta,
    internal val commentRepoOut: CommentsRepoOutProtocol,
    val shouldPerformRefreshOnAction: Boolean,
    private val dateTimeFormatter: ZDDateTimeFormatter = object : ZDDateTimeFormatter {},
) : CommentRepoInProtocol {

    // Date patterns used by getFormattedDateForComments for dates that are neither today nor
    // yesterday; the current-year form leaves out the year.
    private val currentYearDateFormat = "EEE, MMM d"

    private val previousYearDateFormat = "EEE, MMM d yyyy"

    // Serves the view-info and workspace-view-list requests, while api below serves counts,
    // comments, actions, collaborators, downloads and last-access updates.
    private val commonApi: ZDCommonAPI = ZDCommonAPI(zdKmpService)

    private val api: CommentsAPI = CommentsAPI(zdKmpService)

    companion object {
        // Because it sits in the companion object, this map is one store for all CommentsRepo
        // instances, and populateCommentsMeta clears it on every successful fetch in any of them.
        internal val comments: MutableMap<String, CommentData> = mutableMapOf()

        // Returns null for ids that were never loaded, that a Delete removed, or that a later
        // fetch cleared.
        public fun getCommentData(parentId: String): CommentData? {
            return comments[parentId]
        }
    }

    // Zone value passed to every ZDDateTime built here; it stays 0 until a successful fetch copies
    // userTimeZone from the response.
    private var userTimeZoneInfo: Int = 0

    private var defaultViewOrder: List<String> = listOf()

    // Starts as the meta's id and is replaced by the discussion id from each successful fetch;
    // action, download and last-access calls send a copy of the meta that carries this value.
    private var discussionId: String = commentViewMeta.discussionId

    // Each entry pairs a parent comment id with its reply ids: the entry order is the main view
    // order, and replyIds is the order within a thread.
    private var threadViewOrder: List<DiscussionThreadMeta> = listOf()

    // Supplies lastAccessedTime, which decides which comments count as new; it keeps its previous
    // value when a count request fails or returns an empty list.
    private var commentsCountMeta: CommentsCountMeta = CommentsCountMeta()

    // Pending outgoing main-view comments keyed by temporary id; the linked map keeps insertion
    // order, which is the order getCommentViewInfoWithQueue lays them out.
    private val commentsInQueue = linkedMapOf<String, CommentQueueData>()

    // Same as the main queue, but for posts made while a thread view is shown (isThreadView true).
    private val commentsInQueueForThread = linkedMapOf<String, CommentQueueData>()

    // Replaced wholesale by populateCommentsMeta on each successful fetch; getCollaboratorsInfo
    // does not write to it.
    val collaborators: MutableList<CollaboratorInfo> = mutableListOf()

    override fun loadComments() {
        // isInitialized makes the fetch report through onCommentsFetched instead of
        // onCommentsUpdated.
        fetchComments(isInitialized = true)
    }

    override fun getViewInfo(viewId: String) {
        commonApi.getViewInfo(viewId) { info, errorType ->
            commentRepoOut.onViewInfoFetched(info, errorType)
        }
    }

    override fun getAddViewList() {
        commonApi.getWorkspaceViewsList(viewWorkspaceId = this.commentViewMeta.workspaceId) { viewsList, errorType ->
            if (errorType == ZDErrorType.None) {
                // Each workspace view is mapped to a share item by name, id and type; on any error
                // the listener still gets a call, with an empty list and the error.
                commentRepoOut.onAddViewListFetched(viewsList.map { ZDCommentShareViewItem(name = it.viewName, id = it.viewId, type = it.viewType) }, errorType)
            } else {
                commentRepoOut.onAddViewListFetched(emptyList(), errorType)
            }
        }
    }

    // isAll wins over isThread; with no arguments only the main-view queue is emptied.
    fun clearQueue(isAll: Boolean = false, isThread: Boolean = false) {
        if (isAll) {
            commentsInQueue.clear()
            commentsInQueueForThread.clear()
        } else if (isThread) {
            commentsInQueueForThread.clear()
        } else {
            commentsInQueue.clear()
        }
    }

    private fun fetchComments(isInitialized: Boolean = false) {
        // Counts are requested first, and the comments request is chained inside this callback, so
        // counts and last access time are updated before the comments callback fires.
        api.fetchCommentsCount(listOf(commentViewMeta.viewId)) { commentsCountMetaData, errorType ->

            if (errorType == ZDErrorType.None) {
                // Indexing an empty result throws; the exception is logged and the old
                // commentsCountMeta is kept, and comments are still fetched afterwards.
                try {
                    commentsCountMeta = commentsCountMetaData[0]
                    commentRepoOut.updateCommentsCount(commentsCountMetaData[0])
                } catch (e: Exception) {
                    ZDLogger.e("CommentsRepo", "Counts Meta data missing")
                }

            } else {
                ZDLogger.e("CommentsRepo", "API Failed")
            }
            fetchCommentsData(isInitialized)
        }
    }

    private fun fetchCommentsData(isInitialized: Boolean = false) {
        // State is updated only on success with non-null data, but the listener is called in every
        // case, so it has to check errorType before reading the view.
        api.fetchComments(commentViewMeta) { commentResponseData, errorType ->
            if (errorType == ZDErrorType.None && commentResponseData != null) {
                discussionId = commentResponseData.discussions.id
                populateCommentsMeta(commentResponseData)
            }
            if (isInitialized) {
                commentRepoOut.onCommentsFetched(errorType)
            } else {
                commentRepoOut.onCommentsUpdated(errorType)
            }
        }
    }

    // Patches a display list locally after an action instead of refetching. Post and Reply append
    // the returned comment through addComment and store it in the shared map, and a null
    // commentData leaves the view unchanged. The other actions need the target id present both as
    // a row and in the map, or the view comes back unchanged.
    internal fun getUpdatedCommentViewInfo(
        commentViewInfo: CommentViewInfo,
        action: CommentActions,
        commentId: String = "",
        commentData: CommentData?,
        collaboratorInfo: CollaboratorInfo?,
        error: ZDErrorType,
    ): CommentViewInfo {
        when (action) {
            CommentActions.Post, CommentActions.Reply -> {
                var updatedViewInfo = commentViewInfo
                commentData?.let {
                    updatedViewInfo = addComment(commentViewInfo, it)
                    comments.put(it.id, it)
                }
                return updatedViewInfo
            }

            else -> {
                val targetIndex = commentViewInfo.commentItemInfos.indexOfFirst { it.commentId == commentId }
                if (targetIndex != -1 && getCommentData(commentId) != null) {

                    val commentItemInfo = getCommentData(commentId)?.let {
                        it
                    } ?: run {
                        ZDLogger.e("UpdateCommentView", "CommentData not found")
                        return commentViewInfo
                    }

                    var newCommentViewInfo = commentViewInfo
                    when (action) {
                        // updatedLikes is applied to the stored CommentData and the result is put
                        // back; the row's like count is then reread from that data, so with a null
                        // collaborator it is only refreshed, not changed.
                        CommentActions.Like, CommentActions.UnLike -> {
                            collaboratorInfo?.let {
                                commentItemInfo.updatedLikes(action, it)
                                comments.put(commentId, commentItemInfo)
                            }
                            newCommentViewInfo = commentViewInfo.copy(commentItemInfos = commentViewInfo.commentItemInfos.toMutableList().also {
                                it[targetIndex] = it[targetIndex].copy(likes = commentItemInfo.likes.size)
                            })
                        }
                        // Removes the comment row, and also the row just above it when that row is
                        // left heading nothing. If a next row exists, the row above goes only when
                        // it is a DateSeparator dated differently from the next row. If the
                        // comment was the last row, the row above goes whenever it is not a
                        // Comment. Example: [Separator(Mon), Comment(Mon)], deleting the comment
                        // leaves an empty list.
                        CommentActions.Delete -> {
                            comments.remove(commentId)
                            newCommentViewInfo = commentViewInfo.copy(commentItemInfos = commentViewInfo.commentItemInfos.toMutableList().also {
                                val commentDateTimeStampItem = it[targetIndex - 1]
                                val nextCommentItemInfo = it.getOrNull(targetIndex + 1)
                                val shouldRemoveDateTimeStampItem = nextCommentItemInfo?.let {
                                    ZDDateTime(commentDateTimeStampItem.dateTimeStamp).date !=
                                            ZDDateTime(it.dateTimeStamp).date && commentDateTimeStampItem.type == CommentItemInfo.ItemType.DateSeparator
                                } ?: (commentDateTimeStampItem.type != CommentItemInfo.ItemType.Comment)
                                // The target is removed before the row above it so that
                                // targetIndex - 1 still points at the separator; the reverse order
                                // would shift the target.
                                it.removeAt(targetIndex)
                                if (shouldRemoveDateTimeStampItem) {
                                    it.removeAt(targetIndex - 1)
                                }
                            })
                        }

                        else -> {
                        }
                    }

                    return newCommentViewInfo
                }
                ZDLogger.e("UpdateCommentView", "commentItemInfo not found")
                return commentViewInfo
            }
        }
    }

    internal fun addOrUpdateMessageQueue(
        commentViewInfo: CommentViewInfo,
        comment: CommentData,
        zdFileAttachment: ZDFileAttachment? = null,
        sendState: CommentItemInfo.SendState,
    ) {
        // None comes from non-post actions, which are never queued.
        if (sendState == CommentItemInfo.SendState.None) {
            return
        }

        val queueToUpdate = when (commentViewInfo.isThreadView) {
            true -> commentsInQueueForThread
            false -> commentsInQueue
        }

        // Success drops the entry. Other states keep the first queued data and attachment and
        // change only sendState, for example InProgress becoming Failed; an unknown id is inserted
        // as a new entry.
        if (sendState == CommentItemInfo.SendState.Success) {
            queueToUpdate.remove(comment.id)
        } else {
            queueToUpdate[comment.id] = queueToUpdate[comment.id]?.copy(sendState = sendState) ?: CommentQueueData(
                commentData = comment,
                zdFileAttachment = zdFileAttachment,
                sendState = sendState,
            )
        }
    }

    // Builds the postings list from the queue for the view's kind and returns commentItemInfos
    // unchanged. Each queued item is dated against the one before it, and the first against the
    // bottom row of the list, so a queued item on a new day gets its own separator row.
    internal fun getCommentViewInfoWithQueue(commentViewInfo: CommentViewInfo): CommentViewInfo {
        val mutableCommentItemInfos = commentViewInfo.commentItemInfos.toMutableList()
        var listBottomTimeStamp = mutableCommentItemInfos.lastOrNull()?.dateTimeStamp ?: 0L
        val commentQueueInfoList = mutableListOf<CommentItemInfo>()
        val queueToPopulate = when (commentViewInfo.isThreadView) {
            true -> commentsInQueueForThread
            // The main queue is iterated through a copy, while the thread queue is iterated
            // directly.
            false -> commentsInQueue.toMutableMap()
        }

        queueToPopulate.forEach { commentInQueue ->
            val previousCommentDateTime = ZDDateTime(listBottomTimeStamp, userTimeZoneInfo)
            val commentData = commentInQueue.value.commentData
            val sendState = commentInQueue.value.sendState
            val zdFileAttachment = commentInQueue.value.zdFileAttachment
            // Rows built from loaded comments carry no commentData, so this is usually empty and
            // the queued row then shows user info; it is also never the previous queued item's
            // author.
            val previousCommentAuthor = mutableCommentItemInfos.lastOrNull()?.commentData?.emailId ?: ""
            commentQueueInfoList.addAll(
                prepareCommentItemInfo(
                    comment = commentData,
                    sendState = sendState,
                    previousAuthor = previousCommentAuthor,
                    replies = emptyList(),
                    previousDateTime = previousCommentDateTime,
                    zdFileAttachment = zdFileAttachment,
                ),
            )
            listBottomTimeStamp = commentInQueue.value.commentData.on
        }

        return commentViewInfo.copy(
            commentItemInfos = mutableCommentItemInfos,
            postings = commentQueueInfoList,
        )
    }

    // Post and Reply first add a temporary comment to the queue as InProgress and report it at
    // once through onActionBeingPerformed. Then the server request is sent for every action. The
    // response moves the queued item to Success or Failed, tells any upload listener, and then
    // either refetches or patches the view locally.
    override fun performActions(
        commentViewInfo: CommentViewInfo,
        commentId: String,
        action: CommentActions,
        message: String,
        zdFileAttachment: ZDFileAttachment?,
        sharedViewInfo: CommentSharedViewInfo?,
    ) {
        val params: MutableMap<String, String> = mutableMapOf()
        // Temporary queue key used until the server responds. It is the current epoch second
        // followed by the zero-padded nanosecond part of that second.
        val tempCommentId = Clock.System.now().let { "${it.epochSeconds}${it.nanosecondsOfSecond.toString().padStart(9, '0')}" }
        var tempCommentData: CommentData? = null
        var config: String = ""
        when (action) {
            CommentActions.Post, CommentActions.Reply -> {
                // If both an attachment and a shared view are given, the later put replaces
                // "type", so shareReports is sent.
                config = buildJsonObject {
                    put("comment", JsonPrimitive(message))
                    if (zdFileAttachment != null) {
                        put("type", JsonPrimitive("attachFile"))
                    }
                    if (sharedViewInfo != null) {
                        put("type", JsonPrimitive("shareReports"))
                        put("sharedViewId", JsonPrimitive(sharedViewInfo.reportId))
                    }
                }.toString()
                // For a Reply, commentId is the parent, and the same id is also passed to the API
                // call below.
                val parentId = if (action == CommentActions.Reply) commentId else ""
                val emailId = zdKmpService.authProvider.getUserEmail()
                val epoch = Clock.System.now().toEpochMilliseconds()
                tempCommentData = CommentData(
                    id = tempCommentId,
                    content = message,
                    on = epoch,
                    emailId = emailId,
                    replyToCmt = parentId,
                    hasAttachment = (zdFileAttachment != null),
                    sVContent = sharedViewInfo,
                    scope = "",
                )

                addOrUpdateMessageQueue(
                    commentViewInfo = commentViewInfo,
                    comment = tempCommentData,
                    zdFileAttachment = zdFileAttachment,
                    sendState = CommentItemInfo.SendState.InProgress,
                )

                commentRepoOut.onActionBeingPerformed(getCommentViewInfoWithQueue(commentViewInfo))
            }

            else -> {
            }
        }

        // Only Post and Reply produce config; other actions send empty params.
        if (config.isNotEmpty()) {
            params["config"] = config
        }

        api.performCommentAction(
            commentAction = action,
            commentViewMeta = commentViewMeta.copy(discussionId = discussionId),
            commentId = commentId,
            params = params,
            zdFileAttachment = zdFileAttachment,
        ) { commentData, collaboratorInfo, errorType ->
            val sendState = when (action) {
                // Like, UnLike and Delete map to None, so the queue call below ignores them.
                CommentActions.Post, CommentActions.Reply -> if (errorType == ZDErrorType.None) CommentItemInfo.SendState.Success else CommentItemInfo.SendState.Failed
                else -> CommentItemInfo.SendState.None
            }
            // The fallback CommentData is only used when tempCommentData is null, which happens
            // only for non-post actions, whose state is None, so it is never stored.
            addOrUpdateMessageQueue(
                commentViewInfo = commentViewInfo,
                comment = tempCommentData ?: CommentData(id = tempCommentId),
                zdFileAttachment = zdFileAttachment,
                sendState = sendState,
            )
            zdFileAttachment?.let { zdFileAttachment ->
                zdFileAttachment.zdUploadProgressListener?.uploadComplete(
                    zdFileAttachment,
                    uploadedFileInfo = commentData?.attachmentInfo,
                    errorType,
                )
            }

            // When refresh is on and the error is anything but OperationError, a full fetch runs
            // and completion arrives through onCommentsUpdated, with no onActionPerformed.
            // Otherwise the view is patched locally even on failure, and the queue overlay is
            // added.
            if (shouldPerformRefreshOnAction && (errorType != ZDErrorType.OperationError)) {
                fetchComments(false)
            } else {
                val updatedCommentViewInfo =
                    getUpdatedCommentViewInfo(commentViewInfo, action, commentId, commentData, collaboratorInfo, errorType)
                commentRepoOut.onActionPerformed(action, getCommentViewInfoWithQueue(updatedCommentViewInfo), commentData, errorType)
            }
        }
    }

    // Acts on a queued (pending or failed) row. Delete only drops it from the queue and reports
    // with no comment data. Any other action removes the entry and resends its content through
    // performActions, using the action from getRetryAction, which queues it again under a fresh
    // temporary id.
    override fun performActionsOnPendingComments(commentViewInfo: CommentViewInfo, commentItemInfo: CommentItemInfo, action: CommentActions) {
        val queueToPopulate = when (commentViewInfo.isThreadView) {
            true -> commentsInQueueForThread
            false -> commentsInQueue
        }
        // Rows without commentData are not queued items, so nothing happens for them.
        val commentData = commentItemInfo.commentData ?: return
        when (action) {
            CommentActions.Delete -> {
                queueToPopulate.remove(commentData.id)
                commentRepoOut.onActionPerformed(action, getCommentViewInfoWithQueue(commentViewInfo), null, ZDErrorType.None)
            }

            else -> {
                val actionToPerform = commentItemInfo.getRetryAction
                val commentInQueue = queueToPopulate.remove(commentData.id)
                // Nothing is resent if the id was no longer queued, for example after clearQueue.
                commentInQueue?.let {
                    val message: String = commentData.content
                    val replyToCTM: String = commentData.replyToCmt
                    val zdFileAttachment = it.zdFileAttachment
                    // replyToCmt is passed as commentId, so a retried post sends an empty id and a
                    // retried reply sends its parent.
                    performActions(commentViewInfo, replyToCTM, actionToPerform, message, zdFileAttachment, commentData.sVContent)
                }
            }
        }
    }

    override fun getCollaboratorsInfo() {
        // The collaborator list is forwarded whatever errorType is, and errorType is not passed
        // on.
        api.getCollaborators(commentViewMeta) { collaborators, errorType ->
            commentRepoOut.onCollaboratorsFetched(collaborators)
        }
    }

    // Sends the attachment's storage id, file name and uploader id as a JSON config; the listener
    // receives the file only on success, and null together with the error otherwise.
    override fun downloadAttachment(commentAttachmentInfo: CommentAttachmentInfo, uploadByZuid: Long, zdDownloadFile: ZDDownloadFile) {
        val configJson = buildJsonObject {
            put("dfsId", JsonPrimitive(commentAttachmentInfo.attachmentDFSId))
            put("fileName", JsonPrimitive(commentAttachmentInfo.attachmentFileName))
            put("uploadBy", JsonPrimitive(uploadByZuid))
        }
        api.downloadAttachment(
            commentViewMeta = commentViewMeta.copy(discussionId = discussionId),
            params = mapOf("config" to configJson.toString()),
            zdDownloadFile = zdDownloadFile,
        ) {
            if (it == ZDErrorType.None) {
                commentRepoOut.updateDownloadStatus(zdDownloadFile, it)
            } else {
                commentRepoOut.updateDownloadStatus(null, it)
            }
        }
    }

    // Compares against the signed-in user's email; used for the isBySelf flag and to keep the
    // user's own comments from starting the "new" section.
    private fun isSentByYou(emailID: String): Boolean = zdKmpService.authProvider.getUserEmail() == emailID

    override fun updateLastAccess() {
        api.updateLastAccessTime(commentViewMeta.copy(discussionId = discussionId))
    }

    // Rebuilds the shared map from the response alone, so comments missing from the response
    // disappear from it. It also replaces collaborators, the time zone and both view orders.
    private fun populateCommentsMeta(commentsResponseData: CommentsResponseData) {
        comments.clear()
        collaborators.clear()
        collaborators.addAll(commentsResponseData.collaborators)
        commentsResponseData.discussions.commentsContainer.let { container ->
            container.comments.forEach { comment ->
                comments.put(comment.id, comment)
            }
            this.userTimeZoneInfo = commentsResponseData.userTimeZone
            this.defaultViewOrder = container.defaultViewOrder
            this.threadViewOrder = container.threadViewOrder
        }
    }

    // Main view is built from the loaded comments with the main queue overlaid as postings.
    fun getCommentViewInfo(): CommentViewInfo {
        return getCommentViewInfoWithQueue(prepareCommentViewInfo())
    }

    // Thread view is built from the given parent's replies with the thread queue overlaid.
    fun getCommentViewInfo(threadId: String): CommentViewInfo {
        return getCommentViewInfoWithQueue(prepareCommentViewInfo(isForThread = true, threadId = threadId))
    }

    // Walks the chosen order, skipping ids missing from the map. At most one New marker is placed
    // before the first comment that is later than the last access and not sent by the user.
    // unreadCommentIndex is the marker's index, or the last row's index when there is none.
    // Example: last access 1000, comments at 900, 1100 (another user) and 1200 put the marker just
    // before the rows for 1100.
    private fun prepareCommentViewInfo(isForThread: Boolean = false, threadId: String = ""): CommentViewInfo {
        val commentItemInfos = mutableListOf<CommentItemInfo>()
        val unreadCommentsIdList = mutableListOf<Int>()
        // Starts at epoch 0, so the first comment's date is later and it always gets a date
        // separator.
        var previousCommentDateTime = ZDDateTime(0, userTimeZoneInfo)
        var previousCommentAuthor = ""
        var lastUnreadCommentIndex = -1
        var unReadCommentsPosition = false
        // Thread view lists the replies of one parent; the main view lists the parent comments
        val defaultView = if (isForThread) {
            // An unknown threadId gives an empty list and so an empty thread view.
            val defaultThreadView = threadViewOrder.find { it.parentId == threadId }?.replyIds ?: listOf()
            defaultThreadView
        } else {
            threadViewOrder.map { it.parentId }
        }

        if (defaultView.isEmpty()) {
            return CommentViewInfo(
                isThreadView = isForThread,
                threadParentId = threadId,
            )
        }

        // Reply lists are only looked up in the main view; thread rows get an empty list and show
        // zero replies.
        val repliesList: MutableMap<String, List<String>?> = if (isForThread) {
            mutableMapOf()
        } else {
            threadViewOrder.associate { it.parentId to (it.replyIds) }.toMutableMap()
        }

        // An unparsable last access time falls back to now, so only comments timed after now would
        // count as new.
        val lastAccessedDateTime =
            commentsCountMeta.lastAccessedTime.toLongOrNull() ?: Clock.System.now().toEpochMilliseconds()
        val lastAccessedTimeZDDateTime = ZDDateTime(lastAccessedDateTime, userTimeZoneInfo)

        defaultView.forEach { commentId ->

            val commentData = getCommentData(commentId) ?: return@forEach
            val commentDateTime = ZDDateTime(commentData.on, userTimeZoneInfo)
            val commentDateTimeFormatter = getFormattedDateForComments(commentDateTime)

            if (!unReadCommentsPosition && commentDateTime > lastAccessedTimeZDDateTime && !isSentByYou(commentData.emailId)) {
                lastUnreadCommentIndex = commentItemInfos.size
                val dateTimeItem = CommentItemInfo(
                    type = CommentItemInfo.ItemType.New,
                    dateTimeFormatted = commentDateTimeFormatter,
                    commentTimeStamp = commentData.on,
                    sendState = CommentItemInfo.SendState.None,
                    utcTimeInMillis = commentDateTime.utcTimeInMillis,
                )
                commentItemInfos.add(dateTimeItem)
                unReadCommentsPosition = true
            }

            val commentItemInfoList = prepareCommentItemInfo(
                comment = commentData,
                sendState = CommentItemInfo.SendState.None,
                previousAuthor = previousCommentAuthor,
                replies = repliesList[commentData.id] ?: listOf(),
                previousDateTime = previousCommentDateTime,
                zdFileAttachment = null,
            )

            commentItemInfos.addAll(commentItemInfoList)
            // Check if last item is having unread comments
            val hasUnreadComments = commentItemInfos.lastOrNull()?.hasUnreadMessages ?: false

            if (hasUnreadComments) {
                // Records the index of each comment row whose hasUnreadMessages is true, for
                // unreadCommentIds.
                unreadCommentsIdList.add(commentItemInfos.size - 1)
            }

            previousCommentAuthor = commentData.emailId
            previousCommentDateTime = commentDateTime
        }

        val commentViewInfo = CommentViewInfo(
            commentItemInfos = commentItemInfos,
            unreadCommentIndex = if (lastUnreadCommentIndex == -1) commentItemInfos.size - 1 else lastUnreadCommentIndex,
            unreadCommentIds = unreadCommentsIdList,
            isThreadView = isForThread,
            threadParentId = threadId,
        )

        return commentViewInfo
    }

    // Checked in order: today, yesterday, this year, older; only the last two use the patterns
    // above.
    private fun getFormattedDateForComments(dateTime: ZDDateTime): String = when {
        dateTime.isToday -> dateTimeFormatter.getFormattedString(ZDDateTimeFormatter.ZDDateConstants.TODAY)
        dateTime.isYesterday -> dateTimeFormatter.getFormattedString(ZDDateTimeFormatter.ZDDateConstants.YESTERDAY)
        dateTime.isCurrentYear -> dateTimeFormatter.getFormattedDate(dateTime, currentYearDateFormat)
        else -> dateTimeFormatter.getFormattedDate(dateTime, previousYearDateFormat)
    }

    // Returns one or two rows: a date separator when the comment's date is strictly later than
    // previousDateTime, then the comment row. User info shows when the author differs from
    // previousAuthor or a separator was added. commentData is attached only to InProgress or
    // Failed rows, and that is what marks a row as queued for performActionsOnPendingComments.
    private fun prepareCommentItemInfo(
        comment: CommentData,
        sendState: CommentItemInfo.SendState,
        previousAuthor: String = "",
        replies: List<String> = listOf(),
        previousDateTime: ZDDateTime,
        zdFileAttachment: ZDFileAttachment? = null,
    ): List<CommentItemInfo> {
        val commentDateTime = ZDDateTime(comment.on, userTimeZoneInfo)
        val commentDateTimeFormatter = getFormattedDateForComments(commentDateTime)
        var showUserInfo = previousAuthor != comment.emailId
        val isBySelf = isSentByYou(comment.emailId)
        val commentItemInfoList = mutableListOf<CommentItemInfo>()
        // Show the Date separator if date changes
        val shouldShowDateTime = commentDateTime.date > previousDateTime.date
        if (shouldShowDateTime) {
            commentItemInfoList.add(
                CommentItemInfo(
                    type = CommentItemInfo.ItemType.DateSeparator,
                    dateTimeFormatted = commentDateTimeFormatter,
                    dateTimeStamp = comment.on,
                    sendState = CommentItemInfo.SendState.None,
                    utcTimeInMillis = commentDateTime.utcTimeInMillis,
                ),
            )
            showUserInfo = true
        }

        commentItemInfoList.add(
            CommentItemInfo(
                type = CommentItemInfo.ItemType.Comment,
                commentId = comment.id,
                dateTimeStamp = comment.on,
                showUserInfo = showUserInfo,
                isBySelf = isBySelf,
                commentTimeStamp = comment.on,
                replyCount = replies.size,
                unreadRepliesCount = getUnreadMessagesCount(replies),
                likes = comment.likes.size,
                sendState = sendState,
                zdFileAttachment = zdFileAttachment,
                commentData = if ((sendState == CommentItemInfo.SendState.InProgress) || sendState == CommentItemInfo.SendState.Failed) comment else null,
                utcTimeInMillis = commentDateTime.utcTimeInMillis,
            ),
        )
        return commentItemInfoList
    }

    // Appends a confirmed comment after the last row. The previous author comes from that row's
    // commentData, or else from the map by its commentId. unreadCommentIndex is moved to the new
    // last row.
    private fun addComment(viewInfo: CommentViewInfo, comment: CommentData): CommentViewInfo {
        val previousCommentInfo = viewInfo.commentItemInfos.lastOrNull()
        val previousCommentTimeStamp = previousCommentInfo?.dateTimeStamp ?: 0L
        val previousDateTime = ZDDateTime(previousCommentTimeStamp, userTimeZoneInfo)
        val previousCommentAuthor = previousCommentInfo?.let { it.commentData?.emailId ?: getCommentData(it.commentId)?.emailId } ?: ""

        val newCommentItemInfoList = prepareCommentItemInfo(
            comment = comment,
            previousAuthor = previousCommentAuthor,
            replies = listOf(),
            previousDateTime = previousDateTime,
            zdFileAttachment = null,
            sendState = CommentItemInfo.SendState.None,
        )
        val commentItemInfos = viewInfo.commentItemInfos.toMutableList().also {
            it.addAll(newCommentItemInfoList)
        }
        return viewInfo.copy(
            commentItemInfos = commentItemInfos,
            unreadCommentIndex = commentItemInfos.size - 1,
        )
    }

    // Counts reply ids in the map whose time is later than the last access, or later than now when
    // it cannot be parsed; ids not in the map are skipped. Example: last access "1000" and replies
    // at 900 and 1500 give 1.
    private fun getUnreadMessagesCount(commentIds: List<String>): Int {
        var unreadMessageCount = 0
        commentIds.forEach { commentId ->
            val commentInfo = comments[commentId]
            if (commentInfo != null) {
                // check if unread or read
                if (commentInfo.on <= (commentsCountMeta.lastAccessedTime.toLongOrNull() ?: Clock.System.now().toEpochMilliseconds())) {
                    // already read
                } else {
                    // New comment
                    unreadMessageCount++
                }
            }
        }
        return unreadMessageCount
    }
}
