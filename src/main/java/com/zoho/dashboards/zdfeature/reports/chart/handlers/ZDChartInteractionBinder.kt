/*
 * Attaches tap and long-press handlers to a chart according to the prepared input's visual type,
 * and detaches them again. bind first disables touch. For each supported group of types, it wraps
 * a type-specific handler in CommonTapHandler or CommonLongPressHandler and then enables touch
 * again. Types with no branch end with touch disabled. unbind clears the handlers that bind sets,
 * plus the notes tap and scroll handlers, but leaves the touch-enabled flag as it is.
 */
package com.zoho.dashboards.zdfeature.reports.chart.handlers

import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.zdfeature.reports.chart.handlers.bar.BarLongPressHandler
import com.zoho.dashboards.zdfeature.reports.chart.handlers.bar.BarTapHandler
import com.zoho.dashboards.zdfeature.reports.chart.handlers.bar.MultiStackTapHandler
import com.zoho.dashboards.zdfeature.reports.chart.handlers.bar.StackedBarLongPressListener
import com.zoho.dashboards.zdfeature.reports.chart.handlers.bubble.BubbleLongPressHandler
import com.zoho.dashboards.zdfeature.reports.chart.handlers.bubble.BubbleTapHandler
import com.zoho.dashboards.zdfeature.reports.chart.handlers.common.CommonLongPressHandler
import com.zoho.dashboards.zdfeature.reports.chart.handlers.common.CommonTapHandler
import com.zoho.dashboards.zdfeature.reports.chart.handlers.funnel.FunnelLongPressHandler
import com.zoho.dashboards.zdfeature.reports.chart.handlers.funnel.FunnelTapHandler
import com.zoho.dashboards.zdfeature.reports.chart.handlers.lineArea.LineAreaLongPressHandler
import com.zoho.dashboards.zdfeature.reports.chart.handlers.lineArea.LineAreaTapHandler
import com.zoho.dashboards.zdfeature.reports.chart.handlers.pie.PieLongPressHandler
import com.zoho.dashboards.zdfeature.reports.chart.handlers.pie.PieTapHandler
import com.zoho.dashboards.zdfeature.reports.chart.handlers.scatter.ScatterLongPressHandler
import com.zoho.dashboards.zdfeature.reports.chart.handlers.scatter.ScatterTapHandler
import com.zoho.dashboards.zdfeature.reports.chart.handlers.web.WebChartLongPressHandler
import com.zoho.dashboards.zdfeature.reports.chart.handlers.web.WebChartTapHandler

import unnamed.ChartType2 as ChartType
import unnamed.ZDPreparedChartInput as PreparedChartInput

object ZDChartInteractionBinder {

    /**
     * Calling bind again replaces the handlers for a matched type. For an unmatched type it only
     * disables touch, so any handlers assigned earlier stay attached to the listeners.
     */
    fun bind(
        chart: ZChart,
        input: PreparedChartInput,
    ) {
        // Touch stays off unless a handler pair is bound for the chart type below
        chart.setTouchEnabled(false)
        when (input.visualType) {
            // The segmented choice is deferred to SegmentedBarRouter, which reads the chart user
            // data on every event. A change in that flag therefore takes effect without calling
            // bind again.
            ChartType.Bar, ChartType.HBar, ChartType.Histogram -> {
                chart.tapEventListener.handler = CommonTapHandler(
                    SegmentedBarRouter(BarTapHandler(), MultiStackTapHandler())
                )
                chart.longPressEventListener.handler = CommonLongPressHandler(
                    SegmentedBarRouter(BarLongPressHandler(false), StackedBarLongPressListener())
                )
                chart.setTouchEnabled(true)
            }
            ChartType.Grouped, ChartType.HGrouped -> {
                chart.tapEventListener.handler = CommonTapHandler(MultiStackTapHandler())
                // Grouped types pass true to BarLongPressHandler where the plain bar branch passes
                // false. Taps use MultiStackTapHandler directly, with no segmented routing.
                chart.longPressEventListener.handler = CommonLongPressHandler(BarLongPressHandler(true))
                chart.setTouchEnabled(true)
            }
            ChartType.Stacked, ChartType.HStacked, ChartType.VPercentBar, ChartType.HPercentBar -> {
                chart.tapEventListener.handler = CommonTapHandler(MultiStackTapHandler())
                chart.longPressEventListener.handler = CommonLongPressHandler(StackedBarLongPressListener())
                chart.setTouchEnabled(true)
            }
            ChartType.Pie, ChartType.HalfDonut, ChartType.Donut, ChartType.SemiPie -> {
                chart.tapEventListener.handler = CommonTapHandler(PieTapHandler())
                chart.longPressEventListener.handler = CommonLongPressHandler(PieLongPressHandler())
                // Only the pie-like and funnel branches disable the double-tap listener; the other
                // branches leave it as it was.
                chart.doubleTapEventListener.setEnable(false)
                chart.setTouchEnabled(true)
            }
            ChartType.Web, ChartType.WebFill -> {
                chart.tapEventListener.handler = CommonTapHandler(WebChartTapHandler())
                chart.longPressEventListener.handler = CommonLongPressHandler(WebChartLongPressHandler())
                chart.setTouchEnabled(true)
            }
            ChartType.Funnel -> {
                chart.tapEventListener.handler = CommonTapHandler(FunnelTapHandler())
                chart.longPressEventListener.handler = CommonLongPressHandler(FunnelLongPressHandler())
                chart.doubleTapEventListener.setEnable(false)
                chart.setTouchEnabled(true)
            }
            ChartType.Butterfly -> {
                chart.tapEventListener.handler = CommonTapHandler(MultiStackTapHandler())
                // Butterfly passes false to StackedBarLongPressListener, while the stacked branch
                // uses its no-argument constructor.
                chart.longPressEventListener.handler = CommonLongPressHandler(StackedBarLongPressListener(false))
                chart.setTouchEnabled(true)
            }
            ChartType.Line, ChartType.SmoothLine, ChartType.Area, ChartType.SmoothArea, ChartType.StepLine, ChartType.SArea, ChartType.SSmoothArea -> {
                // The tap handler receives visualType.isStacked(), so stacked and unstacked line
                // and area types share this one branch.
                chart.tapEventListener.handler = CommonTapHandler(LineAreaTapHandler(input.visualType.isStacked()))
                chart.longPressEventListener.handler = CommonLongPressHandler(LineAreaLongPressHandler())
                chart.setTouchEnabled(true)
            }
            ChartType.Scatter -> {
                chart.tapEventListener.handler = CommonTapHandler(ScatterTapHandler())
                chart.longPressEventListener.handler = CommonLongPressHandler(ScatterLongPressHandler())
                chart.setTouchEnabled(true)
            }
            ChartType.Bubble -> {
                chart.tapEventListener.handler = CommonTapHandler(BubbleTapHandler())
                chart.longPressEventListener.handler = CommonLongPressHandler(BubbleLongPressHandler())
                chart.setTouchEnabled(true)
            }
            else -> {}
        }
    }

    /**
     * Binds no handlers to the scroll chart.
     */
    fun bindScrollChart(
        scrollChart: ZChart,
        mainChart: ZChart,
    ) {
    }

    fun unbind(chart: ZChart) {
        // Safe calls let unbind run even when a listener or the notes object is null.
        chart.tapEventListener?.let { it.handler = null }
        chart.longPressEventListener?.let { it.handler = null }
        // The notes tap and scroll handlers are cleared even though bind never sets them, so
        // handlers attached elsewhere are dropped as well.
        chart.notes?.let { it.tapEventHandler = null }
        chart.scrollEventListener?.let { it.handler = null }
    }

}
