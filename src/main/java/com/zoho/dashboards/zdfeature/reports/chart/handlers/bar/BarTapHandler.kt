/*
 * Toggles the selection of a tapped bar's entry. A touch counts only when the bar's centre is
 * inside the viewport and the touch falls within the bar's span across the bar axis; any other
 * touch clears the chart selection. On a hit, the series is stored in lastSelectedDataSet and the
 * entry is selected or deselected, then plotAffected and invalidate redraw the chart.
 */
package com.zoho.dashboards.zdfeature.reports.chart.handlers.bar

import android.graphics.RectF
import android.view.MotionEvent
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.BarShape
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.zdfeature.reports.chart.handlers.common.DashboardInteractionHelper

class BarTapHandler : ChartEventHandler {

    override fun execute(me: MotionEvent, shape: IShape?, chart: ZChart?, recognizer: EventRecognizer?) {
        chart?.let {
            (shape as? BarShape)?.let { barShape ->

                if (!(it.viewPortHandler.isInBoundsX(barShape.centerX()) && barShape.bound.isAboveBar(me.x, me.y, chart.isRotated))) {
                    DashboardInteractionHelper.deSelectChart(it)
                    return
                }

                // The series is kept only when the touch is inside the bar itself; a tap elsewhere
                // in the bar's column selects the entry with no series.
                val dataSet: DataSet? = if (barShape.contains(me.x, me.y)) {
                    it.data.getDataSetForEntry(barShape.data as Entry)
                } else {
                    null
                }


                it.lastSelectedDataSet = dataSet

                val entries = arrayListOf<Entry?>()

                if (it.lastSelectedEntries == null) {
                    entries.add(barShape.data as Entry)
                    it.selectEntry(entries)
                } else {
                    // Tapping any entry that is already in the selection, even one of several,
                    // clears the whole selection.
                    if (it.lastSelectedEntries?.contains(barShape.data) == true) {
                        it.lastSelectedDataSet = null
                        it.selectEntry(null)
                    } else {
                        entries.add(barShape.data as Entry)
                        it.selectEntry(entries)
                    }
                }

                it.plotAffected()
                it.invalidate()

            }
        }
    }
}

/**
 * Half-open span test across the bars: x against left and right for upright bars, y against top
 * and bottom when rotated. With left 10 and right 30, x 10 passes and x 30 fails, and an empty or
 * inverted rect never passes.
 */
fun RectF.isAboveBar(x: Float, y: Float, isRotated: Boolean) : Boolean {
    return if (isRotated) {
        top < bottom && y >= top && y < bottom
    } else {
        left < right && x >= left && x < right
    }
}
