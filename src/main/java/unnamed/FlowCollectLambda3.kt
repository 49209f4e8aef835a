/*
 * Runs one of two suspend jobs for a ChartDataStore. The observing job maps each emission of the
 * stored items for primaryId through ItemTransformLambda into StoreCollector. The fetching job
 * calls the loader's ItemsApi and replaces the stored items on success. It updates listState on
 * success or failure and calls onLoadFinished after every outcome.
 */
package unnamed
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend body run for a [ChartDataStore]: mode 0 collects the locally stored items,
 * any other mode fetches them, stores them and updates the list state.
 */
class FlowCollectLambda3(private val store: ChartDataStore, private val mode: Int) {

    suspend operator fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val flow = store.storage.itemDao.observe(store.primaryId)
                val transformed = FlowOperator(0, flow, ItemTransformLambda(store, null, 2))
                transformed.collect(StoreCollector(store, 6))
            }
            else -> {
                val state = store.state
                val primaryId = store.primaryId
                // The cast throws ClassCastException when loader.target is not an ItemsApi, before
                // any storage or state changes.
                val result = (store.loader.target as ItemsApi).fetchItems(primaryId, store.secondaryId)
                when (result) {
                    is FetchSuccess -> {
                        store.storage.itemDao.replaceAll((result.data as ItemPage).items, primaryId)
                        // The compare-and-set loop rereads state and retries if another writer
                        // changed it between the read and the write, so that concurrent change is
                        // not lost.
                        do {
                            val current = state.value
                            val updated = current.copy(
                                listState = current.listState.copy(isLoading = false, isRefreshing = false, error = null)
                            )
                        } while (!state.compareAndSet(current, updated))
                        store.onLoadFinished()
                    }
                    is FetchFailure -> {
                        do {
                            val current = state.value
                            val updated = current.copy(
                                listState = current.listState.copy(isLoading = false, isRefreshing = false, error = result.error)
                            )
                        } while (!state.compareAndSet(current, updated))
                        store.onLoadFinished()
                    }
                    // An empty result leaves listState as it was, so isLoading and isRefreshing
                    // are not cleared on this path.
                    FetchEmpty -> store.onLoadFinished()
                }
            }
        }
    }
}
