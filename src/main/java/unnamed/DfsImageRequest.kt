package unnamed

/**
 * Names one image stored in DFS for a widget: the widget's config (object) id, the image's DFS id,
 * and the dashboard, report (absent for a dashboard-level image) and workspace (database) it belongs to. Equal requests name the same
 * image, so a request can key a cache.
 */
data class DfsImageRequest(
    val objId: Long,
    val dfsId: Long,
    val dashboardId: Long,
    val reportId: Long?,
    val dbId: Long,
)
