package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * The dashboard list of one gallery workspace ([documentId]) as the gallery shows it: Load and
 * Refresh collect the gallery catalogue from [imageLoader]'s store (BranchingSuspendLambda's list
 * body hands each snapshot to SearchResultsCollector), SearchQuery / SetSearchActive filter the
 * loaded dashboards by name. [releasePool] hands the gallery catalogue back on close.
 */
class SearchViewModel(
    coroutineScope: CoroutineScope,
    val isSingleFragment: Boolean,
    val documentId: Long,
    val imageDownloadHelper: GalleryCatalogueFetcher,
    val imageLoader: GalleryLoader,
    val releasePool: () -> Unit,
) {
    /** A child of the caller's scope: close cancels this list's work only. */
    val scope: CoroutineScope = coroutineScope + SupervisorJob(coroutineScope.coroutineContext[Job])

    /** The store the list is read from (the collector chain reads its database). */
    val repository: GalleryLoader get() = imageLoader

    /** Every dashboard of the workspace as last loaded, before the search filter. */
    val dashboardItems = MutableStateFlow<List<DashboardMeta>>(emptyList())

    val uiState = MutableStateFlow(SearchUiState(workspaceId = documentId))

    val state: StateFlow<SearchUiState> = uiState.asStateFlow()

    private var loadJob: Job? = null

    fun onAction(action: SearchUiAction) {
        when (action) {
            SearchUiAction.Load, SearchUiAction.Refresh -> load()
            // A non-empty query turns search on; an empty one leaves the flag as it is.
            is SearchUiAction.SearchQuery ->
                applySearch(action.query, action.query.isNotEmpty() || uiState.value.isSearchActive)
            // Turning search off clears the query.
            is SearchUiAction.SetSearchActive ->
                applySearch(if (action.active) uiState.value.searchQuery else "", action.active)
        }
    }

    /** Restarts the catalogue collection; a failure becomes the list's error state. */
    private fun load() {
        loadJob?.cancel()
        loadJob = scope.launch {
            try {
                // The catalogue's collection (R8's BranchingSuspendLambda case 3, as a plain call).
                collectCatalogue(this@SearchViewModel, documentId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                roomDatabase(e)
            }
        }
    }

    private fun applySearch(query: String, active: Boolean) {
        uiState.update { current ->
            current.copy(
                searchQuery = query,
                isSearchActive = active,
                // Before the first load answers there is nothing to filter.
                dashboards = if (current.dashboards is ApiUnit) current.dashboards
                else ApiSuccess(filterDashboards(dashboardItems.value, query)),
            )
        }
    }

    /** A failed read of the catalogue: the dashboards loaded so far stay shown with the error. */
    fun roomDatabase(cause: Throwable) {
        uiState.update { it.copy(dashboards = ApiFailure(cause, dashboardItems.value, toErrorType(cause))) }
    }

    fun close() {
        scope.cancel()
        releasePool()
    }

    companion object {
        /** The dashboards whose name holds [query] (any case); all of them for an empty query. */
        @JvmStatic
        fun filterDashboards(dashboards: List<*>, query: String): List<DashboardMeta> {
            val all = dashboards.filterIsInstance<DashboardMeta>()
            if (query.isBlank()) return all
            return all.filter { it.name.contains(query.trim(), ignoreCase = true) }
        }
    }
}

// BranchingSuspendLambda case 3 (its else case): the catalogue's collection for a gallery workspace ([documentId]),
// keyed on the loader's catalogue revision; suspends for as long as the combined flow runs.
internal suspend fun collectCatalogue(viewModel: SearchViewModel, documentId: Long) {
    // The repository must be a GalleryLoader; any other type throws here.
    val loader = viewModel.repository as GalleryLoader
    val mappedFlow = catalogueSnapshots(loader)

    // Kind 1 (DataFlowBlock): an empty catalogue is fetched once and stored (its revision write brings the next
    // snapshot); any other snapshot goes on.
    var fetched = false
    val dataFlow = mappedFlow.transform { snapshot ->
        if (snapshot.workspaces.isEmpty() && !fetched) {
            fetched = true
            fetchCatalogue(viewModel.imageDownloadHelper, loader)
        } else emit(snapshot)
    }

    val lambdaBlock: suspend (Any?, Throwable) -> Unit = { _, cause -> if (cause is kotlin.coroutines.cancellation.CancellationException) throw cause; viewModel.roomDatabase(cause) }
    val resultFlow = ErrorHandlingFlow(0, dataFlow, lambdaBlock)

    val collector = SearchResultsCollector(viewModel, documentId)
    // Suspends for as long as the combined flow runs.
    resultFlow.collect(collector)
}
