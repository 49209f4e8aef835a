package com.zoho.dashboards.common

import android.content.res.Resources
import com.zoho.charts.model.datasetoption.MarkerProperties
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.components.AxisBase
import com.zoho.charts.plot.plotdata.DialPlotOption
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.dataModals.WidgetData
import com.zoho.dashboards.dataModals.getRangeColorArray
import kotlin.math.log10
import unnamed.ArrayUtils
import unnamed.AxisConfig
import unnamed.BorderStyle2
import unnamed.BulletWidgetStyle
import androidx.compose.ui.graphics.toArgb

object ReportHelperFunctions {

    /**
     * Styles the target marker from the widget's color and border style.
     */
    fun updateTargetLabelRenderOption(
        zdWidgetItemDataModel: BulletWidgetStyle,
        targetLabelShapeProperties: MarkerProperties,
    ) {
        val color = zdWidgetItemDataModel.color
        val lineDashIntervals =
            when (zdWidgetItemDataModel.borderStyle) {
                // None and Solid both use zero intervals, meaning no dash gaps.
                BorderStyle2.None -> floatArrayOf(0f, 0f)

                BorderStyle2.Solid -> floatArrayOf(0f, 0f)

                BorderStyle2.Dashed -> ZDDashPathEffect.defaultDashPathEffect.intervals

                BorderStyle2.Dotted -> {
                    // Dotted dash and gap lengths scale with screen density, so a density of 2
                    // gives 4 px on and 10 px off.
                    val density = Resources.getSystem().displayMetrics.density
                    floatArrayOf(
                        density * 2f,
                        density * 5f,
                    )
                }
            }
        targetLabelShapeProperties.also {
            it.lineDashIntervals = lineDashIntervals
            it.lineDashPhase = 0f
            it.size.height = 1f
            it.strokeWidth = 5
            it.fillAlpha = 255
            it.fillColor = color.toArgb()
            it.strokeColor = color.toArgb()
        }
    }

    fun updateTickIntervalBasedOnAxisScale(
        axisConfig: AxisConfig,
        axis: AxisBase,
    ) {
        val interval = axisConfig.interval
        if (interval != null) {
            when (axis.scaleType) {
                AxisBase.ScaleType.LINEAR, AxisBase.ScaleType.SQUARE_ROOT -> {
                    axis.setCustomInterval(interval.toDouble())
                }

                AxisBase.ScaleType.LOG -> {
                    // A log axis spaces ticks in log10 units, so an interval of 100 becomes 2. An
                    // interval of 0 gives negative infinity and a negative one gives NaN, and
                    // either is passed on unchanged.
                    val logValue = log10(interval.toDouble())
                    axis.setCustomInterval(logValue)
                }

                else -> { /* no-op */ }
            }
        }
    }

    fun updateWidgetCustomColor(
        chartView: ZChart,
        chartType: DashboardsChartType,
        isPreview: Boolean,
        widgetData: WidgetData?,
        themeContext: LegacyChartThemeContext,
    ) {
        // Without chart user data nothing is changed, including the dial and bullet axis settings
        // below.
        val chartThemeProps =
            getChartUserData(chartView)?.chartThemeAndProperties
                ?: return

        widgetData
            ?.zdWidgetItemDataModel
            ?.let { widgetModel ->
                chartView.data
                    ?.dataSets
                    ?.forEach { dataSet ->

                        if (chartType == DashboardsChartType.Bullet) {
                            // Bullet datasets get the single bar color first. The shared widget
                            // options below then apply to every chart type.
                            dataSet.colors = ArrayUtils.newArrayListFrom(widgetModel.barColor.toArgb())
                            dataSet.setDrawValues(true)
                        }
                        setDatasetOptionForWidget(
                            set = dataSet,
                            chartType = chartType,
                            isPreview = isPreview,
                            widgetData = widgetData,
                            defaultDataLabelColor = chartThemeProps.baseColor.toArgb(),
                            themeContext = themeContext,
                        )
                    }
            }

        when (chartType) {
            DashboardsChartType.Dial, DashboardsChartType.FullDial -> {
                val plotOptions = chartView.plotOptions[ZChart.ChartType.DIAL]

                if (plotOptions != null) {
                    val rangeColors =
                        (
                            widgetData?.zdWidgetItemDataModel?.let { getRangeColorArray(it, false) }
                                ?: WidgetColorUtils.bulletColor()
                        )
                    when (plotOptions) {
                        is DialPlotOption -> {
                            val levelMarkerColors = rangeColors

                            plotOptions.also { option ->
                                val entry =
                                    chartView.data
                                        ?.dataSets
                                        ?.firstOrNull()
                                        ?.getEntryForIndex(0)
                                val rangeColorData = entry?.objectData as ArrayList<*>?
                                val thresholdsColorData = rangeColorData?.getOrNull(0) as? ArrayList<*>

                                // Keep only the trailing colors matching the number of thresholds.
                                option.levelMarkerColors =
                                    thresholdsColorData?.let {
                                        // Keep the trailing colors so there is one per threshold.
                                        // For example, 5 range colors and 3 thresholds give
                                        // startIndex 2, which keeps the last 3. If there are more
                                        // thresholds than colors, startIndex is negative and the
                                        // full color array is used.
                                        val startIndex = levelMarkerColors.size - it.size
                                        val colors =
                                            if (startIndex == -1 || startIndex < 0 || startIndex >= levelMarkerColors.size) {
                                                levelMarkerColors
                                            } else {
                                                levelMarkerColors.drop(startIndex).toIntArray()
                                            }
                                        // An empty threshold list always yields no marker colors,
                                        // whatever the color array holds.
                                        if (it.isEmpty()) intArrayOf() else colors
                                    } ?: levelMarkerColors
                                // A half dial with a 180 degree max angle hides its min/max
                                // labels.
                                if (option.mMaxAngle == 180f) {
                                    option.isMinMaxLabelEnabled = false
                                }
                                option.minMaxTextColor = themeContext.textColor
                                option.minMaxLabelXOffsetPx = -50f
                                widgetData?.zdWidgetItemDataModel?.let {
                                    updateTargetLabelRenderOption(it, option.targetShapeProperty)
                                }
                            }
                        }
                    }
                    // The option is stored back under the dial key after it is modified.
                    chartView.plotOptions[ZChart.ChartType.DIAL] = plotOptions
                }
            }

            DashboardsChartType.Bullet -> {
                chartView.xAxis.also {
                    it.setDrawAxisLine(false)
                    it.setDrawLabels(false)
                }
                chartView.yAxisList.firstOrNull()?.also {
                    it.setDrawAxisLine(false)
                    it.setDrawLabels(false)
                    it.setTextColor(themeContext.textColor)
                }
            }

            else -> {}
        }
    }

    fun updateXYStringOrder(
        chartView: ZChart,
        reportData: ReportDataModal,
    ) {
        if (chartView.xAxis.scaleType == AxisBase.ScaleType.ORDINAL ||
            chartView.xAxis.scaleType == AxisBase.ScaleType.POLAR_ORDINAL
        ) {
            // Empty category lists leave any existing x axis order untouched.
            reportData.chartData.xAxis
                ?.takeIf { it.categories.isNotEmpty() }
                ?.apply {
                    with(chartView.xAxis) {
                        // A fresh list replaces any earlier custom order, and categories are
                        // stored as strings.
                        customCategoryOrder = ArrayList()
                        categories.forEach {
                            customCategoryOrder.add("$it")
                        }
                    }
                }
        }
        chartView.yAxisList.forEach { axis ->
            (axis.scaleType == AxisBase.ScaleType.ORDINAL || axis.scaleType == AxisBase.ScaleType.POLAR_ORDINAL)
                .takeIf { it }
                ?.run {
                    // Axis data is matched by the axis index. An index with no data leaves that
                    // axis unchanged.
                    val axisData = reportData.chartData.axisDataList.getOrNull(axis.axisIndex)
                    axisData?.series?.firstOrNull()?.let { series ->
                        if (series.dataFormatter != null) {
                            val yCategoryList = axisData.categoriesData
                            yCategoryList?.let {
                                if (axisData.reversed == true) {
                                    // This reverses the stored categoriesData list itself, so each
                                    // call on the same report data flips the order again.
                                    it.reverse()
                                }
                                axis.customCategoryOrder = ArrayList()
                                it.forEach { str ->
                                    axis.customCategoryOrder.add("$str")
                                }
                            }
                        }
                    }
                }
        }
    }

}
