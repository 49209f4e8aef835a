/*
 * Turns the nested chart-JSON map held in viewData into the chart model: prepareChartData reads
 * plot options, axis metadata and the chartdata list, builds one Series per entry through
 * prepareSeries, links forecast and trend-line series to their parents, then groups the series by
 * Y axis into axisDataList and fills the drill, colour-band, palette, geo, conversion-bar and
 * anomaly state. Assigning viewData first runs initialzeData, which tags the metadata columns and
 * rebuilds the theme config. Tooltip, colour, copy and butterfly methods then read the state that
 * preparation leaves in the shared fields, chiefly seriesMap, yAxisData and tooltipformaters.
 */
package com.zoho.dashboards.dataModals

import com.zoho.charts.model.data.ChartData
import com.zoho.charts.plot.plotdata.FunnelPlotOption
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.reportView.AnomalyInfo
import com.zoho.dashboards.reportView.presenter.TooltipDataModel
import java.util.Currency
import java.util.Locale
import com.zoho.zdcore.zdcommon.libs.ZDWebColorPalatte as ChartPropertyLabels
import unnamed.DashStyle
import unnamed.ThemeStyle
import unnamed.parseIntValue
import android.text.Html
import com.zoho.dashboards.common.ChartDataUtils
import com.google.gson.Gson
import com.zoho.dashboards.common.AppDelegate
import org.json.JSONObject
import unnamed.AppLog
import unnamed.FeatureItem
import android.text.TextUtils
import com.zoho.dashboards.dataModals.Formatters.FormatterHelperFunction
import android.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.zoho.dashboards.common.copy
import com.zoho.dashboards.common.dataSetInfo
import com.zoho.dashboards.common.forecastPriorIndex
import com.zoho.dashboards.common.zdChartType
import com.zoho.dashboards.common.setZDChartType
import com.zoho.dashboards.ui.theme.ZDDataColor
import com.zoho.dashboards.ui.theme.getThresholdColor
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import unnamed.ChartConfig
import com.zoho.dashboards.Handlers.BubblePie.BubbliePieTapHandler
import com.zoho.dashboards.reportView.presenter.DrillEventsHandler
import unnamed.ReportUtils
import unnamed.AppticsFeatureProvider
import unnamed.ColorUtils
import unnamed.JsonCodec
import unnamed.getIntValue
import unnamed.toDisplayText
import com.zoho.dashboards.R
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.chartUserData
import com.zoho.dashboards.reportView.tooltip.ZDTooltipImageValue
import unnamed.AppLogger
import unnamed.getIntValue
import com.zoho.charts.model.data.Entry
import com.zoho.dashboards.reportView.tooltip.ZDTooltipEntry

/** The value as a [T], or null when it is null or of another type. */
private inline fun <reified T> Any?.safelyCast(): T? = this as? T

/**
 * Mutable chart state for one view. prepareChartData fills it in place, and the query methods read
 * the result. seriesMap is keyed by Series.index, the position of the entry in chartdata.
 * yAxisData is the plotted order, which can change after forecast and trend-line grouping.
 * tooltipformaters holds the raw column maps from metadata.columns, so colorValue, geoValue, a
 * series' yindex and the z column index all look up formatters by column position in that one
 * list.
 */
@Suppress("UNCHECKED_CAST")
class DashboardChartData {
    /**
     * The chart-library data built for this model. copy() duplicates it through copy(true) and
     * writes the per-data-set values back.
     */
    var zChartData: ChartData? = null
    /**
     * Rebuilt by prepareZDChartViewColor from the serialised chartJSON, the theme and the
     * web-palette flag, and pushed into zChartData's user data when zChartData exists.
     */
    var zdChartThemeAndProperties: ChartConfig? = null
    /**
     * Chart options
     */
    // Setting the view data re-initializes the formatters
    var viewData: MutableMap<String, Any> = LinkedHashMap()
        set(value) {
            // The field has to hold the new map before initialzeData runs, because initialzeData
            // reads it through viewData and not through a parameter.
            field = value
            initialzeData()
        }
    var chartType = DashboardsChartType.None
    var comboTypes: ArrayList<DashboardsChartType> = ArrayList()
        set(newValue) {
            // currentComboTypes gets a fresh list holding the same items, so later edits to
            // currentComboTypes leave comboTypes unchanged.
            field = newValue
            currentComboTypes = ArrayList()
            currentComboTypes.addAll(newValue)
        }
    var currentComboTypes = arrayListOf<DashboardsChartType>()
    var xAxisLabel = ""
    var axisDataList = arrayListOf<AxisData>()
    var yAxisLabel = ""
    /**
     * Keyed by the position of the series in chartdata. Forecast and trend-line series stay
     * reachable here even after prepareForecastTrendLine drops them from yAxisData.
     */
    var seriesMap: HashMap<Int, Series> = hashMapOf()
    /**
     * Plot-order series list. prepareChartData replaces it with the grouped list that
     * prepareForecastTrendLine returns.
     */
    var yAxisData = arrayListOf<Series>()
    var isHighlighted = false
    var highLightedEntry: Any? = null
    var plotIndex: Int? = -1
    var drillLabel: String? = null
    var drillColor: Int? = null
    var highlightXValue = arrayListOf<String>()
    var groupBy: ArrayList<Int> = ArrayList()
    var isChartAffected = false
    var selectType = ChartSelectionType.None
    var drillPath: String? = null
    var highlightSValue = arrayListOf<String?>()
    var dynamicDrillInfo: ArrayList<DynamicDrillInfo>? = null
    var isXYDrillable = false
    var isClrDrillable = false
    var isClrDynDrillable = false
    var drillLevel: Int? = null
    var isAxisDrillable = false
    var axisDrillInfo: DrillColumnInfo? = null
    var clrDrillInfo: DrillColumnInfo? = null
    var allowedChartTypes = arrayListOf<DashboardsChartType>()
    var isDrillClrPathZero = false
    var currentSelected: String = ""
    var colorString: String = ""
    var toolTipData: TooltipDataModel? = null
    var isChartDrillable = false
    var hasTrendLine = false
    var chartBgColor: Int? = null
    var colorList: List<String>? = null
    var defaultTooltipData: TooltipDataModel? = null
    /**
     * One raw column map per metadata column, in column order. It is rebuilt at the start of each
     * prepareChartData and must be filled before prepareConversionBarInfo, prepareSeries and
     * prepareGeoData read formatters from it.
     */
    var tooltipformaters: ArrayList<Map<String, Any?>>? = null
    var showStackSum = false
    /**
     * Data-label font colours keyed by plot-option name, for example "bar". prepareDataLabelColor
     * fills it only when the web palette is in use.
     */
    var dataLabelsColors: MutableMap<String, String> = mutableMapOf()
    var colorPalette: ChartPropertyLabels? = null
    var chartMessage: String? = null
    var geoData: GeoDataModal? = null
    var anomalyInfo: AnomalyInfo? = null
    var forecastMap: Map<String, Int>? = mapOf()
    var xAxis: XAxisData? = null
    var geoValue: Int? = null
    var geoFormatter: ValuesFormatter? = null
    var ringProperties: ZDRingChartTotalProperties? = null
    var colorAxis: HeatMapProps? = null
    var colorValue: Int? = null
    var colorValueFormatter: ValuesFormatter? = null
    /**
     * Word-cloud rotation angles. It starts as a single 0 and is replaced by the wordcloud
     * rotation list when one is present.
     */
    var rotation_angle = intArrayOf(0)
    var drillJson: Map<String, Any>? = null
    var daoKey: String = ""
    var drillInfoArray = arrayListOf<DrillInfo>()
    /**
     * Ordered pair of butterfly data-set indices. Position 0 is the most recently chosen entry,
     * and updateButterFlyUpdateDatasetIndex keeps that order.
     */
    var butterFlySelectedDatasetIndex = arrayListOf(0, 1)
    var showAxisScaleChangeOption = true
    var isMultiY = false
    var isXYDynDrillable = false
    var isNextDrillAllowed = false
    /**
     * The -1 indices and empty strings stand until prepareConversionBarInfo finds a value. Each
     * found value replaces one field through copy and keeps the others.
     */
    var conversionBarInfo: ConversionBarInfo = ConversionBarInfo(-1, -1, -1, null, "", "")
    var stackSumFormatter: ValuesFormatter? = null
    var hasForecast = false
    var isNonAxisMultiYChart = false
    var funnelChartWeightType = FunnelPlotOption.FunnelType.Height
    /**
     * Running colour slot for threshold lines and per-cell threshold series. prepareChartData
     * resets it to 0, and generateThresholds and the series loop both advance it, so every
     * threshold drawn in one preparation gets its own slot.
     */
    var thresholdColorIndex = 0
    /**
     * Set by the plot-level datalabels flag, and also switched on by prepareSeries when any series
     * enables its data labels.
     */
    var shouldShowDataLabel = false

    /**
     * Finds the series whose dataSetIndex matches the entry by a linear scan of the map values,
     * then builds the tooltip from the entry's row. It returns an empty map when no series
     * matches.
     */
    fun prepareTooltipForEntry(entryInfo: EntryInfo): Map<String, ArrayList<String>> {
        val filteredArray = entryInfo.data
        val series = seriesMap.values.find { it.dataSetIndex == entryInfo.dataSetIndex }
            ?: return linkedMapOf()
        return prepareTooltipForEntry(filteredArray, series)
    }

    /**
     * Builds one ThresholdData per entry of tLData.values, but only when show is true. Labels come
     * from label.name at the same position. Colours, dash styles and stroke widths come from
     * parallel lists that are read only under the web palette. Example: values [10, 20] with names
     * ["Low", "High"] and thresholdColorIndex 3 gives 10.0 "Low" with slot 3 and 20.0 "High" with
     * slot 4, and the counter is left at 5.
     */
    private fun generateThresholds(
        tLData: Map<String, Any?>,
        series: Series
    ): ArrayList<ThresholdData> {
        val list = ArrayList<ThresholdData>()
        // Labels are formatted through the series formatter only for numeric data. Otherwise the
        // raw value text becomes the label.
        val valueFormatter =
            series.dataFormatter?.takeIf { it.dataType == DataType.Numeric }
        val showThreshold = tLData["show"] as? Boolean ?: false
        if (showThreshold) {
            val labelsName = tLData["label"].safelyCast<Map<String, Any>>()?.get("name")
                .safelyCast<ArrayList<Any>>() ?: arrayListOf()

            val previewLvl = arrayListOf<Double>()
            val labelsTxt = arrayListOf<String>()

            tLData["values"]
                .safelyCast<ArrayList<Any>>()?.forEach {
                    // A value that does not parse is kept as 0.0 instead of being dropped, so
                    // positions stay aligned with label.name and the style lists.
                    previewLvl.add(it.toString().toDoubleOrNull() ?: 0.0)
                    val formattedTxt =
                        valueFormatter?.getAxisFormattedString(it)
                            ?: "$it"
                    labelsTxt.add(formattedTxt)
                }

            // Without the web palette all three style lists are empty, so every getOrNull below
            // gives null and ThresholdData is built with no colour string, no explicit stroke
            // width and the style DashStyle gives for null.
            val useWebPalette = AppPreferencesHelper.useWebPalette
            val labelsColor =
                if (useWebPalette) tLData["color"]
                    .safelyCast<ArrayList<String>>() ?: arrayListOf()
                else arrayListOf()
            val dashTypes = if (useWebPalette) tLData["dashStyle"]
                .safelyCast<ArrayList<String>>() ?: arrayListOf() else arrayListOf()
            val strockWidths = if (useWebPalette) tLData["strokeWidth"]
                .safelyCast<ArrayList<Int>>() ?: arrayListOf() else arrayListOf()

            for (index in previewLvl.indices) {
                list.add(
                    ThresholdData(
                        colorIndex = thresholdColorIndex,
                        label = labelsName[index] as String,
                        value = previewLvl[index],
                        colorString = labelsColor.getOrNull(index),
                        style = DashStyle.fromString(dashTypes.getOrNull(index)),
                        strokeWidth = strockWidths.getOrNull(index)
                    )
                )
                // The counter is a field shared by every axis and by the series loop in
                // prepareChartData, so threshold colour slots keep counting across axes.
                thresholdColorIndex += 1
            }

        }
        return list
    }

    /**
     * Reads a "language;country" pair and asks java.util.Currency for the symbol of that locale.
     * For example "en;US" gives Locale("en", "US"), and the symbol Currency reports for it in the
     * default display locale. Extra parts after the second are ignored.
     */
    private fun getCurrencySymbolFromFormat(currencyFormat: String): String {
        var currencySymbol = ""
        try {
            // With fewer than two parts the symbol stays empty. Any exception, such as a country
            // that Currency has no currency for, is swallowed and also yields an empty string.
            val returnArr = currencyFormat.split(";")
            if (returnArr.size >= 2) {
                val locale = Locale(returnArr[0], returnArr[1])
                val currency = Currency.getInstance(locale)
                currencySymbol = currency?.symbol ?: ""
            }
        } catch (e: Exception) {
            //Do nothing
        }
        return currencySymbol
    }

    @Suppress("UNCHECKED_CAST")
    private fun getMultiYAxisFormatter(datalabelFormat: Map<String, Any>): ValuesFormatter {
        val formatter = ValuesFormatter()
        // With no string type the formatter is returned as created, and displayLabel is not read
        // either.
        datalabelFormat["type"].safelyCast<String>()?.let { datalabelFormatType ->


            // set Type
            when (datalabelFormatType) {
                "PERCENT" -> {
                    formatter.dataType = DataType.Numeric
                    formatter.valueFormat.customFormat = "FORMAT_NUMBER"
                    formatter.valueFormat.suffix = "%"
                    formatter.axisFormat.customFormat = "FORMAT_NUMBER_AXIS"
                    formatter.axisFormat.suffix = "%"
                    parseNumericFormat(datalabelFormat, formatter)
                }

                "CURRENCY" -> {
                    // Currency reuses the numeric settings and then adds the symbol, both inside
                    // parseCurrencyFormat.
                    formatter.dataType = DataType.Numeric
                    formatter.valueFormat.customFormat = "FORMAT_NUMBER"
                    formatter.axisFormat.customFormat = "FORMAT_NUMBER_AXIS"
                    parseCurrencyFormat(datalabelFormat, formatter)
                }

                else -> {
                    formatter.dataType = DataType.Numeric
                    formatter.valueFormat.customFormat = "FORMAT_NUMBER"
                    formatter.axisFormat.customFormat = "FORMAT_NUMBER_AXIS"
                    parseNumericFormat(datalabelFormat, formatter)
                }
            }
            (datalabelFormat["displayLabel"].safelyCast<String>())?.let {
                // The display label becomes the column name the formatter reports.
                formatter.columnname = it
            }
        }

        return formatter
    }

    /**
     * Tags every metadata column with its position as columnindex, then copies COLUMN_ID from
     * chartMetaInfo.axisDetails into the column named by each detail's COLUMN_INDEX. A detail with
     * no id writes an empty string. An index that is missing or out of range is skipped. If
     * chartJSON, metadata or columns is absent, the method returns before any tagging and before
     * the theme config is rebuilt.
     */
    @Suppress("UNCHECKED_CAST")
    private fun initialzeData() {
        val columnsInfoObj =
            ((viewData["chartMetaInfo"].safelyCast<Map<String, Any>>()?.get("axisDetails") as? ArrayList<Any>))
        val chartJson = viewData["chartJSON"].safelyCast<MutableMap<String, Any>>() ?: return
        val metaData = chartJson["metadata"].safelyCast<MutableMap<String, Any>>() ?: return
        val columnInfo = metaData["columns"].safelyCast<ArrayList<Any>>() ?: return
        // Tag every column with its position, then copy the column ids from the axis details
        columnInfo.forEachIndexed { idx1, col ->
            (col as MutableMap<String, Any>)["columnindex"] = idx1
        }

        (columnsInfoObj ?: arrayListOf()).forEach {
            val dimension = it as MutableMap<String, Any>
            // COLUMN_INDEX is read through parseIntValue, and a null result leaves the detail
            // unused.
            val columnIndex = dimension.parseIntValue("COLUMN_INDEX")
            val columnId = dimension["COLUMN_ID"].safelyCast<String>()
            if (columnIndex != null && columnInfo.getOrNull(columnIndex) != null) {
                (columnInfo[columnIndex] as MutableMap<String, Any>)["COLUMN_ID"] = columnId ?: ""
            }

        }
        // The maps written back are the same objects that were changed above. Indexing into
        // viewData does not go through the property setter, so this does not start initialzeData
        // again.
        metaData["columns"] = columnInfo
        chartJson["metadata"] = metaData
        viewData["chartJSON"] = chartJson
        // The theme config is rebuilt from the now-tagged chartJSON, with the night-mode state
        // chosen at this moment.
        prepareZDChartViewColor(ThemeStyle.fromBoolean(AppProperties.isNightMode()))
    }


    /**
     * Applies the numeric settings first and then the currency symbol to both the value and axis
     * formats. showSymbol defaults to true when absent, so a currencyFormat alone is enough to
     * show a symbol.
     */
    private fun parseCurrencyFormat(format: Map<String, Any>, formatter: ValuesFormatter) {
        parseNumericFormat(format, formatter)
        val showSymbol = format["showSymbol"].safelyCast<Boolean>() ?: true
        if (showSymbol) {
            format["currencyFormat"].safelyCast<String>()?.let {
                val currencySymbol = getCurrencySymbolFromFormat(it)
                formatter.valueFormat.currency = currencySymbol
                formatter.axisFormat.currency = currencySymbol
            }
        }
    }



    /**
     * Copies the numeric settings onto both the value and axis formats. Every number is read
     * through toString and toIntOrNull, so 2 and "2" are both accepted, and an absent or
     * unparsable key leaves the formatter's default in place.
     */
    private fun parseNumericFormat(
        format: Map<String, Any?>,
        formatter: ValuesFormatter
    ) {
        format["decimalPlaces"]?.toString()?.toIntOrNull()?.let { dp ->
            formatter.valueFormat.decimalPlaces = dp
            formatter.axisFormat.decimalPlaces = dp
        }

        format["numberingType"]?.toString()?.toIntOrNull()?.let { nt ->
            formatter.valueFormat.numberingType = nt
            formatter.axisFormat.numberingType = nt
        }

        // 1 selects "," and 0 selects an empty separator. Any other code leaves the default
        // thousand separator.
        when (format["thousandSeparator"]?.toString()?.toIntOrNull()) {
            1 -> {
                formatter.valueFormat.thousandSeparator = ","
                formatter.axisFormat.thousandSeparator = ","
            }

            0 -> {
                formatter.valueFormat.thousandSeparator = ""
                formatter.axisFormat.thousandSeparator = ""
            }
        }

        // 0 selects "." and 1 selects ",". Any other code leaves the default decimal separator.
        when (format["decimalSeparator"]?.toString()?.toIntOrNull()) {
            0 -> {
                formatter.valueFormat.decimalSeparator = "."
                formatter.axisFormat.decimalSeparator = "."
            }

            1 -> {
                formatter.valueFormat.decimalSeparator = ","
                formatter.axisFormat.decimalSeparator = ","
            }
        }

        (format["unitsList"] as? String)
            ?.takeIf { it != "None" }
            ?.let {
                // A units value of "None" is treated as no units and does not override the
                // default.
                formatter.valueFormat.unitsFormat = it
                formatter.axisFormat.unitsFormat = it
            }

        format["showNegativeSign"]
    }

    /**
     * Fills conversionBarInfo step by step, each step replacing one field through copy: note index
     * and conversion-rate text from notes, level-marker index from the bar options, conversion and
     * label modes from the funnel options, the percent index from the last metadata column, its
     * formatter, the rate prefix and font from propSet, and web-palette colours. The percent
     * formatter comes from tooltipformaters, so that list must already be filled when this runs,
     * as prepareChartData does.
     */
    private fun prepareConversionBarInfo(chartJSON:Map<String,Any?>, plotOptions: Map<String, Any?>, metadata: Map<String, Any?>) {

        (chartJSON["notes"] as? Map<String, Any>)?.let {
            (it["dataIndex"] as? Int)?.let {
                // notes.dataIndex is taken only when it is an Int.
                conversionBarInfo = conversionBarInfo.copy(noteIndex = it)
            }

            // chart values take precedence; block values are only used when no chart value html is present
            (it["chartValues"] as? ArrayList<Any>)?.let { l -> (l.first() as? Map<String, Any>)?.let {
                it["htmlEl"]?.let {
                    // The note's HTML is reduced to plain text with Html.fromHtml in compact mode,
                    // so tags drop out and only the visible text is stored as the conversion rate.
                    conversionBarInfo = conversionBarInfo.copy(conversionRate = Html.fromHtml(it.toString(), Html.FROM_HTML_MODE_COMPACT).toString())
                }
            }} ?: run { (it["blockValues"] as? ArrayList<Any>)?.let { it.getOrNull(0) as? Map<String, Any> }?.let { it["htmlEl"]?.let {
                conversionBarInfo = conversionBarInfo.copy(conversionRate = Html.fromHtml(it.toString(), Html.FROM_HTML_MODE_COMPACT).toString())
            } } }
        }

        (plotOptions["bar"] as? Map<String, Any>)?.let {
            (it["levelMarker"] as? Map<String, Any>)?.let { it["dataindex"]?.toString()?.toIntOrNull() }?.let {
                conversionBarInfo = conversionBarInfo.copy(leveMarkerIndex = it)
            }
        }

        (plotOptions["funnel"] as? Map<String, Any>)?.let {
            (it["conversionMode"] as? Int)?.let {
                conversionBarInfo = conversionBarInfo.copy(conversionMode = ConversionBarInfo.ConversionMode.getConversionMode(it))
            }

            (it["conversionLabelValue"] as? Int)?.let {
                conversionBarInfo = conversionBarInfo.copy(conversionLabelMode = ConversionBarInfo.ConversionLabelMode.getConversionLabelMode(it))
            }
        }

        (metadata["columns"] as? ArrayList<Any>)?.let {
            // The percent index is the dataindex of the last column in metadata.columns.
            it.get(it.size - 1).let { (it as Map<String, Any>)["dataindex"] as? Int }?.let {
                conversionBarInfo = conversionBarInfo.copy(percentIndex = it)
            }
        }
        // The formatter is looked up by the percent index. If the index is still -1 or past the
        // end, no formatter is set.
        tooltipformaters?.getOrNull(conversionBarInfo.percentIndex)?.let {
            conversionBarInfo = conversionBarInfo.copy(percentFormatter = ChartDataUtils.getValueFormatter(it))}

        (viewData["chartMetaInfo"] as? Map<String,Any>)?.let {
            (it["propSet"] as? Map<String, Any>)?.let {
                (it["funnel.conversion.label"] as? Map<String, Any>)?.let { (it["static"] as? Map<String, Any>)?.let { (it["zdbs"] as? String)?.let {
                    // The prefix keeps a trailing space so it can be stripped from the front of
                    // the rate text. For example a prefix "Rate" becomes "Rate ", and a rate "Rate
                    // 40%" is stored as "40%".
                    conversionBarInfo = conversionBarInfo.copy(conversionRatePrefix = it + " ")
                    if(conversionBarInfo.conversionRate.isNotEmpty())
                        conversionBarInfo = conversionBarInfo.copy(conversionRate = conversionBarInfo.conversionRate.removePrefix(conversionBarInfo.conversionRatePrefix))
                } } }

                (it["funnel.conversion.font"] as? Map<String, Any>)?.let { (it["static"] as? Map<String, Any>)?.let { (it["zdbf"] as? ArrayList<Any>)?.let {
                    // Position 0 of the font list is the family and position 2 is the colour. A
                    // missing position turns into the text "null" through toString.
                    val fontName = it.getOrNull(0).toString()
                    conversionBarInfo = conversionBarInfo.copy(conversionRateFontColor = it.getOrNull(2).toString(), conversionRateFontFamily = fontName)
                } } }
            }
        }

        // The arrow and inner-label colours come from chartJSON.chart.plot.plotoptions.funnel and
        // are read only under the web palette.
        if(AppPreferencesHelper.useWebPalette) {
            (chartJSON["chart"] as? Map<String, Any>)?.let {
                (it["plot"] as? Map<String, Any>)?.let {
                    (it["plotoptions"] as? Map<String, Any>)?.let {
                        (it["funnel"] as? Map<String, Any>)?.let {
                            it["conversionArrowFont"]?.let {
                                conversionBarInfo = conversionBarInfo.copy(
                                    conversionArrowColor = it.toString()
                                )
                            }

                            (it["datalabels"] as? Map<String, Any>)?.let {
                                (it["innerLabel"] as? Map<String, Any>)?.let {
                                    it["fontColor"]?.let {
                                        conversionBarInfo = conversionBarInfo.copy(
                                            conversionLabelColor = it.toString()
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For each plot-option entry, the font colour of its datalabels map wins. The innerLabel font
     * colour of the same map is used only when datalabels has none.
     */
    private fun prepareDataLabelColor(plotOption:Map<String, Any?>){
        if (AppPreferencesHelper.useWebPalette) {
            // An entry without a datalabels map is skipped, and later entries still get their
            // colour.
            for((key, value) in plotOption.entries) {
                (value as Map<String,Any?>).get("datalabels") as? Map<String,Any?> ?: continue
                (value as Map<String,Any?>)["datalabels"]?.let { (it as Map<String, Any>)["fontColor"] }?.let {
                    // The colour is stored under the plot-option key, so there is at most one
                    // colour per plot type.
                    dataLabelsColors[key] = it.toString()
                } ?: run {
                    (value as Map<String,Any?>)["datalabels"]?.let { (it as Map<String, Any>)["innerLabel"] }?.let { (it as? Map<String, Any>)?.get("fontColor") }?.let {
                        dataLabelsColors[key] = it.toString()
                    }
                }
            }
        }
    }


    /**
     * Links forecast and trend-line series to the series they belong to and returns the list to
     * plot. The JSON maps a parent position, as a string key, to the index of a helper series. A
     * parent gets that index in its forecast, confidence or trend-line fields, and every helper
     * index is recorded so that the helper is left out of the result. When no helper is found, the
     * input list comes back unchanged.
     */
    private fun prepareForecastTrendLine(chartJSON: Map<String, Any?>, yAxisData: List<Series>): ArrayList<Series> {
        val seriesList = ArrayList<Series>()
        seriesList.addAll(yAxisData)

        // Main series by position
        val mainSeries = HashMap<Int, Series>()

        // Forecast series indices (key and value - forecast index)
        val seriesForecastMap = HashMap<Int, Int>()

        // Trend line series indices (key and value - trend line index)
        val seriesTrendLineMap = HashMap<Int, Int>()

        (chartJSON["forecast"] as? Map<String, Any>)?.let { forecastData ->
            (forecastData["secondary"] as? Map<String, Any>)?.let { secondary ->
                val positiveKeys = arrayListOf(ZDTrendLinePosition.ForecastSeries,ZDTrendLinePosition.ForecastConfidenceSeries)
                // Example: parentSeriesPositionToForecastSeriesPosition {"0": 2} marks series 2 as
                // the forecast of position 0. Series 2's name has "${parent_legend_name}"
                // replaced, ignoring case, by the parent's name, and the parent's forecast is set
                // to 2.
                positiveKeys.forEach { positiveKey ->
                    (secondary[positiveKey.value] as? Map<String, Any>)?.let {parentSeriesData ->
                        parentSeriesData.forEach { (key, value) ->
                            val position = key.toInt()
                            val index = (value as Number).toInt()
                            // The index is recorded before the parent is checked, so a helper
                            // series is excluded from the result even when its parent position
                            // does not exist.
                            seriesForecastMap[index] = index
                            yAxisData.getOrNull(position)?.let { parentSeries ->
                                seriesMap[index]?.let { forecastSeries ->
                                    forecastSeries.name = forecastSeries.name!!.replace("\${parent_legend_name}",
                                        parentSeries.name!!,true)
                                }
                                when (positiveKey) {
                                    ZDTrendLinePosition.ForecastSeries -> {
                                        parentSeries.forecast =index
                                    }
                                    ZDTrendLinePosition.ForecastConfidenceSeries -> {
                                        parentSeries.forecastConfidence =index
                                    }
                                    else -> {}
                                }
                                // Parents are kept by position. A later link for the same parent
                                // updates the same Series object.
                                mainSeries[position] = parentSeries
                            }
                        }
                    }
                }

                (secondary[ZDTrendLinePosition.ForecastTimeDetails.value] as? Map<String, Any>)?.let { forecastTimeDetails ->
                    forecastTimeDetails.forEach { (key, value) ->
                        val position = key.toInt()
                        // Forecast time details are read only for a parent that got no forecast or
                        // confidence link above.
                        if (mainSeries[position] == null) {
                            yAxisData.getOrNull(position)?.let { parentSeries ->
                                try {
                                    val forecast = (value as? Map<Any?, Any?>) ?: mapOf()
                                    // The map goes through JSONObject to a JSON string and then
                                    // through Gson into ZDForecastTime. Any failure is logged and
                                    // leaves forecastTime null.
                                    parentSeries.forecastTime = Gson().fromJson(JSONObject(forecast).toString(),Series.ZDForecastTime::class.java)
                                } catch (e: Exception){
                                    AppLog.tag("ReportDataModal").log(e.stackTrace.toString())
                                    parentSeries.forecastTime = null
                                }
                                mainSeries[position] = parentSeries
                            }
                        }
                    }
                }
            }
        }

        (chartJSON["trendLine"] as? Map<String, Any>)?.let { trendLineData ->
            (trendLineData["secondary"] as? Map<String, Any>)?.let { secondary ->
                ZDTrendLinePosition.values().forEach { positiveKey ->
                    (secondary[positiveKey.value] as? Map<String, Any>)?.let { parentSeriesData ->
                        parentSeriesData.forEach { (key, value) ->
                            val position = key.toInt()
                            (value as List<Int>).firstOrNull()?.let {
                                // Only the first index in each trend-line list is used.
                                val index = it
                                seriesTrendLineMap[index] = index
                                // The helper index must name an existing position in yAxisData.
                                // The parent is then taken from mainSeries, so forecast links made
                                // above are kept, or else from yAxisData.
                                yAxisData.getOrNull(index)?.let {
                                    val parentSeries = mainSeries[position] ?: yAxisData.getOrNull(position)
                                    parentSeries?.let {
                                        when (positiveKey) {

                                            ZDTrendLinePosition.TrendLineSeries -> {
                                                parentSeries.trendLine = index
                                            }

                                            ZDTrendLinePosition.UpperConfidenceSeries -> {
                                                parentSeries.upperConfidence = index
                                            }

                                            ZDTrendLinePosition.LowerConfidenceSeries -> {
                                                parentSeries.lowerConfidence = index
                                            }


                                            ZDTrendLinePosition.TrendLineSeriesTooltip -> {
                                                parentSeries.trendLineTooltip = index
                                            }

                                            ZDTrendLinePosition.UpperConfidenceSeriesTooltip -> {
                                                parentSeries.upperConfidenceTooltip = index
                                            }

                                            ZDTrendLinePosition.LowerConfidenceSeriesTooltip -> {
                                                parentSeries.lowerConfidenceTooltip = index
                                            }

                                            else -> {}
                                        }
                                        mainSeries[position] = parentSeries
                                    }
                                }
                            }
                        }
                    }
                }
                // trendLineFactorsToZLabsResult is keyed by y column index. When
                // dimIdxsForTLFactors has entries, the pair stored for that y index picks the
                // factor. Example: dimIdxsForTLFactors["1"] = [0, 3] and a series with yindex 1
                // and seriesFactor["3"] = "East" takes trendLineFactorsToZLabsResult["1"]["East"]
                // as its trend-line info. Without factor data, the whole per-y-index map is
                // decoded.
                val gson = Gson()
                val trendLineInfoMap = secondary["dimIdxsForTLFactors"] as? Map<String, Any> ?: mapOf()
                (secondary["trendLineFactorsToZLabsResult"] as? Map<String, Any>)?.let { yAxisToTrendLineValue ->
                    mainSeries.forEach { _, series ->
                        series.yindex?.let {
                            // Only series that were recorded as parents above can receive
                            // trend-line info.
                            val yaxisIndex = it.toInt()
                            (yAxisToTrendLineValue[yaxisIndex.toString()] as? Map<String, Any>)?.let { trendlineInfo ->
                                if (trendLineInfoMap.isNotEmpty()) {
                                    // Factor-wise trend line info: pick the entry matching the series' factor value
                                    trendLineInfoMap[yaxisIndex.toString()]?.let { trendLineInfoArray ->
                                        (trendLineInfoArray as? ArrayList<*>)?.let { trendLineFactorArray ->
                                            if (trendLineFactorArray.size == 2) {
                                                // The pair must have exactly two items. The second
                                                // one names the seriesFactor key whose value selects
                                                // the entry.
                                                val key = (trendLineFactorArray.last() as Number).toInt()
                                                series.seriesFactor?.let { seriesFactor ->
                                                    (trendlineInfo[seriesFactor[key.toString()]?.toString()] as? Map<String, Any>)?.let { trendLineFactorData ->
                                                        series.trendLineInfo = gson.fromJson(JSONObject(trendLineFactorData).toString(), ZDTrendLineInfo::class.java)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Decoded through JSONObject and Gson in the same way as the
                                    // factor case.
                                    series.trendLineInfo =gson.fromJson(JSONObject(trendlineInfo).toString(), ZDTrendLineInfo::class.java)
                                }
                            }
                        }
                    }
                }
            }
        }

        // The flags need both a helper link and the feature being supported, so a chart with
        // forecast data shows none when FeatureItem.Forecast is unsupported.
        if (!(seriesForecastMap.isEmpty() && seriesTrendLineMap.isEmpty())) {
            hasForecast = seriesForecastMap.isNotEmpty() && AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.Forecast)
            hasTrendLine = seriesTrendLineMap.isNotEmpty() && AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.Trendline)
            // Adds every position that is neither a recorded parent nor a helper index. Helper
            // indices are series indices compared against positions, which works because
            // prepareChartData gives each series an index equal to its position.
            yAxisData.forEachIndexed { position, _ ->
                val mSeries = yAxisData[position]
                if (mainSeries[position] == null && seriesForecastMap[position] == null && seriesTrendLineMap[position] == null) {
                    mainSeries[position] = mSeries
                }
            }
            // The order follows the HashMap's iteration over positions, not the order in which
            // links were found.
            return ArrayList(ArrayList(mainSeries.values.map { it }))
        }
        return seriesList
    }
    /**
     * Reads the geo column index from the first item of the first list in metadata.axes.geoidxpos,
     * for example [[4]] gives 4. It then takes that column's formatter and decodes chartJSON.geo
     * into GeoDataModal through a Gson round trip, and prepares it with its own dependent JSON
     * file list.
     */
    private fun prepareGeoData(metadata: Map<String, Any?>, chartJSON: Map<String, Any?>) {
        (metadata["axes"] as? Map<String, Any>)?.let { axesData ->
            (axesData["geoidxpos"] as? ArrayList<*>)?.let {
                (it.firstOrNull() as? ArrayList<*>)?.let {
                    it.firstOrNull()?.let {
                        it.toString().toIntOrNull()?.let {
                            geoValue = it
                        }
                    }
                }
            }
        }

        // The formatter is looked up only when a geo index was found above or set earlier.
        geoValue?.let {
            tooltipformaters?.get(it)?.let {
                geoFormatter = ChartDataUtils.getValueFormatter(it)
            }
        }

        // Gson serialises the raw map and reads it back as GeoDataModal, so only fields matching
        // that class are kept.
        val gson = Gson()
        chartJSON["geo"]?.let {
            gson.toJson(it)?.let {
                val geoModal = gson.fromJson(it, GeoDataModal::class.java)
                geoData = geoModal
                geoModal?.prepareData(geoModal.depJsonFiles)
            }
        }
    }

    /**
     * Turns colour-band ranges into numeric bounds. Each item must be a two-item list. The word
     * "negative" stands for -Double.MAX_VALUE and "positive" for Double.MAX_VALUE on whichever
     * side it appears. Example: [["negative", 0], [0, 100], [100, "positive"]] gives (-MAX, 0),
     * (0, 100), (100, MAX).
     */
    private fun prepareRange(rangeArray: ArrayList<Any?>): ArrayList<HeatMapRange> {
        val renderedRange = java.util.ArrayList<HeatMapRange>()
        for (rangeItem in rangeArray) {
            // Only Int or Double count as numbers. An item of any other shape or type is dropped,
            // so the result can be shorter than the input.
            if (rangeItem is java.util.ArrayList<*> && rangeItem.size == 2) {
                val from = rangeItem.first()
                val rangeTo = rangeItem.last()
                if ((from is Int || from is Double) && rangeTo == "negative") {
                    renderedRange.add(HeatMapRange(-Double.MAX_VALUE, from.toString().toDouble()))
                } else if ((from is Int || from is Double) && rangeTo == "positive") {
                    renderedRange.add(HeatMapRange(from.toString().toDouble(), Double.MAX_VALUE))
                } else if ((rangeTo is Int || rangeTo is Double) && from == "negative") {
                    renderedRange.add(HeatMapRange(-Double.MAX_VALUE, rangeTo.toString().toDouble()))
                } else if ((rangeTo is Int || rangeTo is Double) && from == "positive") {
                    renderedRange.add(HeatMapRange(rangeTo.toString().toDouble(), Double.MAX_VALUE))
                } else if (((from is Int || from is Double) && (rangeTo is Int || rangeTo is Double))) {
                    renderedRange.add(HeatMapRange(from.toString().toDouble(), rangeTo.toString().toDouble()))
                }
            }
        }
        return renderedRange
    }

    private var earthDate: String? = null
    private var earthSeriesMap: HashMap<String, Any?>? = null
    private var radiusIndex: Any? = null

    /**
     * Builds one Series from a chartdata entry. It sets the name and identity fields, names
     * colour-dimension series through the colour column's formatter, refines the chart type from
     * plot options, collects data-label formatters, and sets the Y index and formatters, the data
     * rows and the size index. It reads colorValue, tooltipformaters and isMultiY, which
     * prepareChartData sets before its series loop. It also writes the shared fields
     * shouldShowDataLabel, showStackSum, stackSumFormatter and isNonAxisMultiYChart.
     */
    private fun prepareSeries(_seriesData: Map<String, Any?>, metadata: Map<String, Any?>, plotOption: Map<String, Any?>, index: Int): Series {
        val series =  Series(index)

        (_seriesData.get("yaxiscolumnorder") as? ArrayList<*>)?.let { yaxiscolumnorder ->
            yaxiscolumnorder.forEach {
               // The Y column order is kept as Ints. Its first item later selects the entry in
               // metadata.axes.y.
               series.yaxiscolumnorder.add((it as Number).toInt())
            }
        }
        // filterValue seeds both the filter and the name. A seriesname read next overrides the
        // name.
        val filterValue = _seriesData.get("filterValue") as? String
        filterValue?.let {
            series.filterValue = filterValue
            series.name = filterValue
        }


        // seriesname may be a number or another value, so toString is used to turn it into text.
        _seriesData.get("seriesname")?.let  {
            series.name = it.toString()
        }

        (_seriesData.get("seriesfactor") as? Map<*, *>)?.let {
            series.seriesFactor = it as Map<String, Any>
        }

        _seriesData.get("tholdLabel")?.let {
            series.tholdLabel = it.toString()
        }

        _seriesData.get("dashStyle")?.let {
            series.dashStyle = it.toString()
        }

        (_seriesData.get("priorforecasttime") as? Long)?.let {
            series.priorforecasttime = it
        }

        _seriesData.get("seriesidx")?.let {
           // The series index arrives as an integer value or text and is stored as a Double, for
           // example "3" gives 3.0.
           series.seriesidx = it.toString().toInt().toDouble()
        }

        _seriesData.get("color")?.let {
            series.seriesColor = it.toString()
        }

        // With a colour dimension, the series name is the raw colour value, and it is rewritten
        // for display through the colour column's formatter.
        colorValue?.let { colorValue ->
            _seriesData.get("seriesname")?.let { seriesName->
                tooltipformaters?.getOrNull(colorValue)?.let { seriesformatter ->
                    var formatterType = seriesformatter.get("datatype").toString()

                    // An ordinal MEACATEGORY column uses the customFormat of its ordinal axis
                    // format as its type, so a custom "time" format goes to the time branch below.
                    if (seriesformatter.get("datatype").toString() == "ordinal" && seriesformatter.get("operation") as? String == "MEACATEGORY") {
                        (seriesformatter.get("ordinal") as? Map<*, *>)?.let { ordinal ->
                            val axisFormat = ordinal["axisformat"] as? Map<*, *>
                            val cutomFormat = axisFormat?.get("customFormat") as? String
                            cutomFormat?.let {
                                formatterType = it
                            }
                        }
                    }

                    // Time columns get a time string built from the timestamp and the column's
                    // operation. Any other type formats the name as axis text.
                    when (formatterType) {
                        "time" -> {
                            (seriesformatter.get("time") as? Map<*, *>)?.let {
                              val name= seriesName
                                // The name is parsed as epoch milliseconds for the time format. A
                                // name that is not a number leaves the timestamp unset.
                                val value = (seriesformatter.get("operation") as? String)?.let { operation ->
                                    val timeFormat =FormatterHelperFunction.constructTimeFormatObject(it as Map<String, Any>)
                                    name.toString().toLongOrNull()?.let { timestamp ->
                                        timeFormat.setTimestamp(timestamp)
                                    }
                                    series.name = FormatterHelperFunction.getTimeString(timeFormat, operation)
                                    // The operation chooses the long tooltip form stored as
                                    // filterValue. For any operation not listed, filterValue keeps
                                    // what was set earlier.
                                    when(operation) {
                                        "TIMESTAMP" -> {
                                            series.filterValue = timeFormat.toolfullDateformat();
                                        }
                                        "DATE" -> {
                                            series.filterValue = timeFormat.toolfullDateformat();
                                        }
                                        "ABSWEEK" -> {
                                            series.filterValue = timeFormat.toolWeekformat();
                                        }
                                        "ABSMONTH"  -> {
                                            series.filterValue = timeFormat.toolMonthsformat();
                                        }
                                        "ABSQUARTER"  -> {
                                            series.filterValue = timeFormat.toolQuarterformat();
                                        }
                                        "YEAR"  -> {
                                            series.filterValue = timeFormat.toolYearformat();
                                        }
                                    };
                                    return@let
                                } ?: kotlin.run {
                                    (_seriesData.get("filterValue") as? String)?.let { filterValue ->
                                        series.filterValue = filterValue;
                                        series.name = filterValue;
                                        return@let;
                                    }
                                };
                                // This runs only when neither an operation nor a filterValue was
                                // present, so nothing changes here.
                                if (value == null) {
                                    (_seriesData.get("filterValue") as? String)?.let { filterValue ->
                                        series.filterValue = filterValue;
                                        series.name = filterValue;
                                        return@let;
                                    }
                                }
                            } ?: kotlin.run {
                                (_seriesData.get("filterValue") as? String)?.let { filterValue ->
                                    series.filterValue = filterValue
                                    series.name = filterValue

                                }
                            }

                        }
                        else -> {
                            // For example a numeric colour column formats a name such as "1200"
                            // with that column's axis settings.
                            series.name = ChartDataUtils.getValueFormatter(seriesformatter)
                                    .getAxisFormattedString(seriesName)
                        }
                    }
                }
            }

        }

        // Maps the JSON type name to the base chart type. The geo types are lower-case and must
        // match exactly, and any unknown type becomes None.
        when (_seriesData.get("type").toString()) {
            "BAR" -> series.chartType = DashboardsChartType.Bar
            "LINE" -> series.chartType = DashboardsChartType.Line
            "FUNNEL" -> series.chartType = DashboardsChartType.Funnel
            "PIE" -> series.chartType = DashboardsChartType.Pie
            "BUBBLE" -> series.chartType = DashboardsChartType.Bubble
            "SCATTER" -> series.chartType = DashboardsChartType.Scatter
            "HEATMAP" -> series.chartType = DashboardsChartType.HeatMap
            "WEB" -> series.chartType = DashboardsChartType.Web
            "AREA" -> series.chartType = DashboardsChartType.Area
            "BUBBLEPIE" -> series.chartType = DashboardsChartType.BubblePie
            "PACKEDBUBBLE" -> series.chartType = DashboardsChartType.PackedBubble
            "WORDCLOUD" -> series.chartType = DashboardsChartType.Word
            "AREARANGE" -> series.chartType = DashboardsChartType.AreaRange
            "zageoscatter" -> series.chartType = DashboardsChartType.GeoScatter
            "zageoheatmap" -> series.chartType = DashboardsChartType.GeoHeatMap
            "zageofilled" -> series.chartType = DashboardsChartType.GeoFilled
            "zageopie" -> series.chartType = DashboardsChartType.GeoPie
            "zageobubble" -> series.chartType = DashboardsChartType.GeoBubble
            "zageobubblepie" -> series.chartType = DashboardsChartType.GeoBubblePie
            else -> series.chartType = DashboardsChartType.None
        }

        // A stacked bar becomes VPercentBar when showAs is "percent" and Stacked otherwise. An
        // unstacked bar stays Bar here.
        if (series.chartType == DashboardsChartType.Bar) {
            (plotOption.get("bar") as? Map<*, *>)?.let {
                (it["stacked"] as? Map<*, *>)?.let {
                    if (it["enabled"] as? Boolean == true) {
                        if (it.containsKey("showAs") && it["showAs"] as? String == "percent") {
                            series.chartType = DashboardsChartType.VPercentBar
                        } else {
                            series.chartType = DashboardsChartType.Stacked
                        }
                    }
                }

            }
        }

        // The line mode "monotone" gives SmoothLine and "step-after" gives StepLine. Any other
        // mode keeps the base type.
        if (series.chartType.isLine()) {
            (plotOption.get("line") as? Map<*, *>)?.let {
                (it["mode"] as? String)?.let { mode ->
                    if (mode == "monotone") series.chartType = DashboardsChartType.SmoothLine
                    else if (mode == "step-after") series.chartType = DashboardsChartType.StepLine
                }
            }
        }

        // An enabled area stack turns the series into SArea.
        if (series.chartType.isArea()) {
            (plotOption.get("area") as? Map<*, *>)?.let {
                (it["stacked"] as? Map<*, *>)?.let {
                    if (it["enabled"] as? Boolean == true) {
                        series.chartType = DashboardsChartType.SArea
                    }
                }
            }

        }

        // With a bubblepie option the index comes from its dataindex, and a non-Int value leaves
        // the Series value as created.
        if (plotOption.containsKey("bubblepie")) {
                (plotOption["bubblepie"] as? Map<*, *>)?.let {
                    (it["dataindex"] as? Int)?.let {
                       series.plotIndex = it
                    }
                }
        }
        else {
          // Without a bubblepie option every series uses 3.
          series.plotIndex = 3
        }

        // The data-label column list is gathered from the plot option that belongs to the refined
        // chart type and from metadata.axes.label. Each all-digit entry then adds one formatter.
        var dataLabelColumninfo = ArrayList<DataLabelColumnInfo>()

        (plotOption.get(series.chartType.getPlotOption()) as? Map<*, *>)?.let {plotOption ->
            (plotOption["datalabels"] as? Map<*, *>)?.let { dataLabels ->

                var data = (dataLabels as? Map<*, *>)?.let {dataLabel->
                    (dataLabel["innerLabel"] as? Map<*, *>)?.let {data ->
                        return@let data
                    } ?: kotlin.run {
                        return@let dataLabel;
                    }
                } ?: kotlin.run {
                    return@run dataLabels;
                }

                // An innerLabel map, when present, takes the place of the datalabels map for every
                // setting read here.
                series.isDataLabelEnabled = data["show"] as? Boolean ?: false;
                if (series.isDataLabelEnabled) {
                    // This only switches the shared flag on. A later series without labels does
                    // not switch it off.
                    shouldShowDataLabel = true
                }
                (data?.get("stackLabels") as? Map<*, *>)?.let {
                      // The stack-sum flag is overwritten by each series that has stackLabels, so
                      // the last such series decides.
                      showStackSum = it["show"] as? Boolean ?: false;
                }

                (data?.get("showAs") as? ArrayList<*>)?.let {
                    // showAs may be a list of strings or one string. Either way each string is
                    // split into column indices with their percent flags.
                    it.forEach {
                         updateDataColumnArray(it as String,dataLabelColumninfo);
                    }
                }
                (data?.get("showAs") as? String)?.let {
                    updateDataColumnArray(it,dataLabelColumninfo);
                }
            }
        }

        (metadata.get("axes") as? Map<*, *>)?.let { axis ->
            (axis["label"] as? ArrayList<*>)?.let { labels ->
                labels.forEach {
                    // Label axis columns are added as plain, non-percent indices.
                    dataLabelColumninfo.add(DataLabelColumnInfo((it as Number).toInt().toString(), false))
                }
            }
        }

        // Formatters are built only for entries that are all digits and name an existing metadata
        // column, in the order the entries were gathered.
        var metaColumn = (metadata.get("columns") as? ArrayList<*>)

        metaColumn?.let {
            dataLabelColumninfo.forEach {
                // Each formatter keeps the percent flag of the entry that produced it.
                if (it.columnIndex?.let { TextUtils.isDigitsOnly(it) } == true) {
                   it.columnIndex?.toIntOrNull()?.let { columnIndex ->
                       var columninfo = metaColumn.getOrNull(columnIndex) as? Map<String, Any?>
                       columninfo?.let { columninfo ->
                           series.dataLabelFormatter.add(ChartDataUtils.getValueFormatter(columninfo).also { formatter -> formatter.isPercent = it.isPercent })
                       }
                   }
                }
            }
        }

        (metadata.get("axes") as? Map<*, *>)?.let { axis ->
            (axis["y"] as? ArrayList<*>)?.let { axisY ->
                (axisY.getOrNull(series.yaxiscolumnorder.first()) as ArrayList<*>?)?.let { yDatacol ->
                   (yDatacol.firstOrNull() as Int?)?.let {
                       // yindex is the first column index in metadata.axes.y at the series' first
                       // Y column order, and it also selects the data formatter below.
                       series.yindex = it

                       // A chart counts as composite when chartMetaInfo has axisDetails and none
                       // of them has VIEWTYPE "XAXIS". An empty list also counts.
                       if(isMultiY) {
                           // A multi-Y chart without an X axis detail takes its Y axis formatters from the zaf settings.
                           var isCompositeMetricChart = false
                           (viewData.get("chartMetaInfo") as? Map<*, *>)?.let { chartMetaInfo ->
                               (chartMetaInfo["axisDetails"] as? ArrayList<*>)?.let { axisDetails ->
                                   isCompositeMetricChart = true
                                   if(!axisDetails.isEmpty()) {
                                       for (axisDetail in axisDetails) {
                                           if((axisDetail as Map<*, *>).get("VIEWTYPE") == "XAXIS") {
                                               isCompositeMetricChart = false
                                               break
                                           }
                                       }
                                   }

                               }

                           }
                           // Each axis detail resolves ORDER, then INST_KEYS[order], then
                           // zacf[key].Datalabel, into one more formatter whose dataIndex is the
                           // order. A detail missing any link is skipped.
                           if(isCompositeMetricChart) {
                               for (axisDetail in (viewData.get("chartMetaInfo") as Map<*, *>)["axisDetails"] as ArrayList<*>) {
                                   val zaf = (viewData.get("chartMetaInfo") as Map<*, *>)["zaf"] as? Map<*, *>
                                   val zacf = zaf?.get("zacf") as? Map<*, *>
                                   val inst = zaf?.get("INST_KEYS") as? Map<*, *>
                                   val axisDetailOrder = (axisDetail as Map<*, *>)["ORDER"] as? Int ?: -1

                                   if(zacf != null && inst != null) {
                                       val keyValue = inst[axisDetailOrder.toString()] ?: continue
                                       val seriesDataMap = (zacf[keyValue.toString()] as? Map<*, *>) ?: continue
                                       var yAxisDashboardFormatter = (seriesDataMap["Datalabel"] as? Map<String, Any>) ?: continue
                                       series.yAxisFormatter = series.yAxisFormatter + getMultiYAxisFormatter(yAxisDashboardFormatter).also { it.dataIndex = axisDetailOrder }

                                   }
                               }
                               // Set for the whole chart as soon as any series takes this path.
                               isNonAxisMultiYChart = true

                           }


                       }
                       // The data formatter is the column map at yindex. stackSumFormatter is
                       // overwritten by each series that has one, so the last such series decides.
                       tooltipformaters?.let { tooltipformat ->
                           tooltipformat.getOrNull(it)?.let { yformatter ->
                               series.dataFormatter = ChartDataUtils.getValueFormatter(yformatter);
                               stackSumFormatter = series.dataFormatter;
                           };
                       };
                   }
                }
            }
        }

        (_seriesData.get("data") as? ArrayList<Any>)?.let {
            // Rows either come as a flat list of rows or as groups of rows. Grouping is detected
            // from the first item of the first row.
            var data = it;
            var datarow = it.firstOrNull();
            (datarow as? ArrayList<*>)?.let {firstrow ->
                (firstrow.firstOrNull() as? ArrayList<*>)?.let { _ ->
                    data.forEach outer@{ row ->
                        (row as? ArrayList<Any>)?.let {
                            // Groups are joined in order. For example [[[1,2],[3,4]],[[5,6]]]
                            // gives the rows [1,2], [3,4], [5,6].
                            series.data.addAll(it as ArrayList<ArrayList<Any>>)
                        }
                        return@outer;
                    }
                } ?: kotlin.run {
                    // A flat list is used as given. If the first row is not a list, no data is
                    // assigned.
                    series.data = data as ArrayList<ArrayList<Any>>;
                };
            };
            return@let;
        }


        (metadata.get("axes") as? Map<*, *>)?.let { axis ->
            (axis["z"] as? ArrayList<*>)?.let { axisZ ->
                (axisZ.firstOrNull() as Int?)?.let {
                    // Only size charts take a z index. It is the dataindex of the first z column's
                    // formatter, and a missing value gives "null", which does not parse, so zindex
                    // stays unset.
                    if (series.chartType.isSizeChart()) {
                        var zDataIndex: Any? = null
                        tooltipformaters?.let { tooltipformat ->
                             tooltipformat.getOrNull(it)?.let { zindexformtter ->
                                 zDataIndex = zindexformtter["dataindex"];
                             };
                         };
                        zDataIndex.toString().toIntOrNull()?.let { zindex ->
                            series.zindex = zindex;
                        }
                    }
                }
            }
        }




        return series;
    }


    // Splits the value into digit runs; each run is added with a flag telling whether the text before it starts with "per".
    private fun updateDataColumnArray(
        columnValue: String,
        dataLabelColumnIndexArray: java.util.ArrayList<DataLabelColumnInfo>
    ) {
        // Builds the text and digit runs character by character. A digit run is added only when a
        // non-digit follows it, so digits at the very end of the value are not added.
        var currentString = ""
        var currentNumber = ""
        // Example "per1+2+": "per" collects, '1' starts a run, and '+' adds ("1", percent) and
        // clears the text because it starts with "per". Then '2' starts a run, and '+' adds ("2",
        // not percent) since the text is now only "+".
        for (char: Char in columnValue) {
            if (char.isDigit()) currentNumber += char
            else {
                currentString += char
                if (currentNumber.isNotEmpty()) {
                    val drillColumnInfo = DataLabelColumnInfo(
                        currentNumber,
                        currentString.startsWith("per", false)
                    )
                    // The check is case sensitive, because ignoreCase is false.
                    if (currentString.startsWith("per", false)) currentString = ""
                    dataLabelColumnIndexArray.add(drillColumnInfo)
                    currentNumber = ""
                }
            }
        }
    }

    /**
     * Makes a new model that shares most values with this one. The Series objects, drill lists,
     * allowedChartTypes, groupBy, dataLabelsColors, butterFlySelectedDatasetIndex and
     * rotation_angle are the same instances, so changing them in place affects both. Axes and
     * colorAxis are copied, and zChartData comes from the library's copy(true). Fields not set
     * here keep their defaults, for example viewData, comboTypes and the highlight state, and
     * initialzeData does not run.
     */
    fun copy(): DashboardChartData {
        val data = DashboardChartData()
        data.geoData = geoData
        data.geoValue = geoValue
        data.geoFormatter = geoFormatter
        // For each copied data set, the values read from the original data set at the same index
        // are written back through setZDChartType.
        val copiedChartData = this.zChartData?.copy(true)
        data.zChartData = copiedChartData
        copiedChartData?.dataSets?.forEachIndexed { index, set ->
            this.zChartData?.getDataSetByIndex(index)?.let { original ->
                set.setZDChartType(
                    original.dataSetInfo,
                    original.forecastPriorIndex,
                    original.zdChartType
                )
            }
        }
        data.chartType = chartType
        data.drillInfoArray = ArrayList(drillInfoArray)
        data.drillLabel = drillLabel
        data.drillColor = drillColor
        data.drillLevel = drillLevel
        data.yAxisLabel = yAxisLabel
        data.xAxisLabel = xAxisLabel
        data.xAxis = xAxis
        data.colorPalette = colorPalette
        data.chartBgColor = chartBgColor
        data.colorList = colorList
        data.chartMessage = chartMessage
        data.isNonAxisMultiYChart = isNonAxisMultiYChart
        // A new map that holds the same Series objects.
        val map = HashMap<Int, Series>()
        seriesMap.forEach { key, value -> map[key] = value }
        data.seriesMap = map
        // yAxisData keeps this model's order. A series whose index is not in seriesMap is dropped
        // from the copy.
        for (series in yAxisData) {
            data.seriesMap[series.index]?.let { data.yAxisData.add(it) }
        }
        // Each axis is copied and emptied, then refilled from the copied series by axisIndex. An
        // axis index outside the list is ignored, and each axis takes the data type of the last
        // series added to it.
        val list = ArrayList<AxisData>()
        for (axisData in axisDataList) {
            val axisCopy = axisData.copy()
            axisCopy.series.clear()
            list.add(axisCopy)
        }
        // Re-link the copied series to the copied axes
        for (series in data.yAxisData) {
            series.axisIndex?.toInt()?.let { axisIndex ->
                if (axisIndex < list.size) {
                    list[axisIndex].series.add(series)
                    list[axisIndex].dataType = series.dataType
                }
            }
        }
        data.axisDataList = list
        data.drillPath = drillPath
        data.isNextDrillAllowed = isNextDrillAllowed
        data.isDrillClrPathZero = isDrillClrPathZero
        data.shouldShowDataLabel = shouldShowDataLabel
        // The copy starts with no DAO key.
        data.daoKey = ""
        data.axisDrillInfo = axisDrillInfo
        data.clrDrillInfo = clrDrillInfo
        // The same array is shared, so the rotation angles are not duplicated.
        data.rotation_angle = rotation_angle
        data.isChartDrillable = isChartDrillable
        data.isClrDrillable = isClrDrillable
        data.isXYDrillable = isXYDrillable
        data.isAxisDrillable = isAxisDrillable
        data.isXYDynDrillable = isXYDynDrillable
        data.isClrDynDrillable = isClrDynDrillable
        data.dynamicDrillInfo = dynamicDrillInfo
        data.drillJson = drillJson
        data.isMultiY = isMultiY
        data.colorValueFormatter = colorValueFormatter
        data.tooltipformaters = tooltipformaters
        data.hasForecast = hasForecast
        data.hasTrendLine = hasTrendLine
        data.colorValue = colorValue
        data.allowedChartTypes = allowedChartTypes
        data.groupBy = groupBy
        // The colour band is copied, so legend labels changed on the copy do not reach this model.
        data.colorAxis = colorAxis?.copy()
        data.forecastMap = forecastMap
        data.showStackSum = showStackSum
        data.stackSumFormatter = stackSumFormatter
        data.showAxisScaleChangeOption = showAxisScaleChangeOption
        data.butterFlySelectedDatasetIndex = butterFlySelectedDatasetIndex
        data.conversionBarInfo = conversionBarInfo
        data.dataLabelsColors = dataLabelsColors
        data.anomalyInfo = anomalyInfo
        data.ringProperties = ringProperties
        // Assigns the deep copy made above.
        data.zChartData = copiedChartData
        data.zdChartThemeAndProperties = zdChartThemeAndProperties
        data.funnelChartWeightType = funnelChartWeightType
        return data
    }

    /**
     * Chooses colours in order of precedence, and the first match returns. It starts from the
     * theme colour of parentIndex, which the web palette can replace. Then a floating series uses
     * its own seriesColor under the web palette. A per-cell threshold series with thresholdIndex
     * from 0 up uses the threshold colour, or its seriesColor under the web palette. Last, the
     * parent's customColor applies.
     */
    fun getDatasetColorInfo(index : Int, colorIndex : Int?, parentIndex: Int = index, thresholdIndex: Int = -1): ZDDatasetColorInfo {
        var info: ZDDatasetColorInfo = ZDDataColor.getDatasetColorInfo(parentIndex)
        // colorIndex, when given, picks the palette slot in place of the series index.
        var floatingSeriesIndex = colorIndex ?: index
        if (AppPreferencesHelper.useWebPalette) {
            this.colorList?.let { palettes ->
                val length = if (palettes.size > 1) palettes.size else 2
                // The palette is read modulo its size, but never modulo less than 2. Example: 5
                // colours and slot 7 gives 7 % 5 = 2. With a single colour, slot 1 gives 1 % 2 =
                // 1, which has no entry, so the theme colour stays.
                palettes.getOrNull(floatingSeriesIndex % length)?.let { colorString ->
                    Color.parseColor(colorString).let {
                        info = ZDDatasetColorInfo(it, it, it)
                    }
                }
            }
        }
        this.seriesMap[index]?.let { series ->
            this.seriesMap[parentIndex]?.let { floatingSeries ->
                if (series !== floatingSeries) {
                    // Series and parent are different objects here, a floating series drawn on a
                    // parent. Only its seriesColor can override, and only under the web palette.
                    if (AppPreferencesHelper.useWebPalette) {
                        series.seriesColor?.let {
                            Color.parseColor(it).let {
                                return info.copy(dataColor = it, darkColor = it, lightColor = it)
                            }
                        }
                    }
                } else {
                    // A threshold index of -1, the default, skips the threshold colours.
                    if (series.isThresholdPerCell && thresholdIndex > -1) {
                        // Without the web palette the threshold colour is returned as a new info
                        // from the theme threshold table, not derived from info.
                        if (!AppPreferencesHelper.useWebPalette) {
                            return ZDDatasetColorInfo(getThresholdColor(thresholdIndex).toArgb())
                        }
                        series.seriesColor?.let {
                            Color.parseColor(it).let {
                                return info.copy(dataColor = it, darkColor = it, lightColor = it)
                            }
                        }
                    }
                    // customColor is set from the legend colours in prepareChartData and takes
                    // effect under either palette.
                    floatingSeries.customColor?.let {
                        Color.parseColor(it).let {
                            return info.copy(dataColor = it, darkColor = it, lightColor = it)
                        }
                    }
                }
            }
        }
        // No override matched, so the theme or palette colour chosen above is returned.
        return info
    }

    /**
     * Returns formatters in the order of the given column indices, or null unless every index
     * names a column. Example: [0, 5] with three columns gives one formatter, and since 1 is not 2
     * the result is null. An empty index list gives an empty list.
     */
    fun getFormattersForColumns(indices: ArrayList<Int>) : ArrayList<ValuesFormatter>? {
        val formatters = arrayListOf<ValuesFormatter>()
        indices.iterator().forEach { column ->
            this.tooltipformaters?.getOrNull(column)?.let { formatters.add(ChartDataUtils.getValueFormatter(it)) }
        }
        if (formatters.size == indices.size) return formatters
        return null
    }

    /**
     * True when any plotted series has a size (z) index.
     */
    val hasSizeData: Boolean
        get() = yAxisData.any { it.zindex != null }

    val hasThresholdPerCell: Boolean
        get() = yAxisData.any { it.isThresholdPerCell }

    /**
     * Registers under the series' own index. A series with an index already in the map replaces
     * that map entry, while both stay in yAxisData.
     */
    fun addSeries(series: Series, dataSetIndex: Int) {
        series.dataSetIndex = dataSetIndex
        yAxisData.add(series)
        seriesMap.put(series.index, series)
    }

    /**
     * Looks up by the series index of the info and, as a side effect, stamps the info's data-set
     * index onto the found series.
     */
    fun getSeries(dataSetInfo: ZDDataSetInfo): Series? {
        val series = seriesMap[dataSetInfo.seriesIndex]
        series?.let {
            it.dataSetIndex = dataSetInfo.dataSetIndex
        }
        return series
    }

    /**
     * Reads shared static state. Without an x selection the option is always shown. With one, the
     * chart must be drillable and either axis-drillable or have a tapped bubble pie.
     */
    fun getShouldShowVudOption(): Boolean {
        return if (DrillEventsHandler.xSelection) {
            ((isChartDrillable && (isAxisDrillable || BubbliePieTapHandler.isBubblepieTapped)))
        } else {
            true
        }
    }

    /**
     * Non-axis charts never count as single series.
     */
    fun isSingleSeries(): Boolean {
        return if (chartType.isNonAxisChart()) {
            false
        } else {
            // Per-cell threshold series are not counted. Example: one bar series plus one
            // threshold series gives true, unless a trend line or forecast is present.
            val series = yAxisData.filterNot { (it.isThresholdPerCell) }
            return ((series.size == 1 && !hasTrendLine && !hasForecast));
        }
    }

    /**
     * Combines several axes into one: labels and show-threshold flags are reduced,
     * series, thresholds and categories are concatenated, and the reversed flags are and-ed.
     */
    fun mergeAxisData(datas: ArrayList<AxisData>, dataType: DataType): AxisData {
        // Labels are merged pairwise from left to right through ReportUtils.mergeLabels. reduce
        // has no starting value, so datas must hold at least one axis.
        val axisLabel = datas.flatMap { listOf(it.axisLabel) }.reduce { acc, label -> ReportUtils.mergeLabels(acc, label) }
        val series = ArrayList(datas.flatMap { it.series })
        val thresholds = ArrayList(datas.flatMap { it.thresholds })
        // The threshold display flag is true only if every axis shows thresholds.
        val showThreshold = datas.flatMap { listOf(it.showThreshold) }.reduce { acc, show -> acc && show }
        var categoriesData: ArrayList<Any>? = null
        var reversed: Boolean? = null
        // Categories are joined in axis order and stay null when no axis has any. A null reversed
        // flag is ignored, so [true, null, false] gives false and all nulls give null.
        for (data in datas) {
            val dataCategories = data.categoriesData
            if (dataCategories != null) {
                if (categoriesData == null) {
                    categoriesData = arrayListOf()
                }
                categoriesData.addAll(dataCategories)
            }
            val dataReversed = data.reversed
            if (dataReversed != null) {
                val current = reversed
                reversed = if (current != null) current && dataReversed else dataReversed
            }
        }
        return AxisData(axisLabel, series, thresholds, showThreshold, dataType, categoriesData, reversed)
    }

    /**
     * Fills this model from one view map in a fixed order. It sets the data-label and background
     * settings, the x axis and its formatter, the column formatters, the conversion bar, the y
     * label, the colour and group-by columns and multi-Y, the series, forecast and trend-line
     * grouping, the side axes with thresholds and unit labels, the chart type, the legend colours,
     * geo data, drill state, messages, anomaly and ring totals, drill columns, the colour band and
     * the palette. The list fields are appended to rather than cleared, so it expects an instance
     * whose lists are still empty.
     */
    fun prepareChartData(viewMap: Map<String,Any?>, palette: ChartPropertyLabels? = null) {
        // The threshold colour slots start again from 0 for each preparation.
        thresholdColorIndex = 0
        // This assignment runs initialzeData, which tags the column maps inside viewMap before
        // anything below reads them.
        viewData = viewMap as MutableMap<String, Any>
        // Missing chart or metadata maps end preparation here, after viewData has already been
        // replaced.
        val chartJsonObj = viewMap["chartJSON"] as? Map<String,Any?> ?: return
        val chartObj = chartJsonObj["chart"] as? Map<String,Any?> ?: return
        val metaData = chartJsonObj["metadata"] as? Map<String,Any?> ?: return

        // The plot map may be absent. Later reads then fall through to the plotoptions check,
        // which ends preparation.
        val plotObj = chartObj["plot"] as? Map<String,Any?>
        plotObj?.get("datalabels")?.let { dataLabelObj ->
            shouldShowDataLabel = (dataLabelObj as? Map<String,Any?>)?.get("show") as Boolean? ?: false
        }

        val chartBgObj = plotObj?.get("background") as? Map<String,Any?>
        chartBgObj?.get("color")?.let {
            // The background colour string is parsed with android.graphics.Color.parseColor into
            // an ARGB Int.
            chartBgColor = Color.parseColor(it.toString())
        }

        // a missing plotoptions entry ends the preparation; a non-map one is read as empty
        val plotOptionsObj: Map<String,Any?> = plotObj?.get("plotoptions")?.let { it as? Map<String,Any?> ?: emptyMap() } ?: return

        // Word-cloud and funnel settings are exclusive. When both keys exist, only the word-cloud
        // rotation is read.
        if (plotOptionsObj.containsKey("wordcloud")) {
            val wordCloudPlotOption = plotOptionsObj["wordcloud"] as? Map<String, Any?>
            (wordCloudPlotOption?.get("rotation") as? ArrayList<Int>)?.let {
                rotation_angle = it.toIntArray()
            }
        }else if(plotOptionsObj.containsKey("funnel")){
            val funnelPlotOption = plotOptionsObj["funnel"] as? Map<String, Any?>
            // "width" and "none" change the funnel weighting. Any other value keeps Height.
            funnelPlotOption?.get("weighted")?.let {
                when {
                    it == "width" -> funnelChartWeightType = FunnelPlotOption.FunnelType.Width
                    it == "none" -> funnelChartWeightType = FunnelPlotOption.FunnelType.None
                }
            }
        }

        this.prepareDataLabelColor(plotOptionsObj)
        val xAxisObj = (chartObj["axes"] as? Map<String, Any?>)?.get("xaxis") as? Map<String, Any?>
        if (xAxisObj != null) {
            val axisLabel = (xAxisObj["label"] as? Map<String,Any?>)?.get("text") as? String ?: ""
            // Categories default to an empty list when absent.
            var categories = (xAxisObj["categories"] as? ArrayList<Any>)?:kotlin.collections.ArrayList()
            if(xAxisObj["reversed"] as? Boolean == true) {
                // A reversed axis stores its categories reversed, and falls back to the unreversed
                // list if the result is not an ArrayList.
                categories = (categories.reversed() as? ArrayList<Any>)?: categories
            }
            xAxis = XAxisData(axisLabel, null, categories)
        }

        // The first x column index becomes columnOrder. A blank XAxisData is created when the
        // chart JSON had no x axis.
        val xAxisColumns = (metaData["axes"] as? Map<String,Any?>)?.get("x") as? ArrayList<Int>
        if (xAxisColumns != null) {
            val xAxisColumnOrder: Int? = xAxisColumns.firstOrNull()
            if (xAxisColumnOrder != null) {
                if (xAxis == null) {
                    xAxis = XAxisData("", null, ArrayList())
                }
                xAxis?.columnOrder = xAxisColumnOrder
            }
        }

        // The formatter list is rebuilt from metadata.columns on each preparation. Every later
        // formatter lookup by column index depends on it.
        if ((metaData["columns"] as? ArrayList<Int?>) != null) {

            tooltipformaters = ArrayList()
            (metaData["columns"] as? ArrayList<Any?>)?.forEach {
                tooltipformaters?.add(it as Map<String, Any>)
            }
        }
        (metaData["bflypos"] as? ArrayList<Int>)?.let { butterFlySelectedDatasetIndex = it }
        // Must follow the formatter list above, because the percent formatter is looked up in it.
        this.prepareConversionBarInfo(chartJsonObj,plotOptionsObj,metaData)
        // The x formatter comes from the column at columnOrder. The unit is appended to the axis
        // label, for example "Revenue" with currency "$" becomes "Revenue - $".
        xAxis?.columnOrder?.let {
            val xTooltip = tooltipformaters?.getOrNull(it)
            xTooltip?.let {
                val xFormat = ChartDataUtils.getValueFormatter(xTooltip)
                // xAxisLabel keeps the label from before the unit is appended.
                xAxisLabel = xAxis?.axisLabel ?:""
                // Numeric columns, or columns with a numeric subtype, show their currency. Other
                // columns show their suffix. An empty currency or suffix leaves the label
                // unchanged.
                if (xFormat.dataType == DataType.Numeric || xFormat.subType == DataType.Numeric) {
                    if (xFormat.valueFormat.currency != "") {
                        xAxis?.axisLabel?.let { label ->
                            xAxis?.axisLabel = label + " - " + xFormat.valueFormat.currency
                        }
                    }
                } else {
                    if (xFormat.valueFormat.suffix != "") {
                        xAxis?.axisLabel?.let { label ->
                            xAxis?.axisLabel = label + " - " + xFormat.valueFormat.suffix
                        }
                    }
                }
                xAxis?.formatter = xFormat
            }
        }
        // The y label is the text of the first chart y axis only.
        val yAxis: ArrayList<Any?>? = (chartObj["axes"] as? Map<String, Any?>)?.get("yaxis") as? ArrayList<Any?>
        if (yAxis != null) {
            val yAxisLabelObj = (yAxis.firstOrNull() as Map<String, Any?>?)?.get("label") as? Map<String, Any?>
            if (yAxisLabelObj != null) {
                (yAxisLabelObj["text"] as? String)?.let { yAxisLabel = it }
            }
        }

        // check color dimension
        val dimensions = metaData["axes"] as? Map<String,Any?>
        // The colour dimension is the first clr column. It drives series naming in prepareSeries
        // and colorValueFormatter below.
        val clr = dimensions?.get("clr") as? ArrayList<Any?>
        if (clr != null) {
            val clrValue = clr.firstOrNull()?.toString()?.toIntOrNull()
            if (clrValue != null) {
                this.colorValue = clrValue
            }
        }

        // The group-by list is replaced only when present.
        val groupByList = (metaData["axes"] as? Map<String,Any?>)?.get("groupby") as? ArrayList<Any?>
        if (groupByList != null) {
            groupBy = ArrayList()
            for (column in groupByList) {
                // Only Int or Double entries are kept, and a Double is truncated, for example 2.0
                // gives 2.
                if (column !is Int && column !is Double) {
                    continue
                }
                groupBy.add((column as Number).toInt())
            }
        }

        val chartMetaInfoObj = viewMap["chartMetaInfo"] as? Map<String,Any?>
        if (chartMetaInfoObj != null) {
            val selectedEl = chartMetaInfoObj["chartSelectedEl"] as? Map<String,Any?>
            if (selectedEl != null) {
                // isMultiY must be known before the series loop, because prepareSeries reads it.
                isMultiY = selectedEl["isMultiY"] as? Boolean ?: false
            }
        }

        val _seriesData = (chartJsonObj["seriesdata"] as? Map<String,Any?>)?.get("chartdata") as? ArrayList<Any?>
        // An empty chartdata list leaves yAxisData and seriesMap as they were.
        if (_seriesData != null && _seriesData.isNotEmpty()) {
            // The series at nullSeriesIdx takes the current colour slot without advancing it.
            // Example: three series with nullSeriesIdx 1 get colour indices 0, 1, 1.
            val nullSeriesIdx = (chartJsonObj["legend"] as? Map<String,Any?>)?.get("nullSeriesIdx") as? Int

            var colorIndex = 0
            for (index in 0.._seriesData.size - 1) {
                val serie = _seriesData[index]
                val _serie = prepareSeries(serie as Map<String, Any?>, metaData, plotOptionsObj, index)
                if(nullSeriesIdx!=null && nullSeriesIdx == index){
                    _serie.colorIndex = colorIndex
                    _serie.isNullSeries = true
                }else {
                    _serie.colorIndex = colorIndex
                    colorIndex++
                }
                _serie.dataSetIndex = index
                seriesMap[index] = _serie
                // Inserting at index on a list that is still empty appends in order, so positions
                // match chartdata indices.
                yAxisData.add(index,_serie)
                // Each per-cell threshold series takes one threshold colour slot.
                if(_serie.isThresholdPerCell){
                    thresholdColorIndex++
                }
            }
        }

        // After this, yAxisData holds parents and unlinked series only. Helper series remain in
        // seriesMap.
        yAxisData = prepareForecastTrendLine(chartJsonObj,yAxisData)

        //config for side axis
        val sideAxis = (chartObj["axes"] as? Map<String, Any?>)?.get("yaxis") as? ArrayList<Any?>
        // Side axes are built only when the chart has y axes and the metadata has y columns. There
        // is one AxisData per chart y axis, holding its label, categories and reversed flag.
        if(sideAxis != null && ((metaData["axes"] as? Map<String,Any?>)?.get("y") as? ArrayList<Any?>) != null) {
            if (sideAxis.isNotEmpty()) {
                for(j in 0 until sideAxis.size) {
                    val yAxisLabel = ((sideAxis[j] as Map<String, Any?>)["label"] as? Map<String, Any?>)
                    axisDataList.add(AxisData(axisLabel =  if(yAxisLabel == null) "" else (yAxisLabel["text"] as? String)?:"", categoriesData=  (sideAxis[j] as Map<String, Any?>)["categories"] as? ArrayList<Any>, reversed =  (sideAxis[j] as Map<String, Any?>)["reversed"] as? Boolean))
                }
            }
            // Series join the axis named by axisIndex. A missing or out-of-range index leaves the
            // series off every axis, and the axis takes the data type of the last series joined.
            for(serie in yAxisData){
                val axisIndex = serie.axisIndex
                if(axisIndex != null && axisIndex.toInt() < axisDataList.size){
                    axisDataList[axisIndex.toInt()].series.add(serie)
                    axisDataList[axisIndex.toInt()].dataType = serie.dataType
                }
            }
            // Thresholds and labels are handled per axis after all series are attached, because
            // both depend on the axis' first series.
            for(j in 0 until sideAxis.size){
                // markline threshold
                (((sideAxis[j] as Map<String, Any?>)["threshold"] as? Map<String, Any?>)?.get("line") as? Map<String, Any?>)?.let{ mainLine ->
                    axisDataList.getOrNull(j)?.series?.firstOrNull()?.let {
                        // Threshold lines are formatted with the axis' first series, and nothing
                        // is added to an axis without series.
                        axisDataList[j].thresholds.addAll(generateThresholds(mainLine, it))
                        axisDataList[j].showThreshold = mainLine["show"] as? Boolean?:false
                    }
                }

                val series = axisDataList[j].series
                // The unit and time handling below depend on the first series' formatter data
                // type, and an axis whose first series has none is left as built.
                val dataType = axisDataList[j].series.firstOrNull()?.dataFormatter?.dataType
                if (dataType != null) {
                    val subType = axisDataList[j].series.firstOrNull()?.dataFormatter?.subType ?: DataType.None

                    // append the unit of the series to the axis label
                    if(dataType == DataType.Numeric || dataType == DataType.Ordinal){
                        // A single-series axis gets its currency, or else its suffix, in brackets.
                        // For example "Sales" with "$" becomes "Sales ($)".
                        if(axisDataList[j].series.size == 1){
                            axisDataList[j].series.firstOrNull()?.dataFormatter?.let { formatter ->
                                if(formatter.valueFormat.currency != ""){
                                    val axisLabel = axisDataList[j].axisLabel
                                    axisDataList[j].axisLabel = axisLabel.plus(" (").plus(formatter.valueFormat.currency).plus(")")
                                }else if(formatter.valueFormat.suffix != ""){
                                    val axisLabel = axisDataList[j].axisLabel
                                    axisDataList[j].axisLabel = axisLabel.plus(" (").plus(formatter.valueFormat.suffix).plus(")")
                                }
                            }
                        }else if(dataType == DataType.Numeric || subType == DataType.Numeric){// derived series with sub type and main type of an axis
                            // When the comma-separated label has one part per series, each part
                            // gets its own series' unit. For example "Sales, Profit" with "$" and
                            // "%" becomes "Sales($), Profit(%)".
                            val subDataTypeSeriesLabel = axisDataList[j].axisLabel.split(",")
                            if(subDataTypeSeriesLabel.size == series.size){
                                axisDataList[j].axisLabel = ""
                                for(k in 0 until subDataTypeSeriesLabel.size){
                                    axisDataList[j].series.getOrNull(k)?.dataFormatter?.let { formatter ->
                                        if(formatter.valueFormat.currency != ""){
                                            val axisLabel = axisDataList[j].axisLabel
                                            axisDataList[j].axisLabel = axisLabel.plus(subDataTypeSeriesLabel[k].trim()).plus("(").plus(formatter.valueFormat.currency).plus(")")
                                        }else if(formatter.valueFormat.suffix != ""){
                                            val axisLabel = axisDataList[j].axisLabel
                                            axisDataList[j].axisLabel = axisLabel.plus(subDataTypeSeriesLabel[k].trim()).plus("(").plus(formatter.valueFormat.suffix).plus(")")
                                        }else{
                                            val axisLabel = axisDataList[j].axisLabel
                                            axisDataList[j].axisLabel = axisLabel.plus(subDataTypeSeriesLabel[k].trim())
                                        }
                                    }
                                    // The separator is added after every part but the last, even
                                    // for a part whose series has no formatter.
                                    if(k != subDataTypeSeriesLabel.size-1){
                                        val axisLabel = axisDataList[j].axisLabel
                                        axisDataList[j].axisLabel = axisLabel.plus(", ")
                                    }
                                }
                            }else{
                                // If the label parts do not match the series count, only the first
                                // series' unit is appended.
                                axisDataList[j].series.firstOrNull()?.dataFormatter?.let { formatter ->
                                    if(formatter.valueFormat.currency != ""){
                                        val axisLabel = axisDataList[j].axisLabel
                                        axisDataList[j].axisLabel = axisLabel.plus(" (").plus(formatter.valueFormat.currency).plus(")")
                                    }else if(formatter.valueFormat.suffix != ""){
                                        val axisLabel = axisDataList[j].axisLabel
                                        axisDataList[j].axisLabel = axisLabel.plus(" (").plus(formatter.valueFormat.suffix).plus(")")
                                    }
                                }
                            }
                        }
                    }

                    // time operation of the first series that has one
                    if(dataType == DataType.Time) {
                        // Time axes record the operation of the first series that has one, or "-"
                        // when none has.
                        val firstSeriesWithDataTypeOperation =
                            series.firstOrNull { it.dataFormatter?.timeFormat?.operation != null }
                        axisDataList[j].timeOperation =
                            "${firstSeriesWithDataTypeOperation?.dataFormatter?.timeFormat?.operation ?: "-"}"
                    }
                }

            }
        }
        // The colour column formatter is set only when colorValue names an existing column.
        this.colorValue?.let { index ->
            val tooltip = tooltipformaters?.getOrNull(index)
            tooltip?.let { tooltip ->
                colorValueFormatter = ChartDataUtils.getValueFormatter(tooltip)
            }
        }
        // Per-cell threshold series do not take part in choosing the chart type.
        val plotSeries = yAxisData.filter { !it.isThresholdPerCell}
        val chartTypes = plotSeries.map{it.chartType}.distinct()
        // Mixed plot types make a Combo chart, and no plot series at all gives NoData.
        if(chartTypes.size>1){
            chartType = DashboardsChartType.Combo
        }else{
            chartType = chartTypes.firstOrNull()?:DashboardsChartType.NoData
            // An unstacked bar-family type becomes Grouped with more than one plot series and Bar
            // with exactly one. For example two BAR series give Grouped.
            if(chartType.isBarFamily() && !chartType.isStacked()){
                val plotSeriesWithoutThreshold = yAxisData.filter { !it.isThresholdPerCell}
                chartType = if(plotSeriesWithoutThreshold.size > 1){
                    DashboardsChartType.Grouped
                }else{
                    DashboardsChartType.Bar
                }
            }
        }
        // Legend colours: a non-axis chart gives the whole list to its first series, one colour
        // per slice. An axis chart gives each plot series the colour at its own index.
        if(chartJsonObj["legend"] as? Map<String, Any?> != null) {
            val colors = (chartJsonObj["legend"] as? Map<String, Any?>)?.get("colors") as? List<Any>
            if (colors != null) {
                // The text "null" becomes a null slot, left for the palette to fill.
                if (chartType.isNonAxisChart()) {
                    val series = yAxisData.getOrNull(0)
                    if (series != null) {
                        series.customColors = colors.map {
                            if (it.toString() == "null") null else Color.parseColor(it.toString())
                        }
                    }
                } else {
                    yAxisData.forEach { series ->
                        if (!series.isThresholdPerCell) {
                            // Only "#" colours are taken, so "null" and other values leave
                            // customColor unset.
                            val hexColor = colors[series.index].toString()
                            if (hexColor != "null" && hexColor.startsWith("#")) {
                                series.customColor = hexColor
                            }
                        }
                    }
                }
            }
        }
        // prepare metadata
        if(chartType.isGeoChart()){
            // Geo data is prepared only once the chart type is known to be a geo chart.
            prepareGeoData(metaData,chartJsonObj)
        }
        val chartMetaInfo = viewMap["chartMetaInfo"] as? Map<String,Any?>
        if(chartMetaInfo!=null){

            // Drill state, allowed chart types and the drill path are read only when both
            // chartSelectedEl and drillBrdCrmbMdl exist.
            val chartSelectedEl = chartMetaInfo["chartSelectedEl"] as? Map<String,Any?>
            if(chartSelectedEl!=null){
                val drillMenuArray = chartMetaInfo["drillBrdCrmbMdl"] as? ArrayList<Any>
                if(drillMenuArray!=null){
                    isMultiY = chartSelectedEl["isMultiY"] as? Boolean ?: false
                    val objectMapper = Gson()
                    for(drill in drillMenuArray){
                        val drillJson = JSONObject(drill as Map<String, Any?>)
                        // Each breadcrumb map is turned into a JSON string and decoded by Gson
                        // into DrillInfo, then appended. The last one gives the drill label.
                        val drillObj = objectMapper.fromJson(drillJson.toString(),DrillInfo::class.java) as DrillInfo
                        drillInfoArray.add(drillObj)
                    }
                    val lastDrill = drillInfoArray.lastOrNull()
                    drillLabel = lastDrill?.displayValue

                    // allowed chart types
                    val allowedGraphs = chartSelectedEl["allowedGraphs"] as? String
                    // The allowed types come from the comma-separated allowedGraphs, and none are
                    // added when the selected graph is "Funnel".
                    if(allowedGraphs!=null){
                        val defChartType = chartSelectedEl["selectedGraph"] as? String

                        if(defChartType!= null){
                            // This local multi-Y flag depends only on the series count and shadows
                            // the field. It decides between grouped and plain bar options.
                            val isMultiY = if(yAxisData.size > 1) true else false

                            // Example: "BAR,LINE" with two series adds Grouped, HGrouped,
                            // SmoothLine and Line. Unknown names add nothing.
                            if( defChartType != "Funnel"){
                                val allowedGraphsArray = allowedGraphs.split(",")
                                allowedGraphsArray.forEach { graph ->
                                    when(graph){
                                        "BAR" -> if(isMultiY){ allowedChartTypes.add(DashboardsChartType.Grouped); allowedChartTypes.add(DashboardsChartType.HGrouped)}
                                        else { allowedChartTypes.add(DashboardsChartType.Bar); allowedChartTypes.add(DashboardsChartType.HBar)}

                                        "PIE" -> { allowedChartTypes.add(DashboardsChartType.Pie);allowedChartTypes.add(DashboardsChartType.Donut); allowedChartTypes.add(DashboardsChartType.HalfDonut)}

                                        "LINE" -> { allowedChartTypes.add(DashboardsChartType.SmoothLine); allowedChartTypes.add(DashboardsChartType.Line)}

                                        "AREA" -> { allowedChartTypes.add(DashboardsChartType.SmoothArea); allowedChartTypes.add(DashboardsChartType.Area)}

                                        "WEB" ->{allowedChartTypes.add(DashboardsChartType.Web); allowedChartTypes.add(DashboardsChartType.WebFill)}

                                        "HEATMAP" -> allowedChartTypes.add(DashboardsChartType.HeatMap)

                                        "BUBBLE" -> allowedChartTypes.add(DashboardsChartType.Bubble)

                                        "SBR" ->{ allowedChartTypes.add(DashboardsChartType.Stacked); allowedChartTypes.add(DashboardsChartType.HStacked)}

                                        "SCATTER" -> allowedChartTypes.add(DashboardsChartType.Scatter)

                                        "MAPAREA" -> allowedChartTypes.add(DashboardsChartType.GeoFilled)

                                        "MAPSCATTER" -> allowedChartTypes.add(DashboardsChartType.GeoScatter)

                                        "GEOHEATMAP" -> allowedChartTypes.add(DashboardsChartType.GeoHeatMap)
                                    }
                                }

                                // Packed bubble is offered on top of the listed types when the
                                // flag is true.
                                val packBubbleAllowed = chartSelectedEl["packBubbleAllowed"] as? Boolean
                                if(packBubbleAllowed!=null && packBubbleAllowed){
                                    allowedChartTypes.add(DashboardsChartType.PackedBubble)
                                }
                            }
                        }
                    }
                    // Drill details apply only when critInfo and isNextDrillAllowed are both
                    // present.
                    val drillDet = chartMetaInfo["drillDet"] as? Map<String,Any?>
                    if(drillDet!=null) {
                        val drillPath = drillDet["critInfo"] as? String
                        if (drillPath != null) {
                            val isNextDrillAllowed = drillDet["isNextDrillAllowed"] as? Boolean
                            if (isNextDrillAllowed != null) {
                                val nextDrillAllowed = isNextDrillAllowed as Boolean
                                val path = drillPath
                                // For example a path holding a"b is stored as a\"b.
                                this.drillPath = path.replace("\\","\\\\").replace("\"","\\\"") // escape backslashes and quotes
                                drillLevel = getIntValue("drillLevel", drillDet)
                                // The stored level is one above the one reported, for example 2
                                // gives 3, and a missing level gives 1.
                                drillLevel = (drillLevel?:0) + 1
                                this.isNextDrillAllowed  = nextDrillAllowed
                                this.isChartDrillable = drillDet["isChartDrillable"] as? Boolean ?: false
                                this.isClrDrillable = drillDet["isClrDrillable"] as? Boolean ?: false
                                this.isXYDrillable = drillDet["isXYDrillable"] as? Boolean ?: false
                                this.isXYDynDrillable = drillDet["isXYDynDrillable"] as? Boolean ?: false
                                this.isClrDynDrillable = drillDet["isClrDynDrillable"] as? Boolean ?: false
                                // Without any dynamic drill the info becomes an empty list, and
                                // otherwise it keeps its earlier value.
                                if(!this.isClrDynDrillable && !this.isXYDynDrillable){
                                    this.dynamicDrillInfo = ArrayList()
                                }

                            }
                        }
                    }
                    // Defaults to true and becomes false only when a drillClrPath list exists and
                    // is not empty.
                    this.isDrillClrPathZero = true
                    val drillPath  = chartMetaInfo["DrillPath"] as? Map<String,Any?>
                    if(drillPath!=null){
                        // X-axis labels are always axis-drillable, and Y-axis labels only on
                        // bar-family charts. This needs the chart type decided above.
                        this.isAxisDrillable =
                            ((drillPath["axisLabel"] == "X") || (chartType.isBarFamily() && drillPath[
                                "axisLabel"
                            ] == "Y"))
                        val clrDimension =
                            drillPath["drillClrPath"] as? ArrayList<Map<String, Any?>>
                        if (clrDimension != null) {
                            this.isDrillClrPathZero = clrDimension.isEmpty()
                        }
                    }

                }
            }
            // The data message is converted to display text, and its newlines are removed.
            var dataMsg = chartMetaInfo["dataMsg"] as? String
            if(dataMsg!=null){
                dataMsg =dataMsg.toDisplayText().toString().replace("\n", "")
                this.chartMessage= dataMsg
            }
            val properties = (chartMetaInfo["propSet"] as? Map<String,Any?>)?.get("chart.show.scaleType")
            val isZDraxisZoomChangeAllowed = ((properties as? Map<String,Any?>)?.get("static") as? Map<String,Any?>)?.get("zdbs") as? String

            if(isZDraxisZoomChangeAllowed!= null){
                // Only the exact text "false" hides the scale option. Any other value shows it.
                this.showAxisScaleChangeOption = isZDraxisZoomChangeAllowed != "false"
            }
            //check feature support for anomaly
            if(AppticsFeatureProvider.isFeatureSupported(AppDelegate.zdFeatureImpl, FeatureItem.Anomaly)) {
                    // preparing anomaly info
                    val primaryAnomalyInfo =
                        chartJsonObj["anomaly"]?.let { it as? Map<String, Any?> }
                            ?.get("primary") as? Map<String, Any?>
                    // Anomaly info is built only when the feature is supported and
                    // primary.instKeysThatHaveAnomaly is not empty.
                    if (primaryAnomalyInfo != null) {

                            val anomalyKeys =
                                primaryAnomalyInfo["instKeysThatHaveAnomaly"] as? ArrayList<String>
                            if (anomalyKeys != null && anomalyKeys.isNotEmpty()) {
                                // chart has anomalies
                                val messages =
                                    (chartJsonObj["notes"] as? Map<String, Any>) ?: mapOf()
                                // The anomaly messages come from chartJSON.notes, and an empty map
                                // is used when notes are absent.
                                anomalyInfo = AnomalyInfo.prepareAnomalyInfo(messages)

                        }
                    }
                }

            val messages =
                (chartJsonObj["notes"] as? Map<String, Any?>) ?: mapOf()
           // Ring-chart totals are read from notes whenever chartMetaInfo exists, with or without
           // anomalies.
           ringProperties= ZDRingChartTotalProperties.prepareZDRingChartTotalProperties(messages)
        }

        (viewMap["DaoKey"] as? String)?.let { daoKey = it }

        // label drill column
        val lblColumnStore = viewMap["lbldefdrillCol"] as? Map<String,Any?>
        // A label drill column is marked isLabelDrill and becomes the axis drill info. Only the
        // keys present are copied.
        if(lblColumnStore!=null){
            val columnObj = DrillColumnInfo()
            columnObj.isLabelDrill = true
            (lblColumnStore["DISP_NAME"] as String?)?.let { columnObj.displayName = it }
            (lblColumnStore["ADDONTYPE"] as String?)?.let { columnObj.type = it }
            (lblColumnStore["OPERATION"] as String?)?.let { columnObj.operation = it }
            (lblColumnStore["COLUMN_ID"] as String?)?.let { columnObj.columnId = it }
            (lblColumnStore["PARENT_OBJ_ID"] as String?)?.let { columnObj.tableId = it }
            axisDrillInfo = columnObj
        }

        // The colour drill column reads the same keys without the label flag.
        val clrColumnStore = viewMap["clrdefdrillCol"] as? Map<String,Any?>
        if(clrColumnStore!=null){
            val columnObj = DrillColumnInfo()
            (clrColumnStore["DISP_NAME"] as String?)?.let { columnObj.displayName = it }
            (clrColumnStore["ADDONTYPE"] as String?)?.let { columnObj.type = it }
            (clrColumnStore["OPERATION"] as String?)?.let { columnObj.operation = it }
            (clrColumnStore["COLUMN_ID"] as String?)?.let { columnObj.columnId = it }
            (clrColumnStore["PARENT_OBJ_ID"] as String?)?.let { columnObj.tableId = it }
            clrDrillInfo = columnObj
        }

        // preparing color band
        val colorAxisObj = ((chartJsonObj["legend"] as? Map<String,Any?>)?.get("colorBand") as? Map<String,Any?>)
        // A continuous band keeps its numeric stops, and a discrete band keeps ranges built by
        // prepareRange. Any other type gives a discrete band with no ranges. Missing stops or
        // ranges leave colorAxis as it was.
        if(colorAxisObj!=null){
            if(colorAxisObj["type"] == "continuous"){
                val stops =  colorAxisObj["stops"] as? ArrayList<Any?>
                if(stops!=null){
                    val intStops = ArrayList<Double>();
                    stops.forEach {
                        // A stop that does not parse becomes 0.0.
                        intStops.add(it.toString().toDoubleOrNull() ?: 0.0)
                    }
                    colorAxis = HeatMapProps(
                        type = HeatMapType.Continuous,
                        stops = intStops,
                        range = null
                    )
                }
            }else if (colorAxisObj["type"] == "discrete"){
                val ranges =  colorAxisObj["ranges"] as? ArrayList<Any?>
                if(ranges!=null){
                    colorAxis = HeatMapProps(
                        type = HeatMapType.Discrete,
                        stops = null,
                        range = prepareRange(ranges)
                    )
                }
            }else{
                colorAxis = HeatMapProps(
                    type = HeatMapType.Discrete,
                    stops = null,
                    range = null
                )
            }
        }

        // palette color
        if(AppPreferencesHelper.useWebPalette == true){
            // A palette passed by the caller wins. Otherwise the chart's ZRCLRPALETTE map is
            // decoded, and a failed decode leaves no palette.
            if(palette == null){
                val chartPaletteJson = JSONObject(chartJsonObj["ZRCLRPALETTE"] as? Map<String,Any?>).toString()
                this.colorPalette = try{
                    JsonCodec.json.decodeFromString(ChartPropertyLabels.serializer(), chartPaletteJson)
                }catch (e : Exception){
                    null
                }
            }
            else{
                colorPalette = palette
            }


            val colors = (chartJsonObj["legend"] as? Map<String,Any?>)?.get("colors") as?  ArrayList<Any>
            var fetchableColors = 0
            if(colors!=null){
                // The count of "null" legend colours is how many colours are fetched from the
                // palette. For example ["#ff0000", "null", "null"] asks for 2.
                fetchableColors = colors.filter { it.toString() == "null" }.size
            }
            if(colorPalette!=null) {
                colorList = ColorUtils.getColors(colorPalette!!, fetchableColors)
            }
        }

        // min/max labels of the color axis
        val colorLabelAxisObj = (((chartJsonObj["legend"] as? Map<String,Any?>)?.get("colorAxis")) as? Map<String,Any?>)?.get("minmaxlabels") as? Map<String,Any?>
        // Min/max legend labels are attached only when a colour band was created above.
        if(colorLabelAxisObj!=null){
            val labelAxis = colorLabelAxisObj["text"] as? ArrayList<String>
            if(labelAxis!=null){
                colorAxis?.legendLabels = labelAxis
            }
        }
    }


    /**
     * Builds the parallel tooltipLabels, tooltipValues and tooltipImageFlags lists for one data
     * row. A tooltip axis of strings holds label:value pairs that name columns, and one of numbers
     * holds column indices filtered to this series' Y axis. The result is empty when chartJSON,
     * metadata, axes or columns is missing, and has empty lists when there is no tooltip axis or
     * neither form applies.
     */
    fun prepareTooltipForEntry(data: List<Any?>, series: Series): Map<String, ArrayList<String>> {
        val labels = ArrayList<String>()
        val values = ArrayList<String>()
        val imageFlags = ArrayList<String>()
        val tooltip = LinkedHashMap<String, ArrayList<String>>()

        (viewData["chartJSON"] as? Map<String, Any?>)?.let { chartMap ->
            (chartMap["metadata"] as? Map<String, Any?>)?.let { metadata ->
                (metadata["axes"] as? Map<String, Any?>)?.let { axes ->
                    (metadata["columns"] as? ArrayList<Any?>)?.let { columns ->
                        if (axes.containsKey("tooltip")) {
                            (axes["tooltip"] as? ArrayList<Any>)?.let { tooltipAxesList ->
                                if (tooltipAxesList.firstOrNull() is String) {
                                    for (tooltipDetails in tooltipAxesList) {
                                        // Only entries with exactly one ':' are used. All digits
                                        // of each side form the column index, so a side with
                                        // digits 2 names column 2.
                                        val indexedTooltipDetails = tooltipDetails.toString().split(":")
                                        if (indexedTooltipDetails.size == 2) {

                                            // get the column index from indexedTooltipDetails[0]
                                            indexedTooltipDetails.firstOrNull()?.let { columnType ->
                                                val columnDetailsIndex =
                                                    columnType.replace("[^0-9]".toRegex(), "").toIntOrNull()
                                                // A side without digits, or one naming no column,
                                                // falls back to its raw text as the label.
                                                val columnData = columnDetailsIndex?.let {
                                                    columns.getOrNull(it) as Map<String, Any?>?
                                                }
                                                if (columnData != null) {
                                                    val columnValueFormatter =
                                                        ChartDataUtils.getValueFormatter(columnData)
                                                    // Missing data shows the column's null text, or the
                                                    // localised unknown string, or "Unknown" when no
                                                    // context is available.
                                                    val unknownValue =
                                                        if (columnValueFormatter.nullFormatting == "") {
                                                            AppDelegate.getInstance()?.getString(R.string.tooltip_unknownValue)
                                                                ?: "Unknown"
                                                        } else {
                                                            columnValueFormatter.nullFormatting
                                                        }

                                                    // The label is the raw value of the row at the
                                                    // column's dataindex. A column without dataindex
                                                    // uses the raw left-side text.
                                                    val label: String =
                                                        columnValueFormatter.dataIndex?.let {
                                                            data.getOrNull(it.toInt())?.toString() ?: unknownValue
                                                        } ?: columnType

                                                    labels.add(label)
                                                } else {
                                                    labels.add(columnType)
                                                }
                                            }

                                            // get the value from indexedTooltipDetails[1]
                                            indexedTooltipDetails.getOrNull(1)?.let { tooltipValue ->
                                                val columnValue =
                                                    tooltipValue.replace("[^0-9]".toRegex(), "")
                                                // The value side uses the same digit extraction, but
                                                // its data is formatted and checked for image
                                                // rendering.
                                                val columnData =
                                                    columnValue.toIntOrNull()?.let { columns.getOrNull(it) } as Map<String, Any?>?
                                                if (columnData != null) {
                                                    val columnValueFormatter =
                                                        ChartDataUtils.getValueFormatter(columnData)
                                                    val unknownValue =
                                                        if (columnValueFormatter.nullFormatting == "") {
                                                            AppDelegate.getInstance()?.getString(R.string.tooltip_unknownValue)
                                                                ?: "Unknown"
                                                        } else {
                                                            columnValueFormatter.nullFormatting
                                                        }
                                                    val dataIndex = columnValueFormatter.dataIndex
                                                    if (dataIndex != null) {
                                                        val dataType: Any? = data.getOrNull(dataIndex.toInt())
                                                        if (dataType != null) {
                                                            val formattedValue = columnValueFormatter
                                                                .getFormattedString(dataType)
                                                            values.add(
                                                                ZDTooltipImageValue.normalize(
                                                                    formattedValue,
                                                                    columnValueFormatter.isImage,
                                                                    columnValueFormatter
                                                                )
                                                            )
                                                            // The flag decides whether the value is drawn as an
                                                            // image, and is recorded as "1" or "0" beside the
                                                            // value.
                                                            val isImage = ZDTooltipImageValue.shouldRender(
                                                                formattedValue,
                                                                columnValueFormatter.isImage,
                                                                columnValueFormatter
                                                            )
                                                            imageFlags.add(if (isImage) "1" else "0")
                                                        } else {
                                                            values.add(unknownValue)
                                                            imageFlags.add("0")
                                                        }
                                                    } else {
                                                        values.add(tooltipValue)
                                                        imageFlags.add("0")
                                                    }
                                                } else {
                                                    // An unknown column shows the raw right-side text,
                                                    // never as an image.
                                                    values.add(tooltipValue)
                                                    imageFlags.add("0")
                                                }
                                            }
                                        }
                                    }
                                } else if (axes.containsKey("y")) {

                                    // The tooltip holds column indices here
                                    (axes["y"] as? ArrayList<List<Any?>>)?.let { yAxesList ->

                                        series.yindex?.toInt()?.let { currentYAxesIndex ->

                                            var labelIndices = ArrayList<Int>()
                                            // Indices may come as lists of Ints, as lists whose
                                            // first string holds digits, or as single values.
                                            for (tooltipDetails in tooltipAxesList) {
                                                if (tooltipDetails is ArrayList<*>) {
                                                    if (tooltipDetails.first() is Int) {
                                                        for (value in tooltipDetails) {
                                                            value?.toString()?.toIntOrNull()?.let {
                                                                labelIndices.add(it)
                                                            }
                                                        }
                                                    } else if (tooltipDetails.first() is String) {
                                                        val labelValue = tooltipDetails.first().toString()
                                                            .filter { it.isDigit() }
                                                        if (labelValue.isNotEmpty()) {
                                                            labelValue.toIntOrNull()?.let {
                                                                labelIndices.add(it)
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    tooltipDetails.toString().toIntOrNull()?.let {
                                                        labelIndices.add(it)
                                                    }
                                                }
                                            }

                                            // columns that belong to the other y axes are left out of the tooltip
                                            val otherYAxesIndices = yAxesList.flatten().filter {
                                                (it as Number).toInt() != currentYAxesIndex
                                            }
                                            // Columns on other Y axes are dropped. Example: y axes
                                            // [[3], [4]], yindex 3 and tooltip indices 0, 3, 4
                                            // keep 0 and 3.
                                            labelIndices = ArrayList(labelIndices.filter {
                                                !otherYAxesIndices.contains(it)
                                            })

                                            val colorAxesList = axes["clr"] as? ArrayList<Any?>

                                            // A missing column becomes an empty map, so both lists
                                            // keep the same length.
                                            val orderedTooltipFormatters = labelIndices.map {
                                                columns.getOrNull(it) as Map<String, Any?>? ?: emptyMap()
                                            }

                                            // The series remembers the order used. Its tooltip
                                            // formatters are set only the first time.
                                            series.tooltipOrder = ArrayList<Int>()
                                            series.tooltipOrder.addAll(labelIndices)
                                            if (series.toolTipFormatters
                                                    .isEmpty()
                                            ) series.toolTipFormatters = orderedTooltipFormatters

                                            if (labelIndices.size == orderedTooltipFormatters.size) {

                                                val tempLabelList = ArrayList<String>()
                                                val tempValueList = ArrayList<String>()
                                                val tempImageFlagList = ArrayList<String>()
                                                val orderedAggregateOperations = ArrayList<String>()

                                                // Runs one step past the last formatter, and
                                                // getOrNull makes that step find nothing.
                                                for (i in 0..orderedTooltipFormatters.size) {

                                                    // A column with dataindex is read from the row,
                                                    // except a colour-axis column that is not numeric.
                                                    // That one shows the series name instead, and only
                                                    // when it has both a column name and an operation.
                                                    orderedTooltipFormatters.getOrNull(i)?.let { tooltipformatter ->
                                                        // a color axis column is read from the data only when it is numeric
                                                        if (tooltipformatter.containsKey("dataindex") &&
                                                            !(colorAxesList != null &&
                                                                colorAxesList.contains(labelIndices[i]) &&
                                                                (tooltipformatter["datatype"] as? String ?: "") != "numeric")
                                                        ) {
                                                            // Each row read records its aggregation, or an empty
                                                            // string, so the operation list lines up with the
                                                            // labels.
                                                            getIntValue("dataindex", tooltipformatter)?.toInt()?.let { dataIndex ->
                                                                val columnValueFormatter =
                                                                    ChartDataUtils.getValueFormatter(tooltipformatter)
                                                                val unknownValue =
                                                                    if (columnValueFormatter.nullFormatting == "") {
                                                                        AppDelegate.getInstance()
                                                                            ?.getString(R.string.tooltip_unknownValue)
                                                                            ?: "Unknown"
                                                                    } else {
                                                                        columnValueFormatter.nullFormatting
                                                                    }

                                                                val dataIndexColumnName =
                                                                    tooltipformatter["columnname"] as? String
                                                                        ?: "Unknown"

                                                                (tooltipformatter["operation"] as? String)?.let { aggregation ->
                                                                    orderedAggregateOperations.add(aggregation)
                                                                } ?: orderedAggregateOperations.add("")

                                                                // ZDTooltipImageValue.prepareRow builds the label,
                                                                // the value and the image flag. A row without a
                                                                // value at dataindex shows the column name with the
                                                                // unknown text.
                                                                data.getOrNull(dataIndex)
                                                                    ?.let { value ->
                                                                        val labelValue = ZDTooltipImageValue.prepareRow(
                                                                            dataIndexColumnName,
                                                                            columnValueFormatter.getFormattedString(
                                                                                value
                                                                            ),
                                                                            columnValueFormatter.isImage,
                                                                            columnValueFormatter,
                                                                            true
                                                                        )
                                                                        tempLabelList.add(labelValue.label)
                                                                        tempValueList.add(labelValue.value)
                                                                        tempImageFlagList.add(labelValue.imageFlag)
                                                                    } ?: run {
                                                                    tempLabelList.add(dataIndexColumnName)
                                                                    tempValueList.add(unknownValue)
                                                                    tempImageFlagList.add("0")
                                                                }
                                                            }
                                                        } else if (colorAxesList != null &&
                                                            colorAxesList.contains(labelIndices[i])
                                                        ) {
                                                            // The colour-axis row labels the column and takes
                                                            // its value from the series name, which already
                                                            // holds the formatted colour value.
                                                            val dataIndexColumnName =
                                                                tooltipformatter["columnname"] as? String

                                                            dataIndexColumnName?.let { labelName ->
                                                                (tooltipformatter["operation"] as? String)
                                                                    ?.let { aggregation ->
                                                                        val columnValueFormatter =
                                                                            ChartDataUtils.getValueFormatter(tooltipformatter)
                                                                        val labelValue = ZDTooltipImageValue.prepareColorAxisValue(
                                                                            labelName,
                                                                            series.name,
                                                                            columnValueFormatter.isImage,
                                                                            columnValueFormatter
                                                                        )
                                                                        tempValueList.add(labelValue.value)
                                                                        tempLabelList.add(labelValue.label)
                                                                        orderedAggregateOperations.add(aggregation)
                                                                        tempImageFlagList.add(labelValue.imageFlag)
                                                                    }
                                                            }

                                                        } else {
                                                            // Columns that fit neither case are logged and left
                                                            // out.
                                                            val logger = AppLogger.instance
                                                            logger.d("tootlip preparation")
                                                            logger.log("Unhandled case")
                                                        }
                                                    }
                                                }
                                                // Operations replace the series' list only if that
                                                // list already has entries.
                                                if (series.tooltipOperation.size > 0)
                                                    series.tooltipOperation =
                                                        orderedAggregateOperations
                                                // The built rows replace anything collected so far.
                                                labels.clear()
                                                labels.addAll(tempLabelList)
                                                values.clear()
                                                values.addAll(tempValueList)
                                                imageFlags.clear()
                                                imageFlags.addAll(tempImageFlagList)

                                            }
                                        }
                                    }

                                }
                            }
                        }
                        // All three keys are set whenever the columns list exists, even when no
                        // row was built.
                        tooltip["tooltipLabels"] = labels
                        tooltip["tooltipValues"] = values
                        tooltip["tooltipImageFlags"] = imageFlags
                    }
                }
            }

        }
        return tooltip
    }

    /**
     * Serialises chartJSON to a JSON string and stores it with the theme and the web-palette flag.
     * Nothing changes when chartJSON is not a map, and the chart library data gets the config only
     * when it already exists.
     */
    fun prepareZDChartViewColor(rootViewThemeModal: ThemeStyle) {
        (viewData["chartJSON"] as? Map<String, Any?>)?.let { mapData ->
            zdChartThemeAndProperties = ChartConfig(
                DashboardUtils.toJsonString(mapData),
                rootViewThemeModal,
                AppPreferencesHelper.useWebPalette
            )
            zChartData?.chartUserData?.chartThemeAndProperties = zdChartThemeAndProperties
        }
    }

    /**
     * Turns the model into a single pie for a tapped bubble pie. It takes a copy of the first
     * series, or a new Series(0), as the only plotted series with the given entries, colours and
     * label flag, and one ordinal axis holding it.
     */
    fun setupFromBubblePie(chartEntries: ArrayList<Entry>, colors: List<Int>, isDataLabelEnabled: Boolean) {
        // The copy is taken before the list is cleared.
        val series = (yAxisData.firstOrNull()?.copy()) ?: Series(0)
        yAxisData.clear()
        seriesMap.put(0, series)
        yAxisData.add(0, series)

        series.data = ArrayList()
        series.chartEntries = chartEntries
        // The raw rows are emptied, and the chart entries passed in take their place.
        series.chartType = DashboardsChartType.Pie
        series.customColors = colors
        series.isDataLabelEnabled = isDataLabelEnabled

        // The axis is labelled with the series name, shows no thresholds, is not reversed and has
        // the time operation "-".
        val axis = AxisData(series.name, arrayListOf(series), ArrayList<ThresholdData>(), false, DataType.Ordinal,null,false,"-")
        axisDataList.clear()
        axisDataList.add(0,axis)
    }

    /**
     * Keeps the two selected butterfly data-set indices in order, most recent first. remove works
     * by value here, not by position.
     */
    fun updateButterFlyUpdateDatasetIndex(lastSelectedEntry: ZDTooltipEntry, currentSelectedEntry: ZDTooltipEntry, swapList: Boolean) {

        /*
        * when list swapped
        * swap index
        * */
        if (swapList) {

            // Swapping moves the second index to the front, for example [0, 1] becomes [1, 0].
            val swapIndex = butterFlySelectedDatasetIndex[1]
            butterFlySelectedDatasetIndex.remove(swapIndex)
            butterFlySelectedDatasetIndex.add(0, swapIndex)
        }

        /*
        * when entry clicked
        * if the first index is the last selected entry
        * replace it with the current selected entry at the front
        * otherwise
        * remove index that in last selected and add the new index at last
        * */
        else {
            val latestIndex = butterFlySelectedDatasetIndex[0]
            // If the replaced entry is at the front, the new one takes the front, so [2, 5] with
            // last 2 and current 7 becomes [7, 5].
            if (latestIndex == lastSelectedEntry.tooltipIndex) {
                butterFlySelectedDatasetIndex.remove(lastSelectedEntry.tooltipIndex)
                butterFlySelectedDatasetIndex.add(0, currentSelectedEntry.tooltipIndex)

            } else {
                // Otherwise the replaced entry is removed and the new one is appended, so [2, 5]
                // with last 5 and current 7 becomes [2, 7].
                butterFlySelectedDatasetIndex.remove(lastSelectedEntry.tooltipIndex)
                butterFlySelectedDatasetIndex.add(currentSelectedEntry.tooltipIndex)
            }
        }
    }


    /**
     * Each value is the key, inside the forecast or trendLine "secondary" map, of a
     * parent-position-to-helper-index map. The three forecast entries are read from
     * forecast.secondary and the six trend-line entries from trendLine.secondary.
     */
    enum class ZDTrendLinePosition(val value: String?) {

        // forecast json position
        ForecastSeries("parentSeriesPositionToForecastSeriesPosition"),
        ForecastConfidenceSeries("parentSeriesPositionToForecastConfidenceSeriesPosition"),
        ForecastTimeDetails("parentSeriesPositionToTimeDetails"),

        // Trend line json position
        TrendLineSeries("parentSeriesPositionToTrendLineSeriesPosition"),
        TrendLineSeriesTooltip("parentSeriesPositionToTrendLineToolTipSeriesPosition"),
        UpperConfidenceSeries("parentSeriesPositionToUpperConfSeriesPosition"),
        UpperConfidenceSeriesTooltip("parentSeriesPositionToUpperConfToolTipSeriesPosition"),
        LowerConfidenceSeries("parentSeriesPositionToLowerConfSeriesPosition"),
        LowerConfidenceSeriesTooltip("parentSeriesPositionToLowerConfToolTipSeriesPosition");

        /**
         * These hold the same keys that prepareForecastTrendLine reads as literals: the
         * per-Y-index factor pairs and the per-Y-index trend-line results.
         */
        companion object {
           const val TREND_LINE_COLOR_AXIS_KEY = "dimIdxsForTLFactors"
           const val TREND_LINE_FACTORS_INFO = "trendLineFactorsToZLabsResult"
        }

    }
}
