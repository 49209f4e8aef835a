package com.zoho.dashboards.reportView.viewHandlers

import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zoho.charts.plot.charts.SingleChart
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.TooltipUtils
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.reportView.CustomConstraintLayout
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.reportView.presenter.ReportPresenter
import unnamed.ChartSecondaryColors
import androidx.constraintlayout.widget.ConstraintSet as ConstraintSetBuilder
import androidx.core.content.ContextCompat as ContextColorUtils
import unnamed.DisplayUtils
import unnamed.ListUtils
import androidx.compose.ui.graphics.toArgb

class ChartsViewHandler(private val activity : ReportViewActivity,private val reportPresenter: ReportPresenter,private val chartViewColors : ChartSecondaryColors) : SingleChart.PreRenderCallBack,View.OnClickListener,ReportViewActivityToReportViewHandler {
    private lateinit var reportRootView: CustomConstraintLayout
    private lateinit var chartContainerConstraintLayout: ConstraintLayout
    private lateinit var container:ChartContainer
    private lateinit var tooltipContainer:ComposeView
    private lateinit var prevButton: Button
    private lateinit var nextButton: Button
    private var scrollChartView: ZChart? = null
    private lateinit var scrollChartContainer: ChartContainer
    private fun updateNextPrevButtons() {
        // Outside selection mode, and always for HeatMap, both buttons are hidden. INVISIBLE keeps
        // their layout space.
        if (!reportPresenter.tooltipState.tooltipMode.isSelection() || reportPresenter.reportProperties?.metaChartType == DashboardsChartType.HeatMap) {
            nextButton.visibility = View.INVISIBLE
            prevButton.visibility = View.INVISIBLE
            return
        }
        nextButton.visibility = View.VISIBLE
        prevButton.visibility= View.VISIBLE
        prevButton.background = ContextColorUtils.getDrawable(prevButton.context,R.drawable.preious_black)?.apply {
            setTint(reportPresenter.reportViewThemeModal.themeColors.iconColor.toArgb())
        }
        nextButton.background = ContextColorUtils.getDrawable(prevButton.context,R.drawable.next_black)?.apply {
            setTint(reportPresenter.reportViewThemeModal.themeColors.iconColor.toArgb())
        }
        // A missing neighbour entry only dims its button. The click listener is set either way, so
        // clicks still arrive when the entry is null.
        prevButton.alpha = if(reportPresenter.tooltipState.prevEntry != null) 1.0f else 0.25f
        nextButton.alpha = if(reportPresenter.tooltipState.nextEntry != null) 1.0f else 0.25f
        prevButton.setOnClickListener(this)
        nextButton.setOnClickListener(this)
    }

    private fun updateScrollLayout(){
        val drawable = GradientDrawable()
        drawable.cornerRadius = 10f
        drawable.setColor(this.chartViewColors.alpha20Color.toArgb())
        scrollChartContainer.background = drawable
        scrollButton.background = ContextColorUtils.getDrawable(this.activity,R.drawable.zd_report_scroll)?.apply {
            setTint(chartViewColors.viewThemeModal.accentColor.toArgb())
        }
        // The scroll bar starts fully transparent. Touch on the preview chart is off so it does
        // not take gestures.
        scrollChartContainer.alpha = 0f
        scrollBarContainer.setAlpha(0f)
        scrollChartView?.apply {
            setTouchEnabled(false)
        }
        ConstraintSetBuilder().apply{
            cloneFrom(scrollBarContainer)
            if(reportPresenter.chartView?.isRotated() == true){
                // Rotated chart: vertical scroll bar along the start edge
                clear(scrollViewContainer.id,ConstraintSet.BOTTOM)
                clear(scrollViewContainer.id,ConstraintSet.END)
                connect(scrollViewContainer.id,ConstraintSet.TOP,scrollBarContainer.id,ConstraintSet.TOP)
                connectWithMargin(scrollViewContainer.id,ConstraintSet.START,scrollBarContainer.id,ConstraintSet.START,DisplayUtils.dpToPx(3.0).toInt())
                // Gap below the plot area, for example chartHeight 800 minus contentHeight 700
                // gives 100px.
                val chartBottomMargin = reportPresenter.chartView?.getViewPortHandler()?.chartHeight?.let {
                    it - (reportPresenter.chartView?.getViewPortHandler()?.contentHeight() ?: 0f)
                } ?: 0f
                // The bottom margin is at least 45dp. At density 3 that is 135px, which beats the
                // 100px gap above.
                val bottomMargin = if(DisplayUtils.dpToPx(45.0) > chartBottomMargin) DisplayUtils.dpToPx(45.0).toFloat() else chartBottomMargin
                reportPresenter.chartView?.getViewPortHandler()?.chartHeight?.let {
                    // The vertical bar is capped at 55% of the chart height, for example 1000px
                    // gives 550px.
                    getConstraint(scrollViewContainer.id).layout.maxHeight = (it * 0.55).toInt()
                }
                connectWithMargin(scrollViewContainer.id,ConstraintSet.BOTTOM,scrollBarContainer.id,ConstraintSet.BOTTOM,bottomMargin.toInt())
                constrainWidth(scrollViewContainer.id,DisplayUtils.dpToPx(32.0).toInt())
                connectWithMargin(scrollButton.id,ConstraintSet.END,scrollBarContainer.id,ConstraintSet.END,DisplayUtils.dpToPx(5.0).toInt())
                constrainHeight(scrollButton.id,DisplayUtils.dpToPx(22.0).toInt())
                constrainWidth(scrollButton.id,DisplayUtils.dpToPx(42.0).toInt())

                ConstraintSetBuilder().apply {
                    cloneFrom(scrollViewContainer)
                    clear(scrollBarSeek.id,ConstraintSet.END)
                    constrainWidth(scrollBarSeek.id,DisplayUtils.dpToPx(2.0).toInt())
                    // A size of 0 means match-constraint, so the seek height follows its
                    // constraints.
                    constrainHeight(scrollBarSeek.id,0)
                    connect(scrollBarSeek.id,ConstraintSet.TOP,scrollViewContainer.id,ConstraintSet.TOP)
                    applyTo(scrollViewContainer)
                }
            }else{
                // Horizontal scroll bar along the bottom edge
                clear(scrollViewContainer.id,ConstraintSet.TOP)
                clear(scrollViewContainer.id,ConstraintSet.START)
                connect(scrollViewContainer.id,ConstraintSet.END,scrollBarContainer.id,ConstraintSet.END)
                connectWithMargin(scrollViewContainer.id,ConstraintSet.BOTTOM,scrollBarContainer.id,ConstraintSet.BOTTOM,DisplayUtils.dpToPx(3.0).toInt())
                constrainHeight(scrollViewContainer.id,DisplayUtils.dpToPx(32.0).toInt())
                val startMargin = reportPresenter.chartView?.getViewPortHandler()?.contentLeft() ?: 0f
                // Lines the bar up with the plot's left content edge, but never less than 45dp.
                val marginStart = if (DisplayUtils.dpToPx(45.0) > startMargin) DisplayUtils.dpToPx(45.0).toFloat() else startMargin
                connectWithMargin(scrollViewContainer.id,ConstraintSet.START,scrollBarContainer.id,ConstraintSet.START,marginStart.toInt())

                reportPresenter.chartView?.getViewPortHandler()?.chartWidth?.let {
                    // Capped at 55% of the chart width.
                    getConstraint(scrollViewContainer.id).layout.maxWidth = (it * 0.55).toInt()
                }

                constrainWidth(scrollButton.id,DisplayUtils.dpToPx(42.0).toInt())
                constrainHeight(scrollButton.id,DisplayUtils.dpToPx(22.0).toInt())

                ConstraintSetBuilder().apply {
                    cloneFrom(scrollViewContainer)
                    // Width 0 is match-constraint, so the seek stretches along the horizontal bar.
                    constrainWidth(scrollBarSeek.id,0)
                    constrainHeight(scrollBarSeek.id,DisplayUtils.dpToPx(2.0).toInt())
                    clear(scrollBarSeek.id,ConstraintSet.TOP)
                    connect(scrollBarSeek.id,ConstraintSet.END,scrollViewContainer.id,ConstraintSet.END)
                    applyTo(scrollViewContainer)
                }
            }

            // The inner set was applied to scrollViewContainer's children before this; this set
            // positions scrollViewContainer inside scrollBarContainer.
            applyTo(scrollBarContainer)
        }
        this.scrollBarSeek.setBackgroundColor(this.chartViewColors.alpha30Color.toArgb())
        this.scrollBarSeek.updateScrollBarColors(this.chartViewColors.alpha30Color.toArgb(),this.chartViewColors.alpha40Color.toArgb())
        scrollButton.setOnClickListener{
            toggleOffScroll()
        }
    }
    private fun updateTooltipMarkerLine(remove:Boolean? = false){
        reportPresenter.drawTooltipMarker.clearMarker(null)
        reportRootView.setTooltipComposeView(tooltipContainer)
        
        // Validate required objects
        val reportProperties = reportPresenter.reportProperties ?: return
        // These returns leave the marker cleared but keep the root view's previous start and end
        // points.
        val metaChartType = reportProperties.metaChartType ?: return
        val chartView = reportPresenter.chartView ?: return
        
        // Only an exact false for remove draws the line, so passing null hides it just as true
        // does. It is drawn for unrotated axis charts, and for packed bubble or word cloud charts
        // only in portrait.
        reportRootView.setDrawLine((!chartView.isRotated() && metaChartType.isAxisChart() || (metaChartType.isPackedBubble() || metaChartType.isWordCloud()) && !AppDelegate.isLandscape()) && remove == false)
        // Tooltip alignment is needed only for axis charts in landscape while in selection or
        // anomaly-selection mode.
        reportRootView.setTooltipAlignNeeded(reportPresenter.isAxisChart() && AppDelegate.isLandscape() && (reportPresenter.tooltipState.tooltipMode.isSelection() || reportPresenter.tooltipState.tooltipMode.isAnomalySelection()))
        
        val selectedEntries = reportPresenter.chartView?.getLastSelectedEntries()
        val selectedEntry = selectedEntries?.let { ListUtils.firstItem(it) }

        if (selectedEntry != null) {
            val point = TooltipUtils.getPoint(chartView, selectedEntry, remove)
            
            // Guard clause for bounds checking
            if (metaChartType.isAxisChart() && !chartView.getViewPortHandler().isInBounds(point.x, point.y)) {
                reportRootView.setStartPoint(null)
                reportRootView.setEndPoint(null)
            } else {
                val startPoint: Point?
                val endPoint: Point?
                
                if (chartView.isRotated()) {
                    // Rotated charts ignore the point and draw the line at the chart's left edge.
                    // The x and y offsets of chartContainerConstraintLayout, container and chart
                    // are added up to turn chart coordinates into reportRootView coordinates.
                    val baseX = (chartContainerConstraintLayout.x + container.x + container.chart.x).toInt()
                    val topY = (chartContainerConstraintLayout.y + container.y + container.chart.y).toInt()
                    // The line runs from the bottom of the tooltip up to the chart.
                    val bottomY = (tooltipContainer.y + tooltipContainer.height).toInt()
                    
                    startPoint = Point(baseX, bottomY)
                    endPoint = Point(baseX, topY)
                } else {
                    val baseX = (chartContainerConstraintLayout.x + container.x + container.chart.x + point.x).toInt()
                    val topY = (chartContainerConstraintLayout.y + container.y + container.chart.y + point.y).toInt()
                    val bottomY = (tooltipContainer.y + tooltipContainer.height).toInt()
                    
                    startPoint = Point(baseX, bottomY)
                    endPoint = Point(baseX, topY)
                }
                
                reportRootView.setStartPoint(startPoint)
                reportRootView.setEndPoint(endPoint)
            }
        } else {
            reportRootView.setStartPoint(null)
            reportRootView.setEndPoint(null)
            // With no selected entry the chart background is cleared as well as the line.
            chartView.setBackground(null)
        }
        
        reportRootView.setTooltipLineColor(reportPresenter.reportViewThemeModal.themeColors.tooltipLineColor.toArgb())
        // Forces a redraw so the new points and colour show.
        reportRootView.invalidate()
    }
}
