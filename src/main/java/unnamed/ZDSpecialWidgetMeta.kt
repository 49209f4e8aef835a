/*
 * Groups the dashboard, tab, workspace, config and optional org ids of a widget.
 */
package unnamed

data class ZDSpecialWidgetMeta(
    val dashboardId: String,
    val currentTabId: String,
    val workspaceId: String,
    val configId: String,
    val orgId: Long?,
)
