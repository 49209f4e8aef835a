package com.zoho.dashboards.Handlers.common

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.common.ChartUserData
import com.zoho.dashboards.dashboardView.view.MyLayoutManager

/**
 * Scrolls a zoomed-in chart horizontally and keeps the dashboard list from scrolling vertically meanwhile.
 */
class CommonScrollHandler(private var dashboardRecyclerView: RecyclerView?) : ChartEventHandler {

    override fun execute(me: MotionEvent, shape: IShape?, chart: ZChart, recognizer: EventRecognizer) {
        // Throws ClassCastException if this handler gets a recognizer other than
        // ScrollEventRecognizer.
        val scrollRecognizer = recognizer as ScrollEventRecognizer
        // Scrolls only when zoomed in and the chart can still move. The negated distance along the
        // x axis (vertical on a rotated chart) is passed as the horizontal direction. Otherwise the
        // pan flag is cleared and the list may scroll vertically again.
        if (!chart.viewPortHandler.isFullyZoomedOut()
            && chart.canScrollHorizontally(-(if (chart.isRotated) scrollRecognizer.distanceY else scrollRecognizer.distanceX).toInt())
        ) {
            (dashboardRecyclerView?.layoutManager as? MyLayoutManager)?.canScrollVertically = false
            // The list stays locked for BEGIN and UPDATE. END and every other state give vertical
            // scrolling back.
            when (recognizer.state) {
                // BEGIN deselects only when the touch hit a shape, and does not move the plot yet.
                GestureState.BEGIN -> {
                    if (shape != null) {
                        (dashboardRecyclerView?.layoutManager as? MyLayoutManager)?.canScrollVertically = false
                        DashboardInteractionHelper.deSelectChart(chart)
                    }
                }

                GestureState.UPDATE -> {
                    DashboardInteractionHelper.deSelectChart(chart)
                    chart.scrollPlot(me, scrollRecognizer)
                    chart.plotAffected()
                    chart.invalidate()
                }

                // END applies the final offset before clearing the pan flag and unlocking the
                // list.
                GestureState.END -> {
                    chart.scrollPlot(me, scrollRecognizer)
                    chart.plotAffected()
                    chart.invalidate()
                    (chart.data?.userData as? ChartUserData)?.isPanEventActive = false
                    (dashboardRecyclerView?.layoutManager as? MyLayoutManager)?.canScrollVertically = true
                }

                else -> {
                    (chart.data?.userData as? ChartUserData)?.isPanEventActive = false
                    (dashboardRecyclerView?.layoutManager as? MyLayoutManager)?.canScrollVertically = true
                }
            }
            chart.invalidate()
        } else {
            (chart.data?.userData as? ChartUserData)?.isPanEventActive = false
            (dashboardRecyclerView?.layoutManager as? MyLayoutManager)?.canScrollVertically = true
        }
    }

}
