/*
 * Serializable folder record with defaults for absent fields, able to tell subfolders from
 * top-level folders.
 */
package com.zoho.zdcore.workspaceview.datamodals

import kotlinx.serialization.Serializable

@Serializable
data class FolderModal(
    val folderId: String = "",
    val folderName: String = "",
    val folderDesc : String = "",
    val folderIndex : Int = 0,
    val isDefault : Boolean = false,
    val parentFolderId : String = "",
    val lastAccessTime : Long = 0L
) {

    fun isSubFolderModal(): Boolean {
        // Blank or "-1" parent ids mean top level and return false.
        return parentFolderId.isNotBlank() && parentFolderId != "-1"
    }
}
