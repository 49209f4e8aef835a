/*
 * Lists nine view kinds as plain constants with no data or behavior.
 */
package com.zoho.dashboards.components.selectionFilter

enum class ViewType {
    WorkspaceView, WorkspaceSearchView, HomeSearchView, FolderView, HomeFavourites, HomeWorkspaceView, HomeDashboardView, FolderSearchView, ReportView
}
