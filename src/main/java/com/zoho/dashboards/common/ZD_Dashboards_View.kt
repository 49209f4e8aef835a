/*
 * Lists the dashboard view analytics events as ZDEventsMeta entries. Event and group names come
 * from the interface's default implementations, which both overrides call directly.
 */
package com.zoho.dashboards.common

enum class ZD_Dashboards_View : ZDEventsMeta { //View
    Access, Portrait_or_landscape, Table_view_opened, Chart_full_view_opened, Interactive_filter_used, Mobile_Interactive_Mode,
    Interactive_Mode_Opened, Interactive_Full_View_Opened, Non_Interactive_Full_View_Opened, Reorder_or_rearrange_Edit_Mode,
    Reorder_or_rearrange_Save_Edit, Comment, Share, Favourites, Delete, User_filter_applied, Refresh;

    override fun getEventName(): String {
        return super.getEventName()
    }

    override fun getGroupName(): String {
        return super.getGroupName()
    }
}
