/*
 * Turns the chart's current selection into an ordered map of tooltip rows and hands it to a
 * ZDTooltipState. updateTooltipState first picks a tooltip mode from the chart's last selection
 * and its selected notes. It then fills rows for the default view, an x-value selection, or a
 * single entry or anomaly selection, appends y-axis limit lines, and calls state.update once, or
 * state.clear when the inputs cannot yield rows. Separate entry points build rows for butterfly
 * charts and maps, and narrow an existing widget tooltip. The builders key rows by a running
 * counter so that map order follows display order, and they share private helpers that format
 * values, order data sets and decide whether tooltip taps are supported.
 */
package com.zoho.dashboards.zdfeature.reports.tooltip

import android.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.zoho.charts.model.data.ChartData
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.components.AxisBase
import com.zoho.dashboards.zdfeature.reports.R
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.WidgetColorUtils
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.androidColor
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.chartUserData
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getDataSetInfo
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getDatasetsForSameParent
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getEntryInfo
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.forecastPriorIndex
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getInfoType
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getLabel
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getNextEntry
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getPreviousEntry
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.showInLegend
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.isForecast
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.isThresholdPerCell
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.isTrendLine
import com.zoho.dashboards.zdfeature.reports.chart.modals.ZDAnomalyNoteParser
import com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipState.TooltipMode
import java.math.BigDecimal
import kotlinx.serialization.json.JsonPrimitive
import unnamed.ChartType2 as ChartType
import unnamed.ColorSpecKind
import unnamed.ColorVariant
import unnamed.DataSetTypeInfo
import unnamed.EntryInfo
import unnamed.ForecastConfidenceRangeInfoType
import unnamed.ForecastInfoType
import unnamed.JsonElementWrapper
import unnamed.LowerBoundInfoType
import unnamed.ZDPreparedChartInput as PreparedChartInput
import unnamed.PreparedWidgetInput
import unnamed.ThresholdPerCellInfoType
import unnamed.TrendLineInfoType
import unnamed.UpperBoundInfoType
import unnamed.ValueFormat
import unnamed.ValueType2 as ValueType
import unnamed.formatNumber
import unnamed.formatString

/**
 * Builds the tooltip content of a [ZDTooltipState].
 * It processes chart data and interaction states to build a map of [ZDTooltipEntry] objects.
 */
class ZDTooltipUtils {
    companion object {
        /**
         * Rebuilds the tooltip from scratch on every call. While an enable or disable action or a
         * chart animation is running it returns early and leaves the state as it was. Otherwise it
         * ends with state.update, with state.clear, or with both. The two nested helpers below
         * read and write the shared locals (tooltipEntries, currentIndex). They are only called
         * from the mode branches, after those locals exist, and each call appends rows at the
         * current counter position.
         */
        fun updateTooltipState(
            state: ZDTooltipState,
            chart: ZChart?,
            selectedEntries: List<Entry>?,
            chartInput: PreparedChartInput?,
            widgetInput: PreparedWidgetInput? = null,
            fromDashboardView: Boolean = false
        ) {
            // Returning here leaves the previous tooltip rows untouched, so a tap-driven enable or
            // disable cannot be overwritten halfway through by a rebuild.
            if (state.enableActionInProgress || state.disableActionInProgress) return // Skip if tooltip actions are in progress

            // An animating chart may report transient selection and data, so the previous tooltip
            // is kept until the animation flag is cleared.
            if (chart?.chartUserData?.animationInProgress == true) return // Skip if chart animation is in progress

            // Branches that cannot produce rows set this flag. It is checked only after
            // state.update has run, so a clear issued at the end wins over the update written just
            // before it.
            var shouldClearState = false

            // All three inputs are required. A missing chart, chart data or prepared input skips
            // building entirely and clears the state.
            if (chart != null && chart.data != null && chartInput != null) {
                val yAxisInput = chartInput.yAxis
                val seriesInput = chartInput.series
                val xAxisInput = chartInput.xAxis
                // Keys are display positions. Every writer uses tooltipEntries[currentIndex++] and
                // stores currentIndex - 1 as tooltipIndex, so a row's key and its tooltipIndex
                // agree. The pie and duplicate-header paths remove keys afterwards, which can
                // leave gaps in the key sequence.
                val tooltipEntries = mutableMapOf<Int, ZDTooltipEntry>()

                // The x header label and value, and the neighbouring entries used for stepping,
                // are only assigned by the selection branches. They are passed to state.update as
                // they stand, so the default mode sends empty strings and null neighbours, except
                // for the bullet path, which sets xValueString.
                var xValueLabel = ""
                var xValueString = ""
                var nextEntry: Entry? = null
                var prevEntry: Entry? = null
                var shouldSelectSingleDataSet = false
                var currentIndex = 0 // Tracks the position of tooltip entries
                // Header color for an entry selection. It stays null in the default and
                // x-selection modes and is set by the entry or anomaly branch from the forecast,
                // pie or data set color.
                var finalDataSetLabelColor: Int? = null

                /**
                 * Adds a data set summary entry showing the value, total or count of entries for the same X value.
                 */
                fun addDataSetSummaryEntry(
                    dataSet: DataSet,
                    xValue: Double,
                    tooltipEntryType: ZDTooltipEntry.Type
                ) {
                    // Several entries can share one x value, and all of them are summarised in one
                    // row. A null result means the data set has nothing at this x, and no row is
                    // added.
                    val dataSetValues = dataSet.getAllEntriesForXValue(xValue) ?: return

                    // When the first entry at this x is the forecast's prior entry, no summary row
                    // is written. The entry-selection branch shows that point from its actual data
                    // set instead, so it is not listed twice.
                    if (dataSet.forecastPriorIndex == dataSet.getEntryIndex(dataSetValues.firstOrNull())) return

                    val dataSetInfoOptional = dataSet.getDataSetInfo() ?: return
                    // The row needs the series' value format. A data set without info, or a series
                    // index outside seriesInput, adds no row.
                    val valueFormat = seriesInput.getOrNull(dataSetInfoOptional.seriesIndex)?.valueFormat ?: return

                    // The displayed value depends on how many entries share the x value and on the
                    // format's data type.
                    val totalValue = when {
                        // For a single entry the y string is preferred, then EntryInfo.value, then
                        // the raw y. Text categories therefore keep their original text instead of
                        // a number.
                        dataSetValues.size == 1 -> {
                            val singleEntry = dataSetValues.first()
                            singleEntry.getyString()?.let {
                                getFormattedValueWithDefaultHandling(valueFormat, it)
                            } ?: getFormattedValueWithDefaultHandling(
                                valueFormat,
                                (singleEntry.data as? EntryInfo)?.value ?: singleEntry.y
                            )
                        }

                        // Only an empty list reaches this case, because size 1 is handled above.
                        // It adds no row.
                        dataSetValues.size <= 1 -> return

                        // With two or more entries, a numeric format sums the y values and skips
                        // NaN. For example, 4.0, NaN and 6.0 give 10.0 before formatting. Any
                        // other format shows the entry count instead, so three entries give "3".
                        valueFormat.dataType == ValueType.Numeric -> {
                            var yValue = 0.0
                            dataSetValues.forEach { entryData ->
                                if (!entryData.y.isNaN()) {
                                    yValue += entryData.y
                                }
                            }
                            getFormattedValueWithDefaultHandling(valueFormat, yValue)
                        }

                        else -> dataSetValues.size.toString()
                    }

                    // colorIndex is the parent series index rather than the data set's own index,
                    // so a summary row takes its series' color even when it is built for a
                    // forecast or actual sibling.
                    tooltipEntries[currentIndex++] =
                        ZDTooltipEntry(
                            tooltipIndex = currentIndex - 1,
                            type = tooltipEntryType,
                            label = dataSet.label!!,
                            value = totalValue,
                            colorIndex = dataSetInfoOptional.parentSeriesIndex,
                            zdDataSetInfo = dataSetInfoOptional
                        )
                }

                /**
                 * Adds a confidence range entry showing "from" and "to" values for forecasts.
                 */
                fun addForecastConfidenceRange(dataSet: DataSet, xValue: Double) {
                    // Only the first entry at this x is used, and its y and y0 hold the two ends
                    // of the range.
                    val dataSetValue = dataSet.getAllEntriesForXValue(xValue)?.firstOrNull() ?: return

                    // The forecast's prior entry is excluded here for the same reason as in the
                    // summary helper.
                    if (dataSet.forecastPriorIndex == dataSet.getEntryIndex(dataSetValue)) return

                    val dataSetInfo = dataSet.getDataSetInfo() ?: return
                    val valueFormat = seriesInput.getOrNull(dataSetInfo.seriesIndex)?.valueFormat ?: return

                    // Both row titles come from string resources, so they follow the device locale
                    // rather than the data.
                    val fromTitle = chart.context.getString(R.string.zd_tooltip_confidence_range_from)
                    val toTitle = chart.context.getString(R.string.zd_tooltip_confidence_range_to)
                    // y is shown as the range's "from" value and y0 as its "to" value. Each passes
                    // through the default handling, so NaN in a numeric format becomes "-".
                    val yVal = getFormattedValueWithDefaultHandling(valueFormat, dataSetValue.y)
                    val y0Val = getFormattedValueWithDefaultHandling(valueFormat, dataSetValue.y0)
                    // Only the "from" row carries the parent series color index and the data set
                    // info.
                    tooltipEntries[currentIndex++] =
                        ZDTooltipEntry(
                            tooltipIndex = currentIndex - 1,
                            type = ZDTooltipEntry.Type.ForecastConfidenceRange,
                            label = fromTitle,
                            value = yVal,
                            colorIndex = dataSetInfo.parentSeriesIndex,
                            zdDataSetInfo = dataSetInfo
                        )
                    // The "to" row is a plain Entry with colorAsInt 0 and no data set info, so it
                    // is tied to the range only by following the "from" row in key order.
                    tooltipEntries[currentIndex++] =
                        ZDTooltipEntry(
                            tooltipIndex = currentIndex - 1,
                            type = ZDTooltipEntry.Type.Entry,
                            label = toTitle,
                            value = y0Val,
                            colorAsInt = 0
                        )
                }

                // Determine the current tooltip mode based on chart state
                val tooltipMode = when {
                    // Cases are tried top-down and the first match wins. An anomaly selection
                    // needs selected note entries, anomaly info on the input and a non-empty last
                    // selection, all at once.
                    chart.selectedNoteEntryList?.isNotEmpty() == true &&
                        chartInput.anomalyInfoOrNull() != null &&
                        chart.lastSelectedEntries?.isNotEmpty() == true -> TooltipMode.AnomalySelection

                    // Bubble pie always uses x selection once anything is selected, even if a data
                    // set is also selected, because this case comes before the entry-selection
                    // case.
                    chart.lastSelectedEntries != null && chartInput.visualType == ChartType.BubblePie -> TooltipMode.XSelection

                    // A selected data set plus selected entries from both the chart and the caller
                    // means that one specific point was tapped.
                    chart.lastSelectedDataSet != null && chart.lastSelectedEntries != null && selectedEntries != null -> TooltipMode.EntrySelection

                    // Entries selected without a data set mean a whole x position was chosen. Pie
                    // types have no shared x axis, so they still use entry selection. When nothing
                    // is selected, or the caller passed no entries, the mode is Default.
                    chart.lastSelectedDataSet == null && chart.lastSelectedEntries != null && selectedEntries != null -> {
                        if (chartInput.visualType.isPieType) TooltipMode.EntrySelection else TooltipMode.XSelection
                    }

                    else -> TooltipMode.Default
                }

                // Data sets are paired with their original positions, and that index is used as
                // the last color-index fallback below. The order depends on the multi-axis and
                // forecast flags.
                val chartData = chart.data
                val dataSets = chartData.getSortedDatasets(chartInput)

                when (tooltipMode) {
                    TooltipMode.Default -> {
                        // For isWeb visual types the rows come from the bullet data in widgetInput
                        // instead of the chart's data sets. They can include min, max, target, one
                        // row per range and a total.
                        if (chartInput.visualType.isWeb) {
                            val bulletData = widgetInput?.bulletData
                            val targetValue = bulletData?.ranges

                            // Range bounds are parsed as BigDecimal and any text that does not
                            // parse is dropped, so this list can be shorter than
                            // bulletData.ranges. For example, ranges "10", "x", "40" give [10,
                            // 40].
                            val targetValueList = arrayListOf<BigDecimal>()

                            if (widgetInput != null && targetValue != null) {
                                targetValue.mapNotNull { value ->
                                    value.toBigDecimalOrNull()
                                }.let { parsedValues ->
                                    targetValueList.addAll(parsedValues)
                                }
                            }

                            // Without widgetInput nothing can be formatted, so the state is
                            // cleared.
                            if (widgetInput != null) {
                                val bulletData = widgetInput.bulletData
                                val valueFormats = widgetInput.valueFormats

                                // Without value formats there is no way to format the bullet
                                // values, so the state is cleared.
                                if (valueFormats != null) {
                                    // The last format with data index 2 is used for the axis values, else the first one
                                    var axisTypeUnitsFormat = valueFormats.firstOrNull()

                                    // meta and formattedValue are filled only by a numeric format
                                    // with data index 1. If no such format exists they stay empty,
                                    // and no Total row is written.
                                    var meta = ""
                                    var formattedValue = ""

                                    // Every format is visited. Those with data index 2 replace
                                    // axisTypeUnitsFormat, so the last of them wins; if there are
                                    // none, the first format is kept.
                                    valueFormats.forEach { valueFormat ->
                                        val dataIndex = valueFormat.dataIndex
                                        val format = valueFormat.format
                                        if (dataIndex != 2) {
                                            // The bullet value is formatted with the data-index-1
                                            // numeric format. A missing or unparsable value counts
                                            // as 0, so "abc" is shown as formatted 0.0.
                                            if (format.dataType == ValueType.Numeric && dataIndex == 1) {
                                                val valueUnitDecimalValue = bulletData?.value?.toBigDecimalOrNull()
                                                    ?: BigDecimal(0.0)
                                                meta = widgetInput.label
                                                formattedValue =
                                                    valueUnitDecimalValue.toDouble().let { formatNumber(it, format) }
                                                // When formatting yields exactly the units-format
                                                // text, the value is shown as "-", matching
                                                // getFormattedValueWithDefaultHandling.
                                                if (formattedValue == format.unitsFormat &&
                                                    format.dataType == ValueType.Numeric
                                                ) {
                                                    formattedValue = "-"
                                                }
                                            }
                                        } else {
                                            axisTypeUnitsFormat = valueFormat
                                        }
                                    }

                                    // Min, max, range and target rows all use the axis format.
                                    // Without one, the state is cleared.
                                    val axisFormat = axisTypeUnitsFormat?.format
                                    if (axisFormat != null) {
                                        // Min, max and the range rows are shown only outside the
                                        // dashboard view. The target and total rows are added in
                                        // both views.
                                        if (!fromDashboardView) {
                                            /* add Min */
                                            if (targetValueList.isNotEmpty()) {
                                                // The list is known to be non-empty here, so the
                                                // zero fallbacks are never used. Only the first and
                                                // last parsed bounds are compared.
                                                val firstValue =
                                                    targetValueList.firstOrNull() ?: BigDecimal(0)
                                                val lastValue =
                                                    targetValueList.lastOrNull() ?: BigDecimal(0)

                                                // Min is the smallest of the first bound, the last
                                                // bound and 0, and Max is the largest of the same
                                                // three. For example, ranges 20, 50, 80 give Min 0
                                                // and Max 80, while ranges -10, 40 give Min -10 and
                                                // Max 40. Middle bounds never affect either value.
                                                tooltipEntries[currentIndex++] =
                                                    ZDTooltipEntry(
                                                        tooltipIndex = currentIndex - 1,
                                                        type = ZDTooltipEntry.Type.Entry,
                                                        label = chart.context.getString(R.string.tooltipView_min),
                                                        value = lastValue.min(
                                                            firstValue.min(BigDecimal(0))
                                                        ).toDouble()
                                                            .let { formatNumber(it, axisFormat) },
                                                        colorAsInt = 0
                                                    )

                                                /* add Max */
                                                tooltipEntries[currentIndex++] =
                                                    ZDTooltipEntry(
                                                        tooltipIndex = currentIndex - 1,
                                                        type = ZDTooltipEntry.Type.Entry,
                                                        label = chart.context.getString(R.string.tooltipView_max),
                                                        value = lastValue.max(
                                                            firstValue.max(BigDecimal(0))
                                                        ).toDouble()
                                                            .let { formatNumber(it, axisFormat) },
                                                        colorAsInt = 0
                                                    )
                                            }
                                        }

                                        /* Add Target Value */
                                        if (bulletData?.withTarget == true) {
                                            // The target row needs both withTarget and a non-null
                                            // target. Unparsable target text is shown as formatted
                                            // 0.0, and the row is colored by the WidgetTargetColor
                                            // resource.
                                            bulletData.target?.let { target ->
                                                tooltipEntries[currentIndex++] =
                                                    ZDTooltipEntry(
                                                        tooltipIndex = currentIndex - 1,
                                                        type = ZDTooltipEntry.Type.Target,
                                                        label = chart.context.getString(R.string.tooltipView_target),
                                                        value = (target.toDoubleOrNull() ?: 0.0)
                                                            .let { formatNumber(it, axisFormat) },
                                                        colorAsInt = chart.context.getColor(com.zoho.zadashboards.R.color.WidgetTargetColor)
                                                    )
                                            }
                                        }

                                        if (!fromDashboardView) {
                                            /* Add Color Range Values */
                                            val bulletColors = WidgetColorUtils.bulletColor()
                                            // The last bullet colors are paired with the ranges by
                                            // dropping from the front. For example, five bullet
                                            // colors and three ranges use colors 3, 4 and 5, so
                                            // range i takes colors[i].
                                            val colors = bulletColors.drop(bulletColors.size - targetValueList.size)

                                            // Each parsed range bound becomes one row, in the
                                            // order the bounds were given, formatted with the axis
                                            // format. A result equal to the units format is shown
                                            // as "-".
                                            targetValueList.forEachIndexed { index, value ->
                                                var innerFormattedValue =
                                                    value.toDouble().let { formatNumber(it, axisFormat) }
                                                if (innerFormattedValue == axisFormat.unitsFormat &&
                                                    axisFormat.dataType == ValueType.Numeric
                                                ) {
                                                    innerFormattedValue = "-"
                                                }
                                                // Names are zero-padded below ten: index 0 becomes
                                                // "Range 01", index 8 becomes "Range 09" and index 9
                                                // becomes "Range 10".
                                                val rangeSeriesName =
                                                    if (index + 1 < 10) "Range 0${index + 1}" else "Range ${index + 1}"

                                                // entryInfo carries the range's bound as a double.
                                                // updateTooltipStateForWidget compares against that
                                                // value when a range is tapped, to keep only the
                                                // matching row.
                                                tooltipEntries[currentIndex++] =
                                                    ZDTooltipEntry(
                                                        tooltipIndex = currentIndex - 1,
                                                        type = ZDTooltipEntry.Type.Entry,
                                                        label = rangeSeriesName,
                                                        value = innerFormattedValue,
                                                        colorAsInt = colors.getOrNull(index),
                                                        entryInfo = EntryInfo(
                                                            index,
                                                            JsonElementWrapper(JsonPrimitive("")),
                                                            JsonElementWrapper.fromDouble(value.toDouble())
                                                        )
                                                    )
                                            }
                                        }

                                        /* Total */
                                        if (formattedValue.isNotEmpty() && formattedValue.isNotEmpty()) {
                                            // The Total row is labelled with the widget's label
                                            // and shows the formatted bullet value. It is written
                                            // only when that value is non-empty.
                                            tooltipEntries[currentIndex++] =
                                                ZDTooltipEntry(
                                                    tooltipIndex = currentIndex - 1,
                                                    type = ZDTooltipEntry.Type.Total,
                                                    label = meta,
                                                    value = formattedValue
                                                )
                                        }
                                        // The formatted bullet value also becomes the tooltip's x
                                        // value, even when it is empty.
                                        xValueString = formattedValue
                                    } else {
                                        shouldClearState = true
                                    }
                                } else {
                                    shouldClearState = true
                                }
                            } else {
                                // An isWeb visual type with no widgetInput has no source for rows.
                                shouldClearState = true
                            }
                        } else {
                            // Forecast series are left out of the count, so one actual series with
                            // its forecast still counts as a single series.
                            val selectedDataSets =
                                seriesInput.filter { !it.isForecastSeries }

                            // A single series, or any pie type, lists one row per entry of the
                            // first data set. Otherwise there is one row per legend data set.
                            if ((selectedDataSets.size <= 1 && chartInput.isSingleSeries()) || chartInput.visualType.isPieType) {
                                val singleDataSet = chartData.dataSets.firstOrNull()

                                if (singleDataSet != null) {
                                    // Entries are ordered by getEntriesForSingleSeries and also
                                    // stored on the state. Chart types other than pie and funnel
                                    // get an empty list here, so no entry rows are added, yet the
                                    // state is still updated.
                                    state.singleSeriesEntries =
                                        getEntriesForSingleSeries(chart, singleDataSet)
                                    var entryIndex = 0
                                    for (entry in state.singleSeriesEntries) {
                                        var label: String
                                        // When an x string exists it is the label, formatted with
                                        // the x axis format except for bubble-pie inputs, which
                                        // keep the raw text.
                                        if (entry.getxString() != null) {
                                            label = entry.getxString() ?: ""
                                            if (!chartInput.isFromBubblePie() && xAxisInput != null) {
                                                val xFormat = xAxisInput.valueFormat
                                                if (xFormat != null) {
                                                    label = label.let { formatString(it, xFormat) }
                                                }
                                            }
                                        } else {
                                            // Without an x string, the label is the EntryInfo x
                                            // value as a string when present, otherwise the number
                                            // as text. For example, x 3.0 with no info gives "3.0"
                                            // before formatting.
                                            label = "${entry.x}"
                                            if (xAxisInput != null) {
                                                val xFormat = xAxisInput.valueFormat
                                                if (xFormat != null) {
                                                    val entryData = entry.data as? EntryInfo

                                                    val xHeader =
                                                        entryData?.xValue()?.asString()
                                                            ?: label

                                                    label = xHeader.let { formatString(it, xFormat) }
                                                }
                                            }
                                        }

                                        // The value text is EntryInfo's formatted y when present,
                                        // then the y string, then the raw y as text.
                                        val yHeader =
                                            (entry.data as? EntryInfo)?.formattedYValue()
                                                ?: (entry.getyString() ?: "${entry.y}")

                                        // Bubble pie formats with the first y axis, and other
                                        // types use the y axis at the entry's info index.
                                        // skipYAxisFormat turns formatting off, and then the raw
                                        // text is shown.
                                        val yAxisInfo =
                                            if (!chartInput.skipYAxisFormat()) {
                                                if (chartInput.isFromBubblePie())
                                                    yAxisInput.firstOrNull()
                                                else
                                                    entry.getEntryInfo()?.let { yAxisInput.getOrNull(it.index) }
                                            } else {
                                                null
                                            }

                                        val zdValueFormat = yAxisInfo?.valueFormat

                                        val formattedValue =
                                            zdValueFormat?.let { getFormattedValueWithDefaultHandling(it, yHeader) }
                                                ?: yHeader

                                        // Pie rows cycle through the data set's colors by
                                        // position, so seven entries over five colors use indexes
                                        // 0–4 and then 0, 1. Non-pie types pass -1, and
                                        // colors.getOrNull(-1) gives no color.
                                        val colors = singleDataSet.colors
                                        val datasetIndex =
                                            if (chartInput.visualType.isPieType) entryIndex % colors.size else -1

                                        // This row is written with the same key and tooltipIndex
                                        // pairing as every other row, assigned here in two steps.
                                        val dataEntry =
                                            ZDTooltipEntry(
                                                tooltipIndex = currentIndex++,
                                                type = ZDTooltipEntry.Type.Entry,
                                                label = label,
                                                value = formattedValue,
                                                colorIndex = datasetIndex,
                                                isDisabled = !entry.isVisible,
                                                colorAsInt = colors.getOrNull(datasetIndex),
                                                entryInfo = entry.data as? EntryInfo
                                            )
                                        tooltipEntries[currentIndex - 1] = dataEntry
                                        entryIndex++
                                    }
                                    shouldClearState = false
                                } else {
                                    shouldClearState = true
                                }

                                // Threshold-per-cell data sets are appended after the entry rows,
                                // in the order chosen by getSortedDatasets.
                                val filterDataSets = dataSets.filter { it.value.isThresholdPerCell() }
                                filterDataSets.forEach { (index, dataSetWithValue) ->
                                    val dataEntry = dataSetWithValue.values.find {
                                        it.data != null
                                    }

                                    val value = dataEntry?.data as? EntryInfo

                                    // Actual series use their info index, while forecasts and
                                    // trend lines use displayIndex. Missing info falls back to the
                                    // EntryInfo index, then to the data set's original position.
                                    // For example, a trend line without info whose first data
                                    // entry has index 2 gets color index 2.
                                    val datasetIndex =
                                        when {
                                            !dataSetWithValue.isForecast && !dataSetWithValue.isTrendLine ->
                                                dataSetWithValue.getDataSetInfo()?.index

                                            else -> dataSetWithValue.getDataSetInfo()?.displayIndex()
                                        } ?: (value?.index ?: index)

                                    tooltipEntries[currentIndex++] =
                                        ZDTooltipEntry(
                                            tooltipIndex = currentIndex - 1,
                                            type = ZDTooltipEntry.Type.ThresholdPerCell,
                                            label = dataSetWithValue.label,
                                            colorIndex = datasetIndex,
                                            isDisabled = !dataSetWithValue.isVisible,
                                            colorAsInt = dataSetWithValue.colors.firstOrNull(),
                                            entryInfo = value,
                                            zdDataSetInfo = dataSetWithValue.getDataSetInfo()
                                        )
                                }
                            } else {
                                // Only data sets shown in the legend get rows, so bounds and other
                                // helper data sets are left out.
                                dataSets.forEach { (index, dataSetWithValue) ->
                                    if (dataSetWithValue.showInLegend) {
                                        // Only the four known info types map to a row type. Any
                                        // other info type yields null, and that data set adds no
                                        // row.
                                        val type = when (dataSetWithValue.getInfoType()) {
                                            DataSetTypeInfo -> ZDTooltipEntry.Type.DataSet
                                            ForecastInfoType -> ZDTooltipEntry.Type.Forecast
                                            TrendLineInfoType -> ZDTooltipEntry.Type.TrendLine
                                            ThresholdPerCellInfoType -> ZDTooltipEntry.Type.ThresholdPerCell
                                            else -> null
                                        }

                                        type?.let {
                                            val dataEntry = dataSetWithValue.values.find {
                                                it.data != null
                                            }

                                            val value = dataEntry?.data as? EntryInfo

                                            // Same color-index fallback chain as for
                                            // threshold-per-cell rows.
                                            val datasetIndex =
                                                when {
                                                    !dataSetWithValue.isForecast && !dataSetWithValue.isTrendLine ->
                                                        dataSetWithValue.getDataSetInfo()?.index

                                                    else -> dataSetWithValue.getDataSetInfo()?.displayIndex()
                                                } ?: (value?.index ?: index)

                                            tooltipEntries[currentIndex++] =
                                                ZDTooltipEntry(
                                                    tooltipIndex = currentIndex - 1,
                                                    type = type,
                                                    label = dataSetWithValue.label,
                                                    colorIndex = datasetIndex,
                                                    isDisabled = !dataSetWithValue.isVisible,
                                                    colorAsInt = dataSetWithValue.colors.firstOrNull(),
                                                    entryInfo = value,
                                                    zdDataSetInfo = dataSetWithValue.getDataSetInfo()
                                                )
                                        }
                                    }
                                }
                                shouldClearState = false
                            }
                        }
                    }

                    TooltipMode.XSelection -> {
                        // These track the nearest visible x positions to the left and right of the
                        // tapped x across every data set. They become prevEntry and nextEntry.
                        var maxXvalue: Double? = null
                        var minXvalue: Double? = null
                        selectedEntries?.firstOrNull()?.let { entry ->
                            chart.data.dataSets?.forEach {
                                // The search starts one granularity to the right, and the smallest
                                // candidate across data sets is kept. For example, with a selected
                                // x of 3, granularity 1, and data sets whose next points are at 5
                                // and 4, the next x is 4.
                                chart.getNextVisibleHighestXEntry(
                                    it,
                                    entry.x + chart.xAxis.granularity
                                )?.let {
                                    maxXvalue = maxXvalue?.let { max -> minOf(it.x, max) } ?: it.x
                                }

                                // The search starts one granularity to the left, and the largest
                                // candidate is kept, so the closest earlier x across data sets
                                // wins.
                                chart.getNextVisibleLowestXEntry(
                                    it,
                                    entry.x - chart.xAxis.granularity
                                )?.let {
                                    minXvalue = minXvalue?.let { min -> maxOf(it.x, min) } ?: it.x
                                }
                            }
                        }

                        if (selectedEntries != null) {
                            // One value row per selected entry. The x header is reassigned on
                            // every pass, so the last entry's x label decides what is shown.
                            selectedEntries.forEach { entry ->
                                xValueLabel = xAxisInput?.title ?: ""
                                val entryData = entry.data as? EntryInfo
                                xValueString = entryData?.xLabel ?: (entry.getxString() ?: "")
                                // With more than one data set, rows take the DataSet type and
                                // color. Conversion bars are always treated as a single data set
                                // here.
                                val hasMultipleDataSets = chartData.dataSetCount > 1 &&
                                    chartInput.visualType != ChartType.ConversionBar

                                // The data set is looked up by the entry's info index first, then
                                // by searching for the data set that contains the entry.
                                val dataSet = chartData
                                    .getDataSetByIndex(entry.getEntryInfo()?.index ?: -1)
                                    ?: chartData.getDataSetForEntry(entry)

                                dataSet?.let dataSetBlock@{
                                    val yAxisData = chart.getYAxis(it.axisIndex)
                                    var dataSetLabel = it.label
                                    // The label falls back from the data set label to its y axis
                                    // title, and then to the series name.
                                    if (dataSetLabel.isEmpty()) {
                                        dataSetLabel = yAxisData.axisTitle
                                    }
                                    val slicedEntries = listOf(entry)
                                    // Rows need data set info, a matching input series and its
                                    // value format. Without them this entry is skipped, but the
                                    // other selected entries are still processed.
                                    val dataSetInfo = it.getDataSetInfo() ?: return@dataSetBlock
                                    val inputSeries = seriesInput.getOrNull(dataSetInfo.seriesIndex) ?: return@dataSetBlock
                                    val valueFormat = inputSeries.valueFormat ?: return@dataSetBlock
                                    if (dataSetLabel.isEmpty()) dataSetLabel =
                                        inputSeries.name
                                    // slicedEntries holds just the current entry, so the size
                                    // checks below take the single-entry paths. Hidden data sets
                                    // add no row.
                                    if (slicedEntries.isEmpty() || !it.isVisible) return@dataSetBlock
                                    // A forecast without entry data is not shown
                                    if (it.isForecast && slicedEntries.any { slicedEntry -> slicedEntry.data == null }) return@dataSetBlock

                                    val formattedY: String
                                    val formattedUbound: String

                                    // For a confidence range, the y value is shown under the
                                    // "from" title. y0 is kept as the upper bound and written as a
                                    // separate "to" row after the anomaly rows.
                                    if (slicedEntries.size == 1 &&
                                        it.getInfoType() == ForecastConfidenceRangeInfoType
                                    ) {
                                        val singleEntry = slicedEntries.first()
                                        dataSetLabel =
                                            chart.context.getString(R.string.zd_tooltip_confidence_range_from)
                                        formattedUbound =
                                            getFormattedValueWithDefaultHandling(valueFormat, singleEntry.y0)
                                        formattedY =
                                            getFormattedValueWithDefaultHandling(valueFormat, singleEntry.y)
                                    } else if (slicedEntries.size == 1) {
                                        // A y string is formatted directly. Otherwise bubble-pie
                                        // series read the second of exactly two objectData items
                                        // as a number, skipping NaN, and other series use
                                        // EntryInfo.value.
                                        val singleEntry = slicedEntries.first()
                                        formattedY =
                                            singleEntry.getyString()?.let { yString ->
                                                getFormattedValueWithDefaultHandling(valueFormat, yString)
                                            } ?: run {
                                                val y = singleEntry.y
                                                val ys: Any? = when {
                                                    inputSeries.chartType == ChartType.BubblePie -> {
                                                        if (singleEntry.objectData.size == 2) {
                                                            singleEntry.objectData.last()
                                                                .toString()
                                                                .toBigDecimalOrNull()
                                                                ?.takeIf { value ->
                                                                    !value.toDouble().isNaN()
                                                                }?.toDouble()
                                                        } else {
                                                            null
                                                        }
                                                    }

                                                    else -> {
                                                        (singleEntry.data as? EntryInfo)?.value
                                                    }
                                                }

                                                // The condition is true when no value was found, so
                                                // that data set contributes no row for this entry.
                                                if (ys?.equals(null) != false) {
                                                    return@dataSetBlock
                                                }

                                                if (state.chartType == ChartType.Butterfly) {
                                                    getFormattedValueWithDefaultHandling(valueFormat, ys ?: y)
                                                } else {
                                                    getFormattedValueWithDefaultHandling(valueFormat, ys ?: y)
                                                }
                                            }
                                        formattedUbound = ""
                                    } else {
                                        // With several entries, a non-linear axis shows the entry
                                        // count and a linear or polar-linear axis shows the sum,
                                        // skipping NaN. For example, 2, NaN and 5 give 7.
                                        if (slicedEntries.size <= 1) return@dataSetBlock
                                        formattedY =
                                            if (yAxisData.scaleType != AxisBase.ScaleType.LINEAR && yAxisData.scaleType != AxisBase.ScaleType.POLAR_LINEAR) {
                                                slicedEntries.size.toString()
                                            } else {
                                                var yValue = 0.0
                                                slicedEntries.forEach { entryValue ->
                                                    if (!entryValue.y.isNaN()) {
                                                        yValue += entryValue.y
                                                    }
                                                }
                                                getFormattedValueWithDefaultHandling(valueFormat, yValue)
                                            }
                                        formattedUbound = ""
                                    }

                                    // The row color starts as the data set color, and the type
                                    // cases below either keep it, set it to 0 or clear it.
                                    var finaldataSetLabelcolor: Int? = it.color

                                    val isForecast = it.getInfoType() == ForecastInfoType

                                    // Cases are tried in order. A forecast is checked before trend
                                    // lines, threshold cells and confidence ranges, and the
                                    // plain-entry case only applies when there is a single data
                                    // set.
                                    val type = when {
                                        isForecast -> {
                                            ZDTooltipEntry.Type.Forecast
                                        }

                                        it.isTrendLine -> {
                                            // The trend line keeps its own label. Upper and lower
                                            // bounds take localized titles, and other info types
                                            // keep the data set label.
                                            dataSetLabel =
                                                when (it.getInfoType()) {
                                                    TrendLineInfoType -> {
                                                        it.label
                                                    }

                                                    UpperBoundInfoType -> {
                                                        val dataSetList =
                                                            chartData.getDatasetsForSameParent(it)
                                                        dataSetList[DataSetTypeInfo]?.getDataSetInfo()

                                                        chart.context.getString(R.string.zd_tooltip_trendline_upper_bound)
                                                    }

                                                    LowerBoundInfoType -> {
                                                        chart.context.getString(R.string.zd_tooltip_trendline_lower_bound)
                                                    }

                                                    else -> {
                                                        it.label
                                                    }
                                                }
                                            // Bound rows become plain entries with color 0, and
                                            // only the trend line itself keeps the TrendLine type
                                            // and its color.
                                            if (it.getInfoType() != TrendLineInfoType) {
                                                finaldataSetLabelcolor = 0
                                                ZDTooltipEntry.Type.Entry
                                            } else {
                                                ZDTooltipEntry.Type.TrendLine
                                            }
                                        }

                                        it.isThresholdPerCell() -> {
                                            finaldataSetLabelcolor = it.color
                                            ZDTooltipEntry.Type.ThresholdPerCell
                                        }

                                        it.getInfoType() == ForecastConfidenceRangeInfoType -> {
                                            finaldataSetLabelcolor = it.color
                                            ZDTooltipEntry.Type.ForecastConfidenceRange
                                        }

                                        // Several data sets give a DataSet row in the data set's
                                        // color. A single data set gives an Entry row with no
                                        // color.
                                        hasMultipleDataSets -> {
                                            ZDTooltipEntry.Type.DataSet
                                        }

                                        else -> {
                                            finaldataSetLabelcolor = null
                                            ZDTooltipEntry.Type.Entry
                                        }
                                    }

                                    // colorIndex uses the data set's displayIndex, so forecast and
                                    // trend rows take the color slot they are shown with.
                                    tooltipEntries[currentIndex++] =
                                        ZDTooltipEntry(
                                            tooltipIndex = currentIndex - 1,
                                            type = type,
                                            label = dataSetLabel,
                                            value = formattedY,
                                            colorIndex = dataSetInfo.displayIndex(),
                                            colorAsInt = finaldataSetLabelcolor,
                                            zdDataSetInfo = dataSetInfo
                                        )

                                    // Anomaly rows are added after the value row only when the
                                    // input has anomaly info and the entry carries note columns.
                                    val anomalyInfo = chartInput.anomalyInfoOrNull()
                                    if (anomalyInfo != null) {
                                        val entryInfo = entry.getEntryInfo()
                                        if (entryInfo != null) {
                                            // The "batch" note column selects both the marker
                                            // renderer, via the chart's note parser, and the
                                            // anomaly batch.
                                            entryInfo.noteColumns?.let { noteColumnsType ->
                                                val animalyShapeRenderer =
                                                    noteColumnsType["batch"]?.let { batchId ->
                                                        (chart.notes?.noteParser?.get(batchId) as? ZDAnomalyNoteParser)
                                                            ?.noteMarkerProperties
                                                            ?.customMarkerRenderer
                                                    }

                                                val batchId =
                                                    noteColumnsType["batch"] ?: ""

                                                val animalyInfo =
                                                    anomalyInfo.batches[batchId]

                                                // When the batch is found, a shape row with the
                                                // anomaly name and its marker renderer comes first.
                                                // It is followed by one Entry row for each label and
                                                // value pair that
                                                // getAnomalyToolTipEntryDataEntryData reports.
                                                animalyInfo?.let {
                                                    tooltipEntries[currentIndex++] =
                                                        ZDTooltipEntry(
                                                            tooltipIndex = currentIndex - 1,
                                                            type = ZDTooltipEntry.Type.AnomalyShape,
                                                            label = animalyInfo.anomalyName,
                                                            entryInfo = entry.getEntryInfo(),
                                                            iMarkerShapeRenderer = animalyShapeRenderer
                                                        )
                                                    anomalyInfo.getAnomalyToolTipEntryDataEntryData(
                                                        noteColumnsType,
                                                        chart.context,
                                                        valueFormat
                                                    ) { label, value ->
                                                        tooltipEntries[currentIndex++] =
                                                            ZDTooltipEntry(
                                                                tooltipIndex = currentIndex - 1,
                                                                type = ZDTooltipEntry.Type.Entry,
                                                                label = label,
                                                                value = value,
                                                                iMarkerShapeRenderer = null
                                                            )
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // The pending confidence-range upper bound is written last for
                                    // this entry. Its color index falls back to the data set's
                                    // position in chart.data.
                                    if (formattedUbound.isNotEmpty()) {
                                        tooltipEntries[currentIndex++] = ZDTooltipEntry(
                                            tooltipIndex = currentIndex - 1,
                                            type = ZDTooltipEntry.Type.Entry,
                                            label = chart.context.getString(R.string.zd_tooltip_confidence_range_to),
                                            value = formattedUbound,
                                            colorIndex = it.getDataSetInfo()
                                                ?.displayIndex()
                                                ?: chart.data.dataSets.indexOf(it),
                                            colorAsInt = 0
                                        )
                                    }
                                }

                                // The neighbours are the first chart entries at the closest x
                                // values found above, or null when no visible x exists on that
                                // side.
                                prevEntry = minXvalue?.let { chart.getEntriesForX(it).firstOrNull() }
                                nextEntry = maxXvalue?.let { chart.getEntriesForX(it).firstOrNull() }
                            }
                        } else {
                            // The x-selection mode needs the caller's selected entries, and
                            // without them the state is cleared.
                            shouldClearState = true
                        }
                    }

                    TooltipMode.EntrySelection, TooltipMode.AnomalySelection -> {
                        val isAnomaly =
                            tooltipMode == TooltipMode.AnomalySelection

                        // The state stays marked for clearing until a selected entry with
                        // EntryInfo is found.
                        shouldClearState = true

                        val entry = selectedEntries?.firstOrNull()
                        if (entry != null) {
                            val dataSet = chart.data.getDataSetForEntry(entry)

                            // Sibling data sets of the same parent series are looked up by info
                            // type below, to reach the actual series, its forecast and its
                            // confidence range.
                            val dataSetsForSameParent =
                                chart.data.getDatasetsForSameParent(dataSet)

                            // The forecast's prior entry is shown from its actual data set
                            val selectedEntry =
                                if (dataSet.forecastPriorIndex != dataSet.getEntryIndex(entry)) {
                                    entry
                                } else {
                                    dataSetsForSameParent[DataSetTypeInfo]
                                        ?.getAllEntriesForXValue(entry.x)
                                        ?.firstOrNull()
                                }

                            val entryData = selectedEntry?.data as? EntryInfo

                            // From here the state is kept even if no rows end up being added.
                            if (selectedEntry != null && entryData != null) {
                                shouldClearState = false
                                val noteColumnsType = entryData.noteColumns
                                val entryValue = entryData.value
                                val selectedDataSet = chart.data.getDataSetForEntry(selectedEntry)
                                val dataSetInfo = selectedDataSet.getDataSetInfo()

                                if (dataSetInfo != null) run dataSetInfoBlock@{
                                    xValueLabel = xAxisInput?.title ?: ""
                                    // The x header is EntryInfo's x label unless it is null or
                                    // empty, in which case the entry's x string is used.
                                    xValueString =
                                        entryData.xLabel.takeIf {
                                            !it.isNullOrEmpty()
                                        } ?: (entry.getxString() ?: "")

                                    if (isAnomaly) {
                                        // Leaving the block here skips every row below, but
                                        // because the clear flag is already off, the state is
                                        // still updated.
                                        val anomalyInfo =
                                            chartInput.anomalyInfoOrNull() ?: return@dataSetInfoBlock

                                        if (noteColumnsType != null) {
                                            // The anomaly shape row is written first, so for a
                                            // found batch it takes key 0 before any value rows.
                                            val animalyShapeRenderer =
                                                noteColumnsType["batch"]?.let { batchId ->
                                                    (chart.notes?.noteParser?.get(batchId) as? ZDAnomalyNoteParser)
                                                        ?.noteMarkerProperties
                                                        ?.customMarkerRenderer
                                                }

                                            val batchId =
                                                noteColumnsType["batch"] ?: ""

                                            val animalyInfo =
                                                anomalyInfo.batches[batchId]

                                            animalyInfo?.let {
                                                tooltipEntries[currentIndex++] =
                                                    ZDTooltipEntry(
                                                        tooltipIndex = currentIndex - 1,
                                                        type = ZDTooltipEntry.Type.AnomalyShape,
                                                        label = animalyInfo.anomalyName,
                                                        entryInfo = entryData,
                                                        iMarkerShapeRenderer = animalyShapeRenderer
                                                    )
                                            }
                                        }
                                    }

                                    val isForecastSelection: Boolean
                                    // For a forecast point, the rows are the actual series summary
                                    // at the same x, then the forecast value, then its confidence
                                    // range. The header color comes from the forecast's color
                                    // info.
                                    if (selectedDataSet.isForecast) {
                                        dataSetsForSameParent[DataSetTypeInfo]?.let {
                                            addDataSetSummaryEntry(
                                                it,
                                                selectedEntry.x,
                                                ZDTooltipEntry.Type.DataSet
                                            )
                                        }

                                        // The header color is resolved from the forecast's color
                                        // info with the Dataset variant. It stays null when the
                                        // forecast's series or format is missing.
                                        finalDataSetLabelColor =
                                            selectedDataSet.getDataSetInfo()?.let { forecastInfo ->
                                                seriesInput.getOrNull(forecastInfo.seriesIndex)?.valueFormat?.let { valueFormat ->
                                                    tooltipEntries[currentIndex++] =
                                                        ZDTooltipEntry(
                                                            tooltipIndex = currentIndex - 1,
                                                            type = ZDTooltipEntry.Type.Forecast,
                                                            label = selectedDataSet.label,
                                                            value = getFormattedValueWithDefaultHandling(
                                                                valueFormat,
                                                                selectedEntry.y
                                                            ),
                                                            colorIndex = forecastInfo.displayIndex(),
                                                            zdDataSetInfo = forecastInfo
                                                        )

                                                    // The confidence range is matched to the forecast by
                                                    // equal displayIndex, excluding the selected data
                                                    // set itself.
                                                    val confidenceRangeDataSet =
                                                        chart.data.dataSets.firstOrNull { otherDataSet ->
                                                            otherDataSet != selectedDataSet &&
                                                                otherDataSet.getInfoType() == ForecastConfidenceRangeInfoType &&
                                                                otherDataSet.getDataSetInfo()?.let {
                                                                    it.displayIndex() == forecastInfo.displayIndex()
                                                                } == true
                                                        }

                                                    confidenceRangeDataSet?.let {
                                                        addForecastConfidenceRange(
                                                            it,
                                                            selectedEntry.x
                                                        )
                                                    }

                                                    ColorVariant.resolveColor(
                                                        forecastInfo.colorInfo,
                                                        ColorVariant.Dataset
                                                    ).androidColor
                                                }
                                            }

                                        isForecastSelection = true
                                    } else {
                                        // Other points list EntryInfo's own tooltip labels and
                                        // values, as copies that can be read and changed locally.
                                        val labels = ArrayList(entryData.tooltipLabels())
                                        val values = ArrayList(entryData.tooltipValues())

                                        // A bubble-pie point with at most one label or value first
                                        // gets a row built from its x label and value. The value
                                        // is formatted with the y axis format at the entry's
                                        // index.
                                        if (maxOf(labels.size, values.size) <= 1 &&
                                            chartInput.isFromBubblePie()
                                        ) {
                                            val xAxisValue =
                                                yAxisInput.getOrNull(entryData.index)?.valueFormat?.let { valueFormat ->
                                                    (entryValue.asString() ?: entryValue.toString())
                                                        .let { formatString(it, valueFormat) }
                                                }
                                            tooltipEntries[currentIndex++] = ZDTooltipEntry(
                                                tooltipIndex = currentIndex - 1,
                                                type = ZDTooltipEntry.Type.Entry,
                                                label = entryData.xLabel,
                                                value = xAxisValue ?: entryValue.toString(),
                                            )
                                        }

                                        // The row count is the larger of the two lists, and
                                        // missing items become empty strings. For example, three
                                        // labels and two values give a third row with value "".
                                        val valueCount = maxOf(labels.size, values.size)
                                        for (index in 0 until valueCount) {
                                            tooltipEntries[currentIndex++] =
                                                ZDTooltipEntry(
                                                    tooltipIndex = currentIndex - 1,
                                                    type = ZDTooltipEntry.Type.Entry,
                                                    label = labels.getOrNull(index) ?: "",
                                                    value = values.getOrNull(index) ?: "",
                                                )
                                        }

                                        // For pie types the header color is taken from the data
                                        // set's colors at the entry's color index.
                                        if (chartInput.visualType.isPieType) {
                                            finalDataSetLabelColor =
                                                ColorSpecKind.colorAt(
                                                    entryData.colorIndex(),
                                                    dataSetInfo.colors
                                                ).androidColor

                                            // The first value row becomes the x label and value of the tooltip
                                            val xyData = tooltipEntries.remove(
                                                if (chartInput.isFromBubblePie() && chartInput.sizeColumn() == null) {
                                                    // Key 1 is taken for bubble-pie inputs without a
                                                    // size column, and key 0 otherwise. The removed
                                                    // row's label and value become the tooltip's x
                                                    // header.
                                                    1
                                                } else {
                                                    0
                                                }
                                            )

                                            // If the key is absent, the x header is left empty.
                                            xValueLabel =
                                                xyData?.label ?: ""
                                            xValueString =
                                                xyData?.value ?: ""
                                        } else {
                                            // Drop the first value row when it repeats the x label and value
                                            val firstValueIndex = if (isAnomaly) 1 else 0
                                            // A value row that repeats the x header exactly, in
                                            // both label and value, is dropped. With an anomaly,
                                            // key 1 is checked because the shape row sits at key
                                            // 0.
                                            if (tooltipEntries[firstValueIndex]?.label == xValueLabel &&
                                                tooltipEntries[firstValueIndex]?.value == xValueString
                                            ) {
                                                tooltipEntries.remove(firstValueIndex)
                                            }
                                            // Non-pie entries use the selected data set's color
                                            // for the header.
                                            finalDataSetLabelColor =
                                                selectedDataSet
                                                    .color
                                        }

                                        // An actual point also gets the forecast's summary and
                                        // confidence range at the same x, when those siblings
                                        // exist and have data there.
                                        dataSetsForSameParent[ForecastInfoType]
                                            ?.let {
                                                addDataSetSummaryEntry(
                                                    it,
                                                    selectedEntry.x,
                                                    ZDTooltipEntry.Type.Forecast
                                                )
                                            }

                                        dataSetsForSameParent[ForecastConfidenceRangeInfoType]
                                            ?.let {
                                                addForecastConfidenceRange(
                                                    it,
                                                    selectedEntry.x
                                                )
                                            }

                                        isForecastSelection = false
                                    }

                                    shouldSelectSingleDataSet = isForecastSelection

                                    // Bubble pie always uses the x-selection border color for the
                                    // header, overriding the color chosen above.
                                    if (chartInput.visualType == ChartType.BubblePie) {
                                        finalDataSetLabelColor =
                                            tooltipXSelectionBorderColor
                                                .toArgb()
                                    }

                                    // Stepping first stays within the selected data set.
                                    nextEntry = selectedDataSet.getNextEntry(selectedEntry)
                                    prevEntry = selectedDataSet.getPreviousEntry(selectedEntry)

                                    // Within a forecast, the prior entry is never offered as a
                                    // neighbour, because it belongs to the actual series.
                                    if (selectedDataSet.isForecast) {
                                        if (nextEntry != null) {
                                            val index = selectedDataSet.getEntryIndex(nextEntry!!)
                                            val forecastStartIndex = selectedDataSet.forecastPriorIndex
                                            if (forecastStartIndex == index) {
                                                nextEntry = null
                                            }
                                        }

                                        if (prevEntry != null) {
                                            val index = selectedDataSet.getEntryIndex(prevEntry!!)
                                            val forecastStartIndex = selectedDataSet.forecastPriorIndex
                                            if (forecastStartIndex == index) {
                                                prevEntry = null
                                            }
                                        }
                                    }

                                    // A missing neighbour is looked for in the sibling series: the
                                    // actual series when stepping from a forecast, and the
                                    // forecast when stepping from the actual series. This lets
                                    // stepping cross the boundary between the actual and forecast
                                    // lines.
                                    if (nextEntry == null || prevEntry == null) {
                                        val dataSetInner =
                                            if (selectedDataSet.isForecast) {
                                                dataSetsForSameParent[DataSetTypeInfo]
                                            } else {
                                                dataSetsForSameParent[ForecastInfoType]
                                            }

                                        // The sibling is used only when it exists and has visible
                                        // entries.
                                        if (dataSetInner != null &&
                                            dataSetInner.visibleEntryCount != 0
                                        ) {
                                            if (nextEntry == null) {
                                                nextEntry = chart.getNextVisibleEntry(
                                                    dataSetInner,
                                                    selectedEntry.x
                                                )
                                            }

                                            if (prevEntry == null) {
                                                prevEntry =
                                                    chart.getNextVisibleLowestXEntry(
                                                        dataSetInner,
                                                        selectedEntry.x
                                                    )
                                            }

                                            // Landing on the forecast's prior entry moves one more
                                            // step in the same direction, so that shared point is
                                            // not offered twice.
                                            if (dataSetInner.isForecast) {
                                                if (nextEntry != null) {
                                                    val index =
                                                        dataSetInner.getEntryIndex(nextEntry!!)
                                                    val forecastStartIndex =
                                                        dataSetInner.forecastPriorIndex
                                                    if (forecastStartIndex == index) {
                                                        nextEntry = dataSetInner.getNextEntry(
                                                            nextEntry!!
                                                        )
                                                    }
                                                }

                                                if (prevEntry != null) {
                                                    val index =
                                                        dataSetInner.getEntryIndex(prevEntry!!)
                                                    val forecastStartIndex =
                                                        dataSetInner.forecastPriorIndex
                                                    if (forecastStartIndex == index) {
                                                        prevEntry = dataSetInner.getPreviousEntry(
                                                            prevEntry!!
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // Anomaly detail rows are added last, after any value and
                                    // forecast rows. Missing note columns are passed as an empty
                                    // map.
                                    if (isAnomaly) {
                                        val anomalyInfo =
                                            chartInput.anomalyInfoOrNull()
                                        if (anomalyInfo != null) {
                                            seriesInput.getOrNull(dataSetInfo.seriesIndex)?.valueFormat?.let { valueFormat ->
                                                anomalyInfo.getAnomalyToolTipEntryDataEntryData(
                                                    noteColumnsType ?: emptyMap(),
                                                    chart.context,
                                                    valueFormat
                                                ) { label, value ->
                                                    tooltipEntries[currentIndex++] =
                                                        ZDTooltipEntry(
                                                            tooltipIndex = currentIndex - 1,
                                                            type = ZDTooltipEntry.Type.Entry,
                                                            label = label,
                                                            value = value,
                                                            iMarkerShapeRenderer = null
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

                // Limit lines are appended in every mode except EntrySelection, in y-axis index
                // order, so anomaly selections also list them.
                if (tooltipMode != TooltipMode.EntrySelection) {
                    chart.yAxisList.sortedBy { it.axisIndex }.forEach {
                        it.limitLines.forEachIndexed { index, value ->
                            if (tooltipMode.isSelection() &&
                                value.isEnabled.not()
                            ) {
                                // In selection modes, disabled limit lines are left out. The
                                // default mode lists them, marked disabled.
                                return@forEachIndexed
                            }
                            // The limit value is formatted with the axis's own formatter, using a
                            // throwaway entry at x 0. The row is disabled when either the line or
                            // its axis is disabled.
                            tooltipEntries[currentIndex++] =
                                ZDTooltipEntry(
                                    tooltipIndex = currentIndex - 1,
                                    type = ZDTooltipEntry.Type.Threshold,
                                    label = value.getLabel(),
                                    value = it.valueFormatter.getFormattedValue(
                                        Entry(0.0, value.limit.toDouble()),
                                        value.limit.toDouble()
                                    ),
                                    isDisabled = (value.isEnabled && it.isEnabled).not(),
                                    colorAsInt = value.lineColor,
                                    axisIndex = it.axisIndex,
                                    limitLineIndex = index
                                )
                        }
                    }
                }

                // The single update for this call. The clear below can still override it when a
                // branch set shouldClearState.
                state.update(
                    tooltipMode = tooltipMode,
                    tooltipEntries = tooltipEntries,
                    entrySelectionColor = finalDataSetLabelColor,
                    xLabelString = xValueLabel,
                    xValueString = xValueString,
                    nextEntry = nextEntry,
                    prevEntry = prevEntry,
                    chartType = chartInput.visualType,
                    isTooltipOperationSupported = chartInput.isToolTipTapSupported(chart)
                )
            } else {
                shouldClearState = true
            }

            if (shouldClearState) {
                state.clear() // Clear the state if conditions are not met
            }
        }

        fun updateTooltipStateForButterfly(
            state: ZDTooltipState,
            chart: ZChart?,
            chartInput: PreparedChartInput?
        ) {
            // Unlike updateTooltipState, missing inputs return without clearing the state.
            if (chart == null || chart.data == null || chartInput == null) return

            // The indexes of the data sets currently selected for the two sides of the butterfly
            // chart, compared against original data set positions.
            val selectedDataSetIndex = chartInput.butterFlySelectedDatasetIndex()

            val tooltipEntries = mutableMapOf<Int, ZDTooltipEntry>()
            val selectedTooltipEntries = mutableMapOf<Int, ZDTooltipEntry>()
            val chartData = chart.data
            val dataSets = chartData.getSortedDatasets(chartInput)
            var currentIndex = 0
            dataSets.forEach { (index, dataSet) ->
                val dataEntry = dataSet.values.find {
                    it.data != null
                }

                val entryInfo = dataEntry?.data as? EntryInfo

                // Actual series use their info index, and forecasts and trend lines use the parent
                // series index. The fallback is the EntryInfo index, then the original position.
                val datasetIndex =
                    when {
                        !dataSet.isForecast && !dataSet.isTrendLine -> dataSet.getDataSetInfo()?.index

                        else -> dataSet.getDataSetInfo()?.parentSeriesIndex
                    } ?: (entryInfo?.index ?: index)

                // Visible data sets whose original index is selected go to tooltipEntries, and all
                // others go to selectedTooltipEntries. tooltipEntries is keyed by original index,
                // and selectedTooltipEntries by position in the sorted order.
                if (dataSet.isVisible && selectedDataSetIndex.contains(index)) {
                    tooltipEntries[index] =
                        ZDTooltipEntry(
                            tooltipIndex = currentIndex,
                            type = ZDTooltipEntry.Type.DataSet,
                            label = dataSet.label,
                            colorIndex = datasetIndex,
                            isDisabled = !dataSet.isVisible,
                            colorAsInt = dataSet.colors.firstOrNull(),
                            entryInfo = entryInfo,
                            zdDataSetInfo = dataSet.getDataSetInfo()
                        )
                } else {
                    selectedTooltipEntries[currentIndex] =
                        ZDTooltipEntry(
                            tooltipIndex = currentIndex,
                            type = ZDTooltipEntry.Type.DataSet,
                            label = dataSet.label,
                            colorIndex = datasetIndex,
                            isDisabled = !dataSet.isVisible,
                            colorAsInt = dataSet.colors.firstOrNull(),
                            entryInfo = entryInfo,
                            zdDataSetInfo = dataSet.getDataSetInfo()
                        )
                }
                // The counter advances for every data set, so the keys of the second map skip
                // positions taken by selected data sets.
                currentIndex++
            }

            // Selected rows are passed on only when exactly two indexes are selected, in the order
            // the indexes are given. Any other count passes an empty map.
            val selectedData: MutableMap<Int, ZDTooltipEntry> = mutableMapOf()
            if (selectedDataSetIndex.size == 2) {
                tooltipEntries[selectedDataSetIndex[0]]?.apply {
                    selectedData[selectedDataSetIndex[0]] = this
                }

                tooltipEntries[selectedDataSetIndex[1]]?.apply {
                    selectedData[selectedDataSetIndex[1]] = this
                }
            }

            // isToolTipTapSupported is evaluated here as in the main builder.
            state.updateButterFlyChart(
                selectedData,
                selectedTooltipEntries,
                chartInput.isToolTipTapSupported(chart)
            )
        }

        /**
         * Builds map tooltips. Most map types show one tapped shape or marker as an entry
         * selection. Geo pie and geo bubble pie show one row per series as an x selection.
         */
        fun updateTooltipStateForMap(
            state: ZDTooltipState,
            map: ZMap,
            chartInput: PreparedChartInput,
            mapEntry: ZMapEntry?,
        ) {
            val visualType = chartInput.visualType
            val tooltipEntries = mutableMapOf<Int, ZDTooltipEntry>()
            val yLabels = mutableListOf<String>()
            val yValues = mutableListOf<String>()
            val yColors = mutableListOf<Int>()

            // Input colors are parsed with Color.parseColor. Without an input list, the default
            // palette from ColorVariant is used.
            val colorList = chartInput.colorList?.map {
                Color.parseColor(it.toString())
            } ?: ColorVariant.resolveColors(null, emptyList(), false).map { it.androidColor }

            var xLabel = ""

            // Non-pie map types show only the tapped entry. A null entry leaves the state
            // unchanged.
            if (visualType != ChartType.GeoPie && visualType != ChartType.GeoBubblePie) {
                if (mapEntry != null) {
                    val labels: ArrayList<String>
                    val values: ArrayList<String>
                    val color: Int?
                    if (visualType != ChartType.GeoScatter && visualType != ChartType.GeoBubble) {
                        // Only shapes with a numeric id carry a fill color
                        val shapeId = mapEntry.id.split("#").firstOrNull()
                        // Only shapes whose id starts with an integer before the first "#" look up
                        // a fill color on the map. For example, "12#a" queries the shape and
                        // "US#1" gives no color.
                        color = if (shapeId != null && shapeId.toIntOrNull() != null) {
                            map.getShape(mapEntry.id)?.fillColor ?: run {
                                mapEntry.entryInfo
                                null
                            }
                        } else {
                            null
                        }
                        // The lists are copied so that the removeAt calls below do not change the
                        // entry's own labels and values.
                        labels = ArrayList(mapEntry.entryInfo?.labels ?: arrayListOf())
                        values = ArrayList(mapEntry.entryInfo?.values ?: arrayListOf())
                    } else {
                        // Scatter and bubble maps read the first entry info of the tapped marker,
                        // and only DZMarker markers carry one. These rows have no header color.
                        val marker = map.getMarker(mapEntry.id)
                        val entryInfo = (marker as? DZMarker)?.entryInfoList?.firstOrNull()

                        labels = ArrayList(entryInfo?.labels ?: arrayListOf())
                        values = ArrayList(entryInfo?.values ?: arrayListOf())
                        color = null
                    }

                    val xValue: String
                    // With more than one label, the first pair becomes the x header. For example,
                    // labels [Region, Sales, Profit] give x label "Region" and rows for Sales and
                    // Profit. A single label stays as a row, and the x value is left empty.
                    if (labels.size > 1) {
                        xLabel = labels.removeAt(0)
                        xValue = values.removeAt(0)
                    } else {
                        xValue = ""
                    }

                    // Rows are keyed by position, and every row carries tooltipIndex 0 and no
                    // color.
                    labels.forEachIndexed { index, _ ->
                        tooltipEntries[index] =
                            ZDTooltipEntry(
                                tooltipIndex = 0,
                                type = ZDTooltipEntry.Type.Entry,
                                label = labels[index],
                                value = values[index],
                                isDisabled = false,
                                colorAsInt = null,
                                entryInfo = mapEntry.entryInfo,
                                zdDataSetInfo = null
                            )
                    }

                    state.update(
                        tooltipMode = ZDTooltipState.TooltipMode.EntrySelection,
                        tooltipEntries = tooltipEntries,
                        entrySelectionColor = color,
                        xLabelString = xLabel,
                        xValueString = xValue,
                        chartType = chartInput.visualType
                    )
                }
                // Non-pie map types stop here, so the per-series handling below applies only to
                // the two pie map types.
                return
            }

            // One label and color per input series, in series order. A series' own custom color
            // wins over the palette.
            chartInput.series.forEachIndexed { index, zdAxisSeries ->
                val valueFormats = zdAxisSeries.valueFormat
                val seriesColor = zdAxisSeries.customColor
                val seriesName = zdAxisSeries.name

                if (valueFormats != null) {
                    // With a value format, the series name is passed through formatString; without
                    // one, it is used as is.
                    yLabels.add(seriesName.let { formatString(it, valueFormats) })
                    yColors.add(
                        if (seriesColor != null) {
                            Color.parseColor(seriesColor)
                        } else {
                            // Without a custom color the palette cycles, so three series over two
                            // colors use palette indexes 0, 1 and 0.
                            colorList[index % colorList.size]
                        }
                    )
                } else {
                    yLabels.add(seriesName)
                    yColors.add(
                        if (seriesColor != null) {
                            Color.parseColor(seriesColor)
                        } else {
                            colorList[index % colorList.size]
                        }
                    )
                }
            }

            var xValue = ""
            // For each series index, the tapped marker's entry info with the same index supplies
            // the value. A series missing from the marker shows "0".
            yLabels.forEachIndexed { index, _ ->
                val marker = mapEntry?.id?.let { map.getMarker(it) }

                val dataSetInfo = (marker as? DZMarker)
                    ?.entryInfoList
                    ?.firstOrNull { it.index == index }

                if (dataSetInfo != null) {
                    // The x header comes from entry info with more than one label. The last
                    // matching series overwrites earlier ones.
                    if (dataSetInfo.labels.size > 1) {
                        xLabel = dataSetInfo.labels[0]
                        xValue = dataSetInfo.values[0]
                    }
                    yValues.add(dataSetInfo.value.element.toString())
                } else {
                    yValues.add("0")
                }
            }

            // Rows pair each series label with its value and palette color, keyed by series index.
            yLabels.forEachIndexed { index, _ ->
                tooltipEntries[index] = ZDTooltipEntry(
                    tooltipIndex = 0,
                    type = ZDTooltipEntry.Type.Entry,
                    label = yLabels[index],
                    value = yValues[index],
                    isDisabled = false,
                    colorAsInt = yColors[index],
                    entryInfo = mapEntry?.entryInfo,
                    zdDataSetInfo = null
                )
            }

            state.update(
                tooltipMode = ZDTooltipState.TooltipMode.XSelection,
                tooltipEntries = tooltipEntries,
                entrySelectionColor = null,
                xLabelString = xLabel,
                xValueString = xValue,
                chartType = visualType
            )
        }

        /**
         * Narrows the current tooltip entries for a widget selection.
         */
        fun updateTooltipStateForWidget(
            state: ZDTooltipState,
            chartInput: PreparedChartInput?,
            isRangeSelect: Boolean,
            rangeIndex: Int,
            value: Double
        ) {
            // A plain widget tap keeps only the row keyed at size - 1. For example, five rows
            // keyed 0–4 leave only key 4. If that key is missing because of gaps, all rows are
            // kept.
            val selectedTooltipEntries = if (!isRangeSelect) {
                state.tooltipEntries[state.tooltipEntries.size - 1]?.let {
                    mapOf(state.tooltipEntries.size - 1 to it)
                } ?: state.tooltipEntries
            } else if (rangeIndex != -1 && !value.isNaN()) {
                // A range tap keeps the rows whose EntryInfo value equals the tapped value
                // exactly. These are the rows built for bullet ranges, which carry their bound as
                // a double.
                state.tooltipEntries.filter {
                    it.value.entryInfo?.value?.asDouble() == value
                }
            } else {
                // A range tap with no range index, or a NaN value, keeps every row.
                state.tooltipEntries
            }

            // Only the rows change. The mode, header, colors and neighbours are copied from the
            // current state, taps stay supported, and a missing input sets the chart type to None.
            state.update(
                tooltipMode = state.tooltipMode,
                tooltipEntries = selectedTooltipEntries,
                entrySelectionColor = state.entrySelectionColor,
                xLabelString = state.xLabelString,
                xValueString = state.xValueString,
                nextEntry = state.nextEntry,
                prevEntry = state.prevEntry,
                chartType = chartInput?.visualType ?: ChartType.None,
                isTooltipOperationSupported = true
            )
        }

        /**
         * Returns the entries of a pie or funnel data set, ordered by the x axis' custom or default category order.
         */
        private fun getEntriesForSingleSeries(chart: ZChart, dataSet: DataSet): ArrayList<Entry> {
            // Only pie and funnel data sets are ordered here, and any other chart type gets an
            // empty list.
            if (dataSet.chartType != ZChart.ChartType.PIE && dataSet.chartType != ZChart.ChartType.FUNNEL) return arrayListOf()

            val finalList = arrayListOf<Entry>()

            // Collects the data set's entries by index, skipping indexes that return no entry.
            val entries = arrayListOf<Entry>().also { entList ->
                (0..dataSet.entryCount).forEach { index ->
                    dataSet.getEntryForIndex(index)?.also { entList.add(it) }
                }
            }

            // A custom category order wins. Entries are appended in the order of that list, each
            // time an x string matches a category. Entries whose x string appears in no category
            // are left out.
            chart.xAxis.customCategoryOrder?.let { customOrder ->
                customOrder.forEach { value ->
                    entries.forEach { entry ->
                        if (entry.getxString() == value) {
                            finalList.add(entry)
                        }
                    }
                }
            } ?: run {
                // Without a custom order, the chart's default x order is used when it is
                // non-empty.
                chart.data.defaultXOrder.takeIf { defaultXOrder -> defaultXOrder.isNotEmpty() }?.let {
                    it.forEach { oderValue ->
                        entries.forEach { entry ->
                            if (entry.getxString() == oderValue) {
                                finalList.add(entry)
                            }
                        }
                    }
                }
            }

            // If no entry matched either order, the entries are returned in index order, so an
            // order that shares no categories with the data still shows everything.
            return finalList.takeIf { it.isNotEmpty() } ?: entries
        }

        /**
         * Formats a value using ValueFormat with default handling for special cases.
         *
         * Returns "-" for numeric formats when the value is not a number or formats to the units format.
         */
        private fun getFormattedValueWithDefaultHandling(
            dataFormatter: ValueFormat,
            value: Any?,
        ): String {
            // Numbers go through formatNumber as doubles. Anything else, including null as "",
            // goes through formatString as text.
            val formattedYValue =
                when (value) {
                    is Number -> {
                        value.toDouble().let { formatNumber(it, dataFormatter) }
                    }

                    else -> {
                        (value?.toString() ?: "").let { formatString(it, dataFormatter) }
                    }
                }

            // A value counts as empty when it is null, when its text does not parse as a double,
            // or when it parses to NaN. For example, "12.5" is not empty, while "abc" and
            // Double.NaN are.
            val isEmptyValue = value?.toString()?.toDoubleOrNull()?.isNaN() ?: true

            // "-" is returned only for numeric formats, either for empty values or when the result
            // is just the units-format text. A numeric format given "N/A" therefore shows "-",
            // while a text format shows the formatted text.
            return if ((formattedYValue == dataFormatter.unitsFormat || isEmptyValue) && dataFormatter.dataType == ValueType.Numeric) "-" else formattedYValue
        }

        /**
         * Returns the chart's data sets with their indexes, grouped by parent and sorted
         * when the input has multiple y axes or a forecast.
         */
        private fun ChartData.getSortedDatasets(reportData: PreparedChartInput): Iterable<IndexedValue<DataSet>> =
            when {
                // With both multiple y axes and a forecast, data sets are grouped by parent series
                // index in order of first appearance, and each group is then sorted with its
                // comparator. Series stay together, with their forecast siblings next to them.
                reportData.isMultiY && reportData.hasForecast -> {
                    dataSets.withIndex()
                        .groupBy { set -> set.value.getDataSetInfo()?.parentSeriesIndex }
                        .flatMap { group ->
                            group.value.sortedWith(GetSortedDatasetsLambda92Comparator())
                        }
                }

                // With neither flag set, the original data set order is kept.
                !reportData.isMultiY && !reportData.hasForecast -> {
                    dataSets.withIndex()
                }

                else -> {
                    // With exactly one of the two flags set, the whole list is sorted at once.
                    // Because the sort is stable, data sets that compare equal keep their original
                    // order.
                    dataSets.withIndex()
                        .sortedWith(GetSortedDatasetsComparator()) // List.sortedWith is a stable sort
                }
            }

        /**
         * Decides whether tooltip taps are supported. Cards, gauges and charts whose axes are
         * being swapped never support them. Listed line, area, bullet, heat-map and dial types
         * need extra checks, and every other type, including a null input, supports them.
         */
        private fun PreparedChartInput?.isToolTipTapSupported(chart: ZChart): Boolean {
            if (this?.visualType?.isCardOrGauge == true) {
                return false
            }

            val userData = chart.chartUserData
            if (userData?.axisSwapInProgress == true) {
                return false
            }

            val isChartTypeValid =
                this?.visualType in arrayOf(
                    ChartType.Line,
                    ChartType.Area,
                    ChartType.SmoothLine,
                    ChartType.SmoothArea,
                    ChartType.StepLine,
                    ChartType.SArea,
                    ChartType.SSmoothArea,
                    ChartType.Bullet,
                    ChartType.HeatMap,
                    ChartType.Dial,
                    ChartType.FullDial
                )

            // For the listed types, taps are allowed only for non-bullet, non-heat-map, non-dial
            // charts with more than one y axis. For example, a Line chart with one y axis returns
            // false, while a Bar chart returns true.
            return when {
                isChartTypeValid -> {
                    this?.visualType != ChartType.Bullet &&
                        this?.visualType != ChartType.HeatMap &&
                        (this?.visualType?.isDial == false) &&
                        ((this?.yAxis?.size ?: 0) > 1)
                }

                else -> true
            }
        }
    }
}
