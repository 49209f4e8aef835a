package unnamed

/** Confirmed move of [entity] to [destinationFolderId]. */
data class MoveConfirmed(val entity: ReportBase, val destinationFolderId: Long?) : MoveEvent()
