/*
 * Models the open folder sheet as a closed set of cases, so a when over it is checked for
 * exhaustiveness; only Create carries name-conflict and saving flags, both false by default.
 */
package com.zoho.dashboards.zdfeature.home.workspace.folder

import unnamed.FolderMeta
import unnamed.ItemRef

/** Folder operation sheets: create, rename, move and delete confirmation. */
sealed interface ZDFolderOpsSheet {
    data class Create(
        val parentFolderId: Long?,
        val nameAlreadyExists: Boolean = false,
        val isSaving: Boolean = false,
    ) : ZDFolderOpsSheet

    data class Rename(val folder: FolderMeta) : ZDFolderOpsSheet

    data class Move(val item: ItemRef) : ZDFolderOpsSheet

    data class DeleteConfirm(val folder: FolderMeta) : ZDFolderOpsSheet
}
