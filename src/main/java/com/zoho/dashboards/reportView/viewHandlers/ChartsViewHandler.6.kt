package com.zoho.dashboards.reportView.viewHandlers

import android.content.res.Resources
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.SingleChart
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.components.AxisBase
import com.zoho.charts.plot.components.XAxis
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.charts.plot.helper.CommonHelper
import com.zoho.charts.plot.legend.LegendView
import com.zoho.charts.plot.tooltip.TooltipView
import com.zoho.dashboards.Handlers.Bar.BarTapHandler
import com.zoho.dashboards.Handlers.Bar.ScrollBarPanHandler
import com.zoho.dashboards.common.ChartUserData
import com.zoho.dashboards.common.LocalTooltipViewColorProvider
import com.zoho.dashboards.common.getEntryInfo
import com.zoho.dashboards.common.initializeAndGetChart
import com.zoho.dashboards.common.set
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ZDEntryType
import com.zoho.dashboards.reportView.RangeSlider
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.reportView.presenter.ReportPresenter
import com.zoho.dashboards.reportView.tooltip.ZDTooltipView
import androidx.constraintlayout.widget.ConstraintSet as ConstraintSetBuilder

class ChartsViewHandler(
    private val activity : ReportViewActivity,
    private val reportPresenter: ReportPresenter,
) :
    SingleChart.PreRenderCallBack,
    View.OnClickListener,
    ReportViewActivityToReportViewHandler {
    private lateinit var container : ChartContainer
    private lateinit var scrollChartContainer : ChartContainer
    private lateinit var heatMapSlider : RangeSlider
    private var scrollChartView : ZChart? = null
    private lateinit var chartContainerConstraintLayout : ConstraintLayout
    private lateinit var drillOptionsConatiner : ConstraintLayout

    private fun setupScroll(chartType: DashboardsChartType) {
        val cs = ConstraintSetBuilder()
        if (DashboardsChartType.HeatMap == chartType) {
            heatMapSlider.visibility = View.VISIBLE
        } else {
            heatMapSlider.visibility = View.GONE
        }

        // Bar-family charts other than Bullet get the scroll bar; every other type, Bullet
        // included, takes the else branch and hides it.
        if (chartType.isBarFamily() && chartType != DashboardsChartType.Bullet) {
            scrollBarContainer.visibility = View.VISIBLE
            // Margins are in dp converted to px with truncation, e.g. at density 2.75, 45 dp
            // becomes 123 px (123.75 truncated) and 17 dp becomes 46 px.
            val density: Float = Resources.getSystem().displayMetrics.density

            cs.bindLayout(chartContainerConstraintLayout)

            val isRotated = reportPresenter.reportProperties?.rotated == true
            // When rotated, the scroll bar runs down the start side with a fixed 45 dp width and
            // the chart is inset 17 dp from the start. Otherwise the bar sits along the bottom
            // with a fixed 45 dp height and the chart is inset 32 dp from the bottom.
            if (isRotated) {
                cs.linkEdgeWithMargin(
                    container.id,
                    ConstraintSet.START,
                    chartContainerConstraintLayout.id,
                    ConstraintSet.START,
                    (17.0 * density).toInt()
                )
                cs.linkEdgeWithMargin(
                    scrollBarContainer.id,
                    ConstraintSet.TOP,
                    chartContainerConstraintLayout.id,
                    ConstraintSet.TOP,
                    (5.0 * density).toInt()
                )
                cs.setFixedWidth(
                    scrollBarContainer.id,
                    (45.0 * density).toInt()
                )
            } else {
                cs.linkEdgeWithMargin(
                    container.id,
                    ConstraintSet.BOTTOM,
                    chartContainerConstraintLayout.id,
                    ConstraintSet.BOTTOM,
                    (32.0 * density).toInt()
                )
                cs.linkEdgeWithMargin(
                    scrollBarContainer.id,
                    ConstraintSet.END,
                    chartContainerConstraintLayout.id,
                    ConstraintSet.END,
                    (5.0 * density).toInt()
                )
                cs.setFixedHeight(
                    scrollBarContainer.id,
                    (45.0 * density).toInt()
                )
            }
        } else {
            // A heat map in landscape reserves 44 dp at the end; in portrait it reserves 44 dp at
            // the bottom instead. Other charts get no end margin and a 32 dp bottom margin.
            val heightSpaceMargin =
                if (chartType == DashboardsChartType.HeatMap && isLandscape()) {
                    (44.0 * Resources.getSystem().displayMetrics.density).toInt()
                } else {
                    0
                }

            val bottomSpaceMargin =
                if (chartType == DashboardsChartType.HeatMap && !isLandscape()) {
                    (44.0 * Resources.getSystem().displayMetrics.density).toInt()
                } else {
                    (32.0 * Resources.getSystem().displayMetrics.density).toInt()
                }
            scrollBarContainer.visibility = View.GONE
            cs.linkEdge(
                container.id,
                ConstraintSet.START,
                chartContainerConstraintLayout.id,
                ConstraintSet.START
            )
            cs.linkEdge(
                container.id,
                ConstraintSet.TOP,
                chartContainerConstraintLayout.id,
                ConstraintSet.TOP
            )
            cs.linkEdgeWithMargin(
                container.id,
                ConstraintSet.END,
                chartContainerConstraintLayout.id,
                ConstraintSet.END,
                heightSpaceMargin
            )
            cs.linkEdgeWithMargin(
                container.id,
                ConstraintSet.BOTTOM,
                chartContainerConstraintLayout.id,
                ConstraintSet.BOTTOM,
                bottomSpaceMargin
            )
        }
        // The constraints are applied together only here, so every link above must be set before
        // this call.
        cs.commit(chartContainerConstraintLayout)
    }

    /**
     * The scroll chart copies the main chart's rotation, category order and y-axis indices so its
     * bars line up with the main chart. All axes, labels, offsets and the legend and tooltip are
     * off or zeroed so the plot fills the whole container.
     */
    private fun setupScrollChart() {
        val chart = scrollChartContainer.initializeAndGetChart()
        scrollChartView = chart
        scrollChartContainer.legend.apply {
            this.setPosition(LegendView.Position.BOTTOM)
            this.setEnable(false)
        }
        scrollChartContainer.tooltipView.apply {
            this.setType(TooltipView.ToolTipType.HORIZONTAL)
            this.setEnable(false)
        }
        chart.apply {
            setRotated(reportPresenter.chartView?.isRotated() == true)
            xAxis.isVisible = false
            xAxis.scaleType = AxisBase.ScaleType.ORDINAL
            xAxis.isDrawAxisLine = false
            xAxis.isDrawGridLines = false
            xAxis.isDrawLabels = false
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.customCategoryOrder = reportPresenter.chartView?.xAxis?.customCategoryOrder
            tapEventListener.handler = BarTapHandler()
            setTouchEnabled(true)
            // If there is no main chart, no pan handler is set and no y axes are copied.
            scrollEventListener.handler = reportPresenter.chartView?.let {
                ScrollBarPanHandler(
                    zcharts = it
                )
            }
            longPressEventListener.setEnable(false)
            for (yAxis in (reportPresenter.chartView?.yAxisList ?: arrayListOf())) {
                // An existing axis with the same index is reused, so repeated setup does not add
                // duplicate axes.
                val scrollChartYAxis =  (getYAxis(yAxis.axisIndex)
                    ?: createYAxis(yAxis.axisDependency))

                scrollChartYAxis.apply {
                    isVisible = false
                    isEnabled = yAxis.isEnabled
                    axisIndex = yAxis.axisIndex
                    isInverted = reportPresenter.chartView?.isRotated() == true
                    axisOffset = 0F
                    labelOffset.set(0f)
                    mLabelHeight  = 0
                    mLabelRotatedHeight  = 0
                }
            }
            setMinOffset(0f)
            xAxis.apply {
                axisOffset = 0F
                labelOffset.set(0f)
                mLabelHeight  = 0
                mLabelRotatedHeight  = 0
            }
        }
    }

    private fun removeDataSets(dataSets: List<DataSet>) {
        // The chart is changed on the UI thread, so this may be called from any thread.
        activity.runOnUiThread { removeDataSetsNow(dataSets) }
    }

    private fun removeDataSetsNow(dataSetsToBeRemoved: List<DataSet>) {
        // Filter details are cleared even when nothing is removed.
        reportPresenter.filterDetails.postValue(null)
        // An empty list starts no animation, so the in-progress flag is cleared and the tooltip
        // reset here instead.
        if (dataSetsToBeRemoved.isEmpty()) {
            (reportPresenter.chartView?.data?.userData as? ChartUserData)?.animationInProgress = false

            reportPresenter.updateTooltipData(null)
            return
        }
        (reportPresenter.chartView?.data?.userData as? ChartUserData)?.animationInProgress = true

        // Web meta chart types remove through the chart itself; others go through CommonHelper.
        // Both pass the same value of 500.
        if (reportPresenter.reportProperties?.metaChartType?.isWeb() == true) {
            reportPresenter.chartView?.removeDataSets(dataSetsToBeRemoved, 500)
        } else {
            CommonHelper.removeDataSets(reportPresenter.chartView, dataSetsToBeRemoved, 500)
        }
    }

    private fun removeEntries(entries: List<Entry>) {
        // Same threading and empty-list rules as removeDataSets.
        activity.runOnUiThread { removeEntriesNow(entries) }
    }

    private fun removeEntriesNow(entriesToBeRemoved: List<Entry>) {
        reportPresenter.filterDetails.postValue(null)

        if (entriesToBeRemoved.isEmpty()) {
            (reportPresenter.chartView?.data?.userData as? ChartUserData)?.animationInProgress = false
            reportPresenter.updateTooltipData(null)
            return
        }
        (reportPresenter.chartView?.data?.userData as? ChartUserData)?.animationInProgress = true
        reportPresenter.chartView?.removeEntries(entriesToBeRemoved, 500)

    }


    private fun scrollTooltipToIndex(index : Int?) {}

    /**
     * For ConversionBar, the selection is a filtered copy; the passed list is not changed.
     */
    private fun selectNavigationEntries(chartView: ZChart, entries: ArrayList<Entry>) {
        if (reportPresenter.chartType == DashboardsChartType.ConversionBar) {
            val selectionList: ArrayList<Entry> = arrayListOf()

            // Level markers of a conversion bar are not selectable.
            for (entry in entries) {
                if (entry.getEntryInfo()?.entryType != ZDEntryType.CONVERSION_BAR_LEVEL_MARKER_ENTRY) {
                    selectionList.add(entry)
                }
            }

            chartView.selectEntry(selectionList)
        } else {
            chartView.selectEntry(entries)
        }
    }



    companion object {
        /**
         * Supplies the report theme as the tooltip's colour source for everything composed inside
         * it.
         */
        @Composable
        fun layoutTooltip(handler: ChartsViewHandler) {
            CompositionLocalProvider(
                LocalTooltipViewColorProvider provides handler.reportPresenter.reportViewThemeModal.theme,
            ) {
                ZDTooltipView(
                    tooltipState = handler.reportPresenter.tooltipState,
                    viewModel = handler.reportPresenter
                )
            }
        }
    }
}
