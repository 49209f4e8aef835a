package unnamed

/** The workspace screen's request to delete the folder [folderId]. */
data class DeleteFolderParams(val folderId: Long) : FolderParamsBase()
