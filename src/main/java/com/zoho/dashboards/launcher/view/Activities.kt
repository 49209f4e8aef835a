/*
 * Lists six destination names as plain enum constants with no data or behaviour.
 */
package com.zoho.dashboards.launcher.view

enum class Activities {
    ReportViewActivity,
    WorkspaceViewActivity,
    WorkspacesListActivity,
    DashboardActivity,
    GalleryActivity,
    Comment,
}
