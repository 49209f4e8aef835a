/*
 * Holds one serializable comment whose fields fall back to defaults when absent, plus a mutable
 * likes list that updatedLikes grows or shrinks by action, while isUserRemoved checks the author
 * against a collaborator list.
 */
package com.zoho.zdcore.comment.datamodals

import com.zoho.zdcore.comment.CommentActions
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
        @SerialName("sharedReportInfo")
        val sharedViewInfo: CommentSharedViewInfo? = null,
        val haveAttachment: Boolean = false,
        val attachmentInfo: CommentAttachmentInfo?=null,
        val on: Long = 0,
        val zaId: String = "-1"
) {
    /**
     * Declared outside the constructor so it can be reassigned, and serialized through the
     * CollaboratorInfoList serializer.
     */
    @Serializable(with = CollaboratorInfoList::class) var likes: List<CollaboratorInfo> = listOf()

    fun updatedLikes(action: CommentActions, collaboratorInfo: CollaboratorInfo) {
        // Like appends the collaborator; every other action drops the first equal entry, leaving
        // the list unchanged when none matches.
        likes = when(action) { CommentActions.Like -> likes.plus(collaboratorInfo)
            else -> likes.minus(collaboratorInfo) }
    }

    // The comment's author is considered removed when no collaborator has the same user id.
    fun isUserRemoved(collaborators : List<CollaboratorInfo>) : Boolean= collaborators.all { it.fromZuId != fromZuId }

}
