package unnamed

/** A dashboard filter's identity ([ZDDashboardFilterIdentity]) under the name its callers use. */
typealias DashboardFilterIdentity = ZDDashboardFilterIdentity
