package com.zoho.dashboards.common

/**
 * Analytics events of the ZD_Settings group: the group name is the class name and each event name is the
 * entry name (see [ZDEventsMeta]).
 */
enum class ZD_Settings : ZDEventsMeta {
    Access, Gallery, Tips, Feedback, Default_workspace, Dark_mode, App_Notification_Preference;
}
