/*
 * Maps each filter choice to the string resource id used as its label, and maps the three scale
 * choices to a chart axis scale type. One enum holds several unrelated option groups: list tabs,
 * content kinds, axis scales, login fields, pivot total positions and pivot data layouts.
 */
package com.zoho.dashboards.components.selectionFilter

import com.zoho.charts.plot.components.AxisBase
import com.zoho.dashboards.R

enum class SelectionFilterType(val stringId : Int) {
    All(R.string.filterView_all_text),
    Owned(R.string.dashboardList_mydashboards_tab_title),
    Shared(R.string.dashboardList_shared_tab_title),
    Folders(R.string.zd_common_explorer),
    Workspaces(R.string.workspaceListView_favouritesWorkspace_title),
    Dashboards(R.string.workspaceListView_favouritesDashboard_title),
    Reports(R.string.WorkspaceListView_favouritesReports_title),
    Log(R.string.zd_axis_scale_log),
    Linear(R.string.zd_axis_scale_linear),
    Sqrt(R.string.zd_axis_scale_sqrt),
    HostName(R.string.zd_login_page_host_name_text),
    WebAddress(R.string.zd_login_page_web_address_text),
    /**
     * From here on, ids come from the com.zoho.zadashboards resource class rather than this app's
     * own R.
     */
    Left(com.zoho.zadashboards.R.string.zd_pivot_total_position_left),
    Right(com.zoho.zadashboards.R.string.zd_pivot_total_position_right),
    Top(com.zoho.zadashboards.R.string.zd_pivot_total_position_top),
    Bottom(com.zoho.zadashboards.R.string.zd_pivot_total_position_bottom),
    Hide(com.zoho.zadashboards.R.string.zd_pivot_total_position_hide),
    Row(com.zoho.zadashboards.R.string.zd_pivot_data_as_row),
    Column(com.zoho.zadashboards.R.string.zd_pivot_data_as_column);

    val axisScaleType: AxisBase.ScaleType
        get() {
            // Only Linear, Log and Sqrt have a matching scale, and every other constant falls back
            // to LINEAR; for example, Top yields LINEAR.
            return when(this) {
                Linear -> AxisBase.ScaleType.LINEAR
                Log -> AxisBase.ScaleType.LOG
                Sqrt -> AxisBase.ScaleType.SQUARE_ROOT
                else -> AxisBase.ScaleType.LINEAR
            }
        }
}
