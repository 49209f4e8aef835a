package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray

/**
 * The producer behind one report screen. Loads the report through [dataSource] (a new load cancels
 * the one in flight), keeps the drill levels reached as [DrillSnapshot]s so a breadcrumb brings an
 * earlier level back, loads the columns for "drill down by", and hands user actions on the report
 * item (favourite, delete, info) to [reportRepository], whose outcome events it passes on. A
 * workspace report's user filters load through [filterRepository] (none without it: they stay
 * [ApiUnit]); a value applied to one reloads the report with them. viewRepository,
 * workspaceRepository and session are the service's objects the screen is wired with.
 */
class ReportProducer(
    private val scope: CoroutineScope,
    private val reportRepository: ReportRepository,
    viewRepository: Any?,
    workspaceRepository: Any?,
    session: Any?,
    private val dataSource: ReportDataSource,
    private val filterRepository: DashboardApiClient?,
) : ReportActions {

    companion object {
        private const val TAG = "ReportProducer"
    }

    private val state = MutableStateFlow<ReportState>(ReportIdle)
    override val reportState: StateFlow<ReportState> = state.asStateFlow()

    private val filterState = MutableStateFlow<ApiResult>(ApiUnit)
    override val filters: StateFlow<ApiResult> = filterState.asStateFlow()

    private val drillTables = MutableStateFlow<List<DrillColumnGroup>>(emptyList())
    override val dynamicDrillTables: StateFlow<List<DrillColumnGroup>> = drillTables.asStateFlow()

    private val eventFlow = MutableSharedFlow<ReportEvent>(extraBufferCapacity = 1)
    override val events: SharedFlow<ReportEvent> = eventFlow.asSharedFlow()

    /** The report shown; null until the first load. */
    private var target: ReportTarget? = null

    /** The drill levels reached, level 0 first; the last one is shown. */
    private val snapshots = mutableListOf<DrillSnapshot>()

    /** The report's user filters with their edited and applied values; empty until loaded. */
    private var userFilters = FilterStore2()

    init {
        scope.launch {
            reportRepository.eventFlow.collect { eventFlow.emit(it) }
        }
    }

    override fun handleAction(action: ChartAction) {
        when (action) {
            is LoadWorkspaceReport -> {
                target = ReportTarget(
                    reportId = action.reportId,
                    workspaceId = action.workspaceId,
                    orgId = action.orgId,
                )
                load(drillInfo = null, resetLevels = true)
                loadFilters()
            }
            is LoadDashboardReport -> {
                target = action.target
                load(drillInfo = null, resetLevels = true)
            }
            // A refresh reloads the level shown, with its drill info.
            is Refresh -> load(drillInfo = snapshots.lastOrNull()?.drillInfoJson, resetLevels = snapshots.size <= 1)
            is DrillAction -> handleDrill(action.action)
            is Filter2 -> handleFilter(action.action)
            else -> Logger.tag(TAG).log("Unsupported report action: ${action::class.simpleName}")
        }
    }

    override fun handleUiAction(action: UiAction) {
        reportRepository.handleAction(action)
    }

    private fun handleDrill(event: DrillEvent) {
        when (event) {
            is LoadDynamicDrillColumns -> loadDrillColumns(isLabelClick = event.xSelection)
            is ClearDynamicDrillColumns -> drillTables.value = emptyList()
            is SelectDrillBreadcrumb -> selectLevel(event.value)
            is NoEntryDrill -> eventFlow.tryEmit(DrillRejectedEvent)
            else -> Logger.tag(TAG).log("Unsupported drill event: ${event::class.simpleName}")
        }
    }

    /**
     * Loads the report for [target]. While loading, the screen shows [ReportLoading]; a failure
     * shows [ZDReportError] with the last report shown as its cached data.
     */
    private fun load(drillInfo: String?, resetLevels: Boolean) {
        val current = target ?: return
        val cached = (state.value as? ReportPrepared)?.payload
        state.value = ReportLoading.INSTANCE
        dataSource.launchLatest {
            val result = try {
                dataSource.fetchReport(current, drillInfo, filtersApplied = current.filters != null)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ApiFailure(throwable = e, errorType = ExceptionMapper.toErrorType(e))
            }
            when (result) {
                is ApiSuccess -> {
                    val input = result.value as ReportInput
                    val meta = input.meta
                    val payload = if (meta != null) copyWithSource(input.reportInput, meta) else input.reportInput
                    if (resetLevels) snapshots.clear() else if (snapshots.isNotEmpty()) snapshots.removeAt(snapshots.lastIndex)
                    snapshots.add(DrillSnapshot(payload, drillInfo))
                    state.value = ReportPrepared(payload)
                }
                is ApiFailure -> state.value = ZDReportError(
                    error = ZDReportDisplayError(
                        message = result.error.message ?: "",
                        isRetryable = true,
                    ),
                    cachedData = cached,
                )
                ApiUnit -> state.value = cached?.let { ReportPrepared(it) } ?: ReportIdle
            }
        }
    }

    /** Loads the report's user filters, each at its default value, and shows them. */
    private fun loadFilters() {
        val repository = filterRepository ?: return
        val current = target ?: return
        scope.launch {
            val definitions = try {
                repository.loadReportFilters(current.workspaceId, current.reportId, current.orgId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                filterState.value = ApiFailure(e, ExceptionMapper.toErrorType(e))
                return@launch
            }
            userFilters = FilterStore2(
                definitions.associateBy { it.key },
                definitions.associate { it.key to ValueStatus(it.defaultOptions, it.defaultOptions, filterState = it.initialSearch) },
            )
            publishFilters()
        }
    }

    /**
     * A user filter's value edited ([SetFilterValueAction]) or applied ([ApplyFilterAction]): a
     * changed value applied reloads the report with every filter's applied criteria.
     */
    private fun handleFilter(action: BaseStateHolder) {
        val change = when (action) {
            is SetFilterValueAction -> FilterTransition(userFilters.update(action.key, false) { it.copy(editedValue = action.options) }, NoEffect)
            is ApplyFilterAction -> userFilters.toggle(action.key)
            else -> return
        }
        userFilters = change.store
        publishFilters()
        if (change.effect != DoneEffect) return
        val criteria = userFilters.definitions.values.mapNotNull { definition ->
            val status = userFilters.interactions.getValue(definition.key)
            definition.criteriaOf(status.appliedValue, status.filterState).takeIf { it.isNotBlank() }?.let(Json::parseToJsonElement)
        }
        target = target?.copy(filters = mapOf("vmf_info" to JsonArray(criteria).toString()))
        load(drillInfo = null, resetLevels = true)
    }

    /** Shows the user filters as their capsules read them: each one's label, options and applied value. */
    private fun publishFilters() {
        filterState.value = ApiSuccess(ItemsWrapper(userFilters.definitions.values.map { definition ->
            val status = userFilters.interactions.getValue(definition.key)
            ValueStatusItem(ValueStatusItem.Meta(definition.key.toString(), definition.name), ValueStatusItem.Content(status.filterState, status.appliedValue as FilterState2))
        }))
    }

    /** Brings back drill level [index] as it was loaded, dropping the deeper levels. */
    private fun selectLevel(index: Int) {
        if (index !in snapshots.indices) return
        while (snapshots.lastIndex > index) snapshots.removeAt(snapshots.lastIndex)
        drillTables.value = emptyList()
        state.value = ReportPrepared(snapshots[index].data)
    }

    private fun loadDrillColumns(isLabelClick: Boolean) {
        val current = target ?: return
        val drillInfo = snapshots.lastOrNull()?.drillInfoJson
        scope.launch {
            when (val result = dataSource.fetchDynamicDrillColumns(current, isLabelClick, drillInfo)) {
                is ApiSuccess -> @Suppress("UNCHECKED_CAST")
                    drillTables.value = result.value as List<DrillColumnGroup>
                // No columns: the sheet stays empty and the drill is reported as rejected.
                else -> {
                    drillTables.value = emptyList()
                    eventFlow.emit(DrillRejectedEvent)
                }
            }
        }
    }

    /** Ends the producer's work: its scope (the screen's child scope) is cancelled. */
    override fun close() {
        scope.cancel()
    }
}
