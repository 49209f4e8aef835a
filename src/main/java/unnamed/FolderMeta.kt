package unnamed

/**
 * A folder of a workspace, as listed with the workspace's dashboards and reports. [parentFolderId]
 * is null for a top-level folder; [itemCount] is the number of items directly inside it.
 */
data class FolderMeta(
    override val id: Long,
    override val name: String,
    override val description: String = "",
    override val createdBy: String = "",
    override val modifiedBy: String = "",
    override val createdTime: Long = 0L,
    override val modifiedTime: Long = 0L,
    override val isShared: Boolean = false,
    override val isFavorite: Boolean = false,
    override val sharedBy: String = "",
    override val orgId: Long = 0L,
    override val tags: List<String> = emptyList(),
    val wid: Long = 0L,
    val parentFolderId: Long? = null,
    val folderIndex: Int = 0,
    val isDefault: Boolean = false,
    override val lastAccessedTime: Long = 0L,
    val itemCount: Int = 0,
) : ItemRef
