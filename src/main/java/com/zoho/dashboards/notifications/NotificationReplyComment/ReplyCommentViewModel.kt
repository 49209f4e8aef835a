/*
 * Posts a reply to the comment that a notification refers to, then reports the result with a
 * snackbar. The caller fills notificationModal and replyComment before calling sendMessage, which
 * builds a CommentViewMeta from the notification's fields and sends a Reply action through
 * CommentsAPI.
 */
package com.zoho.dashboards.notifications.NotificationReplyComment

import android.content.Context

import androidx.lifecycle.ViewModel

import com.zoho.dashboards.R
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.comments.views.TextStyleState
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.zdcore.comment.CommentActions
import com.zoho.zdcore.comment.api.CommentsAPI
import com.zoho.zdcore.comment.datamodals.CommentViewMeta
import com.zoho.zdcore.notification.CommentDetails
import com.zoho.zdcore.notification.NotificationModal
import com.zoho.zdcore.zdcommon.libs.ZDErrorType

import org.json.JSONObject

class ReplyCommentViewModel : ViewModel() {
    var notificationModal = NotificationModal()
    var replyComment = TextStyleState()
    var commentsApi: CommentsAPI

    init {
        commentsApi = CommentsAPI(ZDAppSetup.getKMPService())
    }


    fun sendMessage(context: Context, onComplete: () -> Unit) {
        val discussionId = (notificationModal.metaData as? CommentDetails)?.discussionId;
        val entityApiName = notificationModal.dbId
        val entityId = notificationModal.objId
        val entityName = notificationModal.viewTitle
        val zdEntity = CommentViewMeta(
            entityId,
            entityApiName,
            "",
            entityName,
            discussionId.toString()
        )
        // JSONObject escapes the message, so the "config" parameter carries valid JSON such as
        // {"comment":"hi"} whatever the user typed.
        val parser = JSONObject()
        parser.put("comment", replyComment.message)
        val params = mutableMapOf<String, String>()
        params["config"] = parser.toString()

        commentsApi.performCommentAction(
            CommentActions.Reply,
            zdEntity,
            (notificationModal.metaData as? CommentDetails)?.commentId.toString(),
            params,
            null,
            null
        ) { _, _, errorType ->
            onComplete()
            if (errorType == ZDErrorType.None) {
                SimpleCustomSnackbar.make(context.getString(R.string.zd_notification_comment_send), true)
                    ?.show()

            } else if (errorType == ZDErrorType.PermissionDenied) {
                SimpleCustomSnackbar.make(context.getString(R.string.zd_comment_operation_error), false)
                    ?.show()
            }
        }


    }
}
