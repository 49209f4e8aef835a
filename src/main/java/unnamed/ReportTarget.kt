package unnamed

/**
 * The report a report screen shows: a workspace report ([dashboardId] null) or a report of a
 * dashboard, with the dashboard config id the dashboard path sends.
 */
data class ReportTarget(
    val reportId: Long,
    val workspaceId: Long,
    val orgId: Long?,
    val dashboardId: Long? = null,
    val dashConfigId: Long = 0L,
)
