/*
 * Holds the tooltip's state as Compose snapshot state, so composables that read it recompose when
 * it changes. `update` sorts incoming entries into enabled, disabled and threshold maps keyed by
 * tooltip index and records the header strings and mode. Butterfly charts use
 * `updateButterFlyChart` instead. `getItemState` then combines those maps with the caller's
 * pending enable, disable and threshold toggles to decide each row's opacity, disabled look and
 * toggle permission. `chartType`, the neighbour entries and the two private flags are plain
 * fields, so changing only them does not trigger recomposition.
 */
package com.zoho.dashboards.reportView.tooltip

import com.zoho.charts.model.data.Entry
import com.zoho.dashboards.dataModals.DashboardsChartType
import androidx.compose.runtime.derivedStateOf as createDerivedState
import androidx.compose.runtime.mutableStateOf as createState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

public class ZDTooltipState(
    val isDashboardView: Boolean = false,
    val isFromDashboardViewCard: Boolean = false
) {
    /**
     * Set on every `update` call. Each call overwrites it, so omitting the argument resets it to
     * null.
     */
    var nextEntry: Entry? = null
    var prevEntry: Entry? = null
    var selectionInProgress: Boolean = false

    var chartType: DashboardsChartType = DashboardsChartType.None

    /**
     * `update` stores the argument, which defaults to null. `clear` sets 0 rather than null.
     */
    var tooltipScrollIndex: Int? by createState(null)
    var entrySelectionColor: Int? by createState(null)
    /**
     * Holds non-threshold entries that `update` found not disabled, keyed by tooltip index.
     */
    private var enabledEntries: Map<Int, ZDTooltipEntry> by createState(mapOf())
    private var disabledEntries: Map<Int, ZDTooltipEntry> by createState(mapOf())
    /**
     * Holds threshold entries whatever their disabled flag. `updateThresholdState` rewrites them
     * in place.
     */
    private var thresholdEntries: Map<Int, ZDTooltipEntry> by createState(mapOf())
    private var isTooltipOperationSupported: Boolean = false
    private var isForecastEntry: Boolean = false

    /**
     * Only re-exposes the map as derived state. It recomputes whenever `enabledEntries` is
     * reassigned.
     */
    val enabledEntriesForButterFly by createDerivedState {
        enabledEntries
    }

    val disabledEntriesForButterFly by createDerivedState {
        disabledEntries
    }

    /**
     * Map `+` lets later maps win on a shared key. Butterfly charts expose only enabled entries,
     * so a disabled butterfly index falls to the placeholder in `getItemState`.
     */
    val tooltipEntries
        get() = if (chartType == DashboardsChartType.Butterfly) enabledEntries
        else enabledEntries + disabledEntries + thresholdEntries

    /**
     * Keys follow the iteration order of the map given to `update`, including disabled and
     * threshold rows. For butterfly charts it holds only enabled keys.
     */
    var tooltipOrder: List<Int> by createState(emptyList())
    var xLabelString: String by createState("")
    var xValueString: String by createState("")
    var isXValueImage: Boolean by createState(false)
    var tooltipMode: TooltipMode by createState(TooltipMode.Default)
    var singleSeriesEntries = listOf<Entry>()

    /**
     * Widgets defer to `showWidgetVUDOption`. Other charts need X or entry selection on a
     * non-forecast point. For example, EntrySelection with `isForecastEntry` true gives false.
     */
    val shouldShowDrillOption: Boolean
        get() = if (chartType.isWidget) showWidgetVUDOption else !isForecastEntry && tooltipMode.isSelection


    val isEntrySelection: Boolean
        get() = tooltipMode == TooltipMode.EntrySelection

    var enableActionInProgress: Boolean by createState(false)
    var disableActionInProgress: Boolean by createState(false)
    var resetTooltipToggleActions: Boolean by createState(false)
    var showWidgetVUDOption: Boolean by createState(false)

    /**
     * Leaves `chartType`, `tooltipOrder`, the neighbour entries, `isForecastEntry`,
     * `showWidgetVUDOption` and `singleSeriesEntries` as they were.
     */
    fun clear() {
        entrySelectionColor = null
        xLabelString = ""
        xValueString = ""
        isXValueImage = false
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
     * Every condition must hold. Any selection mode, a widget or conversion bar, a pending enable
     * or disable action, or a dashboard-view context blocks toggling.
     */
    val isTogglable: Boolean
        get() = tooltipMode == TooltipMode.Default && chartType.isWidget.not() && chartType != DashboardsChartType.ConversionBar && !enableActionInProgress && !disableActionInProgress && isDashboardView.not() && isTooltipOperationSupported && !isFromDashboardViewCard

    /**
     * The three maps hold changes the caller has not yet applied. They are keyed by tooltip index
     * and override the stored flags as traced below.
     */
    fun getItemState(
        index: Int,
        entriesToBeEnabled: Map<Int, ZDTooltipEntry>,
        entriesToBeDisabled: Map<Int, ZDTooltipEntry>,
        toggledThresholdItems: Map<Int, ZDTooltipEntry>
    ): ZDTooltipItemState {
        // An index with no entry gets an opaque, non-togglable placeholder instead of failing.
        val item = tooltipEntries[index] ?: return ZDTooltipItemState(
            item = ZDTooltipEntry(
                index,
                ZDTooltipEntry.Type.Entry,
                zdDataSetInfo = null
            ),
            alpha = 1f,
            isDisabled = false,
            isToggleAllowedForItem = false
        )

        // This local hides the property, hence `this.isTogglable` below. Threshold and other row
        // types keep this default of true.
        var isTogglable: Boolean = true
        var alpha: Float
        var isDisabled: Boolean = item.isDisabled

        when (item.type) {

            ZDTooltipEntry.Type.Entry, ZDTooltipEntry.Type.DataSet -> {
                // A pending enable wins. For example, an entry stored disabled and present in
                // `entriesToBeEnabled` shows as enabled.
                isDisabled =
                    (( entriesToBeDisabled.containsKey(index) || item.isDisabled) && !entriesToBeEnabled.containsKey(index))

                val chartDataCount = tooltipEntries.entries.filter { (_, iItem) ->
                    iItem.type.isData()
                }.size

                // Rows already disabled may always be re-enabled, and butterfly charts skip the
                // last-row check.
                val canDisableItem = if (chartType != DashboardsChartType.Butterfly) {
                    if (isDisabled)
                        true
                    else {
                        // With 3 data rows, 1 stored disabled and none pending, the count is 1 <
                        // 2, so the row may be disabled. With 2 already disabled, 2 < 2 fails and
                        // the last enabled row stays on. A key in both maps counts once.
                        val disabledDataCount =
                            (disabledEntries + entriesToBeDisabled).filter { (_, iItem) ->
                                iItem.type.isData()
                            }.size
                        // When Disabling If theres atleast one enabled item left it can be disabled
                        disabledDataCount < chartDataCount - 1
                    }
                } else {
                    true
                }

                alpha = if (isDisabled) 0.2f else 1f
                isTogglable = this.isTogglable && canDisableItem
            }

            ZDTooltipEntry.Type.Forecast,
            ZDTooltipEntry.Type.TrendLine -> {
                // Forecast and trend-line rows follow the series they derive from.
                val parent = item.zdDataSetInfo

                // The parent is the data series whose index matches this item's parent series index
                val parentItem = parent?.let { parentInfo ->
                    tooltipEntries.values.find { it.zdDataSetInfo?.seriesIndex ==  parentInfo.parentSeriesIndex
                    }
                }

                // With no parent found, `isDisabled` stays the stored flag, pending maps are
                // ignored and `isTogglable` stays true.
                if (parentItem != null) {
                    val isParentDisabled = parentItem.isDisabled
                    val isParentInDisabledItems = entriesToBeDisabled.containsKey(parentItem.tooltipIndex)
                    val isParentInToggledItems = entriesToBeEnabled.containsKey(parentItem.tooltipIndex)

                    isDisabled = when {
                        isParentInDisabledItems -> true
                        isParentInToggledItems -> false
                        else -> (entriesToBeDisabled.containsKey(index) || item.isDisabled) && !entriesToBeEnabled.containsKey(index)
                    }

                    // Locked while the parent has a pending change. Otherwise it is togglable only
                    // if the parent is stored as enabled.
                    isTogglable = when {
                        isParentInDisabledItems -> {
                            false
                        }
                        isParentInToggledItems -> {
                            false
                        }
                        else -> {
                            !isParentDisabled
                        }
                    }
                }
                alpha = if (isDisabled) 0.2f else 1f
            }

            ZDTooltipEntry.Type.Threshold -> {
                // Looked up by the entry's own `tooltipIndex`. A pending toggle shows the inverse
                // of that toggle entry's flag.
                val toggledItem = toggledThresholdItems[item.tooltipIndex]

                isDisabled = toggledItem?.isDisabled?.not() ?: item.isDisabled
                alpha = if (isDisabled) 0.2f else 1f

            }

            else -> alpha = if (isDisabled) 0.2f else 1f
        }

        return ZDTooltipItemState(
            item = item,
            alpha = alpha,
            isDisabled = isDisabled,
            isToggleAllowedForItem = isTogglable
        )

    }

    /**
     * Leaves `thresholdEntries` untouched and sets the order from enabled keys only.
     */
    fun updateButterFlyChart(
        enabledEntry: Map<Int, ZDTooltipEntry>,
        disabledEntry: Map<Int, ZDTooltipEntry>,
        isTooltipOperationSupported: Boolean = false
    ) {
        enabledEntries = enabledEntry
        disabledEntries = disabledEntry
        chartType = DashboardsChartType.Butterfly
        tooltipMode = TooltipMode.Default
        this.isTooltipOperationSupported = isTooltipOperationSupported

        tooltipOrder = enabledEntry.keys.toMutableList()
    }


    fun update(
        tooltipMode: TooltipMode,
        tooltipEntries: Map<Int, ZDTooltipEntry>,
        entrySelectionColor: Int? = null,
        xLabelString: String = "",
        xValueString: String = "",
        isXValueImage: Boolean = false,
        nextEntry: Entry? = null,
        prevEntry: Entry? = null,
        chartType: DashboardsChartType,
        tooltipScrollIndex: Int? = null,
        isTooltipOperationSupported: Boolean = false,
        isForecastEntry: Boolean = false
    ) {

        val enabledItems = mutableMapOf<Int, ZDTooltipEntry>()
        val disabledItems = mutableMapOf<Int, ZDTooltipEntry>()
        val toggledEntries = mutableMapOf<Int, ZDTooltipEntry>()


        // Thresholds go to their own map even when disabled. All other types split on
        // `isDisabled`.
        tooltipEntries.forEach {

            when (it.value.type) {
                ZDTooltipEntry.Type.Threshold -> {
                    toggledEntries[it.key] = it.value
                }
                else -> {
                    if (it.value.isDisabled) {
                        disabledItems[it.key] = it.value
                    } else {
                        enabledItems[it.key] = it.value
                    }
                }
            }

        }
        this.tooltipOrder = tooltipEntries.keys.toList()
        this.enabledEntries = enabledItems
        this.disabledEntries = disabledItems
        this.thresholdEntries = toggledEntries

        this.entrySelectionColor = entrySelectionColor
        this.tooltipMode = tooltipMode
        this.xLabelString = xLabelString
        this.xValueString = xValueString
        this.isXValueImage = isXValueImage
        this.chartType = chartType
        this.nextEntry = nextEntry
        this.prevEntry = prevEntry
        this.tooltipScrollIndex = tooltipScrollIndex
        this.isTooltipOperationSupported = isTooltipOperationSupported
        this.isForecastEntry = isForecastEntry
    }

    /**
     * Inverts the flag of each passed entry, not the stored one, and adds or replaces it at its
     * key. Passing the same map twice therefore writes the same value twice.
     */
    fun updateThresholdState(toggledItems: Map<Int, ZDTooltipEntry>) {
        this.thresholdEntries = this.thresholdEntries.toMutableMap().apply {
            toggledItems.forEach {
                this[it.key] = it.value.copy(
                    isDisabled = !it.value.isDisabled
                )
            }
        }
    }

    enum class TooltipMode {
        Default,
        XSelection,
        EntrySelection,
        AnomalySelection;

        /**
         * AnomalySelection is not a selection here, so it never enables the drill option.
         */
        val isSelection: Boolean
            get() = this == XSelection || this == EntrySelection

        val isAnomalySelection: Boolean
            get() = this == AnomalySelection
    }

}
