package unnamed

/**
 * Report and dashboard ids are required; workspace, config and org may be absent. [title] is the
 * dashboard's name, which the dashboard screen titles itself with; [scopeKind] how its filters apply to its tabs.
 */
data class ZDReportMeta(
    val reportId: String,
    val dashboardId: String,
    val workspaceId: String?,
    val configId: String?,
    val orgId: Long?,
    val title: String? = null,
    val scopeKind: ScopeKind = ScopeKind.Global,
)
