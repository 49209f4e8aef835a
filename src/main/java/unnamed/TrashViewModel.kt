/*
 * Manages the trash page's list state. startRefresh launches a loader in a scope taken from the
 * parent scope. The loader fills trashItems, and updateUiState filters, searches and sorts them
 * into the StateFlow the UI observes. Snackbar messages and one-off events travel on separate
 * flows. Restore and delete actions wrap a single item and run inside a coroutine scope that waits
 * for them to finish.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The trash page's data manager, under the names its other callers use. */
internal typealias TrashDataManager = TrashViewModel
internal typealias DeleteTrashVM = TrashViewModel

internal class TrashViewModel(
    val parentScope: CoroutineScope,
    val isDashboardOnly: Boolean,
    private val trashRepository: TrashConfig,
    val workspaceRepository: ShareDetailsParser,
    private val workspaceTimer: SlotHolder?,
) {
    val dispatcherHolder = FlowStore(parentScope)
    val coroutineScope = dispatcherHolder.scope
    val uiStateFlow = MutableStateFlow(TrashUiState())
    val uiState: StateFlow<TrashUiState> = uiStateFlow.asStateFlow()
    val snackBarFlow = MutableStateFlow<IdentifiedItem?>(null)
    val snackBar: StateFlow<IdentifiedItem?> = snackBarFlow.asStateFlow()
    /**
     * With no replay and one extra buffer slot, a single emission can be buffered while collectors
     * catch up, and subscribers that arrive later never see past events.
     */
    val eventFlow = MutableSharedFlow<DependentDataEvent>(replay = 0, extraBufferCapacity = 1)
    val events: SharedFlow<DependentDataEvent> = eventFlow.asSharedFlow()

    /**
     * The unfiltered items; updateUiState derives the visible list from them on each call.
     */
    var trashItems: List<TrashItemModal> = emptyList()
    private var refreshJob: Job? = null
    /** The restore or delete job in flight; a new one cancels it. */
    var snackBarState: Job? = null
    var workSpaceId = 0L
    var orgId = 0L
    var isPaused = false
    /**
     * Each refresh increments this and hands the new value to its loader as its version; the third
     * call, for example, gives version 3.
     */
    var refreshControlChannel = 0L

    suspend fun refreshWorkspace() {
        // Without a workspace (id zero or below) or a timer there is nothing to sync: nothing is
        // called or logged.
        if (workSpaceId <= 0L) return
        val timer = workspaceTimer ?: return
        try {
            // Only ErrorResult is logged; SuccessResult and ApiUnit need nothing further.
            when (val result = timer.syncWorkspace(workSpaceId, orgId)) {
                is SuccessResult -> Unit
                is ErrorResult -> {
                    val logger = LogManager.instance
                    logger.tag("ZDTrashDataManager")
                    logger.error("workspace refresh failed: ${result.throwable.message}")
                }
                ApiUnit -> Unit
            }
        } catch (cause: Exception) {
            // On the JVM this is the same class as the coroutine cancellation exception, so
            // rethrowing it keeps cancellation from being logged as a sync failure.
            if (cause is CancellationException) throw cause
            val logger = LogManager.instance
            logger.tag("ZDTrashDataManager")
            logger.error("workspace refresh failed: ${cause.message}")
        }
    }

    fun showSnackBar(isSuccess: Boolean, message: TrashKey) {
        val payload = EmissionWrapper(LocalizationData(message))
        // Clearing to null first makes the final assignment a change from null, so StateFlow's
        // equality check cannot drop it when it equals the previous snackbar.
        snackBarFlow.value = null
        val logger = LogManager.instance
        logger.tag("ZD-TRASH_VIEW")
        logger.info("SNACK-BAR-UPDATED")
        snackBarFlow.value = if (isSuccess) Success(payload) else Error(payload)
    }

    fun startRefresh(shouldNotifyLoading: Boolean) {
        // Any earlier refresh is cancelled so two loaders never run at once from this method.
        refreshJob?.cancel(null)
        // The ids are copied now, so the loader keeps the values it was started with even if the
        // fields change later.
        val workspaceId = workSpaceId
        val org = orgId
        refreshControlChannel += 1L
        val version = refreshControlChannel
        val loader = TrashListLoader(shouldNotifyLoading, this, workspaceId, org, version)
        refreshJob = coroutineScope.launch { loader.load(this) }
    }

    /**
     * Restores ([isRestore] true) or deletes the trashed item [viewId], whose numeric id is [dataId];
     * [withDependents] when the user confirmed acting on the views that depend on it too.
     */
    suspend fun restoreAndDelete(viewId: String, dataId: Long, withDependents: Boolean, isRestore: Boolean) {
        val items = arrayListOf(viewId to dataId)
        // coroutineScope suspends until the restore or delete work and any children it starts have
        // finished, and passes on their failures.
        kotlinx.coroutines.coroutineScope {
            if (isRestore) restoreTrashItems(items, this@TrashViewModel, withDependents)
            else deleteTrashItems(items, this@TrashViewModel, withDependents)
        }
    }

    fun filterAndSort(
        items: List<TrashItemModal>,
        searchTerm: String,
        sortOption: SortOption,
    ): List<TrashItemModal> {
        // When report items are hidden, only items whose viewType contains "Dashboard" remain.
        val baseItems = if (trashRepository.showReportItems) items else items.filter { it.viewType.contains("Dashboard") }
        val searched = if (TextChecks.isBlank(searchTerm)) {
            baseItems
        } else {
            searchItems(searchTerm, baseItems) { listOf(it.viewName) }
        }
        // Sorting applies only without a search term; with one, the order from searchItems is
        // kept, and the recently-accessed options keep the input order.
        return if (TextChecks.isBlank(searchTerm)) {
            when (sortOption) {
                SortOption.NAME_ASC -> ListUtils.sortedWith(searched, compareBy<TrashItemModal> { it.viewName })
                SortOption.NAME_DESC -> ListUtils.sortedWith(searched, compareByDescending<TrashItemModal> { it.viewName })
                SortOption.CREATED_ON_ASC -> ListUtils.sortedWith(searched, compareBy<TrashItemModal> { it.createdTime })
                SortOption.CREATED_ON_DESC -> ListUtils.sortedWith(searched, compareByDescending<TrashItemModal> { it.createdTime })
                SortOption.RECENTLY_ACCESSED_ASC, SortOption.RECENTLY_ACCESSED_DESC -> searched
            }
        } else {
            searched
        }
    }

    fun updateUiState() {
        // The filtered list is computed once before the loop; a retry only re-copies the latest
        // state around it.
        val filtered = filterAndSort(trashItems, uiStateFlow.value.searchQuery, uiStateFlow.value.sortOption)
        // Retry until the state is swapped without a concurrent change in between
        while (true) {
            val prev = uiStateFlow.value
            val after = prev.copy(
                items = filtered,
                totalCount = filtered.size,
            )
            // If another writer changed the state since prev was read, the swap fails and the loop
            // retries with the new value.
            if (uiStateFlow.compareAndSet(prev, after)) {
                break
            }
        }
    }
}
