package com.zoho.dashboards.database

object DashboardsTable {

    // Tables for downloaded dashboards, Reports, Reports data and Folder properties
    const val WORKSPACES = "Workspaces"
    const val DASHBOARDS = "Dashboards"
    const val REPORTS = "Reports"
    const val REPORTS_DATA = "Reports_Data"
    const val DASHBOARDS_LAYOUT = "Layout"
    const val APP_CONFIG = "App_Properties"

    // Tables for dashboards, reports, reports data and Folder properties under My Gallery
    const val GALLERY_WORKSPACES = "Gallery_Workspaces"
    /**
     * Gallery table names carry a Gallery_ prefix, so they never clash with the names of the
     * downloaded-data tables above.
     */
    const val GALLERY_DASHBOARDS = "Gallery_Dashboards"
    const val GALLERY_DASHBOARDS_LAYOUT = "Gallery_Layout"
    const val GALLERY_REPORTS = "Gallery_Reports"
    const val GALLERY_REPORTS_DATA = "Gallery_Reports_Data"

}
