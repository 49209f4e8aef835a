package unnamed

/** Loads a workspace's report: [reportId] in [workspaceId], of the organisation [orgId] when known. */
data class LoadWorkspaceReport(
    val reportId: Long,
    val workspaceId: Long,
    val orgId: Long?,
) : ChartAction()
