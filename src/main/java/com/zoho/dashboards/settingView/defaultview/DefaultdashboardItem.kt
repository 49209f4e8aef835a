/*
 * Holds a dashboard name and id, set together through defaultdashboardItem; they start as empty
 * and -1.
 */
package com.zoho.dashboards.settingView.defaultview

class DefaultdashboardItem
{
var dashboardName: String = ""
    private set
open var dashboardId: Long = -1
    private set
fun defaultdashboardItem(dName: String, dId: Long) {
    dashboardName = dName
    dashboardId = dId

}
}
