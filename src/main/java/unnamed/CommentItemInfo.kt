/*
 * Models one row of a comment list (a date separator, a comment or a "New" marker) and picks the
 * row's shown text by that kind. The state decides whether the backing comment comes from the
 * local store or from localComment.
 */
package unnamed

import com.zoho.zdcore.comment.CommentsRepo as LocalCommentStore
import com.zoho.zdcore.comment.datamodals.CommentData
import com.zoho.zdcore.comment.datamodals.CommentItemInfo.ItemType as MessageKind
import com.zoho.zdcore.comment.datamodals.CommentItemInfo.SendState as CommentStatus
import com.zoho.zdcore.comment.CommentActions as CommentAction
import com.zoho.zdcore.zdcommon.libs.ZDFileAttachment

data class CommentItemInfo(
    val type: MessageKind,
    val commentId: String = "",
    val dateValue: String = "",
    val dateTimeStamp: Long = 0L,
    val shouldShowSenderInfo: Boolean = false,
    val isSentByYou: Boolean = false,
    val newCommentOn: Long = 0L,
    var replyCount: Int = 0,
    var unreadMessagesCount: Int = 0,
    val likesCount: Int = 0,
    val state: CommentStatus,
    val zdFileAttachment: ZDFileAttachment? = null,
    val localComment: CommentData? = null,
    val dateTimeStampUTC: Long,
) {
    val displayText = when (type) {
        MessageKind.DateSeparator -> dateValue
        MessageKind.Comment -> commentId
        MessageKind.New -> "New"
    }

    fun resolveLocalComment(): CommentData? {
        // None and Success read the store by commentId, so localComment is ignored for those two
        // states. Every other state returns localComment, which may be null.
        return if (listOf(CommentStatus.None, CommentStatus.Success).contains(state))
            LocalCommentStore.getCommentData(commentId)
        else localComment
    }

    /**
     * A null localComment or an empty replyToCmt gives Post; any non-empty replyToCmt gives Reply.
     */
    val replyType: CommentAction = if ((localComment?.replyToCmt ?: "").isEmpty())
        CommentAction.Post
    else CommentAction.Reply

    // Taken once at construction; later changes to unreadMessagesCount do not update it.
    val hasUnreadMessages: Boolean = unreadMessagesCount > 0
}
