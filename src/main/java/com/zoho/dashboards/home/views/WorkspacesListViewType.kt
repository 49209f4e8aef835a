package com.zoho.dashboards.home.views

/**
 * The workspace section a list adapter shows: every workspace, the favourites, the user's own or
 * the ones shared with the user.
 */
enum class WorkspacesListViewType {
    AllWorkspaces,
    FavouritesWorkspaces,
    OwnedWorkspaces,
    SharedWorkspaces
}
