/*
 * Builds MoveToFolderPresenter for ViewModelProvider and passes it the workspace info, view id and
 * protocol given to the constructor.
 */
package com.zoho.dashboards.explorer.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zoho.dashboards.explorer.MoveToFolderPresenter

import unnamed.WorkspaceInfo

class MoveToFolderViewFactory(val workspaceViewMeta: WorkspaceInfo, val viewId: Long,
                              val folderListViewProtocol: FolderListViewProtocol
                             ): ViewModelProvider.Factory {
    /**
     * Matches MoveToFolderPresenter or any of its supertypes; any other class throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(MoveToFolderPresenter::class.java) -> MoveToFolderPresenter(workspaceViewMeta, viewId, folderListViewProtocol) as T
        else -> throw IllegalArgumentException("ViewModel class of type ${modelClass.name} not found")
    }
}
