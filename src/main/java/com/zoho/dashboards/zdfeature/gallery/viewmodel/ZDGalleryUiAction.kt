/*
 * Closed set of inputs the gallery accepts; most cases are singletons, while the rest carry a
 * query string, a workspace id, or workspace and dashboard ids.
 */
package com.zoho.dashboards.zdfeature.gallery.viewmodel

sealed class ZDGalleryUiAction {
    data object Load : ZDGalleryUiAction()
    data object Refresh : ZDGalleryUiAction()
    data class SearchQuery(val query: String) : ZDGalleryUiAction()
    data object Close : ZDGalleryUiAction()
    data object Back : ZDGalleryUiAction()
    data object OpenSearch : ZDGalleryUiAction()
    data class OpenSample(val workspaceId: Long) : ZDGalleryUiAction()
    /**
     * Carries no org id, unlike the matching OpenDashboard event.
     */
    data class OpenDashboard(val workspaceId: Long, val dashboardId: Long) : ZDGalleryUiAction()
    data object ToggleDashboardSearch : ZDGalleryUiAction()
    data class DashboardSearchQuery(val query: String) : ZDGalleryUiAction()
}
