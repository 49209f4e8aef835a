package unnamed

/**
 * @param viewId the view id
 * @param currentFolderId the current folder id, if any
 */
data class Report(val viewId: Long, val currentFolderId: Long?) : ReportBase()
