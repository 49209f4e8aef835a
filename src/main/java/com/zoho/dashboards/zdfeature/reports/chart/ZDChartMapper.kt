/*
 * Turns a report's chart input into the charting library's ChartData. build splits the series into
 * value and threshold series and gives each resulting data set an index in a fixed order: actuals,
 * then forecasts, then ranges and trend lines, then thresholds. For each data set in that order it
 * resolves the chart type, builds or replays the entries, wraps them in a styled DataSet and
 * collects notes. Entries are cached by series index so a later data set of the same series can
 * replay them, and forecast data sets read parent data sets that were built earlier. After the
 * loop, bar grouping, notes and user data are attached. Bullet and dial widgets use
 * prepareBulletChartData instead.
 */
package com.zoho.dashboards.zdfeature.reports.chart

import android.graphics.Color
import unnamed.TextUtils2
import unnamed.WidgetItem
import android.content.res.Resources
import com.zoho.charts.model.data.ChartData
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.model.data.NoteEntry
import com.zoho.charts.model.data.Notes
import com.zoho.charts.model.datasetoption.AreaRadarDataSetOption
import com.zoho.charts.model.datasetoption.BarDataSetOption
import com.zoho.charts.model.datasetoption.BubbleDataSetOption
import com.zoho.charts.model.datasetoption.LineDatasetOption
import com.zoho.charts.model.datasetoption.PackedBubbleDataSetOption
import com.zoho.charts.model.datasetoption.ScatterDataSetOption
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.formatter.IValueFormatter
import com.zoho.charts.plot.utils.MPPointF
import com.zoho.charts.shape.MarkerShape
import com.zoho.charts.shape.noteGenerator.INoteParser
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.WidgetColorUtils
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.ZDForecastMarkerRenderer
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.androidColor
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getDataSetInfo
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getInfoType
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.zdChartType
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.isData
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.isForecast
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.isThresholdPerCell
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.setZDChartType
import com.zoho.dashboards.zdfeature.reports.chart.modals.AnomalyInfo
import com.zoho.dashboards.zdfeature.reports.chart.modals.ZDAnomalyNoteParser
import com.zoho.dashboards.zdfeature.reports.chart.modals.ZDConversionBarNoteParser
import com.zoho.dashboards.zdfeature.reports.chart.modals.ZDConversionRateNoteParser
import com.zoho.dashboards.zdfeature.reports.chart.modals.ZDDashPathEffect
import com.zoho.dashboards.zdfeature.reports.chart.modals.ZDForecastBarRenderer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import unnamed.ActualInfo
import unnamed.AnomalyPoint
import unnamed.CellFormatUtils
import unnamed.ChartEntryType
import unnamed.ChartInput
import unnamed.ChartThemeAndProperties
import unnamed.ColorInfo
import unnamed.ColorParser
import unnamed.ColorVariant
import unnamed.ValueType2 as ColumnDataType
import unnamed.ValueFormat as ColumnFormat
import unnamed.ColumnTooltipItem
import unnamed.ConversionData as ConversionBarInfo
import unnamed.CustomTooltipItem
import unnamed.DataSetInfo
import unnamed.EntryInfo
import unnamed.EnumNameMatcher
import unnamed.logError
import unnamed.ForecastInfo
import unnamed.ForecastRangeInfo
import unnamed.formatNumber
import unnamed.formatNumberWithOptions
import unnamed.formatString
import unnamed.JsonCell
import unnamed.PrimaryTrendInfo
import unnamed.SecondaryTrendInfo
import unnamed.ZDChartSeries as SeriesInfo
import unnamed.SeriesStyleProperty
import unnamed.TertiaryTrendInfo
import unnamed.ThresholdInfo
import unnamed.PreparedWidgetInput as WidgetInput
import unnamed.ZDChartType
import unnamed.ColorReadability
import unnamed.ZDHeatMapType
import kotlin.math.roundToInt

/**
 * Parses the widget's range colors into color ints in list order. With withZeroRangeColor false it
 * prefers rangeMarkerSplit and falls back to rangeMarker when that list is empty. Color.parseColor
 * throws IllegalArgumentException for a string it cannot parse, so one bad entry fails the whole
 * call.
 */
internal fun WidgetItem.getRangeColorArray(withZeroRangeColor: Boolean = true): IntArray {
    val colorList = if (withZeroRangeColor) rangeMarker else rangeMarkerSplit.ifEmpty { rangeMarker }
    var array = intArrayOf()
    colorList.forEach { color: String ->
        val i = Color.parseColor(color)
        array += intArrayOf(i)
    }
    return array
}


/** The tooltip labels and values of one entry. */
private class TooltipContent(val labels: List<String> = emptyList(), val values: List<String> = emptyList())

/**
 * Maps report chart input into ZChart data sets, entries and notes.
 */
object ZDChartMapper {
    /**
     * Result of buildEntries for one series. entries starts with any bridge entries. noteEntries
     * holds anomaly or conversion notes. conversionLevelMarkerEntries is filled only for
     * ConversionBar inputs. isSegmentedSeries is true when an x value repeats.
     */
    internal data class ZDBuiltEntries(
        val entries: List<Entry>,
        val noteEntries: List<NoteEntry>,
        val conversionLevelMarkerEntries: List<Entry>,
        val isSegmentedSeries: Boolean,
    )

    /**
     * Per data set inputs shared by buildEntries and buildDataSetFor. xIndex, yIndex and
     * dataLabelIndex are column positions within each row. dataSetIndex is the data set's assigned
     * index, and seriesAxisIndex is the Y axis group that holds the series.
     */
    internal data class ZDDataSetIterationContext(
        val chartInput: ChartInput,
        val chartType: ZDChartType,
        val series: SeriesInfo,
        val dataSetIndex: Int,
        val seriesAxisIndex: Int,
        val xFormatter: ColumnFormat,
        val yFormatter: ColumnFormat,
        val xIndex: Int,
        val yIndex: Int,
        val dataLabelIndex: List<Int>,
        val isContinuous: Boolean,
    )

    /**
     * Outcome of resolveDatasetChartType. build uses datasetChartType to create and style the
     * DataSet, and passes seriesChartType to buildEntries, where it picks the size, pie and range
     * handling. forecastPriorIndex is 0 when a bridge entry was taken and null otherwise;
     * bridgeEntries holds that entry.
     */
    internal data class ZDDatasetChartTypeResolution(
        val datasetChartType: ZDChartType,
        val seriesChartType: ZDChartType,
        val forecastPriorIndex: Int?,
        val bridgeEntries: List<Entry>,
    )

    /**
     * Chart-wide values computed once by resolveRenderPreconditions and reused for every data set:
     * the X column format and index, the combo series types, whether any of those types is a line
     * or area, whether a combo chart has bars (which forces an ordinal X), and whether the heat
     * map is continuous.
     */
    internal data class ZDRenderPreconditions(
        val xFormatter: ColumnFormat,
        val xIndex: Int,
        val comboTypes: List<ZDChartType>,
        val comboHasLine: Boolean,
        val isComboOrdinalScale: Boolean,
        val isContinuous: Boolean,
    )

    /**
     * Bundled pair of the chart-level [Notes] (anomaly notes or funnel conversion-rate note)
     * and the optional funnel chart vertical offset. Returned by [buildNotes]; null when
     * no chart-level notes apply.
     */
    internal data class ZDBuiltNotes(
        val notes: Notes?,
        val funnelTopOffsetPx: Float?,
    )

    /**
     * Builds a fully-prepared [ChartData] from a [ChartInput], with no view dependencies.
     *
     * Returns null when the X axis format or its data index is missing.
     *
     * @param  chartInput       The chart input model. Its own settings take precedence over
     *                          [chartThemeAndProperties] when present.
     * @param  chartType        The active chart type for this build; defaults to the input's type.
     * @param  isRotated        Passed on to the forecast bar renderer of non line/area charts.
     * @param  appColors        Supplies the text color for conversion notes.
     * @param  reportBackgroundColor Report or widget background used for neutral fills.
     * @param  drillColor       Override color used when there is a single data set;
     *                          null leaves color-list selection untouched.
     * @param  chartThemeAndProperties Fallback theme and chart properties.
     * @param  unknownValueString Placeholder for missing tooltip labels and values.
     */
    fun build(
        chartInput: ChartInput,
        chartType: ZDChartType = chartInput.visualType,
        metrics: ZDChartMetrics = ZDChartMetrics(false),
        isRotated: Boolean = false,
        isFromDashboard: Boolean = false,
        isNightMode: Boolean = false,
        appColors: AppColors = AppColors(isNightMode),
        reportBackgroundColor: Int,
        drillColor: Int? = null,
        chartThemeAndProperties: ChartThemeAndProperties? = null,
        unknownValueString: String = "Unknown",
    ): ZDChartBuildResult? {
        // widgetDataType is always the input's own type, while chartType may be overridden by the
        // caller. The ConversionBar checks below use the input's type.
        val widgetDataType = chartInput.visualType
        val widgetDataSeries = chartInput.series
        // Attributes from the input win over the passed theme. When both are null, the series
        // style and background color lookups below give null.
        val settings = chartInput.common.chartAttributes ?: chartThemeAndProperties

        // Every DataSet is appended here in processing order. Forecast and range resolution read
        // earlier data sets from this list, including their options, so it must only grow.
        val pendingDataSets = ArrayList<DataSet>()
        // Threshold-per-cell data sets are returned on their own and are also part of the chart
        // data.
        val thresholdDataSets = ArrayList<DataSet>()

        // The build stops here when there is no X axis format or index, before any other work is
        // done.
        val preconditions = resolveRenderPreconditions(chartInput, chartType) ?: return null
        val colorAxisColumnOrders = resolveColorAxisColumnOrders(chartInput)

        // Every column index used by any series. buildEntries leaves these columns, and the X
        // column, out of column tooltips.
        val filteredDataIndex =
            widgetDataSeries.flatMap { it.dataIndexes }.toSet()

        val noteEntries = ArrayList<NoteEntry>()
        // Cache keyed by series index. It holds whether the series is segmented and the entries
        // built for it, so a later data set on the same series can replay them instead of parsing
        // the rows again.
        val seriesRendered = LinkedHashMap<Int, Pair<Boolean, List<Entry>>>()

        // Only string colors are kept. A non-null list, even an empty one, marks every actual data
        // set as having custom colors.
        val dataColors = chartInput.colorList?.filterIsInstance<String>()
        val valueSeries = ArrayList<SeriesInfo>()
        val thresholdSeries = ArrayList<SeriesInfo>()
        val colorsResetFlag = dataColors != null
        // Forecast series are allowed only on line, area, bar, scatter and combo charts that have
        // forecasts. Trend line series also allow bubble charts.
        val hasForecastedSeries =
            (chartType.isLineOrArea() || chartType.isBarType() || listOf(
                ZDChartType.Scatter,
                ZDChartType.Combo
            ).contains(chartType)) && chartInput.hasForecast
        val hasTrendLineSeries =
            (chartType.isLineOrArea() || chartType.isBarType() || listOf(
                ZDChartType.Scatter,
                ZDChartType.Bubble,
                ZDChartType.Combo
            ).contains(chartType)) && chartInput.hasTrendLine

        // Partitions the series. Forecast and trend series are dropped when the chart type does
        // not allow them, thresholds go to thresholdSeries, and every other series goes to
        // valueSeries.
        for (series in widgetDataSeries) {
            if (!hasForecastedSeries && (series.infoType == ForecastInfo || series.infoType == ForecastRangeInfo)) continue
            if (!hasTrendLineSeries &&
                (series.infoType == PrimaryTrendInfo || series.infoType == SecondaryTrendInfo || series.infoType == TertiaryTrendInfo)
            ) {
                continue
            }
            if (series.isThreshold()) {
                thresholdSeries.add(series)
            } else {
                valueSeries.add(series)
            }
        }

        // Indexes are handed out across all value series in a fixed order: every actual first,
        // then forecasts, then each series' range and trend lines, then thresholds. For series A
        // and B that both have forecasts, where A also has a primary trend, the order is A actual
        // 0, B actual 1, A forecast 2, B forecast 3, A trend 4.
        val datasetInfoList = ArrayList<DataSetInfo>()
        var datasetIndex = 0
        for (series in valueSeries) {
            // The color slot comes from the series' colorIndex, or from its index when that is
            // absent. Derived data sets reuse the parent's slot so that their colors match the
            // parent.
            val colorInfo = ColorVariant.colorInfoFor(series.colorIndex ?: series.index)
            val colors = ColorVariant.resolveColors(
                dataColors,
                listOfNotNull(series.customColor?.let { ColorParser.parse(it) }),
                series.isNullSeries,
            )
            datasetInfoList.add(
                DataSetInfo(
                    index = datasetIndex,
                    seriesIndex = series.index,
                    infoType = ActualInfo,
                    forecastStartTime = series.priorForecastTime,
                    colorInfo = colorInfo,
                    colors = colors,
                    hasCustomColors = colorsResetFlag,
                ),
            )
            datasetIndex++
        }
        // Forecast data sets find their rows through the forecast series' own index and point back
        // to their parent through parentSeriesIndex.
        for (series in valueSeries) {
            if (hasForecastedSeries) {
                series.forecastSeriesIndex?.let { forecastSeriesIndex ->
                    datasetInfoList.add(
                        DataSetInfo(
                            index = datasetIndex,
                            seriesIndex = forecastSeriesIndex,
                            infoType = ForecastInfo,
                            parentSeriesIndex = series.index,
                            colorInfo = ColorVariant.colorInfoFor(series.colorIndex ?: series.index),
                        ),
                    )
                    datasetIndex++
                }
            }
        }
        // Range and trend data sets are interleaved per series, so one series' range and its three
        // trend lines get consecutive indexes.
        for (series in valueSeries) {
            if (hasForecastedSeries) {
                series.forecastConfidenceSeriesIndex?.let { rangeSeriesIndex ->
                    datasetInfoList.add(
                        DataSetInfo(
                            index = datasetIndex,
                            seriesIndex = rangeSeriesIndex,
                            infoType = ForecastRangeInfo,
                            parentSeriesIndex = series.index,
                            colorInfo = ColorVariant.colorInfoFor(series.colorIndex ?: series.index),
                        ),
                    )
                    datasetIndex++
                }
            }
            if (hasTrendLineSeries) {
                series.trendLineSeriesIndex?.let { trendSeriesIndex ->
                    datasetInfoList.add(
                        DataSetInfo(
                            index = datasetIndex,
                            seriesIndex = trendSeriesIndex,
                            infoType = PrimaryTrendInfo,
                            parentSeriesIndex = series.index,
                            colorInfo = ColorVariant.colorInfoFor(series.colorIndex ?: series.index),
                        ),
                    )
                    datasetIndex++
                }
                series.trendLineLowerConfidenceSeriesIndex?.let { trendSeriesIndex ->
                    datasetInfoList.add(
                        DataSetInfo(
                            index = datasetIndex,
                            seriesIndex = trendSeriesIndex,
                            infoType = SecondaryTrendInfo,
                            parentSeriesIndex = series.index,
                            colorInfo = ColorVariant.colorInfoFor(series.colorIndex ?: series.index),
                        ),
                    )
                    datasetIndex++
                }
                series.trendLineUpperConfidenceSeriesIndex?.let { trendSeriesIndex ->
                    datasetInfoList.add(
                        DataSetInfo(
                            index = datasetIndex,
                            seriesIndex = trendSeriesIndex,
                            infoType = TertiaryTrendInfo,
                            parentSeriesIndex = series.index,
                            colorInfo = ColorVariant.colorInfoFor(series.colorIndex ?: series.index),
                        ),
                    )
                    datasetIndex++
                }
            }
        }
        // Threshold data sets exist only for these chart types. thresholdIndex counts thresholds
        // from 0 in input order.
        if (chartType.isLineOrArea() || chartType.isBarType() ||
            listOf(ZDChartType.Scatter, ZDChartType.Bubble, ZDChartType.BubblePie, ZDChartType.Combo).contains(chartType)
        ) {
            thresholdSeries.forEachIndexed { thresholdIndex, series ->
                datasetInfoList.add(
                    DataSetInfo(
                        index = datasetIndex,
                        seriesIndex = series.index,
                        infoType = ThresholdInfo,
                        thresholdIndex = thresholdIndex,
                        colorInfo = ColorVariant.colorInfoFor(series.colorIndex ?: series.index),
                    ),
                )
                datasetIndex++
            }
        }

        // Indexes were assigned in increasing order, so sorting keeps the assignment order. The
        // loop depends on that order because forecast and range data sets read their parent's data
        // set, which is built earlier.
        val sortedInfoList = datasetInfoList.sortedBy { it.index }
        var chartNotes: Notes? = null
        var isSegemented = false
        // Set as soon as any threshold data set passes type resolution, even if its type then
        // resolves to None.
        var itHasThresholdPerCell = false
        for (datasetInfo in sortedInfoList) {
            // seriesIndex is used as a position in the input's series list. A data set whose
            // series is not there is skipped.
            val currentSeries = widgetDataSeries.getOrNull(datasetInfo.seriesIndex) ?: continue
            // Rows are lists of cells by column. The cast is unchecked, so a different shape only
            // fails when a cell is read.
            @Suppress("UNCHECKED_CAST") val rows = currentSeries.data as List<List<JsonCell>>
            val seriesIndex = currentSeries.index
            // Y axis that holds this series; the first axis when none does.
            val seriesAxisIndex = chartInput.yAxis
                .indexOfFirst { group -> group.series.any { it.index == seriesIndex } }
                .coerceAtLeast(0)

            // A series without a value format, or without a Y data index, yields no data set.
            val transformDetails = currentSeries.valueFormat ?: continue
            val yIndex = transformDetails.dataIndex ?: continue

            // There is one data label per data label column (the series' data label indices). With
            // none, only the Y value is a label.
            val currentDataLabelIndexList = currentSeries.dataLabelIndices.mapNotNull { (it as? Number)?.toInt() }
                .ifEmpty { listOf(yIndex) }
            val xFormatter = preconditions.xFormatter
            val seriesChartInput = ZDDataSetIterationContext(
                chartInput = chartInput,
                chartType = chartType,
                series = currentSeries,
                dataSetIndex = datasetInfo.index,
                seriesAxisIndex = seriesAxisIndex,
                xFormatter = xFormatter,
                yFormatter = transformDetails,
                xIndex = preconditions.xIndex,
                yIndex = yIndex,
                dataLabelIndex = currentDataLabelIndexList,
                isContinuous = preconditions.isContinuous,
            )
            // A null result means a forecast range the chart cannot show, and that data set is
            // skipped.
            val seriesChartResolution = resolveDatasetChartType(
                dataSetInfo = datasetInfo,
                chartType = chartType,
                series = currentSeries,
                comboHasLine = preconditions.comboHasLine,
                dataSets = pendingDataSets,
            ) ?: continue

            if (datasetInfo.infoType == ThresholdInfo) {
                itHasThresholdPerCell = true
            }
            val datasetChartType = seriesChartResolution.datasetChartType
            // A None type skips the data set after type resolution, so no entries are cached for
            // it.
            if (datasetChartType == ZDChartType.None) continue

            // X is ordinal when a combo chart has bars or when the X column is ordinal or
            // discrete. Chart types with categories make X ordinal regardless, in the check below.
            var isXOrdinal = preconditions.isComboOrdinalScale ||
                xFormatter.dataType == ColumnDataType.Ordinal ||
                xFormatter.isDiscrete
            // A heat map that is not a bar type always treats Y as ordinal.
            val isYOrdinal = transformDetails.dataType == ColumnDataType.Ordinal ||
                transformDetails.isDiscrete ||
                (chartType == ZDChartType.HeatMap && !chartType.isBarType())
            if (chartType.hasCategories()) {
                isXOrdinal = chartType.hasCategories()
            }
            // Rows are parsed again when the series has rows and no non-empty cached entries. They
            // are also parsed again for every ConversionBar with rows and whenever anomalies are
            // configured. Otherwise entries are replayed from the cache after the bridge entries,
            // for example for a second data set that reads the same series. A series with no rows
            // and no cache gets only its bridge entries.
            val dataSetRenderInput =
                (rows.size > 0 && seriesRendered[seriesIndex]?.second.isNullOrEmpty()) ||
                    (widgetDataType == ZDChartType.ConversionBar && rows.size > 0) ||
                    chartInput.anomaly != null

            val entries: List<Entry>
            val conversionLevelMarkerEntries: List<Entry>
            if (dataSetRenderInput) {
                // Build fresh data
                val builtEntries = buildEntries(
                    seriesChartInput,
                    seriesChartResolution.seriesChartType,
                    isXOrdinal,
                    isYOrdinal,
                    seriesChartResolution.bridgeEntries,
                    colorAxisColumnOrders = colorAxisColumnOrders,
                    allYColumnOrders = filteredDataIndex,
                    unknownValueString = unknownValueString,
                )
                entries = builtEntries.entries
                noteEntries.addAll(builtEntries.noteEntries)
                conversionLevelMarkerEntries = builtEntries.conversionLevelMarkerEntries
                // Caching overwrites any earlier result for this series index.
                seriesRendered[seriesIndex] = builtEntries.isSegmentedSeries to builtEntries.entries
            } else {
                // Replay starts from the bridge entries, so the parent point taken for a forecast
                // stays first.
                val replayedEntries = ArrayList(seriesChartResolution.bridgeEntries)
                replayCachedEntries(currentSeries, datasetChartType, isXOrdinal, isYOrdinal, seriesRendered, replayedEntries)
                conversionLevelMarkerEntries = emptyList()
                entries = replayedEntries
            }

            // One segmented series marks the whole chart as segmented in the user data.
            if (seriesRendered[seriesIndex]?.first == true) {
                isSegemented = true
            }

            val dataSet = buildDataSetFor(
                seriesChartInput,
                datasetChartType,
                datasetInfo,
                seriesChartResolution.forecastPriorIndex,
                entries,
            )

            // Drill color applies only when there is a single data set.
            val drillColorThis =
                if (sortedInfoList.size == 1) drillColor else null

            // Threshold-per-cell data sets skip option styling here. They are still added to the
            // chart data below and are also returned on their own.
            if (dataSet.isThresholdPerCell()) {
                thresholdDataSets.add(dataSet)
            } else if (!chartType.isLine() && !chartType.isArea() && chartType != ZDChartType.Combo) {
                // Per-series styling comes from the settings' seriesLabels, looked up by the data
                // set's series index.
                val seriesStylePropertyThis = settings?.seriesLabels?.get(dataSet.getDataSetInfo()?.seriesIndex ?: -1)
                // Non-line, non-area and non-combo charts always enable markers and pass
                // isRotated, which the forecast bar renderer takes.
                updateDataSetOption(
                    reportBackgroundColor,
                    datasetChartType,
                    dataSet,
                    null,
                    datasetInfo,
                    drillColorThis,
                    true,
                    isRotated,
                    dataColors,
                    seriesStylePropertyThis,
                    isNightMode = isNightMode,
                )
            } else {
                // Marker visibility comes from the plot options, for area or line according to the
                // data set's own type, and defaults to shown.
                val isMarkerEnabledValue = if (datasetChartType.isArea()) {
                    chartInput.plotOptions.areaMarkerEnabled ?: true
                } else {
                    chartInput.plotOptions.lineMarkerEnabled ?: true
                }
                val seriesStylePropertyThis = settings?.seriesLabels?.get(dataSet.getDataSetInfo()?.seriesIndex ?: -1)
                updateDataSetOption(
                    reportBackgroundColor,
                    datasetChartType,
                    dataSet,
                    null,
                    datasetInfo,
                    drillColorThis,
                    isMarkerEnabledValue,
                    colorList = dataColors,
                    seriesStyleProperty = seriesStylePropertyThis,
                    isNightMode = isNightMode,
                )
            }
            // Added after styling, so a later range data set that reads this one as its parent
            // finds its line mode already set.
            pendingDataSets.add(dataSet)
            // For ConversionBar inputs, each data set gets a level marker data set appended right
            // after it. The chart notes are rebuilt each time from all note entries gathered so
            // far, so the notes built for the last data set remain.
            if (widgetDataType == ZDChartType.ConversionBar) {
                val conversionSubSeriesIdentifier = currentSeries.name
                // The settings' background color is used to pick readable arrow and label colors.
                val seriesColor = settings?.backgroundColor?.androidColor
                val bridgeData =
                    chartInput.specialProperties.conversion ?: ConversionBarInfo()
                chartNotes = getConversionBarAdditionalDataSet(
                    conversionLevelMarkerEntries,
                    noteEntries,
                    conversionSubSeriesIdentifier,
                    datasetInfo,
                    drillColorThis,
                    dataColors,
                    reportBackgroundColor,
                    seriesColor,
                    bridgeData,
                    isFromDashboard,
                    isNightMode,
                    appColors.textColor,
                ) { additionalDataSet -> pendingDataSets.add(additionalDataSet) }
            }
        }
        val finalData = ChartData(pendingDataSets)

        // Grouping runs only after every data set exists, because it refers to data sets by index.
        applyBarGrouping(
            chartType,
            chartInput,
            finalData,
            sortedInfoList,
            preconditions.comboTypes,
        )
        var funnelTopOffsetPx: Float? = null
        // Anomaly or funnel notes from buildNotes replace any conversion notes. When buildNotes
        // returns null, the conversion notes stay.
        buildNotes(
            chartInput,
            chartType,
            noteEntries,
            isFromDashboard,
            appColors,
        )?.let { builtNotes ->
            chartNotes = builtNotes.notes
            funnelTopOffsetPx = builtNotes.funnelTopOffsetPx
        }

        // The user data records segmentation, forecast, trend line, threshold-per-cell and anomaly
        // flags, plus the notes and the chart type.
        finalData.userData = buildChartUserData(
            chartInput,
            chartType,
            settings,
            isSegemented,
            itHasThresholdPerCell,
            chartNotes,
        )

        return ZDChartBuildResult(
            chartData = finalData,
            notes = chartNotes,
            funnelTopOffsetPx = funnelTopOffsetPx,
            thresholdPerCellDataSets = thresholdDataSets,
        )
    }

    /**
     * Sets bar grouping on the finished ChartData. For bar types other than ConversionBar,
     * grouping is set only when there are forecasts or auxiliary data sets. Stacked charts then
     * get one bar group of every data set plus stack groups of the actual, forecast and auxiliary
     * indexes. Other bar charts get one group per actual data set, holding the data sets whose
     * parentSeriesIndex equals that actual's index. A ConversionBar with exactly two data sets
     * groups them as one pair, and combo charts use updateBarGroupingIfNeededForCombo.
     */
    private fun applyBarGrouping(
        chartType: ZDChartType,
        chartInput: ChartInput,
        chartData: ChartData,
        dataSetInfoList: List<DataSetInfo>,
        comboTypes: List<ZDChartType>,
    ) {
        when {
            chartType.isBarType() && chartType != ZDChartType.ConversionBar -> {
                // Any exception is logged, and the build continues with no grouping set.
                try {
                    val actualDataSets = dataSetInfoList.filter { it.infoType == ActualInfo }
                    val auxiliaryDataSets = dataSetInfoList.filter { it.infoType.isAuxiliary() }
                    val forecastDataSets = dataSetInfoList.filter { it.infoType == ForecastInfo }
                    val barGrouping = mutableListOf<IntArray>()

                    for (actualInfo in actualDataSets) {
                        barGrouping.add(
                            actualDataSets.plus(auxiliaryDataSets).plus(forecastDataSets)
                                .filter { dataSetInfo ->
                                    dataSetInfo.parentSeriesIndex == actualInfo.index
                                }.map { dataSetInfo ->
                                    dataSetInfo.index
                                }.toIntArray(),
                        )
                    }

                    // Without forecasts or auxiliary data sets no grouping is set here.
                    if (chartInput.hasForecast || auxiliaryDataSets.isNotEmpty()) {
                        if (chartType.isStacked()) {
                            chartData.setBarGroup(
                                arrayOf(
                                    actualDataSets.plus(auxiliaryDataSets).plus(forecastDataSets).map { dataSetInfo ->
                                        dataSetInfo.index
                                    }.toIntArray(),
                                ),
                            )
                            chartData.setStackGrouping(
                                arrayOf(
                                    actualDataSets.map { dataSetInfo ->
                                        dataSetInfo.index
                                    }.toIntArray(),
                                    forecastDataSets.map { dataSetInfo ->
                                        dataSetInfo.index
                                    }.toIntArray(),
                                    auxiliaryDataSets.map { dataSetInfo ->
                                        dataSetInfo.index
                                    }.toIntArray(),
                                ),
                            )
                        } else {
                            chartData.setBarGroup(barGrouping.toTypedArray())
                        }
                    }
                } catch (e: Exception) {
                    logError(e, "ZDReportHelper", "Forecast Data Prepare Error")
                }
            }
            // With one series, the two data sets are the bars and the level marker set appended
            // after them, and they are placed in a single bar group.
            chartType == ZDChartType.ConversionBar && chartData.dataSets.size == 2 -> {
                chartData.setBarGroup(
                    arrayOf(
                        intArrayOf(0, 1),
                    ),
                )
            }
            chartType == ZDChartType.Combo -> updateBarGroupingIfNeededForCombo(chartInput.hasForecast, chartData, comboTypes)
        }
    }

    /**
     * Bubbles are circles filled with the data set color at alpha 51 of 255 (about 20%), with an
     * opaque outline. The stroke is 1dp truncated to whole pixels, so density 2.75 gives 2px.
     */
    private fun applyBubbleDataSetOption(dataset: DataSet) {
        val defaultOption = BubbleDataSetOption()
        defaultOption.shapeProperties.setType(MarkerShape.MarkerType.CIRCLE)
        defaultOption.shapeProperties.setFillAlpha(51)
        defaultOption.shapeProperties.setFillColor(dataset.color)
        defaultOption.shapeProperties.setStrokeAlpha(255)
        defaultOption.shapeProperties.setStrokeColor(dataset.color)
        defaultOption.shapeProperties.setStrokeWidth((Resources.getSystem().displayMetrics.density * 1).toInt())
        dataset.setDataSetOption(defaultOption)
    }

    /**
     * Bubble pie data sets show their values with no offset.
     */
    private fun applyBubblePieDataSetOption(dataset: DataSet) {
        dataset.setDrawValues(true)
        dataset.setVisible(true)
        dataset.setValueOffset(MPPointF(0f, 0f))
    }

    /**
     * Funnel values are drawn in white at text size 4.
     */
    private fun applyFunnelDataSetOption(dataset: DataSet) {
        dataset.setValueTextColor(Color.WHITE)
        dataset.setValueTextSize(4f)
        dataset.setDrawValues(true)
    }

    /**
     * Builds one line or area option. Line types get LineDatasetOption and the others get
     * AreaRadarDataSetOption. Smooth types use monotone curves, StepLine uses steps, and the rest
     * use straight segments. Actual and forecast data sets then get marker styling, trend data
     * sets get the trend style, and other info types get nothing more. Area charts are filled, and
     * the option is set on the data set only after all changes.
     */
    private fun applyLineAreaDataSetOption(
        reportBackgroundColor: Int,
        isNightMode: Boolean,
        dataset: DataSet,
        chartType: ZDChartType,
        isMarkerEnabled: Boolean,
        seriesStyleProperty: SeriesStyleProperty?,
    ) {
        val option: LineDatasetOption = if (chartType.isLine()) LineDatasetOption() else AreaRadarDataSetOption()
        // 1dp truncated to whole pixels, so density 1.5 gives 1px.
        option.lineWidth = (Resources.getSystem().displayMetrics.density * 1).toInt()
        option.mode = if (chartType == ZDChartType.SmoothArea ||
            chartType == ZDChartType.SSmoothArea ||
            chartType == ZDChartType.SmoothLine
        ) {
            LineDatasetOption.Mode.MONOTONE
        } else if (chartType == ZDChartType.StepLine) {
            LineDatasetOption.Mode.STEPPED
        } else {
            LineDatasetOption.Mode.LINEAR
        }
        val dataSetInfo = dataset.getDataSetInfo()
        // A data set without info keeps only the base option.
        if (dataSetInfo != null) {
            when (dataset.getInfoType()) {
                ActualInfo, ForecastInfo -> applyActualOrForecastLineDataSetOption(
                    reportBackgroundColor,
                    isNightMode,
                    dataset,
                    chartType,
                    option,
                    isMarkerEnabled,
                    dataSetInfo,
                    seriesStyleProperty,
                )
                PrimaryTrendInfo, TertiaryTrendInfo, SecondaryTrendInfo ->
                    applyTrendLineDataSetOption(dataset, option, dataSetInfo, seriesStyleProperty)
                else -> Unit
            }
        }
        if (chartType.isArea() && option is AreaRadarDataSetOption) {
            option.drawFilled = true
        }
        dataset.setDataSetOption(option)
    }

    /**
     * Forecast data sets switch to the forecast border color and apply the series' saved dash and
     * stroke width. Every actual or forecast data set then gets markers filled opaquely with the
     * report background and outlined in the data set color.
     */
    private fun applyActualOrForecastLineDataSetOption(
        reportBackgroundColor: Int,
        isNightMode: Boolean,
        dataset: DataSet,
        chartType: ZDChartType,
        dataSetOption: LineDatasetOption,
        isMarkerEnabled: Boolean,
        dataSetInfo: DataSetInfo,
        seriesStyleProperty: SeriesStyleProperty?,
    ) {
        val datasetInfo = dataset.getInfoType()
        if (datasetInfo == ForecastInfo) {
            val forecast = ColorVariant.resolveColor(dataSetInfo.colorInfo, ColorVariant.ForecastBorderOrTrendLine)
            dataset.setColors(listOf(forecast.androidColor))
            // Apply the saved per-series dash and stroke width.
            val dash = seriesStyleProperty?.plotOptions?.dashStyle
            if (EnumNameMatcher.fromName(dash).isDashed()) {
                dataSetOption.pathEffect = ZDDashPathEffect.defaultDashPathEffect
            }
            // The saved width is converted, scaled by density and rounded, so a converted width of
            // 1.5 at density 2 gives 3px.
            seriesStyleProperty?.plotOptions?.let { lineStyle ->
                val dp = lineStyle.strokeWidth.convertZAStrokeWidthToZDStrokeWidth()
                dataSetOption.lineWidth = (Resources.getSystem().displayMetrics.density * dp).roundToInt()
            }
        }
        dataSetOption.setDrawShapeEnabled(isMarkerEnabled)
        val markerProperties = dataSetOption.shapeProperties
        markerProperties.setFillColor(reportBackgroundColor)
        markerProperties.setFillAlpha(255)
        if (chartType.isArea() &&
            (
                dataSetOption is AreaRadarDataSetOption
            )
        ) {
            // Data areas fill at 76 of 255 (0.3 of 255, truncated) and other data sets at 12 (0.05
            // of 255).
            dataSetOption.areaFillAlpha =
                (255f * (if (dataset.isData) 0.3f else 0.05f)).toInt()
        }
        markerProperties.setStrokeAlpha(255)
        markerProperties.setStrokeColor(dataset.color)
        // Forecast points use the custom forecast marker renderer, and all other points use plain
        // circles.
        if (!dataset.isForecast) {
            markerProperties.setType(MarkerShape.MarkerType.CIRCLE)
        } else {
            markerProperties.setType(MarkerShape.MarkerType.CUSTOM)
            markerProperties.setCustomMarkerRenderer(ZDForecastMarkerRenderer(isNightMode))
        }

        // Markers are 3dp wide with a 2dp stroke. Highlighting is turned on only for data sets
        // that count as data.
        markerProperties.size.width = Resources.getSystem().displayMetrics.density * 3f
        markerProperties.setStrokeWidth((Resources.getSystem().displayMetrics.density * 2).toInt())
        dataset.setHighlightEnabled(dataset.isData)
    }

    /**
     * Trend lines use the parent's forecast border color and the saved dash and width. They have
     * no markers and no highlighting, and they always use monotone curves, overriding the mode the
     * caller chose.
     */
    private fun applyTrendLineDataSetOption(
        dataset: DataSet,
        dataSetOption: LineDatasetOption,
        dataSetInfo: DataSetInfo,
        seriesStyleProperty: SeriesStyleProperty?,
    ) {
        val bridge = ColorVariant.resolveColor(dataSetInfo.colorInfo, ColorVariant.ForecastBorderOrTrendLine)
        dataset.setColors(listOf(bridge.androidColor))
        // Render the saved per-series dash and stroke width on the trend line.
        val dash = seriesStyleProperty?.plotOptions?.dashStyle
        if (EnumNameMatcher.fromName(dash).isDashed()) {
            dataSetOption.pathEffect =
                ZDDashPathEffect.defaultDashPathEffect
        }
        seriesStyleProperty?.plotOptions?.let { lineStyle ->
            val dp = lineStyle.strokeWidth.convertZAStrokeWidthToZDStrokeWidth()
            dataSetOption.lineWidth = (Resources.getSystem().displayMetrics.density * dp).roundToInt()
        }
        dataSetOption.setDrawShapeEnabled(false)
        dataset.setHighlightEnabled(false)
        dataSetOption.mode = LineDatasetOption.Mode.MONOTONE
    }

    /**
     * Packed bubbles are opaque when the chart has a custom color list, and otherwise filled at 51
     * of 255.
     */
    private fun applyPackedBubbleDataSetOption(dataset: DataSet) {
        val option = PackedBubbleDataSetOption()
        option.shapeProperties.setType(MarkerShape.MarkerType.CIRCLE)
        option.shapeProperties.setFillAlpha(
            if (
                dataset
                    .getDataSetInfo()
                    ?.hasCustomColors == true
            ) {
                255
            } else {
                51
            },
        )
        option.shapeProperties.setFillColor(dataset.color)
        option.shapeProperties.setStrokeAlpha(255)
        option.shapeProperties.setStrokeColor(dataset.color)

        option.shapeProperties.setStrokeWidth((Resources.getSystem().displayMetrics.density * 1).toInt())
        dataset.setDataSetOption(option)
    }

    /**
     * Pie values are turned off here.
     */
    private fun applyPieDataSetOption(dataset: DataSet) {
        dataset.setDrawValues(false)
    }

    /**
     * Scatter markers are hollow circles: fill alpha 0, an opaque outline in the data set color, a
     * 2dp stroke and a size taken from the metrics. Highlighting is on only for data sets that
     * count as data.
     */
    private fun applyScatterDataSetOption(
        reportBackgroundColor: Int,
        dataset: DataSet,
        metrics: ZDChartMetrics,
    ) {
        val defaultOption = ScatterDataSetOption()
        defaultOption.shapeProperties.setFillColor(reportBackgroundColor)
        defaultOption.shapeProperties.setFillAlpha(0)
        defaultOption.shapeProperties.setStrokeAlpha(255)
        defaultOption.shapeProperties.setStrokeColor(dataset.color)
        defaultOption.shapeProperties.setType(MarkerShape.MarkerType.CIRCLE)
        ZDChartConfigurator.applyScatterMarkerSize(defaultOption, metrics)
        defaultOption.shapeProperties.setStrokeWidth((Resources.getSystem().displayMetrics.density * 2).toInt())
        dataset.setDataSetOption(defaultOption)
        dataset.setHighlightEnabled(dataset.isData)
    }

    private fun applyWebDataSetOption(
        reportBackgroundColor: Int,
        dataset: DataSet,
        chartType: ZDChartType,
    ) {
        val defaultOption = AreaRadarDataSetOption()
        defaultOption.lineWidth = (Resources.getSystem().displayMetrics.density * 1).toInt()
        defaultOption.mode = LineDatasetOption.Mode.LINEAR
        defaultOption.shapeProperties.setFillColor(reportBackgroundColor)
        defaultOption.areaFillAlpha = 77
        defaultOption.shapeProperties.setFillAlpha(0)
        defaultOption.shapeProperties.setStrokeAlpha(255)
        defaultOption.shapeProperties.setStrokeColor(dataset.color)
        defaultOption.shapeProperties.setType(MarkerShape.MarkerType.CIRCLE)
        defaultOption.shapeProperties.size.width = Resources.getSystem().displayMetrics.density * 3
        defaultOption.shapeProperties.setStrokeWidth((Resources.getSystem().displayMetrics.density * 2).toInt())
        defaultOption.drawFilled = chartType == ZDChartType.WebFill
        dataset.setDataSetOption(defaultOption)
    }

    /**
     * Builds the per-chart user data holder carrying segmentation, threshold,
     * anomaly and note information.
     */
    private fun buildChartUserData(
        chartInput: ChartInput,
        chartType: ZDChartType,
        chartThemeAndProperties: ChartThemeAndProperties?,
        isSegemented: Boolean,
        itHasThresholdPerCell: Boolean,
        notes: Notes?,
    ): ZDChartUserData {
        val zdChartUserData = ZDChartUserData(
            segmented = isSegemented,
            isForecast = chartInput.hasForecast,
            chartThemeAndProperties = chartThemeAndProperties,
            hasTrendLine = chartInput.hasTrendLine,
        )
        zdChartUserData.showAxisScaleChangeOption = chartInput.showAxisScaleChangeOption
        zdChartUserData.itHasThresholdPerCell = itHasThresholdPerCell
        // The anomaly flag follows the configuration, even when no anomaly notes were produced.
        zdChartUserData.itHasAnomaly =
            chartInput.anomaly != null
        zdChartUserData.notes = notes
        zdChartUserData.zdChartType = chartType
        return zdChartUserData
    }

    /**
     * Builds the [DataSet] with all entries for a given series and carries over
     * the forecast-info seed.
     */
    private fun buildDataSetFor(
        ctx: ZDDataSetIterationContext,
        datasetChartType: ZDChartType,
        dataSetInfo: DataSetInfo,
        forecastPriorIndex: Int?,
        entries: List<Entry>,
    ): DataSet {
        val chartType = ctx.chartType
        val yFormatter = ctx.yFormatter
        // The data set is labelled with the series name and typed from the resolved data set chart
        // type.
        val ds = DataSet(entries, ctx.series.name, getNChartType(datasetChartType))
        ds.setZDChartType(dataSetInfo, forecastPriorIndex, datasetChartType)
        // Stacked charts put every series on the first axis so that the stacks share one scale.
        // Otherwise the series keeps its own Y axis group.
        ds.setAxisIndex(if (chartType.isStacked()) 0 else ctx.seriesAxisIndex)

        // When stack sums are shown, every chart uses the Y formatter, as percentages for percent
        // bars. Otherwise funnel and word cloud labels show the entry's x text, and other charts
        // use the Y formatter, with butterfly negatives shown as positive.
        if (ctx.chartInput.showStackSum) {
            ds.setValueFormatter(
                ZDChartFormatterFactory.create(
                    yFormatter,
                    isPercent = chartType == ZDChartType.HPercentBar || chartType == ZDChartType.VPercentBar,
                ),
            )
        } else {
            if (chartType == ZDChartType.Funnel || chartType == ZDChartType.Word) {
                ds.setValueFormatter(
                    object : IValueFormatter {
                        // A missing entry or x string gives empty text.
                        override fun getFormattedValue(value: Double, entry: Entry?): String =
                            entry?.getxString().orEmpty()
                    },
                )
            } else {
                ds.setValueFormatter(
                    ZDChartFormatterFactory.create(
                        yFormatter,
                        showNegativeAsPositive = chartType == ZDChartType.Butterfly,
                    ),
                )
            }
        }
        return ds
    }

    /**
     * Builds the entries of a single series, together with its anomaly or
     * conversion notes and conversion level markers.
     */
    private fun buildEntries(
        ctx: ZDDataSetIterationContext,
        seriesChartType: ZDChartType,
        isXOrdinal: Boolean,
        isYOrdinal: Boolean,
        bridgeEntries: List<Entry>,
        colorAxisColumnOrders: Set<Int>,
        allYColumnOrders: Set<Int>,
        unknownValueString: String,
    ): ZDBuiltEntries {
        val series = ctx.series
        val chartInput = ctx.chartInput
        val chartType = ctx.chartType
        // Bridge entries come first, so a forecast or range continues from the parent's last
        // point.
        val entries = ArrayList<Entry>(bridgeEntries)
        val noteEntries = ArrayList<NoteEntry>()
        val conversionLevelEntries = ArrayList<Entry>()
        // Reused for every row. Each entry keeps its own snapshot, taken below.
        val dataLabels = ArrayList<String?>()
        val seenXValues = ArrayList<String>()
        @Suppress("UNCHECKED_CAST") val rows = series.data as List<List<JsonCell>>
        // The X column is excluded from column tooltips. It is the X axis index, else the series'
        // first data index, else -1, which matches no column.
        val axisIdentifier = chartInput.xAxis?.dataIndex ?: series.dataIndexes.firstOrNull() ?: -1
        val excludedColumnOrders = allYColumnOrders + axisIdentifier
        // Kept across rows. A row without its own Y format keeps the value formatted for an
        // earlier row, and the value stays null until some row has a format.
        var yOnlyValue: String? = null
        var isSegmentedSeries = false

        // Rows missing the X or Y cell are skipped, but rowIndex still counts every row, so the
        // stored row indexes match the input positions.
        for (rowIndex in 0 until rows.size) {
            val row = rows.getOrNull(rowIndex) ?: continue
            val xCell = row.getOrNull(ctx.xIndex) ?: continue
            val xValue = xCell.element
            val yCell = row.getOrNull(ctx.yIndex) ?: continue
            val yValue = yCell.element

            dataLabels.clear()
            for (labelIndex in ctx.dataLabelIndex) {
                // One label per label column, null where the row is too short.
                dataLabels.add(row.getOrNull(labelIndex)?.element?.toString())
            }

            val sizeColumn = series.sizeIndex
            // Size value for bubble, geo bubble and heat map types. It is NaN when the size column
            // is unset or its text is not a number.
            val zValue = if (seriesChartType in listOf(
                    ZDChartType.Bubble,
                    ZDChartType.BubblePie,
                    ZDChartType.GeoBubblePie,
                    ZDChartType.GeoBubble,
                    ZDChartType.HeatMap,
                ) && sizeColumn != null
            ) {
                row.getOrNull(sizeColumn).toString().toDoubleOrNull() ?: Double.NaN
            } else {
                Double.NaN
            }
            val pieValueColumn = series.plotIndex
            // Pie value for bubble pie series, or for any series when the combo includes bubble
            // pies. It is NaN otherwise.
            val pieValue = if ((seriesChartType == ZDChartType.BubblePie || chartInput.comboTypes.contains(ZDChartType.BubblePie)) &&
                pieValueColumn != null
            ) {
                row.getOrNull(pieValueColumn).toString().toDoubleOrNull() ?: Double.NaN
            } else {
                Double.NaN
            }

            // X-value formatting: numeric value first, then the text value.
            val dynamicXFormat = xCell.asNumber()?.let { number ->
                formatNumber(number.toDouble(), ctx.xFormatter)
            } ?: formatString(xCell.asString() ?: xValue.toString(), ctx.xFormatter)

            // A text cell gives its content (an ordinal category reads East, not "East"); any other
            // cell its JSON text.
            val xText = xCell.asString() ?: xValue.toString()
            val yText = yCell.asString() ?: yValue.toString()
            // On a numeric axis, text that is not a number gives NaN.
            val xNumber = xText.toDoubleOrNull() ?: Double.NaN
            val yNumber = yText.toDoubleOrNull() ?: Double.NaN

            // Y value formatted with the row's own format, kept for tooltips and notes.
            if (series.yAxisFormats.isNotEmpty()) {
                val rowFormat = series.yAxisFormats.getOrNull(rowIndex) as? ColumnFormat
                if (rowFormat != null) {
                    yOnlyValue = yCell.asNumber()?.let { number ->
                        formatNumberWithOptions(number.toDouble(), rowFormat, false, false, false)
                    } ?: formatString(yCell.asString() ?: yValue.toString(), rowFormat)
                }
            }

            // A repeated x value marks the series as segmented.
            if (seenXValues.contains(xText)) isSegmentedSeries = true
            // For x values East, West, East, the third row marks the series as segmented. The
            // check compares raw text, so 1 and 1.0 count as different values.
            seenXValues.add(xText)

            // Pick the right Entry constructor by axis ordinality.
            val entry = when {
                // The entry keeps text on each ordinal axis and a number on each numeric one. For
                // example, x "Jan" on an ordinal axis with y "12.5" on a numeric axis gives
                // Entry("Jan", 12.5).
                isXOrdinal && isYOrdinal -> Entry(xText, yText)
                isXOrdinal -> Entry(xText, yNumber)
                isYOrdinal -> Entry(xNumber, yText)
                else -> Entry(xNumber, yNumber)
            }

            // Butterfly negative-value chart entry type
            val butterflyChartType =
                if (chartType == ZDChartType.Butterfly && yNumber < 0.0) {
                    // Negative values on butterfly charts get their own entry type, and every
                    // other entry gets NONE.
                    ChartEntryType.NEGATIVE_BUTTERFLY_CHART_ENTRY
                } else {
                    ChartEntryType.NONE
                }
            val dataSetIndex = ctx.dataSetIndex
            // A snapshot is needed because dataLabels is cleared on the next row.
            val dataLabelsSnapshot = ArrayList(dataLabels)

            // Tooltip labels and values for this row.
            val tooltipConfig = chartInput.tooltip
            val columnOrders = tooltipConfig.tooltipColumnIndexes
            val formats = tooltipConfig.colorDatatypeRaw
            val items = tooltipConfig.customTooltipCells
            // Without tooltip settings, the tooltip lists are empty.
            val tooltipContent = if (items.isEmpty() && columnOrders.isEmpty()) {
                TooltipContent()
            } else {
                // Custom tooltip items win over plain column orders. The kind of the first item
                // decides the branch, and items of the other kind are ignored.
                val tooltipItems = items.ifEmpty { columnOrders.map { ColumnTooltipItem(it) } }
                if (tooltipItems.isEmpty()) {
                    TooltipContent()
                } else {
                    val labels = ArrayList<String>()
                    val values = ArrayList<String>()
                    when (tooltipItems.first()) {
                        is CustomTooltipItem -> {
                            for (item in tooltipItems.filterIsInstance<CustomTooltipItem>()) {
                                var label = item.label
                                val labelColumn = item.labelColumn
                                // A label column replaces the fixed label. It uses the cell's
                                // text, or the column name (unknownValueString when the name is
                                // blank) when the cell is missing or JSON null. A column without a
                                // format or data index keeps the fixed label.
                                if (labelColumn != null) {
                                    val format = formats[labelColumn]
                                    val columnIndex = format?.dataIndex
                                    if (format != null && columnIndex != null) {
                                        label = format.columnName.orEmpty().ifEmpty { unknownValueString }
                                        val cell = row.getOrNull(columnIndex)
                                        if (cell != null && cell.element !is JsonNull) {
                                            label = cell.asString() ?: cell.element.toString()
                                        }
                                    }
                                }
                                labels.add(label)
                                var value = item.value
                                val valueColumn = item.valueColumn
                                // A value column replaces the fixed value with the cell, formatted
                                // by its column format.
                                if (valueColumn != null) {
                                    val format = formats[valueColumn]
                                    val columnIndex = format?.dataIndex
                                    if (format != null && columnIndex != null) {
                                        value = CellFormatUtils.formatCell(row, columnIndex, format, unknownValueString)
                                    }
                                }
                                values.add(value)
                            }
                        }
                        is ColumnTooltipItem -> {
                            for (item in tooltipItems.filterIsInstance<ColumnTooltipItem>()) {
                                val columnOrder = item.columnOrder
                                // Columns used as Y data by any series, and the X column, are left
                                // out.
                                if (columnOrder in excludedColumnOrders) continue
                                val format = formats[columnOrder]
                                val columnIndex = format?.dataIndex
                                val title = format?.columnName ?: unknownValueString
                                // A color axis column that is not numeric shows the series name
                                // instead of a cell value, while a numeric one is shown as a
                                // formatted cell. Columns with no format are dropped. Columns with
                                // a format but no data index are dropped unless they are color
                                // axis columns.
                                val isColorAxisColumn = colorAxisColumnOrders.contains(columnOrder)
                                val isNumeric = format?.dataType == ColumnDataType.Numeric
                                if (columnIndex != null && (!isColorAxisColumn || isNumeric)) {
                                    labels.add(title)
                                    values.add(CellFormatUtils.formatCell(row, columnIndex, format, unknownValueString))
                                } else if (isColorAxisColumn && format != null) {
                                    labels.add(title)
                                    values.add(series.name)
                                }
                            }
                        }
                    }
                    TooltipContent(labels, values)
                }
            }

            // The entry info carries the row, both cells, the formatted x, the tooltip lists, the
            // label snapshot, the row-format Y and the entry type. replayCachedEntries and
            // getConversionEntry read this info back.
            entry.data = EntryInfo(
                dataSetIndex,
                rowIndex,
                rowIndex,
                tooltipContent.labels,
                tooltipContent.values,
                row,
                dynamicXFormat,
                xCell,
                yCell,
                dataLabelsSnapshot,
                yOnlyValue,
                null,
                butterflyChartType,
            )
            // Area Range dataSet
            if (seriesChartType == ZDChartType.AreaRange || seriesChartType == ZDChartType.AreaRangeStepped) {
                // Any cell holding a JSON array of two or more items sets y from the first item
                // and y0 from the second. A later array in the same row overrides an earlier one.
                for (cell in row) {
                    val rangeValues = (cell.element as? JsonArray)?.map { JsonCell(it) }
                    if (rangeValues != null && rangeValues.size > 1) {
                        rangeValues.getOrNull(0)?.asNumber()?.let { v -> entry.setY(v.toDouble()) }
                        rangeValues.getOrNull(1)?.asNumber()?.let { v -> entry.setY0(v.toDouble()) }
                    }
                }
            }
            // objectData positions are fixed: the size value, then the pie value, then the color
            // axis value when the chart has a color axis column.
            entry.objectData.add(zValue)
            entry.objectData.add(pieValue)
            // Continuous heat maps store the color column as a number, or NaN when it is missing
            // or not numeric. Other charts store the series name.
            chartInput.colorAxisDataIndex?.let { colorAxisIndex ->
                if (ctx.isContinuous) {
                    val cell = row.getOrNull(colorAxisIndex)
                    if (cell != null) {
                        entry.objectData.add(cell.element.toString().toDoubleOrNull() ?: Double.NaN)
                    } else {
                        entry.objectData.add(Double.NaN)
                    }
                } else {
                    entry.objectData.add(series.name)
                }
            }

            entries.add(entry)
            // ConversionBar inputs build a level marker and a possible conversion note for every
            // entry. All other charts may get an anomaly note instead.
            if (chartInput.visualType == ZDChartType.ConversionBar) {
                // previousEntry is the list entry at rowIndex - 1, which is null for the first
                // row.
                getConversionEntry(
                    firstEntry = entries[0],
                    actualEntry = entry,
                    previousEntry = entries.getOrNull(rowIndex - 1),
                    conversionBarInfo = chartInput.specialProperties.conversion
                        ?: ConversionBarInfo(),
                    yValuesFormatter = ctx.yFormatter,
                    isXOrdinal = isXOrdinal,
                ) { levelEntry, noteEntry ->
                    noteEntry?.let { noteEntries.add(it) }
                    conversionLevelEntries.add(levelEntry)
                }
            } else {
                val anomalyConfig = chartInput.anomaly
                if (anomalyConfig != null) {
                    // On stacked charts anomaly notes use axis 0, the same axis the data set uses
                    // there.
                    val yAxisIndex = if (chartType.isStacked()) 0 else ctx.seriesAxisIndex
                    val anomalyPoint = anomalyConfig.columnIndex
                        ?.let { row.getOrNull(it) }
                        ?.asMap()
                        ?.let { AnomalyPoint(it) }
                    // A row whose anomaly cell is missing or not an object gets no note.
                    if (anomalyPoint != null) {
                        noteEntries.add(getAnomalyNoteEntry(entry, anomalyPoint, yAxisIndex))
                    }
                }
            }
        }
        return ZDBuiltEntries(
            entries = entries,
            noteEntries = noteEntries,
            conversionLevelMarkerEntries = conversionLevelEntries,
            isSegmentedSeries = isSegmentedSeries,
        )
    }

    /**
     * Builds the chart-level notes: anomaly notes when anomaly entries exist,
     * otherwise the conversion-rate note of a funnel chart.
     */
    private fun buildNotes(
        chartInput: ChartInput,
        chartType: ZDChartType,
        noteEntries: ArrayList<NoteEntry>,
        isFromDashboard: Boolean,
        appColors: AppColors,
    ): ZDBuiltNotes? {
        val anomalyConfig = chartInput.anomaly
        val options = chartInput.specialProperties
        // Anomaly notes need both a configuration and at least one note entry.
        if (anomalyConfig != null && noteEntries.isNotEmpty()) {
            val notes = Notes(*noteEntries.toTypedArray())
            // When the anomaly data is not an object, the notes get no parsers.
            anomalyConfig.data.asMap()?.let { anomalyMap ->
                val batches = AnomalyInfo.prepareAnomalyInfo(anomalyConfig.columnIndex ?: -1, anomalyMap).batches
                // Each anomaly batch gets its own parser under its key. Notes carry the batch name
                // from getAnomalyNoteEntry.
                for ((key, batch) in batches) {
                    notes.noteParser[key] = ZDAnomalyNoteParser(batch)
                }
            }
            return ZDBuiltNotes(notes, null)
        }
        // A funnel with a non-empty conversion rate gets one rate note, with text 12dp high, and
        // the funnel's top offset. Any other case returns null.
        val conversionRate = options.conversion?.rate ?: ""
        if (conversionRate.isNotEmpty() && chartType == ZDChartType.Funnel) {
            val conversionBarInfo = options.conversion ?: ConversionBarInfo()
            val funnelChartTopOffset = ZDConversionRateNoteParser.getFunnelChartTopOffset(isFromDashboard)
            val rateEntry = NoteEntry()
            // The note text is the prefix followed by the rate, so prefix "Rate: " with rate "40%"
            // gives "Rate: 40%".
            rateEntry.notes = "${conversionBarInfo.prefix}${conversionBarInfo.rate}"
            rateEntry.textSize = (Resources.getSystem().displayMetrics.density * 12).toInt()
            rateEntry.textColor = appColors.textColor
            // The batch name and the parser key are both CONVERSION_RATE.
            rateEntry.batch = "CONVERSION_RATE"
            val notes = Notes(rateEntry)
            notes.noteParser["CONVERSION_RATE"] = ZDConversionRateNoteParser(conversionBarInfo, isFromDashboard)
            return ZDBuiltNotes(notes, funnelChartTopOffset)
        }
        return null
    }

    /**
     * Builds an anomaly note that points at the entry. The entry's info is replaced by
     * copy(anomalyData = ...) holding the anomaly values. The batch comes from the point's batch
     * value, or is empty when that is absent, and is meant to match a parser key set in
     * buildNotes.
     */
    private fun getAnomalyNoteEntry(
        actualEntry: Entry,
        anomalyData: AnomalyPoint,
        yAxisIndex: Int,
    ): NoteEntry {
        val noteEntry = NoteEntry()
        (actualEntry.data as? EntryInfo)?.let { entryInfo ->
            actualEntry.data = entryInfo.copy(anomalyData = anomalyData.values)
        }
        noteEntry.axisIndex = yAxisIndex
        noteEntry.noteData = actualEntry
        noteEntry.batch = anomalyData.values["batch"]?.asString() ?: ""
        return noteEntry
    }

    private fun getColor(zdDatasetColorInfo: ColorInfo): Int = zdDatasetColorInfo.baseColor.androidColor

    /**
     * Adds the conversion level marker data set and builds the conversion notes.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun getConversionBarAdditionalDataSet(
        conversionLevelMarkerEntries: List<Entry>,
        conversionNoteEntries: ArrayList<NoteEntry>,
        datasetLabel: String,
        parentDatasetInfo: DataSetInfo,
        drillColor: Int?,
        colorList: List<String>?,
        reportBackgroundColor: Int,
        chartBgColor: Int?,
        conversionBarInfo: ConversionBarInfo,
        isFromDashboard: Boolean,
        isNightMode: Boolean = false,
        appTextColor: Int = Color.BLACK,
        onDataSetPrepareCallBack: (DataSet) -> Unit,
    ): Notes {
        // Level markers form a BAR data set on axis 0 with the parent's label. Its values are
        // hidden by an empty formatter, and markers are disabled in the options call below.
        val additionalDataSet = DataSet(conversionLevelMarkerEntries, datasetLabel, ZChart.ChartType.BAR)
        additionalDataSet.setAxisIndex(0)
        additionalDataSet.setValueFormatter(
            object : IValueFormatter {
                override fun getFormattedValue(value: Double, entry: Entry?): String = ""
            },
        )
        updateDataSetOption(
            reportBackgroundColor,
            ZDChartType.ConversionBar,
            additionalDataSet,
            null,
            parentDatasetInfo,
            drillColor,
            false,
            colorList = colorList,
            seriesStyleProperty = null,
            isNightMode = isNightMode,
        )
        // build appends this set directly after its parent, so with a single series the pair gets
        // indexes 0 and 1, which applyBarGrouping groups together.
        onDataSetPrepareCallBack.invoke(additionalDataSet)

        val conversionRateInfo = conversionBarInfo.rate
        // The arrow color is chosen in this order: the configured arrowColor when not blank, then
        // white at night or black by day made readable on the chart background, then
        // the app text color. Color.parseColor throws for a string it cannot parse.
        val conversionMarkerColor = conversionBarInfo.arrowColor?.takeIf { !it.isBlank() }?.let(Color::parseColor)
            ?: if (chartBgColor != null) {
                val baseColor = if (isNightMode) {
                    "#${"ff".repeat(3)}"
                } else {
                    "#${"00".repeat(3)}"
                }
                Color.parseColor(ColorReadability.mostReadable(baseColor, chartBgColor.toHexString(), true, true).toHexString())
            } else {
                appTextColor
            }

        // The label color follows the same order as the arrow color, starting from labelColor.
        val labelColors = conversionBarInfo.labelColor?.takeIf { !it.isBlank() }?.let(Color::parseColor)
            ?: if (chartBgColor != null) {
                val baseColor = if (isNightMode) {
                    "#${"ff".repeat(3)}"
                } else {
                    "#${"00".repeat(3)}"
                }
                Color.parseColor(ColorReadability.mostReadable(baseColor, chartBgColor.toHexString(), true, true).toHexString())
            } else {
                appTextColor
            }
        val noteParserLine: INoteParser =
            ZDConversionBarNoteParser(0, isFromDashboard, conversionMarkerColor, labelColors)
        noteParserLine.noteMarkerProperties.setStrokeColor(appTextColor)

        val parser = ZDConversionRateNoteParser(conversionBarInfo, isFromDashboard)

        // Every note entry passed in is included, plus one rate note when the rate is set. Parsers
        // are keyed by the same batch names the notes carry, CONVERSION and CONVERSION_RATE.
        var notesList = conversionNoteEntries.toTypedArray()
        if (conversionRateInfo.isNotEmpty()) {
            val rateEntry = NoteEntry()
            rateEntry.notes = "${conversionBarInfo.prefix}$conversionRateInfo"
            rateEntry.textSize = (Resources.getSystem().displayMetrics.density * 12).toInt()
            rateEntry.textColor = appTextColor
            rateEntry.batch = "CONVERSION_RATE"
            notesList += rateEntry
        }

        val noteContainer = Notes(*notesList)
        noteContainer.noteParser["CONVERSION"] = noteParserLine
        if (conversionRateInfo.isNotEmpty()) {
            noteContainer.noteParser["CONVERSION_RATE"] = parser
        }
        return noteContainer
    }

    /**
     * Builds the conversion level marker entry and the optional conversion note
     * for [actualEntry], then hands both to [onEntryPrepareCallBack].
     */
    private fun getConversionEntry(
        firstEntry: Entry,
        actualEntry: Entry,
        previousEntry: Entry?,
        conversionBarInfo: ConversionBarInfo,
        yValuesFormatter: ColumnFormat,
        isXOrdinal: Boolean,
        onEntryPrepareCallBack: (Entry, NoteEntry?) -> Unit,
    ) {
        // An entry without info or a row gets no marker, and the callback is not called.
        val entryInfo = actualEntry.data as? EntryInfo ?: return
        val row = entryInfo.row ?: return
        // The level value comes from the level marker column. An unset index becomes -1, which
        // finds no cell, and a missing or non-numeric cell gives NaN.
        val levelValue = row.getOrNull(conversionBarInfo.levelMarkerIndex ?: -1)
            ?.element
            ?.toString()
            ?.toDoubleOrNull() ?: Double.NaN
        // The marker takes the bar's x, so both sit at the same position.
        val entry = if (isXOrdinal) {
            Entry(actualEntry.getxString() ?: "", levelValue)
        } else {
            Entry(actualEntry.x, levelValue)
        }
        entry.data = entryInfo.copy(entryType = ChartEntryType.CONVERSION_BAR_LEVEL_MARKER_ENTRY)

        // Mode 2 is the change from the previous entry and mode 3 the change from the first entry.
        // For Y values 100, 80, 50, the third row gives -30 in mode 2 and -50 in mode 3. Mode 2
        // with no previous entry formats NaN, and other modes give empty text.
        val noteValue =
            when (conversionBarInfo.mode) {
                2 -> formatNumber(actualEntry.y - (previousEntry?.y ?: Double.NaN), yValuesFormatter)
                3 -> formatNumber(
                    actualEntry.y - firstEntry.y,
                    yValuesFormatter,
                )
                else -> ""
            }
        val valueFormat = conversionBarInfo.valueFormat
        // Percent text is produced only when a value format is configured. It is read from the
        // percent column and formatted with that format.
        val percentBarVal =
            if (valueFormat != null) {
                val percentCell = row.getOrNull(conversionBarInfo.percentIndex ?: -1)
                formatString(
                    percentCell?.asString() ?: percentCell?.element?.toString() ?: "",
                    valueFormat,
                ) ?: ""
            } else {
                ""
            }
        // A note is made only when the row's note column holds CONVERSIONLINEANNOTATION and
        // percent text exists.
        val noteValueLabels =
            row.getOrNull(conversionBarInfo.noteIndex ?: -1)?.asString() == "CONVERSIONLINEANNOTATION" &&
                percentBarVal.isNotEmpty()

        val note =
            if (noteValueLabels) {
                NoteEntry().apply {
                    noteData = actualEntry
                    // labelValue 1 shows the percent, 2 the change, and 3 both on two lines. The
                    // texts for 1 and 2 start with a line break, and other values give empty text.
                    notes = when (conversionBarInfo.labelValue) {
                        1 -> "\n$percentBarVal"
                        2 -> "\n$noteValue"
                        3 -> "$noteValue\n$percentBarVal"
                        else -> ""
                    }
                    textSize = (Resources.getSystem().displayMetrics.density * 9).toInt()
                    batch = "CONVERSION"
                }
            } else {
                null
            }
        // The callback always receives the marker, with a null note when none applies.
        onEntryPrepareCallBack.invoke(entry, note)
    }

    /**
     * Label of a full dial: the widget item's label with every placeholder replaced
     * by its value, or the percentage value when there is no label.
     */
    internal fun getFullDialDataSetLabel(widgetInput: WidgetInput, widgetItem: WidgetItem?): String {
        val labelTemplate = widgetItem?.annotationText
        if (labelTemplate != null) {
            // A template whose variable map or key map is missing gives empty text.
            val values = widgetInput.dialVariables?.asMap() ?: return ""
            val placeholders = widgetInput.dialVariableKeys?.asMap() ?: return ""
            var label: String = labelTemplate
            // Each key maps to a placeholder text here and to its value in the variables map. With
            // template "Done: {p}", placeholder "{p}" for key P and value "75%" for P, the label
            // becomes "Done: 75%". Placeholders that are absent from the template, or that have no
            // text value, are left as they are.
            for ((key, placeholderCell) in placeholders) {
                val placeholder = placeholderCell.asString()
                if (placeholder == null || !labelTemplate.contains(placeholder, false)) continue
                val value = values[key]?.asString()
                if (value != null) {
                    label = label.replace(placeholder, value, false)
                }
            }
            return label
        }
        return widgetInput.dialVariables?.asMap()?.get("PERCENTAGE")?.asString() ?: ""
    }

    /**
     * Parsing the `dataindex` field with leniency for Int, numeric `String`, and `Double`.
     *
     * Returns `null` when the field is absent or not numeric.
     */
    private fun JsonObject.lenientDataIndex(): Int? {
        // A value that is not a primitive gives null. For example, 5 gives 5, "5" gives 5, "5.9"
        // gives 5 because toInt truncates, and JSON null gives null.
        val raw = this["dataindex"] as? JsonPrimitive ?: return null
        // 1. Try Int.
        raw.intOrNull?.let { return it }
        // 2. Try content→Double→Int.
        raw.content.toDoubleOrNull()?.toInt()?.let { return it }
        // 3. Fallback to non-null content→Double→Int.
        return raw
            .takeIf { it !is JsonNull }
            ?.content
            ?.toDoubleOrNull()
            ?.toInt()
    }

    /**
     * Builds chart data for bullet and dial widgets. The result has at most one entry, whose y is
     * the bullet value, with objectData[0] holding the range list and objectData[1] the target
     * when present. That entry sits in one data set on axis 0 with the widget data color. Values
     * are hidden unless setDatasetOptionForWidget turns them on, which it does for bullets and
     * dials that have a widget item.
     */
    fun prepareBulletChartData(
        widgetInput: WidgetInput,
        metrics: ZDChartMetrics,
        widgetItem: WidgetItem? = null,
        appColors: AppColors = AppColors(false),
    ): ChartData {
        val chartType = widgetInput.visualType
        val entries = ArrayList<Entry>()
        val dataSets = ArrayList<DataSet>()
        val bulletInfo = widgetInput.bulletData
        // A missing bullet value plots as 0.
        val actualValue = bulletInfo?.value?.toDouble() ?: 0.0
        if (bulletInfo != null) {
            val ranges = ArrayList<Double>()
            val maxValue = bulletInfo.maxRange?.toDouble()
            var previousRange: Double? = null
            // For a bullet, ranges -10, 20, 50 become -10, 0, 20, 50. For a dial with a max of 30
            // they become -10, 0, 20, because ranges above the max are dropped and a null max
            // counts as 0.
            for (range in bulletInfo.ranges) {
                // A zero range is inserted where the ranges cross from negative to positive.
                if ((previousRange ?: 0.0) < 0.0 && range.toDouble() > 0.0) {
                    ranges.add(0.0)
                }
                previousRange = range.toDouble()
                if (chartType.isDial()) {
                    if (range.toDouble() <= (maxValue ?: 0.0)) {
                        ranges.add(range.toDouble())
                    }
                    continue
                }
                ranges.add(range.toDouble())
            }
            val entry = Entry("", actualValue)
            // An empty range list becomes a single 0 range, so objectData[0] is never empty.
            if (ranges.isEmpty()) {
                entry.objectData.add(arrayListOf(0.0))
            } else {
                entry.objectData.add(ranges)
            }
            bulletInfo.target?.let { target ->
                entry.objectData.add(target.toDouble())
            }
            entries.add(entry)
        }
        val dataSet = DataSet(entries, "", getNChartType(chartType))
        dataSet.setAxisIndex(0)
        dataSet.setColors(arrayListOf(WidgetColorUtils.widgetDataColumnColor))
        var numericFormat: ColumnFormat? = null
        // The last numeric format whose data index is 1 is used. Without one, values print as
        // Kotlin's default Double text, for example 42.0.
        for (columnFormat in widgetInput.valueFormats) {
            if (columnFormat.format.dataType == ColumnDataType.Numeric) {
                if (columnFormat.dataIndex != 1) continue
                numericFormat = columnFormat.format
            }
        }
        dataSet.setValueFormatter(
            object : IValueFormatter {
                override fun getFormattedValue(value: Double, entry: Entry?): String =
                    if (widgetInput.visualType == ZDChartType.FullDial) {
                        getFullDialDataSetLabel(widgetInput, widgetItem)
                    } else {
                        numericFormat?.let { formatNumber(value, it) } ?: value.toString()
                    }
            },
        )
        dataSet.setDrawValues(false)
        setDatasetOptionForWidget(dataSet, widgetInput.visualType, metrics, widgetItem, appColors.textColor)
        dataSets.add(dataSet)
        val chartData = ChartData(dataSets)
        val zdChartUserData = ZDChartUserData(
            chartThemeAndProperties = widgetInput.common.chartAttributes,
            hasTrendLine = false,
        )
        zdChartUserData.zdChartType = chartType
        chartData.userData = zdChartUserData
        return chartData
    }

    /**
     * Rebuilds entries of an already rendered series from the cached entries,
     * keeping their entry info and object data.
     */
    private fun replayCachedEntries(
        series: SeriesInfo,
        datasetChartType: ZDChartType,
        isXOrdinal: Boolean,
        isYOrdinal: Boolean,
        seriesRenderCache: Map<Int, Pair<Boolean, List<Entry>>>,
        entries: ArrayList<Entry>,
    ) {
        // Nothing is added when the series has no cache entry.
        val cached = seriesRenderCache[series.index]?.second ?: emptyList()

        for (entry in cached) {
            val oldInfo = entry.data as? EntryInfo ?: continue
            val newInfo = oldInfo.copy()

            // Axis values are rebuilt from the stored cells, so the new data set can use a
            // different ordinality from the cached one.
            val xText = newInfo.xValue.asString() ?: newInfo.xValue.element.toString()
            val yText = newInfo.yValue.asString() ?: newInfo.yValue.element.toString()
            val xNum = xText.toDoubleOrNull() ?: Double.NaN
            val yNum = yText.toDoubleOrNull() ?: Double.NaN

            val newEntry = when {
                isXOrdinal && isYOrdinal -> Entry(xText, yText)
                isXOrdinal -> Entry(xText, yNum)
                isYOrdinal -> Entry(xNum, yText)
                else -> Entry(xNum, yNum)
            }

            // Area Range replay also tracks per-point Y0
            if (datasetChartType == ZDChartType.AreaRange || datasetChartType == ZDChartType.AreaRangeStepped) {
                // Range values come from the cached entry, not from the cells.
                newEntry.setY(entry.y)
                newEntry.setY0(entry.y0)
            }

            newEntry.data = newInfo
            // The replayed entry takes the cached objectData, so the size, pie and color values
            // keep their positions.
            newEntry.objectData = entry.objectData

            entries.add(newEntry)
        }
    }

    /**
     * Indexes of the color axis settings whose `dataindex` matches the chart's
     * color axis column. Empty when the chart has no color axis.
     */
    private fun resolveColorAxisColumnOrders(chartInput: ChartInput): Set<Int> {
        val colorAxisDataIndex =
            chartInput.colorAxisDataIndex ?: return emptySet()
        // The result holds positions in colorAxisSettings, not column indexes. With settings whose
        // dataindex is 5, "5.0" and 2, and a color axis column of 5, it gives {0, 1}.
        // The settings are the chart's column formats, by position, each with its dataindex read leniently.
        return chartInput.tooltip.colorDatatypeRaw
            .filterValues { it.dataIndex == colorAxisDataIndex }.keys
    }

    /**
     * Resolves the per-series dataset chart type.
     *
     * Forecast and forecast range data sets also copy the last parent entry at the
     * forecast start as a bridge entry.
     *
     * Returns null for a forecast range when the chart has no line or area to attach it to.
     */
    private fun resolveDatasetChartType(
        dataSetInfo: DataSetInfo,
        chartType: ZDChartType,
        series: SeriesInfo,
        comboHasLine: Boolean,
        dataSets: List<DataSet>,
    ): ZDDatasetChartTypeResolution? {
        // seriesChartType starts as the chart type, and datasetChartType starts as the series' own
        // type. The return swaps them, so the result's datasetChartType is the local
        // seriesChartType.
        var seriesChartType = chartType
        var datasetChartType = series.chartType
        val startTime = series.priorForecastTime
        var indexOfForecast: Int? = null
        val forecastPriorEntryObjList = mutableListOf<Entry>()
        when (dataSetInfo.infoType) {
            ActualInfo -> {
                // Actual data sets keep the chart type for donut, half donut, no-data and semi pie
                // charts, for line or area charts, and for types that keep their type per series.
                // Otherwise they take the series' own type; in a combo chart, for example, a Bar
                // series stays Bar.
                if (chartType !in
                    listOf(
                        ZDChartType.Donut,
                        ZDChartType.HalfDonut,
                        ZDChartType.NoData,
                    ) &&
                    !chartType.keepsChartTypeForSeries() &&
                    !chartType.isLineOrArea() &&
                    chartType != ZDChartType.SemiPie
                ) {
                    seriesChartType = datasetChartType
                }
            }

            ForecastInfo -> {
                // On line and area charts, the forecast takes the copy() of the last parent entry
                // at the forecast start x, with its data cleared. add on this list returns true,
                // so the loop stops after one entry. For parent entries [a, b] at that x, the
                // bridge comes from b.
                if (chartType.isLineOrArea() && startTime != null) {
                    // The parent is read from the data sets built so far, at the position
                    // parentSeriesIndex.
                    dataSets[dataSetInfo.parentSeriesIndex].getAllEntriesForXValue(startTime.toDouble())?.let { list ->
                        list.listIterator(list.size).run {
                            while (hasPrevious()) {
                                val previousEntry = previous() as Entry
                                val forecastPriorEntry = (previousEntry.copy() as Entry).also { ent -> ent.data = null }
                                if (forecastPriorEntryObjList.add(forecastPriorEntry)) {
                                    indexOfForecast = 0
                                    break
                                }
                            }
                        }
                    }
                }
                // A combo forecast takes the series' own type.
                if (chartType == ZDChartType.Combo) {
                    seriesChartType = datasetChartType
                }
            }

            ForecastRangeInfo -> {
                // A range needs a line or area: either a line or area chart, or a combo chart with
                // a line or area series.
                if (!chartType.isLineOrArea() && (chartType != ZDChartType.Combo || !comboHasLine)) {
                    return null
                }
                if (startTime != null) {
                    dataSets[dataSetInfo.parentSeriesIndex].getAllEntriesForXValue(startTime.toDouble())?.let { list ->
                        list.listIterator(list.size).run {
                            while (hasPrevious()) {
                                val previousEntry = previous() as Entry
                                val forecastPriorEntry = (previousEntry.copy() as Entry).also { ent ->
                                    ent.data = null
                                    // The range bridge starts with y0 equal to y, which is a
                                    // zero-height band at the last actual point.
                                    ent.setY0(ent.y)
                                }
                                if (forecastPriorEntryObjList.add(forecastPriorEntry)) {
                                    indexOfForecast = 0
                                    break
                                }
                            }
                        }
                    }
                }
                // A range under a stepped parent line becomes a stepped area range, so the
                // parent's options must already be set when this runs.
                val parentOptionIsStepped =
                    (dataSets[dataSetInfo.parentSeriesIndex].dataSetOption as? LineDatasetOption)
                        ?.mode == LineDatasetOption.Mode.STEPPED
                datasetChartType = if (parentOptionIsStepped) {
                    ZDChartType.AreaRangeStepped
                } else {
                    datasetChartType
                }
                seriesChartType = datasetChartType
            }

            PrimaryTrendInfo, TertiaryTrendInfo, SecondaryTrendInfo -> {
                // Trend lines are always built as lines.
                seriesChartType = ZDChartType.Line
            }

            ThresholdInfo -> {
                seriesChartType = datasetChartType
            }
            else -> {}
        }
        return ZDDatasetChartTypeResolution(
            datasetChartType = seriesChartType,
            seriesChartType = datasetChartType,
            forecastPriorIndex = indexOfForecast,
            bridgeEntries = forecastPriorEntryObjList,
        )
    }

    /**
     * Resolves the X axis formatter, index and continuity plus the combo chart
     * types. Returns null when the X axis format or its data index is missing.
     */
    private fun resolveRenderPreconditions(
        chartInput: ChartInput,
        chartType: ZDChartType,
    ): ZDRenderPreconditions? {
        val series = chartInput.series
        // Calculate Combo Type
        var comboTypes: MutableList<ZDChartType> = series.map {
            it.chartType
        }.toMutableList()
        if (chartType == ZDChartType.Combo) {
            comboTypes = series.filter { !it.isThreshold() }.map { it.chartType }.toMutableList()
            val barTypes = comboTypes.filter { it == ZDChartType.Bar }
            if (barTypes.size > 1) {
                comboTypes = comboTypes.filter { it != ZDChartType.Bar }.toMutableList()
                comboTypes.add(ZDChartType.Grouped)
            }
        }
        val distinctComboTypes = comboTypes.distinct()

        // resolveDatasetChartType uses this for forecast ranges on combo charts.
        val hasLineChart = distinctComboTypes.any {
            it.isLineOrArea()
        }
        val comboHasCategories = distinctComboTypes.any {
            it.isBarType()
        } && chartType == ZDChartType.Combo
        // A missing X axis, format or index makes the whole build return null.
        val xAxisSeries = chartInput.xAxis ?: return null
        val xFormatter = xAxisSeries.valueFormat ?: return null
        val xIndex = xFormatter.dataIndex ?: return null
        // Continuity follows the heat map type alone. It decides whether color axis values are
        // stored on entries as numbers or as the series name.
        val isGeoMapChart = chartInput.specialProperties.heatMap?.type == ZDHeatMapType.Continuous
        return ZDRenderPreconditions(
            xFormatter = xFormatter,
            xIndex = xIndex,
            comboTypes = comboTypes,
            comboHasLine = hasLineChart,
            isComboOrdinalScale = comboHasCategories,
            isContinuous = isGeoMapChart,
        )
    }

    /**
     * Groups combo bars only when the chart has forecasts. Indexes here are positions among the
     * bar data sets, not among all of the chart's data sets. Stacked bar combos get one bar group
     * plus stack groups of actuals and forecasts. Other combos get one group per actual, holding
     * the data sets whose parentSeriesIndex equals that actual's series index.
     */
    private fun updateBarGroupingIfNeededForCombo(
        hasForecast: Boolean,
        chartData: ChartData,
        comboTypes: List<ZDChartType>,
    ) {
        // The first bar type among the combo types decides whether the bars are stacked.
        val barType = comboTypes.firstOrNull { it.isBarType() }
        if (barType != null && barType.isBarType()) {
            try {
                val barDataSets = chartData.dataSets.filter { dataSet ->
                    dataSet.zdChartType?.isBarType() == true
                }.withIndex()
                val actualDataSets = barDataSets.filter { it.value.getInfoType() == ActualInfo }
                val forecastDataSets = barDataSets.filter { it.value.isForecast }
                val barGrouping = mutableListOf<IntArray>()
                for (actualDataSet in actualDataSets) {
                    val dataSetInfo = actualDataSet.value.getDataSetInfo() ?: continue
                    barGrouping.add(
                        actualDataSets.plus(forecastDataSets)
                            .filter { indexedDataSet ->
                                val info = indexedDataSet.value.getDataSetInfo()
                                info != null && info.parentSeriesIndex == dataSetInfo.seriesIndex
                            }.map { it.index }
                            .toIntArray(),
                    )
                }
                if (hasForecast) {
                    if (barType.isStacked()) {
                        chartData.setBarGroup(
                            arrayOf(actualDataSets.plus(forecastDataSets).map { it.index }.toIntArray()),
                        )
                        chartData.setStackGrouping(
                            arrayOf(
                                actualDataSets.map { it.index }.toIntArray(),
                                forecastDataSets.map { it.index }.toIntArray(),
                            ),
                        )
                        return
                    }
                    chartData.setBarGroup(barGrouping.toTypedArray())
                    return
                }
            } catch (e: Exception) {
                logError(e, "ZDReportHelper", "Forecast Data Prepare Error")
            }
        }
    }

    /**
     * Applies the data set colors, then the widget or chart specific data set options.
     */
    private fun updateDataSetOption(
        reportBackgroundColor: Int,
        chartType: ZDChartType,
        dataset: DataSet,
        widgetData: WidgetInput?,
        zdDataSetInfo: DataSetInfo,
        drillColorAvailable: Int?,
        isMarkerEnabled: Boolean = true,
        isRotated: Boolean = false,
        colorList: List<String>? = null,
        seriesStyleProperty: SeriesStyleProperty?,
        widgetItem: WidgetItem? = null,
        defaultDataLabelColor: Int = Color.BLACK,
        isNightMode: Boolean = false,
    ) {
        // Pie types take the resolved color list. Every other type gets one color: the drill color
        // when given, or else the data set's base color.
        if (chartType.isPieType()) {
            val zdColors = ColorVariant.resolveColors(colorList, zdDataSetInfo.colors, false)
            dataset.setColors(zdColors.map { it.androidColor })
        } else {
            dataset.setColors(listOf(drillColorAvailable ?: getColor(zdDataSetInfo.colorInfo)))
        }
        // Values are hidden by default. The widget, funnel and bubble pie options turn them back
        // on.
        dataset.setDrawValues(false)

        // Card and gauge types get widget options only when widget data is passed, and they never
        // reach setDataSetOptions. Every call in this object passes null widget data.
        if (chartType.isCardOrGauge()) {
            if (widgetData != null) {
                setDatasetOptionForWidget(
                    dataset,
                    chartType,
                    widgetItem = widgetItem,
                    defaultDataLabelColor = defaultDataLabelColor,
                )
            }
            return
        }
        setDataSetOptions(
            reportBackgroundColor = reportBackgroundColor,
            isNightMode = isNightMode,
            dataset = dataset,
            chartType = chartType,
            isMarkerEnabled = isMarkerEnabled,
            isRotated = isRotated,
            seriesStyleProperty = seriesStyleProperty,
        )
    }

    /**
     * Restyles a forecast data set by chart type. Area range data sets become a filled band with
     * alpha taken from the saved fill opacity, 0.5 by default (127 of 255), and a width of 0.5dp
     * truncated, which is 1px at density 3. The band is dashed when the style asks for it, and
     * range data sets take the forecast border color. Line types and forecast scatter points take
     * that border color. Bar types get a forecast fill, a border and the forecast bar renderer,
     * which is given isRotated.
     */
    private fun updateForecastColors(
        dataset: DataSet,
        chartType: ZDChartType,
        isRotated: Boolean = false,
        seriesStyleProperty: SeriesStyleProperty?,
    ) {
        val dataSetInfo = dataset.getDataSetInfo() ?: return
        val infoType = dataSetInfo.infoType
        val colorInfo = dataSetInfo.colorInfo
        when (chartType) {
            ZDChartType.AreaRange, ZDChartType.AreaRangeStepped -> {
                val option = AreaRadarDataSetOption()
                if (infoType == ForecastRangeInfo) {
                    val border = ColorVariant.resolveColor(colorInfo, ColorVariant.ForecastBorderOrTrendLine)
                    dataset.setColors(listOf(border.androidColor))
                }
                option.lineWidth = 3
                option.mode = if (chartType == ZDChartType.AreaRangeStepped) {
                    LineDatasetOption.Mode.STEPPED
                } else {
                    LineDatasetOption.Mode.LINEAR
                }
                option.drawFilled = true
                option.setDrawShapeEnabled(false)
                option.areaFillAlpha = (255.0 * (seriesStyleProperty?.plotOptions?.fillOpacity ?: 0.5)).toInt()
                val dashLength = Resources.getSystem().displayMetrics.density * 1f
                if (EnumNameMatcher.fromName(seriesStyleProperty?.plotOptions?.dashStyle).isDashed()) {
                    option.pathEffect = ZDDashPathEffect.defaultDashPathEffect
                }
                option.shapeProperties.setLineDashIntervals(floatArrayOf(dashLength, dashLength))
                option.lineWidth = (Resources.getSystem().displayMetrics.density * 0.5f).toInt()
                dataset.setDataSetOption(option)
                dataset.setHighlightEnabled(false)
            }
            ZDChartType.Line,
            ZDChartType.SmoothLine,
            ZDChartType.StepLine,
            ZDChartType.Area,
            ZDChartType.SmoothArea,
            ZDChartType.SArea,
            ZDChartType.SSmoothArea,
            -> {
                val border = ColorVariant.resolveColor(colorInfo, ColorVariant.ForecastBorderOrTrendLine)
                dataset.setColors(listOf(border.androidColor))
            }
            ZDChartType.Scatter -> {
                if (infoType == ForecastInfo) {
                    val border = ColorVariant.resolveColor(colorInfo, ColorVariant.ForecastBorderOrTrendLine)
                    dataset.setColors(listOf(border.androidColor))
                }
            }
            else -> {
                if (chartType.isBarType()) {
                    val option = BarDataSetOption()
                    val fillColor = ColorVariant.resolveColor(colorInfo, ColorVariant.Forecast).androidColor
                    val borderColor =
                        ColorVariant.resolveColor(colorInfo, ColorVariant.ForecastBorderOrTrendLine).androidColor
                    dataset.setColors(listOf(fillColor))
                    option.shapeRenderer = ZDForecastBarRenderer(borderColor, isRotated)
                    option.shapeProperties.setFillColor(fillColor)
                    option.shapeProperties.setStrokeColor(borderColor)
                    dataset.setDataSetOption(option)
                }
            }
        }
    }

    /**
     * Maps report chart types to the library's chart types. Every bar-family type, including
     * bullet, butterfly and histogram, maps to BAR, and any unlisted type falls back to LINE.
     */
    fun getNChartType(chartType: ZDChartType): ZChart.ChartType =
        when (chartType) {
            ZDChartType.Pie, ZDChartType.Donut, ZDChartType.HalfDonut, ZDChartType.SemiPie -> ZChart.ChartType.PIE
            ZDChartType.Funnel -> ZChart.ChartType.FUNNEL
            ZDChartType.Line, ZDChartType.SmoothLine, ZDChartType.StepLine -> ZChart.ChartType.LINE
            ZDChartType.Area, ZDChartType.SmoothArea, ZDChartType.SArea, ZDChartType.SSmoothArea -> ZChart.ChartType.AREA
            ZDChartType.Scatter -> ZChart.ChartType.SCATTER
            ZDChartType.Bubble -> ZChart.ChartType.BUBBLE
            ZDChartType.PackedBubble -> ZChart.ChartType.PACKED_BUBBLE
            ZDChartType.Web, ZDChartType.WebFill -> ZChart.ChartType.RADAR
            ZDChartType.BubblePie -> ZChart.ChartType.BUBBLE_PIE
            ZDChartType.AreaRange, ZDChartType.AreaRangeStepped -> ZChart.ChartType.AREA_RANGE
            ZDChartType.Bullet,
            ZDChartType.Bar,
            ZDChartType.HBar,
            ZDChartType.Stacked,
            ZDChartType.HStacked,
            ZDChartType.Histogram,
            ZDChartType.ConversionBar,
            ZDChartType.Grouped,
            ZDChartType.HGrouped,
            ZDChartType.HPercentBar,
            ZDChartType.VPercentBar,
            ZDChartType.Butterfly,
            -> ZChart.ChartType.BAR
            ZDChartType.Dial, ZDChartType.FullDial -> ZChart.ChartType.DIAL
            ZDChartType.Word -> ZChart.ChartType.WORD_CLOUD
            ZDChartType.HeatMap -> ZChart.ChartType.HEAT_MAP
            else -> ZChart.ChartType.LINE
        }

    /**
     * Styles one data set. Forecast data sets are restyled first, then the chart type's option is
     * applied. For line and area types that option replaces the forecast one. Area range and bar
     * forecasts keep theirs, since no branch here overwrites them. Types that are not listed get
     * nothing more.
     */
    fun setDataSetOptions(
        reportBackgroundColor: Int,
        isNightMode: Boolean,
        dataset: DataSet,
        chartType: ZDChartType,
        metrics: ZDChartMetrics = ZDChartMetrics(false),
        isMarkerEnabled: Boolean = true,
        isRotated: Boolean = false,
        seriesStyleProperty: SeriesStyleProperty?,
    ) {
        if (dataset.isForecast) {
            updateForecastColors(dataset, chartType, isRotated, seriesStyleProperty)
        }
        when (chartType) {
            ZDChartType.Pie -> applyPieDataSetOption(dataset)
            ZDChartType.Funnel -> applyFunnelDataSetOption(dataset)
            ZDChartType.Line,
            ZDChartType.SmoothLine,
            ZDChartType.StepLine,
            ZDChartType.Area,
            ZDChartType.SmoothArea,
            ZDChartType.SArea,
            ZDChartType.SSmoothArea,
            -> applyLineAreaDataSetOption(
                reportBackgroundColor,
                isNightMode,
                dataset,
                chartType,
                isMarkerEnabled,
                seriesStyleProperty,
            )
            ZDChartType.Scatter -> applyScatterDataSetOption(reportBackgroundColor, dataset, metrics)
            ZDChartType.Bubble -> applyBubbleDataSetOption(dataset)
            ZDChartType.PackedBubble -> applyPackedBubbleDataSetOption(dataset)
            ZDChartType.Web, ZDChartType.WebFill -> applyWebDataSetOption(reportBackgroundColor, dataset, chartType)
            ZDChartType.BubblePie -> applyBubblePieDataSetOption(dataset)
            else -> Unit
        }
    }

    /**
     * Styles bullet and dial widget data sets. Nothing happens without a widget item.
     */
    fun setDatasetOptionForWidget(
        dataset: DataSet,
        chartType: ZDChartType,
        metrics: ZDChartMetrics = ZDChartMetrics(false),
        widgetItem: WidgetItem?,
        defaultDataLabelColor: Int,
    ) {
        if (widgetItem == null) return
        val dataLabelColor = widgetItem.labelColor
        when (chartType) {
            ZDChartType.Bullet -> {
                val option = BarDataSetOption()
                val targetMarkerProperties = option.targetMarkerProperties
                // The target marker is a line whose width is the metrics value, used as it is.
                targetMarkerProperties.size.width = metrics.widgetTargetMarkerWidthPx
                targetMarkerProperties.setType(MarkerShape.MarkerType.LINE)
                ZDChartConfigurator.updateTargetLabelRenderOption(widgetItem, targetMarkerProperties)
                val rangeColorArray = widgetItem.getRangeColorArray(false)
                val entryForIndex = dataset.getEntryForIndex(0)
                if (entryForIndex != null) {
                    // objectData[0] is the range list stored by prepareBulletChartData.
                    val ranges = entryForIndex.objectData.getOrNull(0) as? ArrayList<*>
                    if (ranges != null) {
                        // Use the last colors so that there is one color per range.
                        val startIndex = rangeColorArray.size - ranges.size
                        // With 5 colors and 3 ranges, startIndex is 2, which gives the last 3
                        // colors. With more ranges than colors, startIndex is negative and every
                        // color is used.
                        val colors = if (startIndex != -1 && startIndex >= 0 && startIndex < rangeColorArray.size) {
                            rangeColorArray.drop(startIndex).toIntArray()
                        } else {
                            rangeColorArray
                        }
                        // An empty range list gets no colors.
                        option.setLevelMarkerColors(if (ranges.isEmpty()) IntArray(0) else colors)
                    } else {
                        option.setLevelMarkerColors(rangeColorArray)
                    }
                } else {
                    option.setLevelMarkerColors(rangeColorArray)
                }
                // The data label color falls back to the passed default when the widget sets none.
                dataset.setValueTextColor(dataLabelColor?.androidColor ?: defaultDataLabelColor)
                dataset.setDataSetOption(option)
                dataset.setValueTextSize(10f)
                dataset.setDrawValues(true)
            }
            // Dials show values at the metrics text size and take the widget's target color as the
            // data set color.
            ZDChartType.Dial, ZDChartType.FullDial -> {
                dataset.setValueTextColor(dataLabelColor?.androidColor ?: defaultDataLabelColor)
                dataset.setValueTextSize(metrics.widgetValueTextSizeSp)
                dataset.setColor(widgetItem.targetColor.androidColor)
                dataset.setDrawValues(true)
            }
            else -> Unit
        }
    }
}
