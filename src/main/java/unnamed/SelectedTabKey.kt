package unnamed

/**
 * The [ValueKey] of filter values of the view [viewId] under its selected tab: [scopeId] is the selected tab's id, or
 * the dashboard's id when no tab is selected ([selectedTabId] null).
 */
data class SelectedTabKey(
    val viewId: String,
    val scopeId: Long,
    val dashboardId: Long,
    val selectedTabId: Long?,
) : ValueKey
