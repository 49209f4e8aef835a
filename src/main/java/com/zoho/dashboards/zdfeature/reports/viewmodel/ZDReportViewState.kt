/*
 * Keeps the Compose-observable state of one report chart and serves as that chart's action
 * listener. Each observable value sits in a private mutableStateOf holder behind a plain property,
 * so composables that read the property are told when it changes. The chart is reached only
 * through chartViewRef, and chartInput and visualType are worked out from preparedReport each time
 * they are read. The empty-data, entry-added and entry-deleted callbacks ignore any chart other
 * than localChart. Add and delete callbacks clear the selection, record filter details and move
 * the tooltip scroll index, while selection callbacks fill selectionTooltip through
 * updateTooltipData.
 */
package com.zoho.dashboards.zdfeature.reports.viewmodel

import androidx.compose.runtime.mutableStateOf
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.model.data.LegendEntry
import com.zoho.charts.plot.charts.SingleChart
import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.zdfeature.reports.chart.ZDChartUserData
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.chartUserData
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getEntryInfo
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getLastActual
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.showDataLabel
import com.zoho.dashboards.zdfeature.reports.chart.scrollbar.ZDChartScrollWindow
import com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipState
import com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipUtils
import com.zoho.dashboards.zdfeature.reports.tooltip.isFromBubblePie
import java.lang.ref.WeakReference
import unnamed.ChartRequest
import unnamed.ChartType2 as ChartType
import unnamed.DrillInfo2 as DrillInfo
import unnamed.EntryInfo
import unnamed.Logger2
import unnamed.ZDPreparedChartInput as PreparedChartInput
import unnamed.ReportPayload
import timber.log.Timber

class ZDReportViewState: SingleChart.ChartActionListener {

    private val zdTooltipStateHolder = mutableStateOf(ZDTooltipState())

    var zdTooltipState: ZDTooltipState
        get() = zdTooltipStateHolder.value
        set(value) { zdTooltipStateHolder.value = value }

    /**
     * Separate from zdTooltipState: this one describes the entries picked by a selection and is
     * filled by updateTooltipData.
     */
    private val selectionTooltipHolder = mutableStateOf(ZDTooltipState())

    var selectionTooltip: ZDTooltipState
        get() = selectionTooltipHolder.value
        set(value) { selectionTooltipHolder.value = value }

    /**
     * Set true after every onValueSelected, including a deselection, and set false only by
     * resetChartSelection.
     */
    private val drawTooltipMarkerHolder = mutableStateOf(false)

    var drawTooltipMarker: Boolean
        get() = drawTooltipMarkerHolder.value
        set(value) { drawTooltipMarkerHolder.value = value }

    /**
     * Weak, so this state does not keep the chart view alive; until a chart is assigned,
     * localChart is null and the chart-bound callbacks return early.
     */
    var chartViewRef: WeakReference<ZChart?> = WeakReference(null)
    /**
     * Only a ChartRequest payload yields chartInput; any other payload leaves chartInput null and
     * visualType None.
     */
    var preparedReport: ReportPayload? = null

    private val isAnimatedHolder = mutableStateOf(false)
    var isAnimated: Boolean
        get() = isAnimatedHolder.value
        set(value) { isAnimatedHolder.value = value }

    var selectEntry: Entry? = null

    var selectEntryInfo: EntryInfo? = null

    /**
     * True only when the selection happened on one of the listed chart types, with no selected
     * data set and input not from a bubble pie.
     */
    var xSelection: Boolean = false

    /**
     * Clears the selection on the chart first and then in this state; the selection tooltip's mode
     * is reset on its current object rather than by assigning a new state.
     */
    fun resetChartSelection() {
        localChart?.selectEntry(null)
        localChart?.lastSelectedDataSet = null
        selectEntry = null
        selectEntryInfo = null
        xSelection = false
        drawTooltipMarker = false
        selectionTooltip.tooltipMode = ZDTooltipState.TooltipMode.Default
    }

    /**
     * Passes null entries, so the general tooltip is rebuilt from the chart and input alone.
     */
    fun updateTooltip() {
        ZDTooltipUtils.updateTooltipState(zdTooltipState, localChart, null, chartInput)
    }

    /**
     * When set, onEntryAdded publishes it in place of the details it just built and then clears
     * it, so it applies to a single add.
     */
    var lastFilterDetails: ZDFilterDetails? = null

    private val filterDetailsHolder = mutableStateOf<ZDFilterDetails?>(null)

    var filterDetails: ZDFilterDetails?
        get() = filterDetailsHolder.value
        set(value) { filterDetailsHolder.value = value }

    private val scrollWindowHolder = mutableStateOf(ZDChartScrollWindow.Full)

    var scrollWindow: ZDChartScrollWindow
        get() = scrollWindowHolder.value
        set(value) { scrollWindowHolder.value = value }

    /**
     * A chart other than localChart is never reported empty. If both chartView and localChart are
     * null, the check passes, no sets are found and the result is true.
     */
    override fun checkEmptyData(chartView: ZChart?): Boolean {
        if (chartView != this.localChart) return false
        val data = chartView?.data
        val sets = data?.dataSets ?: arrayListOf()
        var hasVisibleEntryWithY = false

        for (set in sets) {
            if (!set.isVisible) continue

            val n = set.entryCount
            for (i in 0 until n) {
                val e = set.getEntryForIndex(i) ?: continue
                // An entry with NaN y still counts as data when it carries a y string, as category
                // values do.
                val includeCategoryData = !e.y.isNaN() || e.getyString() != null
                if (e.isVisible && includeCategoryData) {
                    hasVisibleEntryWithY = true
                    break
                }
            }

            // The inner break leaves only the entry loop, so this check is what stops scanning the
            // remaining sets.
            if (hasVisibleEntryWithY) break
        }

        return !hasVisibleEntryWithY
    }


    override fun onEntryAdded(
        chart: ZChart?, entries: List<Entry>?, dataSets: List<DataSet>?, datasetAdded: Boolean
    ) {
        if (chart == null || this.localChart != chart) return

        // The add has finished, so the in-progress and animation flags are cleared before anything
        // else reads them.
        zdTooltipState.enableActionInProgress = false
        chart.data?.chartUserData?.animationInProgress = false
        Logger2.logError("Entry Added:", "\"$entries\"")

        // Null entry or data set lists are stored as empty lists.
        this.filterDetails = ZDFilterDetails(false, false, datasetAdded, entries.orEmpty(), dataSets.orEmpty())
        chart.lastSelectedDataSet = null
        chart.selectEntry(null)
        // The scroll index moves to the chart position of the set getLastActual picks from the
        // added sets; an index below zero leaves it unchanged.
        if (datasetAdded) {
            val lastActual = chart.getLastActual(dataSets ?: listOf())
            chart.data?.getIndexOfDataSet(lastActual)
                ?.takeIf { it >= 0 }
                ?.let { zdTooltipState.tooltipScrollIndex = it }
            Logger2.logError("DataSets Added:", "$dataSets")
        } else {
            // With exactly one data set, the index follows the last added entry in
            // singleSeriesEntries instead.
            val hasSingle = (chart.data?.dataSetCount == 1)
                    && (chart.data?.dataSets?.getOrNull(0) != null)
            if (hasSingle) {
                entries?.lastOrNull()?.let { lastAdded ->
                    zdTooltipState.singleSeriesEntries.indexOf(lastAdded)
                        .takeIf { it >= 0 }
                        ?.let { zdTooltipState.tooltipScrollIndex = it }
                }
                Logger2.logError("Entries added:", "$dataSets")
            }
        }
        lastFilterDetails?.let {
            this.filterDetails = it
            lastFilterDetails = null
        }
    }

    override fun onEntryDeleted(
        chart: ZChart?, entries: List<Entry>?, dataSets: List<DataSet>?, datasetRemoved: Boolean
    ) {
        if (chart == null || this.localChart != chart) return

        // Mirrors onEntryAdded for removal, and also turns touch back on for the chart.
        zdTooltipState.disableActionInProgress = false
        (this.localChart?.data?.userData as? ZDChartUserData)?.animationInProgress = false

        filterDetails = ZDFilterDetails(false, true, datasetRemoved, entries.orEmpty(), dataSets.orEmpty())

        chart.isTouchEnabled = true
        chart.lastSelectedDataSet = null
        chart.selectEntry(null)

        if (datasetRemoved) {
            val lastActual = chart.getLastActual(dataSets ?: emptyList())
            if (lastActual != null) {
                chart.data?.getIndexOfDataSet(lastActual)
                    ?.takeIf { it >= 0 }
                    ?.let { zdTooltipState.tooltipScrollIndex = it }
            }
            Timber.tag("DataSets Removed:")
            Timber.i("$dataSets")
        } else {
            val singleSet = chart.data?.dataSets?.getOrNull(0)
            if (chart.data?.dataSetCount == 1 && singleSet != null) {
                val removed = entries?.lastOrNull()
                if (removed != null) {
                    val n = singleSet.entryCount
                    val current = (0..n).mapNotNull { i -> singleSet.getEntryForIndex(i) }
                    // Order the remaining entries the way the x axis lists its categories
                    val ordered = ArrayList<Entry>()
                    // Example: with custom order B, A and remaining entries A, B, ordered becomes
                    // B, A; entries whose x string matches no category are left out.
                    val customCategoryOrder = chart.xAxis.customCategoryOrder
                    if (customCategoryOrder != null) {
                        for (xValue in customCategoryOrder) {
                            current.filterTo(ordered) { entry -> entry.getxString() == xValue }
                        }
                    } else {
                        for (xValue in chart.data.defaultXOrder) {
                            current.filterTo(ordered) { entry -> entry.getxString() == xValue }
                        }
                    }
                    // If no x string matched any category, the unsorted entries are used as they
                    // are.
                    val finalEntries = if (ordered.isEmpty()) current else ordered
                    // When the removed entry is not in this list, indexOf gives -1 and the scroll
                    // index stays as it was.
                    finalEntries.indexOf(removed).takeIf { it >= 0 }
                        ?.let { zdTooltipState.tooltipScrollIndex = it }
                }
                Timber.tag("Entries Removed:")
                Timber.i("$dataSets")
            }
        }
    }
    /**
     * Only logs; legend changes touch no state here.
     */
    override fun onLegendDataChange(chart: ZChart?, entries: List<LegendEntry>?) {
        Timber.tag("Legend Data Change:")
        Timber.i(chart?.toString() ?: "")
    }

    override fun onScrollEnd(chart: ZChart?) {
        chart?.chartUserData?.scrollInProgress = false
    }

    /**
     * Null entries mean the selection was cleared, so data labels come back; any selection hides
     * them. Unlike the add and delete callbacks, this one does not compare chartView with
     * localChart.
     */
    override fun onValueSelected(chartView: ZChart?, entries: List<Entry>?) {
        if (entries == null) {
            xSelection = false
            selectEntry = null
            selectEntryInfo = null
            chartView?.showDataLabel(true)
        } else {
            val chartInfo = chartInput
            val type = visualType

            xSelection = (type in listOf(
                ChartType.Bar, ChartType.HBar, ChartType.Grouped, ChartType.HGrouped,
                ChartType.Stacked, ChartType.HStacked, ChartType.Histogram,
                ChartType.Butterfly, ChartType.Line, ChartType.SmoothLine, ChartType.StepLine,
                ChartType.Area, ChartType.SmoothArea, ChartType.SArea, ChartType.SSmoothArea,
                ChartType.Web, ChartType.WebFill, ChartType.VPercentBar,
                ChartType.HPercentBar, ChartType.Scatter, ChartType.Bubble,
                ChartType.BubblePie, ChartType.HeatMap, ChartType.Combo
            ) && chartView?.lastSelectedDataSet == null && (chartInfo == null || !chartInfo.isFromBubblePie()))
            // Prefers the first entry that carries data and falls back to the first entry.
            val selected = entries.firstOrNull { it.data != null } ?: entries.firstOrNull()
            selectEntry = selected
            selectEntryInfo = selected?.getEntryInfo()
            chartView?.showDataLabel(false)
        }
        // Both branches refresh the selection tooltip and turn the marker on.
        updateTooltipData(entries)
        drawTooltipMarker = true
    }

    fun updateTooltipData(entries: List<Entry>?) {
        // A butterfly chart with no selection takes its own tooltip path; otherwise only entries
        // carrying data are passed, and null stays null.
        if (visualType == ChartType.Butterfly && entries == null) {
            ZDTooltipUtils.updateTooltipStateForButterfly(selectionTooltip, localChart, chartInput)
        } else {
            ZDTooltipUtils.updateTooltipState(selectionTooltip, localChart,
                entries?.filter { it.data != null }, chartInput
            )
        }
        // Clears the in-progress flag after each update, whichever path ran.
        zdTooltipState.selectionInProgress = false
    }

    val localChart: ZChart? get() = chartViewRef.get()

    val chartInput: PreparedChartInput? get() = (preparedReport as? ChartRequest)?.input

    /**
     * With no input, each read returns a new default DrillInfo rather than null.
     */
    val drillInfo: DrillInfo get() = chartInput?.drillInfo ?: DrillInfo()

    val visualType: ChartType get() = chartInput?.visualType ?: ChartType.None

}
