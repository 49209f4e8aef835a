package unnamed

/**
 * The report a report screen shows: a workspace report ([dashboardId] null) or a report of a
 * dashboard, with the dashboard config id the dashboard path sends, and the filters it is loaded
 * with ([filters]: request parameters such as vmf_info, JSON text; null: the server's default filters).
 */
data class ReportTarget(
    val reportId: Long,
    val workspaceId: Long,
    val orgId: Long?,
    val dashboardId: Long? = null,
    val dashConfigId: Long = 0L,
    val filters: Map<String, String>? = null,
)
