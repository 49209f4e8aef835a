/*
 * Data record pairing a dashboard's meta with its nullable list of sub-dashboards.
 */
package unnamed

data class ZDDashboardsItems(
    val itemMeta: DashboardMeta,
    val subDashboardsList: List<Any?>?
)
