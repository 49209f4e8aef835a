/*
 * Classifies a comment row for display: a shared report wins over an attachment, and anything else
 * is plain text.
 */
package com.zoho.dashboards.comments.views.commentitem

enum class CommentContentType {
    Text, Attachment, SharedReport;

    companion object {
        fun getContentType(commentListItemState: CommentListItemState) = when {
            commentListItemState.comment.isReportShared -> SharedReport
            commentListItemState.comment.haveAttachment -> Attachment
            else -> Text
        }
    }
}
