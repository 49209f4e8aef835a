package unnamed

/**
 * A workspace's items as SlotHolder.syncWorkspace reads them from its client's fetchWorkspace: three lists of views
 * (dashboards and others). Plain holder with exactly the members read; no request in the tree answers it yet.
 */
data class WorkspaceContent(
    val primaryItems: List<ViewListItem> = emptyList(),
    val secondaryItems: List<ViewListItem> = emptyList(),
    val otherItems: List<ViewListItem> = emptyList(),
)
