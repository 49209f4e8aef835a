/*
 * Wraps another ChartEventHandler and gates taps with the chart's user data. If tap is not
 * allowed, the event is dropped, and the user data is reset and the chart redrawn on END.
 * Otherwise isTapEventActive is true only for BEGIN and UPDATE.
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
 * CommonTapHandler class handles the tap event for the chart.
 */

internal class CommonTapHandler(private val handler: ChartEventHandler) :
    ChartEventHandler {

    override fun execute(
        me: MotionEvent?,
        shape: IShape?,
        chart: ZChart?,
        recognizer: EventRecognizer?
    ) {
        chart?.chartUserData?.let { chartUserData ->
            if (chartUserData.isTapNotAllowed()) {
                if (recognizer?.state == GestureState.END) {
                    chartUserData.reset()
                    chart.plotAffected()
                    chart.invalidate()
                }
                return
            }
            chartUserData.isTapEventActive =
                recognizer?.state == GestureState.BEGIN || recognizer?.state == GestureState.UPDATE
        }
        // Every tap that passes the gate clears the selected note entries before it is handled.
        chart?.selectedNoteEntryList = listOf()
        if (me != null && chart != null && chart.viewPortHandler.isInBounds(me.x, me.y)) {
            handler.execute(me, shape, chart, recognizer)
        } else {
            // A tap outside the viewport, or one with no event, clears the selected data set and
            // entries and redraws instead of forwarding.
            chart?.lastSelectedDataSet = null
            chart?.selectEntry(null)
            chart?.plotAffected()
            chart?.invalidate()
        }
    }
}
