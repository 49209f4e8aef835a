/*
 * Plain data holder for dashboard, report, workspace and config identifiers plus view details. The
 * id strings, drillInfo and orgId have no defaults, so callers must pass them, with orgId allowed
 * to be null.
 */
package unnamed

data class ExportViewMeta(
    val isDashboard: Boolean = true,
    val dashboardId: String,
    val reportId: String,
    val workspaceId: String,
    val configId: String,
    val viewName: String = "",
    val drillInfo: String,
    val vud_info: String = "",
    val viewConfig: String? = null,
    val orgId: Long?
) {
    /**
     * Output starts with ZDExportViewMeta and includes every field.
     */
    override fun toString(): String {
        return "ZDExportViewMeta(isDashboard=$isDashboard," +
                " dashboardId=$dashboardId, reportId=$reportId, workspaceId=$workspaceId," +
                " configId=$configId, viewName=$viewName, drillInfo=$drillInfo, vud_info=$vud_info," +
                " viewConfig=$viewConfig, orgId=$orgId)"
    }
}
