package unnamed

/** The workspace screen's jump to a folder already on its back stack (null: the top level), from the folder path. */
data class JumpToFolder(val folderId: Long?) : FolderParamsBase()
