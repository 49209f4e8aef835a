package unnamed

/**
 * The id of the folder the item sits in, or null at the workspace's top level (a folder's parent; a
 * dashboard's or report's folder, where 0 means none; workspaces sit in no folder).
 */
val ItemRef.idOrNull: Long?
    get() = when (this) {
        is FolderMeta -> parentFolderId
        is DashboardMeta -> folderId.takeIf { it != 0L }
        is ReportItemMeta -> folderId.takeIf { it != 0L }
        is WorkspaceMeta -> null
    }
