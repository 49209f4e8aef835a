/*
 * Models one row of a comment list: a date separator, a "New" marker or a comment. Comments that
 * are settled (None or Success) read their data from CommentsRepo by commentId, while failed or
 * in-progress ones use the locally held localComment. That local copy also decides the retry
 * action.
 */
package com.zoho.dashboardskmp.comment.datamodals

import com.zoho.dashboardskmp.comment.CommentActions
import com.zoho.dashboardskmp.comment.CommentsRepo
import com.zoho.dashboardskmp.libs.ZDFileAttachment

data class CommentItemInfo(
    val type: ItemType,
    val commentId: String = "",
    val dateValue: String = "",
    val dateTimeStamp: Long = 0,
    val shouldShowSenderInfo: Boolean = false,
    val isSentByYou: Boolean = false,
    val newCommentOn: Long = 0,
    var replyCount : Int = 0,
    var unreadMessagesCount: Int =  0,
    val likesCount: Int = 0,
    val state: SendState,
    val zdFileAttachment: ZDFileAttachment? = null,
    val localComment: CommentData? = null,
    val dateTimeStampUTC: Long,
) {
    enum class SendState{
        Failed,Success,InProgress,None;
        fun isInProgress(): Boolean{
            return this == InProgress
        }
    }
    enum class ItemType {
        DateSeparator, New, Comment
    }
    /**
     * Date separators are keyed by their date text, comments by their id, and the New marker by a
     * fixed string.
     */
    val key = when(type) {
        ItemType.DateSeparator -> dateValue
        ItemType.Comment -> commentId
        ItemType.New -> "New"
    }

    fun getCommentData(): CommentData? {
        return if (state == SendState.None || state == SendState.Success) {
            CommentsRepo.getCommentData(commentId)
        } else {
            localComment
        }
    }

  // Evaluated once at construction; later changes to unreadMessagesCount do not update it
  val hasUnreadMessages : Boolean =  unreadMessagesCount > 0

   /**
    * Computed once at construction: a null localComment or an empty replyToCmt gives Post, and any
    * non-empty replyToCmt gives Reply.
    */
   val getRetryAction: CommentActions = run {
        val replyID = localComment?.replyToCmt ?:""
        if(replyID.isEmpty()) CommentActions.Post
        else CommentActions.Reply
    }
}
