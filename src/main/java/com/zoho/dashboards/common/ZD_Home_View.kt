package com.zoho.dashboards.common

/**
 * Analytics events of the ZD_Home_View group: the group name is the class name and each event name is the
 * entry name (see [ZDEventsMeta]).
 */
enum class ZD_Home_View : ZDEventsMeta {
    Sort_By, SettingsButtonTap, Search, Refresh, Notifications, Delete_Dashboard, Delete_Workspace, Mark_As_Default_Workspace, Mark_As_Favourite_Dashboards, Mark_As_Favourite_Workspace;
}
