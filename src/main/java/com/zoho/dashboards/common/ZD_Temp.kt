package com.zoho.dashboards.common

/**
 * Analytics events of the ZD_Temp group: the group name is the class name and each event name is the
 * entry name (see [ZDEventsMeta]).
 */
enum class ZD_Temp : ZDEventsMeta {
    ZD_Report_Pivot_View_As_Web, ZD_Report_Table_View_As_Web, ZD_Report_Unsupported_Or_Web_View;
}
