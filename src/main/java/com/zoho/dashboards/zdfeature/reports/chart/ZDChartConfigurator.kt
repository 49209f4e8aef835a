/*
 * Configures a ZChart for a prepared report before it draws. axesSetup picks one of four set-ups
 * by chart family, builds the x axis and the y axes, then applies the theme. updatePlotOptions
 * styles each plot type the view already holds, and the other public functions set category
 * orders, value formatters, data labels, per-cell threshold sets and marker styles. Sizes come
 * from ZDChartMetrics in dp and become pixels through the system display density, and colours fall
 * back to AppColors when the theme gives none. Later steps match chart y axes to input axes by the
 * axisIndex that axesSetup assigned, and the dial and data-label steps read data sets already on
 * the chart.
 */
package com.zoho.dashboards.zdfeature.reports.chart

import android.content.res.Resources
import android.graphics.Color

import android.graphics.Paint
import android.text.SpannableString
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.datasetoption.LineDatasetOption
import com.zoho.charts.model.datasetoption.MarkerProperties
import com.zoho.charts.model.datasetoption.ScatterDataSetOption
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.components.AxisBase
import com.zoho.charts.plot.components.ComponentBase
import com.zoho.charts.plot.components.LimitLine
import com.zoho.charts.plot.components.TimeScale
import com.zoho.charts.plot.components.XAxis
import com.zoho.charts.plot.components.YAxis
import com.zoho.charts.plot.plotdata.AreaPlotOption
import com.zoho.charts.plot.plotdata.BarPlotOptions
import com.zoho.charts.plot.plotdata.BubblePiePlotOption
import com.zoho.charts.plot.plotdata.BubblePlotOptions
import com.zoho.charts.plot.plotdata.DialPlotOption
import com.zoho.charts.plot.plotdata.FunnelPlotOption
import com.zoho.charts.plot.plotdata.HeatMapPlotOption
import com.zoho.charts.plot.plotdata.LinePlotOption
import com.zoho.charts.plot.plotdata.PackedBubblePlotOption
import com.zoho.charts.plot.plotdata.PiePlotOptions
import com.zoho.charts.plot.plotdata.RadarPlotOptions
import com.zoho.charts.plot.plotdata.ScatterPlotOption
import com.zoho.charts.plot.plotdata.WordCloudPlotOption
import com.zoho.charts.shape.MarkerShape
import com.zoho.charts.plot.utils.FSize
import com.zoho.dashboards.zdfeature.reports.R
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.CustomDialNeedle
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.WidgetColorUtils
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.ZDDialTargetLineRenderer
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.ZDLimitLineValueMarkerRender
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.ZDScatterMarkerRenderer
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.androidColor
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.chartUserData
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getDataSetInfo
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.isThresholdPerCell
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.zdChartType
import com.zoho.dashboards.zdfeature.reports.chart.modals.ZDConversionRateNoteParser
import com.zoho.dashboards.zdfeature.reports.chart.modals.ZDDashPathEffect
import com.zoho.dashboards.zdfeature.reports.tooltip.getThresholdColor
import androidx.compose.ui.graphics.toArgb

import unnamed.AxisConfig
import unnamed.AxisDataType
import unnamed.AxisScale
import unnamed.BorderStyle2
import unnamed.ChartConfig
import unnamed.ChartType2
import unnamed.ColorVariant
import unnamed.DisplayUtils
import unnamed.WidgetItem
import unnamed.ZDYAxis
import unnamed.parseHexColor
import unnamed.ZDPreparedChartInput as PreparedChartInput
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.roundToInt
import com.zoho.zdcore.zdcommon.libs.ZDColor

// -- Unit conversion --

private fun ComponentBase.TextOffset.set(value: Float) {
    set(
        value * Resources.getSystem().displayMetrics.density,
        value * Resources.getSystem().displayMetrics.density,
        value * Resources.getSystem().displayMetrics.density,
        value * Resources.getSystem().displayMetrics.density
    )
}

/**
 * Copies another offset into this one with each side multiplied by the system display density. The
 * Float overload above does the same with one value for all four sides, so set(5f) on a density of
 * 3 gives 15 px per side.
 */
private fun ComponentBase.TextOffset.set(value: ComponentBase.TextOffset) {
    set(
        value.left * Resources.getSystem().displayMetrics.density,
        value.top * Resources.getSystem().displayMetrics.density,
        value.right * Resources.getSystem().displayMetrics.density,
        value.bottom * Resources.getSystem().displayMetrics.density
    )
}

// -- Configuration helpers --

internal fun AxisScale.getNumericScaleType(): AxisBase.ScaleType {
    // LOG and SQRT map to their library scale types; every other AxisScale value gives LINEAR, so
    // a numeric axis without a saved scale stays linear.
    return when (this) {
        AxisScale.LOG -> AxisBase.ScaleType.LOG
        AxisScale.SQRT -> AxisBase.ScaleType.SQUARE_ROOT
        else -> AxisBase.ScaleType.LINEAR
    }
}

internal fun String.hexToAndroidColor(defaultColor: Int = Color.TRANSPARENT): Int {
    // Returns defaultColor when the string does not parse as a hex colour; that is transparent
    // unless the caller passes another value. Callers that pass a theme colour get that colour as
    // the fallback instead.
    return parseHexColor()?.argb ?: defaultColor
}

/** A theme colour as an Android colour int (alpha 0..1 scaled to 0..255). */
private val ZDColor.argb: Int
    get() = Color.argb((alpha * 255).roundToInt(), red, green, blue)

/** Whether a saved dash style name (e.g. "Dashed") draws a dashed line. */
private fun isDashedStyle(name: String?): Boolean =
    BorderStyle2.values().firstOrNull { it.name.equals(name, ignoreCase = true) }?.isDashed() == true

/**
 * The system display density, read anew on every access. Most dp sizes in this file are multiplied
 * by it; the rest go through DisplayUtils.dpToPx.
 */
private val density: Float get() = Resources.getSystem().displayMetrics.density

/**
 * Sets up a ZChart for a prepared report: axes (or the non-axis look), plot options, data labels,
 * axis formatters, category orders and the per-cell threshold data sets. Every step reads the
 * prepared chart input and the chart theme it carries ([PreparedChartInput.common]).
 */
object ZDChartConfigurator {

    // region Axes

    /** Non-axis charts (pie family): only the data and the no-data text are drawn. */
    fun nonAxisSetup(chartView: ZChart) {
        applyNoDataStyle(chartView)
        // With the axis line, grid and labels off, the x axis draws nothing, and no y axis is
        // created for these charts.
        chartView.xAxis.setDrawAxisLine(false)
        chartView.xAxis.setDrawGridLines(false)
        chartView.xAxis.setDrawLimitLinesBehindData(false)
        chartView.xAxis.setDrawGridLinesBehindData(false)
        chartView.xAxis.setDrawLabels(false)
    }

    /**
     * Shared by both setup paths, so axis and non-axis charts show the same grey, localised
     * message when there is no data.
     */
    private fun applyNoDataStyle(chartView: ZChart) {
        val paint = Paint().apply {
            // 24 dp text in grey.
            textSize = 24f * density
            color = Color.parseColor("#9D9D9D")
        }
        chartView.setNoDataPaint(paint)
        chartView.setNoDataText(chartView.context.getString(R.string.zd_reports_no_data))
    }

    /** Creates and styles the x axis and one y axis per prepared y axis of [input]. */
    fun axesSetup(
        chartView: ZChart,
        input: PreparedChartInput,
        visualType: ChartType2,
        metrics: ZDChartMetrics,
        appColors: AppColors,
    ) {
        // Starts with no extra top offset; only the dial branch below adds side offsets and a
        // minimum offset.
        chartView.extraTopOffset = 0f
        applyNoDataStyle(chartView)
        // Only ZDYAxis entries are kept. The same filter in updateXYStringOrder and
        // updateAxisFormatter keeps list positions, and so axisIndex, in step with the axes
        // created here.
        val yAxes = input.yAxis.filterIsInstance<ZDYAxis>()

        when {
            // Dial charts ignore the input axes. A hidden ordinal x axis and one hidden
            // polar-linear y axis at index 0 frame the plot, with offsets taken from the metrics.
            visualType.isDial() -> {
                chartView.minOffset = metrics.dialMinOffsetPx
                chartView.setExtraRightOffset(metrics.dialExtraSideOffsetPx)
                chartView.setExtraLeftOffset(metrics.dialExtraSideOffsetPx)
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

            // Web charts use a single y axis at index 0, whatever the input holds: its labels and
            // axis line are hidden, its grid is shown and its minimum is pinned at 0.
            visualType.isWeb() -> {
                chartView.createYAxis().apply {
                    // The scale type comes from the first input y axis only, with isWebChartXaxis
                    // false, so it gets a non-polar type; with no input y axis the default stays.
                    yAxes.firstOrNull()?.let { updateScaleType(this, it.dataType, it.isDiscrete, it.timeOperation, false) }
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
                    // Passing true here makes the x axis polar: ordinal or time data gives
                    // POLAR_ORDINAL and numeric data gives POLAR_LINEAR, as updateScaleType shows.
                    input.xAxis?.let { xAxis ->
                        updateScaleType(this, xAxis.dataType, xAxis.isDiscrete, xAxis.valueFormat?.operation, true)
                    }
                    // Labels around the web are capped to a square box of webAxisMaxTickDp on each
                    // side and truncated past it.
                    maxTickWidth = metrics.webAxisMaxTickDp * density
                    maxTickHeight = metrics.webAxisMaxTickDp * density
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

            // Packed bubbles and word clouds have no axes. Both axes are disabled and hidden, and
            // padding, extra offsets, view-port offsets and the minimum offset are all zeroed so
            // the shapes can fill the view.
            visualType == ChartType2.PackedBubble || visualType == ChartType2.Word -> {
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
                // Vertical pinch-scaling only for heat maps.
                chartView.isScaleYEnabled = visualType == ChartType2.HeatMap
                // A null rotated flag leaves the view's current rotation. It has to be set before
                // the loop, because each axis picks its side and inversion from isRotated.
                input.rotated?.let { chartView.isRotated = it }
                xAxisSetup(chartView.xAxis, input, visualType, metrics)

                // Stacked charts draw every series against one shared y axis.
                val axisList = if (visualType.isStacked()) yAxes.take(1) else yAxes
                // Creates one y axis per input axis, or only the first for stacked charts. The
                // loop index becomes the axisIndex that later steps use to look up the input.
                axisList.forEachIndexed { index, axisData ->
                    // The first axis sits on the left of an upright chart and on the right of a
                    // rotated one; later axes go on the other side.
                    val dependency = if (chartView.isRotated) {
                        // Example: an upright chart with three axes gives LEFT, RIGHT, RIGHT, and
                        // a rotated one gives RIGHT, LEFT, LEFT.
                        if (index < 1) YAxis.AxisDependency.RIGHT else YAxis.AxisDependency.LEFT
                    } else {
                        if (index < 1) YAxis.AxisDependency.LEFT else YAxis.AxisDependency.RIGHT
                    }
                    val yAxis = chartView.createYAxis(dependency)
                    // Bullet previews are always rotated; the inversion on the next line and the
                    // side of every later axis follow this value.
                    if (visualType == ChartType2.Bullet && metrics.isPreview) {
                        chartView.isRotated = true
                    }
                    yAxis.isInverted = chartView.isRotated
                    // Previews and bullets get no extra space above or below the data range.
                    if (metrics.isPreview || visualType == ChartType2.Bullet) {
                        yAxis.spaceTop = 0f
                        yAxis.spaceBottom = 0f
                    }
                    if (visualType == ChartType2.ConversionBar) {
                        // Headroom above the bars for the conversion-rate note.
                        yAxis.maxPxPadVal = ZDConversionRateNoteParser.CONVERSION_RATE_VIEW_HEIGHT_PIXEL +
                            ZDConversionRateNoteParser.CONVERSION_RATE_VIEW_PADDING_PIXEL
                    }
                    // yAxisSetup sets the scale type from the data and resets axisIndex to 0. The
                    // bounds, the heat-map override, the real index and the LINEAR check below
                    // must therefore come after it.
                    yAxisSetup(yAxis, axisData)

                    if (visualType == ChartType2.Butterfly) {
                        // Symmetric around zero with 20% headroom.
                        val axisMaxValue = maxOf(abs(axisData.minRange ?: 0.0), axisData.maxRange ?: 0.0) * 1.2
                        // Example: minRange -30 and maxRange 50 give max(30, 50) * 1.2 = 60, so
                        // the axis runs from -60 to 60.
                        yAxis.customAxisMaximum = axisMaxValue
                        yAxis.customAxisMinimum = -axisMaxValue
                    } else {
                        // Other charts take only the bounds the input gives; a null bound leaves
                        // that end for the chart to compute.
                        axisData.minRange?.let { yAxis.customAxisMinimum = it }
                        axisData.maxRange?.let { yAxis.customAxisMaximum = it }
                    }
                    // Heat maps force an ordinal y axis after yAxisSetup, so the LINEAR block
                    // below (thresholds, saved scale, suffix) never runs for them.
                    if (visualType == ChartType2.HeatMap) {
                        yAxis.scaleType = AxisBase.ScaleType.ORDINAL
                        yAxis.isGranularityEnabled = true
                    }
                    yAxis.labelOffset.set(5f)
                    // Restores the real position after yAxisSetup set 0. applyAxisTheme,
                    // updateXYStringOrder and updateAxisFormatter find the theme entry and input
                    // axis through this index.
                    yAxis.axisIndex = index
                    // Only the first three axes are shown.
                    if (index > 2) yAxis.isVisible = false

                    // Only axes that are LINEAR at this point, meaning numeric and not discrete,
                    // get thresholds and the saved scale. Thresholds are added while the axis is
                    // still linear and after its visibility is set, so axes past the third get
                    // limit lines without value markers or labels.
                    if (yAxis.scaleType == AxisBase.ScaleType.LINEAR) {
                        if (axisData.showThreshold) addThresholds(yAxis, axisData)
                        // This may switch the axis to LOG or SQUARE_ROOT; the suffix and the theme
                        // interval in applyAxisTheme read this final type.
                        yAxis.scaleType = axisData.scaleType.getNumericScaleType()
                        if (metrics.showAxisScaleSuffix) {
                            // Example: the title "Sales" on a log axis becomes "Sales (L)", where
                            // L is the localised string for a log scale, appended to the title
                            // yAxisSetup set.
                            yAxis.axisTitle = "${yAxis.axisTitle} (${getAxisScaleText(chartView, yAxis.scaleType)})"
                        }
                        yAxis.labelRotationAngle = 0f
                    }
                    yAxis.setDrawAxisLine(false)
                }

                // Bullet and dial: the last y axis is linear and bars start at the axis edge.
                if ((visualType == ChartType2.Bullet || visualType.isDial()) && chartView.yAxisList.isNotEmpty()) {
                    // The last axis is forced to LINEAR, while axis 0 loses its bottom space and
                    // its end spaces; with a single y axis both are the same axis.
                    chartView.yAxisList.last().scaleType = AxisBase.ScaleType.LINEAR
                    chartView.getYAxis(0).spaceBottom = 0f
                    chartView.getYAxis(0).spaceMin = 0.0
                    chartView.getYAxis(0).spaceMax = 0.0
                }
            }
        }

        // Runs after every branch, so theme colours and intervals reach whatever axes the branch
        // created, including the hidden dial and web ones.
        applyAxisTheme(chartView, input.common.chartAttributes, appColors)

        // Applied after every branch, so every family ends with an x text size of 10, the metrics
        // title size and no x axis line.
        chartView.xAxis.textSize = 10f
        chartView.xAxis.axisTitleSize = metrics.axisTitleSizeDp * density
        chartView.xAxis.setDrawAxisLine(false)
    }

    /**
     * Configures the x axis of ordinary axis charts; only the last branch of axesSetup calls it.
     */
    private fun xAxisSetup(xAxis: XAxis, input: PreparedChartInput, visualType: ChartType2, metrics: ZDChartMetrics) {
        val axisData = input.xAxis
        xAxis.labelOffset.set(5f)
        // Missing x axis data counts as a non-discrete None type, which updateScaleType turns into
        // an ordinal scale.
        updateScaleType(
            axis = xAxis,
            dataType = axisData?.dataType ?: AxisDataType.None,
            isDiscrete = axisData?.isDiscrete ?: false,
            operation = axisData?.valueFormat?.operation,
            isWebChartXaxis = visualType.isWeb(),
        )
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(visualType.isWeb())
        xAxis.granularity = 1f
        // Labels are drawn at 45 degrees and truncated within 40 dp of width and the metrics
        // height.
        xAxis.labelRotationAngle = 45f
        xAxis.axisTitle = axisData?.title.orEmpty()
        xAxis.setTruncateTick(true)
        xAxis.labelCountType = AxisBase.LabelCountType.AUTO
        xAxis.minimumAxisSize = metrics.xAxisMinimumSizeDp * density
        xAxis.maxTickWidth = 40f * density
        xAxis.maxTickHeight = metrics.xAxisMaxTickHeightDp * density
        // Every type except bullets and heat maps gets 10 dp of padding at both ends of the x
        // axis.
        if (!visualType.isBullet() && visualType != ChartType2.HeatMap) {
            xAxis.minPxPadVal = 10f * density
            xAxis.maxPxPadVal = 10f * density
        }
        if (visualType.isBarType() || visualType == ChartType2.HeatMap) {
            // Bars and heat maps always use an ordinal x scale, whatever the value type says.
            xAxis.scaleType = AxisBase.ScaleType.ORDINAL
            // Non-bullet bars sit flush, with no end space; bullets use -0.45 at both ends and
            // draw no x labels.
            if (!visualType.isBullet()) {
                xAxis.spaceMin = 0.0
                xAxis.spaceMax = 0.0
            } else {
                xAxis.spaceMin = -0.45
                xAxis.spaceMax = -0.45
                xAxis.setDrawLabels(false)
            }
            if (visualType == ChartType2.HeatMap) {
                // Heat maps force the label count instead of letting the chart choose it.
                xAxis.labelCountType = AxisBase.LabelCountType.FORCED
            }
            if (visualType == ChartType2.Butterfly) xAxis.setDrawAxisLine(false)
            // Granularity is on only for these ordinal bar and heat-map axes; every other axis
            // chart turns it off.
            xAxis.isGranularityEnabled = true
        } else {
            xAxis.isGranularityEnabled = false
        }
    }

    private fun yAxisSetup(yAxis: YAxis, axisData: ZDYAxis) {
        updateScaleType(yAxis, axisData.dataType, axisData.isDiscrete, axisData.timeOperation, false)
        // A placeholder index; axesSetup assigns the real index afterwards.
        yAxis.axisIndex = 0
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        yAxis.setDrawGridLines(false)
        yAxis.labelRotationAngle = 0f
        yAxis.axisTitle = axisData.title
        yAxis.setTruncateTick(true)
        // Tick labels are capped to a 40 dp square before truncation.
        yAxis.maxTickWidth = 40f * density
        yAxis.maxTickHeight = 40f * density
        // Only ordinal y axes snap to whole steps.
        yAxis.isGranularityEnabled = yAxis.scaleType == AxisBase.ScaleType.ORDINAL
        // Keeps limit lines drawn on hidden axes; addThresholds separately turns off their value
        // markers and labels when the axis is hidden.
        yAxis.drawLimitLineWhenAxisHidden = true
    }

    /** Discrete axes are ordinal; otherwise the value type picks a time, numeric or ordinal scale. */
    private fun updateScaleType(
        axis: AxisBase,
        dataType: AxisDataType,
        isDiscrete: Boolean,
        operation: String?,
        isWebChartXaxis: Boolean,
    ) {
        // Discreteness wins over the data type: a discrete time or numeric axis is still ordinal,
        // or polar ordinal for a web x axis.
        if (isDiscrete) {
            axis.scaleType = if (isWebChartXaxis) AxisBase.ScaleType.POLAR_ORDINAL else AxisBase.ScaleType.ORDINAL
            return
        }
        when (dataType) {
            AxisDataType.Time -> {
                // Time on a web x axis is treated as polar ordinal, with no interval type.
                if (isWebChartXaxis) {
                    axis.scaleType = AxisBase.ScaleType.POLAR_ORDINAL
                } else {
                    // The operation picks the time step: "ABSMONTH" gives MONTH, "DATETIME" or
                    // "TIMESTAMP" give SECOND, and a null or unlisted operation gives DATE. The
                    // step is set only when the scale object is a TimeScale.
                    axis.scaleType = AxisBase.ScaleType.DATETIME
                    (axis.scaleObject as? TimeScale)?.intervalType = when (operation) {
                        "ABSDAY" -> TimeScale.ScaleType.DAY
                        "DATE" -> TimeScale.ScaleType.DATE
                        "DATETIME", "TIMESTAMP" -> TimeScale.ScaleType.SECOND
                        "ABSHOUR" -> TimeScale.ScaleType.HOUR
                        "ABSMONTH" -> TimeScale.ScaleType.MONTH
                        "ABSQUARTER" -> TimeScale.ScaleType.QUARTER
                        "ABSWEEK" -> TimeScale.ScaleType.WEEK
                        "YEAR" -> TimeScale.ScaleType.YEAR
                        else -> TimeScale.ScaleType.DATE
                    }
                }
            }
            AxisDataType.Numeric -> {
                axis.scaleType = if (isWebChartXaxis) AxisBase.ScaleType.POLAR_LINEAR else AxisBase.ScaleType.LINEAR
                // A plain linear axis allows no decimal interval; the polar one up to 0.9.
                axis.maximumDecimalInterval = if (axis.scaleType == AxisBase.ScaleType.LINEAR) 0.0 else 0.9
            }
            else -> {
                // None and any other data type fall back to an ordinal scale.
                axis.scaleType = if (isWebChartXaxis) AxisBase.ScaleType.POLAR_ORDINAL else AxisBase.ScaleType.ORDINAL
            }
        }
    }

    /** Adds one limit line per threshold of the axis, coloured and dashed as the threshold says. */
    private fun addThresholds(yAxis: YAxis, axisData: ZDYAxis) {
        // Adds one limit line per threshold, at its value on this axis; an empty list adds
        // nothing.
        axisData.thresholds.forEach { threshold ->
            val line = LimitLine(threshold.value.toFloat(), threshold.label)
            // A colour string that parses wins. One that does not parse becomes transparent
            // through hexToAndroidColor's default, and only a null string falls back to the
            // palette colour at colorIndex.
            line.lineColor = threshold.colorString?.hexToAndroidColor()
                ?: getThresholdColor(threshold.colorIndex).toArgb()
            // A missing stroke width counts as 1.0 before conversion.
            line.lineWidth = (threshold.strokeWidth?.toDouble() ?: 1.0).convertZAStrokeWidthToZDStrokeWidth()
            line.labelOffset.set(yAxis.labelOffset)
            // Reads the axis text size as it stands now, before applyAxisTheme later sets y axis
            // text sizes to 10.
            line.textSize = yAxis.textSize / density
            if (isDashedStyle(threshold.style?.toString())) {
                val dash = ZDDashPathEffect.defaultDashPathEffect
                // Takes the first two intervals of the default dash effect as the dash and gap
                // lengths, along with its phase.
                line.enableDashedLine(dash.intervals[0], dash.intervals[1], dash.phase)
            }
            // The value marker is a fully opaque custom shape in the line colour, drawn by a
            // renderer that carries the threshold label.
            with(line.markerProperties) {
                fillAlpha = 255
                fillColor = line.lineColor
                type = MarkerShape.MarkerType.CUSTOM
                customMarkerRenderer = ZDLimitLineValueMarkerRender(2f).apply { label = threshold.label }
            }
            line.isEnabled = true
            // The value marker and label follow the axis visibility.
            line.isMarkerEnabled = yAxis.isVisible
            line.isDrawLimitValueEnabled = yAxis.isVisible
            yAxis.addLimitLine(line)
        }
    }

    /** Text colours, tick intervals and grid of the axes from the chart theme. */
    private fun applyAxisTheme(chartView: ZChart, theme: ChartConfig?, appColors: AppColors) {
        // The theme base colour, or else black or white by night mode, colours every axis label
        // and title.
        val baseTextColor = theme?.baseColor?.argb ?: appColors.textColor
        chartView.xAxis.textColor = baseTextColor
        chartView.xAxis.axisTitleColor = baseTextColor
        // Without an x axis theme entry, the x axis keeps its current interval.
        theme?.xAxis?.let { updateTickIntervalBasedOnAxisScale(it, chartView.xAxis) }
        chartView.yAxisList.forEach { yAxis ->
            yAxis.textColor = baseTextColor
            yAxis.axisTitleColor = baseTextColor
            yAxis.textSize = 10f
            // An axis with no theme entry at its index stops here, keeping the text colour and
            // size set above but getting no theme grid or interval.
            val axisConfig = theme?.yAxes?.getOrNull(yAxis.axisIndex) ?: return@forEach
            updateTickIntervalBasedOnAxisScale(axisConfig, yAxis)
            // Only the first axis draws its grid, in the theme's grid colour for that axis.
            yAxis.setDrawGridLines(yAxis.axisIndex == 0)
            yAxis.gridColor = theme.colorForSeries(yAxis.axisIndex).argb
        }
    }

    /** A theme tick interval applies on linear and square-root axes, and in log10 units on log axes. */
    private fun updateTickIntervalBasedOnAxisScale(axisConfig: AxisConfig, axis: AxisBase) {
        // If the theme has no interval, the axis is left untouched.
        val interval = axisConfig.interval ?: return
        when (axis.scaleType) {
            AxisBase.ScaleType.LINEAR, AxisBase.ScaleType.SQUARE_ROOT -> axis.setCustomInterval(interval)
            // Log axes take the interval as a power of ten: an interval of 100 becomes log10(100)
            // = 2. Ordinal, time and polar scales ignore the interval.
            AxisBase.ScaleType.LOG -> axis.setCustomInterval(log10(interval))
            else -> Unit
        }
    }

    /**
     * Gives the localised name of a numeric scale for the axis title suffix; any other scale gives
     * an empty string.
     */
    private fun getAxisScaleText(chartView: ZChart, scaleType: AxisBase.ScaleType): String = when (scaleType) {
        AxisBase.ScaleType.LINEAR -> chartView.context.getString(R.string.zd_reports_axis_scale_linear)
        AxisBase.ScaleType.LOG -> chartView.context.getString(R.string.zd_reports_axis_scale_log)
        AxisBase.ScaleType.SQUARE_ROOT -> chartView.context.getString(R.string.zd_reports_axis_scale_sqrt)
        else -> ""
    }

    /** Ordinal axes keep the category order of the prepared input (reversed where the axis says). */
    fun updateXYStringOrder(chartView: ZChart, input: PreparedChartInput) {
        // Reads the scale types set by axesSetup, so this must run after it.
        val xScale = chartView.xAxis.scaleType
        if (xScale == AxisBase.ScaleType.ORDINAL || xScale == AxisBase.ScaleType.POLAR_ORDINAL) {
            // A missing or empty category list leaves the x order to the chart.
            input.xAxis?.categories?.takeIf { it.isNotEmpty() }?.let { categories ->
                chartView.xAxis.customCategoryOrder = ArrayList(categories.map { "$it" })
            }
        }
        val yAxes = input.yAxis.filterIsInstance<ZDYAxis>()
        chartView.yAxisList.forEach { axis ->
            if (axis.scaleType != AxisBase.ScaleType.ORDINAL && axis.scaleType != AxisBase.ScaleType.POLAR_ORDINAL) return@forEach
            // Chart axes are matched to input axes through the axisIndex that axesSetup assigned;
            // axes with no input entry or no category data keep their order.
            val axisData = yAxes.getOrNull(axis.axisIndex) ?: return@forEach
            val categories = axisData.categoriesData ?: return@forEach
            // Example: categories A, B, C with reversed true give C, B, A; a null reversed keeps
            // the input order.
            val ordered = if (axisData.reversed == true) categories.reversed() else categories
            axis.customCategoryOrder = ArrayList(ordered.map { "$it" })
        }
    }

    /** Value formatters of the x axis and of each y axis from the prepared value formats. */
    fun updateAxisFormatter(chartView: ZChart, input: PreparedChartInput) {
        // The x axis gets a formatter only when its value format exists.
        input.xAxis?.valueFormat?.let { chartView.xAxis.valueFormatter = ZDChartFormatterFactory.create(it) }
        val yAxes = input.yAxis.filterIsInstance<ZDYAxis>()
        val visualType = input.visualType
        // Percent bars format their y values as percentages.
        val isPercent = visualType == ChartType2.VPercentBar || visualType == ChartType2.HPercentBar
        chartView.yAxisList.forEach { yAxis ->
            val axisData = yAxes.getOrNull(yAxis.axisIndex) ?: return@forEach
            val format = axisData.valueFormat
            // Axes with a format use it, with absolute values on butterfly charts. Unformatted
            // bullet axes get a numeric KMB unit format, and other unformatted axes keep what they
            // had.
            if (format != null) {
                yAxis.valueFormatter = ZDChartFormatterFactory.create(
                    format,
                    isPercent = isPercent,
                    showNegativeAsPositive = visualType == ChartType2.Butterfly,
                )
            } else if (visualType.isBullet()) {
                yAxis.valueFormatter = ZDChartFormatterFactory.create(
                    unnamed.ValueFormat(dataType = unnamed.ValueType2.Numeric, unitsFormat = "KMB"),
                )
            }
        }
    }

    // endregion

    // region Plot options

    /** Styles the plot options of every chart type present in the chart view. */
    fun updatePlotOptions(
        chartView: ZChart,
        chartType: ChartType2,
        metrics: ZDChartMetrics,
        input: PreparedChartInput,
        ratio: Int? = null,
    ) {
        // Only ChartType2 entries of comboTypes count. Combo membership below turns on grouped
        // spacing and stacking for bars, and stacking for areas.
        val comboTypes = input.comboTypes.filterIsInstance<ChartType2>()
        // Walks a copy of the keys so each plot type the view holds is styled once; types without
        // a branch are left alone.
        for (type in chartView.plotOptions.keys.toList()) {
            when (type) {
                ZChart.ChartType.PIE -> (chartView.plotOptions[type] as? PiePlotOptions)?.apply {
                    // Donut and half donut get a 40% hole and a transparent centre circle; the
                    // other pie types are solid.
                    val isRing = chartType == ChartType2.Donut || chartType == ChartType2.HalfDonut
                    isClockWiseDirection = true
                    isOuterRingEnabled = false
                    isInnerRingEnabled = false
                    isCenterCircleEnabled = isRing
                    mDrawHole = isRing
                    mHoleRadiusPercent = .4f
                    // Slices start at 270 degrees; half donut and semi pie instead draw 180
                    // degrees starting at 180.
                    mRotationAngle = 270f
                    drawEntryLabel = false
                    if (chartType == ChartType2.HalfDonut || chartType == ChartType2.SemiPie) {
                        mMaxAngle = 180f
                        mRotationAngle = 180f
                    }
                    centerCircleColor = Color.TRANSPARENT
                    if (isRing) {
                        // Centre text appears only when the input has a ring total with
                        // showTotalLabel set.
                        input.ringTotal?.takeIf { it.showTotalLabel }?.let { ring ->
                            setDrawCenterText(true)
                            // "label value", e.g. "Total 42".
                            centerText = SpannableString("${ring.totalLabel} ${ring.totalValueLabel}")
                            // Uses the theme base colour, or else the day-mode text colour (black)
                            // whatever the night mode.
                            centerTextColor = chartView.chartUserData?.chartThemeAndProperties?.baseColor?.argb
                                ?: AppColors(false).textColor
                            centerTextSizeInDp = metrics.pieCenterTextSizeDp
                            centerSpanTextBoundPercent = .4f
                            fitCTInInnerCircle = true
                        }
                    }
                }

                ZChart.ChartType.BAR -> (chartView.plotOptions[type] as? BarPlotOptions)?.apply {
                    // Equal minimum and maximum widths fix the bullet bar width; data index 0
                    // holds the level markers and index 1 the target.
                    if (chartType.isBullet()) {
                        barMaxWidPx = metrics.bulletBarWidthPx
                        barMinWidPx = metrics.bulletBarWidthPx
                        barSpacePx = 0f
                        levelMarkerWidthPixel = metrics.bulletLevelMarkerWidthPx
                        levelMarkerDataIndex = 0
                        targetMarkerDataIndex = 1
                        isRestrictViewPortToLevelMarkerWidth = true
                    } else {
                        // Spacing is set in steps where the later one wins. The default comes
                        // first, then narrow spacing for histograms, 8 dp for combo previews, and
                        // narrow spacing plus group space for grouped charts or grouped combos.
                        barMaxWidPx = DisplayUtils.dpToPx(metrics.barMaxWidthDp)
                        barMinWidPx = DisplayUtils.dpToPx(metrics.barMinWidthDp)
                        barSpacePx = DisplayUtils.dpToPx(metrics.barSpaceDp)
                        if (chartType == ChartType2.Histogram) barSpacePx = DisplayUtils.dpToPx(metrics.barSpaceNarrowDp)
                        if (chartType == ChartType2.Combo && metrics.isPreview) barSpacePx = DisplayUtils.dpToPx(8f)
                        if (chartType == ChartType2.Grouped || chartType == ChartType2.HGrouped ||
                            comboTypes.contains(ChartType2.Grouped) || comboTypes.contains(ChartType2.HGrouped)
                        ) {
                            barSpacePx = DisplayUtils.dpToPx(metrics.barSpaceNarrowDp)
                            groupSpacePx = DisplayUtils.dpToPx(metrics.barGroupSpaceDp)
                        }
                        isPercentStack = chartType == ChartType2.VPercentBar || chartType == ChartType2.HPercentBar
                        // Stacked charts put labels in the segment centre; other charts put them
                        // at the top.
                        labelPosition = if (chartType.isStacked()) BarPlotOptions.LabelPosition.CENTER else BarPlotOptions.LabelPosition.TOP
                        segmentSpacePx = metrics.barSegmentSpacePx
                        setDrawValueAboveBar(false)
                        // Stack sums are configured only when the input carries a stack sum
                        // format.
                        input.stackSumFormat?.let { format ->
                            stackSumValueFormatter = ZDChartFormatterFactory.create(format, isDataLabel = true)
                            showStackSumValue = input.showStackSum
                            stackSumValueTextSizeInPx = DisplayUtils.dpToPx(metrics.dataLabelTextSizeSp).toInt()
                            chartView.chartUserData?.chartThemeAndProperties?.let { theme ->
                                val dataLabel = theme.innerLabels[ChartType2.Bar.typeName]
                                // Colour order: the theme's Bar inner-label font colour first; the
                                // theme label colour when that string does not parse; and the
                                // theme label colour when there is no font colour.
                                stackSumValueTextColor = dataLabel?.fontColor?.hexToAndroidColor(theme.labelColor.argb)
                                    ?: theme.labelColor.argb
                            }
                        }
                        // Stacking comes from the chart type or from stacked combo members.
                        isStack = chartType.isStacked() || comboTypes.contains(ChartType2.Stacked) ||
                            comboTypes.contains(ChartType2.HStacked)
                        // Conversion bars override the spacing with 51 dp and put values above the
                        // bars; this comes after the general settings so it wins.
                        if (chartType == ChartType2.ConversionBar) {
                            barSpacePx = DisplayUtils.dpToPx(51f)
                            setDrawValueAboveBar(true)
                        }
                    }
                }

                ZChart.ChartType.LINE -> (chartView.plotOptions[type] as? LinePlotOption)?.apply {
                    isStack = false
                }

                ZChart.ChartType.AREA -> (chartView.plotOptions[type] as? AreaPlotOption)?.apply {
                    // Areas stack only for stacked line or area chart types, or for combos
                    // containing SArea.
                    isStack = (chartType.isLineOrArea() && chartType.isStacked()) || comboTypes.contains(ChartType2.SArea)
                }

                ZChart.ChartType.HEAT_MAP -> (chartView.plotOptions[type] as? HeatMapPlotOption)?.apply {
                    colourIndex = 2
                    // Size data exists when a series carries a size column.
                    if (input.series.any { it.sizeIndex != null }) sizeIndex = 0
                    // The zoom restriction width is 100 dp in pixels.
                    maxWidthZoomRestrictionPixel = density * 100
                    fBarSize = 1f
                }

                ZChart.ChartType.DIAL -> (chartView.plotOptions[type] as? DialPlotOption)?.let { dial ->
                    updateDialPlotOption(chartView, chartType, dial)
                }

                ZChart.ChartType.SCATTER -> (chartView.plotOptions[type] as? ScatterPlotOption)?.apply {
                    // Scatter zoom stops at 50 dp in pixels.
                    maxWidthZoomRestrictionPixel = density * 50f
                }

                ZChart.ChartType.BUBBLE -> (chartView.plotOptions[type] as? BubblePlotOptions)?.apply {
                    // Bubble sizes run between the metrics minimum and maximum in pixels, with
                    // size values read from index 0.
                    minimumShapeSizeInPixel = metrics.bubbleMinShapeDp * density
                    maximumShapeSizeInPixel = metrics.bubbleMaxShapeDp * density
                    maxWidthZoomRestrictionPixel = metrics.bubbleZoomRestrictionDp * density
                    sizeIndex = 0
                }

                ZChart.ChartType.BUBBLE_PIE -> (chartView.plotOptions[type] as? BubblePiePlotOption)?.apply {
                    minimumShapeSizeInPixel = metrics.bubbleMinShapeDp * density
                    maximumShapeSizeInPixel = metrics.bubbleMaxShapeDp * density
                    sizeIndex = 0
                    showLongDataLabels = false
                    // Bubble pies read the size from index 0 and the pie values from index 1.
                    pieValIndex = 1
                    mRotationAngle = 270
                }

                ZChart.ChartType.FUNNEL -> (chartView.plotOptions[type] as? FunnelPlotOption)?.apply {
                    funnelType = FunnelPlotOption.FunnelType.Height
                    autoInterSliceSpacing = true
                    // Funnel dimensions come from the metrics in dp; the slice height limit can
                    // vary with ratio, which may be null.
                    outerPadding = metrics.funnelOuterPaddingDp * density
                    stemWidth = metrics.funnelStemWidthDp * density
                    stemHeight = metrics.funnelStemHeightDp * density
                    maxSliceHeight = metrics.funnelMaxSliceHeightDp(ratio) * density
                }

                ZChart.ChartType.PACKED_BUBBLE -> (chartView.plotOptions[type] as? PackedBubblePlotOption)?.apply {
                    packMode = PackedBubblePlotOption.PackMode.FLAT
                }

                ZChart.ChartType.RADAR -> (chartView.plotOptions[type] as? RadarPlotOptions)?.apply {
                    isStack = false
                    // 630 degrees is one full turn plus 270, the same start direction the pies
                    // use.
                    mRotationAngle = 630f
                }

                ZChart.ChartType.WORD_CLOUD -> (chartView.plotOptions[type] as? WordCloudPlotOption)?.apply {
                    // Word sizes range between 2 and 40 percent.
                    maxSizePercentage = 40
                    minSizePercentage = 2
                    // The report's word rotation angles; without any the words stay upright.
                    input.specialProperties.rotationAngles.filterNotNull().takeIf { it.isNotEmpty() }?.let {
                        // Null angles are dropped before the array is built.
                        rotation = it.toIntArray()
                    }
                }

                else -> Unit
            }
        }
    }

    /** Level markers, target and needle (or centre text) of dial charts. */
    private fun updateDialPlotOption(chartView: ZChart, chartType: ChartType2, dial: DialPlotOption) {
        // Uses the theme base colour, or black when the chart has no theme.
        val textColor = chartView.chartUserData?.chartThemeAndProperties?.baseColor?.argb ?: AppColors(false).textColor
        val prevColors = WidgetColorUtils.bulletColor()
        // Level markers come from the first object value of the first entry of the first data set;
        // no data, or a value that is not a list, keeps the full palette.
        val firstSet = chartView.data?.dataSets?.firstOrNull() as? DataSet
        val firstEntry = firstSet?.getEntryForIndex(0)
        val levelMarkers = firstEntry?.objectData?.getOrNull(0)
        dial.levelMarkerColors = if (levelMarkers is ArrayList<*>) {
            // The last N palette colours for N level markers.
            val start = prevColors.size - levelMarkers.size
            // Example: 6 palette colours and 4 markers give start 2, so colours 2 to 5 are used. 7
            // markers (start -1) or 0 markers (start 6) keep the whole palette.
            if (start < 0 || start >= prevColors.size) prevColors else prevColors.toList().subList(start, prevColors.size).toIntArray()
        } else {
            prevColors
        }
        dial.isClockWiseDirection = true
        dial.levelMarkerDataIndex = 0
        // Two object values: level markers at 0 and the target at 1.
        if (firstEntry?.objectData?.size == 2) {
            dial.targetMarkerDataIndex = 1
            dial.isTargetValueEnabled = true
        } else {
            dial.targetMarkerDataIndex = -1
            dial.isTargetValueEnabled = false
        }
        // The plain Dial is a half circle with a needle. Every other dial type is a full ring with
        // a 70% inner radius and the formatted value as centre text.
        if (chartType == ChartType2.Dial) {
            dial.mRotationAngle = 180f
            dial.mMaxAngle = 180f
            dial.isNeedleEnabled = true
        } else {
            dial.isNeedleEnabled = false
            dial.mRotationAngle = 270f
            dial.mMaxAngle = 360f
            dial.innerRadiusPercent = .7f
            // The centre text is the first set's formatter called with no value and no entry, or
            // empty when there is no set or formatter.
            dial.centerText = SpannableString(firstSet?.valueFormatter?.getFormattedValue(null, null) ?: "")
            dial.centerTextColor = textColor
            dial.centerTextSizeInDp = 16
            dial.fitCTInInnerCircle = true
            dial.mDrawCenterText = true
            dial.minCenterTextSizeInDp = 1
        }
        dial.dialInnerPaddingPercent = -0.35f
        dial.dialOuterPaddingPercent = -0.35f
        dial.needleLengthPercent = 1f
        dial.needleShapeProperty.apply {
            fillColor = textColor
            setFillAlpha(255)
        }
        dial.needleShapeProperty.setCustomMarkerRenderer(CustomDialNeedle())
        // Built after innerRadiusPercent is set, so ring dials pass 0.7 while the half dial passes
        // the option's existing value.
        dial.targetShapeProperty.setCustomMarkerRenderer(ZDDialTargetLineRenderer(chartView, dial.innerRadiusPercent))
        dial.targetShapeProperty.size.width = 0f
        dial.targetShapeProperty.strokeWidth = 5
        dial.targetShapeProperty.setFillAlpha(255)
    }

    // endregion

    // region Data sets

    /** Shows or hides the value labels of every data set, styled from the theme's inner labels. */
    fun toggleDataLabel(
        chartView: ZChart,
        chartType: ChartType2,
        isLabelEnabled: Boolean,
        metrics: ZDChartMetrics,
        appColors: AppColors,
    ) {
        val theme = chartView.chartUserData?.chartThemeAndProperties
        // With no chart data nothing changes, not even a redraw.
        val dataSets = chartView.data?.dataSets ?: return
        dataSets.forEach { set ->
            if (set.isThresholdPerCell()) {
                set.setDrawValues(false)
                return@forEach
            }
            set.setDrawValues(isLabelEnabled)
            // Turning labels off leaves the size and colour as they were.
            if (!isLabelEnabled) return@forEach
            // A set's own chart type takes priority over the chart-wide type when picking the
            // theme entry.
            val setType = set.zdChartType ?: chartType
            // Pie charts fall back to the bubble pie label style.
            val options = theme?.innerLabels?.get(setType.typeName)
                ?: if (setType == ChartType2.Pie) theme?.innerLabels?.get(ChartType2.BubblePie.typeName) else null
            set.valueTextSize = metrics.dataLabelTextSizeSp
            val labelColor = theme?.labelColor?.argb ?: appColors.textColor
            // A missing or unparsable font colour falls back to the theme label colour, and then
            // to black or white by night mode.
            set.valueTextColor = options?.fontColor?.hexToAndroidColor(labelColor) ?: labelColor
        }
        // Marks the plot as changed and redraws so the label change shows.
        chartView.plotAffected()
        chartView.invalidate()
    }

    /** Colours and markers of a per-cell threshold data set (scatter ticks or a marked line). */
    fun configureThresholdPerCell(
        set: DataSet,
        input: PreparedChartInput,
        chartType: ChartType2,
        chart: ZChart,
        metrics: ZDChartMetrics,
        isNightMode: Boolean,
    ) {
        // Only sets that carry info with a threshold index are styled; all others return
        // unchanged.
        val info = set.getDataSetInfo() ?: return
        if (info.thresholdIndex == null) return
        // The colour is resolved from the set's colour info as a data set variant.
        set.colors = listOf(ColorVariant.resolveColor(info.colorInfo, ColorVariant.Dataset).androidColor)
        set.setDrawValues(false)
        set.isHighlightEnabled = false
        // Looks up the series label style by seriesIndex; it is absent when there is no theme or
        // no entry for that index.
        val seriesStyle = input.common.chartAttributes?.seriesLabels?.get(info.seriesIndex)

        // Scatter sets get a custom tick marker and line sets a monotone line with dots; other
        // chart types only get the colour and the switches above.
        if (set.chartType == ZChart.ChartType.SCATTER) {
            val option = ScatterDataSetOption()
            option.shapeProperties.setFillColor(set.color)
            option.shapeProperties.setFillAlpha(255)
            option.shapeProperties.setStrokeAlpha(255)
            option.shapeProperties.setStrokeColor(set.color)
            option.shapeProperties.setType(MarkerShape.MarkerType.CUSTOM)
            option.shapeProperties.setStrokeWidth(DisplayUtils.dpToPx(1f).toInt())
            // Bar charts get a box marker; other charts a thin tick.
            val isBar = chartType == ChartType2.Bar || chartType == ChartType2.HBar
            // Bar and HBar charts use the bar-family height and every other chart uses the other
            // height; the width is the group space, and both are in pixels.
            val heightVal = DisplayUtils.dpToPx(if (isBar) metrics.thresholdBarSpaceBarFamilyDp else metrics.thresholdBarSpaceOtherDp)
            val widthVal = DisplayUtils.dpToPx(metrics.thresholdGroupSpaceDp)
            var pathEffect: ZDDashPathEffect? = null
            // A series style can make the marker dashed and can replace the 1 dp stroke width.
            seriesStyle?.let { style ->
                if (isDashedStyle(style.dashStyle)) pathEffect = ZDDashPathEffect.defaultDashPathEffect
                option.shapeProperties.setStrokeWidth(DisplayUtils.dpToPx(style.strokeWidth.convertZAStrokeWidthToZDStrokeWidth()).roundToInt())
            }
            option.shapeProperties.customMarkerRenderer = ZDScatterMarkerRenderer(chart, heightVal, widthVal, pathEffect)
            set.setDataSetOption(option)
        } else if (set.chartType == ZChart.ChartType.LINE) {
            val option = LineDatasetOption()
            // A 1 dp line width in pixels, truncated to an int.
            option.lineWidth = (1f * density).toInt()
            option.mode = LineDatasetOption.Mode.MONOTONE
            if (isDashedStyle(seriesStyle?.dashStyle)) option.pathEffect = ZDDashPathEffect.defaultDashPathEffect
            option.isDrawShapeEnabled = true
            option.shapeProperties.setType(MarkerShape.MarkerType.CIRCLE)
            option.shapeProperties.setStrokeAlpha(255)
            option.shapeProperties.setStrokeColor(set.color)
            option.shapeProperties.setFillAlpha(255)
            option.shapeProperties.setFillColor(set.color)
            // 3 dp square markers.
            val size = density * 3f
            option.shapeProperties.size = FSize(size, size)
            set.setDataSetOption(option)
        }
    }

    /** Scatter markers are [ZDChartMetrics.scatterMarkerWidthDp] wide (5 dp in previews, 7 dp otherwise). */
    fun applyScatterMarkerSize(option: ScatterDataSetOption, metrics: ZDChartMetrics) {
        // Only the width is set; the marker height keeps its value.
        option.shapeProperties.size.width = metrics.scatterMarkerWidthDp * density
    }

    /** Styles the target marker of a bullet or dial from the widget's colour and border style. */
    fun updateTargetLabelRenderOption(widgetItem: WidgetItem, targetLabelShapeProperties: MarkerProperties) {
        val color = widgetItem.targetColor.androidColor
        // None and Solid get zero-length intervals instead of a dash pattern; Dashed uses the
        // default dash effect.
        val lineDashIntervals = when (widgetItem.bulletStyle) {
            BorderStyle2.None, BorderStyle2.Solid -> floatArrayOf(0f, 0f)
            BorderStyle2.Dashed -> ZDDashPathEffect.defaultDashPathEffect.intervals
            // Dotted: 2 dp on, 5 dp off.
            BorderStyle2.Dotted -> floatArrayOf(density * 2f, density * 5f)
        }
        // Fill and stroke share the widget's target colour at full opacity.
        targetLabelShapeProperties.also {
            it.lineDashIntervals = lineDashIntervals
            it.lineDashPhase = 0f
            it.size.height = 1f
            it.strokeWidth = 5
            it.fillAlpha = 255
            it.fillColor = color
            it.strokeColor = color
        }
    }

    // endregion
}
