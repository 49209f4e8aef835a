package unnamed

/**
 * One row of the `dashboard_detail_cache` table: a dashboard's detail as last fetched, kept to open it offline.
 * [rawDashboardJson] is the server's dashboard JSON; [selectedTabId] the tab last shown (null before any);
 * the nullable fields are the table's nullable columns (the column order of its insert and update statements).
 */
data class DashboardDetailCache(
    @JvmField val dashboardId: Long,
    @JvmField val workspaceId: Long,
    @JvmField val orgId: Long,
    @JvmField val name: String,
    @JvmField val description: String?,
    @JvmField val isTabbed: Boolean,
    @JvmField val selectedTabId: String?,
    @JvmField val rawDashboardJson: String,
    @JvmField val dashboardMetaJson: String?,
    @JvmField val lastUpdatedAt: Long,
)
