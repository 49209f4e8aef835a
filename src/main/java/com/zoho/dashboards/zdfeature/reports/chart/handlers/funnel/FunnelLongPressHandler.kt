/*
 * Highlights the funnel shape under a long press through
 * DashboardInteractionHelper.funnelHighlightShape. The call is skipped when the shape's entry is
 * already the first of the chart's last selected entries, so repeated events on one segment do not
 * highlight it again.
 */
package com.zoho.dashboards.zdfeature.reports.chart.handlers.funnel

import android.view.MotionEvent
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.AbstractShape
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.zdfeature.reports.chart.handlers.common.DashboardInteractionHelper

class FunnelLongPressHandler : ChartEventHandler {

    private fun isLastSelectedShape(shape: IShape?, chart: ZChart?): Boolean {

        shape ?: return false

        // Expects an AbstractShape whose data is an Entry. The match uses identity (===), not
        // equality, and a null or empty selection gives false.
        val entry = (shape as AbstractShape).data as Entry
        val lastSelectedEntries = chart?.lastSelectedEntries

        return lastSelectedEntries?.run {
            isNotEmpty() && get(0) === entry
        } ?: false
    }


    override fun execute(me: MotionEvent?, shape: IShape?, chart: ZChart?, recognizer: EventRecognizer?) {

        //should not handle for same object

        chart ?: return
        shape ?: return

        //If We already selected Shape is same as shape then return
         val result=isLastSelectedShape(shape, chart)
        if (!result) {
            DashboardInteractionHelper.funnelHighlightShape(shape, chart)
        }

    }
}
