/*
 * Holds the display state for one comment row, which populateFrom builds from core comment data
 * plus the item's counts, send state and attachment. The own-comment and own-like flags both
 * compare email addresses against the session email, so they reflect the user signed in when the
 * instance is built.
 */
package com.zoho.dashboards.comments.views.commentitem

import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.zdcore.comment.datamodals.CollaboratorInfo as Collaborator
import com.zoho.zdcore.comment.datamodals.CommentData as Comment
import com.zoho.zdcore.comment.datamodals.CommentItemInfo
import com.zoho.zdcore.comment.datamodals.CommentItemInfo.SendState as CommentSendState
import com.zoho.zdcore.zdcommon.libs.ZDFileAttachment

data class CommentListItemState(
    val comment: Comment,
    val isThread: Boolean,
    val repliesCount: Int,
    val unreadReplyCount: Int = 0,
    val sendState: CommentSendState,
    val zdFileAttachment: ZDFileAttachment? = null,
    val likesCount: Int,
    val isOwnLiked: Boolean,
    val utcTimeStamp: Long,
    val isUserRemoved: Boolean
) {
    /**
     * Recomputed on each read; true only when the content holds at least one non-whitespace
     * character.
     */
    val hasComment: Boolean
        get() {
            return comment.content.isNotBlank() && comment.content.isNotEmpty()
        }

    /**
     * Evaluated once at construction, so a later session change does not update an existing
     * instance.
     */
    val isOwnComment = comment.emailId == SessionHelperFunctions.email

    companion object {

        fun populateFrom(
            isThread: Boolean,
            commentItemInfo: CommentItemInfo,
            comment: Comment,
            collaborators: List<Collaborator>
        ): CommentListItemState {
            val repliesCount = commentItemInfo.replyCount
            val sendState = commentItemInfo.state
            val likesCount = commentItemInfo.likesCount
            val unreadReplyCount = commentItemInfo.unreadMessagesCount
            // True if any like on the comment carries the session email; an empty likes list gives
            // false.
            val isOwnLiked =
                comment.likes.any { it.emailId == SessionHelperFunctions.email }
            val zdFileAttachment: ZDFileAttachment? = commentItemInfo.zdFileAttachment
            val utcTimeStamp = commentItemInfo.dateTimeStampUTC
            val isUserRemoved = comment.isUserRemoved(collaborators)

            // Arguments are passed by position, so their order must match the constructor's
            // parameter order.
            return CommentListItemState(
                comment,
                isThread,
                repliesCount,
                unreadReplyCount,
                sendState,
                zdFileAttachment,
                likesCount,
                isOwnLiked,
                utcTimeStamp,
                isUserRemoved
            )
        }
    }
}
