package unnamed

/**
 * A report card the dashboard producer keeps (one per [ReportValue] of the loaded dashboard): the card ([widget]), the
 * [dashboardId] and [orgId] it loads under, and the filters it was last [resolved] with.
 */
class CardEntry(val widget: ReportValue, val dashboardId: String, val orgId: Long?) {
    var resolved: Map<ZDDashboardFilterDefinitionKey, Any?> = emptyMap()

    /** The applied value of each filter [store] places, by filter: a card reloads when it changes. */
    fun resolve(store: ZDDashboardFilterStore): Map<ZDDashboardFilterDefinitionKey, Any?> =
        store.scopeStates.values.flatMap { it.placements }.associate { it.key to store.engine.interactions[it.key]?.appliedValue }
}
