package com.zoho.dashboards.home.views

// ViewType enum to decide which view shall be rendered in recycler view.
enum class ViewType {
    /**
     * Ordinals shift when constants are inserted or reordered.
     */
    LoadingView,
    LoadingCardView,
    FavouriteView,
    WorkspaceView,
    DashboardCardView,
    GalleryDashboardSearchView,
    PublicDashboardCardView,
    PublicDashboardListView
}
