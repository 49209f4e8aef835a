/*
 * Receives the shared dashboards, orders each one's reports by layout, stores them, and rebuilds
 * the combined all-dashboards list. The section is rebuilt unless the mode is Owned, and the
 * refresh indicator always ends.
 */
package com.zoho.dashboards.home.views

import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.home.presenter.ListType

internal class SharedDashboardsObserver(private val pageContainerAdapter: WorkspacesListScrollContainerAdapter,
                           private val activity : WorkspacesListActivity) : (MutableList<DashboardModal>) -> Unit {
    override fun invoke(dataModal: MutableList<DashboardModal>) {
        dataModal.forEach {
            it.orderReportsByLayout()
        }
        pageContainerAdapter.sharedDashboards = dataModal.toMutableList()
        // Owned stay first and shared come after, whichever list arrived last.
        pageContainerAdapter.allDashboards =
            (pageContainerAdapter.myDashboards + pageContainerAdapter.sharedDashboards).toMutableList()

        // An unset mode also rebuilds.
        if (activity.presenter.currentDashboardListMode.value != ListType.Owned)
            pageContainerAdapter.updateDashboardSection()
        pageContainerAdapter.dashboardsSectionViewHolder?.listSwipeContainer?.isRefreshing = false
    }
}
