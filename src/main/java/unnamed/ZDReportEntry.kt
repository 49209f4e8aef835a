package unnamed

import kotlinx.serialization.Serializable

/**
 * One report placed on a dashboard (or on one of its tabs): the report's [id] as the dashboard's
 * layout names it, its [viewId], the [workspaceId] and [dashboardId] (the tab's id for a tab's
 * report) it was listed under, the [orgId] it belongs to and its [name] (the card's title).
 */
@Serializable
data class ZDReportEntry(
    val id: String,
    val viewId: Long,
    val workspaceId: Long,
    val dashboardId: Long,
    val orgId: Long = 0L,
    val name: String = "",
)
