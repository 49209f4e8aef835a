package com.zoho.dashboards.home.views

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff of the workspace, dashboard and report rows: a row is the same item when its type and id
 * match, and unchanged when the wrapped modals are equal.
 */
class WorkspacesDiffCallback : DiffUtil.ItemCallback<ListDataModal>() {

    override fun areItemsTheSame(oldItem: ListDataModal, newItem: ListDataModal): Boolean {
        return oldItem.type == newItem.type && oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ListDataModal, newItem: ListDataModal): Boolean {
        return oldItem == newItem
    }
}
