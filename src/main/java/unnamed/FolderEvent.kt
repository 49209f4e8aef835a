package unnamed

/**
 * What the folder screen asks its view model to do (CoroutineTaskLambda case 26 handles each one):
 * search within a folder or clear the search, reload, page in more, filter, expand/collapse and
 * select tree nodes, refresh, and save a widget into a folder.
 */
sealed interface FolderEvent {
    data object ClearSearch : FolderEvent

    data class SearchInFolder(val folderId: Long, val query: String) : FolderEvent

    data object Reload : FolderEvent

    data object LoadMore : FolderEvent

    data class FilterTextChanged(val text: String) : FolderEvent

    data class ToggleExpanded(val nodeId: Long) : FolderEvent

    data class SelectNode(val nodeId: Long) : FolderEvent

    data object Refresh : FolderEvent

    /** Saves [widget] into [target]; [replace] overwrites a widget saved there before. */
    data class SaveWidget(val target: Any?, val widget: Any?, val replace: Boolean) : FolderEvent
}
