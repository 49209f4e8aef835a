/*
 * Configures a chart view from prepared input, either by building new chart data or by reusing the
 * data of a previously saved chart. initializeChart first does static setup: background, legend
 * and tooltip, axes or non-axis setup, the pre-render callback and the action listener. It then
 * stops with Unsupported for card, gauge or None types. Otherwise it takes the restore path or the
 * first-load path, and prepareFromInput can end the call early with NoData. Both paths then run
 * plot options, draw order, data labels, axis formatters, the entry animation and interaction
 * binding, in that order.
 */
package com.zoho.dashboards.zdfeature.reports.chart.helper

import com.zoho.charts.model.data.ChartData
import com.zoho.charts.plot.charts.SingleChart
import com.zoho.charts.plot.charts.ZChart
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
import com.zoho.dashboards.zdfeature.reports.R
import com.zoho.dashboards.zdfeature.reports.chart.AppColors
import com.zoho.dashboards.zdfeature.reports.chart.ZDChartConfigurator
import com.zoho.dashboards.zdfeature.reports.chart.ZDChartInitResult
import com.zoho.dashboards.zdfeature.reports.chart.ZDChartMapper
import com.zoho.dashboards.zdfeature.reports.chart.ZDChartMetrics
import com.zoho.dashboards.zdfeature.reports.chart.ZDChartPreRenderCallback
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.chartUserData
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.zdChartType
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.isThresholdPerCell
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.toggleThreshold
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.ZDChartViewBg
import com.zoho.dashboards.zdfeature.reports.chart.handlers.ZDChartInteractionBinder
import kotlinx.coroutines.CoroutineScope
import unnamed.ChartType2
import unnamed.ZDPreparedChartInput as PreparedChartInput

object ZDChartViewHelper {

    /**
     * Layering sequence for mixed plots. setupDrawOrder keeps only the types the chart actually
     * has, in this sequence. For example, a chart holding LINE and BAR gets the list [BAR, LINE].
     * Types missing from this array never reach setDrawOrder.
     */
    private val DRAW_ORDER = arrayOf(
        ZChart.ChartType.AREA_RANGE,
        ZChart.ChartType.BAR,
        ZChart.ChartType.AREA,
        ZChart.ChartType.LINE,
        ZChart.ChartType.BUBBLE,
        ZChart.ChartType.BUBBLE_PIE,
        ZChart.ChartType.SCATTER,
    )

    /**
     * Returns Unsupported, NoData or Configured. A non-null savedChart selects the restore path,
     * whose data replaces anything built from input. Every configurator call shares the same
     * metrics instance, so preview sizing stays consistent.
     */
    internal fun initializeChart(
        container: ChartContainer,
        chartView: ZChart,
        savedChart: ZChart? = null,
        input: PreparedChartInput,
        actionListener: SingleChart.ChartActionListener,
        scope: CoroutineScope,
        appColors: AppColors,
        isPreview: Boolean,
    ): ZDChartInitResult {
        val visualType = input.visualType
        val metrics = ZDChartMetrics(isPreview)
        val isNightMode = appColors.isNightMode

        // ── Static view setup (applies regardless of data state) ──────────────

        // Background drawer
        chartView.backGround = ZDChartViewBg(chartView)
        chartView.backGroundEnabled = true

        // Legend + Tooltip
        setupLegendAndTooltip(container, visualType)

        setupComboChart()

        // Axes or non-axis setup
        if (visualType.isPieType()) {
            ZDChartConfigurator.nonAxisSetup(chartView)
        } else {
            ZDChartConfigurator.axesSetup(chartView, input, visualType, metrics, appColors = appColors)
            // For Combo charts, if any combo member is a bar type, the x axis switches to ordinal
            // scale. filterIsInstance drops comboTypes entries that are not ChartType2. The safe
            // call makes this a no-op when the chart has no x axis.
            if (visualType == ChartType2.Combo) {
                input.comboTypes.filterIsInstance<ChartType2>().forEach { ct ->
                    if (ct.isBarType()) {
                        val xAxis = chartView.xAxis
                        xAxis?.scaleType = com.zoho.charts.plot.components.AxisBase.ScaleType.ORDINAL
                    }
                }
            }
            // Runs only after axesSetup, so the axes it orders already exist.
            ZDChartConfigurator.updateXYStringOrder(chartView, input)
        }

        // PreRender callback
        chartView.preRenderCallBack = ZDChartPreRenderCallback(null, chartView)

        // Chart action listener
        chartView.chartActionListener = actionListener

        // ── Early return for unsupported types — no data rendering ─────────────
        if (visualType.isCardOrGauge() || visualType == ChartType2.None) {
            // The return comes after static setup, so card, gauge and None views still get their
            // background, legend state and listener, but no data.
            return ZDChartInitResult.Unsupported
        }

        // ── Data rendering path ───────────────────────────────────────────────

        if (savedChart != null) {
            // [RESTORE PATH]
            restoreFromChart(savedChart,chartView, input, metrics, isNightMode)
        } else {
            // [FIRST LOAD PATH]
            val mapperResult = prepareFromInput(input, metrics, chartView, isNightMode)
            // prepareFromInput returns null on success, so any non-null value here is a NoData
            // result. In that case the post-data steps below never run.
            if (mapperResult != null) return mapperResult // NoData
        }

        // Post-data steps — run for both restore and first-load paths

        ZDChartConfigurator.updatePlotOptions(chartView, visualType, metrics = metrics, input = input)

        // Must follow setData and updatePlotOptions, because it reads chart.plotObjects to decide
        // the order.
        setupDrawOrder(chartView, input)

        // DataLabel
        ZDChartConfigurator.toggleDataLabel(chartView, visualType, input.shouldShowDataLabel, metrics, appColors = appColors)

        // Axis formatter
        if (!visualType.isPieType()) {
            // Pie types skip this because they were given nonAxisSetup instead of axes.
            ZDChartConfigurator.updateAxisFormatter(chartView, input)
        }

        // Initial animation
        animateChart(chartView, visualType)

        // Interaction binding
        ZDChartInteractionBinder.bind(chartView, input)

        return ZDChartInitResult.Configured
    }

    /**
     * Legend and tooltip both end up disabled for every type. HeatMap still has continuous legend
     * mode set, and the tooltip still gets its horizontal type.
     */
    fun setupLegendAndTooltip(container: ChartContainer, visualType: ChartType2) {
        container.legend.apply {
            setEnable(false)                         // legend always disabled
            if (ChartType2.HeatMap == visualType) {
                setContinuousLegend(true)
            }
        }
        container.tooltipView.apply {
            setType(TooltipView.ToolTipType.HORIZONTAL)
            setEnable(false)
        }
    }

    private fun setupComboChart() { }
    private fun setupNonAxisChart() { }

    /**
     * Triggers the appropriate entry animation for the chart type.
     */
    private fun animateChart(chartView: ZChart, visualType: ChartType2) {
        // Every helper animation uses this 1000 ms duration; the fallback branch below uses 500 ms
        // per axis instead.
        val duration = 1000L
        val animationListener = ZDChartAnimationListener()
        // The first matching branch wins. Bar types are tested before all others. Funnel is
        // handled inside the pie branch, so it must count as a pie type to get its own animation.
        when {
            visualType.isBarType() -> {
                CommonHelper.performInitialAnimationForAxisCharts(chartView, animationListener, duration)
            }
            visualType.isPieType() -> {
                if (visualType == ChartType2.Funnel) {
                    FunnelHelper.performAnimation(chartView, animationListener, duration)
                } else {
                    PieHelper.performInitialAnimation(chartView, animationListener, duration)
                }
            }
            visualType == ChartType2.Scatter -> {
                ScatterBubbleHelper.performInitialAnimation(
                    chartView,
                    animationListener,
                    duration,
                    ZChart.ChartType.SCATTER
                )
            }

            visualType == ChartType2.Bubble -> {
                ScatterBubbleHelper.performInitialAnimation(
                    chartView,
                    animationListener,
                    duration,
                    ZChart.ChartType.BUBBLE
                )
            }

            visualType.isLineOrArea() -> {
                CommonHelper.performInitialAnimationForAxisCharts(chartView, animationListener, duration)
            }
            visualType.isWeb() -> {
                CommonHelper.performInitialAnimationForAxisCharts(chartView, animationListener, duration)
            }
            visualType == ChartType2.PackedBubble -> {
                PackedBubbleHelper.performInitialAnimation(chartView, animationListener, duration)
            }
            visualType == ChartType2.Word -> {
                WordCloudHelper.pushInitialAnimation(chartView, animationListener, duration)
            }
            visualType.isDial() -> {
                // Dial is the only animation started without a listener.
                DialHelper.performInitialAnimation(chartView,null, duration)
            }
            visualType == ChartType2.BubblePie -> {
                BubblePieHelper.performInitialAnimation(chartView, animationListener, duration)
            }
            visualType == ChartType2.HeatMap -> {
                HeatMapHelper.performRandomInitialAnimation(chartView, animationListener, duration)
            }
            visualType == ChartType2.Combo -> {
                CommonHelper.performInitialAnimationForAxisCharts(chartView, animationListener, duration)
            }
            else -> {
                // Any type matched by no branch above gets a generic 500 ms X and Y animation.
                chartView.animateXY(500, 500)
            }
        }
    }

    /**
     * Builds chart data through ZDChartMapper. Returns NoData when the mapper returns null or when
     * every data set is empty. Otherwise it installs the data on the view and returns null, so the
     * caller continues.
     */
    private fun prepareFromInput(
        input: PreparedChartInput,
        metrics: ZDChartMetrics,
        chartView: ZChart,
        isNightMode: Boolean,
    ): ZDChartInitResult? {
        val visualType = input.visualType
        val itHasTrendLine = input.hasTrendLine
        // May be null; NoData then carries no message.
        val noDataMessageText = input.chartMessage?.plainText

        // A new AppColors is built from isNightMode alone and supplies the mapper's colors and the
        // report background color.
        val appColors = AppColors(isNightMode)
        val mapperResult = ZDChartMapper.build(
            chartInput = input,
            metrics = metrics,
            isRotated = chartView.isRotated,
            isNightMode = isNightMode,
            appColors = appColors,
            reportBackgroundColor = appColors.reportBackgroundColor(chartView.context),
            chartThemeAndProperties = input.common.chartAttributes,
            unknownValueString = try {
                // If the string resource is missing, the literal "Unknown" is passed instead of
                // failing.
                chartView.context.getString(R.string.tooltip_unknownValue)
            } catch (_: android.content.res.Resources.NotFoundException) {
                "Unknown"
            },
        ) ?: return ZDChartInitResult.NoData(message = noDataMessageText)

        // ❌ REJECT: no visible data → NoData path
        val hasVisibleData = mapperResult.chartData.dataSets.any { !it.values.isEmpty() }
        if (!hasVisibleData) {
            return ZDChartInitResult.NoData(message = noDataMessageText)
        }

        // ✅ ACCEPT
        val chartData = mapperResult.chartData

        // BAR.groupWith([LINE]) when itHasTrendLine
        if (visualType.isBarType()) {
            // Whenever hasTrendLine is true, bar plots are grouped with LINE, whether or not a
            // series flag is set. Without a trend line, groupWithBar stays as the mapper built it.
            when {
                input.hasAnySeriesFlag() && itHasTrendLine -> {
                    chartData.groupWithBar = arrayOf(ZChart.ChartType.LINE)
                }

                itHasTrendLine -> {
                    chartData.groupWithBar = arrayOf(ZChart.ChartType.LINE)
                }
            }
        }

        // Threshold-per-cell setup, notes and the offset come after this call because they act on
        // the view that now holds this data.
        chartView.setData(chartData, true)

        // Threshold-per-cell: after setData, before post-data steps
        mapperResult.thresholdPerCellDataSets.forEach { dataSet ->
            ZDChartConfigurator.configureThresholdPerCell(dataSet, input, visualType, chartView, metrics, isNightMode)
        }

        // Notes + Funnel offset
        mapperResult.notes?.let { chartView.notes = it }
        // The mapper's offset is converted to Float; when null, extraTopOffset is left unchanged.
        mapperResult.funnelTopOffsetPx?.let { chartView.extraTopOffset = it.toFloat() }

        // DataLabelRenderingMode.ALIGN — always
        chartView.dataLabelRenderingMode = SingleChart.DataLabelRenderingMode.ALIGN

        return null // null signals success — continue to post-data steps
    }

    /**
     * Restores the chart from the saved [savedChart] instance, reusing its data.
     */
    private fun restoreFromChart(
        savedChart: ZChart,
        chartView: ZChart,
        input: PreparedChartInput,
        metrics: ZDChartMetrics,
        isNightMode: Boolean,
    ) {
        // The restore path reuses the saved chart's ChartData object itself rather than rebuilding
        // it from input.
        val chartData: ChartData = savedChart.data
        val visualType = input.visualType

        // Reassign possibly new theme
        val userData = chartData.chartUserData
        // Replaces the stored theme so restored data picks up the current chart attributes.
        userData?.chartThemeAndProperties = input.common.chartAttributes

        // Reapplies the saved disabled-threshold state to the new view before the data is set.
        if (savedChart.chartUserData?.isThresholdDisabled == true) {
            chartView.toggleThreshold(false, false)
        }

        chartView.setData(chartData, true)
        // Carries over the saved deletedList so entries removed earlier stay removed.
        chartView.deletedList = savedChart.deletedList

        // Runs here before the axis copy, and initializeChart runs it again after this method
        // returns.
        ZDChartConfigurator.updatePlotOptions(chartView, visualType, metrics = metrics, input = input)

        // Copies each saved y axis's visibility, its dependency (skipped for bullet types) and the
        // enabled flag of each limit line, matched by axisIndex and then by list index. A missing
        // target axis or limit line is skipped by the safe calls. Extra target limit lines keep
        // their own state.
        savedChart.yAxisList.forEach { sourceAxis ->
            val targetAxis = chartView.getYAxis(sourceAxis.axisIndex)
            targetAxis?.isVisible = sourceAxis.isVisible
            
            if (!visualType.isBullet()) {
                 targetAxis?.axisDependency = sourceAxis.axisDependency
            }
            
            sourceAxis.limitLines?.let {
                var limitVisible = true
                it.forEachIndexed { index, limitLine ->
                    limitVisible = limitLine.isEnabled
                    targetAxis?.limitLines?.getOrNull(index)?.isEnabled = limitVisible
                }
            }
        }

        val userData2 = savedChart.chartUserData
        // Threshold-per-cell is reapplied only for bar types whose saved user data records it, and
        // only to the data sets marked per-cell.
        if (userData2?.itHasThresholdPerCell == true && visualType.isBarType()) {
            chartView.data?.dataSets?.forEach { dataSet ->
                if (dataSet.isThresholdPerCell()) {
                    ZDChartConfigurator.configureThresholdPerCell(dataSet, input, visualType, chartView, metrics, isNightMode)
                }
            }
        }

        chartView.notes = savedChart.notes
        if (chartView.zdChartType == ChartType2.Funnel) {
            // Divides the saved offset by display density. For example, 150 at density 3.0 becomes
            // 50.
            chartView.extraTopOffset = savedChart.extraTopOffset / android.content.res.Resources.getSystem().displayMetrics.density
        }

        // Called last so the view refreshes with all restored data, axes, notes and offset in
        // place.
        chartView.notifyDataSetChanged(true)
    }

    /**
     * Sets an explicit draw order only when the chart may mix plot types: more than one plot
     * object, a Combo type, a trend line, a series flag, a forecast, or several combo types. In
     * every other case the chart's draw order is left as it is.
     */
    private fun setupDrawOrder(chart: ZChart, input: PreparedChartInput) {

        val plotObjectsSize = chart.plotObjects.size
        if (plotObjectsSize > 1 ||
            input.visualType == ChartType2.Combo ||
            input.hasTrendLine ||
            input.hasAnySeriesFlag() ||
            input.hasForecast ||
            input.comboTypes.size > 1
        ) {
            // For example, plotObjects keys {SCATTER, LINE, BAR} give [BAR, LINE, SCATTER].
            val existingTypes = DRAW_ORDER.filter { it in chart.plotObjects.keys }
            chart.setDrawOrder(ArrayList(existingTypes))
        }

    }
}
