/*
 * Defines the callback a comment attachment uses to start downloading its file for a given
 * uploader id.
 */
package com.zoho.dashboards.comments.views.commentitem

import com.zoho.zdcore.zdcommon.libs.ZDDownloadFile as ResponseHandler
import com.zoho.zdcore.comment.datamodals.CommentAttachmentInfo as ConfigPayload

interface AttachmentActions {
    fun downloadFile(
        attachmentInfo: ConfigPayload,
        zdDownloadFile: ResponseHandler,
        uploadByZuid: Long
    )
}
