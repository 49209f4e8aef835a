/*
 * Serializable per-view comment summary whose fields default to empty, false or zero.
 */
package com.zoho.zdcore.comment.datamodals

import kotlinx.serialization.Serializable

@Serializable
class CommentsCountMeta {
    val viewId: String = ""
    /**
     * Private setters mean these values change only inside the class or through deserialization.
     */
    var hasDiscussionPerm: Boolean = false
        private set
    var commentsCount: Int = 0
        private set
    var hasUnreadComments: Boolean = false
        private set
    val note: String = ""
    val lastAccessedTime: String = ""
}
