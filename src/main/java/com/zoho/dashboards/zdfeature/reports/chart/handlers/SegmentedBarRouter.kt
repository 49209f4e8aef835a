/*
 * Forwards each chart event to one of two handlers, choosing per event from the chart's user data.
 * Bar charts can therefore switch between plain and segmented handling without being rebound.
 */
package com.zoho.dashboards.zdfeature.reports.chart.handlers

import android.view.MotionEvent

import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.zdfeature.reports.chart.ZDChartUserData
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.chartUserData

/** Run [segmented] handler when [ZDChartUserData.segmented] is set, else [nonSegmented]. */
internal class SegmentedBarRouter(
    private val nonSegmented: ChartEventHandler,
    private val segmented: ChartEventHandler,
) : ChartEventHandler {
    override fun execute(me: MotionEvent?, shape: IShape?, chart: ZChart?, recognizer: EventRecognizer?) {
        val ud = chart?.chartUserData
        // A null chart or missing user data falls back to nonSegmented, which is still called with
        // the same arguments, including a null chart.
        val delegate = if (chart != null && ud != null && ud.segmented) {
            segmented
        } else {
            nonSegmented
        }
        delegate.execute(me, shape, chart, recognizer)
    }
}
