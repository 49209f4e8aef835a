/*
 * Turns selections on a dashboard report's chart into interactive filters held by the presenter,
 * and passes chart draw and shape callbacks to ChartUtils. On each selection, onValueSelected logs
 * the event and refreshes the presenter's tooltip. Only when this listener's report is the
 * expanded one does it also run filterApplyFor, flip the presenter's updateInterActiveMode flag
 * and call updateLine. filterApplyFor marks the expanded report as the highlighted one and asks
 * InterActiveModeUtils for the columns behind the selected entry. It then rebuilds
 * presenter.reportAsFilters from them, and any input it cannot resolve empties that list.
 */
package com.zoho.dashboards.dashboardView.view

import android.graphics.Canvas
import android.graphics.Paint
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.model.data.LegendEntry
import com.zoho.charts.plot.charts.SingleChart
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.shape.IPlotObject
import com.zoho.dashboards.common.ChartDataUtils
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Dashboards_View
import com.zoho.dashboards.dashboardView.new_.ZDashAxisChart
import com.zoho.dashboards.dashboardView.presenter.DashboardPresenter
import com.zoho.dashboards.dataModals.ChartSelectionType
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportAsFilter
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.utils.InterActiveModeUtils

/**
 * reportProperties.index ties this listener to one report and is compared with
 * presenter.expandedIndex, which also indexes dashboard.reports. With a null presenter, a
 * selection only logs the event and nothing is filtered.
 */
class DashboardChartActionListener(val dashboard: DashboardProperties, val reportProperties: ReportProperties, val presenter: DashboardPresenter?, val holder: DashboardHolderView?,val isFromNewAdapter: Boolean = false, val newHolder: ZDashAxisChart? = null) : SingleChart.ChartActionListener, SingleChart.PreRenderCallBack {

    /**
     * Instance used only for shape preparation; the draw hooks call ChartUtils' class-level
     * functions instead.
     */
    private val chartUtils = ChartUtils()

    /**
     * Drops every interactive filter by replacing the presenter's list with an empty one. Each
     * branch of filterApplyFor that cannot resolve its input ends here, so no filter from an
     * earlier selection survives.
     */
    private fun filterApplyForFailure() {
        presenter?.reportAsFilters = ArrayList()
    }

    /**
     * Treats the chart as empty when no visible data set has an entry with a yString or a non-NaN
     * y; hidden sets are skipped. A null chart or null data gives an empty list, so it counts as
     * empty. For example, one visible set whose only entry has y = NaN and no yString returns
     * true, while a single entry with y = 4.0 returns false.
     */
    override fun checkEmptyData(chartView: ZChart?): Boolean {
        val dataSets = chartView?.data?.dataSets ?: ArrayList()
        var isEmpty = 0
        for (set in dataSets) {
            if (set.isVisible) {
                for (index in 0 until set.entryCount) {
                    val entry = set.getEntryForIndex(index)
                    if (entry != null && (entry.yString != null || !entry.y.isNaN())) {
                        isEmpty += 1
                    }
                    // Both loops stop at the first value found, so the counter only ever holds 0
                    // or 1.
                    if (isEmpty != 0) break
                }
            }
            if (isEmpty != 0) break
        }

        return isEmpty == 0
    }


    /**
     * Acts only when the presenter and its expandedIndex are set; a null expandedIndex changes
     * nothing, not even a reset. The index must be valid in dashboard.reports, or the filters are
     * cleared.
     */
    fun filterApplyFor(entries: List<Entry>?, chart: ZChart?) {
        presenter?.run {
            expandedIndex?.let { report ->
                this@DashboardChartActionListener.dashboard.reports?.let {
                    it.getOrNull(report)?.run {
                        // Clears the affected and highlighted flags on every report first, so
                        // afterwards only the expanded report is highlighted.
                        it.forEach {
                            it.reportData?.chartData?.isChartAffected = false
                            it.reportData?.chartData?.isHighlighted = false
                        }
                        reportData?.chartData?.isHighlighted = true

                        // Only the first selected entry drives the filter; any further entries are
                        // ignored.
                        entries?.firstOrNull()?.let { entry ->
                            this.reportData?.let {
                                val multiY = it.chartData.isMultiY

                                // Packed bubble and word cloud charts with a single data set, and
                                // every heat map, take no filter: the list is emptied and only the
                                // selected entry is kept in lastSelected.
                                val wcHMNoContain =
                                    (metaChartType.isPackedBubble || metaChartType.isWordCloud) && chart != null && chart.data != null && chart.data.dataSetCount == 1
                                val hmNoContain = metaChartType == DashboardsChartType.HeatMap

                                if (wcHMNoContain || hmNoContain) {
                                    presenter?.reportAsFilters = ArrayList()
                                    presenter?.lastSelected = entry
                                    return
                                }

                                // With no chart data, or with at most one data set, the selection
                                // is X. With several data sets, a non-null lastSelectedDataSet
                                // makes it Series, and otherwise it stays X. For example, three
                                // data sets with lastSelectedDataSet set give Series, while one
                                // data set gives X even when lastSelectedDataSet is set.
                                val canUseSeriesAsFilter =
                                    (chart == null || chart.data == null) || chart.data.dataSetCount <= 1
                                val canUsePointAsFilter = chart?.lastSelectedDataSet == null
                                val selectedType =
                                    if (canUseSeriesAsFilter) ChartSelectionType.X else if (!canUsePointAsFilter) ChartSelectionType.Series else ChartSelectionType.X
                                // Only a whole selected series filters on the y/colour column; otherwise the x column is used
                                val filterColorTag =
                                    if (selectedType != ChartSelectionType.Series) "x" else if (multiY) "y" else "c"

                                // reportAFilter describes the entry as a map whose "columns" value
                                // should be a list of per-column maps. If that value is missing or
                                // not an ArrayList, the selection fails and the filters are
                                // cleared.
                                InterActiveModeUtils().reportAFilter(entry, this)?.get("columns")
                                    .let {
                                        it as? ArrayList<*>
                                    }?.also {
                                        var columnTag = ""
                                        var operation = ""
                                        // Each column map needs colDetail and columnname, and the
                                        // first map lacking either ends the scan, keeping whatever
                                        // filters were built so far.
                                        for (columnMapObj in it) {
                                            val map = columnMapObj as Map<*, *>
                                            val coltag = map["colDetail"] as? String ?: break
                                            var columnValueTag =
                                                map["columnname"] as? String ?: break
                                            val op = map["operation"] as? String
                                            if (op != null) {
                                                operation = op
                                            }
                                            var colID = map["COLUMN_ID"] as? String

                                            // Without a column id the raw value names the column
                                            if (colID == null) {
                                                val crv = map["crvalue"] as? String
                                                if (crv != null) {
                                                    columnValueTag = crv
                                                }
                                                colID = ""
                                            }

                                            // A multi-Y chart takes a single-value filter on the
                                            // column's value tag in two cases: the column matches
                                            // a Series selection, or any column is met during an X
                                            // selection on a non-axis chart. The list is replaced
                                            // by this one filter, crvalues stays empty and the
                                            // scan ends.
                                            if (multiY && coltag == filterColorTag && selectedType == ChartSelectionType.Series || multiY && selectedType == ChartSelectionType.X && metaChartType.isNonAxisChart) {

                                                presenter?.reportAsFilters = ArrayList()
                                                val del = ReportAsFilter()
                                                del.apply {
                                                    this.colID = colID
                                                    this.isMultiY = multiY
                                                    this.values = arrayListOf(columnValueTag)
                                                    this.crvalues = ArrayList()

                                                    columnname = columnValueTag
                                                    this.operation = operation
                                                    this.entry = entry
                                                    this.selectedType =
                                                        selectedType
                                                }

                                                presenter?.reportAsFilters?.run {
                                                    add(del)
                                                }
                                                break
                                            } else if (coltag == filterColorTag || selectedType == ChartSelectionType.Point) {

                                                columnValueTag =
                                                    map["columnname"] as? String ?: break
                                                columnTag =
                                                    map["value"] as? String ?: break
                                                var crvalueTag =
                                                    map["crvalue"] as? String ?: break

                                                operation = map["operation"] as? String ?: break

                                                colID = map["COLUMN_ID"] as? String ?: ""

                                                val vf = ChartDataUtils.getValueFormatter(map as Map<String, Any?>)

                                                if (vf.axisFormat.customFormat == "FORMAT_RANGE_VALUES_AXIS" && selectedType == ChartSelectionType.Series) {
                                                    vf.axisFormat.getNumberFormattedString(
                                                        crvalueTag
                                                    )?.let {
                                                        crvalueTag = it
                                                    }
                                                } else if (vf.valueFormat.customFormat == "FORMAT_RANGE_VALUES" && selectedType != ChartSelectionType.Series) {
                                                    vf.valueFormat.getNumberFormattedString(
                                                        crvalueTag
                                                    )?.let {
                                                        crvalueTag = it
                                                    }
                                                }

                                                // An existing filter on the same column and operation is updated in place
                                                val have = presenter?.reportAsFilters?.firstOrNull {
                                                    it.colID == colID && it.operation == operation
                                                }
                                                // A match is rewritten only when its values lack
                                                // this value tag. values then takes the formatted
                                                // crvalue and crvalues the raw value, and the scan
                                                // carries on to later columns.
                                                if (have != null) {
                                                    if (!have.values.contains(columnTag)) {
                                                        have.values =
                                                            arrayListOf(crvalueTag)
                                                        have.crvalues =
                                                            arrayListOf(columnTag)
                                                        have.entry = entry
                                                        have.currentSelected = columnTag
                                                    }
                                                } else {
                                                    // With no match, the list is reset to hold only this
                                                    // new filter and the scan stops.
                                                    presenter?.reportAsFilters =
                                                        ArrayList()
                                                    val del = ReportAsFilter()
                                                    del.apply {
                                                        del.colID = colID
                                                        del.isMultiY = multiY
                                                        del.values = arrayListOf(crvalueTag)
                                                        del.crvalues =
                                                            arrayListOf(columnTag)
                                                        del.columnname = columnValueTag
                                                        del.operation = operation
                                                        del.entry = entry
                                                        del.currentSelected = columnTag
                                                        del.selectedType =
                                                            selectedType
                                                    }
                                                    presenter?.reportAsFilters?.run {
                                                        add(del)
                                                    }
                                                    break
                                                }
                                            }
                                        }


                                        // After the scan, colorString records the label of the
                                        // data set holding the selected entry, or an empty string
                                        // when the chart or set cannot be found.
                                        reportData?.chartData?.let {
                                            it.colorString =
                                                chart?.data?.getDataSetForEntry(entry)?.label ?: ""
                                        }
                                    } ?: run {
                                    filterApplyForFailure()
                                }
                            } ?: run {
                                filterApplyForFailure()
                            }
                        } ?: run {
                            filterApplyForFailure()
                        }
                    } ?: run {
                        filterApplyForFailure()
                    }
                } ?: run {
                    filterApplyForFailure()
                }
            }

        }


    }

    /**
     * Entry additions, deletions, legend changes and scroll end are accepted but trigger nothing
     * here.
     */
    override fun onEntryAdded(
        chart: ZChart,
        entries: List<Entry>,
        dataSets: List<DataSet>,
        selected: Boolean
    ) {
    }

    override fun onEntryDeleted(
        chart: ZChart,
        entries: List<Entry>,
        dataSets: List<DataSet>,
        completeVisible: Boolean
    ) {
    }

    override fun onLegendDataChange(chart: ZChart, legendEntries: List<LegendEntry>) {
    }

    override fun onPostDraw(chart: ZChart, canvas: Canvas, paint: Paint) {
        ChartUtils.onPostDraw(chart, canvas, paint)
    }

    override fun onPreDraw(chart: ZChart, canvas: Canvas, paint: Paint) {
        if (canvas == null || paint == null || chart == null) return
        ChartUtils.onPreDraw(chart, canvas, paint)
    }

    override fun onScrollEnd(chart: ZChart) {
    }

    /**
     * The interactive-mode flag comes from the presenter for this report's index and is false when
     * there is no presenter.
     */
    override fun onShapesPrepared(chart: ZChart, shapes: HashMap<ZChart.ChartType, IPlotObject>) {
        chartUtils.onShapesPrepared(
            chart,
            shapes,
            true,
            presenter?.isInterActiveModeEnabled(reportProperties.index) ?: false
        )
    }

    /**
     * Every selection is logged and refreshes the tooltip, while filtering and the line update run
     * only when this report is the expanded one.
     */
    override fun onValueSelected(chartView: ZChart?, entries: List<Entry>?) {
        ZDEvents.addEvent(ZD_Dashboards_View.Interactive_filter_used)
        presenter?.updateTooltipData(
            chartView,
            chartView?.lastSelectedEntries,
            reportProperties
        )

        presenter?.run {
            presenter?.expandedIndex?.let { report ->
                if (report == reportProperties.index) {
                    filterApplyFor(entries, chartView)
                    // Posts the negation of the current flag, reading a missing value as false, so
                    // the value flips on each filtered selection. It is posted after
                    // filterApplyFor has rebuilt reportAsFilters.
                    updateInterActiveMode.postValue(!((updateInterActiveMode.value as Boolean?) ?: false))
                    updateLine(
                        holder,
                        chartView,
                        chartView?.lastSelectedEntries ?: null
                    )
                }
            }
        }
    }


}
