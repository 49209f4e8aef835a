/*
 * Callback that receives the chart type picked for a combo chart; newType may be null.
 */
package com.zoho.dashboards.reportView

import com.zoho.dashboards.dataModals.DashboardsChartType

fun interface ZDComboChartSelectionAction {
    fun onItemSelected(newType: DashboardsChartType?)
}
