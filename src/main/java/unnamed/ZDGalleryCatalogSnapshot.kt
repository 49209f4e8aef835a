/*
 * Holds workspace and dashboard entity lists together as one value; toString prints both lists.
 */
package unnamed

data class ZDGalleryCatalogSnapshot(
    val workspaces: List<WorkspaceEntity2>,
    val dashboards: List<DashboardEntity2>
) {
    override fun toString(): String {
        return "ZDGalleryCatalogSnapshot(workspaces=$workspaces, dashboards=$dashboards)"
    }

}
