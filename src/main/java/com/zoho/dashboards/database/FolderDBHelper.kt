/*
 * Declares folder storage operations: bulk insert per workspace, single insert, deletion,
 * access-time updates.
 */
package com.zoho.dashboards.database

interface FolderDBHelper {

    fun insertFolders(folders: List<FolderEntry>, workspaceId: Long)

    fun insertFolder(folder: FolderEntry)

    fun deleteFolder(folderId: Long)

    fun updateFolderLastAccessTime(folderId: Long, lastAccessTime: Long)

}
