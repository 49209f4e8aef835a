/*
 * Holds the decoded comments response for one view, and each field keeps its default when its key
 * is absent.
 */
package com.zoho.zdcore.comment.datamodals

import kotlinx.serialization.Serializable

@Serializable
class CommentsResponseData {
    val viewId: String = ""
    val viewSnapshotDFSId: String = ""
    /**
     * Other code can read this value but only this class can assign it.
     */
    var snapshotOn: Long = 0
        private set
    val collaborators: List<CollaboratorInfo> = emptyList()
    val discussions: DiscussionMeta = DiscussionMeta()
    var userTimeZone: Int = 0
        private set
    val contactsImgBaseUrl : String = ""
}
