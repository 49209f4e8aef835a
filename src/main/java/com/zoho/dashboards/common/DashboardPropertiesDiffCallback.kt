/*
 * Tells a list adapter's DiffUtil which dashboard rows are the same item and whether their content
 * changed, using a narrower comparison in list view or search.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.dataModals.DashboardModal

import androidx.recyclerview.widget.DiffUtil

class DashboardPropertiesDiffCallback(private val searchEnabled: Boolean = false) :
    DiffUtil.ItemCallback<DashboardModal>() {
    override fun areItemsTheSame(oldItem: DashboardModal, newItem: DashboardModal): Boolean {
        return oldItem.dashboardEntity.id == newItem.dashboardEntity.id
    }

    override fun areContentsTheSame(oldItem: DashboardModal, newItem: DashboardModal): Boolean {
        // A null LiveData value counts as false here.
        if (AppProperties.listViewEnabled.value == true || searchEnabled) {
            return oldItem.checkListDetailsAreSame(newItem)
        }
        return oldItem.equals(newItem)
    }
}
