package unnamed

/**
 * Whether the user administers the open workspace's org: the session's check, as the home screen's workspace menu reads it.
 * (WorkspaceDataManager's, in a file of its own so that only its caller waits on AppDataManager.)
 */
fun WorkspaceDataManager.isGlobalWorkspace(workspaceId: Long): Boolean {
    val orgId = stateFlow.value.takeIf { it.workspaceId == workspaceId }?.orgId ?: return false
    return DataManagerHolder.getService().getAppDataManager(null).isOrganizationAdmin(orgId)
}
