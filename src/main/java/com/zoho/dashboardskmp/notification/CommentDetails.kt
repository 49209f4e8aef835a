/*
 * Carries the details of a comment notification as a mutable, serializable NotificationMeta whose
 * fields start at -1, empty strings, false or null.
 */
package com.zoho.dashboardskmp.notification

import com.zoho.dashboardskmp.comment.datamodals.CollaboratorInfo
import com.zoho.dashboardskmp.comment.datamodals.CommentAttachmentInfo
import kotlinx.serialization.Serializable

/**
 * Because every property has an initializer, kotlinx.serialization treats each as optional, so
 * keys missing from the input keep these defaults.
 */
@Serializable
class CommentDetails : NotificationMeta {
    var discussionId: Long = -1
    var commentId: String = ""
    var comment: String? = null
    var isReply: Boolean = false
    var isEncryptedComment: Boolean = false
    var cmtZaId: Long = -1
    var attachmentDetails: CommentAttachmentInfo? = null
    var userInfo: CollaboratorInfo? = null
    var isLike: Long = -1
    var parentCommentId: String = ""
    var parentComment: String = ""
    var replyCommentId: String = ""
    var replyComment: String = ""
    var viewId: Long = -1
    var sharedReportId: Long = -1
    var viewTitle: String? = null
    /**
     * Nullable with a null default, so an absent value stays distinct from false.
     */
    var isDashboard: Boolean? = null
}
