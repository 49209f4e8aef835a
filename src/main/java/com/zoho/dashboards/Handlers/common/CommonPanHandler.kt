/*
 * Wraps another pan handler and lets it run only while the chart's ChartUserData allows panning.
 * When panning is forbidden, every event is dropped, and the END event resets that state and
 * redraws the chart.
 */
package com.zoho.dashboards.Handlers.common

import android.view.MotionEvent
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.common.ChartUserData

class CommonPanHandler(private val handler: ChartEventHandler) : ChartEventHandler {
    override fun execute(
        me: MotionEvent?,
        shape: IShape?,
        chart: ZChart?,
        recognizer: EventRecognizer?
    ) {
        (chart?.data?.userData as? ChartUserData)?.let {
            if (it.isPanNotAllowed()) {
                if (recognizer?.state == GestureState.END) {
                    it.reset()
                    chart.plotAffected()
                    chart.invalidate()
                }
                return
            } else
                it.isPanEventActive =
                    recognizer?.state == GestureState.BEGIN || recognizer?.state == GestureState.UPDATE
        }
        // No viewport bounds check is made here. A chart whose data lacks ChartUserData reaches
        // this point without passing the gate.
        if (me != null && chart != null) {
            handler.execute(me, shape, chart, recognizer)
        }
    }
}
