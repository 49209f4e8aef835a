/*
 * Holds a dashboard's view id and optional current folder, printed compactly.
 */
package unnamed

data class DashboardState(
    val viewId: Long,
    val currentFolderId: Long?,
) : ReportBase() {
    override fun toString(): String = "Dashboard(viewId=$viewId, currentFolderId=$currentFolderId)"
}
