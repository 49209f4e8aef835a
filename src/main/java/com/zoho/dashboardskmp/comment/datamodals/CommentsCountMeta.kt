/*
 * Serializable per-view comment count, discussion permission and unread flag, whose private
 * setters let outside code read these values but not set them.
 */
package com.zoho.dashboardskmp.comment.datamodals

import kotlinx.serialization.Serializable

@Serializable
class CommentsCountMeta {
    val viewId: String = ""
    var hasDiscussionPerm: Boolean = false
        private set
    var commentsCount: Int = 0
        private set
    var hasUnreadComments: Boolean = false
        private set
    val note: String = ""
    val lastAccessedTime: String = ""
}
