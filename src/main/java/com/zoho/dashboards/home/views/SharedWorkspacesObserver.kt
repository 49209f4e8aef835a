/*
 * Receives the shared workspaces, wraps each in a ListDataModal, and rebuilds the combined
 * all-workspaces list from the stored owned list and these. The section is rebuilt unless the mode
 * is Owned.
 */
package com.zoho.dashboards.home.views

import com.zoho.dashboards.dataModals.WorkspaceModal
import com.zoho.dashboards.home.presenter.ListType

internal class SharedWorkspacesObserver(private val pageContainerAdapter: WorkspacesListScrollContainerAdapter,
                           private val activity : WorkspacesListActivity) : (MutableList<WorkspaceModal>) -> Unit {
    override fun invoke(dataModal: MutableList<WorkspaceModal>) {
        pageContainerAdapter.sharedWorkspaces = dataModal.map { ListDataModal(workspaceModal = it) }.toMutableList()
        // Owned stay first and shared follow, whichever list arrived last.
        pageContainerAdapter.allWorkspaces =
            (pageContainerAdapter.myWorkspaces + pageContainerAdapter.sharedWorkspaces).toMutableList()
        // An unset mode also rebuilds; the refresh indicator ends either way.
        if (activity.presenter.currentWorkspaceListMode.value != ListType.Owned)
            pageContainerAdapter.updateWorkspaceSection()
        pageContainerAdapter.workspaceSectionViewHolder?.listSwipeContainer?.isRefreshing = false
    }
}
