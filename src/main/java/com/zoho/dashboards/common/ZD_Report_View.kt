package com.zoho.dashboards.common

/**
 * Analytics events of the ZD_Report_View group: the group name is the class name and each event name is the
 * entry name (see [ZDEventsMeta]).
 */
enum class ZD_Report_View : ZDEventsMeta {
    Access, Refresh, Tips, Zia_insights;
}
