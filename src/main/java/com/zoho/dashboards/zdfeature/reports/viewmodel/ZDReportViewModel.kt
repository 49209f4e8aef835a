/*
 * Android ViewModel that forwards load, drill, refresh and UI requests as actions to a
 * ReportActions producer and re-exposes that producer's state streams. The producer is either
 * passed in ready-made or created once from a provider with viewModelScope, and it is closed in
 * onCleared. A collector started at construction copies each PreparedReportLoaded report into
 * reportViewState. That object also remembers the x-selection flag and the selected entry, which
 * later drill calls reuse. Drill requests go through a DrillEventsHandler whose dispatch is the
 * producer's handleAction.
 */
package com.zoho.dashboards.zdfeature.reports.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zoho.charts.model.data.Entry
import kotlinx.coroutines.launch
import unnamed.ClearDynamicDrillColumns
import unnamed.DrillAction
import unnamed.EntryInfo
import unnamed.LoadDynamicDrillColumns
import unnamed.LoadWorkspaceReport
import unnamed.Logger
import unnamed.MapLike
import unnamed.PreparedDrillColumn
import unnamed.PreparedReportLoaded
import unnamed.Refresh
import unnamed.ReportActions
import unnamed.SelectDrillBreadcrumb
import unnamed.UiAction
import unnamed.ZDReportAction

class ZDReportViewModel private constructor(
    producerProvider: ZDReportProducerProvider?,
    producerOverride: ReportActions?,
) : ViewModel() {

    companion object {
        private const val TAG = "ZDReportViewModel"

        /**
         * The factory always builds through the provider constructor and ignores modelClass. The
         * unchecked cast returns a ZDReportViewModel whatever class was asked for.
         */
        fun factory(producerProvider: ZDReportProducerProvider): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return ZDReportViewModel(producerProvider) as T
                }
            }
        }
    }

    constructor(producerProvider: ZDReportProducerProvider) : this(
        producerProvider = producerProvider,
        producerOverride = null,
    )

    constructor(producer: ReportActions) : this(
        producerProvider = null,
        producerOverride = producer,
    )

    /**
     * Each public constructor supplies exactly one of the two arguments, so when there is no
     * override the provider is non-null and requireNotNull passes. The provider's producer is
     * built with viewModelScope during construction, so it exists before the fields below read
     * from it.
     */
    private val producer = producerOverride ?: requireNotNull(producerProvider).create(viewModelScope)
    /**
     * Only the first loadWorkspaceReport call dispatches a load. Later calls are ignored even if
     * their ids differ.
     */
    private var hasDispatchedLoad = false
    private val drillEventsHandler = DrillEventsHandler(dispatch = producer::handleAction)

    var currentReportId: Long? = null
        private set
    var currentWorkspaceId: Long? = null
        private set
    var currentOrgId: Long? = null
        private set

    val reportState = producer.reportState
    val filters = producer.filters
    val dynamicDrillTables = producer.dynamicDrillTables
    val events = producer.events
    var reportViewState: ZDReportViewState = ZDReportViewState()

    /**
     * The collector reads the reportViewState property on every emission, so if that var is
     * replaced, later reports go into the new object.
     */
    init {
        viewModelScope.launch {
            reportState.collect {
                if (it is PreparedReportLoaded) {
                    reportViewState.preparedReport = it.report
                }
            }
        }
    }

    fun clearDynamicDrillColumns() {
        val action = DrillAction(ClearDynamicDrillColumns)
        producer.handleAction(action)
    }

    /**
     * With no argument, the remembered xSelection is reused and stored back, so the reload repeats
     * the last axis choice.
     */
    fun loadDynamicDrillColumns(xSelection: Boolean = reportViewState.xSelection) {
        reportViewState.xSelection = xSelection
        val action = DrillAction(LoadDynamicDrillColumns(xSelection))
        producer.handleAction(action)
    }

    fun loadWorkspaceReport(reportId: Long, workspaceId: Long, orgId: Long?) {
        if (hasDispatchedLoad) return
        hasDispatchedLoad = true
        currentReportId = reportId
        currentWorkspaceId = workspaceId
        currentOrgId = orgId
        producer.handleAction(
            LoadWorkspaceReport(
                reportId = reportId,
                workspaceId = workspaceId,
                orgId = orgId,
            ),
        )
    }

    /**
     * The producer is closed before the base class clears the ViewModel.
     */
    override fun onCleared() {
        producer.close()
        super.onCleared()
    }

    /**
     * The resolved entry and its info are saved to reportViewState, so a later call with no entry
     * targets the same point again. If nothing resolves, the saved selection stays as it was and
     * the handler dispatches NoEntryDrill. xSelection is stored in every case.
     */
    fun performDrill(
        entry: Entry? = null,
        xSelection: Boolean = reportViewState.xSelection,
        drillColumn: PreparedDrillColumn? = null,
        isLabelDrill: Boolean = false,
    ) {
        // Falls back to the remembered selection, then to the chart's first selected entry.
        val resolvedEntry = entry
            ?: reportViewState.selectEntry
            ?: reportViewState.localChart?.lastSelectedEntries?.firstOrNull()
        // If the entry's data is not an EntryInfo, the stored selectEntryInfo is used only when
        // the entry is the stored one.
        val resolvedEntryInfo = resolvedEntry?.data as? EntryInfo
            ?: reportViewState.selectEntryInfo.takeIf { resolvedEntry === reportViewState.selectEntry }

        if (resolvedEntry != null) {
            reportViewState.selectEntry = resolvedEntry
            reportViewState.selectEntryInfo = resolvedEntryInfo
        }
        reportViewState.xSelection = xSelection
        drillEventsHandler.performDrill(
            entry = resolvedEntry,
            entryInfo = resolvedEntryInfo,
            xSelection = xSelection,
            drillColumn = drillColumn,
            isLabelDrill = isLabelDrill,
        )
    }

    /**
     * Only ZDReportAction and UiAction reach the producer; any other MapLike is just logged.
     */
    fun process(action: MapLike) {
        when (action) {
            is ZDReportAction -> producer.handleAction(action)
            is UiAction -> producer.handleUiAction(action)
            else -> Logger.tag(TAG).log("Unsupported action type: ${action::class.simpleName}")
        }
    }

    fun refresh() {
        val action = Refresh
        producer.handleAction(action)
    }

    /**
     * The index is forwarded without a range check.
     */
    fun selectDrillBreadcrumb(index: Int) {
        val action = DrillAction(SelectDrillBreadcrumb(index))
        producer.handleAction(action)
    }
}
