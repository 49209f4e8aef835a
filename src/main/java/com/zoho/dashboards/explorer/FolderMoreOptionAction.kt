/*
 * Adds folder operations on a list item to the global more-menu actions; each does nothing by
 * default, so implementers override only the ones they handle.
 */
package com.zoho.dashboards.explorer

import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions

interface FolderMoreOptionAction : ZDGlobalMoreViewActions {
    fun openCreateFolderView(listViewDataModal: ListDataModal) = Unit
    fun moveToFolderView(listViewDataModal: ListDataModal) = Unit
    fun openRenameView(listViewDataModal: ListDataModal) = Unit
}
