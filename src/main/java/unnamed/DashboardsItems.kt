package unnamed

/** A shared dashboard with its sub-dashboards ([ZDDashboardsItems]) under the name the share parser uses. */
typealias DashboardsItems = ZDDashboardsItems
