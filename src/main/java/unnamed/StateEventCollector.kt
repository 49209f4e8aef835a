/*
 * Routes each collected value into the view model according to caseIndex. Indexes 0 to 3 cast the
 * value and store it into a specific flow. Any other index treats the value as a WorkspaceEvent.
 * The event is re-emitted on eventFlow, successful favorite or default mutations patch the current
 * state's meta, and successful deletions either announce that the current workspace is gone or
 * re-request its permissions.
 */
package unnamed

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.FlowCollector

internal class StateEventCollector(
    private val viewModel: WorkspaceDataManager,
    private val caseIndex: Int,
) : FlowCollector<Any?> {

    /**
     * The event is emitted to eventFlow before any state change, so collectors see it even when it
     * causes no update.
     */
    suspend fun handleEvent(value: WorkspaceEvent) {
        val permissionsReceivedFlows = viewModel.eventFlow
        val stateFlow = viewModel.stateFlow
        permissionsReceivedFlows.emit(value)
        // Only ErrorBase events reach this block. Deletion, item-change and info events pass
        // through it unchanged, and any other ErrorBase subtype goes to noWhenBranchMatched.
        if (value is ErrorBase) {
            when (value) {
                is FavoriteMutation -> {
                    updateState(value, value.item, stateFlow) { state, workspace ->
                        if (state.workspaceId == workspace.id) {
                            // When state.meta is null, the mutated workspace item itself becomes
                            // the meta. Otherwise only isFavorite changes on the existing meta.
                            state.copy(
                                meta = state.meta?.copy(isFavorite = value.isFavourite) ?: workspace
                            )
                        } else state
                    }
                }

                is OperationEmitted -> {
                    updateState(value, value.item, stateFlow) { state, workspace ->
                        if (state.workspaceId == workspace.id) {
                            state.copy(
                                meta = state.meta?.copy(isDefault = value.isDefault) ?: workspace
                            )
                        } else state
                    }
                }

                is ReportDeletedEvent, is ItemChangeEvent, is ShowInfoEvent -> { }

                else -> ErrorReporter2.noWhenBranchMatched()
            }
        }

        // Events other than ReportDeletedEvent, including the two mutations already handled above,
        // do nothing in this block.
        when (value) {
            is FavoriteMutation, is OperationEmitted -> { }

            is ReportDeletedEvent -> {
                // Only successful deletions act. Failed ones stop after the emit above.
                if (value.isNoneType()) {
                    when (val item = value.item) {
                        is WorkspaceMeta ->  {
                            val existing = viewModel.stateFlow.value
                            // A WorkspaceDeleted event is emitted only when the deleted workspace
                            // is the one currently held in state.
                            if (existing.workspaceId == item.id) {
                                permissionsReceivedFlows.emit(
                                    WorkspaceDeleted(
                                        existing.workspaceId,
                                        existing.orgId
                                    )
                                )
                            }
                        }

                        is DashboardMeta -> {
                            val existing = viewModel.stateFlow.value
                            if (existing.workspaceId == item.wid) {
                                // Deleting a dashboard or report inside the current workspace
                                // re-requests that workspace's permissions.
                                viewModel.requestPermission(existing.workspaceId, existing.orgId)
                            }
                        }

                        is ReportItemMeta -> {
                            val existing = viewModel.stateFlow.value
                            if (existing.workspaceId == item.wid) {
                                viewModel.requestPermission(existing.workspaceId, existing.orgId)
                            }
                        }

                        is FolderMeta -> {

                        }

                        else -> ErrorReporter2.noWhenBranchMatched()
                    }
                }
            }
        }
    }

    // Applies the transform to the state only for workspace items of a successful mutation.
    private inline fun updateState(
        value: ErrorBase,
        item: ItemRef?,
        stateFlow: kotlinx.coroutines.flow.MutableStateFlow<WorkspaceState>,
        transform: (WorkspaceState, WorkspaceMeta) -> WorkspaceState
    ) {
        // The value must implement ErrorState2, or the cast throws. The state changes only when
        // isReady is true and the item is a WorkspaceMeta.
        if ((value as ErrorState2).isReady() && item is WorkspaceMeta) {
            // The update call retries on concurrent writes, so the transform may run more than
            // once and must stay free of side effects.
            stateFlow.update { state -> transform(state, item) }
        }
    }

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val result = value as ApiResult
                viewModel.permissionFlow.value = result
            }
            1 -> {
                val folder = value as FolderMeta
                viewModel.pendingFlow.value = folder
            }
            2 -> {
                // A null snapshot clears the cache, sets workspacesFlow to an empty list and skips
                // the refresh.
                val snapshot = value as WorkspaceSnapshot?
                viewModel.cacheFlow.value = snapshot
                viewModel.workspacesFlow.value = snapshot?.entries?.filterIsInstance<FolderMeta>().orEmpty()
                // The active ID is reset before refreshCurrent runs, so the refresh starts with no
                // active item.
                viewModel.activeIdFlow.value = null
                if (snapshot != null) viewModel.refreshCurrent(false)
            }
            3 -> {
                val enabled = value as Boolean
                // Case 3 changes only isFavorite and keeps the rest of the state.
                viewModel.stateFlow.update { state ->
                    state.copy(isFavorite = enabled)
                }
            }
            else -> handleEvent(value as WorkspaceEvent)
        }
    }

}
