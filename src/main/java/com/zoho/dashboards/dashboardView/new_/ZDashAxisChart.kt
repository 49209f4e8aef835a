/*
 * Fills a chart card holder for one report and sets how its chart reacts to touch. configureView
 * builds a ZDInteractiveChartViewHandler, sets the card background and then loads the view. Touch
 * setup comes last because it acts on the chart that the container holds after loading. The nested
 * listener locks the dashboard list's vertical scrolling while a finger is down on the chart.
 */
package com.zoho.dashboards.dashboardView.new_

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.databinding.ZdDashboardChartViewBasicBinding
import com.zoho.zdcore.zdcommon.libs.ZDColor
import unnamed.DashWebLayoutItemInfo
import unnamed.LogHolder

class ZDashAxisChart(
    view: View,
    val binding: ZdDashboardChartViewBasicBinding = ZdDashboardChartViewBasicBinding.bind(
        view
    ),
    provider: DashboardCardThemePropertiesProvider
) : ZDashViewHolder(view, provider) {
    var report: ReportProperties? = null
    var chartView: ZChart? = null

    init {
        this.updateOutLine()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun configureView(
        report: ReportProperties,
        provider: ZDashBaseWebProvider,
        layoutInfo: DashWebLayoutItemInfo,
        interactive: Boolean
    ) {
        if (report.metaChartType.isWidget()) {
            viewBackground.configureWidgetTitleView()
        }
        // Widgets are never made interactive here, whatever isInteractive says, and the ghost
        // chart is always built rotated.
        val interactiveBaseView = ZDInteractiveChartViewHandler(
            binding,
            report,
            provider,
            layoutInfo,
            rotatedGhostChart = true,
            isInteractive = !report.metaChartType.isWidget() && isInteractive
        )
        when {
            (report.reportData?.widgetData?.widgetViewBG != null) -> {
                // Keeps the widget colour but takes the alpha of the card theme background, then
                // writes the result back into the report data.
                val widgetViewBG =
                    ZDColor.withAlpha(report.reportData?.widgetData?.widgetViewBG!!, provider.dashboardViewThemeModal.cardThemeModal.cardThemeHelper.backgroundColor().alpha)
                report.reportData?.widgetData?.widgetViewBG = widgetViewBG
                viewBackground.setCustomBackgroundColor(
                    widgetViewBG
                )
            }

            else -> viewBackground.setCustomBackgroundColor(null as Int?)
        }
        interactiveBaseView.loadView(interactive)
        binding.dashboardChartContainer.chart?.let {
            if (isInteractive) {
                // Only rotated bar-family charts on a ZDashWebProvider get the scroll-locking
                // listener, and other interactive charts keep whatever listener they had.
                if (report.metaChartType.isBarFamily() && (report.rotated == true)) {
                    if (provider is ZDashWebProvider) {
                        it.setOnTouchListener(ZDChartTouchLister(provider.dashboardRecyclerView))
                    }
                }
            } else {
                // Non-interactive charts ignore screen touches, and both the chart and the tooltip
                // view lose their touch listeners.
                it.screenTouchEnabled = false
                binding.dashboardTooltipView.setOnTouchListener(null)
                it.setOnTouchListener(null)
            }
        }
    }

    // Stops the dashboard list from scrolling vertically while the chart is being touched.
    class ZDChartTouchLister(private val dashboardRecyclerView: RecyclerView?) : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            val logger = LogHolder.logger
            logger.tag("Motion Event")
            logger.log(event?.action.toString())
            // Matches the raw action code, so pointer-indexed actions such as a second finger
            // going down leave scrolling unchanged.
            when (event?.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val recyclerViewLayout = dashboardRecyclerView?.layoutManager as? ZDWebViewLayout
                    recyclerViewLayout?.canScrollVertically = true
                }

                MotionEvent.ACTION_DOWN -> {
                    val recyclerViewLayout = dashboardRecyclerView?.layoutManager as? ZDWebViewLayout
                    recyclerViewLayout?.canScrollVertically = false
                }
            }
            // Returning false leaves the event unconsumed, so the chart still receives and handles
            // it.
            return false
        }
    }
}
