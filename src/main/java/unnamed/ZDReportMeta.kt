package unnamed

/**
 * Report and dashboard ids are required; workspace, config and org may be absent.
 */
data class ZDReportMeta(
    val reportId: String,
    val dashboardId: String,
    val workspaceId: String?,
    val configId: String?,
    val orgId: Long?
)
