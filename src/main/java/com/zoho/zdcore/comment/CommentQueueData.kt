/*
 * Bundles a comment with an optional file attachment and its send state as one immutable value.
 */
package com.zoho.zdcore.comment

import com.zoho.zdcore.comment.datamodals.CommentData
import com.zoho.zdcore.comment.datamodals.CommentItemInfo
import com.zoho.zdcore.zdcommon.libs.ZDFileAttachment

data class CommentQueueData(
    val commentData: CommentData,
    val zdFileAttachment: ZDFileAttachment? = null,
    val sendState: CommentItemInfo.SendState
)
