/*
 * Wraps another long-press handler and gates it on the chart's ChartUserData. When that state
 * forbids long presses, the gesture is dropped, and on END the state is reset and the chart
 * redrawn. Otherwise the active flag follows the gesture, and the wrapped handler runs only for
 * touches inside the plot viewport. On END, the chart's last selected entries are selected again.
 */
package com.zoho.dashboards.Handlers.common

import android.view.MotionEvent
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.common.ChartUserData

class CommonLongPressHandler(private val handler: ChartEventHandler) : ChartEventHandler {
    override fun execute(
        me: MotionEvent?,
        shape: IShape?,
        chart: ZChart?,
        recognizer: EventRecognizer?
    ) {
        (chart?.data?.userData as? ChartUserData)?.let {
            if (it.isLongPressNotAllowed()) {
                if (recognizer?.state == GestureState.END) {
                    it.reset()
                    chart.plotAffected()
                    chart.invalidate()
                }
                return
            } else {
                // True only for BEGIN and UPDATE, so END or any other state clears it.
                it.isLongPressEventActive =
                    recognizer?.state == GestureState.BEGIN || recognizer?.state == GestureState.UPDATE
            }
        }
        me?.let { myMe ->
            chart?.also {
                if (it.viewPortHandler.isInBounds(myMe.x, myMe.y)) {
                    handler.execute(me, shape, chart, recognizer)
                }
            }

        }

        if (recognizer?.state == GestureState.END) {
            chart?.let { myChart ->
                myChart.lastSelectedEntries?.let {
                    myChart.selectEntry(it)
                }
            }
        }
    }
}
