package unnamed

/** The workspace screen's search text changed to [query]. */
data class UpdateSearchQuery(val query: String) : FolderParamsBase()
