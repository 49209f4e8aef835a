package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch

/**
 * The create-under picker's folder load (SelectionViewModel's LoadFoldersTask): what AppticsStoreContinuation's
 * last case states, as a plain function: the workspace's stored folders, observed, with FolderCatalogErrorHandler
 * as the catch; each emission becomes the picker's items and rows (that collector's body is not in the tree).
 */
@Suppress("UNCHECKED_CAST")
suspend fun loadFolders(picker: SelectionViewModel, workspaceId: Long, selectedId: Long?) {
    observeWorkspaceFolders(picker.config, workspaceId)
        .catch(FolderCatalogErrorHandler(workspaceId, picker))
        .collect { folders ->
            (picker.items as MutableStateFlow<Any?>).value = folders
            val state = picker.uiState as MutableStateFlow<Any?>
            state.value = picker.buildState((state.value as FolderPickerState).copy(isLoading = false, selectedId = selectedId), folders)
        }
}
