/*
 * Data class holding report and workspace ids, an optional orgId and a refresh flag, extending
 * DashboardLayoutUtils.
 */
package unnamed

data class WorkspaceParams(
    val reportId: Long,
    val workspaceId: Long,
    val orgId: Long?,
    val forceRefresh: Boolean
) : DashboardLayoutUtils() {

    override fun toString(): String =
        "Workspace(reportId=$reportId, workspaceId=$workspaceId, orgId=$orgId, forceRefresh=$forceRefresh)"
}
