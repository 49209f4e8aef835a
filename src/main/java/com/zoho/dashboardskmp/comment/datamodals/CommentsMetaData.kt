/*
 * Serializable holder for comments and their two view orderings; every list defaults to empty when
 * input omits it.
 */
package com.zoho.dashboardskmp.comment.datamodals

import kotlinx.serialization.Serializable

@Serializable
class CommentsMetaData {
    val comments: List<CommentData> = emptyList()
    val defaultViewOrder: List<String> = emptyList()
    val threadViewOrder: List<DiscussionThreadMeta> = emptyList()
}
