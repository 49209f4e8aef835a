/*
 * Takes a new favourite-workspaces list, wraps each item in a ListDataModal and stores the result
 * on the adapter. It rebuilds the favourites section only when the mode allows, then ends the
 * refresh indicator.
 */
package com.zoho.dashboards.home.views

import com.zoho.dashboards.dataModals.WorkspaceModal
import com.zoho.dashboards.home.presenter.ListType

internal class FavWorkspacesObserver(private val pageContainerAdapter: WorkspacesListScrollContainerAdapter,
                            private val activity : WorkspacesListActivity
) : (MutableList<WorkspaceModal>) -> Unit {
    override fun invoke(dataModal: MutableList<WorkspaceModal>) {
        pageContainerAdapter.favWorkspaces = dataModal.map { ListDataModal(workspaceModal = it) }.toMutableList()
        // An unset mode counts as All, so the first load still fills the section.
        if(activity.presenter.currentFavouritesListMode.value == ListType.All || activity.presenter.currentFavouritesListMode.value == null)
            pageContainerAdapter.updateFavouriteSection()
        pageContainerAdapter.favouritesSectionViewHolder?.listSwipeContainer?.isRefreshing = false
    }
}
