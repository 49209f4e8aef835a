/*
 * A serializable dashboard detail. Every field except dashboard has a default, so those fields may
 * be absent from decoded input.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDDashboardDetail(
    val dashboard: DashboardMeta,
    val reports: List<ZDReportEntry> = emptyList(),
    val layoutJson: String? = null,
    val webLayoutJson: String? = null,
    val tabbedDashboard: Boolean = false,
    val tabDetails: List<DashboardTab>? = null
)
