package com.zoho.dashboards.common

import android.content.res.Resources
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.datasetoption.AreaRadarDataSetOption
import com.zoho.charts.model.datasetoption.BarDataSetOption
import com.zoho.charts.model.datasetoption.LineDatasetOption
import com.zoho.charts.plot.components.AxisBase
import com.zoho.charts.plot.components.TimeScale
import com.zoho.charts.plot.components.XAxis
import com.zoho.charts.plot.components.YAxis
import com.zoho.dashboards.dataModals.AxisData
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.DataType
import com.zoho.dashboards.dataModals.Series
import com.zoho.dashboards.dataModals.ValuesFormatter
import com.zoho.dashboards.dataModals.WidgetData
import com.zoho.dashboards.dataModals.XAxisData
import com.zoho.dashboards.dataModals.ZDDataSetInfo
import com.zoho.dashboards.ui.theme.ZDDataColor
import unnamed.EnumNameMatcher
import unnamed.ListFactory
import unnamed.ListLookup
import unnamed.SeriesStyleProperty

/**
 * Helpers that configure chart datasets and axes for reports.
 */
object ReportHelperFunctions {

    private fun updateDataSetOption(
        chartType: DashboardsChartType,
        dataset: DataSet,
        widgetData: WidgetData?,
        zdDataSetInfo: ZDDataSetInfo,
        drillColorAvailable: Int?,
        isMarkerEnabled: Boolean = true,
        isRotated: Boolean = false,
        colorList: List<String>? = null,
        seriesStyleProperty: SeriesStyleProperty?,
        themeContext: LegacyChartThemeContext = LegacyChartThemeContext.from(AppProperties.isNightMode())
    ) {
        // Non-axis charts take a palette list; axis charts get one color, where a drill color wins
        // over the dataset's own color.
        if (chartType.isNonAxisChart())
            dataset.colors = ZDDataColor.getColorsWith(
                colorList,
                zdDataSetInfo.datasetColors,
                false
            )
        else
            dataset.colors = ListFactory.singletonListOf(
                drillColorAvailable ?: getColor(
                    zdDataSetInfo.datasetColorInfo
                )
            )

        dataset.drawValues = false
        // Widget types return here, so marker, rotation and series style are never applied to
        // them. With null widgetData, only colors and drawValues get set.
        if (chartType.isWidget()) {
            widgetData?.let {
                setDatasetOptionForWidget(dataset, chartType, widgetData = it, themeContext = themeContext)
            }
            return
        }
        setDataSetOptions(
            dataset,
            chartType,
            isMarkerEnabled = isMarkerEnabled,
            isRotated = isRotated,
            seriesStyleProperty = seriesStyleProperty,
            themeContext = themeContext
        )
    }

    private fun updateForecastColors(
        set: DataSet,
        chartType: DashboardsChartType,
        isPreview: Boolean = false,
        isMarkerEnabled: Boolean = true,
        isRotated: Boolean = false,
        seriesStyleProperty: SeriesStyleProperty?
    ) {
        // Datasets without info are left unchanged.
        val dataSetInfo = set.getDataSetInfo() ?: return
        // Chart types are matched by their position in DashboardsChartType
        when (chartType.ordinal) {
            // Branches match on ordinal, so reordering or inserting DashboardsChartType entries
            // silently changes which chart types reach each branch.
            16, 17, 22, 18, 19, 20, 21 -> {
                set.colors = ListFactory.singletonListOf(
                    ZDDataColor.getColor(
                        dataSetInfo.datasetColorInfo,
                        ZDDataColor.ForecastBorderOrTrendLine
                    )
                )
            }

            // Only Forecast datasets are recolored here; other datasets keep their colors and
            // option.
            25 -> {
                when (dataSetInfo.type) {
                    ZDDataSetInfo.Type.Forecast -> {
                        set.colors = ListFactory.singletonListOf(
                            ZDDataColor.getColor(
                                dataSetInfo.datasetColorInfo,
                                ZDDataColor.ForecastBorderOrTrendLine
                            )
                        )
                    }

                    else -> {}
                }
            }

            23, 24 -> {
                val option = AreaRadarDataSetOption()
                when (dataSetInfo.type) {
                    // Only the confidence dataset is recolored, but the area option below is
                    // applied to every dataset of these types.
                    ZDDataSetInfo.Type.ForecastConfidence -> {
                        set.colors = ListFactory.singletonListOf(
                            ZDDataColor.getColor(
                                dataSetInfo.datasetColorInfo,
                                ZDDataColor.ForecastBorderOrTrendLine
                            )
                        )
                    }

                    else -> {}

                }
                option.lineWidth = 3
                option.mode = if (chartType == DashboardsChartType.AreaRangeStepped)
                    LineDatasetOption.Mode.STEPPED
                else
                    LineDatasetOption.Mode.LINEAR

                option.drawFilled = true
                option.drawShapeEnabled = false
                val areaAlpha = seriesStyleProperty?.plotOptions?.fillOpacity ?: 0.5
                // Opacity in 0..1 is mapped to 0..255 and truncated, e.g. the default 0.5 gives
                // 127.
                option.areaFillAlpha = (areaAlpha * 255).toInt()
                val scale = Resources.getSystem().displayMetrics.density
                val lineWidth = 1.0f * scale
                val dashProperty = seriesStyleProperty?.plotOptions?.dashStyle
                // The dash effect is added only when the dash style name resolves to a dashed
                // style; otherwise the line stays solid.
                if (EnumNameMatcher.fromName(dashProperty).isDashed()) {
                    option.pathEffect = ZDDashPathEffect.getDefaultDashPathEffect()
                }
                // One dp on, one dp off in pixels, e.g. density 3.0 gives intervals of 3px and
                // 3px.
                option.shapeProperties.lineDashIntervals = floatArrayOf(lineWidth, lineWidth)
                option.lineWidth = (scale * 0.5f).toInt()
                set.dataSetOption = option
                set.isHighlightEnabled = false
            }

            else -> {
                // Non-bar types outside the listed ordinals keep their colors and option
                // unchanged.
                if (chartType.isBarFamily()) {
                    val option = BarDataSetOption()
                    val capColor = ZDDataColor.getColor(
                        dataSetInfo.datasetColorInfo,
                        ZDDataColor.Forecast
                    )
                    val color = ZDDataColor.getColor(
                        dataSetInfo.datasetColorInfo,
                        ZDDataColor.ForecastBorderOrTrendLine
                    )
                    // The dataset color and fill use the Forecast shade, while the stroke uses the
                    // border shade.
                    set.colors = ListFactory.singletonListOf(capColor)
                    option.shapeRenderer = ZDForecastBarRenderer(
                        color,
                        isRotated
                    )
                    option.shapeProperties.fillColor = capColor
                    option.shapeProperties.strokeColor = color
                    set.dataSetOption = option
                }
            }
        }
    }

    private fun updateScaleType(axis: AxisBase, formatter: ValuesFormatter, isWebChartXaxis: Boolean) {
        // Discrete takes precedence over dataType. A null isDiscrete counts as not discrete.
        if (formatter.isDiscrete == true) {
            axis.scaleType = if (isWebChartXaxis)
                AxisBase.ScaleType.POLAR_ORDINAL else AxisBase.ScaleType.ORDINAL
        } else {
            when (formatter.dataType) {
                DataType.Time -> {
                    if (isWebChartXaxis)
                        axis.scaleType = AxisBase.ScaleType.POLAR_ORDINAL
                    else {
                        axis.scaleType = AxisBase.ScaleType.DATETIME
                        val scale = axis.scaleObject as? TimeScale
                        // The interval is set only when the axis scale object is a TimeScale.
                        // Unknown or null operations fall back to DATE.
                        scale?.intervalType = when(formatter.operation){
                            "ABSDAY" -> TimeScale.ScaleType.DAY
                            "DATE" -> TimeScale.ScaleType.DATE
                            "DATETIME" -> TimeScale.ScaleType.SECOND
                            "TIMESTAMP" -> TimeScale.ScaleType.SECOND
                            "ABSHOUR" -> TimeScale.ScaleType.HOUR
                            "ABSMONTH" -> TimeScale.ScaleType.MONTH
                            "ABSQUARTER" -> TimeScale.ScaleType.QUARTER
                            "ABSWEEK" -> TimeScale.ScaleType.WEEK
                            "YEAR" -> TimeScale.ScaleType.YEAR
                            else -> {TimeScale.ScaleType.DATE}
                        }
                    }
                }

                DataType.Numeric -> {
                    axis.scaleType = if (isWebChartXaxis)
                        AxisBase.ScaleType.POLAR_LINEAR else AxisBase.ScaleType.LINEAR
                    // A plain linear axis allows no decimal interval; the polar variant allows up
                    // to 0.9.
                    if(axis.scaleType == AxisBase.ScaleType.LINEAR) axis.maximumDecimalInterval = 0.0 else axis.maximumDecimalInterval = 0.9
                }
                else -> {
                    axis.scaleType = if (isWebChartXaxis)
                        AxisBase.ScaleType.POLAR_ORDINAL else AxisBase.ScaleType.ORDINAL
                }
            }
        }
    }

    private fun xAxisSetup(
        xAxis: XAxis,
        xAxisData: XAxisData,
        chartType: DashboardsChartType,
        isRotated: Boolean,
        isPreview: Boolean
    ) {
        xAxis.labelOffset.set(5f)
        // A missing formatter is replaced by a default ValuesFormatter, so the scale then follows
        // its defaults.
        updateScaleType(
            axis = xAxis,
            formatter = xAxisData.formatter ?: ValuesFormatter(),
            isWebChartXaxis = chartType.isWeb()
        )
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.drawGridLines = chartType.isWeb()
        xAxis.granularity = 1f
        xAxis.labelRotationAngle = 45f
        xAxis.axisTitle = xAxisData.axisLabel
        xAxis.truncateTick = true
        xAxis.labelCountType = AxisBase.LabelCountType.AUTO
        // Sizes are in dp converted to pixels with the system density, e.g. 28dp at density 2.0
        // gives 56px.
        xAxis.minimumAxisSize = if (isPreview) 3F * Resources.getSystem().displayMetrics.density else 28F * Resources.getSystem().displayMetrics.density
        xAxis.maxTickWidth = 40F * Resources.getSystem().displayMetrics.density
        xAxis.maxTickHeight = if (isPreview) 40F * Resources.getSystem().displayMetrics.density else 70F * Resources.getSystem().displayMetrics.density
        // Bullet and heat map charts keep the axis's default pixel padding.
        if(!chartType.isBullet() && chartType != DashboardsChartType.HeatMap) {
            xAxis.minPxPadVal = 10F * Resources.getSystem().displayMetrics.density
            xAxis.maxPxPadVal = 10F * Resources.getSystem().displayMetrics.density
        }
        when {
            // This overrides the scale chosen by updateScaleType with ORDINAL whatever the
            // formatter says, so it must stay after that call.
            chartType.isBarFamily() || chartType == DashboardsChartType.HeatMap -> {
                xAxis.scaleType = AxisBase.ScaleType.ORDINAL
                if (!chartType.isBullet()) {
                    xAxis.spaceMin = 0.0
                    xAxis.spaceMax = 0.0
                }else {
                    xAxis.spaceMin = -0.45
                    xAxis.spaceMax = -0.45
                    xAxis.isGranularityEnabled = true
                    xAxis.granularity = 1f
                    xAxis.drawLabels = false
                }
                if (chartType == DashboardsChartType.HeatMap) {
                    xAxis.labelCountType = AxisBase.LabelCountType.FORCED
                }
                if (chartType == DashboardsChartType.Butterfly)
                    xAxis.drawAxisLine = false
                xAxis.isGranularityEnabled = true
            }
            else -> {
                xAxis.isGranularityEnabled = false
            }
        }
    }

    private fun yAxisSetup(yAxis: YAxis, axisData: AxisData) {
        // Only the first series decides the y axis scale. Null or empty series fall back to a
        // default formatter.
        val series: Series? = ListLookup.firstOrNull(axisData.series)
        val dataFormatter = series?.dataFormatter ?: ValuesFormatter()
        updateScaleType(
            axis = yAxis,
            formatter = dataFormatter,
            isWebChartXaxis = false
        )
        yAxis.axisIndex = 0
        yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        yAxis.drawGridLines = false
        yAxis.labelRotationAngle = 0f
        yAxis.axisTitle = axisData.axisLabel
        yAxis.truncateTick = true
        yAxis.maxTickWidth = 40F * Resources.getSystem().displayMetrics.density
        yAxis.maxTickHeight = 40F * Resources.getSystem().displayMetrics.density
        // Reads the scale type chosen by updateScaleType, so it must stay after that call. Only
        // ordinal y axes snap to whole steps.
        yAxis.isGranularityEnabled = yAxis.scaleType == AxisBase.ScaleType.ORDINAL
        yAxis.drawLimitLineWhenAxisHidden = true
    }

}
