/*
 * Holds the Compose-observable state for a table or pivot report and routes UI actions into it.
 * initialize must run first, and only its first call has any effect: it builds the
 * TableWidthProvider and creates the table state from the input modal or, for pivot charts, an
 * asynchronous pivot state. Pivot config edits set configChanged and call fetchAndUpdatePivotData,
 * which disposes the current pivot, fetches fresh JSON and rebuilds it with the edited config;
 * save persists it and clears the pending flags. Cell taps build the more-option menu, and
 * loadMoreData appends missing row pages to the table state.
 */
package com.zoho.dashboards.reportView.viewHandlers.table

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.NetworkHelperFunctions
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.ValuesFormatter
import com.zoho.zadashboards.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import unnamed.AdditionalSetting
import unnamed.AppLogger
import unnamed.ChartValueFormatter
import unnamed.DashboardCardTheme
import unnamed.DashboardSettings
import unnamed.NamedItem
import kotlinx.coroutines.CoroutineScope
import unnamed.PivotTableModel
import unnamed.PlatformStatus
import unnamed.TableTotals
import unnamed.SharedState
import unnamed.SheetSectionBuilder
import unnamed.SubTotalConfig
import com.zoho.dashboards.zdfeature.reports.table.ZDTableViewOutActions.ZDCellSelectionMeta
import androidx.compose.ui.unit.DpOffset
import unnamed.TableModal
import unnamed.TableMoreOption
import unnamed.TableMoreOptionData
import unnamed.TotalPosition
import unnamed.VisualizationType
import unnamed.ZDPivotConfigs
import androidx.compose.ui.geometry.Offset
import com.zoho.zdcore.zdtable.modal.ZDCommonTable

class ZDTableReportState(val scope: CoroutineScope? = null) {
    private var isFromDashboardView: Boolean = true
    private var isInitialized = false
    /**
     * Placeholder with fixed answers until initialize installs a TableWidthProvider.
     */
    private var viewProvider: ChartValueFormatter = DefaultWidthProvider()
    private var dataFetchCallback: DataFetchCallback? = null
    /**
     * Set only in initialize; loadMoreData, save and the pivot refetch read it and would throw
     * before then.
     */
    private lateinit var inputProvider: ZDTableReportInputProvider
    private var filterJson: Map<String, Any>? = null
    private var zdDashboardCardThemeModal: DashboardCardTheme? = null
    private var zdDashboardSettings: DashboardSettings? = null
    var showTableMoreOption by mutableStateOf(false)
    var moreOptionOffset by mutableStateOf(DpOffset.Zero)
    var openImageUrl by mutableStateOf<String?>(null)
    var zdTableState by mutableStateOf<SheetSectionBuilder?>(null)
    var zdPivotState by mutableStateOf<PivotTableModel?>(null)
    var showVisualSettings by mutableStateOf(false)
    var showHideTotalVisible by mutableStateOf(false)
    var showHideTotalOptions by mutableStateOf<List<PlatformStatus>>(emptyList())
    var selectedTableCell by mutableStateOf<ZDCellSelectionMeta?>(null)
    var tableMoreOptionData by mutableStateOf<TableMoreOptionData?>(null)
    var tableMoreOptions by mutableStateOf<List<TableMoreOption>>(emptyList())
    private var toggledCompact by mutableStateOf<Boolean?>(null)
    private var newSubTotalConfig by mutableStateOf<SubTotalConfig?>(null)
    private var newVisualizationType by mutableStateOf<VisualizationType?>(null)
    /**
     * Set true by the expand and config methods whenever a pivot state exists, even when an expand
     * is skipped; save does nothing while it is false and resetTemporaryState clears it.
     */
    var configChanged by mutableStateOf(false)

    companion object {
        // Requests one page of table rows, using report.isFetching as a guard: a call while it is
        // true gets null at once. Going downward the start row aligns down to the 200 boundary
        // plus one, e.g. position 450 gives 401; going upward it sits 198 rows above position,
        // e.g. 450 gives 252.
        fun fetchTableMoreData(
            report: ReportProperties,
            position: Int,
            isBottomToTop: Boolean,
            filterJson: Map<String, Any>? = null,
            returnBlock: (TableModal?) -> Unit
        ) {

            if (report.isFetching == true) {
                returnBlock(null)
                return
            } else {
                report.isFetching = true
            }
            var accuratePosition: Int = 0
            if (isBottomToTop) {
                accuratePosition = position - 198
            } else {
                accuratePosition = position - (position % 200) + 1
            }
            AppLogger.tag("loadMoreData")
            AppLogger.info("$accuratePosition called")
            NetworkHelperFunctions.instance
                .getNewTableData(
                    report,
                    drillMap = null,
                    filterJson = filterJson?.toMutableMap(),
                    limit = accuratePosition,
                ) { getTableModal, _ ->
                    returnBlock(getTableModal)
                }
        }
    }

    /**
     * Table width provider whose width can be changed after creation.
     */
    interface WidthProvider: ChartValueFormatter {
        var viewWidth: Float
    }


    fun initialize(
        inputProvider: ZDTableReportInputProvider,
        isFromDashboardView: Boolean = false,
        zdDashboardCardThemeModal: DashboardCardTheme? = null,
        zdDashboardSettings: DashboardSettings? = null,
        filterJson: Map<String, Any>? = null,
        maxWidth: Float = 1000F,
        dataFetchCallback: DataFetchCallback? = null,
        isGalleryView: Boolean,
    ) {
        // Later calls return here, so calling again with other arguments changes nothing.
        if (isInitialized) {
            return
        }

        AppLogger.tag("ZDTableReportState")
        AppLogger.info("initialize called maxWidth: $maxWidth, isFromDashboardView: $isFromDashboardView, isGalleryView: $isGalleryView ")

        isInitialized = true
        // One shared holder lets TableWidthProvider.initializeFormatters publish formatters that
        // getFormattedValue reads later.
        val formatterValueMap = Ref.ObjectRef<Map<Int, ValuesFormatter?>>().apply {
            element = emptyMap()
        }
        val viewProvider = TableWidthProvider(maxWidth, isFromDashboardView, isGalleryView, formatterValueMap)

        this.inputProvider = inputProvider
        this.viewProvider = viewProvider
        this.isFromDashboardView = isFromDashboardView
        this.zdDashboardCardThemeModal = zdDashboardCardThemeModal
        this.zdDashboardSettings = zdDashboardSettings
        this.filterJson = filterJson
        this.dataFetchCallback = dataFetchCallback

        // Table state exists only when the input has a table modal, and it takes the night-mode
        // flag as read at this moment.
        inputProvider.zdTableModal?.let {
            this.zdTableState = SheetSectionBuilder(
                zdDashboardCardThemeModal,
                it,
                AppProperties.isNightMode(),
            )
        }

        // Pivot state is created only for pivot charts and asynchronously, so zdPivotState stays
        // null until the callback fires.
        if (this.inputProvider.metaChartType == DashboardsChartType.Pivot) {
            initializePivotState(inputProvider.jsonString, scope)
        }
    }

    /**
     * Asks the analytics manager to build pivot state with this object's theme, settings and width
     * provider. The callback keeps configs from savedConfigs or, failing that, from the pivot
     * state present when it fires; fetchAndUpdatePivotData has already nulled that state, so it
     * passes its config explicitly, while resetConfigAndReload passes none and the new state keeps
     * its own config.
     */
    private fun initializePivotState(pivotJson: String, ownerScope: CoroutineScope?, savedConfigs: ZDPivotConfigs? = null) {
        SharedState.analyticsManager.createPivotState(
            pivotJson,
            zdDashboardSettings,
            zdDashboardCardThemeModal,
            viewProvider,
            ownerScope,
            callBack = { pivotState ->
                // Carry the saved (or the current) pivot configs over to the new state
                val configs = savedConfigs ?: zdPivotState?.config
                if (configs != null && pivotState != null) {
                    pivotState.config = configs
                }
                zdPivotState = pivotState
            }
        )
    }



    fun expandPerformedOnCell(action: NamedItem) {
        zdPivotState?.let {
            // Expansion is dropped while the pivot is updating, yet configChanged is still set
            // below.
            if (!it.isUpdating) {
                it.stateScope.launch(it.stateContext) {
                    it.performExpand(action)
                }
            }
            configChanged = true
        }
    }
    fun expandOrCollapseAllPerformed(collapsed: Boolean) {
        zdPivotState?.let {
            // Same rule as expansion: the event is skipped during an update but still marks the
            // config changed.
            if (!it.isUpdating) {
                it.applyEvent(collapsed = collapsed)
            }
            configChanged = true
        }
    }

    /**
     * Clears both the visible menu state and the table state's headerList and pendingState scratch
     * fields.
     */
    fun closeMoreOption() {
        selectedTableCell = null
        tableMoreOptionData = null
        tableMoreOptions = emptyList()
        zdTableState?.let {
            it.headerList = emptyList()
            it.pendingState = null
        }
        moreOptionOffset = DpOffset.Zero
        showTableMoreOption = false
    }

    /**
     * Builds the menu for a tapped cell in the table state's headerList, then copies it into
     * tableMoreOptions; an empty result, or no table state at all, closes the menu instead.
     */
    fun computeTableMoreOption(cellMeta: ZDCellSelectionMeta) {
        var phone: String? = null
        zdTableState?.apply {
            val label = cellMeta.cell.label
            val isImage = cellMeta.isImage
            val hasSubtitle = cellMeta.isLink
            headerList = emptyList()
            // Copy is offered for any non-empty label; Call is added only when the label, stripped
            // of spaces, hyphens, dots and parentheses, is an optional plus and 7 to 15 digits,
            // e.g. "+1 (234) 567-890" becomes "+1234567890".
            if (label.isNotEmpty()) {
                phone = label.replace(Regex("[\\s\\-\\.\\(\\)]"), "") // normalize phone
                phone = phone?.takeIf { it.matches(Regex("^\\+?\\d{7,15}\$")) } // simple validation
                headerList = headerList + TableMoreOption.Copy
                if (phone != null) {
                    headerList = headerList + TableMoreOption.Call
                }
            }
            if (isImage || cellMeta.cell.text != null) {
                headerList = headerList + TableMoreOption.OpenImage
            }
            if (hasSubtitle || cellMeta.cell.subtitle != null) {
                headerList = headerList + TableMoreOption.OpenLink
            }
            // Text falls back to the cell's info value, and so does the subtitle when the cell has
            // none.
            val text = cellMeta.cell.text ?: cellMeta.cell.cellInfo?.value
            val subtitle = cellMeta.cell.subtitle ?: cellMeta.cell.subtitle ?: cellMeta.cell.cellInfo?.value
            val title = cellMeta.cell.label
            pendingState = (TableMoreOptionData(
                text = text,
                subtitle = subtitle,
                title = title,
                phoneNumber = phone
            ))
        }
        tableMoreOptions = zdTableState?.headerList ?: listOf()
        if (tableMoreOptions.isNotEmpty()) {
            moreOptionOffset = cellMeta.offset
            showTableMoreOption = true
            selectedTableCell = cellMeta
            tableMoreOptionData = zdTableState?.pendingState
        } else {
            closeMoreOption()
        }
    }

    fun loadMoreData(position: Int, isBottomToTop: Boolean, isButtonTriggered: Boolean, returnBlock: () -> Unit) {
        // Same start-row rule as fetchTableMoreData; a request is made only when the table state
        // reports that row missing, otherwise returnBlock runs at once.
        val start = if (isBottomToTop) {
            position - 198
        } else {
            position - (position % 200) + 1
        }
        if (zdTableState?.isRowMissing(start) == true) {
            inputProvider.loadMoreData(
                position, isBottomToTop,
                isButtonTriggered = isButtonTriggered,
                returnWithData = { data ->
                    if (data != null) {
                        // returnBlock runs once the reply arrives, whether or not data, table
                        // state or data text were present.
                        val tableState = zdTableState
                        if (tableState != null) {
                            val jsonData = data.dataText
                            if (jsonData != null) {
                                // The visible range end grows to the page's end index, the page's
                                // start-to-end span is recorded in hiddenRanges, and its sections
                                // are appended to the section map.
                                val range = tableState.config.navConfig
                                tableState.range = range.copy(endIndex = data.navConfig.endIndex)
                                tableState.hiddenRanges.add(IntRange(data.navConfig.startIndex, data.navConfig.endIndex))
                                tableState.sectionMap.value = tableState.sectionMap.value + tableState.buildSections(jsonData)
                            }
                        }
                    }
                    returnBlock()
                }
            )
        } else {
            returnBlock()
        }
    }

    // region Config_Changes

    private fun resetTemporaryState() {
        // Clears pending edits and configChanged and puts an empty ZDPivotConfigs on the current
        // pivot.
        newSubTotalConfig = null
        newVisualizationType = null
        toggledCompact = null
        configChanged = false
        zdPivotState?.config = ZDPivotConfigs()
    }

    fun toggleDataAsRow() {
        // Stores the opposite of the layout's data-as-row flag as a string, e.g. false becomes
        // "true", then refetches.
        zdPivotState?.let { pivot ->
            pivot.config = pivot.config.copy(dataAsRowConfig = (!pivot.layout.isDataAsRow).toString())
            configChanged = true
            fetchAndUpdatePivotData()
        }
    }

    fun fetchAndUpdatePivotData() {
        // The config is serialized before the pivot is disposed, since the request and the rebuilt
        // state both need it.
        val pivot = zdPivotState ?: return
        val configJson = pivot.serializeConfig()
        val currentConfig = pivot.config
        pivot.dispose()
        // zdPivotState is null while the request runs, so pivot actions in that window do nothing.
        zdPivotState = null
        dataFetchCallback?.onDataFetchStarted()
        NetworkHelperFunctions.instance.getUpdatedPivotData(
            zdReportMeta = inputProvider.zdReportMeta,
            filterJson = filterJson,
            pivotInfo = configJson,
            returnBlock = { pivotJson, _ ->
                if (pivotJson != null) {
                    // A null reply leaves zdPivotState null; onDataFetchCompleted is called either
                    // way.
                    initializePivotState(pivotJson, scope, currentConfig)
                }
                dataFetchCallback?.onDataFetchCompleted()
            }
        )
    }

    fun resetConfigAndReload() {
        // Resetting first puts empty configs on the old state, which is then disposed; the rebuild
        // starts from the input's JSON.
        resetTemporaryState()
        zdPivotState?.dispose()
        zdPivotState = null
        initializePivotState(inputProvider.jsonString, scope)
    }

    // endregion

    // region Pivot_Updates_Settings

    fun setMaxWidth(maxWidth: Float) {
        // No-op: the width is set when initialize creates the view provider.
    }

    fun applyVisualSettings(
        visualizationType: VisualizationType,
        additionalSettings: List<AdditionalSetting>,
        height: Int,
    ) {
        zdPivotState?.let { pivot ->
            val currentConfig = pivot.config
            // Unlike the other setters, this calls updateVisualization on the existing config
            // object and doesn't reassign pivot.config.
            currentConfig.updateVisualization(
                visualizationType = visualizationType,
                settings = additionalSettings.map { it.configValue },
                height = height,
            )
            configChanged = true
            fetchAndUpdatePivotData()
        }
    }

    fun saveShowHideTotals() {
        zdPivotState?.let { pivot ->
            val currentConfig = pivot.config
            // Totals come from the options edited through onShowHideChange.
            pivot.config = currentConfig.copy(
                subTotalConfig = TableTotals.buildSummary(showHideTotalOptions)
            )
            configChanged = true
            fetchAndUpdatePivotData()
        }
    }

    fun switchCompact() {
        zdPivotState?.let { pivot ->
            val isNewCompactStatus = !pivot.isTransposed
            // The new compact flag is the opposite of isTransposed, stored as a string.
            pivot.config = pivot.config.copy(
                compactIndentConfig = isNewCompactStatus.toString()
            )
            configChanged = true
            fetchAndUpdatePivotData()
        }
    }

    fun onShowHideChange(selectedIndex: Int, selectedPosition: TotalPosition) {
        // Assigning a new list is what lets the mutableStateOf holder trigger recomposition; the
        // result is cast unchecked to the list type.
        showHideTotalOptions = TableTotals.replaceCellAt(showHideTotalOptions, selectedIndex, selectedPosition) as List<PlatformStatus>
    }

    fun save(onCompletion: (Boolean) -> Unit) {
        // With no pending change nothing is sent and onCompletion is not called; the same happens
        // below when there is no pivot state to serialize.
        if (!configChanged) return

        NetworkHelperFunctions.instance.pivotSave(
            zdReportMeta = inputProvider.zdReportMeta,
            pivotInfo = zdPivotState?.serializeConfig() ?: return,
            returnBlock = { success ->
                if (success) {
                    // On success the saved JSON is updated for the pivot's id and pending edits
                    // reset before onCompletion runs; a snackbar reports either outcome
                    // afterwards.
                    zdPivotState?.id?.let { id ->
                        inputProvider.updateSavedJson(id)
                    }
                    resetTemporaryState()
                    AppLogger.tag("save")
                    AppLogger.info("Pivot config saved successfully")
                } else {
                    AppLogger.tag("save")
                    AppLogger.info("Pivot config save failed")
                }
                onCompletion(success)
                val context = AppDelegate.applicationContext
                val message = if (success) {
                    context.getString(R.string.zd_pivot_save_success)
                } else {
                    context.getString(R.string.zd_pivot_save_failure)
                }
                val snackBar = SimpleCustomSnackbar.make(message, success)
                snackBar?.show()
            }
        )
    }

    // endregion

    // region State_Accessors

    val tableType: ZDCommonTable.Type?
        get() {
            // The table state's type wins; the pivot settings' table type is used only when there
            // is no table state or it yields null.
            return zdTableState?.config?.getType()
                ?: zdPivotState?.settings?.config?.tableType
        }

    // endregion
}
