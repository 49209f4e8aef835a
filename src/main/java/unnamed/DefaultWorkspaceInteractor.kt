package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharedFlow

/**
 * The default-workspace settings' interactor, read by ZDDefaultWorkspaceInteractorAdapter under its corner names:
 * [topLeftCornerType] the chrome (search, owner filter, picked workspace), [bottomLeftCornerType] the workspaces to
 * list, [topRightCornerType] the alert after a change, [bottomRightCornerType] the one-off events. [handleAction]
 * applies the screen's events and hands the change of default workspace to the [repository] (the decompiled
 * StateMachineHolder.handleAction); the repository's outcome becomes the alert and, on success, a
 * [WorkspaceSavedEvent].
 */
class DefaultWorkspaceInteractor(
    private val workspaceStore: WorkspaceRepository,
    private val repository: ReportRepository,
    private val scope: InteractorScope,
) {
    /** Stops the work it stands for (a collector of the repository's outcomes). */
    class Handle(private val job: Job) {
        fun release() {
            job.cancel()
        }
    }

    /** The alert cell and the collector that fills it from the repository's outcomes. */
    class AlertCorner(val state: MutableStateFlow<IdentifiedItem?>, val handle: Handle)

    private val screenState = MutableStateFlow(ScreenModelState())

    /** The workspace the user picked; null until a pick, so the chrome shows the stored default. */
    private val selection = MutableStateFlow<SelectionRequest?>(null)

    /** Every workspace of the session (all orgs), as the lists show them. */
    private val allWorkspaces: StateFlow<ApiResult> = workspaceStore.observeWorkspaces(0L)
        .map<List<WorkspaceEntity2>, ApiResult> { entities -> ApiSuccess(entities.map { ItemMapper.toWorkspaceMeta(it) }) }
        .catch { emit(ApiFailure(it)) }
        .stateIn(scope, SharingStarted.Eagerly, ApiUnit)

    /** The chrome; the picked workspace is the user's pick, else the workspace stored as default (0 for none). */
    val topLeftCornerType: StateFlow<ScreenModelState> =
        combine(screenState, selection, allWorkspaces) { state, picked, result ->
            state.copy(selectedWorkspaceId = picked?.selectedId ?: workspacesOf(result).firstOrNull { it.isDefault }?.id ?: 0L)
        }.stateIn(scope, SharingStarted.Eagerly, screenState.value)

    /** The workspaces to list: while search is open, those whose name holds the query and that the owner filter keeps. */
    val bottomLeftCornerType: StateFlow<ApiResult> =
        combine(allWorkspaces, screenState) { result, state ->
            if (result is ApiSuccess && state.isSearchActive) ApiSuccess(filterWorkspaces(workspacesOf(result), state)) else result
        }.stateIn(scope, SharingStarted.Eagerly, ApiUnit)

    private val alertState = MutableStateFlow<IdentifiedItem?>(null)

    /** The alert: the outcome of the last change (set or removed, or why it failed), until dismissed. */
    val topRightCornerType: StateFlow<IdentifiedItem?> = alertState.asStateFlow()

    private val events = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    /** The one-off events: [WorkspaceSavedEvent] with the workspace's name after a change succeeded. */
    val bottomRightCornerType: SharedFlow<Any?> = events.asSharedFlow()

    /** The collector that shows each outcome as the alert; a failure drops the pick, so the stored default shows again. */
    val topRightCorner: AlertCorner = AlertCorner(
        alertState,
        Handle(scope.launch {
            repository.eventFlow.filterIsInstance<OperationEmitted>().collect { outcome ->
                val content = EmissionWrapper(outcome.getMessage())
                alertState.value = if (outcome.isReady()) Success(content) else Error(content)
                if (!outcome.isReady()) selection.value = null
            }
        }),
    )

    /** The collector that reports each successful change as a [WorkspaceSavedEvent]. */
    val bottomRightCorner: Handle = Handle(scope.launch {
        repository.eventFlow.filterIsInstance<OperationEmitted>().collect { outcome ->
            if (outcome.isReady()) events.emit(WorkspaceSavedEvent(outcome.item.name))
        }
    })

    fun handleAction(action: ZDDefaultWorkspaceScreenEvent) {
        when (action) {
            // Closing search also clears the query and the owner filter.
            is ZDDefaultWorkspaceScreenEvent.SearchActiveChanged -> screenState.update {
                if (action.active) it.copy(isSearchActive = true)
                else it.copy(isSearchActive = false, searchQuery = "", filter = AccessFilter.ALL)
            }
            // While search is closed the query is dropped.
            is ZDDefaultWorkspaceScreenEvent.SearchQueryChanged -> if (screenState.value.isSearchActive) {
                screenState.update { it.copy(searchQuery = action.query) }
            }
            is ZDDefaultWorkspaceScreenEvent.FilterChanged -> screenState.update { it.copy(filter = action.filter) }
            is ZDDefaultWorkspaceScreenEvent.WorkspaceSelected -> {
                val id = action.workspaceId
                selection.value = SelectionRequest(id)
                val workspaces = workspacesOf(allWorkspaces.value)
                val defaultWorkspace = workspaces.firstOrNull { it.isDefault }
                // An id of 0 ("None") picks no workspace: the repository then removes the current default.
                val selectedWorkspace = if (id != 0L) workspaces.firstOrNull { it.id == id } else null
                screenState.update { it.copy(selectedWorkspaceId = id) }
                repository.handleAction(SetDefaultWorkspace(selectedWorkspace, defaultWorkspace))
            }
            DismissAlertAction -> alertState.value = null
        }
    }

    private fun workspacesOf(result: ApiResult): List<WorkspaceMeta> =
        ((result as? ApiSuccess)?.data as? List<*>).orEmpty().filterIsInstance<WorkspaceMeta>()

    private fun filterWorkspaces(workspaces: List<WorkspaceMeta>, state: ScreenModelState): List<WorkspaceMeta> =
        workspaces.filter { workspace ->
            val owned = when (state.filter) {
                AccessFilter.OWNED -> !workspace.isShared
                AccessFilter.SHARED -> workspace.isShared
                else -> true
            }
            owned && workspace.name.contains(state.searchQuery, ignoreCase = true)
        }
}
