/*
 * Bundles a comment's data with an optional file attachment and a send state; the attachment
 * defaults to null.
 */
package com.zoho.dashboardskmp.comment

import com.zoho.dashboardskmp.comment.datamodals.CommentData
import com.zoho.dashboardskmp.comment.datamodals.CommentItemInfo
import com.zoho.dashboardskmp.libs.ZDFileAttachment

data class CommentQueueData(
    val commentData: CommentData,
    val zdFileAttachment: ZDFileAttachment? = null,
    val sendState: CommentItemInfo.SendState,
)
