/*
 * Names the dashboard to load, an optional org id, and whether to force a refresh.
 */
package unnamed

data class DashboardLoadRequest(
    val dashboardId: Long,
    val orgId: Long?,
    val forceRefresh: Boolean,
) {
    override fun toString(): String =
        "ZDDashboardLoadRequest(dashboardId=$dashboardId, orgId=$orgId, forceRefresh=$forceRefresh)"
}
