/*
 * Scrolls a zoomed-in packed bubble chart and clears the selection when a drag starts. On BEGIN it
 * asks the delegate to remove its line and deselects everything. On every event where either
 * viewport scale differs from 1, it scrolls the plot using the scroll recognizer and redraws.
 */
package com.zoho.dashboards.Handlers.packedBubble

import android.view.MotionEvent
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.Handlers.common.ChartInterActionDelegate

class PackedBubblePanHandler(private val drillDelegate: ChartInterActionDelegate?) : ChartEventHandler {

    override fun execute(me: MotionEvent, shape: IShape?, chart: ZChart, curRecognizer: EventRecognizer?) {
        if (curRecognizer?.state == GestureState.BEGIN) {
            drillDelegate?.removeLine()
            chart.lastSelectedDataSet = null
            chart.selectEntry(null)
            chart.plotAffected()
            chart.invalidate()
        }
        // At scale 1 on both axes the drag only clears the selection. The cast requires the
        // recognizer to be a ScrollEventRecognizer; any other type throws here.
        if (chart.viewPortHandler.getScaleX() != 1f || chart.viewPortHandler.getScaleY() != 1f) {
            chart.scrollPlot(me, curRecognizer as ScrollEventRecognizer)
            chart.plotAffected()
            chart.invalidate()
        }
    }
}
