package com.zoho.dashboards.common

import com.zoho.zdcore.zdcommon.libs.ZDWebColorPalatte as ChartPropertyLabels

/**
 * Holds properties for theming a dashboard view.
 *
 * This data class groups together various UI-related attributes that define the look and feel of the dashboard,
 * such as colors.
 *
 * @property dashboardViewColorPalette Color palette for the dashboard view.
 * @property reportCardBackgroundColor The background color for the card displaying the report.
 * @property dashboardViewDefaultTextColor The default text color in the dashboard.
 */
public data class ZDDashboardViewThemeProperties(
    val dashboardViewColorPalette: ChartPropertyLabels?,
    val reportCardBackgroundColor: String? = null,
    val dashboardViewDefaultTextColor: String? = null
)
