package unnamed

/** The [ValueKey] of filter values that apply to one tab [tabId] of the dashboard [dashboardId]. */
data class TabScopedKey(val tabId: Long, val dashboardId: Long) : ValueKey
