package unnamed

/** Show another tab of the workspace's lists; a tab not among the shown ones is ignored. */
data class SelectSection(val section: AccessFilter) : FolderParamsBase()
