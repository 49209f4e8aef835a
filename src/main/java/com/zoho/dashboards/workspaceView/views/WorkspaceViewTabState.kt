package com.zoho.dashboards.workspaceView.views

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import com.zoho.dashboards.components.selectionFilter.SelectionFilterType
import com.zoho.dashboards.components.selectionFilter.ViewType
import com.zoho.dashboards.components.selectionFilter.ZDSelectionFilterUtil
import com.zoho.dashboards.home.views.ErrorState
import com.zoho.dashboards.home.views.HomeItemCardAction
import com.zoho.dashboards.workspaceView.presenter.WorkspaceViewTabData

/**
 * One tab bar and item list of the workspace view (the main one, or the search one): the content types the bar offers, the
 * selected one, and [bind], which shows a type's items (WorkspaceViewTabContent) in the list container. [action] is the
 * screen the constructor is handed; the cards report to the action [bind] is handed (the callers pass the same screen).
 */
class WorkspaceViewTabState(
    private val tabData: WorkspaceViewTabData,
    val action: HomeItemCardAction,
    private val errorState: ErrorState,
    viewType: ViewType,
) {
    /** The types the tab bar offers, as ZDSelectionFilterUtil lists them for this view. */
    val contentTypeList: List<SelectionFilterType> =
        ZDSelectionFilterUtil.getSelectionFilterTypesForView(viewType, tabData.isGalleryView)

    /** The selected type: the view's default until the tab bar picks another. */
    var selectionFilterType: SelectionFilterType by mutableStateOf(ZDSelectionFilterUtil.getDefaultSelectedType(viewType))
        private set

    /** Keeps the type the tab bar picked, so a later bind of this tab (back from search) shows it again. */
    fun updateContentTypeList(type: SelectionFilterType) {
        selectionFilterType = type
    }

    /** Shows the items of [type] in [container], read from the presenter's workspace, search, sort and permission. */
    fun bind(container: ComposeView, type: SelectionFilterType, action: HomeItemCardAction) {
        container.setContent {
            val searchState by tabData.searchState.collectAsState()
            val workspaceViewMeta by tabData.workspaceViewMeta.collectAsState(tabData.getWorkspaceViewMeta())
            val contentState = rememberWorkspaceViewTabContentState(
                workspaceViewMeta = workspaceViewMeta,
                contentType = type,
                searchState = searchState,
                currentSortOption = tabData.currentSortOption.value,
                errorState = errorState,
                isRefreshing = false,
                permission = tabData.zdWorkspacePermissionDataModals,
                workspaceViewRepository = tabData.zdWorkspaceViewRepository,
            )
            WorkspaceViewTabContent(type, contentState, action, searchState.isSearchViewEnabled)
        }
    }
}
