package com.zoho.dashboards.workspaceView.presenter

import androidx.compose.runtime.MutableState
import com.zoho.dashboards.components.zdGlobalMore.SortOptionList
import com.zoho.dashboards.workspaceView.WorkspaceViewRepositoryProtocol
import com.zoho.dashboards.workspaceView.views.WorkspaceViewSearchState
import com.zoho.zdcore.common.datamodals.ZDWorkspacePermissionDataModals
import com.zoho.zdcore.workspaceview.datamodals.WorkspaceViewMeta
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What a workspace view tab reads from its presenter (the members WorkspaceViewPresenter overrides): the search state, the
 * workspace, its repository and permission, the sort option and whether the workspace is the gallery's.
 */
interface WorkspaceViewTabData {
    val searchState: MutableStateFlow<WorkspaceViewSearchState>
    val workspaceViewMeta: Flow<WorkspaceViewMeta>
    fun getWorkspaceViewMeta(): WorkspaceViewMeta
    val zdWorkspaceViewRepository: WorkspaceViewRepositoryProtocol
    val zdWorkspacePermissionDataModals: ZDWorkspacePermissionDataModals
    val currentSortOption: MutableState<SortOptionList>
    val isGalleryView: Boolean
}
