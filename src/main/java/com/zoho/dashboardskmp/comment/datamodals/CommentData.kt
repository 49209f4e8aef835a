/*
 * Holds one comment's author, content, and optional shared-view and attachment details, plus a
 * mutable likes list that updatedLikes rebuilds on each action.
 */
package com.zoho.dashboardskmp.comment.datamodals

import com.zoho.dashboardskmp.comment.CommentActions
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CommentData(
    val id: String = "",
    val fromZuId: Long? = null,
    val fromDisplayName: String = "",
    val emailId: String = "",
    val replyToCmt: String = "",
    val hasContactImage: Boolean = false,
    val content: String = "",
    val isReportShared: Boolean = false,
    @SerialName("sharedReportInfo") val sharedViewInfo: CommentSharedViewInfo? = null,
    val haveAttachment: Boolean = false,
    val attachmentInfo: CommentAttachmentInfo? = null,
    val on: Long = 0L,
    val zaId: String = "-1",
) {
    /**
     * Declared outside the constructor, so it defaults to empty and is serialized through
     * CollaboratorInfoList.
     */
    @Serializable(with = CollaboratorInfoList::class)
    var likes: List<CollaboratorInfo> = emptyList()

    /**
     * Like appends the collaborator; any other action removes its first equal entry.
     */
    fun updatedLikes(action: CommentActions, collaboratorInfo: CollaboratorInfo) {
        likes = if (action == CommentActions.Like) {
            likes + collaboratorInfo
        } else {
            likes - collaboratorInfo
        }
    }

    /**
     * An empty list always returns true.
     */
    fun isUserRemoved(collaborators: List<CollaboratorInfo>): Boolean =
        collaborators.find { it.fromZuId == fromZuId } == null
}
