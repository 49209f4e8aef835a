package unnamed

/**
 * The key a report on a dashboard is placed and loaded under (buildDashboard): the report's id as the dashboard's layout
 * names it, its view id, the dashboard (or tab) it sits on and the org it belongs to.
 */
data class ReportKey(
    val reportId: String,
    val viewId: Long,
    val dashboardId: Long,
    val orgId: Long,
)
