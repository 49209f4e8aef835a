/*
 * Serializable discussion record pairing an id with its comments container, both defaulted when
 * absent.
 */
package com.zoho.zdcore.comment.datamodals

import kotlinx.serialization.Serializable

@Serializable
class DiscussionMeta {
    val id: String = ""
    val commentsContainer: CommentsMetaData = CommentsMetaData()
}
