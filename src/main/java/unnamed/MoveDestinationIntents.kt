package unnamed

/** Start picking a destination in the workspace [workspaceId] for what [payload] describes. */
data class SelectWorkspace(val workspaceId: Long, val payload: ReportBase) : MoveDestinationIntent

/** Move to the chosen destination. */
data object Confirm : MoveDestinationIntent

/** Drop the chosen destination (the confirmation was cancelled). */
data object Cancel : MoveDestinationIntent

/** Choose the folder [folderId] as the destination (null: the workspace's top level). */
data class SelectFolder(val folderId: Long?) : MoveDestinationIntent

/** Expand or collapse the folder [folderId] in the picker's tree. */
data class ToggleSelection(val folderId: Long) : MoveDestinationIntent
