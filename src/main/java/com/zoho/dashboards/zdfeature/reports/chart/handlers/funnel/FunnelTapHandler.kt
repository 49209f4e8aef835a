/*
 * Highlights the tapped funnel shape through DashboardInteractionHelper.funnelHighlightShape on
 * every tap with a chart. The shape is passed even when null, and unlike the long-press handler
 * there is no check of the previous selection.
 */
package com.zoho.dashboards.zdfeature.reports.chart.handlers.funnel

import android.view.MotionEvent
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.zdfeature.reports.chart.handlers.common.DashboardInteractionHelper

class FunnelTapHandler : ChartEventHandler {

    override fun execute(me: MotionEvent?, shape: IShape?, chart: ZChart?, recognizer: EventRecognizer?) {
        chart?:return

        DashboardInteractionHelper.funnelHighlightShape(shape, chart)
    }
}
