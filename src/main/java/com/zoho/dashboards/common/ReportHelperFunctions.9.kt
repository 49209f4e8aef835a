package com.zoho.dashboards.common

import android.content.res.Resources
import android.graphics.Color
import android.text.SpannableString
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.plot.charts.ZChart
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
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.Formatters.AxisValueFormatter
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.reportView.chartComponents.ZDDialTargetLineRenderer
import unnamed.DataAccessor
import unnamed.DataLabel
import unnamed.DisplayUtils
import androidx.compose.ui.graphics.toArgb

internal class ReportHelperFunctions {

    // Styles the plot options of every chart type present in the chart view.
    fun updatePlotOptions(
        chartView: ZChart,
        chartType: DashboardsChartType,
        comboTypes: List<DashboardsChartType> = listOf(DashboardsChartType.Line),
        isPreview: Boolean = false,
        ratio: Int? = null,
        reportData: ReportDataModal? = null,
        themeContext: LegacyChartThemeContext
    ) {

        // Only chart types present in the view's plot options get styled, so a combo chart styles
        // each of its parts here.
        val plotOptionType = chartView.plotOptions.keys

        for (type in plotOptionType) {

            when (type) {
                ZChart.ChartType.PIE, ZChart.ChartType.DONUT -> {
                    val piePlotOption = chartView.plotOptions[type]

                    (piePlotOption as? PiePlotOptions)?.apply {
                        isClockWiseDirection = true
                        isOuterRingEnabled = false
                        isInnerRingEnabled = false
                        isCenterCircleEnabled = (chartType == DashboardsChartType.Donut
                                || chartType == DashboardsChartType.HalfDonut)
                        mDrawHole =
                            (chartType == DashboardsChartType.Donut || chartType == DashboardsChartType.HalfDonut)
                        mHoleRadiusPercent = .4f
                        mRotationAngle = 270f
                        drawEntryLabel = false
                        // Comes after the 270 rotation so that half rings start at 180 and span
                        // only 180 degrees.
                        if (chartType == DashboardsChartType.HalfDonut || chartType == DashboardsChartType.SemiPie) {
                            mMaxAngle = 180f
                            mRotationAngle = 180f
                        }
                        centerCircleColor = Color.TRANSPARENT
                        if (chartType == DashboardsChartType.Donut || chartType == DashboardsChartType.HalfDonut) {
                            // Only donut variants with showTotalLabel draw a total; otherwise
                            // center text settings are left untouched.
                            reportData?.chartData?.ringProperties?.takeIf{it.showTotalLabel}?.let {ringChartTotelProperties->
                                drawCenterText = true
                                centerText = SpannableString(ringChartTotelProperties.finalTotalViewText)
                                centerTextFont = ZDAppSetup.getRegularStyle(chartView.context)
                                centerTextColor = themeContext.textColor
                                centerTextSizeInDp = if (isPreview) 10 else 20
                                centerSpanTextBoundPercent = .4f
                                fitCTInInnerCircle = true
                            }

                        }
                    }
                }

                ZChart.ChartType.BAR -> {
                    val barPlotOptions = chartView.plotOptions[type]
                    (barPlotOptions as? BarPlotOptions)?.apply {

                        // Bullet sizes are pixel values used as given, not converted from dp. Min
                        // equals max to fix the bar width, and the level marker is twice that
                        // width.
                        if (chartType.isBullet()) {
                            barMaxWidPx = if (isPreview) 60f else 80f
                            barMinWidPx = if (isPreview) 60f else 80f
                            barSpacePx = 0f

                            levelMarkerWidthPixel =
                                if (isPreview) 120f else 160f
                            // Index 0 of each entry's object data holds level markers and index 1
                            // holds the target, matching the dial layout below.
                            levelMarkerDataIndex = 0
                            targetMarkerDataIndex = 1
                            isRestrictViewPortToLevelMarkerWidth = true
                        } else {

                            barMaxWidPx = DisplayUtils.dpToPx(if (isPreview) 50F else 100F)
                            barMinWidPx = DisplayUtils.dpToPx(if (isPreview) 8.0F else 18.0F)
                            barSpacePx = DisplayUtils.dpToPx(if (isPreview) 3F else 8F)

                            if (chartType == DashboardsChartType.Histogram) {
                                barSpacePx = DisplayUtils.dpToPx(if (isPreview) 0.5F else 1F)
                            }
                            if (chartType == DashboardsChartType.Combo && isPreview) {
                                barSpacePx = DisplayUtils.dpToPx(8F)
                            }
                            when {
                                // Overrides the Histogram and Combo preview spacing above when the
                                // chart or any combo part is grouped.
                                chartType == DashboardsChartType.Grouped || chartType == DashboardsChartType.HGrouped
                                        || comboTypes.contains(DashboardsChartType.Grouped) || comboTypes.contains(
                                    DashboardsChartType.HGrouped
                                ) -> {
                                    barSpacePx = DisplayUtils.dpToPx(if (isPreview) 0.5F else 1F)
                                    groupSpacePx = DisplayUtils.dpToPx(if (isPreview) 1.5f else 8F)
                                }
                            }
                            // Percent stacking follows the chart type only, not the combo types.
                            isPercentStack = chartType.isPercentBar()

                            // Stacked bars label segments in the centre, and other bars label them
                            // on top.
                            labelPosition =
                                if (chartType.isStacked()) BarPlotOptions.LabelPosition.CENTER else BarPlotOptions.LabelPosition.TOP

                            segmentSpacePx = if (isPreview) 1F else 2f
                            drawValueAboveBar = false

                            // Stack sums are set up only when a stackSumFormatter exists, and then
                            // showStackSum must be non-null or the !! throws.
                            if (reportData != null && reportData?.chartData != null && reportData.chartData?.stackSumFormatter != null) {
                                stackSumValueFormatter =
                                    AxisValueFormatter(reportData.chartData?.stackSumFormatter!!, true)
                                showStackSumValue = reportData.chartData?.showStackSum!!
                                // Typeface, size and colour are applied together and only when the
                                // typeface loads; otherwise the stack sum keeps its current text
                                // style.
                                chartView.chartUserData?.chartThemeAndProperties?.apply {
                                    (innerLabels[DashboardsChartType.Bar.plotOption] as? DataLabel)?.let { dataLabel ->
                                        chartView.context?.let { context ->
                                            DataAccessor.loadTypeface(
                                                context,
                                                dataLabel.fontFamily,
                                                dataLabel.fontWeight
                                            )?.let { typeface ->
                                                stackSumValueTypeFace = typeface
                                                stackSumValueTextSizeInPx = if (isPreview) DisplayUtils.dpToPx(6f).toInt() else DisplayUtils.dpToPx(12f).toInt()
                                                // The data label's hex colour is used, with the
                                                // theme's labelColor as the fallback.
                                                stackSumValueTextColor = dataLabel.fontColor.hexToAndroidColor(labelColor.toArgb())
                                            }

                                        }
                                    }
                                }
                            }

                            isStack =
                                (chartType.isStacked() || comboTypes.contains(DashboardsChartType.Stacked) || comboTypes.contains(
                                    DashboardsChartType.HStacked
                                ))

                            // Runs after every other spacing rule, so ConversionBar always ends
                            // with 51dp spacing and values drawn above the bars.
                            if (chartType == DashboardsChartType.ConversionBar) {
                                barSpacePx = DisplayUtils.dpToPx(51F)
                                drawValueAboveBar = true
                            }
                        }

                    }
                }

                ZChart.ChartType.LINE -> {
                    val plotOptions = chartView.plotOptions[type]

                    (plotOptions as? LinePlotOption)?.apply {
                        // isStack is cleared only when chart data is present; otherwise the
                        // existing value stays.
                        reportData?.chartData?.let {
                            isStack = false
                        }
                    }
                }

                ZChart.ChartType.AREA -> {
                    val areaPlotOption = chartView.plotOptions[type]

                    (areaPlotOption as? AreaPlotOption)?.apply {
                        reportData?.chartData?.let {
                            // Stacks only for stacked line-family types or combos that contain
                            // SArea.
                            isStack =
                                ((chartType.isLineFamily() && chartType.isStacked()) || comboTypes.contains(
                                    DashboardsChartType.SArea
                                ))
                        }
                    }
                }

                ZChart.ChartType.HEAT_MAP -> {
                    val hasSizeData = reportData?.chartData?.hasSizeData ?: false
                    (chartView.plotOptions[type] as? HeatMapPlotOption)?.apply {

                        colourIndex = 2
                        // sizeIndex is set only when size data exists; otherwise it keeps its
                        // current value.
                        if (hasSizeData) {
                            sizeIndex = 0
                        }
                        // Uses system display density, not the view's context, giving 100dp as a
                        // pixel limit.
                        maxWidthZoomRestrictionPixel = Resources.getSystem().displayMetrics.density * 100
                        fBarSize = 1f
                    }
                }

                // Combo options are read but not changed; the bar, line and area parts are styled
                // in their own branches.
                ZChart.ChartType.COMBO ->{
                    chartView.plotOptions[type]
                }

                ZChart.ChartType.DIAL -> {
                    val dialPlotOption = chartView.plotOptions[ZChart.ChartType.DIAL]
                    (dialPlotOption as? DialPlotOption ?: return).apply {
                        val isClockWise = true

                        //Code for handling targets, target will always be the last
                        val prevColors = WidgetColorUtils.bulletColor()
                        // First entry's first object value of the first data set; an ArrayList
                        // here is taken as the list of level markers.
                        val firstSetLevelMarkers =
                            (chartView.data?.dataSets?.firstOrNull() as? DataSet)?.getEntryForIndex(
                                0
                            )?.objectData?.getOrNull(
                                0
                            )
                        if (firstSetLevelMarkers is ArrayList<*>) {
                            val requiredColorSize = prevColors.size - firstSetLevelMarkers.size
                            // Keeps the last N palette colours for N level markers, e.g. 5 colours
                            // and 3 markers gives subList(2, 5). More markers than colours
                            // (negative count) or no markers (count equals size) fall back to the
                            // whole palette.
                            levelMarkerColors = if (requiredColorSize < 0 || requiredColorSize >= prevColors.size) prevColors else prevColors.toList().subList(requiredColorSize, prevColors.size).toIntArray()

                        } else
                            levelMarkerColors = prevColors
                        isClockWiseDirection = isClockWise
                        levelMarkerDataIndex = 0
                        (chartView.data.dataSets.firstOrNull() as? DataSet)?.let {
                            it.getEntryForIndex(0)?.apply {
                                // Two object values mean level markers at index 0 and the target
                                // at index 1. Any other count turns the target off and marks its
                                // index as -1.
                                if (objectData.size == 2) {
                                    targetMarkerDataIndex = 1
                                    isTargetValueEnabled = true
                                } else {
                                    targetMarkerDataIndex = -1
                                    isTargetValueEnabled = false
                                }
                            }
                        }
                        // Dial is a half gauge with a needle. Other dial types are a full
                        // 360-degree ring that shows formatted text in the centre.
                        if (chartType == DashboardsChartType.Dial) {
                            mRotationAngle = 180f
                            mMaxAngle = 180f
                            isNeedleEnabled = true
                        } else {
                            isNeedleEnabled = false
                            mRotationAngle = 270f
                            mMaxAngle = 360f
                            innerRadiusPercent = .7f
                            val valueFormatter =
                                (chartView.data.dataSets.firstOrNull() as? DataSet)?.valueFormatter
                            // Without a formatter the centre text is empty.
                            val text = valueFormatter?.getFormattedValue(null, null) ?: ""
                            centerText = SpannableString(text)
                            // Priority is primary colour, then secondary colour, then the theme
                            // text colour.
                            centerTextColor =
                                reportData?.widgetData?.zdWidgetItemDataModel?.let { zdWidgetItemDataModel ->
                                    zdWidgetItemDataModel.primaryColor?.toArgb()
                                        ?: zdWidgetItemDataModel.secondaryColor?.toArgb()
                                }
                                    ?: themeContext.textColor
                            centerTextSizeInDp = 16
                            fitCTInInnerCircle = true
                            mDrawCenterText = true
                            minCenterTextSizeInDp = 1
                        }
                        // The same negative percentage is applied to both inner and outer dial
                        // padding.
                        dialInnerPaddingPercent = -0.35f
                        dialOuterPaddingPercent = -0.35f

                        //Marker Properties
                        needleLengthPercent = 1f
                        needleShapeProperty.apply {
                            fillColor =
                                reportData?.widgetData?.zdWidgetItemDataModel?.needleColor?.toArgb()
                                    ?: themeContext.textColor
                            setFillAlpha(255)
                        }
                        needleShapeProperty.setCustomMarkerRenderer(CustomDialNeedle())
                        val targetShapeProperty = this.targetShapeProperty
                        // The renderer receives innerRadiusPercent as it stands now. That is 0.7
                        // for ring dials, because the else branch above sets it first; for Dial it
                        // is whatever value was already there.
                        targetShapeProperty.setCustomMarkerRenderer(ZDDialTargetLineRenderer(chartView,innerRadiusPercent));
                        targetShapeProperty.size.width = 0f
                        targetShapeProperty.strokeWidth = 5
                        targetShapeProperty.setFillAlpha(255)
                    }
                }

                ZChart.ChartType.SCATTER -> {
                    val scatterPlotOption = chartView.plotOptions[type]
                    (scatterPlotOption as? ScatterPlotOption)?.apply {
                        maxWidthZoomRestrictionPixel = Resources.getSystem().displayMetrics.density * 50f
                    }
                }

                ZChart.ChartType.BUBBLE -> {
                    (chartView.plotOptions[type] as? BubblePlotOptions)?.apply {
                        minimumShapeSizeInPixel =
                            if (isPreview) 13f * Resources.getSystem().displayMetrics.density else 26f * Resources.getSystem().displayMetrics.density
                        maximumShapeSizeInPixel =
                            if (isPreview) 50f * Resources.getSystem().displayMetrics.density else 100f * Resources.getSystem().displayMetrics.density
                        maxWidthZoomRestrictionPixel =
                            if (isPreview) 100f * Resources.getSystem().displayMetrics.density else 200f * Resources.getSystem().displayMetrics.density
                        sizeIndex = 0
                    }
                }

                ZChart.ChartType.BUBBLE_PIE-> {
                    (chartView.plotOptions[type] as? BubblePiePlotOption)?.apply {
                        minimumShapeSizeInPixel =
                            if (isPreview) 13f * Resources.getSystem().displayMetrics.density else 26f * Resources.getSystem().displayMetrics.density
                        maximumShapeSizeInPixel =
                            if (isPreview) 50f * Resources.getSystem().displayMetrics.density else 100f * Resources.getSystem().displayMetrics.density
                        maxWidthZoomRestrictionPixel =
                            if (isPreview) 100f * Resources.getSystem().displayMetrics.density else 200f * Resources.getSystem().displayMetrics.density
                        sizeIndex = 0
                        showLongDataLabels = false
                        // Size is read from index 0 and pie values from index 1 of each entry's
                        // data.
                        pieValIndex = 1
                        mRotationAngle = 270
                    }
                }

                ZChart.ChartType.FUNNEL -> {
                    ((chartView.plotOptions[type]) as? FunnelPlotOption)?.apply {
                        // A null or any other weight type falls back to Height.
                        when (reportData?.chartData?.funnelChartWeightType) {
                            FunnelPlotOption.FunnelType.Width -> funnelType = FunnelPlotOption.FunnelType.Width
                            FunnelPlotOption.FunnelType.None -> funnelType = FunnelPlotOption.FunnelType.None
                            else -> funnelType = FunnelPlotOption.FunnelType.Height
                        }
                        autoInterSliceSpacing = true
                        if(isPreview) {
                            outerPadding = Resources.getSystem().displayMetrics.density * 10f
                            stemWidth = Resources.getSystem().displayMetrics.density * 50f
                            stemHeight = Resources.getSystem().displayMetrics.density * 30f
                            // Preview slice height scales with ratio against a base of 12. A null
                            // ratio counts as 12 and gives 30dp, ratio 6 gives 15dp, and ratio 24
                            // gives 60dp.
                            maxSliceHeight = Resources.getSystem().displayMetrics.density * ((ratio?:12).toFloat() * 30f /12f)
                        } else {
                            outerPadding = Resources.getSystem().displayMetrics.density * 15f
                            stemWidth = Resources.getSystem().displayMetrics.density * 50f
                            stemHeight = Resources.getSystem().displayMetrics.density * 80f
                            maxSliceHeight = Resources.getSystem().displayMetrics.density * 80f
                        }
                    }
                }

                ZChart.ChartType.PACKED_BUBBLE -> {
                    (chartView.plotOptions[type] as? PackedBubblePlotOption)?.apply {
                        packMode = PackedBubblePlotOption.PackMode.FLAT
                    }
                }

                ZChart.ChartType.RADAR -> {

                    (chartView.plotOptions[type] as? RadarPlotOptions)?.apply {
                        isStack = false
                        // 630 is 360 + 270.
                        mRotationAngle = 630f
                    }
                }

                ZChart.ChartType.WORD_CLOUD -> {
                    (chartView.plotOptions[type] as? WordCloudPlotOption)?.apply {
                        // Word sizes range from 2% to 40%.
                        maxSizePercentage = 40
                        minSizePercentage = 2
                        // Null when there is no chart data.
                        rotation = reportData?.chartData?.rotation_angle
                    }
                }

                else -> {
                }
            }
        }
    }

}
