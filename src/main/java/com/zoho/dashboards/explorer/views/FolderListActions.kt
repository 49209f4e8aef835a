package com.zoho.dashboards.explorer.views

import com.zoho.dashboards.components.ZDListActionListener
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import unnamed.SelectionListItem

interface FolderListActions : ZDListActionListener {
    fun onBackPressed()

    /** A folder row of the list (FolderListScreen's SelectionListItem) was picked. */
    fun onListItemSelection(item: SelectionListItem) {}

    /**
     * The default body does nothing and never invokes onComplete.
     */
    fun moveToFolder(onComplete: (status: Boolean, errorType: ZDErrorType) -> Unit) {}
}
