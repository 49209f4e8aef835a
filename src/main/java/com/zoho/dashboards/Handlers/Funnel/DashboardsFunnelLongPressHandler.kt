/*
 * On a long press, a funnel segment is highlighted through the tap handler's highlightShape,
 * unless that segment's entry is already the first of the chart's last selected entries; repeated
 * presses on the same segment therefore leave the selection as it is.
 */
package com.zoho.dashboards.Handlers.Funnel

import android.view.MotionEvent
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.AbstractShape
import com.zoho.charts.shape.IShape

class DashboardsFunnelLongPressHandler : ChartEventHandler {

    override fun execute(me: MotionEvent?, shape: IShape?, chart: ZChart?, recognizer: EventRecognizer?) {
        if (chart == null || shape == null) return
        if (!isLastSelectedShape(shape, chart)) {
            DashboardsFunnelTapHandler.highlightShape(shape, chart)
        }
    }

    /**
     * Compares by identity (===), so only the very same Entry object counts; with no selection, or
     * an empty one, the result is false and the shape gets highlighted.
     */
    private fun isLastSelectedShape(shape: IShape?, chart: ZChart?): Boolean {
        var isLastSelectedShape = false
        if (shape != null) {
            // The shape is taken to be an AbstractShape carrying an Entry; otherwise the cast
            // throws.
            val tappedEntry = (shape as AbstractShape).data as Entry
            val lastSelectedEntries = chart?.lastSelectedEntries
            if (lastSelectedEntries != null && lastSelectedEntries.size > 0) {
                val lastSelectedEntry =  lastSelectedEntries[0]
                if (lastSelectedEntry === tappedEntry) {
                    isLastSelectedShape = true
                }
            }
        }
        return isLastSelectedShape
    }

}
