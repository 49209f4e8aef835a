package com.zoho.dashboards.comments.views.commentitem

import unnamed.ResponseHandler
import unnamed.ConfigPayload

interface AttachmentActions {
    /**
     * Called from AttachmentState.initiateDownload with a handler built on its download target.
     */
    fun downloadFile(
        attachmentInfo: ConfigPayload,
        zdDownloadFile: ResponseHandler,
        uploadByZuid: Long
    )
}
