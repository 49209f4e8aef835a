/*
 * Loads one workspace page: reads the workspace name from the Room database, publishes name and
 * content to the manager's state flow, then syncs dashboards and reports the outcome on
 * loadStatusFlow. Each sync outcome ends with isLoading false, carrying the error when there was
 * one.
 */
package unnamed

import androidx.room.util.performSuspending
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WorkspaceNameLoader(
    private val dataManager: WorkspaceDataManager,
    private val workspaceId: Long,
    private val requestedId: Long?,
    private val page: Long,
) {
    /**
     * An extension on CoroutineScope, so the launch below starts a child of the caller's scope.
     */
    suspend fun CoroutineScope.load() {
        var name = ""
        try {
            val wsName = performSuspending(
                (dataManager.repository.localSource as WorkspaceLocalSource).dao.database.roomDatabase,
                true,
                false,
                WorkspaceIdQuery(workspaceId, 4),
            ) as String?
            if (wsName !== null) name = wsName
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general Exception handler so the coroutine still
            // stops; other failures are logged and leave the name empty.
            throw e
        } catch (e: Exception) {
            val message = "getWorkspaceName failed for workspaceId=$workspaceId: ${e.message}"
            val logger = Logging.instance
            logger.tag("ZDWorkspaceDataManager")
            logger.log(message)
        }
        // Stops here if the job was cancelled during the read, before any state is published.
        currentCoroutineContext().ensureActive()
        dataManager.stateFlow.update {
            it.copy(workspaceName = name, content = dataManager.loadWorkspaceContent(workspaceId, page, name))
        }

        // requestedId matters only as to whether it is null.
        dataManager.refreshCurrent(requestedId != null)
        dataManager.markWorkspaceAccessed(workspaceId)
        // Runs concurrently with the sync below rather than before it.
        launch { dataManager.refreshWhenStale(workspaceId, page) }

        val result: ApiResult
        try {
            result = dataManager.repository.syncDashboards(workspaceId, page)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            dataManager.loadStatusFlow.value = WorkspaceSectionLoadState(
                isLoading = false,
                error = e,
                errorType = ErrorClassifier.classify(e),
            )
            // A thrown sync error is classified by ErrorClassifier and ends the load.
            return
        }
        currentCoroutineContext().ensureActive()
        when (result) {
            is ApiResult.Success -> dataManager.markWorkspaceAccessed(workspaceId)
            is ApiResult.Failure -> {
                dataManager.loadStatusFlow.value = WorkspaceSectionLoadState(
                    isLoading = false,
                    error = result.throwable,
                    errorType = result.errorType,
                )
                return
            }
            // ApiResult.Unit falls through to the plain finished state.
            ApiResult.Unit -> Unit
        }
        dataManager.loadStatusFlow.value = WorkspaceSectionLoadState(isLoading = false)
    }
}
