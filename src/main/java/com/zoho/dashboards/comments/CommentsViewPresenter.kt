/*
 * Connects the comments UI to a comments repository as a ViewModel. UI events such as composer
 * sends, the attachment and view pickers and the per-comment menus become repository calls, and
 * repository callbacks write back into Compose state that the screens observe. Two
 * CommentsViewState objects are kept, one for top-level comments and one for an open thread.
 * isThreadMode decides which one each call reads its CommentViewInfo from and which one callback
 * results are written into. The shared moreOptionState serves three menus, and each menu installs
 * its own hide callback when it opens.
 */
package com.zoho.dashboards.comments

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

import com.zoho.dashboards.R
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.comments.views.CommentsDateTimeFormatter
import com.zoho.dashboards.comments.views.CommentsViewState
import com.zoho.dashboards.comments.views.ComposerOutActions
import com.zoho.dashboards.comments.views.TextStyleState
import com.zoho.dashboards.comments.views.commentitem.AttachmentState
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewState
import com.zoho.dashboards.shareview.AlertViewData

import com.zoho.zdcore.comment.CommentActions as CommentAction
import com.zoho.zdcore.comment.datamodals.CommentItemInfo
import com.zoho.zdcore.comment.datamodals.CommentItemInfo.SendState as CommentStatus
import com.zoho.zdcore.common.datamodals.ZDViewInfo as CommentViewDetails
import com.zoho.zdcore.comment.datamodals.CommentViewInfo
import com.zoho.zdcore.comment.datamodals.CommentViewMeta
import com.zoho.zdcore.comment.CommentsRepoOutProtocol as CommentsCallbacks
import com.zoho.zdcore.comment.datamodals.CommentsCountMeta
import com.zoho.zdcore.comment.CommentsRepo as CommentsRepository
import androidx.lifecycle.ViewModel
import com.zoho.zdcore.comment.datamodals.CollaboratorInfo
import com.zoho.zdcore.comment.datamodals.CommentAttachmentInfo as ConfigPayload
import com.zoho.zdcore.comment.datamodals.CommentData
import com.zoho.zdcore.comment.datamodals.CommentSharedViewInfo
import unnamed.ContactItem
import com.zoho.zdcore.zdcommon.libs.ZDFileAttachment as RequestBody
import com.zoho.zdcore.zdcommon.libs.ZDDownloadFile as ResponseHandler
import com.zoho.zdcore.zdcommon.libs.ZDErrorType as ServiceErrorCode
import com.zoho.zdcore.share.datamodals.ZDCommentShareViewItem

internal class CommentsViewPresenter(val commentViewMeta: CommentViewMeta) :
    ViewModel(), CommentsCallbacks,
    ComposerOutActions {

    /**
     * The presenter passes itself to the repository as its callback receiver, so the override
     * methods below are the route by which repository results reach the UI state.
     */
    private val repo = CommentsRepository(
        ZDAppSetup.getKMPService(),
        commentViewMeta,
        this,
        false,
        CommentsDateTimeFormatter()
    )
    /**
     * Besides choosing the current view state, this flag makes sendMessage use Reply instead of
     * Post and removes the Reply option in getMoreOptions.
     */
    var isThreadMode: Boolean = false
    var initialLoadStarted = false
    var errorMessage by mutableStateOf<String>("")
    var alertViewData by mutableStateOf<AlertViewData?>(null)
    var isLoading by mutableStateOf<Boolean>(false)
    var isMessageBeingSent by mutableStateOf(false)
    var discussions by mutableStateOf<List<CommentItemInfo>>(emptyList())
    var selectedComment by mutableStateOf<CommentItemInfo?>(null)
    var showAddAttachment by mutableStateOf<Boolean>(false)
    var showAddViews by mutableStateOf<Boolean>(false)
    var errorType by mutableStateOf(ServiceErrorCode.None)
    /**
     * Starts from a copy of whatever the repository already holds, then is replaced whenever
     * onCollaboratorsFetched delivers a non-null list.
     */
    var collaborators by mutableStateOf<List<CollaboratorInfo>>(repo.collaborators.toList())
    var selectedAttachment by mutableStateOf<ConfigPayload?>(null)
    var commentsCountMeta by mutableStateOf(CommentsCountMeta())
    var commentsViewState by mutableStateOf(CommentsViewState())
    var threadViewState by mutableStateOf(CommentsViewState())
    /**
     * Its commentId is both the reply target in sendMessage and the thread id that refreshViewData
     * rebuilds from; with null, both fall back to the top-level list. It is a plain field, so
     * assigning it does not trigger recomposition.
     */
    var parentDiscussion:CommentItemInfo?=null

    /**
     * Reset to the image and document entries each time the attachment menu opens, and emptied by
     * that menu's hide callback.
     */
    var attachmentOptions: List<ZDGlobalMoreViewOption.Default> = listOf(
        ZDGlobalMoreViewOption.CommentAddImage,
        ZDGlobalMoreViewOption.CommentAddDocument
    )
    var sendAttachmentViewState by mutableStateOf(SendAttachmentViewState())

    var zdCommentShareViewItems by mutableStateOf<List<ZDCommentShareViewItem>>(emptyList())
    var hasSharePermission = false
    var viewAttachmentState by mutableStateOf<AttachmentState?>(null)
    var addViewListState:AddViewListState?=null
    val moreOptionState = ZDGlobalMoreViewState()

    /**
     * The empty defaults let one method serve top-level posts (no commentId), attachment sends and
     * shared-view sends (no message). The current view state's CommentViewInfo always goes along,
     * so the action targets the list on screen.
     */
    fun performCommentActions(
        commentId: String = "",
        action: CommentAction,
        message: String = "",
        zdFileAttachment: RequestBody? = null,
        sharedViewInfo: CommentSharedViewInfo? = null,
    ) {
        repo.performActions(
            getCurrentViewState().getCommentViewInfo(), commentId, action,
            message, zdFileAttachment, sharedViewInfo
        )

    }

    /**
     * Defaults to the selected comment and a resend; with no comment selected, nothing happens.
     */
    fun performCommentPending(commentItemInfo: CommentItemInfo? = selectedComment,
                              action: CommentAction = CommentAction.Post
    ) {
            commentItemInfo?.let {
                // Failed items wait in separate queues for replies and top-level comments, so the
                // queue follows whichever view is showing. Deleting an unsent comment only drops it
                // from the local queue; any other action resends it as it was first created.
                repo.performActionsOnPendingComments(getCurrentViewState().getCommentViewInfo(), it, action)
            }
        }


    /**
     * The error is ignored here, so every update triggers a refresh.
     */
    override fun onCommentsUpdated(error: ServiceErrorCode) {
        refreshViewData()
    }

    /**
     * Besides rebuilding the current view state, this requests collaborators again and records
     * last access, so every successful fetch or update also marks the comments as seen.
     */
    private fun refreshViewData() {
        repo.getCollaboratorsInfo()
        getCurrentViewState().updateState(getCommentViewInfo(parentDiscussion?.commentId))
        repo.updateLastAccess()

    }

    override fun updateCommentsCount(commentsCountMeta: CommentsCountMeta) {

        this.commentsCountMeta = commentsCountMeta
    }

    override fun updateDownloadStatus(
        zdDownloadFile: ResponseHandler?,
        error: ServiceErrorCode
    ) {

    }

    /**
     * A null result keeps the previous collaborators rather than clearing them.
     */
    override fun onCollaboratorsFetched(collaboratorInfo: List<CollaboratorInfo>?) {

        collaboratorInfo?.let { collaborators = it}
    }

    override fun onViewInfoFetched(viewDetails: CommentViewDetails?, error: ServiceErrorCode) {

    }

    fun loadAttachmentData(
        attachmentInfo: ConfigPayload,
        zdDownloadFile: ResponseHandler,
        uploadByZuid: Long
    ) {

        repo.downloadAttachment(attachmentInfo,uploadByZuid,zdDownloadFile)
    }


    /**
     * Builds suggestions from every collaborator and keeps those whose name or email contains the
     * text, ignoring case; "da" matches a name "Dana". Empty text matches everyone, because
     * contains("") is true.
     */
    override fun onSearchTextChange(
        searchText: String,
        textStyleState: TextStyleState
    ) {
        textStyleState.selectedContacts = collaborators.map {
            ContactItem(
                name = it.fromDisplayName,
                email = it.emailId,
                id = it.fromZuId.toString()
            )
        }.filter {
            it.name.contains(searchText, ignoreCase = true) ||
                    it.email.contains(searchText, ignoreCase = true)
        }.toMutableList()
    }

    override fun sendMessage(sharedViewInfo: CommentSharedViewInfo?) {
        // An empty id means a top-level post; in thread mode it is the open discussion's id.
        val replyId = parentDiscussion?.commentId ?: ""
        // A shared view is sent on its own, with no message or attachment, and the composer text
        // is left untouched on this path.
        if (sharedViewInfo != null) {
            performCommentActions(
                commentId = replyId,
                action = if (isThreadMode) CommentAction.Reply else CommentAction.Post,
                sharedViewInfo = sharedViewInfo
            )
        } else {
            if (sendAttachmentViewState.isSelectionActive) {
                // Each attachment becomes a separate action carrying its own caption, and captions
                // over the limit are skipped. With three picked and one too long, two actions are
                // sent.
                sendAttachmentViewState.pickedAttachments.filter {
                    !it.textStyleState.isLimitExceeds
                }.forEach {
                    performCommentActions(
                        commentId = replyId,
                        action = if (isThreadMode) CommentAction.Reply else CommentAction.Post,
                        message = it.textStyleState.message,
                        zdFileAttachment = it.zdFileAttachment
                    )


                }
                sendAttachmentViewState.clear()
                if (sendAttachmentViewState.pickedAttachments.isNotEmpty()) {
                    AppDelegate.instance?.getString(R.string.zd_comment_limit_exceeds_error)?.let {
                        SimpleCustomSnackbar.make(
                            message = it,
                            false
                        )?.show()
                    }

                }
            } else {
                val message = getCurrentViewState().textStyleState.message
                // Empty or whitespace-only text never reaches the repository; the user gets a
                // snackbar instead.
                if (message.isBlank()) {
                    AppDelegate.instance?.getString(R.string.zd_comment_comment_empty_error_message)
                        ?.let {
                            SimpleCustomSnackbar.make(
                                message = it,
                                false
                            )?.show()
                        }
                } else {
                    if (getCurrentViewState().textStyleState.isLimitExceeds) {
                        AppDelegate.instance?.getString(R.string.zd_comment_limit_exceeds_error)
                            ?.let {
                                SimpleCustomSnackbar.make(
                                    message = it,
                                    false
                                )?.show()
                            }
                    } else {

                        performCommentActions(
                            commentId = replyId,
                            action = if (isThreadMode) CommentAction.Reply else CommentAction.Post,
                            message = message
                        )
                        // Styles reset only after a dispatch, so text rejected above stays in the
                        // composer for editing.
                        getCurrentViewState().textStyleState.resetStyles()
                    }

                }
            }
        }
    }

    override fun showAddMoreOptions() {
        attachmentOptions = listOf(
            ZDGlobalMoreViewOption.CommentAddImage,
            ZDGlobalMoreViewOption.CommentAddDocument
        )
        showAddAttachment = true
    }

    /**
     * Loading ends on every outcome, and errorType keeps the result for the UI. The list is
     * rebuilt only when there was no error, so a failure leaves the earlier content in place.
     */
    override fun onCommentsFetched(error: ServiceErrorCode) {
        isLoading = false
        errorType = error
        if (error == ServiceErrorCode.None) {
            refreshViewData()
        }
    }

    /**
     * The interim view info goes into whichever state is current when the callback arrives, not
     * when the action was issued.
     */
    override fun onActionBeingPerformed(commentViewInfo: CommentViewInfo) {
        getCurrentViewState().updateState(commentViewInfo)
    }

    override fun onActionPerformed(
        action: CommentAction,
        commentViewInfo: CommentViewInfo,
        commentData: CommentData?,
        error: ServiceErrorCode
    ) {
        isMessageBeingSent = false

        // Only OperationError is reported to the user. Every other outcome, including other
        // errors, just updates the state below.
        if (error == ServiceErrorCode.OperationError) {
            AppDelegate.instance?.getString(R.string.zd_comment_operation_error)?.let {
                SimpleCustomSnackbar.make(
                    message = it,
                    false
                )?.show()
            }
        }
        getCurrentViewState().updateState(commentViewInfo)
    }

    /**
     * A null id selects the top-level comment list; any other value selects that thread.
     */
    fun getCommentViewInfo(threadId: String? = null): CommentViewInfo {
        return if (threadId == null) {
            repo.getCommentViewInfo()
        } else {
            repo.getCommentViewInfo(threadId)
        }
    }

    /**
     * Discussions are emptied and loading is set before the request, so the screen shows the
     * loader rather than stale items. The add-view list is requested as well and comes back
     * through onAddViewListFetched.
     */
    fun loadInitialData() {
        discussions = emptyList()
        isLoading = true
        repo.loadComments()
        repo.getAddViewList()
    }

    // The thread view state is shown while a thread is open, otherwise the main comments state
    private fun getCurrentViewState():CommentsViewState{
        return if(isThreadMode) threadViewState else commentsViewState
    }

    /**
     * Its hide callback clears both the options and the flag, so the menu content is rebuilt on
     * every open. The anchor is set with true here and with false for the views menu.
     */
    override fun onAddAttachmentClick(offset: Offset, size: IntSize) {
        attachmentOptions = listOf(
            ZDGlobalMoreViewOption.CommentAddImage,
            ZDGlobalMoreViewOption.CommentAddDocument
        )
        moreOptionState.onHideCallBack = {
            attachmentOptions = emptyList()
            showAddAttachment = false
        }
        moreOptionState.setCommentOffsetAndSize(
            offset,
            size,
            true
        )
        showAddAttachment = true
    }

    /**
     * The hide callback is replaced on each open, so it never holds the attachment menu's or a
     * comment menu's callback.
     */
    override fun onAddViewsClick(offset: Offset, size: IntSize) {
        moreOptionState.setCommentOffsetAndSize(offset, size, false)
        moreOptionState.onHideCallBack = {
            showAddViews = false
        }
        showAddViews = true
    }

    /**
     * The error is ignored, and the list is replaced with whatever arrives.
     */
    override fun onAddViewListFetched(zdCommentShareViewItems: List<ZDCommentShareViewItem>, error: ServiceErrorCode) {
        this.zdCommentShareViewItems = zdCommentShareViewItems
    }

    /**
     * Clears only the current view's attachment, so a thread's pending attachment does not touch
     * the main composer.
     */
    override fun clearAttachment(){
        getCurrentViewState().attachmentURI = null
    }

    /**
     * Drops only the reply queue of unsent items, leaving the top-level queue intact.
     */
    fun clearThreadQueue(){
        repo.clearQueue(isThread = true)
    }

    fun getMoreOptions(commentInfo: CommentItemInfo): List<ZDGlobalMoreViewOption> {
        // Dismissing the comment menu deselects the comment, which also clears the default target
        // of performCommentPending.
        moreOptionState.onHideCallBack = {
            selectedComment = null
        }
        val options = ArrayList<ZDGlobalMoreViewOption>()
        // A failed comment offers only resend and delete. An own failed comment yields exactly
        // these two options.
        if (commentInfo.state == CommentStatus.Failed) {
            options.add(ZDGlobalMoreViewOption.CommentResend)
            options.add(ZDGlobalMoreViewOption.CommentDelete)
        } else {
            // Counts as liked when any like carries the session email; missing data or missing
            // likes count as not liked, so Like is offered.
            val isAlreadyLiked = commentInfo.commentData?.likes?.find {
                it.emailId == SessionHelperFunctions.email
            } != null
            if (!isAlreadyLiked) {
                options.add(ZDGlobalMoreViewOption.CommentLike)
            }
            // Reply is offered only at top level, so threads stay one level deep.
            if(!isThreadMode){
                options.add(ZDGlobalMoreViewOption.CommentReply)
            }
            // Copy needs non-blank content; a comment with only an attachment or a shared view
            // gets no Copy.
            commentInfo.commentData?.content?.let { text ->
                if (!text.isBlank()) {
                    options.add(ZDGlobalMoreViewOption.CommentCopy)

                }
            }
            // Delete is offered for the user's own comments, or to an admin of
            // commentViewMeta.orgId. A null org list counts as not admin, so someone else's
            // unliked text comment in a thread yields just Like and Copy.
            if ((commentInfo.commentData?.emailId == SessionHelperFunctions.email) || SessionHelperFunctions.orgDetailsList?.checkIsOrgAdmin(commentViewMeta.orgId) == true){
                options.add(ZDGlobalMoreViewOption.CommentDelete)
            }
        }

        return options
    }

}
