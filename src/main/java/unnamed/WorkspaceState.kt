package unnamed

/**
 * What the workspace screen shows: the open workspace and folder, the section tabs, the search
 * and favourite-only flags, write access and the sort order. [folderId] is null at the
 * workspace's top level.
 */
data class WorkspaceState(
    val orgId: Long = 0L,
    val workspaceId: Long = 0L,
    val workspaceName: String = "",
    val meta: WorkspaceMeta? = null,
    val folderId: Long? = null,
    val folderName: String = "",
    val section: AccessFilter = AccessFilter.ALL,
    val sections: List<AccessFilter> = emptyList(),
    val isSearchActive: Boolean = false,
    val searchQuery: String = "",
    val flag: Boolean = false,
    val searchFlag: Boolean = false,
    val isSelecting: Boolean = false,
    val hasWriteAccess: Boolean = false,
    val sortOrder: SortOption = SortOption.RECENTLY_ACCESSED_DESC,
    val isFavorite: Boolean = false,
) {
    /** True while an open search has a query: the list then shows search results. */
    fun isSearching(): Boolean = isSearchActive && searchQuery.isNotBlank()
}

object WorkspaceStates {
    /** No workspace yet (id 0): the top level's sections, the first of them selected. */
    fun initial(catalog: ZDWorkspaceConfig): WorkspaceState {
        val sections = catalog.buildSearchTypes(null, false, false)
        return WorkspaceState(section = sections.firstOrNull() ?: AccessFilter.ALL, sections = sections)
    }
}
