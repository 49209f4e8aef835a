package unnamed

import java.util.concurrent.CancellationException

internal class TrashViewModel(
    private val viewModelScope: CoroutineScope2,
    private val isDashboardOnly: Boolean,
    private val trashRepository: TrashConfig,
    private val workspaceRepository: WorkspaceViewClient,
    private val workspaceTimer: SlotHolder?,
) {
    private val dispatcherHolder = FlowStore(viewModelScope)
    private val coroutineScope = dispatcherHolder.scope
    private val uiStateFlow = FlowFactory.stateOf(TrashUiState())
    val uiState = BufferedStateFlow(uiStateFlow)
    private val snackBarFlow = FlowFactory.stateOf<TrashSnackBarState?>(null)
    val snackBar = BufferedStateFlow(snackBarFlow)
    private val eventFlow = ChartUiHelpers.createSharedFlowDefaults<TrashEvent>(0, 1, null, 4)
    val events = FlowWrapper(eventFlow)

    private var trashItems: List<TrashItemModal> = emptyList()
    private var refreshJob: LoggingSupervisorJob? = null
    var actionJob: LoggingSupervisorJob? = null
    private var delayMillis = 0L
    private var periodMillis = 0L
    var isPaused = false
    private var refreshCounter = 0L

    suspend fun refreshWorkspace() {
        // A zero or negative delay turns sync off, and a missing timer does the same. In both
        // cases nothing is called or logged.
        if (delayMillis <= 0L) return
        val timer = workspaceTimer ?: return
        try {
            when (val result = timer.syncDashboards(delayMillis, periodMillis)) {
                is SuccessResult -> Unit
                is ErrorResult2 -> {
                    val logger = LogManager.instance
                    logger.tag("ZDTrashDataManager")
                    logger.error("workspace refresh failed: ${result.throwable.message}")
                }
                ApiUnit -> Unit
            }
        } catch (cause: Exception) {
            // Rethrown so cancelling the coroutine stops it instead of being logged as a failed
            // refresh.
            if (cause is CancellationException) throw cause
            val logger = LogManager.instance
            logger.tag("ZDTrashDataManager")
            logger.error("workspace refresh failed: ${cause.message}")
        }
    }

    fun showSnackBar(isSuccess: Boolean, message: SnackBarMessage) {
        val payload = EmissionWrapper(LocalizationData(message))
        // StateFlow only emits values that differ from the current one. Clearing to null first
        // makes a repeat of the same message still reach collectors.
        snackBarFlow.setValue(null)
        val logger = LogManager.instance
        logger.tag("ZD-TRASH_VIEW")
        logger.info("SNACK-BAR-UPDATED")
        snackBarFlow.updateState(
            null,
            if (isSuccess) TrashSnackBarState.Success(payload) else TrashSnackBarState.ErrorResult(payload),
        )
    }

    fun startRefresh(isSoft: Boolean) {
        // Only one loader runs at a time, because a new refresh cancels the one in flight.
        refreshJob?.cancel(null)
        // The timings are copied now, so the loader keeps the values it was started with even if
        // the fields change later.
        val delay = delayMillis
        val period = periodMillis
        // Each launch gets a version one higher than any before it, so the versions are 1, 2, 3
        // and so on.
        refreshCounter += 1L
        val version = refreshCounter
        refreshJob = CoroutineHelpers.launch(coroutineScope, null, null, TrashListLoader(isSoft, this, delay, period, version, null), 3)
    }

    fun filterAndSort(
        items: List<TrashItemModal>,
        searchTerm: String,
        sortOption: SortOption,
    ): List<TrashItemModal> {
        // When includeAllTypes is off, only items whose viewType contains "Dashboard" are kept.
        val baseItems = if (trashRepository.includeAllTypes) items else items.filter { TextSearch.contains(it.viewType, "Dashboard") }
        val searched = if (TextChecks.isBlank(searchTerm)) {
            baseItems
        } else {
            SearchRanking.sortByMatch(searchTerm, baseItems) { it.itemName }
        }
        // With a search term, the match ranking order is returned and sortOption is ignored. Both
        // recently-accessed options keep the input order.
        return if (TextChecks.isBlank(searchTerm)) {
            when (sortOption) {
                SortOption.NAME_ASC -> ListUtils.sortedWith(searched, compareBy<TrashItemModal> { it.itemName })
                SortOption.NAME_DESC -> ListUtils.sortedWith(searched, compareByDescending<TrashItemModal> { it.itemName })
                SortOption.CREATED_ON_ASC -> ListUtils.sortedWith(searched, compareBy<TrashItemModal> { it.createdOn })
                SortOption.CREATED_ON_DESC -> ListUtils.sortedWith(searched, compareByDescending<TrashItemModal> { it.createdOn })
                SortOption.RECENTLY_ACCESSED_ASC, SortOption.RECENTLY_ACCESSED_DESC -> searched
            }
        } else {
            searched
        }
    }

    fun updateUiState() {
        // Filtering runs once, using the search term and sort read here. The loop below only
        // retries the copy.
        val filtered = filterAndSort(trashItems, uiStateFlow.value.searchTerm, uiStateFlow.value.sortOption)
        // Retry until the state is swapped without a concurrent change in between
        while (true) {
            val prev = uiStateFlow.value
            val after = prev.copy(
                trashItems = filtered,
                trashItemsCount = filtered.size,
            )
            if (uiStateFlow.compareAndSet(prev, after)) {
                break
            }
        }
    }
}
