package com.zoho.dashboards.common

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import com.google.gson.Gson
import com.zoho.charts.model.data.ChartData
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.model.datasetoption.LineDatasetOption
import com.zoho.charts.model.datasetoption.ScatterDataSetOption
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.components.AxisBase
import com.zoho.charts.plot.utils.FSize
import com.zoho.charts.shape.MarkerShape
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.DataType
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.ValuesFormatter
import com.zoho.dashboards.ui.theme.getThresholdColor
import com.zoho.zdcore.modals.ZDViewMeta.DashboardReport
import org.json.JSONObject
import unnamed.ChartConstants
import unnamed.DisplayUtils
import unnamed.EnumNameMatcher
import unnamed.FontWeightType
import com.zoho.dashboards.common.toInt
import kotlin.math.roundToInt

object ReportHelperFunctions {

    fun configureThresholdPerCell(set: DataSet, reportData: ReportDataModal, chartType: DashboardsChartType, chart: ZChart?, isPreview: Boolean) {
        // Without a chart nothing is configured, because the scatter renderer needs it.
        if (chart == null) return
        val dataMetaInfo = getDataSetInfo(set)

        // Sets without a threshold index are left unchanged.
        val zdThresholdType = dataMetaInfo?.thresholdIndex ?: return
        getThresholdColor(zdThresholdType).toInt()

        // A single color gives every entry the data color for its threshold.
        set.colors = listOf(dataMetaInfo.datasetColorInfo.dataColor)
        set.setDrawValues(false)
        set.isHighlightEnabled = false

        if (set.chartType == ZChart.ChartType.SCATTER) {

            val scatterDataSetOption = ScatterDataSetOption()
            scatterDataSetOption.shapeProperties.setFillColor(set.color)
            scatterDataSetOption.shapeProperties.setFillAlpha(255)
            scatterDataSetOption.shapeProperties.setStrokeAlpha(255)
            scatterDataSetOption.shapeProperties.setStrokeColor(set.color)
            scatterDataSetOption.shapeProperties.setType(MarkerShape.MarkerType.CUSTOM)
            scatterDataSetOption.shapeProperties.setStrokeWidth(DisplayUtils.dpToPx(1f).toInt())
            var heightVal = 0f
            var widthVal = 0f

            // Bar charts get an 8x8dp marker, or 3dp tall by 1.5dp wide in preview. Other charts
            // get a thin tick 1dp tall, or 0.5dp in preview.
            if (chartType == DashboardsChartType.Bar || chartType == DashboardsChartType.HBar) {
                heightVal = if (isPreview) DisplayUtils.dpToPx(3f) else DisplayUtils.dpToPx(8f)
                widthVal = DisplayUtils.dpToPx(if (isPreview) 1.5f else 8f)
            } else {
                heightVal = if (isPreview) DisplayUtils.dpToPx(0.5f) else DisplayUtils.dpToPx(1f)
                widthVal = DisplayUtils.dpToPx(if (isPreview) 1.5f else 8f)
            }

            var pathEffect: ZDDashPathEffect? = null

            // When series label properties exist, their dash style and stroke width replace the
            // 1dp stroke set above.
            reportData.chartData.zdChartThemeAndProperties?.seriesLabels?.get(getDataSetInfo(set)?.seriesIndex ?: -1)
                ?.let { seriesProps ->
                    if (EnumNameMatcher.fromName(seriesProps.dashStyle).isDashed) pathEffect = ZDDashPathEffect.defaultDashPathEffect
                    scatterDataSetOption.shapeProperties.setStrokeWidth(DisplayUtils.dpToPx(convertZAStrokeWidthToZDStrokeWidth(seriesProps.strokeWidth)).roundToInt())
                }

            scatterDataSetOption.shapeProperties.customMarkerRenderer = ZDScatterMarkerRenderer(
                chart,
                heightVal,
                widthVal,
                pathEffect
            )
            set.setDataSetOption(scatterDataSetOption)

        } else if (set.chartType == ZChart.ChartType.LINE) {
            // Line sets without a matching series keep the colors set above but get no line
            // options.
            val series = reportData.chartData.getSeries(dataMetaInfo) ?: return

            val lineDataSetOption = LineDatasetOption()
            // The 1dp width is truncated to whole pixels; at density 2.75 it becomes 2px.
            lineDataSetOption.lineWidth = (1f * Resources.getSystem().displayMetrics.density).toInt()
            lineDataSetOption.mode = LineDatasetOption.Mode.MONOTONE

            lineDataSetOption.isDrawShapeEnabled

            if (series.isDashed) {
                val widthPx = 1 * Resources.getSystem().displayMetrics.density
                lineDataSetOption.pathEffect = ZDDashPathEffect.defaultDashPathEffect
            }

            lineDataSetOption.isDrawShapeEnabled = true
            lineDataSetOption.shapeProperties.setType(MarkerShape.MarkerType.CIRCLE)
            lineDataSetOption.shapeProperties.setStrokeAlpha(255)
            lineDataSetOption.shapeProperties.setStrokeColor(set.color)
            lineDataSetOption.shapeProperties.setFillAlpha(255)
            lineDataSetOption.shapeProperties.setFillColor(set.color)
            // Markers are 3dp square; at density 2 that is 6x6px.
            val size = Resources.getSystem().displayMetrics.density * 3f
            lineDataSetOption.shapeProperties.size = FSize(size, size)
            set.setDataSetOption(lineDataSetOption)
        }
    }

    /**
     * Scale types other than linear, log and square root get an empty label.
     */
    fun getAxisScaleText(context: Context, scaleType: AxisBase.ScaleType): String = when (scaleType) {
        AxisBase.ScaleType.LINEAR -> context.getString(com.zoho.dashboards.R.string.zd_axis_scale_linear)
        AxisBase.ScaleType.LOG -> context.getString(com.zoho.dashboards.R.string.zd_axis_scale_log)
        AxisBase.ScaleType.SQUARE_ROOT -> context.getString(com.zoho.dashboards.R.string.zd_axis_scale_sqrt)
        else -> ""
    }

    /**
     * Any chart type not listed here is drawn as a line chart.
     */
    fun getNChartType(chartType: DashboardsChartType): ZChart.ChartType {
        when (chartType) {
            DashboardsChartType.Dial,
            DashboardsChartType.FullDial -> return ZChart.ChartType.DIAL

            DashboardsChartType.Web,
            DashboardsChartType.WebFill -> return ZChart.ChartType.RADAR

            DashboardsChartType.PackedBubble -> return ZChart.ChartType.PACKED_BUBBLE

            DashboardsChartType.Word -> return ZChart.ChartType.WORD_CLOUD

            DashboardsChartType.Pie,
            DashboardsChartType.Donut,
            DashboardsChartType.HalfDonut,
            DashboardsChartType.SemiPie -> return ZChart.ChartType.PIE

            DashboardsChartType.Funnel -> return ZChart.ChartType.FUNNEL

            DashboardsChartType.Line,
            DashboardsChartType.SmoothLine,
            DashboardsChartType.StepLine -> return ZChart.ChartType.LINE

            DashboardsChartType.Area,
            DashboardsChartType.SmoothArea,
            DashboardsChartType.SArea,
            DashboardsChartType.SSmoothArea -> return ZChart.ChartType.AREA

            DashboardsChartType.Scatter -> return ZChart.ChartType.SCATTER

            DashboardsChartType.Bubble -> return ZChart.ChartType.BUBBLE

            DashboardsChartType.BubblePie -> return ZChart.ChartType.BUBBLE_PIE

            DashboardsChartType.Bullet,
            DashboardsChartType.Bar,
            DashboardsChartType.HBar,
            DashboardsChartType.Stacked,
            DashboardsChartType.HStacked,
            DashboardsChartType.Histogram,
            DashboardsChartType.ConversionBar,
            DashboardsChartType.Grouped,
            DashboardsChartType.HGrouped,
            DashboardsChartType.HPercentBar,
            DashboardsChartType.VPercentBar,
            DashboardsChartType.Butterfly -> return ZChart.ChartType.BAR

            DashboardsChartType.AreaRange,
            DashboardsChartType.AreaRangeStepped -> return ZChart.ChartType.AREA_RANGE

            DashboardsChartType.HeatMap -> return ZChart.ChartType.HEAT_MAP

            else -> return ZChart.ChartType.LINE
        }
    }

    fun nonAxisSetup(chartView: ZChart) {
        val p = Paint()
        // 24dp text size expressed in pixels.
        p.textSize = 24f * Resources.getSystem().displayMetrics.density
        ChartConstants.getTypeface(chartView.context, null, FontWeightType.Regular)?.let {
            p.typeface = it
        }
        p.color = Color.parseColor("#9D9D9D")
        chartView.setNoDataPaint(p)
        chartView.setNoDataText(chartView.context.getString(com.zoho.dashboards.R.string.reportsView_noData_message))
        // Non-axis charts hide every x-axis element so that only the data and the no-data text are
        // drawn.
        chartView.xAxis.setDrawAxisLine(false)
        chartView.xAxis.setDrawGridLines(false)
        chartView.xAxis.setDrawLimitLinesBehindData(false)
        chartView.xAxis.setDrawGridLinesBehindData(false)
        chartView.xAxis.setDrawLabels(false)
    }

    fun prepareAskZiaData(jsonString: String, viewType: String?, returnBlock: (ReportProperties) -> Unit) {
        val reportProperties = ReportProperties()

        var zdExportData = Gson().fromJson(
            jsonString,
            DashboardReport::class.java
        ).copy(type = viewType)
        val jsonObjectInner = JSONObject(jsonString)

        // A non-null viewType wins. Otherwise the JSON "type" field is used, falling back to "".
        if (zdExportData.type == null) {
            zdExportData = zdExportData.copy(type = jsonObjectInner.optString("type", ""))
        }

        // Payload precedence is chartdata, then viewData, then data, then the whole string.
        // getJSONObject throws if the key exists but is not an object.
        val newObject = if (jsonObjectInner.has("chartdata")) {
            jsonObjectInner.getJSONObject("chartdata").toString()
        } else if (jsonObjectInner.has("viewData")) {
            jsonObjectInner.getJSONObject("viewData").toString()
        } else if (jsonObjectInner.has("data")) {
            jsonObjectInner.getJSONObject("data").toString()
        } else {
            jsonString
        }

        reportProperties.jsonString = newObject
        reportProperties.zdViewMeta = zdExportData
        reportProperties.reportData = ReportDataModal()
        reportProperties.prepareData()

        // Geo charts that geocode on the client call back only after map files are fetched. Every
        // other chart calls back before this function returns.
        if (reportProperties.metaChartType?.isGeoChart() == true && reportProperties.reportData?.geoData?.isClientGeocode() == true) {
            MapUtils.fetchMapDepFiles(reportProperties) {
                returnBlock(reportProperties)
            }
        } else {
            returnBlock(reportProperties)
        }
    }

    fun prepareBulletChartData(reportData: ReportDataModal, isPreview: Boolean) : ChartData {
        val entries: ArrayList<Entry> = ArrayList()

        val datasets: ArrayList<DataSet> = ArrayList()

        // With no bullet data the value is 0.0, but no entry is created either, so the dataset
        // ends up empty.
        val maxValue = reportData.widgetData.bulletData?.bulletValue?.toDouble() ?: 0.0

        reportData.widgetData.bulletData?.let { bullet ->
            val colors: ArrayList<Any> = ArrayList()
            val maxRange: Double? = bullet.bulletMaxRange?.toDouble()
            var prevVal: Double? = null
            bullet.bulletRanges?.forEach { range ->
                //For Minus to plus we need to add 0 between them.
                if ((prevVal ?: 0.0) < 0.0 && range.toDouble() > 0.0) {
                    // With ranges -10 and 5 the list becomes -10, 0.0, 5. prevVal starts as null
                    // and counts as 0.0, so a positive first range gets no zero before it.
                    colors.add(0.0)
                }
                prevVal = range.toDouble()
                if (reportData.chartType.isDial) {
                    // Dials keep only ranges at or below the max range. With no max range the
                    // bound is 0.0, so only ranges at or below zero survive.
                    if (range.toDouble() <= (maxRange ?: 0.0)) {
                        colors.add(range.toDouble())
                    }
                } else {
                    colors.add(range.toDouble())
                }
            }
            val entry = Entry("", maxValue)
            // objectData[0] is always a list of range bounds, falling back to a single 0.0. The
            // target, when present, is appended as objectData[1].
            if (colors.isEmpty()) entry.objectData.add(arrayListOf(0.0)) else entry.objectData.add(colors)
            bullet.bulletTarget?.let { entry.objectData.add(it.toDouble()) }
            entries.add(entry)
        }

        val highestSet = DataSet(entries, "", getNChartType(chartType = reportData.chartType))
        highestSet.axisIndex = 0
        val defaultColor = WidgetColorUtils.widgetDataColumnColor
        highestSet.colors = arrayListOf(defaultColor)

        var valueFormatter: ValuesFormatter? = null

        // If several numeric formatters have dataIndex 1, the last one wins.
        reportData.widgetData.valueFormaters?.forEach { formatter ->
            if (formatter.dataType == DataType.Numeric && formatter.dataIndex != null && formatter.dataIndex == 1) {
                valueFormatter = formatter
            }
        }

        // The formatter is handed over through a lambda, so it reports the selection made by the
        // loop above.
        highestSet.valueFormatter = BulletValueFormatter(reportData = reportData, { valueFormatter })

        highestSet.setDrawValues(false)


        setDatasetOptionForWidget(highestSet, reportData.chartType, isPreview, reportData.widgetData)

        datasets.add(highestSet)

        val chartData = ChartData(datasets)
        val chartUserData = ChartUserData(false, false, false, null, false)
        chartUserData.widgetData = reportData.widgetData
        chartUserData.zdChartType = reportData.chartType
        chartData.userData = chartUserData

        return chartData
    }

}
