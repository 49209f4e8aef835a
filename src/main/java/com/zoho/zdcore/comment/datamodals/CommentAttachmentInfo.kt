/*
 * Attachment file name, DFS id and size, each a string defaulting to empty.
 */
package com.zoho.zdcore.comment.datamodals

import kotlinx.serialization.Serializable

@Serializable
class CommentAttachmentInfo {
    val attachmentFileName: String = ""
    val attachmentDFSId: String = ""
    val attachmentFileSize:String = ""
}
