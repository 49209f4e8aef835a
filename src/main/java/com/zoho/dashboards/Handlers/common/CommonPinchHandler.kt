/*
 * Gates a wrapped pinch handler on the chart's ChartUserData. While pinching is not allowed, the
 * event is dropped, with a reset and redraw on END. Otherwise the pinch flag is set for BEGIN and
 * UPDATE and cleared for other states.
 */
package com.zoho.dashboards.Handlers.common

import android.view.MotionEvent
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.common.ChartUserData

class CommonPinchHandler(private val handler: ChartEventHandler) : ChartEventHandler {
    override fun execute(
        me: MotionEvent?,
        shape: IShape?,
        chart: ZChart?,
        recognizer: EventRecognizer?
    ) {
        (chart?.data?.userData as? ChartUserData)?.let {
            if (it.isPinchNotAllowed()) {
                if (recognizer?.state == GestureState.END) {
                    it.reset()
                    chart.plotAffected()
                    chart.invalidate()
                }
                return
            } else {
                it.isPinchEventActive =
                    recognizer?.state == GestureState.BEGIN || recognizer?.state == GestureState.UPDATE
            }
        }
        // Forwarded even when the event or chart is null, unlike the tap and pan wrappers.
        handler.execute(me, shape, chart, recognizer)
    }
}
