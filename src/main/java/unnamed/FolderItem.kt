package unnamed

/**
 * A folder of a workspace as the explorer and the folder forms hold it. A folder with no parent has
 * an empty [parentFolderId]; hidden folders are not offered as choices.
 */
data class FolderItem(
    @JvmField val id: String = "",
    @JvmField val name: String = "",
    @JvmField val icon: String? = null,
    @JvmField val description: String = "",
    @JvmField val parentFolderId: String = "",
    @JvmField val isDefault: Boolean = false,
    @JvmField val lastAccessedTime: Long = 0L,
    @JvmField val isHidden: Boolean = false,
) {
    /** The parent folder's id ([parentFolderId]). */
    val parentId: String get() = parentFolderId
}
