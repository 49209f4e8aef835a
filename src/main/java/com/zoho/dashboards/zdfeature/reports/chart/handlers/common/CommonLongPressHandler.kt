/*
 * Wraps another ChartEventHandler and gates long presses with the chart's user data. When long
 * press is not allowed, the event is dropped; on END the user data is also reset and the chart
 * redrawn. Otherwise isLongPressEventActive is true for BEGIN and UPDATE and false for any other
 * state. The wrapped handler then runs only for touches inside the viewport. A chart without user
 * data skips the gate entirely.
 */
package com.zoho.dashboards.zdfeature.reports.chart.handlers.common

import android.view.MotionEvent
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.chartUserData

/**
 * CommonLongPressHandler class handles the long press events for the chart.
 */

internal class CommonLongPressHandler(private val handler: ChartEventHandler) :
    ChartEventHandler {

    override fun execute(
        me: MotionEvent?,
        shape: IShape?,
        chart: ZChart?,
        recognizer: EventRecognizer?
    ) {
        chart?.chartUserData?.let { chartUserData ->
            if (chartUserData.isLongPressNotAllowed()) {
                if (recognizer?.state == GestureState.END) {
                    chartUserData.reset()
                    chart.plotAffected()
                    chart.invalidate()
                }
                return
            }
            chartUserData.isLongPressEventActive =
                recognizer?.state == GestureState.BEGIN || recognizer?.state == GestureState.UPDATE
        }
        if (me != null && chart != null && chart.viewPortHandler.isInBounds(me.x, me.y)) {
            handler.execute(me, shape, chart, recognizer)
        }
        // On END the chart's last selected entries are selected again, whether or not the wrapped
        // handler ran.
        if (recognizer?.state == GestureState.END) {
            chart?.lastSelectedEntries?.run {
                chart.selectEntry(this)
            }
        }
    }

}
