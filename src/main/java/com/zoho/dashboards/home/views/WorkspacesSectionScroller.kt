/*
 * Handles a list-type change for the workspaces section by rebuilding the section, redrawing every
 * row, then scrolling the list to the top after 300 ms.
 */
package com.zoho.dashboards.home.views

import com.zoho.dashboards.home.presenter.ListType

internal class WorkspacesSectionScroller(private val pageContainerAdapter: WorkspacesListScrollContainerAdapter
) : (ListType?) -> Unit {
    override fun invoke(p1: ListType?) {
        pageContainerAdapter.updateWorkspaceSection()
        pageContainerAdapter.workspacesSectionAdapter.notifyDataSetChanged()
        // No scroll is posted when the view holder or its list is null.
        pageContainerAdapter.workspaceSectionViewHolder?.listRecyclerView?.postDelayed(
            {
                pageContainerAdapter.workspaceSectionViewHolder?.listRecyclerView?.scrollToPosition(0)
            }, 300)
    }
}
