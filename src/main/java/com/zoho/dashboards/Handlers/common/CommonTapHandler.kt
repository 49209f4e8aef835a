/*
 * Wraps a tap handler with preview and permission gating. In preview mode on a non-phone device
 * that is not in landscape, the report index from the chart's action listener is stored as the
 * presenter's expanded index before any gating. Taps then pass the same ChartUserData gate as the
 * other gesture wrappers. Note selections are cleared, and the tap either reaches the wrapped
 * handler or clears the chart's selection.
 */
package com.zoho.dashboards.Handlers.common

import android.view.MotionEvent
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.Handlers.widget.WidgetTapHandler
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ChartUserData
import com.zoho.dashboards.dashboardView.view.DashboardChartActionListener
import com.zoho.dashboards.dataModals.DeviceType

/**
 * A wrapper for a tap handler that skips it while taps are not allowed on the chart
 * and clears the selection for taps outside the plot area.
 */
class CommonTapHandler(private val handler: ChartEventHandler, private val isPreview: Boolean) : ChartEventHandler {
    override fun execute(
        me: MotionEvent?,
        shape: IShape?,
        chart: ZChart?,
        recognizer: EventRecognizer?
    ) {
        if (isPreview) {
            (chart?.chartActionListener as? DashboardChartActionListener)?.let {
                if (!AppDelegate.isLandscape() && AppProperties.deviceType != DeviceType.SmartPhones) {
                    it.presenter?.expandedIndex = it.reportProperties.index
                }
            }
        }
        (chart?.data?.userData as? ChartUserData)?.let {
            if (it.isTapNotAllowed()) {
                if (recognizer?.state == GestureState.END) {
                    it.reset()
                    chart.plotAffected()
                    chart.invalidate()
                }
                return
            } else {
                it.isTapEventActive =
                    recognizer?.state == GestureState.BEGIN || recognizer?.state == GestureState.UPDATE
            }
        }
        // Cleared on every allowed tap, so a tap on or off the plot drops any selected notes.
        chart?.selectedNoteEntryList = listOf()
        if (me != null && chart != null && chart.viewPortHandler.isInBounds(me.x, me.y)) {
            handler.execute(me, shape, chart, recognizer)
        } else {
            // A WidgetTapHandler is told to reset its own state here, since the tap never reaches
            // it.
            if(handler is WidgetTapHandler){
                handler.resetHandler()
            }
            chart?.lastSelectedDataSet = null
            chart?.selectEntry(null)
            chart?.plotAffected()
            chart?.invalidate()
        }
    }

}
