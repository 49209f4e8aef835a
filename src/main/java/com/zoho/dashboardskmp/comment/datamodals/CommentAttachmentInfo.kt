/*
 * Serializable comment attachment details: file name, DFS id and size, each an empty-string
 * default.
 */
package com.zoho.dashboardskmp.comment.datamodals

import kotlinx.serialization.Serializable

@Serializable
class CommentAttachmentInfo {
    val attachmentFileName: String = ""
    val attachmentDFSId: String = ""
    val attachmentFileSize: String = ""
}
