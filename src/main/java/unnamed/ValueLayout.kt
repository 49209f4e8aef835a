package unnamed

/**
 * A dashboard filter entry's layout in the filter store (DashboardViewModel's `layouts`, one per tab key): the
 * selection resolved from the entry's options source; a new entry has none.
 */
data class ValueLayout(val selection: Any? = null)
