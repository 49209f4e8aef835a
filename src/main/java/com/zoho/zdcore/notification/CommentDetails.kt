/*
 * Carries a notification's comment payload as a serializable NotificationMeta: discussion and
 * comment ids, text, reply and parent links, attachment, author and the related view or dashboard.
 */
package com.zoho.zdcore.notification

import com.zoho.zdcore.comment.datamodals.CollaboratorInfo
import com.zoho.zdcore.comment.datamodals.CommentAttachmentInfo
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input that omits fields; -1L
 * and empty strings mark unset ids and text, while nullable fields use null.
 */
@Serializable
class CommentDetails(
    var discussionId: Long = -1L,
    var commentId: String = "",
    var comment: String? = null,
    var isReply: Boolean = false,
    var isEncryptedComment: Boolean = false,
    var cmtZaId: Long = -1L,

    var attachmentDetails: CommentAttachmentInfo? = null,
    var userInfo: CollaboratorInfo? = null,
    var isLike: Long = -1L,

    var parentCommentId: String = "",
    var parentComment:String = "",
    var replyCommentId: String = "",
    var replyComment:String = "",

    var viewId: Long = -1L,
    var sharedReportId: Long = -1L,
    var viewTitle: String? = null,
    var isDashboard: Boolean? = null

) : NotificationMeta
