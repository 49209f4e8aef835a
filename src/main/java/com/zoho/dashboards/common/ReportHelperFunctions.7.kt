package com.zoho.dashboards.common

import android.content.res.Resources
import android.graphics.Color
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.datasetoption.AreaRadarDataSetOption
import com.zoho.charts.model.datasetoption.BarDataSetOption
import com.zoho.charts.model.datasetoption.BubbleDataSetOption
import com.zoho.charts.model.datasetoption.LineDatasetOption
import com.zoho.charts.model.datasetoption.PackedBubbleDataSetOption
import com.zoho.charts.model.datasetoption.ScatterDataSetOption
import com.zoho.charts.plot.utils.MPPointF
import com.zoho.charts.shape.MarkerShape
import com.zoho.zadashboards.R
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.WidgetData
import com.zoho.dashboards.dataModals.getRangeColorArray
import com.zoho.dashboards.dataModals.ZDDataSetInfo
import com.zoho.dashboards.ui.theme.ZDDataColor
import kotlin.math.roundToInt
import unnamed.ArrayUtils
import unnamed.BorderStyle
import androidx.core.content.ContextCompat as ContextColorUtils
import unnamed.DisplayUtils
import unnamed.SeriesStyleProperty
import androidx.compose.ui.graphics.toArgb

object ReportHelperFunctions {

    fun setDataSetOptions(
        set: DataSet, chartType: DashboardsChartType, isPreview: Boolean,
        isMarkerEnabled: Boolean, isRotated: Boolean,
        seriesStyleProperty: SeriesStyleProperty?,
        themeContext: LegacyChartThemeContext
    ) {
        // This runs before set.color is read below, so any change it makes to the set is seen by
        // every option built afterward.
        if (isForecast(set)) updateForecastColors(
            set,
            chartType,
            isPreview,
            isMarkerEnabled,
            isRotated,
            seriesStyleProperty
        )

        val context = AppDelegate.instance
        // This is null when there is no app instance. Fill colors below then fall back to the
        // series color.
        val backgroundColor = if (context != null)
            if (themeContext.isNightMode) ContextColorUtils.getColor(
                context, R.color.BlackThemeCellBackgroundColor
            ) else ContextColorUtils.getColor(
                context, R.color.AppThemeCellBackgroundColor
            ) else null



        when (chartType) {
            DashboardsChartType.Web, DashboardsChartType.WebFill -> {
                val mLineDataSetOption = AreaRadarDataSetOption()
                // This is converted to pixels and truncated, so 1dp at density 2.75 gives 2.75 and
                // then 2px.
                mLineDataSetOption.lineWidth = (1.0f * Resources.getSystem().displayMetrics.density).toInt()
                mLineDataSetOption.mode = LineDatasetOption.Mode.LINEAR
                mLineDataSetOption.shapeProperties.fillColor =
                    backgroundColor ?: (set.color as Int)
                // The area is filled at about 30% (77 of 255), while marker fill alpha is 0, so
                // the point markers stay hollow.
                mLineDataSetOption.areaFillAlpha = 77
                mLineDataSetOption.shapeProperties.fillAlpha = 0
                mLineDataSetOption.shapeProperties.strokeAlpha = 255
                mLineDataSetOption.shapeProperties.strokeColor = set.color
                mLineDataSetOption.shapeProperties.type = MarkerShape.MarkerType.CIRCLE
                mLineDataSetOption.shapeProperties.size.width =
                    3.0f * Resources.getSystem().displayMetrics.density
                mLineDataSetOption.shapeProperties.strokeWidth =
                    (2.0f * Resources.getSystem().displayMetrics.density).toInt()
                mLineDataSetOption.drawFilled = chartType == DashboardsChartType.WebFill
                set.dataSetOption = mLineDataSetOption
            }

            DashboardsChartType.PackedBubble -> {
                val mLineDataSetOption = PackedBubbleDataSetOption()
                mLineDataSetOption.shapeProperties.type = MarkerShape.MarkerType.CIRCLE
                mLineDataSetOption.shapeProperties.fillAlpha =
                    if (getDataSetInfo(set)?.isPaletteColor() == true) 255 else 51
                mLineDataSetOption.shapeProperties.fillColor = set.color
                mLineDataSetOption.shapeProperties.strokeAlpha = 255
                mLineDataSetOption.shapeProperties.strokeColor = set.color
                mLineDataSetOption.shapeProperties.strokeWidth =
                    (1.0f * Resources.getSystem().displayMetrics.density).toInt()
                set.dataSetOption = mLineDataSetOption
            }


            DashboardsChartType.Pie -> {
                // Pie slices draw neither icons nor values.
                set.drawIcons = false
                set.drawValues = false
            }


            DashboardsChartType.Funnel -> {
                set.setValueTextColor(Color.WHITE)
                // The typeface is only changed when an app instance exists.
                AppDelegate.instance?.let { set.valueTypeface = ZDAppSetup.getRegularStyle(it) }
                set.valueTextSize = 4f
                set.drawValues = true
            }


            DashboardsChartType.Line, DashboardsChartType.SmoothLine, DashboardsChartType.StepLine,
            DashboardsChartType.Area, DashboardsChartType.SmoothArea, DashboardsChartType.SArea,
            DashboardsChartType.SSmoothArea -> {
                // Line types get a plain LineDatasetOption, so the area fill settings below only
                // take effect when the option is an AreaRadarDataSetOption.
                val mLineDataSetOption: LineDatasetOption =
                    if (chartType.isLine())
                        LineDatasetOption()
                    else
                        AreaRadarDataSetOption()

                mLineDataSetOption.lineWidth = DisplayUtils.dpToPx(1.0f).toInt()

                if (chartType == DashboardsChartType.SmoothArea || chartType == DashboardsChartType.SSmoothArea || chartType==DashboardsChartType.SmoothLine)
                    mLineDataSetOption.mode = LineDatasetOption.Mode.MONOTONE
                else if (chartType == DashboardsChartType.StepLine)
                    mLineDataSetOption.mode = LineDatasetOption.Mode.STEPPED
                else
                    mLineDataSetOption.mode = LineDatasetOption.Mode.LINEAR


                // Without dataset info, only the line width, the mode and, for areas, drawFilled
                // are set. Marker and highlight settings keep their defaults.
                getDataSetInfo(set)?.also { it ->
                    when (getInfoType(set)) {
                        ZDDataSetInfo.Type.Actual, ZDDataSetInfo.Type.Forecast -> {
                            if (getInfoType(set) == ZDDataSetInfo.Type.Forecast) {
                                set.setColors(
                                    ArrayUtils.singletonListOf(
                                        ZDDataColor.getColor(
                                            it.datasetColorInfo, ZDDataColor.ForecastBorderOrTrendLine
                                        )
                                    )
                                )
                                DisplayUtils.dpToPx(2.0f)
                                DisplayUtils.dpToPx(2.0f)
                                if (BorderStyle.fromName(
                                        seriesStyleProperty?.plotOptions?.borderStyle
                                    ).isDashed()
                                ) {
                                    mLineDataSetOption.pathEffect = ZDDashPathEffect.defaultDashPathEffect
                                }

                                // The stroke width from the plot options replaces the 1dp default.
                                // It is rounded here, while the default is truncated.
                                seriesStyleProperty?.plotOptions?.let { plotOptions ->
                                    mLineDataSetOption.lineWidth = DisplayUtils
                                        .dpToPx(plotOptions.strokeWidth.convertZAStrokeWidthToZDStrokeWidth())
                                        .roundToInt()
                                }
                            }

                            mLineDataSetOption.drawShapeEnabled = isMarkerEnabled

                            mLineDataSetOption.shapeProperties.fillColor =
                                backgroundColor ?: (set.color as Int)
                            // With a theme background, markers are filled opaque in the cell color
                            // so they look hollow over the line. Without one, the fallback fill is
                            // set.color, so the fill is made fully transparent instead.
                            mLineDataSetOption.shapeProperties.fillAlpha = if (backgroundColor != null) 255 else 0
                            if (chartType.isArea() && mLineDataSetOption is AreaRadarDataSetOption)
                                // Data series are filled at 30% and others at 5%: 255 × 0.3 = 76.5
                                // becomes 76, and 255 × 0.05 = 12.75 becomes 12.
                                mLineDataSetOption.areaFillAlpha =
                                    (255.0f * (if (isData(set)) 0.3f else 0.05f)).toInt()
                            mLineDataSetOption.shapeProperties.strokeAlpha = 255
                            mLineDataSetOption.shapeProperties.strokeColor = set.color
                            // Forecast points use a custom marker renderer tied to the theme. All
                            // other series use plain circles.
                            if (!isForecast(set)) {
                                mLineDataSetOption.shapeProperties.type = MarkerShape.MarkerType.CIRCLE

                            } else {
                                mLineDataSetOption.shapeProperties.type = MarkerShape.MarkerType.CUSTOM
                                mLineDataSetOption.shapeProperties.customMarkerRenderer =
                                    ForecastMarkerRenderer(themeContext)
                            }
                            mLineDataSetOption.shapeProperties.size.width = DisplayUtils.dpToPx(3.0f)
                            mLineDataSetOption.shapeProperties.strokeWidth = DisplayUtils.dpToPx(2.0f).toInt()
                            // Only data series respond to highlighting.
                            set.highlightEnabled = isData(set)

                        }

                        // Trend lines always use MONOTONE, even on StepLine or Line charts. They
                        // draw no markers and cannot be highlighted.
                        ZDDataSetInfo.Type.TrendLine, ZDDataSetInfo.Type.TrendLineUpperConfidence,
                        ZDDataSetInfo.Type.TrendLineLowerConfidence -> {

                            set.setColors(
                                ArrayUtils.singletonListOf(
                                    ZDDataColor.getColor(
                                        it.datasetColorInfo, ZDDataColor.ForecastBorderOrTrendLine
                                    )
                                )
                            )
                            if (BorderStyle.fromName(
                                    seriesStyleProperty?.plotOptions?.borderStyle
                                ).isDashed()
                            ) {
                                mLineDataSetOption.pathEffect = ZDDashPathEffect.defaultDashPathEffect
                            }

                            seriesStyleProperty?.plotOptions?.let { plotOptions ->
                                mLineDataSetOption.lineWidth = DisplayUtils
                                    .dpToPx(plotOptions.strokeWidth.convertZAStrokeWidthToZDStrokeWidth())
                                    .roundToInt()
                            }
                            mLineDataSetOption.drawShapeEnabled = false
                            set.highlightEnabled = false
                            mLineDataSetOption.mode = LineDatasetOption.Mode.MONOTONE
                        }

                        else -> {}
                    }
                }

                // This applies to every area type, even when the set has no dataset info.
                if (chartType.isArea() && mLineDataSetOption is AreaRadarDataSetOption)
                    mLineDataSetOption.drawFilled = true

                // The option is assigned only after it has been fully configured.
                set.dataSetOption = mLineDataSetOption
            }


            DashboardsChartType.Scatter -> {

                val mScatterDataSetOption = ScatterDataSetOption()
                mScatterDataSetOption.shapeProperties.fillColor =
                    backgroundColor ?: (set.color as Int)
                mScatterDataSetOption.shapeProperties.fillAlpha = 0
                mScatterDataSetOption.shapeProperties.strokeAlpha = 255
                mScatterDataSetOption.shapeProperties.strokeColor = set.color
                mScatterDataSetOption.shapeProperties.type = MarkerShape.MarkerType.CIRCLE
                // Preview markers are 5dp and full-size markers are 7dp, both in pixels.
                mScatterDataSetOption.shapeProperties.size.width =
                    (if (isPreview) 5.0f else 7.0f) * Resources.getSystem().displayMetrics.density
                mScatterDataSetOption.shapeProperties.strokeWidth =
                    (2.0f * Resources.getSystem().displayMetrics.density).toInt()
                set.dataSetOption = mScatterDataSetOption
                set.highlightEnabled = isData(set)
            }



            DashboardsChartType.Bubble -> {
                val mBubbleDataSetOption = BubbleDataSetOption()
                mBubbleDataSetOption.shapeProperties.type = MarkerShape.MarkerType.CIRCLE
                // A 20% fill (51 of 255) under a fully opaque stroke.
                mBubbleDataSetOption.shapeProperties.fillAlpha = 51
                mBubbleDataSetOption.shapeProperties.fillColor = set.color
                mBubbleDataSetOption.shapeProperties.strokeAlpha = 255
                mBubbleDataSetOption.shapeProperties.strokeColor = set.color
                mBubbleDataSetOption.shapeProperties.strokeWidth =
                    (1.0f * Resources.getSystem().displayMetrics.density).toInt()
                set.dataSetOption = mBubbleDataSetOption
            }


            DashboardsChartType.BubblePie -> {
                set.drawIcons = false
                set.drawValues = true
                set.isVisible = true
                // Values are drawn with no offset from their points.
                set.valueOffset = MPPointF(0.0f, 0.0f)
            }


            else -> {}
        }
    }

    fun setDatasetOptionForWidget(
        set: DataSet, chartType: DashboardsChartType,
        isPreview: Boolean, widgetData: WidgetData,
        defaultDataLabelColor: Int?,
        themeContext: LegacyChartThemeContext
    ) {
        // Without a widget item model, the set is left unchanged.
        val zdWidgetItemDataModel = widgetData.zdWidgetItemDataModel ?: return
        val labelColor = zdWidgetItemDataModel.labelColor

        when (chartType) {
            DashboardsChartType.Dial, DashboardsChartType.FullDial -> {
                set.valueTypeface = ZDAppSetup.getRegularStyle(AppDelegate.instance)
                // Label color precedence: the widget's label color first, then the caller's
                // default, then the theme text color.
                set.valueTextColor =  labelColor?.toArgb() ?: defaultDataLabelColor ?: themeContext.textColor
                set.valueTextSize = if (isPreview) 15.0F else 20.0F
                set.color = zdWidgetItemDataModel.barColor.toArgb()
                set.drawValues = true
            }


            DashboardsChartType.Bullet -> {
                val mBarDataSetOption = BarDataSetOption()
                val markerProperties = mBarDataSetOption.targetMarkerProperties

                // Preview uses a narrower target marker.
                markerProperties.size.width = if (isPreview) 90.0F else 120.0F
                markerProperties.type = MarkerShape.MarkerType.LINE

                updateTargetLabelRenderOption(zdWidgetItemDataModel, markerProperties)

                val colors = getRangeColorArray(zdWidgetItemDataModel, false)
                set.getEntryForIndex(0)?.let { entry ->

                    (entry.objectData.getOrNull(0) as? java.util.ArrayList<*>)?.let { entryColors ->
                        // Skip the leading range colors so that only as many remain as the entry has levels
                        var colorsToUse = colors
                        // Example: 5 range colors and 3 entry levels give diff 2, so the first 2
                        // colors are dropped and the last 3 remain. If the entry has more levels
                        // than there are colors, diff is negative and the full color array is
                        // kept.
                        val diff = colors.size - entryColors.size
                        if(diff != -1 && diff >= 0 && diff < colors.size) {
                            colorsToUse = colors.drop(diff).toIntArray()
                        }
                        // An entry with an empty level list gets no level colors at all, not the
                        // trimmed array.
                        mBarDataSetOption.levelMarkerColors = if (entryColors.isEmpty()) intArrayOf() else colorsToUse
                    } ?: run {
                        // When the first object of entry 0 is not an ArrayList, or the set has no
                        // entry 0, every range color is used without trimming.
                        mBarDataSetOption.levelMarkerColors = colors
                    }
                } ?: run {
                    mBarDataSetOption.levelMarkerColors = colors
                }

                // Same label color precedence as the dial: widget, then default, then theme.
                set.valueTextColor =  labelColor?.toArgb() ?: defaultDataLabelColor ?: themeContext.textColor
                set.dataSetOption = mBarDataSetOption
                set.valueTextSize = 10f
                set.drawValues = true
            }

            else -> {}
        }
    }
}
