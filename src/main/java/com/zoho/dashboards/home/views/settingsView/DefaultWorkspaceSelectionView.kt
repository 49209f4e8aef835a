/*
 * Lists workspaces so one can be chosen as the default, with a search mode that adds text search
 * and an Owned/Shared filter. A LaunchedEffect collects the repository's search flow into the
 * items state, and the list redraws from that state. Each row's radio button reads
 * AppProperties.defaultWorkspace, and a tap hands the row to MoreOptionUtils under the
 * DefaultSection option. The app bar turns search mode on and BackHandler turns it off. Both
 * report the change to the parent through onSearchStateChangeCallBack, which a SideEffect also
 * sends after every composition.
 */
package com.zoho.dashboards.home.views.settingsView

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.R
import com.zoho.dashboards.askZia.ZDSearchState
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ErrorUtils
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.components.CommonErrorView
import com.zoho.dashboards.components.ZDAppBarButtonData
import com.zoho.dashboards.components.ZDLazyColumn
import com.zoho.dashboards.components.ZDTopAppBarWithSearch
import com.zoho.dashboards.components.listItem.ZDListItemData
import com.zoho.dashboards.components.listItem.ZDListItemTypes
import com.zoho.dashboards.components.listItem.ZDListItemView
import com.zoho.dashboards.components.selectionFilter.SelectionFilterType
import com.zoho.dashboards.components.selectionFilter.ZDSelectionFilterUtil
import com.zoho.dashboards.components.selectionFilter.ZDSelectionFilterView
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.components.zdGlobalMore.MoreOptionUtils
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption
import com.zoho.dashboards.dataModals.WorkspaceModal
import com.zoho.dashboards.database.WorkspaceEntity
import com.zoho.dashboards.home.repository.HomeViewRepository
import com.zoho.dashboards.home.views.getCommentEmptySearchData
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.dashboards.ui.theme.textColor

@Composable
fun ZDDefaultWorkspaceSelectionView(modifier: Modifier, onSearchStateChangeCallBack: (Boolean) -> Unit) {
    val context = LocalContext.current
    // Search mode shows the filter chips, applies the filter, drops the None row and enables
    // BackHandler.
    val isSearchEnabled = remember { mutableStateOf(false) }
    val workspaceRepository = HomeViewRepository(context)
    val items: MutableState<List<ListDataModal>> = remember { mutableStateOf(emptyList()) }
    val none = stringResource(R.string.zd_none_label)
    // Id -1 marks the None entry, and below, rows whose workspaceId is -1 get the spaced radio
    // layout and special selection rule.
    val noneWorkspace = WorkspaceModal().apply { workspaceEntity = WorkspaceEntity(id = -1L, name = none) }
    val noneListDataModal = ListDataModal(workspaceModal = noneWorkspace)
    val selectedFilter = remember { mutableStateOf(SelectionFilterType.All) }
    // This object is rebuilt on each recomposition, but searchText is backed by remembered state,
    // so typed text survives. Writes through valueChange change a key of the LaunchedEffect below.
    val searchViewState = object : ZDSearchState {
        override var searchText: String by remember { mutableStateOf("") }
        override var valueChange: (String) -> Unit = { searchText = it }
        override var enableEarlyFocus: Boolean = true
    }
    // A change to any key cancels the running collection and starts a new one. For example, typing
    // a letter restarts it, and so does switching the filter from All to Shared.
    LaunchedEffect(searchViewState.searchText, selectedFilter.value, isSearchEnabled.value) {
        workspaceRepository.getSearchAllListData(searchViewState.searchText).collect {
            // Outside search mode the selected filter is ignored, because every workspace is
            // listed.
            if (isSearchEnabled.value) {
                if (selectedFilter.value == SelectionFilterType.Owned) {
                    // Owned keeps only rows whose isShared is false, and Shared keeps the rest.
                    // Any other filter value lists all rows.
                    items.value = it.orEmpty().map { it.toListDataModal() }.filter { !it.isShared }
                } else if (selectedFilter.value == SelectionFilterType.Shared) {
                    items.value = it.orEmpty().map { it.toListDataModal() }.filter { it.isShared }
                } else {
                    items.value = it.orEmpty().map { it.toListDataModal() }
                }
            } else {
                // The None row is always first. Three workspaces from the repository give four
                // rows. A null emission gives just the None row.
                items.value = listOf(noneListDataModal) + it.orEmpty().map { it.toListDataModal() }
            }
        }
    }
    // Runs after every successful composition, so the parent hears the current search state even
    // on recompositions that did not toggle it.
    SideEffect {
        onSearchStateChangeCallBack(isSearchEnabled.value)
    }
    // Selection is not set here. The radio buttons follow once the action changes
    // AppProperties.defaultWorkspace, which the rows observe.
    val clickAction: (ZDListItemData<ListDataModal>) -> Unit = {
        MoreOptionUtils.performActionFor(
            ZDGlobalMoreViewOption.DefaultSection,
            it.customData, context
        )
    }
    DashboardsTheme {
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current
        // Active only in search mode, so outside it back presses go to the normal dispatcher.
        // Clearing text and filter and leaving search changes all three effect keys, which reloads
        // the list with the None row.
        BackHandler(enabled = isSearchEnabled.value) {
            searchViewState.searchText = ""
            selectedFilter.value = SelectionFilterType.All
            onSearchStateChangeCallBack(false)
            isSearchEnabled.value = false
        }
        Scaffold(modifier = modifier,
            topBar = {
                Column (verticalArrangement = Arrangement.spacedBy(8.dp)){
                    // onBackPressed goes through the dispatcher, so while searching the
                    // BackHandler above handles it instead of leaving the screen.
                    ZDTopAppBarWithSearch(
                        isSearchActive = isSearchEnabled.value,
                        title = stringResource(R.string.settingsView_defaultWorkspace_title),
                        onSearchToggle = { isSearchEnabled.value = true
                            onSearchStateChangeCallBack(true)
                        },
                        onSearchTextChange = searchViewState.valueChange,
                        onBackPressed = { backDispatcher?.onBackPressedDispatcher?.onBackPressed() }
                    )
                    // The filter chips are shown only in search mode, with no animation.
                    AnimatedVisibility(visible = isSearchEnabled.value, enter = EnterTransition.None, exit = ExitTransition.None) {
                        ZDSelectionFilterView(
                            items = ZDSelectionFilterUtil.getSelectionFilerTypesForDefaultWorkspaceSelectionView(),
                            selectedType = selectedFilter.value
                        ){
                            // Changing the filter re-keys the LaunchedEffect, which re-filters the
                            // freshly collected data.
                            selectedFilter.value = it
                        }
                    }
                }
            },
            containerColor = Color.Transparent,
            content = { innerPadding ->
                Surface(modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                    color = Color.Transparent) {
                    // The list and the empty view below are shown for opposite values of
                    // items.isEmpty(), so exactly one of them is visible.
                    AnimatedVisibility(visible = items.value.isNotEmpty(), enter = EnterTransition.None, exit = ExitTransition.None) {
                        ZDLazyColumn(
                            Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(bottom = 72.dp)
                        ) {
                            items(items.value) { item ->
                                ZDListItemView(
                                    Modifier
                                        .fillMaxWidth()
                                        .heightIn(min = 48.dp),
                                    ZDListItemData(
                                        title = item.name,
                                        startIcon = R.drawable.workspace_icon,
                                        itemType = if (item.workspaceId == -1L) ZDListItemTypes.StartWithIconSpaceAndEndViewRadioButton else ZDListItemTypes.StartWithIconAndEndViewRadioButton,
                                        isSelected = if (item.workspaceId == -1L) mutableStateOf((AppProperties.defaultWorkspace.observeAsState().value == -1L || AppProperties.defaultWorkspace.observeAsState().value == 0L)) else mutableStateOf(AppProperties.defaultWorkspace.observeAsState().value == item.workspaceId),
                                        customData = item
                                    ),
                                    onClick = clickAction,
                                )
                            }
                        }
                    }
                    // items starts empty, so this view can show until the first emission arrives.
                    // Outside search mode, the None row keeps the list non-empty once loaded. Its
                    // refresh action does nothing.
                    AnimatedVisibility(visible = items.value.isEmpty(), enter = EnterTransition.None, exit = ExitTransition.None) {
                        CommonErrorView(
                            Modifier,
                            data = ErrorUtils.getCommentEmptySearchData(context),
                            onRefresh = {})
                    }
                }
            }
        )
    }
}
