package unnamed

/**
 * The chrome of the default-workspace settings screen (its view model's `chrome`): whether search
 * is open, the search text, the owner filter, and the workspace picked (0 for none). Each
 * [ZDDefaultWorkspaceScreenEvent] changes one of these.
 */
data class ScreenModelState(
    val isSearchActive: Boolean = false,
    val searchQuery: String = "",
    val filter: AccessFilter = AccessFilter.ALL,
    val selectedWorkspaceId: Long = 0L,
)
