package unnamed

/**
 * One level of the workspace screen's folder back stack: the folder shown (null: the workspace's top level), its section,
 * and the search it had, restored when the user comes back to it.
 */
data class FolderStackEntry(
    val folderId: Long?,
    val section: AccessFilter,
    val isSearchActive: Boolean,
    val searchQuery: String,
)
