/*
 * Serializable link from a parent id to its reply ids, both empty by default.
 */
package com.zoho.dashboardskmp.comment.datamodals

import kotlinx.serialization.Serializable

@Serializable
class DiscussionThreadMeta {
    val parentId: String = ""
    val replyIds: List<String> = emptyList()
}
