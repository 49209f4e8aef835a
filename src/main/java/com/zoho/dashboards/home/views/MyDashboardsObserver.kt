/*
 * Receives the owned dashboards, orders each one's reports by layout, stores them, and rebuilds
 * the combined all-dashboards list. The section is rebuilt unless the mode is Shared, and the
 * refresh indicator always ends.
 */
package com.zoho.dashboards.home.views

import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.home.presenter.ListType

internal class MyDashboardsObserver(private val pageContainerAdapter: WorkspacesListScrollContainerAdapter,
                           private val activity : WorkspacesListActivity) : (MutableList<DashboardModal>) -> Unit {
    override fun invoke(dataModal: MutableList<DashboardModal>) {
        dataModal.forEach {
            it.orderReportsByLayout()
        }

        pageContainerAdapter.myDashboards = dataModal.toMutableList()
        // Owned come first, then shared; 2 owned plus 3 shared gives 5 in all.
        pageContainerAdapter.allDashboards =
            (pageContainerAdapter.myDashboards + pageContainerAdapter.sharedDashboards).toMutableList()
        // An unset mode also rebuilds.
        if (activity.presenter.currentDashboardListMode.value != ListType.Shared)
            pageContainerAdapter.updateDashboardSection()
        pageContainerAdapter.dashboardsSectionViewHolder?.listSwipeContainer?.isRefreshing = false
    }
}
