package unnamed

/** The [ValueKey] of filter values that apply to the whole dashboard [dashboardId]. */
data class GlobalKey(val dashboardId: Long) : ValueKey
