/*
 * Serializable thread record linking a parent id to its reply ids, both empty by default.
 */
package com.zoho.zdcore.comment.datamodals

import kotlinx.serialization.Serializable

@Serializable
class DiscussionThreadMeta {
    val parentId: String = ""
    val replyIds: List<String> = listOf<String>()
}
