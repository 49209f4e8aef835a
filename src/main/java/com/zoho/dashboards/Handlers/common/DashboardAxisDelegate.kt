/*
 * Reports chart selections: a Y axis title with its position, a limit line, or nothing.
 */
package com.zoho.dashboards.Handlers.common

import androidx.compose.ui.geometry.Offset
import com.zoho.charts.plot.components.YAxis

interface DashboardAxisDelegate {
  fun axisTitleSelected(yAxis: YAxis?, position: Offset)
    fun nothingSelected()
    fun limitLineShapeSelected()
}
