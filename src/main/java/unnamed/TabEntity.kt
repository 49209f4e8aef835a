package unnamed

/**
 * A dashboard tab's stored row under the name RemoteService builds it by: the tab layout entity (the same nine fields
 * in the same order) that syncDashboardTabs writes, which is where RemoteService hands its list.
 */
typealias TabEntity = ZDDashboardTabLayoutEntity
