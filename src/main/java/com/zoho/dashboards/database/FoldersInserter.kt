package com.zoho.dashboards.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DashboardDBHelper.insertFolders(folders:List<FolderEntry>,workspaceId:Long){
    withContext(Dispatchers.IO) {
        val foldersToInsert = mutableListOf<FolderEntry>()
        folders.forEach { item ->
            val folder = dashboardDatabaseDOA.getFolderById(item.id)
            if (folder != null) {
                // Keep the stored last access time of folders already in the database
                foldersToInsert.add(item.copy(lastAccessTime = folder.lastAccessTime))
            } else {
                foldersToInsert.add(item)
            }
        }
        dashboardDatabaseDOA.insertFolders(foldersToInsert)
        // The delete runs after the insert, so the new list replaces the workspace's stored
        // folders.
        dashboardDatabaseDOA.deleteFoldersNotInForWorkspace(workspaceId, foldersToInsert.map { it.id })
    }
}
