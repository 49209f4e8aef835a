package unnamed

/** Move the folder [folderId] under the folder [targetParentId] (null: to the top level). */
data class MoveFolderParams(val folderId: Long, val targetParentId: Long?) : FolderParamsBase()
