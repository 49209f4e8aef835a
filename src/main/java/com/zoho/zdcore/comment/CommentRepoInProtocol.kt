/*
 * Declares the requests a comment repository accepts: fetching view info, loading comments, acting
 * on comments and pending comments, downloading attachments, and fetching collaborators and
 * add-view lists. Every method returns Unit, so no result reaches the caller through the call
 * itself.
 */
package com.zoho.zdcore.comment

import com.zoho.zdcore.comment.datamodals.CommentAttachmentInfo
import com.zoho.zdcore.comment.datamodals.CommentItemInfo
import com.zoho.zdcore.comment.datamodals.CommentSharedViewInfo
import com.zoho.zdcore.comment.datamodals.CommentViewInfo
import com.zoho.zdcore.zdcommon.libs.ZDDownloadFile
import com.zoho.zdcore.zdcommon.libs.ZDFileAttachment

interface CommentRepoInProtocol {
    fun getViewInfo(viewId: String)
    fun loadComments()
    /**
     * The attachment and shared-view info default to null, so a text-only action needs only the
     * view, comment id, action and message.
     */
    fun performActions(
        viewInfo: CommentViewInfo, commentId: String, action: CommentActions, message: String,
        zdFileAttachment: ZDFileAttachment? = null, sharedViewInfo: CommentSharedViewInfo? = null
    )

    /**
     * The action defaults to Post, so a call without an action posts the pending comment.
     */
    fun performActionsOnPendingComments(
        viewInfo: CommentViewInfo, commentItemInfo: CommentItemInfo, action: CommentActions = CommentActions.Post
    )

    fun downloadAttachment(commentAttachmentInfo: CommentAttachmentInfo, uploadByZuid: Long, zdDownloadFile: ZDDownloadFile)
    fun updateLastAccess()
    fun getCollaboratorsInfo()
    fun getAddViewList()
}
