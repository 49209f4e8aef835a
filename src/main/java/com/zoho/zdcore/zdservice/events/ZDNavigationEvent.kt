package com.zoho.zdcore.zdservice.events

/**
 * A request from a home or workspace screen to leave it for another destination. The hosting
 * activity decides how each kind is shown and logs the kinds it does not handle.
 */
interface ZDNavigationEvent {

    /**
     * Open the workspace [workspaceId] of the organisation [orgId].
     */
    data class NavigateToWorkspace(
        val workspaceId: Long,
        val orgId: Long,
    ) : ZDNavigationEvent

    /**
     * Pick a destination for the selected reports and folders (their ids) of the current
     * workspace.
     */
    data class MoveToDestination(
        val selectedReports: List<Long>,
        val selectedFolders: List<Long>,
    ) : ZDNavigationEvent
}
