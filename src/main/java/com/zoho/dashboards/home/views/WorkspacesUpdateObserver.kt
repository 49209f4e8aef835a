/*
 * When the flag is true, redraws the workspaces section and posts false back to the presenter's
 * flag; false does nothing.
 */
package com.zoho.dashboards.home.views

internal class WorkspacesUpdateObserver(private val pageContainerAdapter: WorkspacesListScrollContainerAdapter,
                                        private val activity : WorkspacesListActivity)
    : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if(p1){
            pageContainerAdapter.workspacesSectionAdapter.notifyDataSetChanged()
            // Posting false resets the flag so the same update is not handled again.
            activity.presenter.notifyDefautWorkspaceUpdated.postValue(false)
        }
    }
}
