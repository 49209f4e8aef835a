package com.zoho.dashboards.common

/**
 * Analytics events of the ZD_Workspace_View group: the group name is the class name and each event name is the
 * entry name (see [ZDEventsMeta]).
 */
enum class ZD_Workspace_View : ZDEventsMeta {
    Access, Refresh, Default, Delete_Dashboard, Delete_Workspace, Favourite_Dashboard, Favourite_Workspace;
}
