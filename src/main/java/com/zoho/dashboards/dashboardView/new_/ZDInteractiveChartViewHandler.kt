package com.zoho.dashboards.dashboardView.new_

import android.view.View
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.helper.BubblePieHelper
import com.zoho.charts.plot.helper.CommonHelper
import com.zoho.charts.plot.helper.DialHelper
import com.zoho.charts.plot.helper.FunnelHelper
import com.zoho.charts.plot.helper.HeatMapHelper
import com.zoho.charts.plot.helper.PackedBubbleHelper
import com.zoho.charts.plot.helper.PieHelper
import com.zoho.charts.plot.helper.ScatterBubbleHelper
import com.zoho.charts.plot.helper.WordCloudHelper
import com.zoho.dashboards.askZia.ChartRenderer
import com.zoho.dashboards.common.initializeAndGetChart
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.databinding.ZdDashboardChartViewBasicBinding
import unnamed.DashWebLayoutItemInfo

/**
 * Draws a report's chart in a dashboard chart card (or in the interactive card that a tap opens).
 *
 * @param isInteractive the chart takes touches (selection, scrolling); otherwise it is a still
 * picture and touches go to the card.
 * @param rotatedGhostChart set by the axis-chart card for its rotated charts; the rotation itself
 * comes from the report.
 * @param isForFullView the chart fills the interactive card rather than a grid cell.
 * @param isFromDashboardView the chart is shown inside a dashboard (not on its own).
 */
class ZDInteractiveChartViewHandler(
    val binding: ZdDashboardChartViewBasicBinding,
    val reportProperties: ReportProperties,
    val provider: ZDashBaseWebProvider,
    val layoutItemInfo: DashWebLayoutItemInfo?,
    val rotatedGhostChart: Boolean = false,
    val isInteractive: Boolean = false,
    val isForFullView: Boolean = false,
    val isFromDashboardView: Boolean = false,
) {

    /**
     * Builds the chart from the report's data and shows it; nothing is drawn while the report has
     * no data yet.
     */
    fun loadView(animate: Boolean = true) {
        val reportData = reportProperties.reportData ?: return
        val container = binding.dashboardChartContainer
        container.visibility = View.VISIBLE
        val chart = container.initializeAndGetChart()
        val isRotated = reportProperties.rotated ?: false
        ChartRenderer().setupPreviewChartView(container, reportData, isRotated, animate)
        chart.setTouchEnabled(isInteractive)
        if (!isInteractive) {
            chart.setOnTouchListener(null)
        }
    }

    companion object {
        /**
         * Plays the first-draw animation that suits the chart type (one second long).
         */
        fun animateChart(type: DashboardsChartType, chart: ZChart) {
            when {
                type.isBarFamily() -> CommonHelper.performInitialAnimationForAxisCharts(chart, null, 1000)
                type.isNonAxisChart() -> {
                    if (type == DashboardsChartType.Funnel) {
                        FunnelHelper.performAnimation(chart, null, 1000)
                    } else {
                        PieHelper.performInitialAnimation(chart, null, 1000)
                    }
                }
                type == DashboardsChartType.Scatter -> ScatterBubbleHelper.performInitialAnimation(chart, null, 1000, ZChart.ChartType.SCATTER)
                type == DashboardsChartType.Bubble -> ScatterBubbleHelper.performInitialAnimation(chart, null, 1000, ZChart.ChartType.BUBBLE)
                type.isLineFamily() -> CommonHelper.performInitialAnimationForAxisCharts(chart, null, 1000)
                type.isWeb() -> CommonHelper.performInitialAnimationForAxisCharts(chart, null, 1000)
                type.isPackedBubble() -> PackedBubbleHelper.performInitialAnimation(chart, null, 1000)
                type.isWordCloud() -> WordCloudHelper.pushInitialAnimation(chart, null, 1000)
                type.isDial() -> DialHelper.performInitialAnimation(chart, null, 1000)
                type == DashboardsChartType.BubblePie -> BubblePieHelper.performInitialAnimation(chart, null, 1000)
                type == DashboardsChartType.HeatMap -> HeatMapHelper.performRandomInitialAnimation(chart, null, 1000)
                type == DashboardsChartType.Combo -> CommonHelper.performInitialAnimationForAxisCharts(chart, null, 1000)
                else -> chart.animateXY(500, 500)
            }
        }
    }
}
