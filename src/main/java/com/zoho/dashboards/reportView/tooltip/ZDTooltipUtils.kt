package com.zoho.dashboards.reportView.tooltip

import android.graphics.Color
import androidx.core.graphics.toColorInt
import com.zoho.charts.model.data.ChartData
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.common.DZMarker
import com.zoho.dashboards.common.ZMapEntry
import com.zoho.dashboards.common.chartUserData
import com.zoho.dashboards.common.dataSetInfo
import com.zoho.dashboards.common.isForecast
import com.zoho.dashboards.common.isTrendLine
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.EntryInfo
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.reportView.presenter.isToolTipTapSupported as isReportTapSupported
import com.zoho.dashboards.ui.theme.ZDDataColor
import unnamed.MapOverlayManager
import unnamed.ZMapsShape

/**
 * Builds the tooltip content of a [ZDTooltipState] for the report and dashboard views, from the
 * chart and the report's [ReportProperties].
 */
class ZDTooltipUtils {
    companion object {

        /**
         * The report's tooltip. No entries: the legend, one row per data set (in the sorted order
         * of [getSortedDatasets]). A selected data set, or a pie's entry: the entry's own rows,
         * its first label/value pair as the header when there are several, coloured with the
         * entry's colour. Several entries at one x: the x as the header, then one row per visible
         * data set with the entry's formatted value.
         */
        fun updateTooltipState(
            state: ZDTooltipState,
            chart: ZChart?,
            entries: ArrayList<Entry>?,
            reportProperties: ReportProperties?
        ) {
            // Missing input returns without clearing, so the previous state remains.
            val chartData = chart?.data ?: return
            val reportData = reportProperties?.reportData
            val chartType = reportData?.chartType ?: reportProperties?.metaChartType ?: DashboardsChartType.None
            val isPieType = chartType == DashboardsChartType.Pie || chartType == DashboardsChartType.SemiPie || chartType.isDoughNut()
            val tooltipEntries = mutableMapOf<Int, ZDTooltipEntry>()
            var xLabel = ""
            var xValue = ""
            var selectionColor: Int? = null
            val tooltipMode = when {
                entries.isNullOrEmpty() -> ZDTooltipState.TooltipMode.Default
                chart.lastSelectedDataSet != null || isPieType -> ZDTooltipState.TooltipMode.EntrySelection
                else -> ZDTooltipState.TooltipMode.XSelection
            }
            when (tooltipMode) {
                ZDTooltipState.TooltipMode.EntrySelection -> {
                    val entry = entries!!.first()
                    val entryInfo = entry.data as? EntryInfo
                    selectionColor = entryInfo?.color ?: chartData.getDataSetForEntry(entry)?.colors?.firstOrNull()
                    // A chart entry's rows are prepared from its data row when it carries none of its own (chart entries are made without them).
                    val prepared = entryInfo?.takeIf { it.tooltipLabels.isEmpty() }?.let { reportData?.chartData?.prepareTooltipForEntry(it) }
                    val labels = ArrayList(prepared?.get("tooltipLabels") ?: entryInfo?.tooltipLabels ?: emptyList())
                    val values = ArrayList(prepared?.get("tooltipValues") ?: entryInfo?.tooltipData ?: emptyList())
                    if (labels.size > 1) {
                        xLabel = labels.removeAt(0)
                        xValue = if (values.isNotEmpty()) values.removeAt(0) else ""
                    }
                    labels.forEachIndexed { index, label ->
                        tooltipEntries[index] = ZDTooltipEntry(
                            tooltipIndex = index,
                            type = ZDTooltipEntry.Type.Entry,
                            label = label,
                            value = values.getOrNull(index) ?: "",
                            entryInfo = entryInfo
                        )
                    }
                }

                ZDTooltipState.TooltipMode.XSelection -> {
                    var currentIndex = 0
                    entries!!.forEach { entry ->
                        val dataSet = chartData.getDataSetForEntry(entry) ?: return@forEach
                        if (!dataSet.isVisible) return@forEach
                        val entryInfo = entry.data as? EntryInfo
                        if (xValue.isEmpty()) {
                            xLabel = entryInfo?.tooltipLabels?.firstOrNull() ?: ""
                            xValue = entryInfo?.XLabel ?: (entry.getxString() ?: "")
                        }
                        val dataSetInfo = dataSet.dataSetInfo
                        tooltipEntries[currentIndex] = ZDTooltipEntry(
                            tooltipIndex = currentIndex,
                            type = ZDTooltipEntry.Type.Entry,
                            label = dataSet.label ?: "",
                            value = entryInfo?.formattedValue ?: (entry.getyString() ?: "${entry.y}"),
                            colorIndex = dataSetInfo?.seriesIndex ?: (entryInfo?.dataSetIndex ?: -1),
                            colorAsInt = entryInfo?.color ?: dataSet.colors.firstOrNull(),
                            entryInfo = entryInfo,
                            zdDataSetInfo = dataSetInfo
                        )
                        currentIndex++
                    }
                }

                else -> {
                    val dataSets = reportProperties?.let { chartData.getSortedDatasets(it) } ?: chartData.dataSets.withIndex()
                    var currentIndex = 0
                    dataSets.forEach { (index, dataSet) ->
                        val entryInfo = dataSet.values.find { it.data != null }?.data as? EntryInfo
                        // As the butterfly legend: series index, or the parent's for forecasts and
                        // trend lines, then the EntryInfo's data set index, then the position.
                        val datasetIndex = when {
                            !dataSet.isForecast && !dataSet.isTrendLine -> dataSet.dataSetInfo?.seriesIndex
                            else -> dataSet.dataSetInfo?.parentSeriesIndex
                        } ?: (entryInfo?.dataSetIndex ?: index)
                        tooltipEntries[currentIndex] = ZDTooltipEntry(
                            tooltipIndex = currentIndex,
                            type = when {
                                dataSet.isForecast -> ZDTooltipEntry.Type.Forecast
                                dataSet.isTrendLine -> ZDTooltipEntry.Type.TrendLine
                                else -> ZDTooltipEntry.Type.DataSet
                            },
                            label = dataSet.label ?: "",
                            colorIndex = datasetIndex,
                            isDisabled = !dataSet.isVisible,
                            colorAsInt = dataSet.colors.firstOrNull(),
                            entryInfo = entryInfo,
                            zdDataSetInfo = dataSet.dataSetInfo
                        )
                        currentIndex++
                    }
                }
            }

            state.update(
                tooltipMode = tooltipMode,
                tooltipEntries = tooltipEntries,
                entrySelectionColor = selectionColor,
                xLabelString = xLabel,
                xValueString = xValue,
                chartType = chartType,
                isTooltipOperationSupported = reportProperties.isToolTipTapSupported(chart)
            )
        }

        fun updateTooltipStateForButterfly(
            state: ZDTooltipState,
            chart: ZChart?,
            reportProperties: ReportProperties?
        ) {
            // Missing input returns without clearing, so the previous state remains.
            val chartData = reportProperties?.reportData?.chartData
            if (chart == null || chart.data == null || chartData == null) return

            val selectedDataSetIndex = chartData.butterFlySelectedDatasetIndex

            val tooltipEntries = mutableMapOf<Int, ZDTooltipEntry>()
            val selectedTooltipEntries = mutableMapOf<Int, ZDTooltipEntry>()
            val dataSets = chart.data.getSortedDatasets(reportProperties)
            var currentIndex = 0
            dataSets.forEach { (index, dataSet) ->
                val dataEntry = dataSet.values.find {
                    it.data != null
                }

                val entryInfo = dataEntry?.data as? EntryInfo

                // Regular data sets use their series index, while forecasts and trend lines use
                // the parent series index. Both fall back to the EntryInfo's data set index, then
                // to the data set's position.
                val datasetIndex =
                    when {
                        !dataSet.isForecast && !dataSet.isTrendLine -> dataSet.dataSetInfo?.seriesIndex

                        else -> dataSet.dataSetInfo?.parentSeriesIndex
                    } ?: (entryInfo?.dataSetIndex ?: index)

                // Visible data sets whose original index is selected go to tooltipEntries, and all
                // others go to selectedTooltipEntries. tooltipEntries is keyed by original index,
                // and selectedTooltipEntries by position in the sorted order.
                val tooltipEntry = ZDTooltipEntry(
                    tooltipIndex = currentIndex,
                    type = ZDTooltipEntry.Type.DataSet,
                    label = dataSet.label ?: "",
                    colorIndex = datasetIndex,
                    isDisabled = !dataSet.isVisible,
                    colorAsInt = dataSet.colors.firstOrNull(),
                    entryInfo = entryInfo,
                    zdDataSetInfo = dataSet.dataSetInfo
                )
                if (dataSet.isVisible && selectedDataSetIndex.contains(index)) {
                    tooltipEntries[index] = tooltipEntry
                } else {
                    selectedTooltipEntries[currentIndex] = tooltipEntry
                }
                currentIndex++
            }

            val selectedData: MutableMap<Int, ZDTooltipEntry> = mutableMapOf()
            // Only an exact pair of selected indexes is passed on. Any other count leaves
            // selectedData empty.
            if (selectedDataSetIndex.size == 2) {
                tooltipEntries[selectedDataSetIndex[0]]?.apply {
                    selectedData[selectedDataSetIndex[0]] = this
                }

                tooltipEntries[selectedDataSetIndex[1]]?.apply {
                    selectedData[selectedDataSetIndex[1]] = this
                }
            }

            state.updateButterFlyChart(
                selectedData,
                selectedTooltipEntries,
                reportProperties.isToolTipTapSupported(chart)
            )
        }

        fun updateTooltipStateForMap(
            state: ZDTooltipState,
            map: MapOverlayManager,
            reportProperties: ReportProperties?,
            mapEntry: ZMapEntry?,
        ) {
            val reportData = reportProperties?.reportData ?: return
            val chartType = reportData.chartType
            val tooltipEntries = mutableMapOf<Int, ZDTooltipEntry>()
            val yLabels = mutableListOf<String>()
            val yValues = mutableListOf<String>()
            val yColors = mutableListOf<Int>()

            val colorList = reportData.chartData.colorList?.map {
                Color.parseColor(it)
            } ?: ZDDataColor.datasetColors

            var xLabel = ""

            // GeoPie and GeoBubblePie list one row per series. Every other map type lists the rows
            // of a single shape or marker.
            if (chartType != DashboardsChartType.GeoPie && chartType != DashboardsChartType.GeoBubblePie) {
                // With no map entry, the method returns without updating or clearing the state.
                if (mapEntry != null) {
                    val labels: ArrayList<String>
                    val values: ArrayList<String>
                    val color: Int?
                    if (chartType != DashboardsChartType.GeoScatter && chartType != DashboardsChartType.GeoBubble) {
                        // Only an id whose part before the first "#" is an integer reads a shape
                        // fill color.
                        val shapeId = mapEntry.id.split("#").firstOrNull()
                        color = if (shapeId != null && shapeId.toIntOrNull() != null) {
                            (map.shapesById[mapEntry.id] as? ZMapsShape)?.fillColor
                        } else {
                            null
                        }
                        labels = ArrayList(mapEntry.entryInfo?.tooltipLabels ?: arrayListOf())
                        values = ArrayList(mapEntry.entryInfo?.tooltipData ?: arrayListOf())
                    } else {
                        // Scatter and bubble maps read their rows from the first EntryInfo of the
                        // marker, and they have no selection color.
                        val marker = map.findMarker(mapEntry.id)
                        val entryInfo = (marker as? DZMarker)?.entryInfoList?.firstOrNull()

                        labels = ArrayList(entryInfo?.tooltipLabels ?: arrayListOf())
                        values = ArrayList(entryInfo?.tooltipData ?: arrayListOf())
                        color = null
                    }

                    val xValue: String
                    // With more than one label, the first label and value pair becomes the x
                    // header. A single label stays a row and the x value is "".
                    if (labels.size > 1) {
                        xLabel = labels.removeAt(0)
                        xValue = values.removeAt(0)
                    } else {
                        xValue = ""
                    }

                    // Keys are row positions, and every entry carries index 0.
                    labels.forEachIndexed { index, _ ->
                        tooltipEntries[index] =
                            ZDTooltipEntry(
                                tooltipIndex = 0,
                                type = ZDTooltipEntry.Type.Entry,
                                label = labels[index],
                                value = values.getOrNull(index) ?: "",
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
                        chartType = chartType
                    )
                }
                return
            }

            // A series' custom color wins; otherwise colors cycle through the palette.
            reportData.chartData.yAxisData.forEachIndexed { index, series ->
                val seriesName = series.name
                yLabels.add(series.dataFormatter?.getFormattedString(seriesName) ?: seriesName)
                yColors.add(series.customColor?.toColorInt() ?: colorList[index % colorList.size])
            }

            var xValue = ""
            // Each series takes its value from the marker's EntryInfo whose data set index matches
            // the series position. The x header comes from the last matching info with more than
            // one label.
            yLabels.forEachIndexed { index, _ ->
                val marker = mapEntry?.id?.let { map.findMarker(it) }

                val dataSetInfo = (marker as? DZMarker)
                    ?.entryInfoList
                    ?.firstOrNull { it.dataSetIndex == index }

                if (dataSetInfo != null) {
                    if (dataSetInfo.tooltipLabels.size > 1) {
                        xLabel = dataSetInfo.tooltipLabels[0]
                        xValue = dataSetInfo.tooltipData.getOrNull(0) ?: ""
                    }
                    yValues.add(dataSetInfo.yValue.toString())
                } else {
                    // A series with no matching EntryInfo shows "0".
                    yValues.add("0")
                }
            }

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
                chartType = chartType
            )
        }

        /**
         * Narrows the current tooltip entries for a widget selection.
         */
        fun updateTooltipStateForWidget(
            state: ZDTooltipState,
            reportProperties: ReportProperties?,
            isRangeSelect: Boolean,
            rangeIndex: Int,
            value: Double
        ) {
            val selectedTooltipEntries = if (!isRangeSelect) {
                // When no range is selected, only the entry at key "size - 1" is kept. If that key
                // is absent, all entries are kept.
                state.tooltipEntries[state.tooltipEntries.size - 1]?.let {
                    mapOf(state.tooltipEntries.size - 1 to it)
                } ?: state.tooltipEntries
            } else if (rangeIndex != -1 && !value.isNaN()) {
                // A range selection keeps the rows whose EntryInfo value equals the tapped value.
                state.tooltipEntries.filter {
                    (it.value.entryInfo?.yValue as? Number)?.toDouble() == value
                }
            } else {
                state.tooltipEntries
            }

            // The tap support is forced to true, and the mode, header and neighbours are kept
            // from the current state.
            state.update(
                tooltipMode = state.tooltipMode,
                tooltipEntries = selectedTooltipEntries,
                entrySelectionColor = state.entrySelectionColor,
                xLabelString = state.xLabelString,
                xValueString = state.xValueString,
                nextEntry = state.nextEntry,
                prevEntry = state.prevEntry,
                chartType = reportProperties?.reportData?.chartType ?: reportProperties?.metaChartType ?: DashboardsChartType.None,
                isTooltipOperationSupported = true
            )
        }

        /**
         * Returns the chart's data sets with their indexes, grouped by parent series and sorted
         * by info type when the report has multiple y axes or a forecast.
         */
        private fun ChartData.getSortedDatasets(reportProperties: ReportProperties): Iterable<IndexedValue<DataSet>> {
            val chartData = reportProperties.reportData?.chartData
            val isMultiY = chartData?.isMultiY == true
            val hasForecast = chartData?.hasForecast == true
            return when {
                isMultiY && hasForecast -> dataSets.withIndex()
                    .sortedWith(SortedDatasetsByParentSeriesComparator().then(SortedDatasetsByOrderComparator()))

                !isMultiY && !hasForecast -> dataSets.withIndex()

                // List.sortedWith is a stable sort
                else -> dataSets.withIndex().sortedWith(SortedDatasetsByOrderComparator())
            }
        }

        /** The report view's rule (ReportPresenter), and no tap while the chart swaps its axes. */
        private fun ReportProperties?.isToolTipTapSupported(chart: ZChart): Boolean =
            chart.chartUserData?.axisSwapInProgress != true && isReportTapSupported(this)
    }
}
