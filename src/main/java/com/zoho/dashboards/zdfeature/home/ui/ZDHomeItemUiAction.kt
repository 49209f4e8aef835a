package com.zoho.dashboards.zdfeature.home.ui

import unnamed.FolderMeta as HomeFolder
import unnamed.ItemRef as HomeItem

/**
 * Represents distinct UI actions related to Home screen items.
 *
 * Responsibilities:
 * - Represent user intent on Home items (open, delete, move, rename, etc.)
 */
sealed interface ZDHomeItemUiAction {

    data class Open(val item: HomeItem) : ZDHomeItemUiAction

    data class ToggleFavourite(val item: HomeItem) : ZDHomeItemUiAction

    data class ToggleDefault(val item: HomeItem) : ZDHomeItemUiAction

    data class MoveToFolder(val item: HomeItem) : ZDHomeItemUiAction

    data class MoveToParentFolder(val item: HomeItem) : ZDHomeItemUiAction

    /**
     * The only action carrying a bare id instead of an object; the id is nullable, so handlers
     * must accept a missing parent.
     */
    data class CreateFolder(val parentFolderId: Long?) : ZDHomeItemUiAction

    /**
     * Folder-only actions take HomeFolder, so they cannot be raised for other items.
     */
    data class RenameFolder(val folder: HomeFolder) : ZDHomeItemUiAction

    data class ShowInfo(val item: HomeItem) : ZDHomeItemUiAction

    data class ViewTrash(val item: HomeItem) : ZDHomeItemUiAction

    data class Delete(val item: HomeItem) : ZDHomeItemUiAction

    data class OpenFolder(val folder: HomeFolder) : ZDHomeItemUiAction
}
