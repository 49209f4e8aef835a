package unnamed

/**
 * A tab of a tabbed dashboard, as the dashboard detail lists it (tabDetails) and the dashboard view
 * state holds it: the server's tab detail (tabId, tabName, reports, layouts).
 */
typealias DashboardTab = ZDTabDetail
