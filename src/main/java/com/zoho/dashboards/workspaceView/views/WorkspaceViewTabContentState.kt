package com.zoho.dashboards.workspaceView.views

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.home.views.ErrorState
import com.zoho.zdcore.workspaceview.datamodals.FolderModal

/**
 * Items, folders and refresh flag of one workspace view tab. The error comes from the shared
 * error state's workspace error.
 */
class WorkspaceViewTabContentState(
    val isGallery: Boolean,
    val errorState: ErrorState,
    isRefreshing: Boolean,
) {
    var items by mutableStateOf(emptyList<ListDataModal>())
    var isRefreshing by mutableStateOf(isRefreshing)
    var foldersList by mutableStateOf(emptyMap<String, FolderModal>())

    val errorType: ErrorType
        get() = errorState.workspaceErrorType

    /**
     * The empty state shows only once a load has finished with no items.
     */
    val isListEmpty: Boolean
        get() = !isRefreshing && items.isEmpty()
}
