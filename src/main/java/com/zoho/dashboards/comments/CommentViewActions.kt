/*
 * Callbacks a comment view raises on user input, on top of AttachmentActions: like, dislike, open
 * the liked-by list, open a referenced view by id and type, or open an attachment.
 */
package com.zoho.dashboards.comments

import com.zoho.dashboards.comments.views.commentitem.AttachmentActions
import com.zoho.dashboards.comments.views.commentitem.AttachmentState
import com.zoho.zdcore.comment.datamodals.CommentData

interface CommentViewActions: AttachmentActions {
    fun performlikeAction(commentData: CommentData)
    fun performDislikeAction(commentData: CommentData)
    fun openLikedByScreen(commentId: String)
    fun openReportsView(viewId: String, viewType: String)
    fun openAttachment(
        commentData: CommentData,
        attachmentState: AttachmentState
    )
}
