package com.zoho.dashboards.reportView.viewHandlers

import android.animation.AnimatorListenerAdapter
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.compose.ui.geometry.Offset
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.SingleChart
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.helper.CommonHelper
import com.zoho.charts.shape.BarPlotObject
import com.zoho.charts.shape.BarShape
import com.zoho.charts.shape.IPlotObject
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.ChartUserData
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.customViews.ScrollBar
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.reportView.RangeSlider
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.reportView.presenter.ReportPresenter
import unnamed.ChartSecondaryColors
import unnamed.LogHolder
import kotlin.collections.firstOrNull as elementOrNull
import androidx.compose.ui.graphics.toArgb
import java.util.ArrayList
import java.util.HashMap

class ChartsViewHandler(private val activity: ReportViewActivity,
                        private val reportPresenter: ReportPresenter,
                        private val chartViewColors: ChartSecondaryColors
) : ReportViewActivityToReportViewHandler, SingleChart.PreRenderCallBack, View.OnClickListener {
    private var scrollChartView: ZChart? = null

    lateinit var vudContainer: ConstraintLayout
    lateinit var openData: ConstraintLayout
    lateinit var closeSeparator: View
    lateinit var vudSeperator: View
    lateinit var scrollButton: Button
    private lateinit var nextButton: Button
    private lateinit var prevButton: Button
    lateinit var scrollViewContainer: ConstraintLayout
    private lateinit var heatMapSlider: RangeSlider
    lateinit var scrollBarContainer: ConstraintLayout
    lateinit var scrollBarSeek: ScrollBar

    override fun moreTapped(offset: Offset) {
        updateTooltipMarkerLine(true)
    }

    override fun moreClosed() {
        super.moreClosed()
    }

    override fun onClick(view: View?) {
        if (view == prevButton) {
            val chartUserData = reportPresenter.chartView?.data?.userData as? ChartUserData
            // Ignored while an animation or interaction is running, or while a selection is in
            // progress.
            if (chartUserData == null || !chartUserData.isAnimationOrInteractionInProgress) {
                if (!reportPresenter.tooltipState.selectionInProgress) {
                    val prevEntry = reportPresenter.tooltipState.prevEntry
                    if (prevEntry != null) {
                        reportPresenter.chartView?.let {
                            // The marker is updated once before the 300 ms scroll. The entry is
                            // selected and the marker redrawn only after the scroll finishes.
                            updateTooltipMarkerLine(true)
                            ChartUtils.scrollToCenter(it, prevEntry, 300, object : Runnable {
                                override fun run() {
                                    it.selectEntry(prevEntry)
                                    updateTooltipMarkerLine()
                                }
                            })
                        }
                    }
                }
            }
        } else if (view == nextButton) {
            val chartUserData = reportPresenter.chartView?.data?.userData as? ChartUserData
            if (chartUserData == null || !chartUserData.isAnimationOrInteractionInProgress) {
                if (!reportPresenter.tooltipState.selectionInProgress) {
                    val nextEntry = reportPresenter.tooltipState.nextEntry
                    if (nextEntry != null) {
                        reportPresenter.chartView?.let {
                            updateTooltipMarkerLine(true)
                            ChartUtils.scrollToCenter(it, nextEntry, 300, object : Runnable {
                                override fun run() {
                                    it.selectEntry(nextEntry)
                                    updateTooltipMarkerLine()
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {

    }

    override fun onPause() {

    }

    override fun onPostDraw(chart: ZChart?, canvas: Canvas?, p: Paint?) {
        ChartUtils.onPostDraw(chart, canvas, p)
        // Word charts refresh the tooltip marker after every draw. onResume skips them for this
        // reason.
        if ((reportPresenter.chartType == DashboardsChartType.Word)) {
            updateTooltipMarkerLine()
        }
    }

    override fun onPreDraw(chart: ZChart?, canvas: Canvas?, p: Paint?) {
        val logger = LogHolder.logger
        logger.tag("ReportView")
        logger.log("Data set to chart @" + System.currentTimeMillis() + " Ready To Draw")
        if (canvas == null || p == null) return
        chart ?: return
        // Only the scroll chart gets the band. The main chart goes straight to
        // ChartUtils.onPreDraw.
        if (scrollChartView == chart) {
            // Highlight the part of the scroll chart that the main chart currently shows
            var seekHigh = 0.000
            // With no main chart, both ends fall back to 0, so the band has zero size.
            val seekLow = reportPresenter.chartView?.xAxis?.currentAxisMin ?: 0.000
            reportPresenter.chartView?.let {
                seekHigh = it.xAxis?.currentAxisMax ?: 0.000
            }
            val barShape = BarShape()
            // A rotated chart runs x vertically, so the band spans the content width and covers
            // the visible x range in height.
            if (reportPresenter?.chartView?.isRotated == true) {
                val top = chart.xTransformer.getPixelForValue(seekLow)
                val bottom = chart.xTransformer.getPixelForValue(seekHigh)
                barShape.x = chart.viewPortHandler.contentRect.left
                barShape.width =  chart.viewPortHandler.contentRect.width()
                barShape.y = top
                barShape.height = bottom - top
            } else {
                val left = chart.xTransformer.getPixelForValue(seekLow)
                val right = chart.xTransformer.getPixelForValue(seekHigh)
                barShape.x = left
                barShape.width = right - left
                barShape.y = chart.viewPortHandler.contentTop()
                barShape.height = (chart.viewPortHandler.contentHeight())
            }
            barShape.color = chartViewColors.alpha40Color.toArgb()

            // The band is drawn before ChartUtils.onPreDraw in this pre-draw pass.
            barShape.draw(canvas, p)
        }
        ChartUtils.onPreDraw(chart, canvas, p)
    }

    override fun onResume() {
        if (reportPresenter.chartType != DashboardsChartType.Word) {
            updateTooltipMarkerLine()
        }

        if (reportPresenter.chartType.isWidget) {
            reportPresenter.tooltipState.setShowWidgetVUDOption(false)
        }
    }

    override fun onSaveInstanceState(state: Bundle) {
        reportPresenter.chartView?.let {
            reportPresenter.history?.currentState?.chartView = it
        }
        // heatMapSlider must be initialized before state is saved. Otherwise the lateinit access
        // throws.
        state.putDouble("value1", heatMapSlider.value1)
        state.putDouble("value2", heatMapSlider.value2)
    }

    override fun onShapesPrepared(chart: ZChart?, shapes: HashMap<ZChart.ChartType, IPlotObject>?) {
        if (scrollChartView == chart) {
            val localChart = scrollChartView ?: return
            val seekLow = reportPresenter.chartView?.xAxis?.currentAxisMin ?: 0.000
            val seekHigh = reportPresenter.chartView?.xAxis?.currentAxisMax ?: 0.000
            val value = seekHigh - seekLow
            val xRange = reportPresenter.chartView?.xRange ?: 1.000
            val barPlotObject = shapes?.get(ZChart.ChartType.BAR) as? BarPlotObject
            val shapeList = barPlotObject?.barSeries?.shapeList ?: ArrayList<IShape>()

            // Bars inside the visible range get the stronger color
            for (shape in shapeList) {
                if (shape is BarShape) {
                    val entry = shape.data as? Entry
                    entry?.let {
                        val xValue = it.x
                        // Bars whose x lies inside the main chart's visible range, both ends
                        // included, get the stronger color. Shapes whose data is not an Entry keep
                        // their color.
                        if (seekLow <= xValue && xValue <= seekHigh) {
                            shape.color = chartViewColors.alpha60Color.toArgb()
                        } else {
                            shape.color = chartViewColors.alpha30Color.toArgb()
                        }
                    }
                }
            }
            // Visible window as fractions of the whole x range. With xChartMin 0, xRange 100,
            // seekLow 20 and seekHigh 50, left is 0.2 and right is 0.5.
            val left = (seekLow - (reportPresenter?.chartView?.xChartMin ?: 0.000)) / xRange
            val right = left + (value / xRange)
            // Leaves the scroll bar unchanged when either fraction is NaN, as when xRange is 0 and
            // the range being divided is also 0.
            if (left !in listOf(Double.NaN) && right !in listOf(Double.NaN)) {
                scrollBarSeek.update(0.000, 1.000, left, right)
            }
            // A selection on the scroll chart is not kept. It is cleared, and the main chart
            // animates over 500 ms to a position half a unit before the selected entry's x.
            localChart.lastSelectedEntries?.elementOrNull()?.let {
                localChart.lastSelectedDataSet = null
                localChart.selectEntry(null)
                resetChartView()
                localChart.clearAllViewportJobs()
                CommonHelper.moveViewToAnimated(reportPresenter?.chartView, it.x - 0.5, it.y, localChart.data.getDataSetForEntry(it).axisIndex, object : AnimatorListenerAdapter() {}, 500)
            }


        } else {
            // The main chart's shapes changed, so the scroll chart is replotted and redrawn to
            // keep its band and bar colors in step.
            ChartUtils().onShapesPrepared(chart, shapes, isMapChart =  false, forceHeatMapColor = true, slider = heatMapSlider)
            scrollChartView?.plotAffected()
            scrollChartView?.invalidate()
        }
    }

    override fun onStart() {
        val logger = LogHolder.logger
        logger.tag("ReportView")
        logger.log("on start @" + System.currentTimeMillis())
        // Landscape runs full screen. Any other orientation clears the flag, so rotating back
        // restores the status bar.
        if (AppDelegate.isLandscape()) activity.window?.addFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        else activity.window?.clearFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onStop() {
        // Clears the combo chart selection kept in ChartUtils when the screen stops.
        ChartUtils.setComboChartSelectedCharts(arrayListOf())

    }

    fun resetChartView() {
        // LiveData.setValue must run on the main thread.
        reportPresenter.resetChart.setValue(null)
        reportPresenter.chartView?.lastSelectedDataSet = null
        // The selection is cleared only when entries were selected.
        reportPresenter.chartView?.lastSelectedEntries?.let{
            reportPresenter.chartView?.selectEntry(null)
        }

        reportPresenter.chartView?.plotAffected()
        reportPresenter.chartView?.invalidate()
    }

    override fun save() {

    }

    fun setObservers() {
        // Each observer is removed before it is added again, so repeated calls never stack
        // duplicate observers.
        reportPresenter.tooltipUpdate.removeObservers(activity)
        reportPresenter.tooltipUpdate.observe(activity, Observer { chartPosition ->
            chartPosition?.let {
                updateTooltipMarkerLine()
            }
        })
        reportPresenter.tooltipScrollIndex.removeObservers(activity)
        reportPresenter.drawTooltipMarker.removeObservers(activity)
        reportPresenter.drawTooltipMarker.observe(activity, Observer {
            updateTooltipMarkerLine()
        })
        reportPresenter.resetChart.removeObservers(activity)
        reportPresenter.resetChart.observe(activity, Observer {
            // Only a true value resets. resetChartView posts null to resetChart, and that null is
            // ignored here, so a reset cannot retrigger itself.
            if (it == true) {
                resetChartView()
            }
        })
        reportPresenter.filterDetails.removeObservers(activity)
        reportPresenter.filterDetails.observe(activity, Observer {
        })

    }
}
