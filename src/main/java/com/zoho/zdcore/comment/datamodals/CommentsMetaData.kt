/*
 * Decodes comment entries together with their default-view and thread-view orderings; any key
 * missing from the input falls back to an empty list.
 */
package com.zoho.zdcore.comment.datamodals

import kotlinx.serialization.Serializable

@Serializable
class CommentsMetaData {
    val comments: List<CommentData> = emptyList()
    val defaultViewOrder: List<String> = emptyList() // comments order
    val threadViewOrder: List<DiscussionThreadMeta> = emptyList() // discussions order
}
