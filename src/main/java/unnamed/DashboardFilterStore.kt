package unnamed

/**
 * The dashboard's filter store ([ZDDashboardFilterStore]: scope states, last applied values and the definition
 * engine) under the name the dashboard producer and its filter jobs use.
 */
typealias DashboardFilterStore = ZDDashboardFilterStore
