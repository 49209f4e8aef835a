package com.zoho.dashboards.reportView.viewHandlers

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.plot.charts.SingleChart
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.components.AxisBase
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.charts.plot.helper.BubblePieHelper
import com.zoho.charts.plot.helper.CommonHelper
import com.zoho.charts.plot.helper.DialHelper
import com.zoho.charts.plot.helper.FunnelHelper
import com.zoho.charts.plot.helper.HeatMapHelper
import com.zoho.charts.plot.helper.PackedBubbleHelper
import com.zoho.charts.plot.helper.PieHelper
import com.zoho.charts.plot.helper.ScatterBubbleHelper
import com.zoho.charts.plot.helper.WordCloudHelper
import com.zoho.charts.plot.tooltip.TooltipView
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.ReportHelperFunctions
import com.zoho.dashboards.common.initializeAndGetChart
import com.zoho.dashboards.common.getChartUserData
import com.zoho.dashboards.common.toggleThreshold
import com.zoho.dashboards.common.isThresholdPerCell
import com.zoho.dashboards.common.getZdChartType
import com.zoho.dashboards.common.copy
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.reportView.RangeSlider
import com.zoho.dashboards.reportView.ReportViewState
import com.zoho.dashboards.reportView.ZDComboChartState
import com.zoho.dashboards.reportView.presenter.ReportPresenter
import com.zoho.dashboards.reportView.presenter.ReportViewPresenter
import kotlin.jvm.internal.Ref
import unnamed.AppLogger
import unnamed.ChartThemeAndProperties
import unnamed.ChartViewColors
import unnamed.LogUtils

/**
 * Drives one report's chart inside a ChartContainer. It is also the chart's pre-render callback,
 * which is registered in initializeChart.
 */
class ChartsViewHandler(private val chartViewColors: ChartViewColors) : SingleChart.PreRenderCallBack,
    View.OnClickListener,
    ReportViewActivityToReportViewHandler {

    /**
     * The lateinit views below must be assigned before initializeChart runs, because it reads them
     * unconditionally. Otherwise it throws UninitializedPropertyAccessException.
     */
    private lateinit var chartContainerConstraintLayout: ConstraintLayout
    private lateinit var container: ChartContainer
    private lateinit var heatMapSlider: RangeSlider
    private lateinit var noDataTextView: TextView
    private val reportPresenter = ReportPresenter()
    /**
     * Must be set before initializeChart, which reads it for the tooltip chart type and the chart
     * action listener.
     */
    lateinit var presenter: ReportViewPresenter

    /**
     * Builds the chart for chartType from reportData. A non-null reportViewState.chartView
     * restores that saved chart instead of preparing fresh data. Unsupported types show the
     * no-data text instead of a chart.
     */
    private fun initializeChart(
        chartType: DashboardsChartType,
        reportData: ReportDataModal,
        reportViewState: ReportViewState?,
        vShouldAnimate: Boolean
    ) {
        AppLogger.tag("ReportView")
        AppLogger.log("About to intializeChart @${System.currentTimeMillis()}")
        // The container is made visible before layout and chart creation; only the unsupported
        // branch below hides it again.
        noDataTextView.visibility = View.INVISIBLE
        chartContainerConstraintLayout.visibility = View.VISIBLE
        chartContainerConstraintLayout.contentDescription = chartType.toString()
        presenter.presenter.tooltipState.chartType = chartType
        layoutView()
        setupScroll(chartType)
        val isSupported = chartType.isChartSupported()

        if (isSupported) {
            // If no chart is returned, everything in chart?.apply is skipped and the container
            // stays visible without the no-data text.
            val chart = (container.initializeAndGetChart()).apply {
                reportPresenter.chartView = this
            }
            chart?.apply {
                val legendView = container.legend.apply {
                    setEnable(false)
                }
                // Heat maps use a continuous legend even though the legend itself starts disabled.
                if (DashboardsChartType.HeatMap == chartType) {
                    legendView.setContinuousLegend(true)
                }
                container.tooltipView.type = TooltipView.ToolTipType.HORIZONTAL
                container.tooltipView.setEnable(false)
                var chartTypes = ArrayList<DashboardsChartType>()
                // Only combo charts fill chartTypes, so every other type reaches the else branch
                // below with an empty selection. Threshold-per-cell series are excluded.
                if (chartType == DashboardsChartType.Combo) {
                    chartTypes =
                        ArrayList(reportData.chartData.yAxisData.filter { !it.isThresholdPerCell() }
                            .map { it.chartType })
                    // Two or more Bar series collapse into one Grouped entry, e.g. [Bar, Bar,
                    // Line] becomes [Line, Grouped].
                    if (chartTypes.filter { it == DashboardsChartType.Bar }.size > 1) {
                        chartTypes = ArrayList(chartTypes.filter { it != DashboardsChartType.Bar })
                        chartTypes.add(DashboardsChartType.Grouped)
                    }
                }
                val types = chartTypes.distinct()
                val finalComboChartTypes = types
                // Combo selection is kept only with at least two distinct types; otherwise both
                // the stored combo types and the selected charts are cleared.
                if (finalComboChartTypes.size > 1) {
                    val list = ArrayList<DashboardsChartType>().apply {
                        addAll(finalComboChartTypes)
                    }
                    reportData.chartData.setComboTypes(list)

                    val comboTypesToSelect =
                        reportPresenter.reportProperties?.reportData?.chartData?.currentComboTypes
                            ?: ArrayList()
                    ChartUtils.setComboChartSelectedCharts(comboTypesToSelect)
                    reportPresenter.comboChartState = ZDComboChartState(
                        this, reportData
                    )
                    // With nothing previously selected, every entry in chartTypes becomes
                    // selected.
                    if (ChartUtils.getComboChartSelectedCharts().isEmpty()) {
                        ChartUtils.getComboChartSelectedCharts().addAll(chartTypes)
                    }
                    updateComboSelectionView()
                } else {
                    reportData.chartData.setComboTypes(ArrayList())
                    ChartUtils.setComboChartSelectedCharts(ArrayList())
                }

                // Bullets rotate with landscape orientation and Butterfly is always rotated. Other
                // bar-family charts follow the saved rotated flag, defaulting to false. Non-bar
                // charts are never rotated.
                isRotated = when {
                    chartType.isBarFamily() -> {
                        when {
                            chartType.isBullet() -> AppDelegate.isLandscape()
                            chartType == DashboardsChartType.Butterfly -> true
                            else -> reportPresenter.reportProperties?.rotated ?: false
                        }
                    }

                    else -> false
                }
                when {
                    chartType.isNonAxisChart() -> ReportHelperFunctions.nonAxisSetup(this)
                    else -> {
                        ReportHelperFunctions.axesSetup(
                            this,
                            reportData, chartType
                        )
                        // Runs after axesSetup, so any bar-family series in a combo forces an
                        // ordinal x scale over whatever axesSetup chose.
                        if (chartType == DashboardsChartType.Combo) {
                            chartTypes.forEach { chartType ->
                                if (chartType.isBarFamily()) {
                                    xAxis?.scaleType = AxisBase.ScaleType.ORDINAL
                                }
                            }
                        }
                        ReportHelperFunctions.updateXYStringOrder(
                            this,
                            reportData
                        )
                    }
                }
                setPreRenderCallBack(this@ChartsViewHandler)
                val chartState = reportViewState?.chartView
                setChartActionListener(presenter)

                /*
                * SELECTED STATE
                * */
                if (chartState != null) {
                    val data = chartState.data
                    val chartUserData = data.getChartUserData()
                    // The theme is attached to the restored user data before setData so the chart
                    // renders with the current properties.
                    chartUserData?.setChartThemeAndProperties(reportData.chartData.zdChartThemeAndProperties)
                    if (chartType == DashboardsChartType.HeatMap) {
                        heatMapSlider.initializeView()
                        ChartUtils.updateHeatMapColorAxis(this, reportData, data, heatMapSlider)
                    }

                    if (chartState.getChartUserData()?.isThresholdDisabled() == true) {
                        this.toggleThreshold(false, false)
                    }

                    // Metadata is synced before setData and the chart invalidated after it. The
                    // same order is repeated in every branch that sets data.
                    val metadataChanged = syncWidgetDfsMetadata(data.getChartUserData())
                    setData(data, true)
                    invalidateForWidgetDfsMetadata(this, metadataChanged)
                    deletedList = chartState.deletedList
                    ReportHelperFunctions.updatePlotOptions(
                        this, chartType,
                        chartTypes, false, null, reportData
                    )
                    val stateAxis = chartState.yAxisList
                    // Axis state is matched by axisIndex. Bullets keep their own axis dependency.
                    stateAxis.forEach { yAxisState ->
                        val yAxis = getYAxis(yAxisState.axisIndex)
                        yAxis?.isVisible = yAxisState.isVisible
                        if (!chartType.isBullet()) {
                            yAxis?.axisDependency = yAxisState.axisDependency
                        }
                        // Limit lines are matched by position; saved entries beyond the chart's
                        // current limit lines are ignored.
                        yAxisState.limitLines.forEachIndexed { limitIndex, limitLine ->
                            val transferAxis = yAxis.limitLines.getOrNull(limitIndex)
                            transferAxis?.isEnabled = limitLine.isEnabled
                        }
                    }
                    // Per-cell thresholds are reconfigured only when the report's meta chart type
                    // is bar-family and the chart already holds data.
                    if (true == chartState.getChartUserData()?.itHasThresholdPerCell && true == reportPresenter.reportProperties?.metaChartType?.isBarFamily() && this.data != null) {
                        for (dataSet: DataSet in this.data.dataSets ?: listOf()) {
                            if (dataSet.isThresholdPerCell()) {
                                ReportHelperFunctions.configureThresholdPerCell(
                                    dataSet,
                                    reportData,
                                    chartType = reportData.chartType,
                                    barChart = this,
                                    false
                                )
                            }
                        }
                    }
                    // Applies any axis scales chosen earlier; keys are converted to Int axis
                    // indices.
                    reportPresenter.selectedAxisScale.forEach { (axisIndex, axisScale) ->
                        ReportHelperFunctions.updateAxisCustomAxis(this, axisIndex.toInt(), axisScale)
                    }
                    notes = chartState.notes

                    if (getZdChartType() == DashboardsChartType.Funnel) {
                        // The saved offset is divided by display density, e.g. 60 at density 3.0
                        // becomes 20.
                        extraTopOffset =
                            chartState.extraTopOffset / Resources.getSystem().displayMetrics.density
                    }
                    // Redraws once after all restored state has been applied.
                    notifyDataSetChanged(true)
                    ChartUtils.updatedComboChartTypes(this, chartTypes)

                } else when {
                    // Bullet and dial charts skip prepareChartData and build their data with
                    // prepareBulletChartData.
                    !(chartType.isBullet() ||
                            chartType.isDial()) -> {
                        LogUtils.debug("ReportView", "Preparation Started @${System.currentTimeMillis()}")
                        val data = ReportHelperFunctions.prepareChartData(
                            this,
                            reportData,
                            chartType
                        )
                        data?.let {
                            // A copy is stored before groupWithBar is changed on data below.
                            reportData.chartData.setZChartData(data.copy(true))
                        }
                        LogUtils.debug("ReportView", "Preparation Completed @${System.currentTimeMillis()}")

                        // Without data, an error is reported and the method returns. The chart
                        // stays assigned to reportPresenter.chartView, and none of the setup after
                        // this point runs.
                        data ?: run {
                            reportPresenter.errorType = ErrorType.ResponseError
                            reportPresenter.loadReport.l(null)
                            return
                        }
                        if (chartType == DashboardsChartType.HeatMap) {
                            heatMapSlider.initializeView()
                            ChartUtils.updateHeatMapColorAxis(
                                this,
                                reportData, data, heatMapSlider
                            )
                        }
                        LogUtils.debug("ReportView", "Data set to chart @${System.currentTimeMillis()}")
                        if (chartType.isBarFamily()) {
                            if (reportData.chartData.hasThresholdPerCell && reportData.chartData.hasTrendLine) {
                                data.groupWithBar = arrayOf(ZChart.ChartType.LINE)
                                val layoutOrder = mutableListOf<ZChart.ChartType>()
                                layoutOrder.add(ZChart.ChartType.BAR)
                                layoutOrder.add(ZChart.ChartType.AREA)
                                layoutOrder.add(ZChart.ChartType.LINE)
                                layoutOrder.add(ZChart.ChartType.SCATTER)
                                drawOrder = layoutOrder
                            } else if (reportData.chartData.hasTrendLine) {
                                data.groupWithBar = arrayOf(ZChart.ChartType.LINE)
                                val layoutOrder = mutableListOf<ZChart.ChartType>()
                                layoutOrder.add(ZChart.ChartType.BAR)
                                layoutOrder.add(ZChart.ChartType.AREA)
                                layoutOrder.add(ZChart.ChartType.LINE)
                                drawOrder = layoutOrder
                            } else if (reportData.chartData.hasThresholdPerCell) {
                                val layoutOrder = mutableListOf<ZChart.ChartType>()
                                layoutOrder.add(ZChart.ChartType.BAR)
                                layoutOrder.add(ZChart.ChartType.SCATTER)
                                drawOrder = layoutOrder
                            }
                        }
                        if (reportData.chartData.hasTrendLine && chartType.isBarFamily()) {
                            data.groupWithBar = arrayOf(ZChart.ChartType.LINE)
                            val layoutOrder = mutableListOf<ZChart.ChartType>()
                            layoutOrder.add(ZChart.ChartType.BAR)
                            layoutOrder.add(ZChart.ChartType.AREA)
                            layoutOrder.add(ZChart.ChartType.LINE)
                            drawOrder = layoutOrder
                        }

                        val metadataChanged = syncWidgetDfsMetadata(data.getChartUserData())
                        setData(data, true)
                        invalidateForWidgetDfsMetadata(this, metadataChanged)
                    }

                    else -> {
                        val data = ReportHelperFunctions.prepareBulletChartData(reportData, false)
                        val metadataChanged = syncWidgetDfsMetadata(data.getChartUserData())
                        setData(data, true)
                        invalidateForWidgetDfsMetadata(this, metadataChanged)
                    }

                }

                // Comment previews keep the chart's existing gestures.
                if (!reportPresenter.isCommentPreview) {
                    updateChartGestures(false)
                }
                // Plot options are applied again here, after data has been set in whichever branch
                // ran.
                ReportHelperFunctions.updatePlotOptions(
                    this, chartType,
                    chartTypes, false, null, reportData
                )



                ChartUtils.setupDrawOrder(this, chartType)
                // A default theme from chartViewColors is set only when the chart data has none,
                // so a restored theme is kept.
                getChartUserData()?.run {
                    if (chartThemeAndProperties == null) {
                        setChartThemeAndProperties(ChartThemeAndProperties(chartViewColors.viewThemeModal))
                    }
                }

                ReportHelperFunctions.toggleDataLabel(
                    this,
                    chartType,
                    reportPresenter.isDataLabelEnabled,
                    false,
                    widgetData = reportData.widgetData
                )
                if (!chartType.isNonAxisChart()) {
                    ReportHelperFunctions.updateAxisFormatter(
                        this,
                        reportData
                    )
                }
                reportPresenter.updateTooltipData(null)
                // chartState may be null for fresh charts; the listener receives it through a Ref
                // holder.
                val animationListener = ChartsViewHandlerAnimatorListener(
                    this,
                    this@ChartsViewHandler,
                    Ref.ObjectRef<ZChart?>().apply { element = chartState }
                )
                // Type-specific initial animations run for 1000 ms; only types matched by no
                // branch use animateXY with 500 ms per axis.
                if (vShouldAnimate) {
                    when {
                        chartType.isBarFamily() -> {
                            // Bullets never set up a scroll chart.
                            if (chartType != DashboardsChartType.Bullet) {
                                setupScrollChart()
                            }
                            CommonHelper.performInitialAnimationForAxisCharts(
                                this,
                                animationListener,
                                1000
                            )
                            // Scroll setup and layout run again 100 ms later on the scroll view's
                            // queue, after the animation has started.
                            getScrollViewContainer().postDelayed({
                                if (chartType != DashboardsChartType.Bullet) {
                                    setupScrollChart()
                                    layoutView()
                                }
                            }, 100L)
                        }

                        chartType.isNonAxisChart() -> {
                            if (chartType == DashboardsChartType.Funnel) {
                                FunnelHelper.performAnimation(
                                    this,
                                    animationListener,
                                    1000
                                )
                            } else {
                                PieHelper.performInitialAnimation(
                                    this,
                                    animationListener,
                                    1000
                                )
                            }
                        }

                        chartType == DashboardsChartType.Scatter -> ScatterBubbleHelper.performInitialAnimation(
                            this,
                            animationListener,
                            1000,
                            ZChart.ChartType.SCATTER
                        )

                        chartType == DashboardsChartType.Bubble -> ScatterBubbleHelper.performInitialAnimation(
                            this,
                            animationListener,
                            1000,
                            ZChart.ChartType.BUBBLE
                        )

                        chartType.isLineFamily() -> CommonHelper.performInitialAnimationForAxisCharts(
                            this,
                            animationListener,
                            1000
                        )

                        chartType.isWeb() -> CommonHelper.performInitialAnimationForAxisCharts(
                            this,
                            animationListener,
                            1000
                        )

                        chartType.isPackedBubble() -> PackedBubbleHelper.performInitialAnimation(
                            this,
                            animationListener,
                            1000
                        )

                        chartType.isWordCloud() -> WordCloudHelper.pushInitialAnimation(
                            this,
                            animationListener,
                            1000
                        )

                        // Dials animate without the listener, so the callbacks of
                        // animationListener are not invoked for them.
                        chartType.isDial() -> DialHelper.performInitialAnimation(
                            this,
                            null,
                            1000
                        )

                        chartType == DashboardsChartType.BubblePie -> BubblePieHelper.performInitialAnimation(
                            this,
                            animationListener,
                            1000
                        )

                        chartType == DashboardsChartType.HeatMap -> HeatMapHelper.performRandomInitialAnimation(
                            this,
                            animationListener,
                            1000
                        )

                        chartType == DashboardsChartType.Combo -> CommonHelper.performInitialAnimationForAxisCharts(
                            this,
                            animationListener,
                            1000
                        )

                        else -> animateXY(500, 500)
                    }
                } else {
                    // Without animation, the last selection from the saved state is restored
                    // directly on the chart.
                    val lastSelectedLineDataSet = reportViewState?.chartView?.lastSelectedDataSet
                    val lastSelectedEntries =
                        (reportViewState?.chartView?.lastSelectedEntries)

                    if (lastSelectedEntries != null) {
                        setLastSelectedDataSet(lastSelectedLineDataSet)
                        updateLastSelectedEntry(lastSelectedEntries)
                        // Tooltip values are refreshed 200 ms later, on the chart's message queue.
                        postDelayed({
                            ReportHelperFunctions.updateTooltipValues(
                                lastSelectedLineDataSet,
                                this,
                                this@ChartsViewHandler,
                                lastSelectedEntries,
                                reportViewState?.chartView
                            )
                        }, 200)
                    }
                    // Called even when no selection was saved, in which case tooltip data is
                    // updated with null.
                    reportPresenter.updateTooltipData(lastSelectedEntries)
                    // Same scroll setup as the animated bar-family path: once now and again after
                    // 100 ms, never for Bullet.
                    if (chartType.isBarFamily() && chartType != DashboardsChartType.Bullet) {
                        setupScrollChart()
                        getScrollViewContainer().postDelayed({
                            if (chartType != DashboardsChartType.Bullet) {
                                setupScrollChart()
                                layoutView()
                            }
                        }, 100L)
                    }

                }
            }
        } else {
            // Clears the chart reference and tooltip so no chart from an earlier report is still
            // used.
            reportPresenter.chartView = null
            reportPresenter.updateTooltipData(null)
            noDataTextView.visibility = TextView.VISIBLE
            chartContainerConstraintLayout.visibility = View.INVISIBLE
        }
    }

}
