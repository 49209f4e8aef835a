package unnamed

/**
 * The dashboards' configuration store that [PatternParser]'s dashboard-sync kind (24) is built with next to its two DAOs.
 * The sync never reads it, so it holds no members.
 */
class DashboardConfigStore
