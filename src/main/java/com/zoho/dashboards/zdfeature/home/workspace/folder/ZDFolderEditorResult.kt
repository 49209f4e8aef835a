/*
 * Values returned from the folder editor; parentFolderId may be null.
 */
package com.zoho.dashboards.zdfeature.home.workspace.folder

data class ZDFolderEditorResult(
    val folderName: String,
    val folderDesc: String,
    val parentFolderId: Long?,
    val makeDefault: Boolean,
)
