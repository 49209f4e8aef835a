/*
 * Receives the owned workspaces, wraps each in a ListDataModal, and rebuilds the combined
 * all-workspaces list from these and the stored shared list. The section is rebuilt unless the
 * mode is Shared.
 */
package com.zoho.dashboards.home.views

import com.zoho.dashboards.dataModals.WorkspaceModal
import com.zoho.dashboards.home.presenter.ListType

internal class MyWorkspacesObserver(private val pageContainerAdapter: WorkspacesListScrollContainerAdapter,
                           private val activity : WorkspacesListActivity) : (MutableList<WorkspaceModal>) -> Unit {
    override fun invoke(dataModal: MutableList<WorkspaceModal>) {
        pageContainerAdapter.myWorkspaces = dataModal.map { ListDataModal(workspaceModal = it) }.toMutableList()
        // Owned come first, then shared; 2 owned plus 3 shared gives 5.
        pageContainerAdapter.allWorkspaces =
            (pageContainerAdapter.myWorkspaces + pageContainerAdapter.sharedWorkspaces).toMutableList()

        // An unset mode also rebuilds; the refresh indicator ends either way.
        if (activity.presenter.currentWorkspaceListMode.value != ListType.Shared)
            pageContainerAdapter.updateWorkspaceSection()
        pageContainerAdapter.workspaceSectionViewHolder?.listSwipeContainer?.isRefreshing = false
    }
}
