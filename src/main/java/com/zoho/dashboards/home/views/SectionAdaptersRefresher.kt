/*
 * On any Long value, null included, redraws the favourites, workspaces and dashboards section
 * adapters in that order.
 */
package com.zoho.dashboards.home.views

internal class SectionAdaptersRefresher(private val pageContainerAdapter: WorkspacesListScrollContainerAdapter)
    : (Long?) -> Unit {

    override fun invoke(p1: Long?) {
        pageContainerAdapter.favouritesSectionAdapter.notifyDataSetChanged()
        pageContainerAdapter.workspacesSectionAdapter.notifyDataSetChanged()
        pageContainerAdapter.dashboardsSectionAdapter.notifyDataSetChanged()
    }
}
