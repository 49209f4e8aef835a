package com.zoho.dashboards.dashboardsList.views

import androidx.recyclerview.widget.DiffUtil
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.dashboardsList.presenter.DashboardListPresenter
import com.zoho.dashboards.dataModals.DashboardModal

class DashboardPropertiesDiffCallback(
    val presenter: DashboardListPresenter? = null,
) : DiffUtil.ItemCallback<DashboardModal>() {

    override fun areItemsTheSame(
        oldItem: DashboardModal,
        newItem: DashboardModal,
    ): Boolean {
        // Items match on entity id alone, so an edited dashboard is rebound in place rather than
        // removed and reinserted.
        return oldItem.dashboardEntity.id == newItem.dashboardEntity.id
    }

    /*
    When the list view is enabled or the presenter has search enabled,
    only the list details are compared.
    For all other cases we do normal "=" check.
     */
    override fun areContentsTheSame(
        oldItem: DashboardModal,
        newItem: DashboardModal,
    ): Boolean {
        // A null flag or missing presenter counts as disabled, so full equality applies.
        if (AppProperties.listViewEnabled.value == true ||
            presenter?.searchEnabled == true
        )
            return oldItem.checkListDetailsAreSame(newItem)
        return oldItem == newItem
    }
}
