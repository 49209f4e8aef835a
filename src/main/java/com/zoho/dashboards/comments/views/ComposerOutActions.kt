/*
 * Callbacks the comment composer raises; ComposerView and SendIcon use them, and a send click
 * calls sendMessage and then clearAttachment.
 */
package com.zoho.dashboards.comments.views

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import com.zoho.dashboards.components.default32Size
import com.zoho.zdcore.comment.datamodals.CommentSharedViewInfo

interface ComposerOutActions {
    fun sendMessage(sharedViewInfo: CommentSharedViewInfo? = null)
    /**
     * Anchors default differently: default32Size here, but IntSize.Zero for onAddViewsClick.
     */
    fun onAddAttachmentClick(offset: Offset = Offset.Zero, size: IntSize = IntSize.default32Size)
    fun showAddMoreOptions()
    fun onSearchTextChange(searchText: String, textStyleState: TextStyleState)
    fun clearAttachment()
    /**
     * ComposerView passes only the icon's shifted offset here, so size stays at IntSize.Zero.
     */
    fun onAddViewsClick(offset: Offset = Offset.Zero, size: IntSize = IntSize.Zero)
}
