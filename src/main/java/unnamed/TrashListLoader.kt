/*
 * Loads the trash views for one workspace and org and writes the outcome into the view model's UI
 * state flow. A refresh sets the loading flag before the fetch, while other loads only clear the
 * error. After the fetch, the result is applied only if the coroutine is still active and
 * refreshId still equals the view model's refresh counter, so an older load cannot overwrite a
 * newer one.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update

internal class TrashListLoader(
    private val isRefreshControl: Boolean,
    private val viewmodel: TrashViewModel,
    private val workspaceId: Long,
    private val orgId: Long,
    private val refreshId: Long,
) {
    suspend fun load(coroutineScope: CoroutineScope) {
        if (isRefreshControl) {
            viewmodel.uiStateFlow.update {
                it.copy(isLoading = true, error = null)
            }
        } else {
            viewmodel.uiStateFlow.update {
                it.copy(error = null)
            }
        }

        val fetchTrashSnapshot: ApiResult = try {
            viewmodel.workspaceRepository.fetchTrashViews(workspaceId, orgId)
        } catch (e: CancellationException) {
            throw e
        } catch (ex: Exception) {
            val msg = "list failed: ${ex.message}"
            val logger = AppLogger.logger
            logger.tag("ZDTrashDataManager")
            logger.log(msg)
            val type = ZDErrorType.ResponseError
            ApiFailure(
                ex,
                zdErrorType = type
            )
        }

        // Throws if the scope was cancelled during the fetch, so a cancelled load writes no state.
        coroutineScope.coroutineContext.ensureActive()

        // A newer refresh has started since this load began; drop the stale result
        if (refreshId != viewmodel.refreshControlChannel) {
            return
        }

        when (fetchTrashSnapshot) {
            is ApiSuccess -> {
                // The unfiltered list is kept on the view model, while the UI receives the
                // filtered and sorted copy. totalCount counts the filtered items, not the full
                // list.
                @Suppress("UNCHECKED_CAST")
                viewmodel.trashItems = fetchTrashSnapshot.value as List<TrashItemModal>

                // Updating the fetched items to the ui
                val filterAndSort = viewmodel.filterAndSort(
                    viewmodel.trashItems,
                    viewmodel.uiStateFlow.value.searchQuery,
                    viewmodel.uiStateFlow.value.sortOption
                )
                viewmodel.uiStateFlow.update {
                    it.copy(
                        isLoading = false,
                        items = filterAndSort,
                        totalCount = filterAndSort.count(),
                        error = null
                    )
                }
            }

            is ApiFailure -> {
                // An error type of None is replaced with ResponseError, so a failure always shows
                // an error. The valueOf lookup by name yields the same enum constant.
                viewmodel.uiStateFlow.update {
                    it.copy(
                        isLoading = false,
                        error = ZDErrorType.valueOf((fetchTrashSnapshot.zdErrorType.takeIf { type -> type != ZDErrorType.None }
                            ?: ZDErrorType.ResponseError).name)
                    )
                }
            }

            // A loading result leaves the state untouched, including isLoading.
            ApiUnit -> Unit
        }
    }

}
