/*
 * Holds Compose state for a set of picked file attachments and the one selected for preview.
 * Attachments are appended by addAttachments, removed one at a time or pruned by clear, and
 * replaced in place by updateAttachmentState after their file is read again through a FileProvider
 * uri. The derived reads all follow pickedAttachments and selectedAttachment.
 */
package com.zoho.dashboards.comments

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import com.zoho.dashboards.comments.views.TextStyleState
import com.zoho.dashboards.common.AppDelegate

import unnamed.FileAttachment
import androidx.core.net.toFile

class SendAttachmentViewState {
    /**
     * -1 means nothing is selected, and then currentAttachmentInfo returns null.
     */
    var selectedAttachment by mutableStateOf(-1)
    var pickedAttachments by mutableStateOf(emptyList<AttachmentFileState>())
    var shouldShowAttachmentPreview by mutableStateOf(false)
    var shouldAllowAddMoreAttachments by mutableStateOf(true)

    /**
     * derivedStateOf recomputes this only when state read inside the lambda changes; it is true if
     * any single attachment reports an exceeded size.
     */
    val isSizeExceeded by derivedStateOf {
        pickedAttachments.any { it.isSizeExceeded }
    }

    fun addAttachments(attachmentFiles: List<FileAttachment>, shouldAllowAddAttachments: Boolean = true) {
        // Selection moves to index 0 of the whole list, not to the first of the newly added files.
        selectedAttachment = 0
        shouldAllowAddMoreAttachments = shouldAllowAddAttachments

        pickedAttachments = pickedAttachments + attachmentFiles.map {
            AttachmentFileState(it.fileName, it, TextStyleState())
        }
    }

    fun clear() {
        // Only attachments whose text is over the limit are kept
        pickedAttachments = pickedAttachments.filter { it.textStyleState.isLimitExceeds }
        // Selects the last kept item, or -1 when nothing is kept.
        selectedAttachment = pickedAttachments.size.minus(1)
        shouldShowAttachmentPreview = pickedAttachments.isNotEmpty()
        shouldAllowAddMoreAttachments = true

    }

    fun deleteSelectedAttachment() {
        val newList = pickedAttachments.toMutableList()
        // A selection before the last index keeps its number, which then points at the next item;
        // with three items and index 2 selected, the index becomes 1 and item 2 is removed.
        if (selectedAttachment < pickedAttachments.size - 1) newList.removeAt(selectedAttachment)
        else { selectedAttachment -= 1; newList.removeAt(selectedAttachment + 1) }
        pickedAttachments = newList
    }

    val currentAttachmentInfo
        get() = pickedAttachments.getOrNull(selectedAttachment)

    val shouldShowDeleteButton get() = pickedAttachments.size > 1
    val isSelectionActive get() = pickedAttachments.isNotEmpty()

    fun updateAttachmentState(context: Context, currentAttachment: AttachmentFileState?, uri: Uri) {
        val updatedAttachments = pickedAttachments.toMutableList()

        // indexOf compares by equality against the selected entry.
        val currentAttachmentPosition = pickedAttachments.indexOf(currentAttachmentInfo)
        currentAttachment?.let {
            // Turns the file uri into a content uri under the authority applicationId plus
            // ".provider".
            val externalUri = FileProvider.getUriForFile(
                context,
                AppDelegate.buildConfig.applicationId + ".provider",
                uri.toFile()
            )

            val contentResolver = context.contentResolver
            val zdAttachment = CommentUtils.getAttachmentFile(context, contentResolver, externalUri)
            zdAttachment?.let {
                currentAttachment.zdFileAttachment = zdAttachment
            }
            currentAttachment.uri = currentAttachment.zdFileAttachment.uri

            // The list is stored in state before the reinsertion, so the add changes the same list
            // object pickedAttachments already holds.
            updatedAttachments.removeAt(currentAttachmentPosition)
            pickedAttachments = updatedAttachments
            updatedAttachments.add(currentAttachmentPosition, currentAttachment)
        }
    }
}
