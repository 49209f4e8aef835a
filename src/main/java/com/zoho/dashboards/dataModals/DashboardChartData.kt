package com.zoho.dashboards.dataModals

import com.zoho.charts.model.data.ChartData
import com.zoho.charts.plot.plotdata.FunnelPlotOption
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.reportView.AnomalyInfo
import com.zoho.dashboards.reportView.presenter.TooltipDataModel
import java.util.Currency
import java.util.Locale
import unnamed.ChartPropertyLabels
import unnamed.ChartThemeProperties
import unnamed.DashStyle
import unnamed.ThemeStyle
import unnamed.parseIntValue

class DashboardChartData {
    var zChartData: ChartData? = null
    var zdChartThemeAndProperties: ChartThemeProperties? = null
    var viewData = mutableMapOf<String, Any>()
    var chartType = DashboardsChartType.None
    var comboTypes = arrayListOf<DashboardsChartType>()
    var currentComboTypes = arrayListOf<DashboardsChartType>()
    var xAxisLabel = ""
    var axisDataList = arrayListOf<AxisData>()
    var yAxisLabel = ""
    var seriesMap: HashMap<Int, Series> = hashMapOf()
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
    var tooltipformaters: ArrayList<Map<String, Any>>? = null
    var showStackSum = false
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
    var rotation_angle = intArrayOf(0)
    var drillJson: Map<String, Any>? = null
    var daoKey: String = ""
    var drillInfoArray = arrayListOf<DrillInfo>()
    var butterFlySelectedDatasetIndex = arrayListOf(0, 1)
    var showAxisScaleChangeOption = true
    var isMultiY = false
    var isXYDynDrillable = false
    var isNextDrillAllowed = false
    var conversionBarInfo = ConversionBarInfo()
    var stackSumFormatter: ValuesFormatter? = null
    var hasForecast = false
    var isNonAxisMultiYChart = false
    var funnelChartWeightType = FunnelPlotOption.FunnelType.Height
    var thresholdColorIndex = 0
    var shouldShowDataLabel = false

    fun prepareTooltipForEntry(entryInfo: EntryInfo): Map<String, ArrayList<String>> {
        val filteredArray = entryInfo.data
        // The first series with a matching dataSetIndex is used; no match gives an empty tooltip.
        val series = seriesMap.values.find { it.dataSetIndex == entryInfo.dataSetIndex }
            ?: return linkedMapOf()
        return prepareTooltipForEntry(filteredArray, series)
    }

    private fun generateThresholds(
        tLData: Map<String, Any>,
        series: Series
    ): ArrayList<ThresholdData> {
        val list = ArrayList<ThresholdData>()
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
                    // A value that does not parse as a number is placed at 0.0, while its label
                    // text still shows the raw value.
                    previewLvl.add(it.toString().toDoubleOrNull() ?: 0.0)
                    val formattedTxt =
                        valueFormatter?.getAxisFormattedString(it)
                            ?: "$it"
                    labelsTxt.add(formattedTxt)
                }

            val useWebPalette = AppPreferencesHelper.useWebPalette
            // Without the web palette the color, dash and stroke lists stay empty, so every
            // threshold gets null from getOrNull for those three.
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
                        paletteIndex = thresholdColorIndex,
                        labelValue = labelsName[index] as String,
                        labelPosition = previewLvl[index],
                        labelColor = labelsColor.getOrNull(index),
                        dashType = DashStyle.fromString(dashTypes.getOrNull(index)),
                        lineStyle = strockWidths.getOrNull(index)
                    )
                )
                // thresholdColorIndex is a class field that this loop never resets, so palette
                // indexes keep counting across calls; two series with two thresholds each get
                // indexes 0, 1, 2 and 3.
                thresholdColorIndex += 1
            }

        }
        return list
    }

    private fun getCurrencySymbolFromFormat(currencyFormat: String): String {
        var currencySymbol = ""
        try {
            // The format is "language;country", e.g. "en;US" gives the locale en_US and its
            // currency symbol; parts past the second are ignored, and fewer than two parts or any
            // exception yields "".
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
        // When "type" is absent or not a String, the formatter is returned with its defaults and
        // displayLabel is not applied either.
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
                formatter.columnname = it
            }
        }

        return formatter
    }

    @Suppress("UNCHECKED_CAST")
    private fun initialzeData() {
        val columnsInfoObj =
            ((viewData["chartMetaInfo"].safelyCast<Map<String, Any>>()?.get("axisDetails") as? ArrayList<Any>))
        // If chartJSON, its metadata or its columns list is missing, this returns before the
        // column ids and the chart colors are set.
        val chartJson = viewData["chartJSON"].safelyCast<MutableMap<String, Any>>() ?: return
        val metaData = chartJson["metadata"].safelyCast<MutableMap<String, Any>>() ?: return
        val columnInfo = metaData["columns"].safelyCast<ArrayList<Any>>() ?: return
        // Tag every column with its position, then copy the column ids from the axis details
        columnInfo.forEachIndexed { idx1, col ->
            (col as MutableMap<String, Any>)["columnindex"] = idx1
        }

        (columnsInfoObj ?: arrayListOf()).forEach {
            val dimension = it as MutableMap<String, Any>
            // COLUMN_INDEX is matched against the position tagged above; a missing or out-of-range
            // index is skipped, and a missing COLUMN_ID is stored as "".
            val columnIndex = dimension.parseIntValue("COLUMN_INDEX")
            val columnId = dimension["COLUMN_ID"].safelyCast<String>()
            if (columnIndex != null && columnInfo.getOrNull(columnIndex) != null) {
                (columnInfo[columnIndex] as MutableMap<String, Any>)["COLUMN_ID"] = columnId ?: ""
            }

        }
        metaData["columns"] = columnInfo
        chartJson["metadata"] = metaData
        viewData["chartJSON"] = chartJson
        // Colors follow the night-mode setting at the moment the data is initialized.
        prepareZDChartViewColor(ThemeStyle.fromBoolean(AppProperties.isNightMode()))
    }


    private fun parseCurrencyFormat(format: Map<String, Any>, formatter: ValuesFormatter) {
        parseNumericFormat(format, formatter)
        // The symbol is shown unless showSymbol is the Boolean false; an absent or non-Boolean
        // value counts as true.
        val showSymbol = format["showSymbol"].safelyCast<Boolean>() ?: true
        if (showSymbol) {
            format["currencyFormat"].safelyCast<String>()?.let {
                val currencySymbol = getCurrencySymbolFromFormat(it)
                // The same symbol goes on both the data label and the axis format so they stay
                // consistent.
                formatter.valueFormat.currency = currencySymbol
                formatter.axisFormat.currency = currencySymbol
            }
        }
    }


}
