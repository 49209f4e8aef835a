package unnamed

/**
 * The workspace a share or workspace call goes to (ShareDetailsParser): its id in the URL and the org
 * whose id header the request carries (null for none).
 */
data class WorkspaceSession(val workspaceId: Long, val orgId: Long?)
