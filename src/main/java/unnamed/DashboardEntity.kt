package unnamed

/**
 * A stored dashboard row (the dashboards table, [DashboardEntity2]) under the name the workspace
 * sync (SlotHolder) uses for it.
 */
typealias DashboardEntity = DashboardEntity2
