package unnamed

/**
 * A folder being moved, with its subtree; rootId is the folder's id.
 */
data class ReportRoot(val rootId: Long) : ReportBase()
