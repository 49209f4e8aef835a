/*
 * Models one row of a comment list: a date separator, a new-messages marker or a comment. Comment
 * data comes from CommentsRepo by id once the send has settled, and from the local copy while it
 * is pending or failed.
 */
package com.zoho.zdcore.comment.datamodals

import com.zoho.zdcore.comment.CommentActions
import com.zoho.zdcore.comment.CommentsRepo
import com.zoho.zdcore.zdcommon.libs.ZDFileAttachment

data class CommentItemInfo(val type:ItemType, val commentId:String = "", val dateValue:String = "", val dateTimeStamp:Long = 0L, val shouldShowSenderInfo:Boolean = false, val isSentByYou:Boolean = false, val newCommentOn:Long = 0, var replyCount:Int = 0, var unreadMessagesCount:Int = 0, val likesCount:Int = 0, val state: SendState, val zdFileAttachment: ZDFileAttachment? = null, val localComment:CommentData? = null,val dateTimeStampUTC:Long) {

    enum class ItemType{
        DateSeparator,New,Comment
    }

    enum class SendState{
        Failed,Success,InProgress,None;
        fun isInProgress():Boolean{
            return this == InProgress
        }
    }

    val commentData:CommentData?
        get() {
            // None and Success look up the repository by commentId; InProgress and Failed return
            // localComment, which may be null.
            return if(listOf(SendState.None,SendState.Success).contains(state)){
                CommentsRepo.getCommentData(commentId)
            }else{
                localComment
            }
        }

    val key:String
        get() {
            var key = ""
            // Two date separators with equal dateValue share a key.
            when(type){
                ItemType.Comment -> key = commentId
                ItemType.New -> key = "New"
                ItemType.DateSeparator -> key = dateValue
            }
            return key
        }

    // Evaluated once at construction; later changes to unreadMessagesCount do not update it
    val hasUnreadMessages:Boolean = unreadMessagesCount > 0

    /**
     * Computed once at construction: a non-empty replyToCmt retries as Reply, otherwise (even with
     * no local comment) as Post.
     */
    val getRetryAction:CommentActions = run {
        val replyToCmt = localComment?.replyToCmt ?: ""
        if(replyToCmt.isEmpty()){
            CommentActions.Post
        }else{
            CommentActions.Reply
        }
    }


}
