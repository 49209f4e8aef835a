/*
 * Lists the two chart setup path values, Widget and NonAxis.
 */
package com.zoho.dashboards.common

enum class WidgetImageChartSetupPath {
    Widget,
    NonAxis
}
