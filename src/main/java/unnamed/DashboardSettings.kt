package unnamed

/** A dashboard's settings ([ZDDashboardSettings]), under the name these callers use. */
typealias DashboardSettings = ZDDashboardSettings
