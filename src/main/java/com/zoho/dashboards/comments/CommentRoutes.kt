/*
 * Names the screens the comment feature moves between.
 */
package com.zoho.dashboards.comments

enum class CommentRoutes {
    THREAD_VIEW,
    WHO_CAN_COMMENT,
    LIKED_SCREEN,
    REPLY_THREAD,
    SHARE_VIEW,
    ATTACHMENT_VIEW,
    SEND_ATTACHMENT_VIEW,
    ADD_VIEW_LIST
}
