/*
 * Declares the requests a comment repository accepts: loading comments, view and collaborator
 * lookups, attachment downloads and comment actions. Every method returns Unit, so any result must
 * reach the caller some other way.
 */
package com.zoho.dashboardskmp.comment

import com.zoho.dashboardskmp.comment.datamodals.CommentAttachmentInfo
import com.zoho.dashboardskmp.comment.datamodals.CommentItemInfo
import com.zoho.dashboardskmp.comment.datamodals.CommentSharedViewInfo
import com.zoho.dashboardskmp.comment.datamodals.CommentViewInfo
import com.zoho.dashboardskmp.libs.ZDDownloadFile
import com.zoho.dashboardskmp.libs.ZDFileAttachment

interface CommentRepoInProtocol {

    fun loadComments()

    fun getViewInfo(viewId: String)

    fun getCollaboratorsInfo()

    fun downloadAttachment(commentAttachmentInfo: CommentAttachmentInfo, uploadByZuid: Long, zdDownloadFile: ZDDownloadFile)

    fun performActions(
        viewInfo: CommentViewInfo,
        commentId: String,
        action: CommentActions,
        message: String,
        zdFileAttachment: ZDFileAttachment? = null,
        sharedViewInfo: CommentSharedViewInfo? = null
    )

    /**
     * The action defaults to Post, so callers that omit it request a Post for the given pending
     * item.
     */
    fun performActionsOnPendingComments(
        viewInfo: CommentViewInfo,
        commentItemInfo: CommentItemInfo,
        action: CommentActions = CommentActions.Post
    )

    fun getAddViewList()

    fun updateLastAccess()
    
}
