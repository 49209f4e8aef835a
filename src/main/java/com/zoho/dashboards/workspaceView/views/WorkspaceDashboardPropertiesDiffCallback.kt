/*
 * Tells DiffUtil that two dashboards are the same item when their entity ids match, then compares
 * contents with checkListDetailsAreSame in list view or search and with equality otherwise.
 */
package com.zoho.dashboards.workspaceView.views

import androidx.recyclerview.widget.DiffUtil
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.workspaceView.presenter.WorkspaceViewPresenter

class WorkspaceDashboardPropertiesDiffCallback(val presenter: WorkspaceViewPresenter) :
    DiffUtil.ItemCallback<DashboardModal>() {

    override fun areItemsTheSame(oldItem: DashboardModal, newItem: DashboardModal): Boolean {
        return oldItem.dashboardEntity.id == newItem.dashboardEntity.id
    }

    override fun areContentsTheSame(oldItem: DashboardModal, newItem: DashboardModal): Boolean {
        // Null flag values count as false.
        return if (AppProperties.listViewEnabled.value == true || presenter.searchEnabled == true) {
            oldItem.checkListDetailsAreSame(newItem)
        } else {
            oldItem == newItem
        }
    }
}
