/*
 * Zooms a packed bubble chart with a pinch while keeping the accumulated zoom level between 1 and
 * 2. On BEGIN it removes the delegate's line, clears the selection and takes the midpoint of the
 * first two pointers as the focus. Each event adds recognizer.scale − 1 to the running scaling
 * value and zooms around the focus only when the result stays within range.
 */
package com.zoho.dashboards.Handlers.packedBubble

import android.util.Log
import android.view.MotionEvent
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.plot.recognizer.PinchEventRecognizer
import com.zoho.charts.plot.utils.MPPointF
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.Handlers.common.ChartInterActionDelegate

class PackedBubbleZoomPinchHandler(private val drillDelegate: ChartInterActionDelegate?) : ChartEventHandler {

    private val focus: MPPointF = MPPointF()
    /**
     * Running zoom level, kept between 1 and 2. It is not reset on BEGIN, so a new pinch continues
     * from the last level.
     */
    var scaling: Float = 1f

    override fun execute(me: MotionEvent, shape: IShape?, chart: ZChart, curRecognizer: EventRecognizer?) {
        val recognizer = if (curRecognizer is PinchEventRecognizer) curRecognizer else null

        if (recognizer != null) {
            if (recognizer.state === GestureState.BEGIN) {
                drillDelegate?.removeLine()
                chart.lastSelectedDataSet = null
                chart.selectEntry(null)
                chart.plotAffected()
                chart.invalidate()
            }
            // For example, scaling 1.5 with recognizer.scale 1.2 gives 1.7 and zooms. With a scale
            // of 1.6 it gives 2.1, so the event is dropped and scaling stays at 1.5.
            val tempScale = scaling + recognizer.scale - 1f

            if (tempScale > 2) {
                return
            }
            // Below 1, the level is clamped to 1 but no zoom is applied for this event.
            if (tempScale < 1) {
                scaling = 1f
                return
            }
            scaling = tempScale
            // The focus is set only after the range checks, so a BEGIN rejected by them keeps the
            // previous focus. If getX(1) throws, the error is logged and the old focus is kept.
            if (recognizer.state === GestureState.BEGIN) {
                try {
                    focus.x = (me.getX(0) + me.getX(1)) / 2
                    focus.y = (me.getY(0) + me.getY(1)) / 2
                } catch (exception: Exception) {
                    Log.e("Handler Exception", exception.toString())
                }
            }
            chart.performZoom(me, recognizer, focus, 0)
            chart.invalidate()
        }
    }
}
