package com.zoho.dashboards.common

import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.EntryInfo
import com.zoho.dashboards.reportView.presenter.TooltipDataModel
import com.zoho.dashboards.ui.theme.ZDDataColor
import android.graphics.Color
import androidx.core.graphics.toColorInt
import unnamed.MapOverlayManager
import unnamed.ZMapsShape

/**
 * Tooltip helpers shared by the chart handlers and the tooltip list adapters.
 */
class TooltipUtils {

    /**
     * The chart's tooltip rows as the old tooltip lists show them. No entries: the default tooltip, one row per data
     * set (its label and colour). One entry, or an entry of a selected data set (an entry selection): the entry's own
     * rows, its first label/value pair as the header (total) when there are several, in the entry's colour. Several
     * entries (an x selection): the x label as the header and a row per entry (its data set's label and colour, the
     * entry's formatted value). [expand]: the tooltip shows expanded (interactive mode).
     */
    fun updateTooltipData(chart: ZChart, entries: List<Entry>?, report: ReportProperties, expand: Boolean): TooltipDataModel {
        val model = TooltipDataModel()
        model.expandMode = expand
        val dataSets = chart.data?.dataSets ?: emptyList()
        if (entries.isNullOrEmpty()) {
            dataSets.forEachIndexed { index, dataSet ->
                model.tooltipLabels.add(dataSet.label ?: "")
                model.tooltipColors.add(dataSet.colors.firstOrNull() ?: Color.TRANSPARENT)
                model.tooltipColorIndices.add(index)
            }
            model.prepareTooltipDataDiffEntries()
            return model
        }
        model.prevTooltipEntries = ArrayList(entries)
        if (entries.size == 1 || chart.lastSelectedDataSet != null) {
            val entry = entries.first()
            val info = entry.data as? EntryInfo
            model.entrySelection = true
            model.entrySelectionColor = info?.color ?: chart.data?.getDataSetForEntry(entry)?.colors?.firstOrNull()
            val labels = ArrayList(info?.tooltipLabels ?: emptyList())
            val values = ArrayList(info?.tooltipData ?: emptyList())
            if (labels.size > 1) {
                model.totalLabel = labels.removeAt(0)
                model.totalValue = if (values.isNotEmpty()) values.removeAt(0) else ""
            }
            model.tooltipLabels.addAll(labels)
            model.tooltipValues.addAll(labels.indices.map { values.getOrNull(it) ?: "" })
        } else {
            entries.forEach { entry ->
                val info = entry.data as? EntryInfo ?: return@forEach
                val dataSet = chart.data?.getDataSetForEntry(entry)
                if (model.totalLabel.isEmpty()) model.totalLabel = info.XLabel
                model.tooltipLabels.add(dataSet?.label ?: "")
                model.tooltipValues.add(info.formattedValue ?: info.yValue.toString())
                model.tooltipColors.add(info.color ?: dataSet?.colors?.firstOrNull() ?: Color.TRANSPARENT)
                model.tooltipColorIndices.add(info.dataSetIndex)
            }
        }
        model.prepareTooltipDataDiffEntries()
        return model
    }

    /** The collapsed tooltip of a dashboard card: the same rows, not expanded. */
    fun updateUnExpandedTooltipData(chart: ZChart, entries: List<Entry>?, report: ReportProperties): TooltipDataModel =
        updateTooltipData(chart, entries, report, false)

    /**
     * The map's tooltip rows as the old tooltip lists show them. With no [mapEntry]: the legend, one row per series
     * (its formatted name and colour: the series' custom colour, else the palette's in turn). With an entry: the
     * entry's own rows (a shape's or the marker's first EntryInfo), its first label/value pair as the header when
     * there are several, coloured with the shape's fill; pie maps list one row per series with the marker's value.
     */
    fun updateMapTooltipData(map: MapOverlayManager, reportProperties: ReportProperties, mapEntry: ZMapEntry?): TooltipDataModel {
        val model = TooltipDataModel()
        val reportData = reportProperties.reportData ?: return model
        val chartType = reportData.chartType
        val colorList = reportData.chartData.colorList?.map { Color.parseColor(it) } ?: ZDDataColor.datasetColors
        val isPieMap = chartType == DashboardsChartType.GeoPie || chartType == DashboardsChartType.GeoBubblePie
        if (mapEntry == null || isPieMap) {
            val marker = mapEntry?.id?.let { map.findMarker(it) } as? DZMarker
            reportData.chartData.yAxisData.forEachIndexed { index, series ->
                model.tooltipLabels.add(series.dataFormatter?.getFormattedString(series.name) ?: series.name)
                model.tooltipColors.add(series.customColor?.toColorInt() ?: colorList[index % colorList.size])
                model.tooltipColorIndices.add(index)
                if (mapEntry != null) {
                    val info = marker?.entryInfoList?.firstOrNull { it.dataSetIndex == index }
                    if (info != null && info.tooltipLabels.size > 1) {
                        model.totalLabel = info.tooltipLabels[0]
                        model.totalValue = info.tooltipData.getOrNull(0) ?: ""
                    }
                    model.tooltipValues.add(info?.yValue?.toString() ?: "0")
                }
            }
            model.entrySelection = mapEntry != null
            return model
        }
        val entryInfo = if (chartType != DashboardsChartType.GeoScatter && chartType != DashboardsChartType.GeoBubble) {
            // Only an id whose part before the first "#" is an integer names a shape with a fill colour.
            if (mapEntry.id.split("#").firstOrNull()?.toIntOrNull() != null) {
                model.entrySelectionColor = (map.shapesById[mapEntry.id] as? ZMapsShape)?.fillColor
            }
            mapEntry.entryInfo
        } else {
            (map.findMarker(mapEntry.id) as? DZMarker)?.entryInfoList?.firstOrNull()
        }
        val labels = ArrayList(entryInfo?.tooltipLabels ?: arrayListOf())
        val values = ArrayList(entryInfo?.tooltipData ?: arrayListOf())
        if (labels.size > 1) {
            model.totalLabel = labels.removeAt(0)
            model.totalValue = if (values.isNotEmpty()) values.removeAt(0) else ""
        }
        model.tooltipLabels.addAll(labels)
        model.tooltipValues.addAll(labels.indices.map { values.getOrNull(it) ?: "" })
        model.entrySelection = true
        return model
    }

    companion object {

        /**
         * The on-screen point of [entry] in [chart], through the chart's x transformer and the y
         * transformer of the entry's data set axis.
         */
        fun getPoint(chart: ZChart, entry: Entry): Point {
            val axisIndex = chart.data?.getDataSetForEntry(entry)?.axisIndex ?: 0
            val position = chart.getPosition(entry, axisIndex)
            return Point(position.x.toInt(), position.y.toInt())
        }

        /**
         * The colour marker drawn beside a tooltip row (callers tint it): a dot for point and
         * line charts, a small rounded square for the others; none for charts without series.
         */
        fun getDrawable(chartType: DashboardsChartType): Drawable? {
            if (chartType.isNoDataOrNone()) return null
            val density = Resources.getSystem().displayMetrics.density
            val size = (8.0 * density).toInt()
            val isPointMarker = chartType.isLineFamily() || chartType.isWeb() || chartType.isGeoBubbleFamily() ||
                    chartType == DashboardsChartType.Scatter || chartType == DashboardsChartType.Bubble ||
                    chartType == DashboardsChartType.PackedBubble || chartType == DashboardsChartType.GeoScatter
            return GradientDrawable().apply {
                if (isPointMarker) {
                    shape = GradientDrawable.OVAL
                } else {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 2 * density
                }
                setColor(android.graphics.Color.BLACK)
                setSize(size, size)
            }
        }
    }
}
