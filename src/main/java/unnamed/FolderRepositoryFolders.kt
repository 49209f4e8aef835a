package unnamed

import androidx.room.RoomDatabase

/*
 * The R8-merged class FolderRepository's folder role (moved unchanged from FolderRepositoryRoles.kt, which stays out of
 * the build): a workspace's folders as the folder call answers them (FolderApiItem) stored in the folder_entries table
 * through the table's generated statements (DashboardDaoTask 27 deletes a workspace's rows, DatabaseInsertAdapter 9
 * inserts a row). The workspace screen's folder loader (WorkspaceDataManager.folderLoader) calls it.
 */

/** The user database the folder role stores into (FolderRepository's FolderStore source). */
class FolderStore(val database: RoomDatabase)

/**
 * Converts the API folder items to [FolderEntryEntity] rows and replaces the stored
 * folders of [connectionId] with them.
 */
suspend fun FolderRepository.saveFolders(items: List<FolderApiItem>, connectionId: Long) {
    // Folder ids arrive as strings; they are decoded to Long here.
    val folderEntries = items.mapNotNullTo(ArrayList()) { item ->
        val folderId = item.folderId.toLongOrNull()
        // A non-numeric folder id cannot be stored, so the entry is skipped instead of failing
        // the whole batch.
        if (folderId == null) {
            // Rows with a non-numeric id are dropped.
            val dbgMsg = "Dropping folder with non-numeric folderId='${item.folderId}'"
            val logger = AppLog.tree
            logger.tag("ZDFolderRepository")
            logger.log(dbgMsg)
            return@mapNotNullTo null
        }
        // A parent id that is non-numeric, zero or negative becomes null, so the folder is
        // stored as root. For example "0" and "-1" both give null.
        val parentIdLong = item.parentFolderId.toLongOrNull()?.takeIf { it > 0L }
        // Only non-empty values that yield no positive id are logged; an empty parent id is
        // silently treated as root.
        if (item.parentFolderId.isNotEmpty() && parentIdLong == null) {
            val warnMsg = "Folder $folderId has non-numeric parentFolderId='${item.parentFolderId}' — treating as root"
            val logger = AppLog.tree
            logger.tag("ZDFolderRepository")
            logger.log(warnMsg)
        }
        // The folder_entries row: the folder's id, its workspace, and its parent folder in folderId.
        FolderEntryEntity(folderId, connectionId, item.lastAccessTime, parentIdLong, item.folderName, item.folderDesc,
            item.folderIndex, item.isDefault)
    }
    // This is called even when every entry was dropped, so an empty result clears all stored
    // folders of the connection.
    replaceFolders(connectionId, folderEntries)
}

suspend fun FolderRepository.replaceFolders(connectionId: Long, folderEntries: ArrayList<FolderEntryEntity>) {
    val store = source as FolderStore

    // Delete and insert run as two separate calls. If the insert fails, the connection is left
    // with no folders.
    androidx.room.util.performSuspending(store.database, false, true) {
        DashboardDaoTask(connectionId, 27).invoke(it)
    }

    if (folderEntries.isNotEmpty()) {
        androidx.room.util.performSuspending(store.database, false, true) {
            for (i in 0 until folderEntries.size) {
                val folderEntry = folderEntries[i]
                DatabaseInsertAdapter(9).insert(it, folderEntry)
            }

        }
    }


}
