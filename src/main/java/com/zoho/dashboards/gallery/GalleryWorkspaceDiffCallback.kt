package com.zoho.dashboards.gallery

import androidx.recyclerview.widget.DiffUtil
import com.zoho.dashboards.dataModals.WorkSpaceProperties

/**
 * Diff of the gallery workspace rows: a row is the same item when the workspace id matches.
 */
class GalleryWorkspaceDiffCallback : DiffUtil.ItemCallback<WorkSpaceProperties>() {

    override fun areItemsTheSame(oldItem: WorkSpaceProperties, newItem: WorkSpaceProperties): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: WorkSpaceProperties, newItem: WorkSpaceProperties): Boolean {
        return oldItem == newItem
    }
}
