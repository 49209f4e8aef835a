/*
 * Drives a chart-saving screen. It loads the periods and the folder list from remote sources,
 * folds them into one ChartUiState flow, and sends one-off outcomes (saved, name clash, failure,
 * request required) through a shared event flow. refresh starts the period load once, then
 * refetches the folders and rebuilds the picker rows, either as an expandable tree or as a flat
 * search list. submitRequest fills in a missing folder and period from that loaded state before it
 * updates, creates or saves the chart.
 */
package unnamed


import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ChartDataStore(
    coroutineScope: CoroutineScope2,
    val autoRefresh: Boolean,
    private val accountId: Long,
    private val periodId: Long,
    private val remoteSource: AskZiaRepository,
    private val metricsApi: ShareDetailsParser,
    private val settings: ViewWrapper,
    private val tracker: DataScope
) {

    private val stateHolder = FlowStore(coroutineScope)
    private val scope = stateHolder.scope

    private val uiState = MutableStateFlow(ChartUiState())
    val state = uiState.asStateFlow()

    /**
     * Receives a copy of the picker state each time publishFilter runs; nothing in this class
     * reads it back.
     */
    private val statusState = MutableStateFlow(FolderPickerState())

    private val events = MutableSharedFlow<ChartEvent>()
    val effects = events.asSharedFlow()

    /**
     * Ids of folders whose children are shown in the tree. rebuildItems drops ids no longer in the
     * folder list and adds the selected folder's ancestors.
     */
    private val selectedIds = MutableStateFlow<Set<Long>>(emptySet())
    private val hierarchy = ZDBookmarkTreeHelper<FolderMeta>()
    private val itemsState = MutableStateFlow(emptyList<FolderMeta>())
    /**
     * refresh sets loadJob once and never clears it, so the period load starts at most once per
     * store; fetchJob holds the latest folder fetch.
     */
    private var loadJob: Job? = null
    private var fetchJob: Job? = null

    /**
     * Publishes Loading, then whatever result comes back. When the autoRefresh argument is true,
     * an empty success list emits RequestRequired and stops. Otherwise the first period becomes
     * the chart id and name, but only if no chart id is set yet, so a reload never replaces an
     * existing choice.
     */
    suspend fun fetchPeriods(autoRefresh: Boolean) {
        uiState.update { current -> current.copy(result = Loading) }
        val result = metricsApi.fetchPeriods(accountId, periodId)
        uiState.update { current -> current.copy(result = result) }
        if (autoRefresh && result is SuccessResult && result.value.isEmpty()) {
            events.emit(RequestRequired)
            return
        }
        val latest = (result as? SuccessResult)?.value?.firstOrNull()?.period ?: return
        uiState.update { current ->
            if (current.chrome.chartId != null) current
            else
                current.copy(chrome = current.chrome.copy(chartId = latest.id, chartName = latest.name))
        }
    }

    /**
     * The autoRefresh and state parameters shadow the properties of the same names, so here state
     * is the PeriodState being saved. With autoRefresh the chart is updated if already saved, or
     * created otherwise. Without it, saveChart is used and a success always marks the state saved.
     */
    suspend fun submitRequest(
        request: PeriodRequest,
        state: PeriodState,
        autoRefresh: Boolean
    ) {
        var pending = request
        if (autoRefresh) {
            val current = uiState.value.result
            if (current is SuccessResult && current.value.isEmpty()) {
                events.emit(RequestRequired)
                return
            }
        }
        uiState.update { current ->
            current.copy(
                chrome = current.chrome.copy(reportName = request.name, reportDescription = request.description)
            )
        }
        // fall back to the selected (or first pinned) folder when the request has none
        val folderId = uiState.value.picker.selectedId ?: hierarchy.findFirstPinned(itemsState.value)
        // A folderId of "0" counts as missing. For example, request.folderId "0" with folder 42
        // selected becomes "42". If no folder is selected or pinned, the request keeps its own
        // value.
        if ((request.folderId.isBlank() || request.folderId == "0") && folderId != null) {
            pending = request.copy(folderId = folderId.toString())
        }
        // Only the auto-refresh path fills a blank period from the first loaded period; a
        // non-blank periodName is kept.
        if (autoRefresh && pending.periodId.isBlank()) {
            val first = (uiState.value.result as? SuccessResult)?.value?.firstOrNull()?.period
            if (first != null) {
                pending = pending.copy(
                    periodId = first.id.toString(),
                    periodName = if (pending.periodName.isBlank()) first.name else pending.periodName
                )
            }
        }
        if (autoRefresh) {
            val savedId = state.saveState.value.savedId
            if (state.saveState.value.isSaved && savedId != null && state !is NewPeriodState) {
                val result = remoteSource.updateChart(accountId, periodId, savedId, pending)
                if (result is SuccessResult && result.value) {
                    events.emit(ViewSavedEvent(pending.periodName))
                    return
                }
                // Only ApiFailure produces an event; any other non-success result ends silently.
                if (result is ApiFailure) {
                    emitError(result.zdErrorType)
                }
                return
            }
            when (val result = remoteSource.createChart(accountId, periodId, state.identifier(), pending)) {
                is SuccessResult -> {
                    val saveState = state.saveState.value
                    // The new id arrives as text. A non-numeric value leaves savedId null, so the
                    // next call creates again instead of updating.
                    val newId = result.value.toLongOrNull()
                    val isWidget = state.options().viewType == ViewType.WIDGET
                    // A widget stays unsaved (isSaved false), so its next submit also goes through
                    // createChart rather than updateChart.
                    state.updateSaveState(saveState.copy(isSaved = !isWidget, savedId = newId))
                    val event: ChartEvent =
                        if (state.options().viewType == ViewType.WIDGET) ViewSavedEvent(pending.periodName)
                        else ReportSavedEvent(pending.name)
                    events.emit(event)
                }
                is ApiFailure -> emitError(result.zdErrorType)
                else -> {}
            }
            return
        }
        when (val result = remoteSource.saveChart(accountId, periodId, state.identifier(), pending)) {
            is SuccessResult -> {
                state.updateSaveState(state.saveState.value.copy(isSaved = true, savedId = result.value.toLongOrNull()))
                events.emit(ReportSavedEvent(pending.name))
            }
            is ApiFailure -> emitError(result.zdErrorType)
            else -> {}
        }
    }

    /**
     * A name clash gets its own event; every other error type gets the generic save-failure event.
     */
    private suspend fun emitError(errorType: ZDErrorType) {
        if (errorType == ZDErrorType.NameAlreadyExists) {
            events.emit(NameAlreadyExistsEvent)
        } else {
            events.emit(SaveFailedEvent)
        }
    }

    /**
     * Suspends until the folder fetch and rebuild finish. The period load runs separately in
     * scope, using the property autoRefresh.
     */
    suspend fun refresh() {
        if (loadJob == null) {
            loadJob = scope.launch { fetchPeriods(autoRefresh) }
        }
        // The full loading state shows only while no folders are cached; later refreshes keep the
        // old rows and only flag isRefreshing.
        val showLoading = itemsState.value.isEmpty()
        uiState.update { it.copy(picker = it.picker.copy(isLoading = showLoading, isRefreshing = true, error = null)) }
        // Publishing here exposes the loading flags before the fetch; rebuildItems publishes again
        // afterwards.
        publishFilter()
        restartTask()
    }

    private fun publishFilter() {
        val picker = uiState.value.picker
        statusState.value = picker
    }

    /**
     * Cancels the previous fetch job, launches a new one and waits for it, so callers see rebuilt
     * rows on return. A failed fetch keeps the previous folder list but still rebuilds against it.
     */
    private suspend fun restartTask() {
        fetchJob?.cancel()
        val job = scope.launch {
            val result = remoteSource.fetchFolders(accountId)
            if (result is SuccessResult) {
                itemsState.value = result.value
            }
            rebuildItems()
        }
        job.join()
        fetchJob = job
    }

    /**
     * Derives selection, expansion set, rows and the chrome's folder fields in one update. The
     * lambda parameter uiState shadows the field of the same name.
     */
    private fun rebuildItems() {
        val items = itemsState.value
        uiState.update { uiState ->
            val p = uiState.picker
            val sel: Long? = p.selectedId
            val query = p.query
            // keep the current selection only while it still exists
            val nextSelected = sel?.takeIf { id -> items.any { it.id == id } } ?: hierarchy.findFirstPinned(items)
            val ids =
                selectedIds.value.filterTo(mutableSetOf()) { id -> items.any { it.id == id } }
            // Ancestors are expanded only in tree mode; a search query produces flat rows anyway.
            if (nextSelected != null && query.isBlank()) {
                val visibleIds = p.visibleRows.map { it.id }.toSet()
                if (nextSelected !in visibleIds) {
                    // expand the ancestors so the selected folder becomes visible
                    ids += hierarchy.ancestorPath(nextSelected, items).map { it.id }
                }
            }
            selectedIds.value = ids
            val nextRows = if (query.isBlank()) {
                ArrayList<FolderPickerRow>().also { rows ->
                    hierarchy.flattenVisible(hierarchy.groupByParent(hierarchy.orderedChain(items)), ids, rows, null, 0)
                }
            } else {
                // Matching is a case-insensitive substring test of the trimmed query against
                // folder names, lowercased with the root locale.
                val needle = query.trim().lowercase(Locale.ROOT)
                val ordered = hierarchy.orderedChain(items)
                val children = hierarchy.groupByParent(ordered)
                val byId = ordered.associateBy { it.id }
                // depth = number of ancestors reachable through the parent links
                val depths = ordered.associate { folder ->
                    var parentId = folder.parentId
                    // For A (root) > B > C, the walk from C passes B and A and stops at A's null
                    // parent, giving depth 2. A parent id missing from the list still counts once,
                    // then the walk ends.
                    var depth = 0
                    while (parentId != null) {
                        depth++
                        parentId = byId[parentId]?.parentId
                    }
                    folder.id to depth
                }
                ordered
                    .filter { it.name.lowercase(Locale.ROOT).contains(needle) }
                    .map { folder ->
                        val path = hierarchy.ancestorPath(folder.id, ordered).joinToString(" / ") { it.name }
                        // Each match becomes a flat row whose subtitle is its ancestor path joined
                        // by " / ", or null when that path is empty.
                        FolderPickerRow(
                            folder.id,
                            folder.name,
                            depths[folder.id] ?: 0,
                            true,
                            children[folder.id].orEmpty().isNotEmpty(),
                            false,
                            path.takeIf { it.isNotEmpty() }
                        )
                    }
            }
            // The row shape was chosen by query above, but the target list is chosen by
            // p.isSearching: rows go to searchResultRows when searching and to treeRows otherwise,
            // and the other list is emptied.
            uiState.copy(
                picker = p.copy(
                    isLoading = false,
                    treeRows = if (p.isSearching) emptyList() else nextRows,
                    searchResultRows = if (p.isSearching) nextRows else emptyList(),
                    selectedId = nextSelected
                ),
                chrome = uiState.chrome.copy(
                    selectedFolderId = nextSelected,
                    selectedFolderName = items.firstOrNull { it.id == nextSelected }?.name ?: ""
                )
            )
        }
        publishFilter()
    }
}
