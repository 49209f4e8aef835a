/*
 * Callback contract for attachment uploads: byte-count progress reports, and a completion call
 * carrying the attachment, its comment info or an error.
 */
package com.zoho.dashboardskmp.libs

import com.zoho.dashboardskmp.comment.datamodals.CommentAttachmentInfo

interface ZDUploadProgressListener {

    fun uploadProgress(uploadedBytes: Long, contentSize: Long)

    fun uploadComplete(
        zdFileAttachment: ZDFileAttachment?,
        attachmentInfo: CommentAttachmentInfo?,
        error: ZDErrorType?
    )
}
