/*
 * Groups the identifiers and name that locate one comment view's discussion.
 */
package com.zoho.zdcore.comment.datamodals

data class CommentViewMeta(
    val viewId: String,
    val workspaceId: String,
    val orgId: String,
    val name: String,
    val discussionId: String
)
