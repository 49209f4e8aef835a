package com.zoho.dashboards.settingView.defaultview

import androidx.recyclerview.widget.DiffUtil
import com.zoho.dashboards.database.WorkspaceEntity

/**
 * Diff of the default-workspace rows: a row is the same item when the workspace id matches, and
 * unchanged when the entities are equal.
 */
class DefaultDashboardDiffCallback : DiffUtil.ItemCallback<WorkspaceEntity>() {

    override fun areItemsTheSame(oldItem: WorkspaceEntity, newItem: WorkspaceEntity): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: WorkspaceEntity, newItem: WorkspaceEntity): Boolean {
        return oldItem == newItem
    }
}
