/*
 * Wraps another ChartEventHandler and gates pinches with the chart's user data. If pinch is not
 * allowed, the event is dropped, and the user data is reset and the chart redrawn on END.
 * Otherwise isPinchEventActive is true only for BEGIN and UPDATE. The wrapped handler is then
 * called unconditionally, with a null event, shape, chart or recognizer passed through as is.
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
 * CommonPinchHandler class handles the pinch event for the chart.
 */

internal class CommonPinchHandler(private val handler: ChartEventHandler) :
    ChartEventHandler {

    override fun execute(
        me: MotionEvent?,
        shape: IShape?,
        chart: ZChart?,
        recognizer: EventRecognizer?
    ) {
        chart?.chartUserData?.let { chartUserData ->
            if (chartUserData.isPinchNotAllowed()) {
                if (recognizer?.state == GestureState.END) {
                    chartUserData.reset()
                    chart.plotAffected()
                    chart.invalidate()
                }
                return
            }
            chartUserData.isPinchEventActive =
                recognizer?.state == GestureState.BEGIN || recognizer?.state == GestureState.UPDATE
        }
        handler.execute(me, shape, chart, recognizer)
    }

}
