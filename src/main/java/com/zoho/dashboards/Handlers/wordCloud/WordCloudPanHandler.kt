/*
 * Handles a pan over the word cloud. On the gesture's first event it clears any selected word. It
 * scrolls the plot only while the chart is zoomed on some axis.
 */
package com.zoho.dashboards.Handlers.wordCloud

import android.view.MotionEvent
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer
import com.zoho.charts.shape.IShape

class WordCloudPanHandler : ChartEventHandler {

    override fun execute(
        me: MotionEvent,
        shape: IShape?,
        chart: ZChart,
        recognizer: EventRecognizer?,
    ) {
        if (recognizer?.state == GestureState.BEGIN) {
            chart.lastSelectedDataSet = null
            chart.selectEntry(null)
            chart.plotAffected()
            chart.invalidate()
        }

        // A scale of exactly 1 on both axes leaves nothing to scroll to, so the pan then only
        // clears the selection.
        if (chart.viewPortHandler.scaleX != 1f || chart.viewPortHandler.scaleY != 1f) {
            chart.scrollPlot(me, recognizer as ScrollEventRecognizer?)
            chart.plotAffected()
            chart.invalidate()
        }
    }
}
