package com.zoho.dashboards.common

import com.zoho.charts.model.data.BaseEntry
import com.zoho.charts.model.data.ChartData
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.model.data.NoteEntry
import com.zoho.charts.model.data.Notes
import com.zoho.charts.model.datasetoption.LineDatasetOption
import com.zoho.charts.plot.charts.SingleChart
import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.dataModals.AxisData
import com.zoho.dashboards.dataModals.ConversionBarInfo
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.DataType
import com.zoho.dashboards.dataModals.EntryInfo
import com.zoho.dashboards.dataModals.Formatters.AxisValueFormatter
import com.zoho.dashboards.dataModals.HeatMapType
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.dataModals.ValuesFormatter
import com.zoho.dashboards.dataModals.ZDDataSetInfo
import com.zoho.dashboards.dataModals.ZDEntryType
import com.zoho.dashboards.reportView.LineAndAreaPlotOption
import com.zoho.dashboards.reportView.chartComponents.ZDAnomalyNoteParser
import unnamed.np7

object ReportHelperFunctions {

    /**
     * Builds the ChartData for a report and has side effects: it stores rebuilt entries and the
     * segmented flag on each series, can switch a series to AreaRangeStepped, and sets notes and
     * the label rendering mode on the chart view. It returns null when there is no chart view, or
     * when the x-axis formatter or its dataIndex is missing.
     */
    fun prepareChartData(
        chartView: ZChart?,
        reportData: ReportDataModal,
        chartType: DashboardsChartType,
        isPreview: Boolean = false,
        isFromDashboard: Boolean = false,
        themeContext: LegacyChartThemeContext,
    ): ChartData? {
        // Returns before any series or view state is touched.
        if (chartView == null) return null

        val dataSets = arrayListOf<DataSet>()
        val xAxisData = reportData.chartData.xAxis
        // A stacked chart merges every y-axis into one numeric AxisData, so all of its series
        // share one axis.
        val yAxisData = if (chartType.isStacked()) {
            //Combine all the Y-axis data sets
            //to a single data set when the chart is stacked
            val stackedData = reportData.chartData.mergeAxisData(reportData.chartData.axisDataList, DataType.Numeric)
            arrayListOf(stackedData)
        } else {
            reportData.chartData.axisDataList
        }

        // A non-axis chart without axis data takes it from the first series
        if (yAxisData.isEmpty() && chartType.isNonAxisChart() && reportData.chartData.yAxisData.isNotEmpty()) {
            val firstSeries = reportData.chartData.yAxisData.first()
            val axisData = AxisData(firstSeries.name, arrayListOf(firstSeries))
            yAxisData.add(axisData)
        }

        // Combo drops threshold-per-cell series and folds two or more Bar series into one Grouped
        // type. For example, [Bar, Bar, Line] becomes [Line, Grouped]. This list is passed on to
        // the combo bar grouping.
        var mainChartTypes = reportData.chartData.yAxisData.map { it.chartType }.toMutableList()
        if (chartType == DashboardsChartType.Combo) {
            mainChartTypes = ArrayList(reportData.chartData.yAxisData.filter { !it.isThresholdPerCell }.map { it.chartType })
            val barCount = mainChartTypes.filter { it == DashboardsChartType.Bar }
            if (barCount.size > 1) {
                mainChartTypes = ArrayList(mainChartTypes.filter { it != DashboardsChartType.Bar })
                mainChartTypes.add(DashboardsChartType.Grouped)
            }
        }
        val distinctChartTypes = mainChartTypes.distinct()
        val LineFamilyAvailable = distinctChartTypes.any { it.isLineFamily() }
        // True only for Combo with at least one bar-family series, and it then forces ordinal x
        // for every data set.
        val secondAxisAvailable = distinctChartTypes.any { it.isBarFamily() && chartType == DashboardsChartType.Combo }

        //updating dataFormatters values and getting labels
        val xAxisFormatter = xAxisData?.formatter?.copy() ?: return null
        val xAxisDataSetIndex = xAxisFormatter.dataIndex ?: return null
        val isHeatMapEnabled = reportData.chartData.colorAxis?.type == HeatMapType.Continuous

        val annotations = ArrayList<NoteEntry>()

        val dataSetInfoList = prepareDatasetInfoList(reportData.chartData, chartType)
        var containsSegmentedData = false
        var hasThresholdPerCell = false

        // Forecast and confidence data sets read dataSets[parentSeriesIndex], so the parent's data
        // set must already sit at that position. A skipped series or an extra ConversionBar data
        // set before it changes that position.
        for (datasetInfo in dataSetInfoList) {
            val yAxisPropData = reportData.chartData.getSeries(datasetInfo) ?: continue

            val updatedEntryList = arrayListOf<BaseEntry>()
            val dataSetIndex = yAxisPropData.dataSetIndex
            val dataFormatter = yAxisPropData.dataFormatter ?: continue

            val dataLabelFormatters: List<ValuesFormatter> =
                if (yAxisPropData.dataLabelFormatter.isEmpty()) {
                    listOf(dataFormatter)
                } else {
                    yAxisPropData.dataLabelFormatter
                }


            // A series with no dataFormatter or dataIndex produces no data set.
            val yAxisDataSetIndex = dataFormatter.dataIndex ?: continue
            // A data-label formatter without its own index reads the y value column.
            val yAxisDataIndices = dataLabelFormatters.map {
                it.dataIndex ?: yAxisDataSetIndex
            }

            val drilledXValues = arrayListOf<String?>()
            val convertBarEntryList = arrayListOf<Entry>()
            // Set to 0 when the data set starts with an entry copied from its parent series
            var priorEntryIndex: Int? = null

            // set the current YAxis chart type or default to chart value
            val dataSetChartType = when (datasetInfo.type) {
                ZDDataSetInfo.Type.Actual -> {
                    if (chartType.shouldIgnoreTypeFromData) {
                        chartType
                    } else {
                        yAxisPropData.chartType
                    }
                }

                // Confidence bands are built only for line-family charts or Combo charts that have
                // a line series; otherwise the data set is skipped.
                ZDDataSetInfo.Type.ForecastConfidence -> {
                    if (chartType.isLineFamily() || (chartType == DashboardsChartType.Combo && LineFamilyAvailable)) {
                        yAxisPropData.priorforecasttime?.toLong()?.let {
                            dataSets[datasetInfo.parentSeriesIndex].getAllEntriesForXValue(
                                it
                            )
                        }
                            ?.let {
                                val listIterator =
                                    it.listIterator(it.size) //Get the reverse list iterator to findPrevious for first entry
                                var entry:Entry? = null
                                while (listIterator.hasPrevious()){
                                    entry = listIterator.previous()
                                    val copyEntry = entry.copy()
                                    copyEntry.data = null
                                    copyEntry.y0 = copyEntry.y
                                    priorEntryIndex = 0
                                    // ArrayList.add always returns true, so only the last parent
                                    // entry at the prior forecast time is copied. Its y0 is set to
                                    // y, so the band starts with zero width where the parent line
                                    // ends.
                                    if(updatedEntryList.add(copyEntry)) break
                                }
                            }
                        (dataSets[datasetInfo.parentSeriesIndex].dataSetOption as? LineDatasetOption)?.let {
                            if(it.mode == LineDatasetOption.Mode.STEPPED){
                                // This changes the series itself, so the stepped type is kept for
                                // later calls too.
                                yAxisPropData.chartType = DashboardsChartType.AreaRangeStepped
                            }
                        }

                        yAxisPropData.chartType
                    } else {
                        continue
                    }
                }

                ZDDataSetInfo.Type.Forecast -> {
                    if (chartType.isLineFamily()) {
                        yAxisPropData.priorforecasttime?.toLong()?.let {
                            dataSets[datasetInfo.parentSeriesIndex].getAllEntriesForXValue(
                                it
                            )
                        }
                            ?.let {
                                val listIterator =
                                    it.listIterator(it.size) //Get the reverse list iterator to findPrevious for first entry
                                var entry:Entry? = null
                                while (listIterator.hasPrevious()){
                                    entry = listIterator.previous()
                                    val copyEntry = entry.copy()
                                    copyEntry.data = null
                                    priorEntryIndex = 0
                                    // As with the band, only the last parent entry at that x is
                                    // copied, so the forecast line starts from the parent's last
                                    // point.
                                    if(updatedEntryList.add(copyEntry)) break
                                }
                            }
                        if (chartType == DashboardsChartType.Combo) yAxisPropData.chartType else chartType
                    } else {
                        if (chartType == DashboardsChartType.Combo) {
                            yAxisPropData.chartType
                        } else {
                            chartType
                        }
                    }
                }

                ZDDataSetInfo.Type.TrendLine,
                ZDDataSetInfo.Type.TrendLineUpperConfidence,
                ZDDataSetInfo.Type.TrendLineLowerConfidence-> {
                    DashboardsChartType.Line
                }

                ZDDataSetInfo.Type.ThresholdPerCell -> {
                    hasThresholdPerCell = true
                    yAxisPropData.chartType
                }
            }

            // A None type drops the data set, and priorEntryIndex is not applied.
            if(dataSetChartType == DashboardsChartType.None) continue


            // to apply ordinal for data time type of the current dataSet
            var applyOrdinalForX = if(secondAxisAvailable) true else
                xAxisFormatter.let { formatter ->
                when {
                        formatter.dataType != DataType.Ordinal -> {
                            formatter.isDiscrete ?: false
                    }
                    else -> true
                } }

            // to apply ordinal for data time type of the current dataSet
            val applyOrdinalForY = when {
                dataFormatter.dataType != DataType.Ordinal -> {
                    dataFormatter.isDiscrete?.let { discrete ->
                        discrete || chartType.isOrdinalY()
                    } ?: chartType.isOrdinalY()
                }
                else -> true
            }
            // This can only turn ordinal x on, never off.
            if (chartType.isOrdinalX()) applyOrdinalForX = chartType.isOrdinalX()

            // Entries are rebuilt from raw rows when rows exist and no entries are cached, for
            // ConversionBar rows, or whenever anomaly info is present. Otherwise the cached
            // entries are re-wrapped below.
            if (yAxisPropData.data.isNotEmpty() && yAxisPropData.chartEntries.isEmpty() ||
                reportData.chartType == DashboardsChartType.ConversionBar && yAxisPropData.data.isNotEmpty() || reportData.chartData.anomalyInfo != null) {

                //This code helps to get the inner entry Data
                var dataSetSegmentedArray = arrayListOf<String>()
                var containsSegmentedYAxisData = false
                var eYAxisValue: String? = null
                //This method is used to get the actual plot Entry values from which parses the data accordingly
                for (forEachIndex in 0 until yAxisPropData.data.size) {
                    val elementData = yAxisPropData.data.getOrNull(forEachIndex) ?: continue
                    val xAxisValue = elementData.getOrNull(xAxisDataSetIndex) ?: continue
                    val yAxisValue = elementData.getOrNull(yAxisDataSetIndex) ?: continue
                    // The list is reused for every row, which is why EntryInfo gets its own copy.
                    drilledXValues.clear()
                    yAxisDataIndices.forEach {
                        elementData.getOrNull(it).also { ele ->
                            drilledXValues.add(ele?.toString())
                        }
                    }

                    val xValue = xAxisFormatter.getAxisFormattedString(xAxisValue)
                    // zValue is NaN unless this is a size chart with a parsable value at zindex.
                    val zValue = when {
                        yAxisPropData.chartType.isSizeChart() -> {
                            yAxisPropData.zindex?.let { elementData.getOrNull(it.toInt()) }?.let {
                                val finalValue = it.toString().toDoubleOrNull() ?: Double.NaN
                                finalValue
                            }?: Double.NaN
                        }
                        else -> Double.NaN
                    }
                    val pValue = when {
                        yAxisPropData.chartType == DashboardsChartType.BubblePie || reportData.chartData.allowedChartTypes.contains(DashboardsChartType.BubblePie) -> {
                            yAxisPropData.plotIndex.let { elementData.getOrNull(it) }?.let {
                                val pValue = it.toString().toDoubleOrNull() ?: Double.NaN
                                pValue
                            } ?: Double.NaN
                        }
                        else -> Double.NaN
                    }
                    val xVal = xAxisValue.toString()
                    val lValue = yAxisValue.toString()
                    if(reportData.chartData.isNonAxisMultiYChart()) {
                        //put the y axis formatted value in yAxisValue
                        yAxisPropData.yAxisFormatter.getOrNull(forEachIndex)?.let {
                            eYAxisValue = it.getAxisFormattedString(yAxisValue)
                        }
                    }

                    // A repeated x value marks the series as segmented
                    if (dataSetSegmentedArray.contains(xVal)) {
                        containsSegmentedYAxisData = true
                    }
                    dataSetSegmentedArray.add(xVal)

                    // Text that does not parse as a number becomes NaN, so ordinal values still
                    // give an entry.
                    val finalEntryY: Double = lValue.toDoubleOrNull() ?: Double.NaN
                    val finalEntryXName: Double = xVal.toDoubleOrNull() ?: Double.NaN

                    val entry = if(applyOrdinalForX) {
                        if(applyOrdinalForY){
                            Entry(xVal,lValue)
                        }else{
                            Entry(xVal, finalEntryY)
                        }
                    }else{
                        if(applyOrdinalForY){
                            Entry(finalEntryXName,lValue)
                        }else{
                            Entry(finalEntryXName, finalEntryY)
                        }
                    }
                    // Only Butterfly entries with a y value below zero are tagged as negative.
                    val entryType = if (chartType == DashboardsChartType.Butterfly && finalEntryY < 0.0) {
                        ZDEntryType.NEGATIVE_BUTTERFLY_CHART_ENTRY
                    } else {
                        ZDEntryType.NONE
                    }

                    entry.data = EntryInfo(
                        dataSetIndex,
                        forEachIndex,
                        forEachIndex,
                        arrayListOf(),
                        arrayListOf(),
                        elementData,
                        xValue,
                        xAxisValue,
                        yAxisValue,
                        ArrayList(drilledXValues),
                        eYAxisValue,
                        chartEntryType = entryType
                    )

                        // Any row element that is a list of two or more items sets y from its
                        // first value and y0 from its second, and a later list overrides an
                        // earlier one. For example, [10, 25] gives y = 10 and y0 = 25.
                        if (yAxisPropData.chartType.isAreaRange()) {
                            elementData.forEach {
                                if (it is ArrayList<*> && it.size > 1) {
                                    val minY = it.firstOrNull()
                                    if (minY != null) {
                                        minY.toString().toDoubleOrNull()?.let { value -> entry.y = value }
                                    }
                                    val maxY = it[1]
                                    maxY?.let {
                                        maxY.toString().toDoubleOrNull()?.let { value -> entry.y0 = value }
                                    }
                                }
                            }
                        }

                        // objectData is read by position: z at 0, p at 1, then either the heat-map
                        // value or the series name at 2. Position 2 is added only when the color
                        // formatter has a dataIndex.
                        entry.objectData.add(zValue)
                        entry.objectData.add(pValue)
                        //Heat map based color
                        reportData.chartData.colorValueFormatter?.dataIndex?.toInt()?.let { colorIndex ->
                            if (isHeatMapEnabled) {
                                val colorValue = elementData.getOrNull(colorIndex)
                                // A missing color value turns into "null", which does not parse,
                                // so it gives NaN.
                                val finalValue = colorValue.toString().toDoubleOrNull() ?: Double.NaN
                                entry.objectData.add(finalValue)
                            } else {
                                entry.objectData.add(yAxisPropData.name)
                            }
                        }

                        updatedEntryList.add(entry)
                    if(reportData.chartType == DashboardsChartType.ConversionBar) {
                        // prevEntry is looked up by row index in updatedEntryList. This matches
                        // the previous row only while no earlier row was skipped and no prior
                        // entry was copied in.
                        val firstEntry = updatedEntryList[0] as Entry
                        val prevEntry = updatedEntryList.getOrNull(forEachIndex - 1) as Entry?
                        getConversionEntry(
                            firstEntry,
                            entry,
                            prevEntry,
                            reportData.chartData.conversionBarInfo,
                            dataFormatter,
                            applyOrdinalForX
                        ) { conversionEntry, noteEntry ->
                            convertBarEntryList.add(conversionEntry)
                            annotations.add(noteEntry)
                        }
                    } else if(reportData.chartData.anomalyInfo != null) {
                        // Stacked charts put anomalies on axis 0, which matches the data set's
                        // axis index below.
                        val infoData = yAxisPropData.axisIndex?.let {
                            if (!chartType.isStacked()) it else 0
                        } ?: 0
                        reportData.chartData.anomalyInfo?.let { mrChartJavascriptBased ->
                            (elementData.getOrNull(mrChartJavascriptBased.dataIndex) as? Map<String, Any>)?.let { anomalyData->
                                annotations.add(
                                    getAnomalyNoteEntry(
                                        entry,
                                        anomalyData,
                                        infoData
                                    )
                                )
                            }
                        }
                    }
                }

                yAxisPropData.isSegmented = containsSegmentedYAxisData
                // Stores the entries on the series, so a later call takes the re-wrap branch
                // unless the condition above forces a rebuild.
                yAxisPropData.chartEntries = updatedEntryList
            } else {
                // Only entries that carry EntryInfo are kept. New Entry objects are made because
                // the ordinal flags can differ from the ones the cached entries were built with.
                yAxisPropData.chartEntries.filter { it.data is EntryInfo }
                    .map { Pair(it, (it.data as EntryInfo).copy()) }
                    .forEach { (entry, data) ->
                        val xValue = data.xValue.toString()
                        val yValue = data.yValue.toString()
                        val finalYVal = yValue.toDoubleOrNull() ?: Double.NaN
                        val finalXVal = xValue.toDoubleOrNull() ?: Double.NaN
                        val finalEntryName = xValue

                        val entryNew = if(applyOrdinalForX) {
                            if(applyOrdinalForY){
                                Entry(finalEntryName,yValue)
                            }else{
                                Entry(finalEntryName,finalYVal)
                            }
                        }else{
                            if(applyOrdinalForY){
                                Entry(finalXVal,yValue)
                            }else{
                                Entry(finalXVal,finalYVal)
                            }
                        }

                        // The constructors set only y from yValue, so area-range bounds are copied
                        // from the cached entry.
                        if (dataSetChartType.isAreaRange()) {
                            entryNew.y = entry.y
                            entryNew.y0 = entry.y0
                        }
                        entryNew.data = data
                        entryNew.objectData = entry.objectData
                        updatedEntryList.add(entryNew)
                    }
            }

            if (yAxisPropData.isSegmented) {
                containsSegmentedData = true
            }

            val dataSet = DataSet(updatedEntryList, yAxisPropData.datasetLabel, getNChartType(dataSetChartType))

            // Set ZDDataSetInfo reference to each dataSet
            setZDChartType(dataSet, datasetInfo, priorEntryIndex, dataSetChartType)

            // Stacked charts always use axis 0; otherwise the series axis is used, with 0 when it
            // has none.
            val axisIndex = if (!chartType.isStacked()) { yAxisPropData.axisIndex?.let { it } ?: 0 }else 0
            dataSet.axisIndex = axisIndex

            // value formatter for data label
            if (yAxisPropData.isDataLabelEnabled) {
                dataSet.valueFormatter = DataLabelValueFormatter(chartType, dataLabelFormatters, dataFormatter)
            } else {
                dataSet.valueFormatter = when (chartType) {
                    DashboardsChartType.Funnel, DashboardsChartType.Word -> {
                        FunnelWordValueFormatter()
                    }

                    else -> AxisValueFormatter(dataFormatter, reverseY = chartType == DashboardsChartType.Butterfly)
                }
            }

            //Sets Drill colour if applicable.
            val selectedValueColor = if (dataSetInfoList.size == 1) reportData.chartData.drillColor else null

            //set DataSet Properties according to Threshold Per Cell
            if (isThresholdPerCell(dataSet)) {
                configureThresholdPerCell(
                    dataSet,
                    reportData,
                    chartType,
                    chartView,
                    isPreview
                )
            } else {
                //Line, Area and Combo charts take their options from the chart's plot settings
                if ((chartType.isLine() || chartType.isArea() || chartType == DashboardsChartType.Combo)) {
                    // Requires viewData["chartJSON"] with chart.plot maps. A missing or non-map
                    // value throws here.
                    val svgTheme= reportData.viewData["chartJSON"] as Map<*, *>
                    val chart = svgTheme["chart"] as Map<*, *>
                    val plotNode = chart["plot"] as Map<String, Any?>
                    val lineAreaPlotOption = LineAndAreaPlotOption(dataSetChartType, plotNode)
                    val isMarkerEnabled = lineAreaPlotOption.isMarkerEnabled
                    //This is for line ,area,combo
                    updateDataSetOption(
                        dataSetChartType,
                        dataSet,
                        null,
                        datasetInfo,
                        selectedValueColor,
                        isMarkerEnabled,
                        colorList = reportData.chartData.colorList,
                        seriesStyle = reportData.chartData.zdChartThemeAndProperties?.seriesLabels?.get(getDataSetInfo(dataSet)?.seriesIndex ?: -1),
                        chartThemeContext = themeContext,
                    )
                } else {
                    //This is for other chart type other than ,line ,area,combo
                    updateDataSetOption(
                        dataSetChartType,
                        dataSet,
                        reportData.widgetData,
                        datasetInfo,
                        selectedValueColor,
                        true,
                        isRotatedChart = chartView.isRotated,
                        colorList = reportData.chartData.colorList,
                        seriesStyle = reportData.chartData.zdChartThemeAndProperties?.seriesLabels?.get(getDataSetInfo(dataSet)?.seriesIndex ?: -1),
                        chartThemeContext = themeContext,
                    )
                }
            }

            dataSets.add(dataSet)
            // Each ConversionBar series adds its own data set followed by one extra data set, so a
            // single series gives exactly the two data sets grouped below.
            if(reportData.chartType == DashboardsChartType.ConversionBar)
                getConversionBarAdditionalDataSet(
                    convertBarEntryList,
                    annotations,
                    yAxisPropData.datasetLabel,
                    datasetInfo,
                    selectedValueColor,
                    reportData.chartData.colorList,
                    chartView,
                    reportData.chartData.chartBgColor,
                    reportData.chartData.conversionBarInfo,
                    isFromDashboard,
                    themeContext
                ) { dataSets.add(it) }
        }

        val data = ChartData(dataSets)

        when {
            // Every failure in this grouping is caught and logged, and the bar grouping is then
            // left unset.
            chartType.isBarFamily() && chartType != DashboardsChartType.ConversionBar->{
                try {
                    val indexGroupList = arrayListOf<IntArray>()
                    val xyActualSeriesInfo = dataSetInfoList.filter { it.type == ZDDataSetInfo.Type.Actual }
                    val trendLineSeriesInfo = dataSetInfoList.filter { it.type.isTrendLine() }
                    val forecastSeriesInfo = dataSetInfoList.filter { it.type == ZDDataSetInfo.Type.Forecast }
                    val xyAllSeriesInfo = (xyActualSeriesInfo + trendLineSeriesInfo + forecastSeriesInfo)
                    // Each group lists the dataSetIndex of every Actual, trend-line or Forecast
                    // info whose parentSeriesIndex equals this actual series' dataSetIndex.
                    // Confidence bands are never grouped.
                    xyActualSeriesInfo.forEachIndexed { index, actualSeriesInfo ->
                            val tempGroup = xyAllSeriesInfo.filter {
                                it.parentSeriesIndex == actualSeriesInfo.dataSetIndex
                            }.map { it.dataSetIndex }.toIntArray()
                            indexGroupList.add(tempGroup)
                    }
                    // The grouping is applied only when the report has a forecast or a trend line.
                    if(reportData.chartData.hasForecast||reportData.chartData.hasTrendLine) {
                        if (chartType.isStacked()) {
                            // Stacked bars form a single group, with separate stacks for actual,
                            // forecast and trend-line data sets.
                            data.barGroup = arrayOf(xyAllSeriesInfo.map { it.dataSetIndex }.toIntArray())
                            data.stackGrouping = arrayOf(
                                xyActualSeriesInfo.map { it.dataSetIndex }.toIntArray(),
                                forecastSeriesInfo.map { it.dataSetIndex }.toIntArray(),
                                trendLineSeriesInfo.map { it.dataSetIndex }.toIntArray()
                            )
                        } else {
                            data.barGroup = indexGroupList.toTypedArray()
                        }
                    }
                } catch (e: Exception) {
                    val message = "{${e.stackTrace}"
                    val logger = np7.a
                    logger.d("Forecast Data Prepare Error")
                    logger.b(message)
                }
            }
            // The fixed conversion grouping applies only when exactly two data sets exist.
            chartType==DashboardsChartType.ConversionBar && data.dataSets.size == 2->{
                data.barGroup = ConversionBarInfo.CONVERSION_BAR_GROUP_ARRAY
            }
            chartType==DashboardsChartType.Combo->{
                updateBarGroupingIfNeededForCombo(reportData, data, mainChartTypes)
            }
            else->Unit
        }

        val chartUserData = ChartUserData(
            itHasSegmentedLegend = containsSegmentedData,
            hasForecast = reportData.chartData.hasForecast,
            zdChartThemeAndProperties = reportData.chartData.zdChartThemeAndProperties,
            hasTrendLine = reportData.chartData.hasTrendLine
        )

        chartUserData.showAxisScaleChangeOption = reportData.chartData.showAxisScaleChangeOption

        chartUserData.itHasThresholdPerCell = hasThresholdPerCell
        chartUserData.itHasAnomaly = reportData.chartData.anomalyInfo != null
        // Notes are built only when anomaly annotations exist, with one parser per batch key.
        // ConversionBar annotations are passed on with the extra data set instead.
        if(reportData.chartData.anomalyInfo != null && annotations.isNotEmpty()) {
            val notes = Notes(annotations.toTypedArray())
            reportData.chartData.anomalyInfo?.batches?.forEach { batchData ->
                notes.noteParser[batchData.key] = ZDAnomalyNoteParser(batchData.value)
            }
            chartView.notes = notes
        } else {
            if(reportData.chartData.conversionBarInfo.conversionRate.length > 0 && chartType == DashboardsChartType.Funnel) {
                setupFunnelChartConversionLabel(
                    chartView,
                    isFromDashboard,
                    reportData.chartData.conversionBarInfo,
                    themeContext
                )
            }
        }
        // Takes whatever notes the chart view holds at this point, including ones set just above.
        chartUserData.notes = chartView.notes
        data.userData = chartUserData

        chartUserData.zdChartType = chartType
        chartView.dataLabelRenderingMode = SingleChart.DataLabelRenderingMode.ALIGN

        return data
    }

}
