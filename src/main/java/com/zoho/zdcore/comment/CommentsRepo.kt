/*
 * Loads one view's comments from the server and turns them into flat display lists with date
 * separators, sender headers and a single "new" marker, reporting every result through
 * CommentsRepoOutProtocol callbacks. A load runs the count request first, then the comments
 * request; populateCommentsMeta fills the shared comments map and the thread order, and
 * getCommentViewInfo builds the list from that state on demand. Posts and replies are first placed
 * in an in-memory send queue, one for the main view and one for threads, and shown as
 * queuedComments until the server answers. After an action, the code either reloads everything or
 * patches the given list locally, depending on shouldPerformRefreshOnAction and the error. The
 * comments map sits in the companion object, so every instance reads and replaces the same data.
 */
package com.zoho.zdcore.comment

import com.zoho.zdcore.ZDKMPService
import com.zoho.zdcore.comment.api.CommentsAPI
import com.zoho.zdcore.comment.datamodals.CollaboratorInfo
import com.zoho.zdcore.comment.datamodals.CommentAttachmentInfo
import com.zoho.zdcore.comment.datamodals.CommentData
import com.zoho.zdcore.comment.datamodals.CommentItemInfo
import com.zoho.zdcore.comment.datamodals.CommentItemInfo.SendState
import com.zoho.zdcore.comment.datamodals.CommentSharedViewInfo
import com.zoho.zdcore.comment.datamodals.CommentViewInfo
import com.zoho.zdcore.comment.datamodals.CommentViewMeta
import com.zoho.zdcore.comment.datamodals.CommentsCountMeta
import com.zoho.zdcore.comment.datamodals.CommentsResponseData
import com.zoho.zdcore.comment.datamodals.DiscussionThreadMeta
import com.zoho.zdcore.common.ZDCommonAPI
import com.zoho.zdcore.share.datamodals.ZDCommentShareViewItem
import com.zoho.zdcore.zdcommon.libs.ZDDateTime
import com.zoho.zdcore.zdcommon.libs.ZDDateTimeFormatter
import com.zoho.zdcore.zdcommon.libs.ZDDateTimeFormatter.ZDDateConstants
import com.zoho.zdcore.zdcommon.libs.ZDDownloadFile
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import com.zoho.zdcore.zdcommon.libs.ZDFileAttachment
import com.zoho.zdcore.zdcommon.libs.ZDLogger

import kotlinx.datetime.Clock
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

class CommentsRepo(
    private val zdKmpService: ZDKMPService,
    private val commentViewMeta: CommentViewMeta,
    private val commentRepoOut: CommentsRepoOutProtocol,
    val shouldPerformRefreshOnAction: Boolean,
    private val dateTimeFormatter: ZDDateTimeFormatter = object : ZDDateTimeFormatter {}
) : CommentRepoInProtocol {

    // Offset passed to every ZDDateTime built here; it stays 0 until the first successful comments
    // fetch sets it from the response.
    private var userTimeZoneInfo = 0
    // Patterns handed to dateTimeFormatter; getFormattedDateForComments adds the year only for
    // dates outside the current year.
    private val currentYearDateFormat = "EEE, MMM d"
    private val previousYearDateFormat = "EEE, MMM d yyyy"

    private val commonApi = ZDCommonAPI(zdKmpService)
    private val api = CommentsAPI(zdKmpService)
    private var defaultViewOrder: List<String> = listOf()
    // Starts from the view meta and is replaced by the server's id after each successful fetch;
    // action, download and last-access calls copy it into the meta they send.
    private var discussionId: String = commentViewMeta.discussionId
    // Pairs of parent id and reply ids; this alone decides which comments appear and in what
    // order, in both the main and the thread lists.
    private var threadViewOrder: List<DiscussionThreadMeta> = listOf()
    // Its lastAccessedTime sets the cut-off for the "new" marker and for unread reply counts, so
    // it must be loaded before a list is built.
    private var commentsCountMeta: CommentsCountMeta = CommentsCountMeta()
    // Send queues keyed by the temporary comment id; mutableMapOf keeps insertion order, so queued
    // comments are listed in the order they were sent.
    private val commentsInQueue = mutableMapOf<String, CommentQueueData>()
    private val commentsInQueueForThread = mutableMapOf<String, CommentQueueData>()

    private val collaboratorList = mutableListOf<CollaboratorInfo>()

    // Returns the live list rather than a copy, so a held reference sees the contents change after
    // the next fetch.
    val collaborators: List<CollaboratorInfo>
        get() = collaboratorList

    // Passing true routes completion to onCommentsFetched instead of onCommentsUpdated.
    override fun loadComments() {
        fetchComments(true)
    }

    override fun getViewInfo(viewId: String) {
        commonApi.getViewInfo(viewId) { viewInfo, error ->
            commentRepoOut.onViewInfoFetched(viewInfo, error)
        }
    }

    // On success each workspace view becomes a share item and a null list is treated as empty; on
    // any error an empty list is sent along with the error.
    override fun getAddViewList() {
        commonApi.getWorkspaceViewsList(commentViewMeta.workspaceId) { list, error ->
            if (error == ZDErrorType.None) {
                commentRepoOut.onAddViewListFetched(list.orEmpty().map {
                    ZDCommentShareViewItem(
                        it.viewName,
                        it.viewId,
                        it.viewType
                    )
                }, error)
            } else {
                commentRepoOut.onAddViewListFetched(listOf(), error)
            }
        }
    }

    // isAll clears both queues and ignores isThread; with no arguments, only the main-view queue
    // is cleared.
    fun clearQueue(isAll: Boolean = false, isThread: Boolean = false) {
        if (isAll) {
            commentsInQueue.clear()
            commentsInQueueForThread.clear()
        } else {
            if (isThread) {
                commentsInQueueForThread.clear()
            } else {
                commentsInQueue.clear()
            }
        }
    }

    // Counts are requested before comments so that commentsCountMeta is current when the list is
    // built. The comments request runs even if the count request fails, and in that case the
    // previous count meta is kept.
    private fun fetchComments(isInitialized: Boolean = false) {
        api.fetchCommentsCount(listOf(commentViewMeta.viewId))
        { countsMetas, error ->
            if (error == ZDErrorType.None) {
                // An empty countsMetas makes the index throw; the catch logs it and keeps the old
                // meta instead of stopping the load.
                try {
                    commentsCountMeta = countsMetas[0]
                    commentRepoOut.updateCommentsCount(countsMetas[0])
                } catch (e: Exception) {
                    ZDLogger.e("CommentsRepo", "Counts Meta data missing")
                }
            } else {
                ZDLogger.e("CommentsRepo", "API Failed")
            }
            fetchCommentsData(isInitialized)
        }
    }

    // On an error or a null body the stored state from the last load is left as it is, but the
    // out-callback still fires with the error so the caller can react.
    private fun fetchCommentsData(isInitialized: Boolean = false) {
        api.fetchComments(commentViewMeta)
        { commentsResponseData, error ->
            if (error == ZDErrorType.None) {
                if (commentsResponseData != null) {
                    discussionId = commentsResponseData.discussions.id
                    populateCommentsMeta(commentsResponseData)
                }
            }
            if (isInitialized) {
                commentRepoOut.onCommentsFetched(error)
            } else {
                commentRepoOut.onCommentsUpdated(error)
            }
        }
    }

    // Patches a display list locally after an action when no full reload runs. Post and Reply
    // append the server's comment, Like and UnLike refresh the likes count, and Delete removes the
    // row and possibly its date separator. Any other action returns the list unchanged. If the row
    // or its map entry is missing, the input is returned as is.
    private fun getUpdatedCommentViewInfo(
        commentViewInfo: CommentViewInfo,
        action: CommentActions,
        commentId: String = "",
        commentData: CommentData?,
        collaboratorInfo: CollaboratorInfo?,
        error: ZDErrorType
    ): CommentViewInfo {

        var mutableCommentViewInfo = commentViewInfo

        when (action) {
            CommentActions.Post, CommentActions.Reply -> {
                if (commentData != null) {
                    mutableCommentViewInfo = addComment(mutableCommentViewInfo, commentData)
                    // Storing the server's comment lets later Like or Delete patches find it
                    // through getCommentData.
                    comments[commentData.id] = commentData
                }
            }

            else -> {
                // The row must exist in the list and the comment must exist in the shared map; if
                // either is missing, the else branch only logs.
                val index = commentViewInfo.commentItemInfos.indexOfFirst { it.commentId == commentId }

                if (index != -1 && getCommentData(commentId) != null){
                    val updatedCommentData = getCommentData(commentId)

                    if (updatedCommentData == null) {
                        ZDLogger.e("UpdateCommentView", "CommentData not found")
                        return commentViewInfo
                    }

                    val commentItemInfo =
                        commentViewInfo.commentItemInfos[index]

                    when (action) {
                        CommentActions.Like, CommentActions.UnLike -> {
                            if (collaboratorInfo != null) {
                                updatedCommentData.updatedLikes(action, collaboratorInfo)
                                comments.put(commentId, updatedCommentData)
                            }
                            // likesCount is re-read from likes.size after updatedLikes runs; when
                            // collaboratorInfo is null, the stored data is not touched.
                            val newItemInfo = commentItemInfo.copy(
                                likesCount = updatedCommentData.likes.size
                            )
                            mutableCommentViewInfo =
                                commentViewInfo.copy(
                                    commentItemInfos = commentViewInfo.commentItemInfos.toMutableList()
                                        .apply { this[index] = newItemInfo })
                        }

                        // Removes the comment and drops the date separator above it once that
                        // separator would head no comment. Example: [Sep Tue, C2, Sep Wed, C3]
                        // after deleting C2 at index 1: the previous row is a separator, and the
                        // next row's date (Wed) differs from Tue, so both go. If the deleted row
                        // is last, any non-comment row right before it is removed.
                        CommentActions.Delete -> {
                            comments.remove(commentId)
                            val mutableList =
                                commentViewInfo.commentItemInfos.toMutableList()

                            var removeHeader = false
                            // Reads the row before the deleted one, which relies on the comment
                            // having a row ahead of it; in lists built here, the first comment is
                            // compared with time 0 and so always gets a separator first.
                            val previousCommentItemInfo = mutableList[index - 1]
                            val nextCommentItemInfo = mutableList.getOrNull(index + 1)

                            if (nextCommentItemInfo != null){
                                val previousCommentDate = ZDDateTime(previousCommentItemInfo.dateTimeStamp).date
                                val nextCommentDate = ZDDateTime(nextCommentItemInfo.dateTimeStamp).date

                                if (previousCommentItemInfo.type == CommentItemInfo.ItemType.DateSeparator && nextCommentDate != previousCommentDate) {
                                    removeHeader = true
                                }
                            }
                            else if (previousCommentItemInfo.type != CommentItemInfo.ItemType.Comment) {
                                removeHeader = true
                            }

                            // The comment is removed before the header, so index - 1 still points
                            // at the header afterwards.
                            mutableList.removeAt(index)

                            if (removeHeader) mutableList.removeAt(index - 1)

                            mutableCommentViewInfo =
                                commentViewInfo.copy(commentItemInfos = mutableList)
                        }

                        else -> {

                        }
                    }
                }
                else {
                    ZDLogger.e("UpdateCommentView", "commentItemInfo not found")
                }
            }
        }
        return mutableCommentViewInfo
    }

    // None means the action is not a post or reply, and the queue is left alone. Success removes
    // the entry. InProgress and Failed create the entry or update only its state, keeping the
    // first data and attachment. The queue is chosen by isThreadView, so the same view must be
    // passed when the send starts and when it ends.
    private fun addOrUpdateMessageQueue(
        commentViewInfo: CommentViewInfo,
        comment: CommentData,
        zdFileAttachment: ZDFileAttachment? = null,
        sendState: SendState
    ) {
        if (sendState == SendState.None) return

        val commentsMap =
            if (commentViewInfo.isThreadView) commentsInQueueForThread else commentsInQueue

        if (sendState == SendState.Success) {
            commentsMap.remove(comment.id)
        } else {
            val commentQueueData = commentsMap[comment.id]
            if (commentQueueData != null) {
                commentsMap[comment.id] = commentQueueData.copy(sendState = sendState)
            } else {
                commentsMap[comment.id] =
                    CommentQueueData(comment, zdFileAttachment, sendState)
            }
        }
    }

    // Leaves commentItemInfos unchanged and builds the queued rows into queuedComments. The first
    // queued comment is dated against the last shown row, and each later one against the queued
    // comment before it. Example: last row Tuesday, queued A and B on Wednesday: A gets a
    // separator and B does not. The previous author is always taken from the last shown row.
    private fun getCommentViewInfoWithQueue(commentViewInfo: CommentViewInfo): CommentViewInfo {
        val mutableViewInfo = commentViewInfo.commentItemInfos.toMutableList()

        var on = if (commentViewInfo.commentItemInfos.isEmpty()) 0L
        else commentViewInfo.commentItemInfos.last().dateTimeStamp

        val list = mutableListOf<CommentItemInfo>()

        val queueInfo =
            if (commentViewInfo.isThreadView) commentsInQueueForThread else commentsInQueue

        queueInfo.forEach {
            val time = ZDDateTime(on, userTimeZoneInfo)
            list.addAll(
                prepareCommentItemInfo(
                    it.value.commentData,
                    sendState = it.value.sendState,
                    previousAuthor = commentViewInfo.commentItemInfos.lastOrNull()?.commentData?.emailId ?: "",
                    zdFileAttachment = it.value.zdFileAttachment,
                    previousDateTime = time
                )
            )
            on = it.value.commentData.on
        }

        return commentViewInfo.copy(
            commentItemInfos = mutableViewInfo, queuedComments = list
        )
    }

    // Only Post and Reply build a body and a temporary comment; Like, UnLike and Delete go
    // straight to the request. The temporary id is the nanosecond part of the current instant, so
    // it falls in 0..999,999,999. It keys the queue entry both before and after the server
    // replies.
    override fun performActions(
        commentViewInfo: CommentViewInfo,
        commentId: String,
        action: CommentActions,
        message: String,
        zdFileAttachment: ZDFileAttachment?,
        sharedViewInfo: CommentSharedViewInfo?
    ) {
        val extraBodyParams = mutableMapOf<String, String>()
        val tempCommentId = Clock.System.now().nanosecondsOfSecond.toString()
        var tempCommentData: CommentData? = null
        var configValue = ""

        when (action) {
            CommentActions.Like, CommentActions.UnLike, CommentActions.Delete -> {

            }

            CommentActions.Post, CommentActions.Reply -> {
                // When both an attachment and a shared view are given, the second put replaces
                // "type", so the body carries "shareReports".
                val jsonBuilder = buildJsonObject {
                    put("comment", JsonPrimitive(message))
                    if (zdFileAttachment != null) {
                        put("type", JsonPrimitive("attachFile"))
                    }
                    if (sharedViewInfo != null) {
                        put("type", JsonPrimitive("shareReports"))
                        put("sharedViewId", JsonPrimitive(sharedViewInfo.reportId))
                    }
                }

                configValue = jsonBuilder.toString()
                // replyToCmt is set only for Reply, so a retry can recover the parent id from the
                // queued data.
                tempCommentData = CommentData(
                    id = tempCommentId,
                    replyToCmt = when (action) {
                        CommentActions.Reply -> commentId
                        else -> ""
                    },
                    emailId = zdKmpService.authProvider.getUserEmail() ?: "",
                    content = message,
                    on = Clock.System.now().toEpochMilliseconds(),
                    sharedViewInfo = sharedViewInfo,
                    haveAttachment = zdFileAttachment != null
                )
                // The comment is queued as InProgress and shown at once, before the request is
                // sent.
                addOrUpdateMessageQueue(
                    commentViewInfo, tempCommentData, zdFileAttachment, SendState.InProgress
                )
                commentRepoOut.onActionBeingPerformed(getCommentViewInfoWithQueue(commentViewInfo))
            }
        }

        // Only posts and replies have a config value, so other actions send no extra body
        // parameters.
        if (configValue.isNotEmpty())
            extraBodyParams["config"] = configValue

        // Uses the discussion id from the latest fetch rather than the one the view meta was
        // created with.
        api.performCommentAction(
            action, commentViewMeta.copy(discussionId = discussionId), commentId, extraBodyParams, null,
            zdFileAttachment
        ) { commentData, collaboratorInfo, error ->

            val sendState =
                when {
                    (action == CommentActions.Post || action == CommentActions.Reply) -> {
                        when (error) {
                            ZDErrorType.None -> SendState.Success
                            else -> SendState.Failed
                        }
                    }

                    else -> SendState.None
                }

            // For non-post actions the fallback stub is passed with state None, which
            // addOrUpdateMessageQueue ignores.
            addOrUpdateMessageQueue(
                commentViewInfo,
                tempCommentData ?: CommentData(id = tempCommentId),
                zdFileAttachment,
                sendState
            )

            // The upload listener is told the result on both success and failure, using the
            // server's attachment info if there is any.
            zdFileAttachment?.zdUploadProgressListener?.uploadComplete(
                zdFileAttachment, commentData?.attachmentInfo, error
            )

            // With refresh enabled and any error other than OperationError, the whole list is
            // reloaded and reported through onCommentsUpdated, not onActionPerformed. Otherwise
            // the given list is patched, and a failed post still appears through the queue as
            // Failed.
            if (shouldPerformRefreshOnAction && error != ZDErrorType.OperationError){
                fetchComments()
            }
            else {
                val updatedCommentView = getUpdatedCommentViewInfo(
                    commentViewInfo,
                    action,
                    commentId,
                    commentData,
                    collaboratorInfo,
                    error
                )
                commentRepoOut.onActionPerformed(
                    action,
                    getCommentViewInfoWithQueue(updatedCommentView),
                    commentData,
                    error
                )
            }
        }
    }

    // Works only on queued comments. Delete removes the queue entry without a server call and
    // reports success. Any other action removes the entry and resends it through performActions,
    // which queues it again under a new temporary id. If the entry is no longer queued, nothing is
    // sent.
    override fun performActionsOnPendingComments(
        commentViewInfo: CommentViewInfo,
        commentItemInfo: CommentItemInfo,
        action: CommentActions
    ) {
        val commentsMap =
            if (commentViewInfo.isThreadView) commentsInQueueForThread else commentsInQueue

        val comment = commentItemInfo.commentData ?: return

        if (action == CommentActions.Delete) {
            commentsMap.remove(comment.id)
            commentRepoOut.onActionPerformed(
                action,
                getCommentViewInfoWithQueue(commentViewInfo),
                null,
                ZDErrorType.None
            )
            return
        }

        // getRetryAction chooses which action is used to resend the queued comment.
        val finalAction = commentItemInfo.getRetryAction
        val queueData = commentsMap.remove(comment.id) ?: return
        // The queued content is resent as the message, and replyToCmt becomes the comment id of
        // the new request.
        val toEmailId = comment.content
        val parentCommentId = comment.replyToCmt
        val attachment = queueData.zdFileAttachment

        performActions(
            commentViewInfo, parentCommentId, finalAction, toEmailId, attachment, null
        )
    }

    override fun getCollaboratorsInfo() {

        // Only the fetched info is forwarded to the callback.
        api.getCollaborators(commentViewMeta) { info, error ->
            commentRepoOut.onCollaboratorsFetched(info)
        }
    }

    // The attachment is identified by a JSON config holding its storage id, file name and
    // uploader. On success the same download object is passed back; on failure null is passed with
    // the error.
    override fun downloadAttachment(
        commentAttachmentInfo: CommentAttachmentInfo,
        uploadByZuid: Long,
        zdDownloadFile: ZDDownloadFile
    ) {
        val jsonBuilder = buildJsonObject {
            put("dfsId", JsonPrimitive(commentAttachmentInfo.attachmentDFSId))
            put("fileName", JsonPrimitive(commentAttachmentInfo.attachmentFileName))
            put("uploadBy", JsonPrimitive(uploadByZuid))
        }

        val params = buildMap {
            put("config", jsonBuilder.toString())
        }
        api.downloadAttachment(
            commentViewMeta.copy(discussionId = discussionId), params, zdDownloadFile
        ) { error ->
            if (error == ZDErrorType.None) {
                commentRepoOut.updateDownloadStatus(zdDownloadFile, error)
            } else {
                commentRepoOut.updateDownloadStatus(null, error)
            }
        }
    }

    // Compares with the signed-in user's email; a null email matches no comment's emailId.
    private fun isSentByYou(emailId: String): Boolean {
        return zdKmpService.authProvider.getUserEmail() == emailId
    }

    // Only the server is told; commentsCountMeta here keeps the old lastAccessedTime until the
    // next fetchComments.
    override fun updateLastAccess() {
        api.updateLastAccessTime(commentViewMeta.copy(discussionId = discussionId))
    }

    // Replaces the shared comments map and the collaborator list as a whole, so comments loaded by
    // any other instance are dropped too.
    private fun populateCommentsMeta(commentsResponseData: CommentsResponseData) {
        comments.clear()
        collaboratorList.clear()
        collaboratorList.addAll(commentsResponseData.collaborators)
        val discussion = commentsResponseData.discussions.commentsContainer
        discussion.comments.forEach {
            comments[it.id] = it
        }
        userTimeZoneInfo = commentsResponseData.userTimeZone
        defaultViewOrder = discussion.defaultViewOrder
        threadViewOrder = discussion.threadViewOrder
    }

    // Builds the main-view list from the last loaded state and adds the main-view queue; call it
    // after a load has completed.
    fun getCommentViewInfo(): CommentViewInfo {

        var commentViewInfo = prepareCommentViewInfo()

        commentViewInfo = getCommentViewInfoWithQueue(commentViewInfo)

        return commentViewInfo
    }

    // Same as the main view, but for the replies of one parent, with the thread queue attached.
    fun getCommentViewInfo(threadId: String): CommentViewInfo {

        var threadViewInfo = prepareCommentViewInfo(true, threadId)

        threadViewInfo = getCommentViewInfoWithQueue(threadViewInfo)

        return threadViewInfo
    }

    // The main view lists each thread parent in threadViewOrder order and maps each parent to its
    // reply ids, which feed the reply and unread counts. The thread view lists only the reply ids
    // of the matching parent and has no reply map, so its rows show replyCount 0. An unknown
    // parent id gives an empty list with scrollIndex 0. Ids missing from the comments map are
    // skipped.
    private fun prepareCommentViewInfo(
        isForThread: Boolean = false,
        threadParentId: String = ""
    ): CommentViewInfo {

        val items = mutableListOf<CommentItemInfo>()
        val itemIndexes = mutableListOf<Int>()

        val commentIds: List<String>
        val commentIdsMap = mutableMapOf<String, List<String>>()

        commentIds = if (isForThread) {
            val thread =
                threadViewOrder.firstOrNull { t -> t.parentId == threadParentId }
            thread?.replyIds ?: listOf()
        }
        else {
            threadViewOrder.map { thread ->
                commentIdsMap[thread.parentId] = thread.replyIds
                thread.parentId
            }
        }

        var scrollIndex = 0
        var addScrollIndexFlag = false

        if (commentIds.isNotEmpty()) {
            // Starting from time 0 makes the first comment always get a date separator and a
            // sender header.
            var previousDateTime = ZDDateTime(0, userTimeZoneInfo)
            var previousCommentAuthor = ""

            // If lastAccessedTime is missing or not a number, the cut-off is now, so normally no
            // comment counts as new.
            val sinceDateTime = ZDDateTime(
                commentsCountMeta.lastAccessedTime.toLongOrNull()
                    ?: Clock.System.now().toEpochMilliseconds(), userTimeZoneInfo
            )

            commentIds.forEach { id ->
                val comment = getCommentData(id)

                if (comment != null) {

                    val commentDateTime = ZDDateTime(comment.on, userTimeZoneInfo)

                    val message = getFormattedDateForComments(commentDateTime)

                    // Add a new tag before the unread message and calculate the scroll index
                    if (!addScrollIndexFlag && commentDateTime > sinceDateTime && !isSentByYou(comment.emailId)) {
                        // scrollIndex points at the marker itself. Example: with [Sep, C1] already
                        // built and C2 new, the marker goes in at index 2 and scrollIndex becomes
                        // 2.
                        scrollIndex = items.size
                        items.add(
                            CommentItemInfo(
                                type = CommentItemInfo.ItemType.New,
                                dateValue = message,
                                newCommentOn = comment.on,
                                state = SendState.None,
                                dateTimeStampUTC = commentDateTime.utcTimeInMillis
                            )
                        )
                        addScrollIndexFlag = true
                    }

                    val commentItemInfo = prepareCommentItemInfo(
                        comment = comment,
                        previousAuthor = previousCommentAuthor,
                        previousDateTime = previousDateTime,
                        replies = commentIdsMap[comment.id] ?: listOf()
                    )

                    items.addAll(commentItemInfo)

                    // Records the index of the row just added if it reports unread replies.
                    val isNewMessage = items.lastOrNull()
                    if (isNewMessage != null && isNewMessage.hasUnreadMessages) {
                        itemIndexes.add((items.size - 1))
                    }

                    // The New marker does not reset previousCommentAuthor, so the sender header
                    // still depends only on the previous comment.
                    previousDateTime = commentDateTime
                    previousCommentAuthor = comment.emailId
                }
            }

            // Without unread messages, scroll to the last item
            if (!addScrollIndexFlag) {
                // If no id resolves to a comment, items is empty and this becomes -1.
                scrollIndex = items.size - 1
            }
        }

        return CommentViewInfo(items, scrollIndex, itemIndexes, isForThread, threadParentId)
    }

    // Order matters: today and yesterday win over the year check. Example: a date in the current
    // year that is older than yesterday uses "EEE, MMM d", while one from an earlier year adds
    // yyyy.
    private fun getFormattedDateForComments(dateTime: ZDDateTime): String {
        return when {
            dateTime.isToday() -> dateTimeFormatter.getFormattedString(ZDDateConstants.TODAY)
            dateTime.isYesterday() -> dateTimeFormatter.getFormattedString(ZDDateConstants.YESTERDAY)
            dateTime.isCurrentYear() -> dateTimeFormatter.getFormattedDate(
                dateTime,
                currentYearDateFormat
            )

            else -> dateTimeFormatter.getFormattedDate(dateTime, previousYearDateFormat)
        }
    }

    // Returns one or two rows: an optional date separator, then the comment row. The separator
    // appears only when the calendar date is later than previousDateTime's, so an older comment
    // after a newer one gets none. A new day also forces the sender header.
    private fun prepareCommentItemInfo(
        comment: CommentData,
        previousAuthor: String = "",
        previousDateTime: ZDDateTime,
        replies: List<String> = listOf(),
        sendState: SendState = SendState.None,
        zdFileAttachment: ZDFileAttachment? = null
    ): List<CommentItemInfo> {

        val currentCommentTime = ZDDateTime(comment.on, userTimeZoneInfo)
        val currentDate = currentCommentTime.date
        var shouldAddAuthor = previousAuthor != comment.emailId
        val isSameComment = isSentByYou(comment.emailId)
        val itemInfo = mutableListOf<CommentItemInfo>()

        // Insert a date separator when the day changes
        if (currentDate > previousDateTime.date) {

            val formattedDate =
                getFormattedDateForComments(currentCommentTime)
            itemInfo.add(
                CommentItemInfo(
                    type = CommentItemInfo.ItemType.DateSeparator,
                    dateValue = formattedDate,
                    dateTimeStamp = comment.on,
                    state = SendState.None,
                    dateTimeStampUTC = currentCommentTime.utcTimeInMillis
                )
            )
            shouldAddAuthor = true
        }

        itemInfo.add(
            CommentItemInfo(
                type = CommentItemInfo.ItemType.Comment,
                commentId = comment.id,
                dateTimeStamp = comment.on,
                dateTimeStampUTC = currentCommentTime.utcTimeInMillis,
                newCommentOn = comment.on,
                replyCount = replies.size,
                unreadMessagesCount = replies.getUnreadMessagesCount(),
                likesCount = comment.likes.size,
                state = sendState,
                zdFileAttachment = zdFileAttachment,
                localComment = if (sendState == SendState.InProgress || sendState == SendState.Failed) {
                    // The comment data is attached only while it is sending or has failed; rows
                    // built from loaded comments carry null.
                    comment
                } else null,
                shouldShowSenderInfo = shouldAddAuthor,
                isSentByYou = isSameComment
            )
        )

        return itemInfo
    }

    // Appends the server's comment after the last row, dating it against that row and using time 0
    // on an empty list. minVisibleIndex is set to the new last index.
    private fun addComment(viewInfo: CommentViewInfo, comment: CommentData): CommentViewInfo {

        val previousTime = if (viewInfo.commentItemInfos.isEmpty()) 0L
        else viewInfo.commentItemInfos.last().dateTimeStamp

        val previousDateTime = ZDDateTime(previousTime, userTimeZoneInfo)

        val commentItemInfo = prepareCommentItemInfo(
            comment = comment,
            previousAuthor = viewInfo.commentItemInfos.lastOrNull()?.commentData?.emailId ?: "",
            previousDateTime = previousDateTime
        )

        val updatedList = viewInfo.commentItemInfos + commentItemInfo

        return viewInfo.copy(
            commentItemInfos = updatedList,
            minVisibleIndex = updatedList.size - 1,
        )
    }

    // Counts reply ids whose comments are newer than lastAccessedTime, or newer than now if it is
    // unusable; ids missing from the map are skipped. Example: cut-off 1000 with replies at 900,
    // 1500 and one missing id gives 1.
    private fun List<String>.getUnreadMessagesCount(): Int {
        var count = 0
        this.forEach { t ->
            val commentData = comments[t]
            if (commentData != null) {
                if (commentData.on > (commentsCountMeta.lastAccessedTime.toLongOrNull()
                        ?: Clock.System.now().toEpochMilliseconds())) {
                    count += 1
                }
            }
        }
        return count
    }

    // The comments map lives here, so every CommentsRepo and the rest of the module share one
    // store keyed by comment id.
    companion object{

        internal val comments = mutableMapOf<String, CommentData>()

        /**
         * Plain lookup by comment id; it works for any comment, not only parents, and returns null
         * when the id is not loaded.
         */
        fun getCommentData(parentId: String): CommentData? {
            return comments[parentId]
        }
    }
}
