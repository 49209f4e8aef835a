/*
 * Declares an interface for recording folder additions, folder list updates and deletions, with
 * added and listed folders tied to a Long workspace ID.
 */
package com.zoho.zdcore.workspaceview

import com.zoho.zdcore.workspaceview.datamodals.FolderModal

interface FolderDBAction {
    fun addNewFolder(folderID: String, workspaceId: Long)
    fun updatedFolderList(foldersList: List<FolderModal>, workspaceId: Long)
    fun deletedFolder(folderID: String)
}
