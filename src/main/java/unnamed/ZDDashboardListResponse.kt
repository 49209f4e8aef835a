/*
 * Serializable pair of own and shared dashboard summary lists, each empty when absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDDashboardListResponse(
    val myDashboards: List<ZDDashboardSummary> = emptyList(),
    val sharedDashboards: List<ZDDashboardSummary> = emptyList()
)
