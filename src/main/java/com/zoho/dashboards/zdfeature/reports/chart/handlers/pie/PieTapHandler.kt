/*
 * Handles a tap on a pie chart. Tapping the slice that is already selected clears the highlight,
 * tapping another slice highlights it through pieHighlight, and tapping outside any slice also
 * clears it. On a pie with one visible entry, the slice is selected directly so its tooltip shows.
 */
package com.zoho.dashboards.zdfeature.reports.chart.handlers.pie

import android.view.MotionEvent
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.ArcShape
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.zdfeature.reports.chart.handlers.common.DashboardInteractionHelper

class PieTapHandler : ChartEventHandler {

    override fun execute(me: MotionEvent?, shape: IShape?, chart: ZChart?, recognizer: EventRecognizer?) {

        if (chart == null) return

        val selectedShape: ArcShape? = (shape as? ArcShape) ?: null
        // Checked before building highlights, so a second tap on the same slice toggles it off.
        if (DashboardInteractionHelper.isLastSelectedPieShape(shape, chart)) {
            DashboardInteractionHelper.pieHighlight(chart, null, true)
            return
        }

        val highlights: ArrayList<Entry> = ArrayList()
        if (selectedShape != null) {
            (selectedShape.data as? Entry)?.let { selectedEntry ->
                highlights.add(selectedEntry)
            }
        }

        if (highlights.isNotEmpty()) {

            //Basic Pie chart is having only one entry, then the pie entry will not be highlighted
            // In this case, tooltip will be shown
            if (chart.data.visibleEntryCount == 1) {
                chart.selectEntry(highlights)
                chart.invalidate()
            } else {
                DashboardInteractionHelper.pieHighlight(chart, highlights, true)
            }

        } else {
            // A non-slice shape, or a slice whose data is not an Entry, clears the highlight.
            DashboardInteractionHelper.pieHighlight(chart, null, true)
        }
    }
}
