package com.zoho.dashboards.gallery

import androidx.recyclerview.widget.DiffUtil
import com.zoho.dashboards.dataModals.GalleryCategory

/**
 * Diff of the gallery category rows: a row is the same item when the category id matches.
 */
class GalleryDiffCallback : DiffUtil.ItemCallback<GalleryCategory>() {

    override fun areItemsTheSame(oldItem: GalleryCategory, newItem: GalleryCategory): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: GalleryCategory, newItem: GalleryCategory): Boolean {
        return oldItem == newItem
    }
}
