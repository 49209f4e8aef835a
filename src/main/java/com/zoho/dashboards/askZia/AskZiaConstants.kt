/*
 * Shared string keys and labels used by Ask Zia features, such as chart info, insights and chart
 * saving.
 */
package com.zoho.dashboards.askZia

object AskZiaConstants {
    const val chartInfo = "chart_info"
    const val dataLabel = "data_label"
    const val ziaInsights = "Insights"
    const val addToDashboard = "add_to_dashboard"
    const val saveChart = "savechart"
    const val saveAndAddToDashboard = "save_and_add_to_dashboard"
}
