/*
 * Holds the comments screen's state between the data layer and the Compose views. Properties
 * backed by mutableStateOf trigger recomposition when reassigned, while the plain vars
 * (notification ids, threadId, commentItemInfos, queuedComments, isNotificationHighlighted) do
 * not. updateState copies an incoming CommentViewInfo into these fields and getCommentViewInfo
 * builds one back, but only from the posted items. Indices for unread replies and the first
 * visible item are stored counted from the end of the list.
 */
package com.zoho.dashboards.comments.views

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import com.zoho.dashboards.R
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.zdcore.comment.datamodals.CommentItemInfo
import com.zoho.zdcore.comment.datamodals.CommentViewInfo
import com.zoho.zdcore.comment.datamodals.CommentItemInfo.ItemType as MessageKind

class CommentsViewState {

    var notificationCommentId: String? = null
    var notificationParentCommentId: String? = null
    /**
     * What the views render: the posted items followed by queued ones, rebuilt by updateState.
     */
    var commentListItems: List<CommentItemInfo> by mutableStateOf(listOf())

    var attachmentURI: Uri? by mutableStateOf(null)
    var textStyleState: TextStyleState by mutableStateOf(TextStyleState())

    /**
     * Counted from the last posted item, not from the top (see updateState).
     */
    var minVisibleIndex: Int by mutableStateOf(0)

    var isThreadView : Boolean by mutableStateOf(false)
    var threadId : String = ""
    var newReplyIndices: List<Int> by mutableStateOf(listOf())

    /**
     * Only the posted items; queuedComments is kept separately and appended only when building
     * commentListItems.
     */
    var commentItemInfos: List<CommentItemInfo> = listOf()
    var queuedComments: List<CommentItemInfo> = listOf()

    fun getCommentViewInfo(): CommentViewInfo {
        // The count passed is the size of the posted items alone, and the third argument is a new
        // empty list rather than any stored value.
        return CommentViewInfo(commentItemInfos, commentItemInfos.size, ArrayList(), isThreadView, threadId)
    }

    fun getNavigationTitle(context: Context, parentDiscussion: CommentItemInfo?): String {
        val parentCommentData = parentDiscussion?.commentData
        val nullableZUID = parentCommentData?.fromZuId

        // zuid stays null whenever there is no parent comment, no comment data or no author id.
        val zuid: String? = when {
            parentDiscussion == null || parentCommentData == null || nullableZUID ==
                    null -> null
            else -> {
                nullableZUID.toString()
            }
        }

        return when {
            // A parent authored by the signed-in user gets the own-thread title, even when a
            // display name is present.
            zuid == SessionHelperFunctions.zuid -> {
                context.getString(R.string.zd_comment_own_thread_name)
            }

            // Threads by other users use the author's display name, and the generic title when
            // that name is null.
            parentDiscussion != null && parentDiscussion.commentData != null -> {
                parentDiscussion.commentData?.fromDisplayName?.let { displayName ->
                    context.getString(R.string.zd_comment_thread_name, displayName)
                } ?: run {
                    context.getString(R.string.zd_comment_view_title)
                }
            }

            else -> {
                context.getString(R.string.zd_comment_view_title)
            }
        }
    }

    fun getThreadRepliesCount(): Int {
        // Only items whose type is Comment are counted, so other item kinds in commentItemInfos do
        // not add to the reply count.
        return commentItemInfos.filter { it.type == MessageKind.Comment }.size
    }

    var isNotificationHighlighted: Boolean = true

    /**
     * Only the attachment and text style are reset; the lists, indices and thread fields are left
     * as they are.
     */
    fun resetStates() {
        attachmentURI = null
        textStyleState = TextStyleState()
    }

    fun updateIndices(commentItemInfo: CommentItemInfo) {

        // Items without unread messages leave newReplyIndices unchanged.
        if (!commentItemInfo.hasUnreadMessages) {
            return
        }

        // Reply indices are counted from the end of the list
        val targetIndex = commentListItems.lastIndex - commentListItems.indexOf(commentItemInfo)

        // Example: with 5 items and the given item at index 1, targetIndex is 4 - 1 = 3. An item
        // not in the list gives indexOf -1, so targetIndex becomes lastIndex + 1.
        val newReplyIndices = this.newReplyIndices.toMutableList()

        // On a MutableList<Int>, remove(Int) removes the first element equal to that value rather
        // than the element at that position; if the value is absent nothing is removed.
        newReplyIndices.remove(targetIndex)
        // Assigns a new list instead of mutating the old one, so the mutableStateOf setter records
        // the change.
        this.newReplyIndices = newReplyIndices
    }

    fun updateRepliesCount(parentCommentInfo: CommentItemInfo?, replyCount: Int) {
        // indexOf matches by equality; a null parent gives -1 and nothing is updated.
        val index = commentListItems.indexOf(parentCommentInfo)
        if(index != -1) commentListItems[index].replyCount = replyCount
    }

    fun updateState(commentViewInfo : CommentViewInfo) {
        // Queued comments are appended after the posted ones, so they appear at the end of the
        // displayed list.
        val newList = (commentViewInfo.commentItemInfos + commentViewInfo.queuedComments).toList()
        commentListItems = newList
        this.commentItemInfos = commentViewInfo.commentItemInfos
        isThreadView = commentViewInfo.isThreadView
        threadId = commentViewInfo.threadId
        newReplyIndices = commentViewInfo.newReplyIndices

        val lastIndex = commentViewInfo.commentItemInfos.size - 1
        // Example: 10 posted items and an incoming minVisibleIndex of 2 give 9 - 2 = 7. With no
        // posted items the base is 0, so the result is the negated incoming value; queued comments
        // never count toward lastIndex.
        minVisibleIndex = (if (lastIndex < 0 ) 0 else lastIndex) - commentViewInfo.minVisibleIndex
        this.queuedComments = commentViewInfo.queuedComments
    }
}
