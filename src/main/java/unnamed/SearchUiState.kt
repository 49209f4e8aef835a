package unnamed

/**
 * The dashboard list of one gallery workspace as its search shows it: the workspace, the search
 * query and whether search is open, and the dashboards the last load or search gave (ApiUnit until
 * the first load answers).
 */
data class SearchUiState(
    val workspaceId: Long = 0L,
    val searchQuery: String = "",
    val isSearchActive: Boolean = false,
    val dashboards: ApiResult = ApiUnit,
)
