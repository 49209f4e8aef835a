package unnamed

/** Move the views [viewIds] of the workspace into the folder [targetFolderId] (null: the top level). */
data class MoveViewsParams(val targetFolderId: Long?, val viewIds: List<Long>) : FolderParamsBase()
