/*
 * Serializable response about a view's comments, collaborators and discussions; any field absent
 * from input keeps its default.
 */
package com.zoho.dashboardskmp.comment.datamodals

import kotlinx.serialization.Serializable

@Serializable
class CommentsResponseData {
    val viewId: String = ""
    val viewSnapshotDFSId: String = ""
    /**
     * Writable only inside this class; stays 0 when the input omits it.
     */
    var snapshotOn: Long = 0
        private set
    val collaborators: List<CollaboratorInfo> = emptyList()
    val discussions: DiscussionMeta = DiscussionMeta()
    var userTimeZone: Int = 0
        private set
    val contactsImgBaseUrl: String = ""
}
