/*
 * Load parameters for a workspace and org, with an optional folder ID.
 */
package unnamed

data class LoadParams(
    val workspaceId: Long,
    val orgId: Long,
    val folderId: Long?
) : FolderParamsBase() {

    override fun toString(): String {
        return "Load(workspaceId=$workspaceId, orgId=$orgId, folderId=$folderId)"
    }
}
