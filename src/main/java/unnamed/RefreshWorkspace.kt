package unnamed

/** Load the shown workspace again (the retry of a failed load). */
data object RefreshWorkspace : FolderParamsBase()
