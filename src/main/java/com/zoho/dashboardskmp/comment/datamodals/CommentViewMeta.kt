package com.zoho.dashboardskmp.comment.datamodals

/**
 * @param viewId View Id
 * @param workspaceId Workspace Id
 * @param orgId Org Id
 * @param name View Name
 * @param discussionId Discussion Id
 */
data class CommentViewMeta(
    val viewId: String,
    val workspaceId: String,
    val orgId: String,
    val name: String,
    val discussionId: String
)
