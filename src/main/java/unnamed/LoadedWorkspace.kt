/*
 * Holds a workspace's id, name and folders, each with an empty default.
 */
package unnamed

data class LoadedWorkspace(
    val workspaceId: Long = 0L,
    val workspaceName: String = "",
    val folders: List<FolderMeta> = emptyList()
)
