/*
 * Wraps another ChartEventHandler and gates pans with the chart's user data. If pan is not
 * allowed, the event is dropped; on END the user data is reset and the chart redrawn. Otherwise
 * isPanEventActive is true only for BEGIN and UPDATE. The wrapped handler then runs whenever the
 * event and chart are present, with no viewport bounds check.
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
 * CommonPanHandler class is a handler for the Pan event.
 */

internal class CommonPanHandler(private val handler: ChartEventHandler) :
    ChartEventHandler {

    override fun execute(
        me: MotionEvent?,
        shape: IShape?,
        chart: ZChart?,
        recognizer: EventRecognizer?
    ) {
        chart?.chartUserData?.let { chartUserData ->
            if (chartUserData.isPanNotAllowed()) {
                if (recognizer?.state == GestureState.END) {
                    chartUserData.reset()
                    chart.plotAffected()
                    chart.invalidate()
                }
                return
            }
            chartUserData.isPanEventActive =
                recognizer?.state == GestureState.BEGIN || recognizer?.state == GestureState.UPDATE
        }
        if (me != null && chart != null) {
            handler.execute(me, shape, chart, recognizer)
        }
    }

}
