/*
 * Handles taps on a heatmap chart. A tap inside a cell that is not the first selected entry
 * highlights it through DashboardInteractionHelper together with the optional slider. Any other
 * tap, including a null or non-bar shape, deselects the chart.
 */
package com.zoho.dashboards.Handlers.heatmap

import android.view.MotionEvent

import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.BarShape
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.Handlers.common.DashboardInteractionHelper
import com.zoho.dashboards.reportView.RangeSlider

class CustomHeatMapTapHandler(val slider : RangeSlider?): ChartEventHandler {
    override fun execute(
        me: MotionEvent,
        shape: IShape?,
        chart: ZChart,
        recognizer: EventRecognizer?
    ) {
        shape?.let {
            if (it is BarShape) {
                val currentEntry = it.data
                val lastSelectedEntries = chart.lastSelectedEntries?.firstOrNull()
                // The early return skips deselection, so tapping the entry that is already
                // selected, or touching outside the cell's bounds, clears the selection.
                if(currentEntry!=lastSelectedEntries && it.contains(me.x,me.y)) {
                    DashboardInteractionHelper.highlightMapEntry(chart,it,slider)
                   return
                }
            }
        }
        DashboardInteractionHelper.deSelectChart(chart)
    }
}
