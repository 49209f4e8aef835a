package com.zoho.dashboards.comments.views

import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import com.zoho.dashboards.components.default32Size
import unnamed.CommentSharedViewInfo

interface ComposerOutActions {
    fun sendMessage(sharedViewInfo: CommentSharedViewInfo? = null)
    /**
     * Anchors default differently: default32Size here, but DpSize.Zero for onAddViewsClick.
     */
    fun onAddAttachmentClick(offset: DpOffset = DpOffset.Zero, size: DpSize = DpSize.default32Size)
    fun showAddMoreOptions()
    fun onSearchTextChange(searchText: String, textStyleState: TextStyleState)
    fun clearAttachment()
    fun onAddViewsClick(offset: DpOffset = DpOffset.Zero, size: DpSize = DpSize.Zero)
}
