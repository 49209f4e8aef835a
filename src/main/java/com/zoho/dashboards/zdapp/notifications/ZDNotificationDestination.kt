package com.zoho.dashboards.zdapp.notifications

/**
 * Typed destination resolved from a notification.
 */
sealed class ZDNotificationDestination {
    /**
     * @param openComments Whether to open the comments panel for this view.
     * @param commentId Comment id (empty when none).
     * @param parentCommentId Parent comment id for replies (empty when none).
     * @param shareMailId Mail id the view was shared with (empty when none).
     */
    data class Dashboard(
        val workspaceId: Long,
        val orgId: Long,
        val dashboardId: Long,
        val openComments: Boolean = false,
        val commentId: String = "",
        val parentCommentId: String = "",
        val shareMailId: String = ""
    ) : ZDNotificationDestination()

    /**
     * Same fields and defaults as Dashboard, with reportId in place of dashboardId. Empty strings
     * mean there is no comment, reply or share target.
     */
    data class Report(
        val workspaceId: Long,
        val orgId: Long,
        val reportId: Long,
        val openComments: Boolean = false,
        val commentId: String = "",
        val parentCommentId: String = "",
        val shareMailId: String = ""
    ) : ZDNotificationDestination()

    /**
     * Carries only identifiers, so a workspace destination cannot ask for the comments panel or
     * point at a comment.
     */
    data class Workspace(
        val workspaceId: Long,
        val orgId: Long
    ) : ZDNotificationDestination()
}
