package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles a failed folder catalog load: logs the failure and rebuilds the UI state
 * with the loading flag cleared.
 */
class FolderCatalogErrorHandler(
    @JvmField val workspaceId: Long,
    @JvmField val model: SelectionViewModel,
) : suspend (FlowCollector<List<FolderMeta>>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<List<FolderMeta>>,
        throwable: Throwable,
    ) {
        // Cancellation is rethrown rather than treated as a load failure.
        if (throwable is CancellationException) throw throwable
        val message = "folder catalog failed for workspaceId=$workspaceId: ${throwable.message}"
        val logger = Logs.logger
        logger.tag("ZDCreateUnderDataManager")
        logger.log(message)
        val uiState = model.uiState
        // Compare-and-set retry. If uiState changed meanwhile, the state is rebuilt from the newer
        // value, so no concurrent update is overwritten.
        while (true) {
            val current = uiState.value
            // buildState also receives the current items, so item-derived state is recomputed
            // along with the cleared flag.
            if (uiState.compareAndSet(current, model.buildState((current as FolderPickerState).copy(isLoading = false), model.items.value as List<*>))) {
                break
            }
        }
    }
}
