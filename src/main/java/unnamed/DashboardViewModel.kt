/*
 * Runs a dashboard screen: it loads the dashboard through the coordinator, turns the response into
 * a view state of cards, and keeps the dashboard's filters in an immutable store snapshot that is
 * replaced on every change. Filter definitions for the active scope and option searches for single
 * filters load in coroutines on a supervised child scope. User actions arrive through dispatch and
 * onIntent, rewrite the snapshot, re-resolve each card entry, republish the filter flow and, where
 * a change reaches a card, reload that card's report session. A request counter and a per-key job
 * identity check make results from superseded loads be dropped.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

/**
 * Every collaborator is nullable: a null loader makes reload publish a failure, a null
 * filterLoader disables definition loads, a null filterValueLoader disables option searches, and a
 * null store or fallbackTabLoader makes ensureTabController return null.
 */
class DashboardViewModel(
    scope: CoroutineScope,
    private val loader: OfflineSyncCoordinator?,
    private val store: ReportRepository?,
    private val fallbackTabLoader: AnalyticsReportsApi?,
    private val tableDetailsLoader: Any?,
    private val filterLoader: DashboardApiClient?,
    private val valueResolver: ReportDataManager?,
    private val filterValueLoader: DashboardApiClient?,
    private val clientAccess: Any?,
) : DashboardApi {
    /**
     * The SupervisorJob is parented to the caller's Job. Cancelling the caller's scope therefore
     * cancels this one, a failing child does not cancel its siblings, and close() cancels only
     * this scope, not the caller's.
     */
    private val scope =
        CoroutineScope(scope.coroutineContext.plus(SupervisorJob(scope.coroutineContext[Job])))
    /**
     * Holds ApiUnit until the first load completes. getCurrentState reads the view state back from
     * here, so most actions do nothing until a success, or a failure carrying cached data, has
     * been published.
     */
    override val dashboardState = MutableStateFlow<ApiResult>(ApiUnit)
    /**
     * Exposed read-only through filters and written only by publishState, reload and the
     * load-failure branch.
     */
    private val filterState = MutableStateFlow<ApiResult>(ApiUnit)

    init {
        MutableSharedFlow<Any>(extraBufferCapacity = 1)
    }

    /**
     * Maps a card id to its entry, in insertion order. restoreTabs rebuilds it, and
     * refreshTabStates re-resolves every entry against the snapshot.
     */
    private val tabStates = linkedMapOf<String, CardEntry>()
    /**
     * Report sessions are created on demand by ensureTabController and live until closeTabs, which
     * both reload and close run.
     */
    private val tabControllers = linkedMapOf<String, SettingsSession>()
    /**
     * Holds one definition-load job per scope key. While a key is present, startFilterLoad and
     * RetryFiltersAction will not start another load for it.
     */
    private val valueJobs = linkedMapOf<ValueKey, Job>()
    /**
     * Holds one option-search job per filter key. A new search for the same key cancels the
     * previous job.
     */
    internal val pendingJobs = linkedMapOf<ZDDashboardFilterDefinitionKey, Job>()

    // Scopes whose values are already loaded without error; these are not requested again.
    private val pendingKeys = linkedSetOf<ValueKey>()
    /**
     * The last request, kept so that a refresh intent can reissue it.
     */
    private var currentRequest: DashboardLoadRequest? = null
    /**
     * Each reload and close increments this. Coroutines capture it at launch and drop their result
     * if it has changed. Example: load A runs as version 1, a reload sets the counter to 2, and
     * A's late result fails 1 != 2 and is ignored.
     */
    private var requestId = 0L
    internal var snapshot = DashboardFilterStore()
    /**
     * Set by processRequest. It decides whether the active filter scope is a GlobalKey or a
     * TabScopedKey of the selected tab.
     */
    private var scopeMode = FilterScopeMode.Global
    /**
     * When true, filters whose key meta reports isShared keep their unscoped key across tabs
     * instead of getting one key per scope.
     */
    private var sharedValuesMode = false
    /**
     * When non-null, it is sent in FilterLoadRequest in place of the dashboard info's orgId.
     */
    internal var rangeEnd: Long? = null
    private var refresh: Boolean = false
    private var loadJob: kotlinx.coroutines.Job? = null
    override val filters: StateFlow<ApiResult>
        get() = filterState

    /**
     * Same as reload with refresh false.
     */
    override fun load(knowledgeBaseId: Long, rangeEnd: Long?) {
        reload(knowledgeBaseId, rangeEnd, false)
    }

    /**
     * Starts over: it drops every running job and open session and the whole filter snapshot, then
     * loads the dashboard anew.
     */
    override fun reload(knowledgeBaseId: Long, rangeEnd: Long?, refresh: Boolean) {
        val request = DashboardLoadRequest(knowledgeBaseId, rangeEnd, refresh)
        // Captured before launching, so the coroutine can tell whether a later reload or close has
        // superseded it.
        val version = ++requestId
        currentRequest = request
        // Cancels in this order: the dashboard load, definition loads, option searches, then the
        // card sessions. Nothing from the previous dashboard can write into the fresh snapshot
        // afterwards.
        loadJob?.cancel(null)
        cancelValueJobs()
        cancelTabJobs()
        closeTabs()
        snapshot = DashboardFilterStore()
        pendingKeys.clear()
        this.rangeEnd = rangeEnd
        this.refresh = refresh

        val dashboardLoader = loader
        // Without a loader, both flows fail with the same error and no coroutine is started.
        if (dashboardLoader == null) {
            val error = IllegalStateException("Dashboard data loader is not configured")
            dashboardState.value = ApiFailure(error)
            filterState.value = ApiFailure(error)
            return
        }
        loadJob =
            scope.launch {
                // A cancellation thrown here is caught as well. The reload or close that cancelled
                // the job has already bumped requestId, so the check below discards it.
                val result = runCatching { dashboardLoader.resolveRequest(request) }
                if (version != requestId) return@launch

                result.onSuccess { response ->
                    val state = processRequest(response ?: return@onSuccess) ?: return@onSuccess
                    // Card entries are built before dashboardState is published, so observers of
                    // the success already find them. The filter load starts last because it needs
                    // the scope mode that processRequest has just set.
                    restoreTabs(state)
                    dashboardState.value = SuccessResult(state)
                    publishState(state)
                    startFilterLoad(state, version, refresh)
                }.onFailure { throwable ->
                    dashboardState.value = ApiFailure(throwable)
                    filterState.value = ApiFailure(throwable)
                }
            }
    }

    /**
     * The request argument is not used. This reissues the last load with refresh true, and does
     * nothing if no load has been made yet.
     */
    override fun refresh(request: RefreshRequest) = onIntent(FilterIntentNone)

    override fun dispatch(action: ProducerAction) = onIntent(action)

    private fun onIntent(intent: FilterIntent) {
        when (intent) {
            FilterIntentNone -> {
                currentRequest?.let { current ->
                    reload(
                        knowledgeBaseId = current.dashboardId,
                        rangeEnd = current.orgId,
                        refresh = true,
                    )
                }
            }

            is ProducerAction -> {
                val action = intent.action

                when (action) {
                    // Skips the retry while a load for the active scope is still running. Removing
                    // the key from pendingKeys lets startFilterLoad run again even if that scope
                    // had loaded successfully, and force = true is passed on in the request.
                    RetryFiltersAction -> {
                        if (filterLoader == null) return
                        val state = getCurrentState() ?: return
                        val key = resolveKey(state) ?: return
                        if (valueJobs.containsKey(key)) return
                        pendingKeys.remove(key)
                        startFilterLoad(state, requestId, force = true)
                    }

                    is ClearFilterAction -> {
                        // Removes the filter's value from the snapshot when a view state exists.
                        // Affected cards are reloaded in either case.
                        val id = action.key
                        val transform: (DashboardFilterStore) -> DashboardFilterStore = { current -> current.withoutValue(id) }
                        if (hasState()) {
                            snapshot = transform(snapshot)
                            refreshTabStates()
                            publishState(getCurrentState())
                        }
                        refreshTabs(id)
                    }

                    is OpenEditorAction -> {
                        // Needs a view state. A filter without a status starts from a default
                        // ValueStatus.
                        val scopeKey = action.key
                        if (!hasState()) return
                        val current = snapshot
                        val values = current.engine
                        val statuses = values.interactions
                        val selection = statuses[scopeKey] ?: ValueStatus()
                        // The editor opens on the applied value, and the status mark is cleared.
                        val selectionState =
                            selection.copy(
                                editedValue = selection.appliedValue,
                                isEditing = true,
                                status = null,
                            )
                        // Keeps the definitions and replaces only this filter's status in the map.
                        snapshot = current.copy(engine = FilterStore2(values.definitions, statuses + (scopeKey to selectionState)))
                        refreshTabStates()
                        publishState(getCurrentState())
                        // The editor lists the filter's options for its search as they now stand.
                        onIntent(ProducerAction(ReloadOptionsAction(scopeKey)))
                    }

                    is SetFilterValueAction -> {
                        // Changes only the edited value and clears the status mark. The applied
                        // value and the cards stay unchanged until ApplyFilterAction.
                        val scopeKey = action.key
                        val options = action.options
                        if (!hasState()) return
                        val snapshotState = snapshot
                        val values = snapshotState.engine
                        val statuses = values.interactions
                        val existing = statuses[scopeKey] ?: ValueStatus()
                        val nextStatus =
                            existing.copy(editedValue = options, status = null)
                        snapshot = snapshotState.copy(engine = FilterStore2(values.definitions, statuses + (scopeKey to nextStatus)))
                        refreshTabStates()
                        publishState(getCurrentState())
                    }

                    is ApplyFilterAction -> {
                        // The engine's toggle decides the outcome. A missing definition or status
                        // yields NoEffect and leaves the snapshot as it is.
                        val id = action.key
                        if (!hasState()) return
                        val current = snapshot
                        val values = current.engine
                        val item = values.definitions[id]
                        // Pairs the next snapshot with the engine outcome, so cards can be
                        // reloaded after the snapshot is stored.
                        val mutation: Pair<DashboardFilterStore, Any> =
                            if (item == null) {
                                current to NoEffect
                            } else {
                                val status = values.interactions[id]
                                if (status == null) {
                                    current to NoEffect
                                } else {
                                    val change = values.toggle(id)
                                    val nextValues = change.store
                                    val outcome = change.effect
                                    // Only a DoneEffect outcome records a layout from the
                                    // resolved selection and reloads the affected tabs; other
                                    // outcomes just store the new values.
                                    if (outcome != DoneEffect) {
                                        current.copy(engine = nextValues) to outcome
                                    } else {
                                        // The criteria text built from the edited value and search
                                        // state is stored per definition. buildVmfInfo later
                                        // parses it as JSON for every load request.
                                        val payload = item.criteriaOf(status.editedValue, status.filterState)
                                        current.copy(
                                            appliedStateByDefinition = current.appliedStateByDefinition + (id to payload),
                                            engine = nextValues,
                                        ) to outcome
                                    }
                                }
                            }

                        snapshot = mutation.first
                        refreshTabStates()
                        // Cards are reloaded only after the snapshot and card entries are updated,
                        // so they read the new criteria. The filter flow is republished in every
                        // case.
                        if (mutation.second == DoneEffect) {
                            refreshTabs(id)
                        }
                        publishState(getCurrentState())
                    }

                    is CloseEditorAction -> {
                        // The engine's reset outcome decides whether cards reload. Only DoneEffect
                        // reloads them.
                        val scopeKey = action.key
                        if (!hasState()) return
                        var outcome: Any = NoEffect
                        if (hasState()) {
                            val current = snapshot
                            val change = current.engine.reset(scopeKey)
                            outcome = change.effect
                            snapshot = current.copy(engine = change.store)
                            refreshTabStates()
                            publishState(getCurrentState())
                        }
                        if (outcome == DoneEffect) {
                            refreshTabs(scopeKey)
                        }
                    }

                    is ResetFilterAction -> {
                        // Marks the filter pending in the engine. No card is reloaded.
                        val scopeKey = action.key
                        getCurrentState() ?: return
                        if (hasState()) {
                            val current = snapshot
                            snapshot = current.copy(engine = current.engine.markPending(scopeKey).store)
                            refreshTabStates()
                            publishState(getCurrentState())
                        }
                    }

                    is ConfirmNoChangeAction -> {
                        // Marks the filter done through the engine without recording criteria or
                        // reloading cards.
                        val scopeKey = action.key
                        getCurrentState() ?: return
                        if (hasState()) {
                            val current = snapshot
                            snapshot = current.copy(engine = current.engine.markDone(scopeKey).store)
                            refreshTabStates()
                            publishState(getCurrentState())
                        }
                    }

                    is Search -> {
                        // A search without a filter key is ignored.
                        val scopeKey = action.key ?: return
                        val selectionText = action.query
                        val scopeIdInt =
                            snapshot.engine.definitions[scopeKey]
                                ?.fieldId
                        val item = snapshot.engine.definitions[scopeKey]
                        // Searches remotely only when the definition has a fieldId, the query is
                        // not blank and an option loader exists. Otherwise, for example with a
                        // query of "  ", the text is just stored as the filter's label.
                        if (
                            item != null && scopeIdInt != null && selectionText.isNotBlank() && filterValueLoader != null
                        ) {
                            loadValue(
                                key = scopeKey,
                                item = item,
                                value = scopeIdInt,
                                filter = selectionText,
                            )
                            return
                        }
                        if (hasState()) {
                            snapshot = snapshot.withFilterLabel(scopeKey, selectionText)
                            refreshTabStates()
                            publishState(getCurrentState())
                        }
                    }

                    is ReloadOptionsAction -> {
                        // Re-runs the option search with the query stored in the filter's status.
                        // It returns silently if the loader, definition, status or fieldId is
                        // missing.
                        val scopeKey = action.key
                        if (filterValueLoader == null) return
                        val item = snapshot.engine.definitions[scopeKey] ?: return
                        val options = snapshot.engine.interactions[scopeKey] ?: return
                        val optionsData = options.filterState
                        val scopeId = item.fieldId ?: return
                        loadValue(scopeKey, item, scopeId, optionsData.query)
                    }
                }
            }
        }
    }

    /**
     * Throws IllegalStateException when ensureTabController returns null, which happens for an
     * unknown card or a missing dependency.
     */
    override fun reportFor(cardId: String): ReportManager =
        ensureTabController(cardId) ?: error("No report card $cardId on the dashboard")

    /**
     * Returns the cached session if there is one. Otherwise it builds a session for a known card
     * and caches it. It returns null, and caches nothing, when the card is unknown or store or
     * fallbackTabLoader is null.
     */
    fun ensureTabController(key: String): SettingsSession? {
        tabControllers[key]?.let { return it }
        val tab = tabStates[key] ?: return null
        // Each card's producer runs in a child scope of its own, which closing the card cancels.
        val cardScope = CoroutineScope(scope.coroutineContext.plus(Job(scope.coroutineContext[Job])))
        return SettingsSession(
            ReportProducer(
                cardScope,
                store ?: return null,
                null,
                null,
                null,
                ReportDataSource(
                    cardScope,
                    ReportRequestRunner(cardScope, fallbackTabLoader ?: return null, ReportRequestConfig(), DataManagerHolder.getService().requestContext(cardScope)),
                    DataManagerHolder.getService().exportDirectory,
                ),
                tableDetailsLoader as? DashboardApiClient,
            ),
            tab,
            this,
        ).also { created ->
            tabControllers[key] = created
        }
    }

    /**
     * Bumps requestId first so that any in-flight result is discarded, then cancels all jobs and
     * sessions and finally this scope. Launches after this do not run.
     */
    override fun close() {
        requestId++
        loadJob?.cancel(null)
        cancelValueJobs()
        cancelTabJobs()
        closeTabs()
        scope.cancel()
    }

    /**
     * Loads one page of options for a filter's search. Results are applied only if no reload
     * happened and this is still the registered job for the key.
     */
    fun loadValue(key: ZDDashboardFilterDefinitionKey, item: FilterDefinition, value: Int, filter: String) {
        val loader = filterValueLoader ?: return
        val state = getCurrentState() ?: return
        val knowledgeBaseId = state.dashboardId.toLongOrNull() ?: return
        val version = requestId
        // A newer search for the same filter replaces the running one.
        pendingJobs[key]?.cancel(null)
        val job =
            scope.launch(start = CoroutineStart.LAZY) {
                val result = runCatching { loader.loadOptions(knowledgeBaseId, state, item, value, filter) }
                if (!isTabJobCurrent(version, key, coroutineContext.job)) return@launch
                pendingJobs.remove(key)
                if (!hasState()) return@launch
                // Success stores the options, the next offset and the query. Failure keeps only
                // the query as the label, with no error recorded.
                result.onSuccess { options ->
                    snapshot = snapshot.withOptions(key, options.values, options.nextOffset, filter)
                }.onFailure {
                    snapshot = snapshot.withFilterLabel(key, filter)
                }
                refreshTabStates()
                publishState(getCurrentState())
            }
        pendingJobs[key] = job
        job.start()
    }

    /**
     * Turns either response shape into the view state and resets the snapshot, scope mode and
     * shared-values flag for it.
     */
    private fun processRequest(response: DashboardResponse): DashboardViewState? =
        when (response) {
            is DocumentState -> {
                // A single-document dashboard always uses the global scope and gets one card,
                // built from its meta with index 0.
                scopeMode = FilterScopeMode.Global
                sharedValuesMode = false
                snapshot = DashboardFilterStore(engine = response.filterStore)
                recomputeDirtyKeys()
                val info = response.meta
                val cardId = info.dashboardId
                val card = DashboardCards.build(ReportItem(0, cardId, info.title.orEmpty(), cardId), response.composition)
                DashboardViewState(
                    info.dashboardId,
                    info,
                    card.id,
                    listOf(card),
                )
            }

            is Tabbed -> {
                val info = response.meta
                // Any scope kind other than Global selects per-tab scoping. TabSharedValues
                // additionally keeps shared filters on one key.
                scopeMode =
                    if (info.scopeKind == ScopeKind.Global) {
                        FilterScopeMode.Global
                    } else {
                        FilterScopeMode.SelectedTab
                    }
                sharedValuesMode = info.scopeKind == ScopeKind.TabSharedValues
                var store = response.filterStore
                if (info.scopeKind != ScopeKind.Global) {
                    // Move every filter value onto keys scoped to the scope that references it.
                    val includeShared = sharedValuesMode
                    val values = store.engine
                    val original = store
                    val items = LinkedHashMap<Any?, FilterDefinition>()
                    val layouts = LinkedHashMap<ZDDashboardFilterDefinitionKey, String>()
                    val statuses = LinkedHashMap<Any?, ValueStatus>()
                    val scopes =
                        original.scopeStates.mapValues { (scopeKey, scopeState) ->
                            val refs =
                                scopeState.placements.map { ref ->
                                    val key =
                                        if (includeShared && ref.key.meta.isShared()) {
                                            ref.key
                                        } else {
                                            ref.key.withScope(scopeKey)
                                        }
                                    val item = values.definitions[ref.key]
                                    if (item != null) {
                                        items[key] = item.copy(key = key)
                                    }
                                    val layout = original.appliedStateByDefinition[ref.key]
                                    if (layout != null) {
                                        layouts[key] = layout
                                    }
                                    val status = values.interactions[ref.key]
                                    if (status != null) {
                                        statuses[key] = status
                                    }
                                    // The placement keeps its scope and position and points at the
                                    // rekeyed filter.
                                    FilterBinding(ref.scope, key, ref.position)
                                }
                            scopeState.copy(placements = refs)
                        }
                    store = DashboardFilterStore(scopes, layouts, FilterStore2(items, statuses))
                }
                snapshot = store
                recomputeDirtyKeys()
                val tabs = response.tabs
                // Cards follow their items' index order, and the first card is the selected one.
                if (!tabs.isEmpty()) {
                    val cards =
                        tabs
                            .sortedWith(compareBy { it.item.index })
                            .map { payload ->
                                DashboardCards.build(payload.item, payload.composition)
                            }
                    DashboardViewState(
                        info.dashboardId,
                        info,
                        cards.firstOrNull()?.id,
                        cards,
                    )
                } else {
                    // Yields no view state, so reload publishes nothing for this response.
                    Preconditions.fail("Tabbed dashboard has no tabs")
                    null
                }
            }
        }

    /**
     * Flattens the ReportValue entries of all cards into tabStates, keyed by cardId; a repeated
     * cardId keeps the last. Each entry is resolved against the current snapshot.
     */
    private fun restoreTabs(state: DashboardViewState) {
        tabStates.clear()
        state.cards
            .flatMap { card -> card.reports.filterIsInstance<ReportValue>() }
            .forEach { tab ->
                val id = tab.cardId
                val entry = CardEntry(tab, state.dashboardId, state.info.orgId)
                entry.resolved = entry.resolve(snapshot)
                tabStates[id] = entry
            }
    }

    /**
     * For each open session, checks whether the filter key sits in a scope the card reads. With
     * knowledgeBaseId 10 and report dashboardId 10, the scopes are GlobalKey(10) and
     * SelectedTabKey(viewId, 10, 10, null). With report dashboardId 7 they are GlobalKey(10),
     * TabScopedKey(7, 10) and SelectedTabKey(viewId, 7, 10, 7).
     */
    private fun refreshTabs(tabKey: ZDDashboardFilterDefinitionKey) {
        for ((tabId, controller) in tabControllers) {
            val tab = tabStates[tabId] ?: continue
            val storeState = snapshot
            // Cards whose dashboard id is not numeric are skipped.
            val knowledgeBaseId = tab.dashboardId.toLongOrNull() ?: continue
            val widget = tab.widget
            val viewId = widget.report.viewId.toString()
            val selectedScopeId = widget.report.dashboardId.takeIf { it != knowledgeBaseId }
            val keys =
                buildList<ValueKey> {
                    add(GlobalKey(knowledgeBaseId))
                    if (selectedScopeId != null) {
                        add(TabScopedKey(selectedScopeId, knowledgeBaseId))
                    }
                } + SelectedTabKey(viewId, selectedScopeId ?: knowledgeBaseId, knowledgeBaseId, selectedScopeId)
            val affected =
                keys.any { key ->
                    val refs = storeState.scopeStates[key]?.placements ?: emptyList()
                    // A matching placement counts when its scope is a SelectedTabKey, when the
                    // definition has no parentId, or when the definition's overrides mark this
                    // view true.
                    refs.any { ref ->
                        ref.key == tabKey &&
                            (
                                ref.scope is SelectedTabKey ||
                                    run {
                                        val item = storeState.engine.definitions[ref.key] ?: return@run false
                                        item.key.meta.parentId == null || item.overrides[viewId] == true
                                    }
                            )
                    }
                }
            // Controllers whose report was never loaded are not reloaded.
            if (affected && controller.uiState.value !is ReportIdle) {
                controller.applySettings(true)
            }
        }
    }

    /**
     * Rebuilt after each new dashboard snapshot. Scopes that are neither loading nor failed count
     * as loaded, so startFilterLoad will not fetch them again unless a retry removes them.
     */
    private fun recomputeDirtyKeys() {
        pendingKeys.clear()
        pendingKeys += snapshot.scopeStates.filterValues { !it.isLoading && it.error == null }.keys
    }

    /**
     * Must follow every snapshot change, or the cards resolve stale filter values.
     */
    internal fun refreshTabStates() {
        tabStates.values.forEach { tab ->
            tab.resolved = tab.resolve(snapshot)
        }
    }

    /**
     * Closes the sessions before clearing both maps, so the next ensureTabController builds fresh
     * ones.
     */
    private fun closeTabs() {
        tabControllers.values.forEach { it.close() }
        tabControllers.clear()
        tabStates.clear()
    }

    private fun cancelValueJobs() {
        valueJobs.values.toList().forEach { it.cancel(null) }
        valueJobs.clear()
    }

    private fun cancelTabJobs() {
        pendingJobs.values.toList().forEach { it.cancel(null) }
        pendingJobs.clear()
    }

    /**
     * Returns the data of a success, or the cached view state of a failure. ApiUnit, or a failure
     * without a cached view state, gives null. Success data of another type makes the cast throw.
     */
    internal fun getCurrentState(): DashboardViewState? {
        val value = dashboardState.value
        if (value is SuccessResult) {
            return value.data as DashboardViewState
        }
        if (value is ApiFailure) {
            val cached = value.cachedData
            if (cached is DashboardViewState) {
                return cached
            }
        }
        return null
    }

    internal fun hasState(): Boolean = getCurrentState() != null

    /**
     * The dashboard id must parse as a Long. In per-tab mode the selected tab's id must parse too;
     * otherwise there is no key and nothing loads.
     */
    private fun resolveKey(state: DashboardViewState): ValueKey? {
        val knowledgeBaseId = state.dashboardId.toLongOrNull() ?: return null
        return when (scopeMode) {
            FilterScopeMode.Global -> {
                GlobalKey(knowledgeBaseId)
            }

            FilterScopeMode.SelectedTab -> {
                val tab = state.findSelectedTab()
                val reportKey = tab?.tabId?.toLongOrNull() ?: return null
                TabScopedKey(reportKey, knowledgeBaseId)
            }
        }
    }

    /**
     * Gives the same scope as resolveKey, as a list, and an empty list wherever resolveKey would
     * give null.
     */
    private fun keysFor(state: DashboardViewState?): List<ValueKey> {
        state ?: return emptyList()
        val knowledgeBaseId = state.dashboardId.toLongOrNull() ?: return emptyList()
        return when (scopeMode) {
            FilterScopeMode.Global -> {
                listOf(GlobalKey(knowledgeBaseId))
            }

            FilterScopeMode.SelectedTab -> {
                val tab = state.findSelectedTab()
                val reportKey = tab?.tabId?.toLongOrNull() ?: return emptyList()
                listOf(TabScopedKey(reportKey, knowledgeBaseId))
            }
        }
    }

    /**
     * Returns false without launching when there is no loader or key, or when the scope is already
     * loaded or loading. Otherwise it launches the load and returns true.
     */
    private fun startFilterLoad(state: DashboardViewState, version: Long, force: Boolean): Boolean {
        val loader = filterLoader ?: return false
        val key = resolveKey(state) ?: return false
        if (pendingKeys.contains(key) || valueJobs.containsKey(key)) return false
        val request = FilterLoadRequest(key, rangeEnd ?: state.info.orgId, force)
        val job =
            scope.launch(start = CoroutineStart.LAZY) {
                // The criteria are read when the coroutine runs, so they reflect the filters
                // applied at that moment.
                val result = runCatching { loader.load(request, buildVmfInfo()) }
                if (!isValueJobCurrent(version, key, coroutineContext.job)) return@launch
                valueJobs.remove(key)
                result.onSuccess { response ->
                    applyFilterChanges(key, response)
                }.onFailure { throwable ->
                    applyLoadError(key, ApiFailure(throwable))
                }
            }
        valueJobs[key] = job
        job.start()
        return true
    }

    /**
     * Gathers the placements of the active scopes, orders them by their scope's position in keys
     * and keeps the first placement per filter key. Placements whose definition is missing are
     * dropped.
     */
    internal fun publishState(state: DashboardViewState?) {
        val selectedTabId = state?.selectedTabId
        val storeState = snapshot
        val keys = keysFor(state)
        val values = storeState.engine
        val refs =
            keys.flatMap { key ->
                storeState.scopeStates[key]?.placements ?: emptyList()
            }.sortedWith(compareBy { ref -> keys.indexOf(ref.scope) })
                .distinctBy { it.key }
                .mapNotNull { ref ->
                    val item = values.definitions[ref.key] ?: return@mapNotNull null
                    FilterBase(
                        item,
                        ref,
                        storeState.appliedStateByDefinition[ref.key],
                        values.interactions[ref.key] ?: ValueStatus(),
                    )
                }
        val filterViewState = DashboardFilterViewState(selectedTabId, refs)
        val scopeStates = keysFor(state).mapNotNull { key -> snapshot.scopeStates[key] }
        // Prefers the first scope error and otherwise falls back to a dashboard-level failure.
        val currentError =
            scopeStates.firstNotNullOfOrNull { it.error }
                ?: (dashboardState.value as? ApiFailure)
        val resolved: ApiResult =
            if (scopeStates.any { it.isLoading }) {
                ApiUnit
            } else {
                currentError?.let { error ->
                    ApiFailure.withCachedData(error, filterViewState)
                } ?: SuccessResult(filterViewState)
            }
        filterState.value = resolved
    }

    /**
     * Merges a scope's loaded definitions into the snapshot. Cards whose resolved entry changes
     * are reloaded if their report has already left ReportIdle.
     */
    private fun applyFilterChanges(key: ValueKey, values: List<FilterDefinition>) {
        if (!hasState()) return
        // Entries resolved against the old snapshot, compared below to find the cards this load
        // changes.
        val before = tabStates.mapValues { entry -> entry.value.resolve(snapshot) }
        val valueItems =
            if (key is TabScopedKey) {
                values.map { item ->
                    if (!sharedValuesMode || !item.key.meta.isShared()) {
                        item.copy(key = item.key.withScope(key))
                    } else {
                        item
                    }
                }
            } else {
                values
            }
        val storeState = snapshot
        val layouts = storeState.appliedStateByDefinition
        val current = storeState.engine
        val itemsByKey =
            valueItems.associateBy { it.key }.mapValues { (id, item) ->
                val existing = current.definitions[id]
                if (existing != null) {
                    item.copy(overrides = existing.overrides + item.overrides)
                } else {
                    item
                }
            }
        // Placements are numbered 0, 1, 2 and so on in response order and replace the scope's
        // previous placements.
        val nextRefs = itemsByKey.values.mapIndexed { index, item -> FilterBinding(key, item.key, index) }
        // Existing statuses are kept, so edits survive a reload. New filters start with their
        // default options both applied and edited, plus their initial search.
        val nextStore =
            FilterStore2(
                current.definitions + itemsByKey,
                current.interactions +
                    itemsByKey.values.associate { item ->
                        item.key to (
                            current.interactions[item.key]
                                ?: ValueStatus(
                                    appliedValue = item.defaultOptions,
                                    editedValue = item.defaultOptions,
                                    filterState = item.initialSearch,
                                )
                        )
                    },
            )
        // The scope's state is rebuilt from its placements, with its other fields at their
        // defaults. New filters get empty criteria, which buildVmfInfo skips as blank.
        val nextSnapshot =
            DashboardFilterStore(
                storeState.scopeStates + (key to DashboardFilterScopeState(placements = nextRefs)),
                layouts +
                    itemsByKey.values.associate { item ->
                        item.key to (layouts[item.key] ?: "")
                    },
                nextStore,
            )
        // Computed before the snapshot is replaced, because both versions are needed for the
        // comparison.
        val changed =
            tabStates.filter { (id, tab) ->
                before[id] != tab.resolve(nextSnapshot)
            }.keys.toList()
        snapshot = nextSnapshot
        refreshTabStates()
        publishState(getCurrentState())
        changed.forEach { updateTab ->
            val controller = tabControllers[updateTab]
            if (controller != null && controller.uiState.value !is ReportIdle) {
                controller.applySettings(true)
            }
        }
    }

    private fun applyLoadError(key: ValueKey, error: ApiFailure) {
        // Removing the key lets a later startFilterLoad try the scope again. The failure is kept
        // in the scope state, where publishState reports it.
        pendingKeys.remove(key)
        val next = snapshot
        val scopes = next.scopeStates
        val existing = scopes[key] ?: DashboardFilterScopeState()
        snapshot = next.copy(scopeStates = scopes + (key to existing.copy(isLoading = false, error = error)))
        publishState(getCurrentState())
    }

    /**
     * Both a stale version and replacement by a newer job for the same key make a result obsolete.
     */
    private fun isTabJobCurrent(version: Long, key: ZDDashboardFilterDefinitionKey, job: Job): Boolean =
        version == requestId && pendingJobs[key] == job

    private fun isValueJobCurrent(version: Long, key: ValueKey, job: Job): Boolean =
        version == requestId && valueJobs[key] == job

    /**
     * Every non-blank criteria string must be JSON text, because parseToJsonElement throws on
     * anything else and so fails the request that needs it.
     */
    private fun buildVmfInfo(): Map<String, Any>? {
        val info = ArrayList<JsonElement>()
        // Each layout applied with criteria adds them (its vmf_info, keyed by column); none gives null.
        for (layout in snapshot.appliedStateByDefinition.values) {
            if (layout.isNotBlank()) info.add(Json.parseToJsonElement(layout))
        }
        if (info.isEmpty()) {
            return null
        }
        return mapOf("vmf_info" to JsonArray(info))
    }

    /** The filters a card's report is loaded with: the dashboard's applied criteria as request parameters (JSON text). */
    fun reportFilters(): Map<String, String>? = buildVmfInfo()?.mapValues { it.value.toString() }
}
