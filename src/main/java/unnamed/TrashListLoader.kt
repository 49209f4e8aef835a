package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update

/**
 * Loads one page of trash views into the view model's UI state. A load whose refreshId no longer
 * matches the view model's current value discards its result.
 */
internal class TrashListLoader(
    private val isRefreshControl: Boolean,
    private val viewmodel: TrashViewModel,
    private val offset: Long,
    private val limit: Long,
    private val refreshId: Long,
) {
    suspend fun load(coroutineScope: CoroutineScope) {
        // Only a refresh-control load turns on the refreshing indicator. Both paths clear the
        // previous message and error first.
        if (isRefreshControl) {
            viewmodel.uiState.update {
                it.copy(isRefreshing = true, statusMessage = null, errorType = null)
            }
        } else {
            viewmodel.uiState.update {
                it.copy(statusMessage = null, errorType = null)
            }
        }

        val fetchTrashSnapshot: ApiResult = try {
            viewmodel.workspaceRepository.fetchTrashViews(offset, limit)
        } catch (e: CancellationException) {
            throw e
        } catch (ex: Exception) {
            val msg = "list failed: ${ex.message}"
            val logger = AppLogger.logger
            logger.tag("ZDTrashDataManager")
            logger.log(msg)
            val type = ZDErrorType.ResponseError
            ApiFailure(
                exception = ex,
                zdErrorType = type
            )
        }

        // If the scope was cancelled while the fetch ran, this throws before any state is written.
        coroutineScope.coroutineContext.ensureActive()

        // A newer refresh has started since this load began; drop the stale result
        if (refreshId != viewmodel.refreshControlChannel) {
            return
        }

        when (fetchTrashSnapshot) {
            is ApiSuccess -> {
                // The unfiltered list is stored first. The displayed items and count both come
                // from the filtered and sorted copy.
                viewmodel.trashItems = fetchTrashSnapshot.data

                // Updating the fetched items to the ui
                val filterAndSort = viewmodel.filterAndSort(
                    viewmodel.trashItems,
                    viewmodel.uiState.value.searchQuery,
                    viewmodel.uiState.value.sortOrder
                )
                viewmodel.uiState.update {
                    it.copy(
                        isRefreshing = false,
                        items = filterAndSort,
                        count = filterAndSort.count(),
                        statusMessage = null,
                        errorType = null
                    )
                }
            }

            is ApiFailure -> {
                // A failure carrying ZDErrorType.None is still shown as ResponseError, so a failed
                // load always sets an error.
                viewmodel.uiState.update {
                    it.copy(
                        isRefreshing = false,
                        statusMessage = null,
                        errorType = fetchTrashSnapshot.zdErrorType.takeIf { type -> type != ZDErrorType.None }
                            ?: ZDErrorType.ResponseError
                    )
                }
            }

            // A loading result leaves the state untouched, including isRefreshing.
            ApiLoading -> Unit

            else -> throw NoWhenBranchMatchedException()
        }
    }

}
