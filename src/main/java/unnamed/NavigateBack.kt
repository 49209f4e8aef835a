package unnamed

/** Go back to the folder shown before on the workspace screen (the workspace root stays at the bottom). */
data object NavigateBack : FolderParamsBase()
