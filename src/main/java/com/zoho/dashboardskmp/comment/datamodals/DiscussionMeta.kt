/*
 * Serializable discussion record holding an id and comments metadata, each with a default when
 * absent.
 */
package com.zoho.dashboardskmp.comment.datamodals

import kotlinx.serialization.Serializable

@Serializable
class DiscussionMeta {
    val id: String = ""
    val commentsContainer: CommentsMetaData = CommentsMetaData()
}
