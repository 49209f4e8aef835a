package com.zoho.dashboards.zdfeature.home.workspace.ui

import unnamed.ItemRef

/** Function reference to [workspaceItemShowsMore] used by the workspace content area. */
internal object WorkspaceContentAreaItemShowsMore : Function1<ItemRef, Boolean> {
    /**
     * As an object, this predicate is one shared instance wherever it is passed, unlike a fresh
     * lambda.
     */
    override fun invoke(p1: ItemRef): Boolean = workspaceItemShowsMore(p1)
}
