package com.zoho.dashboards.reportView.viewHandlers

import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.zoho.charts.model.data.ChartData
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.model.data.LegendEntry
import com.zoho.charts.plot.charts.SingleChart
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.charts.plot.plotdata.BarPlotOptions
import com.zoho.charts.shape.IPlotObject
import com.zoho.dashboards.common.ReportHelperFunctions
import com.zoho.dashboards.dataModals.ConversionBarInfo
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.reportView.presenter.ReportPresenter
import unnamed.AppLog
import unnamed.ChartAnimatorListener

class ChartsViewHandler(private val reportPresenter: ReportPresenter): SingleChart.PreRenderCallBack,
    View.OnClickListener,
    ReportViewActivityToReportViewHandler {

    private lateinit var scrollChartContainer: ChartContainer
    private var scrollChartView: ZChart? = null

    fun updateScrollChartData(chartData: ChartData?, chartType: DashboardsChartType) {
        // Only bar-family charts other than Bullet get a scroll chart; every other type returns
        // here, skipping the fade and data-label steps below too.
        if (!chartType.isBarFamily() || chartType == DashboardsChartType.Bullet) return
        // Only BAR data sets are kept. A null chartData skips the rebuild, but the fade logic
        // still runs.
        val scrollChartData = chartData?.let {
            val barDataSets = ArrayList<DataSet>()
            it.dataSets.forEach { dataSet ->
                if (dataSet.chartType == ZChart.ChartType.BAR) {
                    barDataSets.add(dataSet)
                }
            }
            ChartData(barDataSets)
        }
        if (scrollChartData != null) {
            if (chartType == DashboardsChartType.ConversionBar) scrollChartData.barGroup =
                ConversionBarInfo.CONVERSION_BAR_GROUP_ARRAY

            // Copies the main chart's custom category order so both charts list categories in the
            // same order.
            scrollChartView?.xAxis?.apply {
                customCategoryOrder =
                    reportPresenter.chartView?.xAxis?.customCategoryOrder
            }

            // Bars competing for the width: multi-bar is categories times visible data sets (10
            // categories × 3 visible = 30), several data sets is categories only, a single data
            // set is its visible entries.
            val barAvailableCount =
                if (chartType.isMultiBar()) {
                    scrollChartData.defaultXOrder.size * scrollChartData.visibleDataSetCount
                } else if(scrollChartData.dataSetCount > 1) {
                    scrollChartData.defaultXOrder.size
                } else {
                    scrollChartData.visibleEntryCount
                }
            val totalWidth = reportPresenter.chartView?.viewPortHandler?.contentWidth() ?: 0f
            // With a zero count the float division gives Infinity or NaN, and a NaN comparison is
            // false, so the space then counts as sufficient.
            val availableSpacePerBar = totalWidth / barAvailableCount
            val totalHeight = reportPresenter.chartView?.viewPortHandler?.contentHeight() ?: 0f
            val barAvailableRotatedSpace = totalHeight / barAvailableCount
            // Rotated charts divide height instead of width. The limit is 7 dp per bar: 700 px
            // over 100 bars gives 7 px, below the 14 px limit at density 2.
            val isAvailableSpaceInsufficient =
                if (scrollChartView?.isRotated() == true) barAvailableRotatedSpace < 7.0 * Resources.getSystem().displayMetrics.density
                else availableSpacePerBar < 7.0 * Resources.getSystem().displayMetrics.density
            // The callback is set before setData so it is already in place for that data.
            scrollChartView?.preRenderCallBack = this
            scrollChartView?.setData(scrollChartData, true)
            val plotOptions =
                scrollChartView?.plotOptions?.get(ZChart.ChartType.BAR) as? BarPlotOptions
            if (plotOptions != null) {
                // When space is short, the pixel limits are cleared to 0 so fractional widths
                // decide the bar size. Otherwise bars keep a fixed 3–5 dp width.
                if(isAvailableSpaceInsufficient) {
                    plotOptions.apply {
                        barMaxWidPx = 0f
                        barMinWidPx = 0f
                        if(!chartType.isMultiBar()) {
                            fBarWidth = 0.7f
                        } else {
                            fBarWidth = 0.7f
                            fGroupSpace = 0.2f
                            fBarSpace = 0.1f
                        }
                    }
                } else {
                    plotOptions.apply {
                        barMinWidPx = 3 * Resources.getSystem().displayMetrics.density
                        barMaxWidPx = 5 * Resources.getSystem().displayMetrics.density
                        barSpacePx = 1 * Resources.getSystem().displayMetrics.density
                        if(chartType.isMultiBar()) {
                            groupSpacePx = 3 * Resources.getSystem().displayMetrics.density
                        }
                    }
                }

                plotOptions.labelPosition =
                    if (chartType.isStacked()) BarPlotOptions.LabelPosition.CENTER
                    else BarPlotOptions.LabelPosition.TOP
                plotOptions.isStack = chartType.isStacked()
                plotOptions.segmentSpacePx = 0f
            }
            // An exception here is only logged, so the fade and label steps still run.
            try {
                scrollChartView?.notifyDataSetChanged(true)
            } catch (e: Exception) {
                AppLog.d("Chart Exception")
                AppLog.tag("notifyDataSetChanged Handled")
            }
            // Zero durations draw the scroll chart at once, without animation.
            scrollChartView?.animateXY(0, 0)
        }

        // Alpha 1 means the scroll bar is already shown, so no fade-in is started. It fades in
        // only while the main chart can scroll either way, and fades out unless its alpha is
        // already 0.
        var showAnimator = false
        if (scrollBarContainer.alpha == 1.0f) showAnimator = true
        if(reportPresenter.chartView?.canScrollHorizontally(-1) == true || reportPresenter.chartView?.canScrollHorizontally(1) == true) {
            if(!showAnimator) {
                val fadeInAnimator = ValueAnimator.ofInt(1)
                fadeInAnimator.addUpdateListener(ChartAnimatorListener(this, fadeInAnimator, 0))
                fadeInAnimator.duration = 300L
                fadeInAnimator.start()
            }
        } else {
            if(scrollBarContainer.alpha != 0.0f) {
                val fadeOutAnimator = ValueAnimator.ofInt(1)
                fadeOutAnimator.addUpdateListener(ChartAnimatorListener(this, fadeOutAnimator, 1))
                fadeOutAnimator.duration = 300L
                fadeOutAnimator.start()
            }
        }

        // Data labels are switched off on the scroll chart.
        ReportHelperFunctions.toggleDataLabel(
            scrollChartContainer.chart,
            chartType,
            false,
            false
        )
    }

    /**
     * No-op listener and callback. Only checkEmptyData has logic.
     */
    class Dummy: SingleChart.ChartActionListener, SingleChart.PreRenderCallBack {
        override fun onValueSelected(zChart: ZChart?, selectedEntryList: List<Entry?>?) {
        }

        override fun onScrollEnd(zChart: ZChart?) {
        }

        override fun onShapesPrepared(
            zChart: ZChart?,
            shapes: HashMap<ZChart.ChartType, IPlotObject>?
        ) {
        }

        override fun onLegendDataChange(zChart: ZChart?, legendEntry: MutableList<LegendEntry>?) {
        }

        override fun onEntryAdded(
            zChart: ZChart?,
            entryChange: MutableList<Entry>?,
            entryList: MutableList<DataSet>?,
            isTransition: Boolean
        ) {
        }

        override fun onEntryDeleted(
            zChart: ZChart?,
            entryChange: MutableList<Entry>?,
            entryList: MutableList<DataSet>?,
            isTransition: Boolean
        ) {
        }

        /**
         * Data counts as empty unless a visible data set holds an entry with a yString or a
         * non-NaN y. Hidden sets are ignored, and no data sets means empty.
         */
        override fun checkEmptyData(chartView: ZChart?): Boolean {
            val dataSets = chartView?.data?.dataSets ?: ArrayList()
            var isEmptyData = true
            dataSets.forEach { dataSet ->
                var isEntriesEmpty = true
                if(dataSet.isVisible){
                    for (i in 0 until (dataSet.entryCount)) {
                        val entry = dataSet.getEntryForIndex(i)
                        if (entry != null) {
                            if (entry.yString != null || !entry.y.isNaN()) {
                                isEntriesEmpty = false
                            }
                        }
                    }

                    if (!isEntriesEmpty) {
                        isEmptyData = false
                    }
                }
            }
            return isEmptyData
        }

        override fun onPreDraw(zChart: ZChart?, canvas: Canvas?, paint: Paint?) {
        }

        override fun onPostDraw(zChart: ZChart?, canvas: Canvas?, paint: Paint?) {
        }
    }
}
