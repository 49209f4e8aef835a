package unnamed

/**
 * What the default-workspace settings screen reports to its view model: search opened or closed,
 * the search text, the owner filter, and the workspace picked (0 for none).
 */
interface ZDDefaultWorkspaceScreenEvent {
    data class SearchActiveChanged(val active: Boolean) : ZDDefaultWorkspaceScreenEvent

    data class SearchQueryChanged(val query: String) : ZDDefaultWorkspaceScreenEvent

    data class FilterChanged(val filter: AccessFilter) : ZDDefaultWorkspaceScreenEvent

    data class WorkspaceSelected(val workspaceId: Long) : ZDDefaultWorkspaceScreenEvent
}
