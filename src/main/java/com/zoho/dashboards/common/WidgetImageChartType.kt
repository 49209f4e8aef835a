/*
 * Lists the widget image chart types: Bullet, Dial and FullDial.
 */
package com.zoho.dashboards.common

enum class WidgetImageChartType {
    Bullet,
    Dial,
    FullDial
}
