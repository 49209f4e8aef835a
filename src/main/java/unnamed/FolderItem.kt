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

    /**
     * Where the folder sits below the workspace's top level, as far as the folder answer tells it: the parent
     * folder's id for a folder inside another folder; empty for a top-level folder (the answer's parentFolderId
     * is "-1", "0" or empty there) and for the list's root entry.
     */
    val path: String
        get() = if ((parentFolderId.toLongOrNull() ?: 0L) > 0L) parentFolderId else ""

    /** A folder of the workspace (it has an id); the folder list's root entry ("/", no id) is not. */
    fun isFolder(): Boolean = id.isNotEmpty()

    /**
     * Whether the folder is one shared with the user rather than the workspace's own. The folder answer
     * (data.folderList: folderId, folderName, folderDesc, folderIndex, isDefault, parentFolderId,
     * lastAccessTime) records no sharing, so every folder item built from it is the workspace's own.
     */
    fun isSharedFolder(): Boolean = false
}
