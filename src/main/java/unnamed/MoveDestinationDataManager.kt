/*
 * Drives a folder picker for moving an item: intents arrive through handleIntent and update
 * private state flows plus the state flow a UI reads. Binding a workspace resets the selection,
 * shows loading, then reads that workspace's folders and name in a cancellable job and builds tree
 * rows from them through filterState. Selection toggles rebuild those rows from the cached
 * LoadedWorkspace, and confirm emits the bound item paired with the chosen FolderSelection on
 * events. bindWorkspace must come first, since toggling and confirming do nothing until it has set
 * the item being moved.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

public class MoveDestinationDataManager(
  scope: CoroutineScope,
  val enabled: Boolean,
  private val repository: DataScope,
) : MoveDestinationIntentHandler {
  private val filterState: CanvasTextRenderer = CanvasTextRenderer()
  val scope: CoroutineScope = scope
  val dataSource: FlowStore = FlowStore(scope)
  /**
   * Folder reads and event emission launch on the FlowStore's scope, not on the scope passed in.
   */
  private val dispatcher = dataSource.scope

  /**
   * Last loaded workspace; toggleSelection rebuilds rows from it without reading again.
   */
  private val sortState: MutableStateFlow<LoadedWorkspace> = MutableStateFlow(LoadedWorkspace())
  private val selectedIds: MutableStateFlow<Set<Long>> = MutableStateFlow(emptySet())
  /**
   * Item being moved, set only by bindWorkspace; while null, toggleSelection and confirm are
   * ignored.
   */
  private val selectedFolder: MutableStateFlow<ReportBase?> = MutableStateFlow(null)
  /**
   * Destination picked by selectFolder; null until one is picked, and again after dismiss or a new
   * bind.
   */
  private val pendingPayload: MutableStateFlow<FolderSelection?> = MutableStateFlow(null)

  private val uiState: MutableStateFlow<FolderPickerState> = MutableStateFlow(
    FolderPickerState(isLoading = true)
  )
  private val stateFlow: StateFlow<FolderPickerState> = uiState.asStateFlow()
  internal val state: StateFlow<FolderPickerState> = stateFlow

  /**
   * With one extra buffer slot, an event can be buffered while collectors are busy instead of emit
   * suspending for it.
   */
  private val eventsFlow: MutableSharedFlow<Any> = MutableSharedFlow(extraBufferCapacity = 1)
  public val events: SharedFlow<Any> = eventsFlow.asSharedFlow()

  /**
   * Load started by the latest bindWorkspace; cancelled when another bind begins so the older load
   * does not keep running.
   */
  private var activeJob: Job? = null

  /** The chosen destination: the folder [folderId] (null: the workspace's top level). */
  data class FolderSelection(val folderId: Long?)

  override fun handleIntent(intent: MoveDestinationIntent) {
    when (intent) {
      is SelectWorkspace -> bindWorkspace(intent.workspaceId, intent.payload)
      Confirm -> confirm()
      Cancel -> dismiss()
      is MoveQueryChanged -> search(intent.query)
      is SelectFolder -> selectFolder(intent.folderId)
      is ToggleSelection -> toggleSelection(intent.folderId)
    }
  }

  private fun bindWorkspace(workspaceId: Long, payload: ReportBase) {

    activeJob?.cancel()

    selectedFolder.value = payload
    pendingPayload.value = null
    selectedIds.value = emptySet()

    sortState.value = LoadedWorkspace(workspaceId = workspaceId)

    // Replaces the whole state rather than copying it, so a previous query and selectedId are
    // cleared too.
    uiState.update {
      FolderPickerState(isLoading = true)
    }

    activeJob = dispatcher.launch {
      val folders = readFolders(workspaceId)
      val workspaceName = readWorkspaceName(workspaceId)

      sortState.value = LoadedWorkspace(
        workspaceId = workspaceId,
        workspaceName = workspaceName,
        folders = folders,
      )

      // copy keeps any query or selectedId set while loading; rows use selectedIds as it is at
      // this moment.
      uiState.update { state ->
        state.copy(
          isLoading = false,
          treeRows = filterState.collectDescendants(
            folders,
            workspaceId,
            payload,
            selectedIds.value,
            workspaceName
          ),
        )
      }
    }
  }

  private suspend fun readFolders(workspaceId: Long): List<FolderMeta> {
    return try {
      observeWorkspaceFolders(repository, workspaceId).first()
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      val message = "readFolders failed for workspaceId=$workspaceId: ${e.message}"
      val logger = LogHolder.root
      logger.tag("ZDMoveDestinationDataManager")
      logger.error(message)
      // On failure the picker shows an empty tree, and loading still ends.
      emptyList()
    }
  }

  private suspend fun readWorkspaceName(workspaceId: Long): String {
    return try {
      // A missing workspace row gives an empty name, the same as a failed read.
      repository.workspaceRepository.workspaceDao.findById(workspaceId)?.name ?: ""
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      val message = "readWorkspaceName failed for workspaceId=$workspaceId: ${e.message}"
      val logger = LogHolder.root
      logger.tag("ZDMoveDestinationDataManager")
      logger.error(message)
      ""
    }
  }

  private fun selectFolder(id: Long?) {
    pendingPayload.value = FolderSelection(id)
    uiState.update { state ->
      state.copy(selectedId = id)
    }
  }

  private fun toggleSelection(folderId: Long) {
    val workspace = sortState.value
    val selected = selectedFolder.value
    // Before any bindWorkspace nothing is toggled.
    if (selected != null) {
      val currentSelected = selectedIds.value.toMutableSet()
      if (currentSelected.contains(folderId)) {
        // Deselecting a folder also drops everything beneath it
        val idsToRemove = collectDescendantIds(workspace.folders, workspace.workspaceId, folderId)
        currentSelected.removeAll(idsToRemove)
      } else {
        currentSelected.add(folderId)
      }
      selectedIds.value = currentSelected
      uiState.update { state ->
        state.copy(
          treeRows = filterState.collectDescendants(
            workspace.folders,
            workspace.workspaceId,
            selected,
            selectedIds.value,
            workspace.workspaceName
          ),
        )
      }
    }
  }

  /**
   * Only the query is stored; tree rows are not rebuilt here.
   */
  private fun search(query: String) {
    uiState.update { state ->
      state.copy(query = query)
    }
  }

  private fun confirm() {
    val payload = selectedFolder.value
    if (payload != null) {
      val destination = pendingPayload.value
      if (destination != null) {
        // Emits a Pair of the moved item and its FolderSelection; pendingPayload stays set, so
        // confirming again emits again.
        dispatcher.launch {
          eventsFlow.emit(payload to destination)
        }
      }
    }
  }

  private fun dismiss() {
    // Clears only the destination; the bound item and the checked folders stay.
    pendingPayload.value = null
    uiState.update { state ->
      state.copy(selectedId = null)
    }
  }
}
