package com.zoho.dashboards.common

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.components.AxisBase
import com.zoho.charts.plot.components.LimitLine
import com.zoho.charts.plot.components.YAxis
import com.zoho.charts.shape.MarkerShape
import com.zoho.dashboards.R
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.DataType
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.reportView.chartComponents.ImageTickProvider
import com.zoho.dashboards.reportView.chartComponents.ZDConversionRateNoteParser
import unnamed.BorderStyle
import unnamed.ChartConstants
import unnamed.ThemeStyle
import unnamed.getAutoTextColor
import unnamed.parseHexColor
import unnamed.parseHexColorOrDefault
import androidx.compose.ui.graphics.toArgb

/**
 * Helper functions for chart configuration and styling.
 */
object ReportHelperFunctions {

    fun axesSetup(
        chartView: ZChart,
        reportData: ReportDataModal,
        chartType: DashboardsChartType,
        isPreview: Boolean,
        isFromDashboard: Boolean,
        themeContext: LegacyChartThemeContext,
    ) {
        // Only the top offset is cleared here. The bullet/dial step further down writes an offset
        // only when its value is positive, so a zero there leaves whatever this line set.
        chartView.extraTopOffset = 0f

        val paint = Paint().apply {
            // This uses the system display density, not the view's own resources, so the no-data
            // text is 24 dp by the system metrics.
            textSize = Resources.getSystem().displayMetrics.density * 24f

            val typeface = ChartConstants.loadTypeface(chartView.context, null, ThemeStyle.Regular)
            if (typeface != null) {
                this.typeface = typeface
            }
            color = Color.parseColor("#9D9D9D")
        }
        chartView.noDataPaint = paint
        chartView.noDataText = chartView.context.getString(R.string.reportsView_noData_message)

        when (chartType) {
            DashboardsChartType.Dial,
            DashboardsChartType.FullDial,
            -> {
                // Previews get tight margins. A full view keeps 50 on the left and right, which
                // leaves room around the dial.
                chartView.minOffset =
                    if (isPreview) 10f else 20f
                chartView.setExtraRightOffset(if (isPreview) 5f else 50f)
                chartView.setExtraLeftOffset(if (isPreview) 5f else 50f)

                chartView.xAxis.apply {
                    scaleType = AxisBase.ScaleType.ORDINAL
                    isVisible = false
                }

                chartView.createYAxis().apply {
                    isVisible = false
                    axisIndex = 0
                    scaleType = AxisBase.ScaleType.POLAR_LINEAR
                }
            }

            DashboardsChartType.Web,
            DashboardsChartType.WebFill,
            -> {
                chartView.createYAxis().apply {
                    reportData.chartData.axisDataList.firstOrNull()?.series?.firstOrNull()
                        ?.dataFormatter?.let {
                            updateScaleType(this, it, false)
                        }
                    axisIndex = 0
                    labelOffset.set(5f)
                    setDrawTickMark(false)
                    setDrawLabels(false)
                    setDrawAxisLine(false)
                    setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                    setDrawGridLines(true)
                    axisLineWidth = 1f
                    gridLineWidth = 1f
                    customAxisMinimum = 0.0
                }

                chartView.xAxis.apply {
                    reportData.chartData.xAxis?.formatter?.let { formatter ->
                        updateScaleType(this, formatter, true)
                    }
                    maxTickWidth =
                        if (isPreview) Resources.getSystem().displayMetrics.density * 40f else Resources.getSystem().displayMetrics.density * 70f
                    maxTickHeight =
                        if (isPreview) Resources.getSystem().displayMetrics.density * 40f else 70f * Resources.getSystem().displayMetrics.density
                    labelOffset.set(5f)
                    labelRotationAngle = 0f
                    setDrawTickMark(false)
                    setDrawAxisLine(false)
                    setTruncateTick(true)
                    setDrawLabels(true)
                    setDrawGridLines(true)
                    axisLineWidth = 1f
                    gridLineWidth = 1f
                }
            }

            DashboardsChartType.PackedBubble,
            DashboardsChartType.Word,
            -> {
                chartView.xAxis.isEnabled = false
                chartView.xAxis.isVisible = false

                chartView.createYAxis(YAxis.AxisDependency.LEFT).apply {
                    axisIndex = 0
                    isEnabled = false
                    isVisible = false
                }

                chartView.setPadding(0, 0, 0, 0)
                chartView.setExtraOffsets(0f, 0f, 0f, 0f)
                chartView.setViewPortOffsets(0f, 0f, 0f, 0f)
                chartView.minOffset = 0f
            }

            else -> {
                // Vertical pinch-scaling is turned on only for heat maps. Every other chart in
                // this branch has it off.
                chartView.isScaleYEnabled = chartType == DashboardsChartType.HeatMap

                reportData.chartData.xAxis?.let {
                    xAxisSetup(chartView.xAxis, it, chartType, chartView.isRotated, isPreview)
                }

                // Stacked charts merge all numeric axis data into one entry, so every series
                // shares a single y axis at index 0.
                val axisDataList = if (chartType.isStacked) {
                    arrayListOf(reportData.chartData.mergeAxisData(reportData.chartData.axisDataList, DataType.Numeric))
                } else {
                    reportData.chartData.axisDataList
                }

                // The first axis goes on the left side of an upright chart and on the right side
                // of a rotated one. Every later axis goes on the opposite side.
                axisDataList.forEachIndexed { index, axisData ->
                    val yAxis = if (chartView.isRotated) {
                        chartView.createYAxis(
                            when {
                                index < 1 -> YAxis.AxisDependency.RIGHT
                                else -> YAxis.AxisDependency.LEFT
                            },
                        )
                    } else {
                        chartView.createYAxis(
                            when {
                                index < 1 -> YAxis.AxisDependency.LEFT
                                else -> YAxis.AxisDependency.RIGHT
                            },
                        )
                    }

                    // The side of this axis was already chosen from the earlier isRotated value.
                    // The rotation for bullet previews only affects isInverted below and the axes
                    // created after this one.
                    if (chartType == DashboardsChartType.Bullet && isPreview) {
                        chartView.isRotated = true
                    }
                    yAxis.isInverted = chartView.isRotated

                    if (isPreview || chartType == DashboardsChartType.Bullet) {
                        yAxis.spaceTop = 0f
                        yAxis.spaceBottom = 0f
                    }

                    if (chartType == DashboardsChartType.ConversionBar) {
                        // This reserves pixel headroom above the bars for the conversion-rate
                        // note. The note is shorter in the dashboard view than in the report view.
                        yAxis.maxPxPadVal = if (isFromDashboard) {
                            ZDConversionRateNoteParser.CONVERSION_RATE_DASHBOARD_VIEW_HEIGHT_PIXEL + ZDConversionRateNoteParser.CONVERSION_RATE_VIEW_PADDING_PIXEL
                        } else {
                            ZDConversionRateNoteParser.CONVERSION_RATE_VIEW_HEIGHT_PIXEL + ZDConversionRateNoteParser.CONVERSION_RATE_VIEW_PADDING_PIXEL
                        }
                    }

                    yAxisSetup(yAxis, axisData)

                    if (chartType == DashboardsChartType.Butterfly) {
                        // The range is symmetric around zero with 20% headroom. For example, yMin
                        // -50 and yMax 30 give 60, so the axis runs from -60 to 60. Without
                        // zChartData the range collapses to 0..0.
                        val axisMaxValue = maxOf(
                            kotlin.math.abs(reportData.chartData.zChartData?.yMin ?: 0.0),
                            reportData.chartData.zChartData?.yMax ?: 0.0,
                        ) * 1.2
                        yAxis.customAxisMaximum = axisMaxValue
                        yAxis.customAxisMinimum = -axisMaxValue
                    }

                    if (chartType == DashboardsChartType.HeatMap) {
                        yAxis.scaleType = AxisBase.ScaleType.ORDINAL
                        yAxis.isGranularityEnabled = true
                    }

                    yAxis.labelOffset.set(5f)
                    yAxis.axisIndex = index

                    // Only the first three axes (index 0 to 2) are shown. Later axes still exist
                    // and keep their data, but they are hidden.
                    if (index > 2) {
                        yAxis.isVisible = false
                    }

                    // This tests the scale type before the formatter below replaces it. Thresholds
                    // are added only when the axis is still LINEAR at this point.
                    if (yAxis.scaleType == AxisBase.ScaleType.LINEAR) {
                        if ((axisData.thresholds?.size ?: 0) > 0) {
                            axisData.thresholds?.forEach {
                                val l = LimitLine(it.value.toFloat(), it.label)
                                // Without an explicit hex color, colorIndex picks from
                                // thresholdColors. An index outside that list throws.
                                l.lineColor = it.colorString?.hexToAndroidColor()
                                    ?: AppProperties.thresholdColors[it.colorIndex].toInt()
                                l.lineWidth =
                                    (it.strokeWidth?.toDouble() ?: 1.0).convertZAStrokeWidthToZDStrokeWidth()
                                l.labelOffset.set(yAxis.labelOffset)
                                // The axis text size is divided by density for the limit line. For
                                // example, 30 at density 3 becomes 10.
                                l.textSize = yAxis.textSize / Resources.getSystem().displayMetrics.density
                                if (it.style.isDashed()) {
                                    l.enableDashedLine(
                                        ZDDashPathEffect.defaultDashPathEffect.intervals[0],
                                        ZDDashPathEffect.defaultDashPathEffect.intervals[1],
                                        ZDDashPathEffect.defaultDashPathEffect.phase,
                                    )
                                }
                                with(l.markerProperties) {
                                    fillAlpha = 255
                                    fillColor = l.lineColor
                                    (it.colorString ?: "").parseHexColor()?.let { hexColor ->
                                        l.textColor = getAutoTextColor(hexColor).toArgb()
                                    }
                                    type = MarkerShape.MarkerType.CUSTOM
                                    customMarkerRenderer = ZDLimitLineValueMarkerRender(2f).apply {
                                        label = it.label
                                    }
                                }
                                l.isEnabled = true
                                // The value marker and label follow axis visibility. On hidden
                                // axes the line is drawn with no text.
                                l.isMarkerEnabled = yAxis.isVisible
                                l.isDrawLimitValueEnabled = yAxis.isVisible
                                yAxis.addLimitLine(l)
                            }
                        }

                        axisData.series?.firstOrNull()?.run {
                            dataFormatter?.let {
                                yAxis.scaleType = it.numericScaleType
                                if (!isPreview) {
                                    // The title becomes "<title> (<scale text>)". Previews keep
                                    // the plain title.
                                    yAxis.axisTitle = "${yAxis.axisTitle} (${getAxisScaleText(chartView.context, yAxis.scaleType)})"
                                }
                            }
                        }
                        yAxis.labelRotationAngle = 0f
                    }
                    yAxis.setDrawAxisLine(false)
                }

                // Bullet and dial types force the last y axis to LINEAR and remove all padding
                // from the first axis, so bars start exactly at the axis edge.
                val bulletImageLabelOffset = if (chartType == DashboardsChartType.Bullet || chartType.isDial) {
                    chartView.yAxisList.last().scaleType = AxisBase.ScaleType.LINEAR
                    chartView.getYAxis(0).spaceBottom = 0f
                    chartView.getYAxis(0).spaceMin = 0.0
                    chartView.getYAxis(0).spaceMax = 0.0
                    ChartUtils.getWidgetImageReservedOffset(
                        chartType = chartType,
                        widgetData = reportData.widgetData,
                        setupPath = WidgetImageChartSetupPath.Widget,
                    )
                } else {
                    null
                }

                // Reserved image offsets are in dp and are converted to pixels here. Zero or
                // negative sides keep their current offset.
                bulletImageLabelOffset?.run {
                    if (left > 0f) {
                        chartView.extraLeftOffset = left * Resources.getSystem().displayMetrics.density
                    }
                    if (right > 0f) {
                        chartView.extraRightOffset =
                            right * Resources.getSystem().displayMetrics.density
                    }
                    if (top > 0f) {
                        chartView.extraTopOffset = top * Resources.getSystem().displayMetrics.density
                    }
                    if (bottom > 0f) {
                        chartView.extraBottomOffset =
                            bottom * Resources.getSystem().displayMetrics.density
                    }
                }
            }
        }

        // A typeface that fails to load returns null, and the axis then keeps its current
        // typeface.
        reportData.chartData.zdChartThemeAndProperties?.also { chartConfig ->
            val baseTextColor = chartConfig.baseColor
            chartConfig.xAxis?.also { axisConfig ->
                ChartConstants.loadTypefaceWithStyle(
                    chartView.context,
                    axisConfig.label?.fontFamily,
                    axisConfig.label?.fontStyle,
                )?.also { typeface ->
                    chartView.xAxis.axisTitleTypeface = typeface
                }

                ChartConstants.loadTypefaceWithStyle(
                    chartView.context,
                    axisConfig.tickLabel?.fontFamily,
                    axisConfig.tickLabel?.fontStyle,
                )?.also { typeface ->
                    chartView.xAxis.typeface = typeface
                }

                // A configured count makes the axis draw exactly that many labels. toInt drops any
                // fraction.
                axisConfig.tickLabelCount?.toInt()?.also { tickLabelCount ->
                    chartView.xAxis.labelCount = tickLabelCount
                    chartView.xAxis.labelCountType = AxisBase.LabelCountType.FORCED
                }

                updateTickIntervalBasedOnAxisScale(axisConfig = axisConfig, axis = chartView.xAxis)
            }

            // A missing or unparseable tick or title color falls back to the theme's base color.
            chartConfig.xAxis?.also { axisConfig ->
                chartView.xAxis.textColor =
                    axisConfig.tickLabel?.fontColor.parseHexColorOrDefault(baseTextColor).toArgb()
                chartView.xAxis.axisTitleColor =
                    axisConfig.label?.color.parseHexColorOrDefault(baseTextColor).toArgb()
                chartView.xAxis.setDrawAxisLine(false)

                // Only an explicit false hides the axis. A null value leaves it shown.
                if (axisConfig.label?.show == false) {
                    hideAxis(chartView.xAxis)
                }
            }
        }

        // textSize is passed unscaled, while axisTitleSize is multiplied by density. At density 2
        // the title is 20 in previews and 24 otherwise.
        if (isPreview) {
            chartView.xAxis.textSize = 10f
            chartView.xAxis.axisTitleSize = 10f * Resources.getSystem().displayMetrics.density
        } else {
            chartView.xAxis.textSize = 10f
            chartView.xAxis.axisTitleSize = 12f * Resources.getSystem().displayMetrics.density
        }

        // This runs after the theme block so the x axis line stays off in every branch.
        chartView.xAxis.setDrawAxisLine(false)

        reportData.chartData.zdChartThemeAndProperties?.also { chartConfig ->
            if (chartConfig.xAxis?.tickLabel?.showAs == "X_URL_AS_IMAGE" || chartConfig.xAxis?.tickLabel?.showAs == "Y_URL_AS_IMAGE") {
                chartView.xAxis?.also { xAxis ->
                    (xAxis.tickProvider as? ImageTickProvider)?.clear()
                    xAxis.tickProvider = ImageTickProvider(
                        chartView,
                        onImageTickClicked = { value ->
                            reportData.chartData.axisDataList?.let { axisDataList ->
                                setOnHoverTooltipForUrlAsImage(
                                    reportData = reportData,
                                    axisData = axisDataList,
                                    index = value,
                                )
                            }
                        },
                    )
                }
            }
        }

        reportData.chartData.zdChartThemeAndProperties?.also { chartConfig ->
            val baseTextColor = chartConfig.baseColor
            // Type, tick count, scale, grid and font settings are looked up by axisIndex, but the
            // colors are looked up by list position. The two agree only when axisIndex equals the
            // position, as the per-axis loop above sets them.
            chartView.yAxisList.forEachIndexed { index, yAxis ->
                chartConfig.yAxes?.getOrNull(yAxis.axisIndex)?.run {
                    if (tickLabel?.showAs == "X_URL_AS_IMAGE" || tickLabel?.showAs == "Y_URL_AS_IMAGE") {
                        (yAxis.tickProvider as? ImageTickProvider)?.clear()
                        yAxis.tickProvider = ImageTickProvider(
                            chartView,
                            onImageTickClicked = { position ->
                                setOnHoverTooltipForUrlAsImage(
                                    reportData = reportData,
                                    yAxis = index,
                                    position = position,
                                )
                            },
                        )
                        // Image ticks must all be drawn, so label skipping is disabled for this
                        // axis.
                        forceAllTicksVisible(yAxis)
                    }
                }
                yAxis.textColor = (
                    chartConfig.yAxes?.getOrNull(index)?.tickLabel?.fontColor?.parseHexColor()
                        ?: baseTextColor
                    ).toArgb()
                yAxis.axisTitleColor = (
                    chartConfig.yAxes?.getOrNull(index)?.label?.color?.parseHexColor()
                        ?: baseTextColor
                    ).toArgb()
                chartConfig.yAxes?.getOrNull(yAxis.axisIndex)?.also { axisConfig ->
                    axisConfig.tickLabelCount?.toInt()?.also { tickLabelCount ->
                        yAxis.labelCount = tickLabelCount
                        yAxis.labelCountType = AxisBase.LabelCountType.FORCED
                    }

                    updateTickIntervalBasedOnAxisScale(axisConfig = axisConfig, axis = yAxis)

                    // Label Config
                    if (axisConfig.label.show == false) {
                        // Visibility is set to true first, which overrides the earlier hiding of
                        // axes past index 2, and then hideAxis is applied.
                        yAxis.isVisible = true
                        hideAxis(yAxis)
                    }

                    axisConfig.axisMinimum?.also { minimum ->
                        yAxis.customAxisMinimum = minimum.toDouble()
                    }
                    axisConfig.axisMaximum?.also { maximum ->
                        yAxis.customAxisMaximum = maximum.toDouble()
                    }

                    // Grid
                    axisConfig.grid.also { gridConfig ->
                        val drawGridLines =
                            gridConfig.show != false && yAxis.axisIndex == 0 && gridConfig.strokeWidth != 0.0
                        yAxis.setDrawGridLines(drawGridLines)
                        // The grid color comes from the series color at the same axisIndex.
                        yAxis.gridColor = chartConfig.colorForSeries(yAxis.axisIndex).toArgb()
                        yAxis.gridLineWidth =
                            gridConfig.strokeWidth.convertZAStrokeWidthToZDStrokeWidth()
                        // The grid is dashed only for dashed styles. Otherwise it stays solid.
                        if (BorderStyle.fromName(gridConfig.style).isDashed()) {
                            yAxis.setGridDashedLine(ZDDashPathEffect.defaultDashPathEffect)
                        }
                    }

                    ChartConstants.loadTypefaceWithStyle(
                        chartView.context,
                        axisConfig.label.fontFamily,
                        axisConfig.label.fontStyle,
                    )?.also { typeface ->
                        yAxis.axisTitleTypeface = typeface
                    }

                    // Tick Label
                    ChartConstants.loadTypefaceWithStyle(
                        chartView.context,
                        axisConfig.tickLabel.fontFamily,
                        axisConfig.tickLabel.fontStyle,
                    )?.also { typeface ->
                        yAxis.typeface = typeface
                    }

                    if (isPreview) {
                        yAxis.textSize = 10f
                        yAxis.axisTitleSize =
                            10f * Resources.getSystem().displayMetrics.density
                    } else {
                        yAxis.textSize = 10f
                        yAxis.axisTitleSize =
                            12f * Resources.getSystem().displayMetrics.density
                    }
                }
            }
        }
    }
}
