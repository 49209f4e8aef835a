/*
 * Holds the observable tooltip state for a chart: entries split into enabled, disabled and
 * threshold maps, the display mode, axis text and the flags that gate toggling. update splits an
 * incoming entry map into those three maps and records its key order, while updateButterFlyChart
 * and updateThresholdState later replace parts of that split. getItemState reads the merged view
 * from tooltipEntries together with pending enable and disable maps to decide each row's opacity,
 * disabled flag and togglability. Most fields are Compose snapshot state, so writes recompose
 * readers; chartType, nextEntry, prevEntry and the private flags are plain fields and do not.
 */
package com.zoho.dashboards.zdfeature.reports.tooltip

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zoho.charts.model.data.Entry
import unnamed.ChartType2 as ChartType

/**
 * The three constructor flags are fixed for the state's lifetime, and any one of them set against
 * toggling makes isTogglable return false.
 */
class ZDTooltipState(
    val isDashboardView: Boolean = true,
    val isFromDashboardViewCard: Boolean = false,
    val isToggleDisabled: Boolean = false
) {
    /**
     * Keyed by tooltip index; update places non-threshold entries here or in disabledEntries by
     * their isDisabled flag and threshold entries in thresholdEntries.
     */
    private var enabledEntries: Map<Int, ZDTooltipEntry> by mutableStateOf(emptyMap())
    private var disabledEntries: Map<Int, ZDTooltipEntry> by mutableStateOf(emptyMap())
    private var thresholdEntries: Map<Int, ZDTooltipEntry> by mutableStateOf(emptyMap())

    /**
     * Null at start and when update gets no value, but clear sets it to 0.
     */
    var tooltipScrollIndex: Int? by mutableStateOf<Int?>(null)

    /**
     * A plain field, so changing it alone triggers no recomposition, even though tooltipEntries
     * and getItemState branch on it.
     */
    var chartType: ChartType = ChartType.None

    var entrySelectionColor: Int? by mutableStateOf<Int?>(null)

    var disableActionInProgress: Boolean by mutableStateOf(false)

    var enableActionInProgress: Boolean by mutableStateOf(false)

    var resetTooltipToggleActions: Boolean by mutableStateOf(false)

    var showWidgetVUDOption: Boolean by mutableStateOf(false)

    var tooltipMode: TooltipMode by mutableStateOf(TooltipMode.Default)

    /**
     * Holds the keys in the iteration order of the map given to update, or only the enabled keys
     * for butterfly charts, so display order survives the split into three maps.
     */
    var tooltipOrder: List<Int> by mutableStateOf(listOf<Int>())

    var xLabelString: String by mutableStateOf("")

    var xValueString: String by mutableStateOf("")

    private var isForecastEntry: Boolean = false

    /**
     * Mirrors the enabled map through derived state, so readers recompose when update or
     * updateButterFlyChart replaces it.
     */
    val enabledEntriesForButterFly: Map<Int, ZDTooltipEntry> by derivedStateOf {
        enabledEntries
    }

    val disabledEntriesForButterFly: Map<Int, ZDTooltipEntry> by derivedStateOf {
        disabledEntries
    }

    /**
     * Set through update or updateButterFlyChart and reset by clear; isTogglable requires it to be
     * true.
     */
    private var isTooltipOperationSupported: Boolean = false

    var nextEntry: Entry? = null
    var prevEntry: Entry? = null
    var selectionInProgress: Boolean = false
    var singleSeriesEntries: List<Entry> = emptyList()

    /**
     * Butterfly charts expose only enabled entries; otherwise the three maps are merged with plus,
     * so on a duplicate key the later map wins, threshold over disabled over enabled. Each read
     * builds a new map.
     */
    val tooltipEntries: Map<Int, ZDTooltipEntry>
        get() {
            return if (chartType == ChartType.Butterfly)
                enabledEntries
            else
                enabledEntries
                    .plus(disabledEntries)
                    .plus(thresholdEntries)
        }

    /**
     * Resets display state but leaves chartType, tooltipOrder, nextEntry, prevEntry,
     * isForecastEntry and showWidgetVUDOption untouched.
     */
    fun clear() {
        entrySelectionColor = null
        xLabelString = ""
        xValueString = ""
        enabledEntries = emptyMap()
        disabledEntries = emptyMap()
        thresholdEntries = emptyMap()
        tooltipMode = TooltipMode.Default
        tooltipScrollIndex = 0
        disableActionInProgress = false
        enableActionInProgress = false
        isTooltipOperationSupported = false
    }

    /**
     * Pending maps override stored flags here without changing them, so a row can be previewed as
     * toggled before the state is updated.
     */
    fun getItemState(
        index: Int,
        entriesToBeEnabled: Map<Int, ZDTooltipEntry>,
        entriesToBeDisabled: Map<Int, ZDTooltipEntry>,
        toggledThresholdItems: Map<Int, ZDTooltipEntry>,
    ): ZDTooltipItemState {
        var opacity = 1f
        var isDisabled = false
        var isTogglable = true
        // An unknown index yields a placeholder Entry row at full opacity, enabled and not
        // togglable.
        val entry = tooltipEntries[index] ?: return ZDTooltipItemState(
            ZDTooltipEntry(index, ZDTooltipEntry.Type.Entry),
            opacity, isDisabled, false
        )
        isDisabled = entry.isDisabled
        when (entry.type) {
            ZDTooltipEntry.Type.Entry,
            ZDTooltipEntry.Type.DataSet -> {
                isDisabled = computeEntryToggleState(
                    entriesToBeDisabled,
                    index,
                    entry,
                    entriesToBeEnabled
                )

                // Counts only data-typed rows, so trend lines, forecasts and thresholds do not
                // help meet the minimum below.
                val tooltipEntriesSize = tooltipEntries.entries
                    .filter { it.value.type.isData }.size

                // At least one data entry has to stay enabled
                val hasEnoughEntries = if (chartType == ChartType.Butterfly || isDisabled) {
                    true
                } else {
                    (disabledEntries + entriesToBeDisabled)
                        .filter { it.value.type.isData }.size < (tooltipEntriesSize - 1)
                }

                isTogglable = isTogglable()
                        && hasEnoughEntries
            }

            ZDTooltipEntry.Type.Threshold -> {
                // A threshold listed in toggledThresholdItems shows the opposite of that item's
                // isDisabled flag; otherwise its stored flag stands.
                val toggledItem = toggledThresholdItems[entry.tooltipIndex]
                isDisabled = toggledItem?.let { !it.isDisabled } ?: isDisabled
            }

            ZDTooltipEntry.Type.TrendLine,
            ZDTooltipEntry.Type.Forecast -> {
                // The parent data row is the first entry whose dataSetOrder equals this entry's
                // order; with no match the row keeps its stored flag and stays togglable.
                val dataSetIndex = entry.zdDataSetInfo?.order
                val correspondingDataEntry = dataSetIndex?.let { order ->
                    tooltipEntries.values.firstOrNull {
                        it.zdDataSetInfo?.dataSetOrder == order
                    }
                }
                if (correspondingDataEntry != null) {
                    val isParentDisabled = correspondingDataEntry.isDisabled
                    val isParentInDisabledEntries =
                        correspondingDataEntry.tooltipIndex in entriesToBeDisabled
                    val isParentInEnabledEntries =
                        correspondingDataEntry.tooltipIndex in entriesToBeEnabled
                    // A pending change on the parent decides the row: a pending disable forces it
                    // disabled and a pending enable forces it enabled; otherwise the row's own
                    // stored and pending state applies.
                    isDisabled =
                        ((entry.isDisabled || index in entriesToBeDisabled) && index !in entriesToBeEnabled).let {
                            when {
                                isParentInDisabledEntries -> true
                                isParentInEnabledEntries -> false
                                else -> it
                            }
                        }
                    // Togglability here depends only on the parent, which must be stored enabled
                    // with no pending change.
                    isTogglable = !isParentInDisabledEntries && !isParentInEnabledEntries && !isParentDisabled
                }
            }

            else -> {}
        }
        // Disabled rows are dimmed to 0.2 opacity; apply only uses the Boolean as its receiver.
        isDisabled.apply { opacity = if (this) 0.2f else 1f }
        return ZDTooltipItemState(entry, opacity, isDisabled, isTogglable)
    }

    /**
     * Cards and gauges use the explicit showWidgetVUDOption flag; other charts offer drill only in
     * X or entry selection and never on a forecast entry.
     */
    val shouldShowDrillOption: Boolean
        get() = if (chartType.isCardOrGauge()) showWidgetVUDOption
        else !isForecastEntry && tooltipMode.isSelection()

    val isEntrySelection: Boolean
        get() = tooltipMode == TooltipMode.EntrySelection

    /**
     * Toggling is allowed only in Default mode, outside cards, gauges and conversion bars, while
     * no enable or disable action runs, when operations are supported and no constructor flag
     * blocks it.
     */
    fun isTogglable(): Boolean {
        return TooltipMode.Default == tooltipMode
                && !chartType.isCardOrGauge()
                && chartType != ChartType.ConversionBar
                && !enableActionInProgress
                && !disableActionInProgress
                && !isDashboardView
                && isTooltipOperationSupported
                && !isFromDashboardViewCard
                && !isToggleDisabled
    }

    /**
     * A pending enable beats both a pending disable and a stored disabled flag.
     */
    private fun computeEntryToggleState(
        entriesToBeDisabled: Map<Int, ZDTooltipEntry>,
        index: Int,
        entry: ZDTooltipEntry,
        entriesToBeEnabled: Map<Int, ZDTooltipEntry>,
    ): Boolean {
        return if (
            ((index in entriesToBeDisabled) || entry.isDisabled) &&
            index !in entriesToBeEnabled
        ) true else false
    }

    /**
     * Omitted optional arguments reset their fields to null, empty or false rather than keeping
     * earlier values.
     */
    fun update(
        tooltipMode: TooltipMode,
        tooltipEntries: Map<Int, ZDTooltipEntry>,
        entrySelectionColor: Int? = null,
        xLabelString: String = "",
        xValueString: String = "",
        nextEntry: Entry? = null,
        prevEntry: Entry? = null,
        chartType: ChartType,
        tooltipScrollIndex: Int? = null,
        isTooltipOperationSupported: Boolean = false,
        isForecastEntry: Boolean = false,
    ) {
        // mutableMapOf keeps insertion order, so each group keeps the caller's order.
        val orderedTooltipEntries = mutableMapOf<Int, ZDTooltipEntry>()
        val disabledTooltipEntries = mutableMapOf<Int, ZDTooltipEntry>()
        val thresholdTooltipEntries = mutableMapOf<Int, ZDTooltipEntry>()

        tooltipEntries.entries.forEach {
            when (it.value.type) {
                ZDTooltipEntry.Type.Threshold -> thresholdTooltipEntries[it.key] = it.value
                else -> {
                    if (it.value.isDisabled) {
                        disabledTooltipEntries[it.key] = it.value
                    } else {
                        orderedTooltipEntries[it.key] = it.value
                    }
                }
            }
        }

        this.tooltipOrder = tooltipEntries.keys.toList()

        this.enabledEntries = orderedTooltipEntries
        this.disabledEntries = disabledTooltipEntries
        this.thresholdEntries = thresholdTooltipEntries
        this.entrySelectionColor = entrySelectionColor
        this.tooltipMode = tooltipMode
        this.xLabelString = xLabelString
        this.xValueString = xValueString
        this.chartType = chartType
        this.nextEntry = nextEntry
        this.prevEntry = prevEntry
        this.tooltipScrollIndex = tooltipScrollIndex
        this.isTooltipOperationSupported = isTooltipOperationSupported
        this.isForecastEntry = isForecastEntry
    }

    /**
     * Switches to butterfly mode in Default mode; thresholds, labels, selection colour and scroll
     * index are left as they were.
     */
    fun updateButterFlyChart(
        enabledEntry: Map<Int, ZDTooltipEntry>,
        disabledEntry: Map<Int, ZDTooltipEntry>,
        isTooltipOperationSupported: Boolean = false,
    ) {
        this.enabledEntries = enabledEntry
        this.disabledEntries = disabledEntry
        this.chartType = ChartType.Butterfly
        this.tooltipMode = TooltipMode.Default
        this.isTooltipOperationSupported = isTooltipOperationSupported
        this.tooltipOrder = enabledEntry.keys.toMutableList()
    }

    /**
     * Stores each toggled threshold with its isDisabled flipped, adding keys not yet present,
     * while thresholds not listed keep their state.
     */
    fun updateThresholdState(toggledItems: Map<Int, ZDTooltipEntry>) {
        val thresholdState = thresholdEntries.toMutableMap()
        toggledItems.forEach {
            thresholdState[it.key] = it.value.copy(isDisabled = !it.value.isDisabled)
        }
        this.thresholdEntries = thresholdState
    }

    enum class TooltipMode {
        Default,
        XSelection,
        EntrySelection,
        AnomalySelection;

        val isAnomalySelection: Boolean
            get() = this == AnomalySelection

        /**
         * AnomalySelection does not count as a selection here, so drill stays hidden in that mode.
         */
        fun isSelection(): Boolean {
            return XSelection == this || this == EntrySelection
        }
    }
}
