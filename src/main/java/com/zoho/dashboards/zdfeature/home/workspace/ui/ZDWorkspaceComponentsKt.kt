/*
 * Provides the workspace screen's state views (empty, error, loading), its filter bar and its top
 * app bar, plus helpers that map filters and menu options to test tags. The top bar combines state
 * owned by the caller with state it keeps locally. The caller controls whether the "More" menu is
 * expanded through isMoreMenuExpanded. The top bar itself remembers whether the sort menu and the
 * folder dropdown are open. Opening sort from the "More" menu hides that menu while the sort menu
 * is shown, and choosing a sort option closes both. The more menu builds its option rows through
 * buildHomeItemMoreMenuSections and tags each row with workspaceItemMenuTestTag.
 */
@file:JvmName("ZDWorkspaceComponentsKt")

package com.zoho.dashboards.zdfeature.home.workspace.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.home.R
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeItemLoadingList
import com.zoho.dashboards.zdfeature.home.ui.ZDItemEmptyShell
import com.zoho.dashboards.zdfeature.home.ui.ZDItemErrorShell
import com.zoho.dashboards.zdfeature.home.ui.ZDItemFilterBar
import com.zoho.dashboards.zdfeature.home.ui.ZDTopBarActionGroup
import com.zoho.dashboards.zdfeature.home.ui.ZDTopBarActionIcon
import com.zoho.dashboards.zdfeature.home.ui.ZDWorkspaceSortMenu
import com.zoho.dashboards.zdfeature.home.ui.buildHomeItemMoreMenuSections
import com.zoho.dashboards.zdfeature.home.ui.CreateFolder as CreateFolderAction
import com.zoho.dashboards.zdfeature.home.ui.CreateSubFolder as CreateSubfolderAction
import unnamed.DefaultTopBarStyle
import com.zoho.dashboards.zdfeature.home.ui.Delete as DeleteAction
import unnamed.ResourceIcon
import com.zoho.dashboards.zdfeature.home.ui.Favourite as FavouriteAction
import unnamed.FolderHierarchyItem
import unnamed.IconSize
import com.zoho.dashboards.zdfeature.home.ui.Info as InfoAction
import unnamed.LocalColors
import unnamed.ZDMenuSection
import unnamed.ZDDropdownMenu
import com.zoho.dashboards.zdfeature.home.ui.MoveToFolder as MoveToFolderAction
import com.zoho.dashboards.zdfeature.home.ui.MoveToParent as MoveToParentFolderAction
import unnamed.NoTrailingContent
import com.zoho.dashboards.zdfeature.home.ui.Rename as RenameFolderAction
import unnamed.SearchIcon
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import com.zoho.dashboards.zdfeature.home.ui.DefaultView as SetDefaultAction
import unnamed.SortOption
import com.zoho.dashboards.zdfeature.home.ui.ViewTrash as ViewTrashAction
import com.zoho.dashboards.zdfeature.home.ui.HomeItemMenuOption as ZDHomeItemOption
import unnamed.AccessFilter as ZDItemFilter
import unnamed.ZDMenuItem
import unnamed.FolderMeta
import unnamed.ReportItemMeta
import unnamed.DashboardMeta
import unnamed.ItemRef
import unnamed.ZDTopBar
import unnamed.ZDTopBarNavigationIcon
import com.zoho.dashboards.zdfeature.home.ui.ViewTrash as ViewTrashActionAlias

/**
 * Passed to the loading list as its bottom content padding.
 */
val WorkspaceListBottomPadding = 24.dp

/**
 * Empty state for the workspace list, with a message that depends on the selected filter.
 */
@Composable
fun ZDWorkspaceEmptyView(
    modifier: Modifier = Modifier,
    scope: ZDItemFilter,
    onRefresh: () -> Unit,
) {
    // This when has no else branch, so any new filter value needs a message here before the code
    // compiles. OWNED, SHARED, WORKSPACES and ALL all fall back to the generic empty text, so an
    // empty OWNED list shows the same message as an empty ALL list.
    val message = when (scope) {
        ZDItemFilter.DASHBOARDS -> stringResource(R.string.zd_workspace_empty_dashboards)
        ZDItemFilter.REPORTS -> stringResource(R.string.zd_workspace_empty_reports)
        ZDItemFilter.FOLDERS -> stringResource(R.string.zd_workspace_empty_folders)
        ZDItemFilter.ALL, ZDItemFilter.OWNED, ZDItemFilter.SHARED, ZDItemFilter.WORKSPACES ->
            stringResource(R.string.zd_workspace_empty_all)
    }
    // The filter-specific text goes in the title slot and the refresh button text goes in the
    // message slot; pressing retry calls onRefresh unchanged.
    ZDItemEmptyShell(
        modifier = modifier.testTag("zd_workspace_empty"),
        title = message,
        message = stringResource(R.string.zd_workspace_refresh_button),
        onRetry = onRefresh,
    )
}

/**
 * Error state for the workspace list, with a retry action.
 */
@Composable
fun ZDWorkspaceErrorView(
    modifier: Modifier = Modifier,
    error: ZDErrorType,
    onRetry: () -> Unit,
) {
    // Every text here comes from fixed resources, so only the passed error type differs between
    // calls.
    ZDItemErrorShell(
        modifier = modifier.testTag("zd_workspace_error"),
        errorType = error,
        title = stringResource(R.string.zd_workspace_error_title),
        message = stringResource(R.string.zd_workspace_error_body),
        buttonText = stringResource(R.string.zd_workspace_error_retry),
        onRetry = onRetry,
    )
}

/**
 * Tab bar or search/favourites bar, depending on [isSearch].
 */
@Composable
fun ZDWorkspaceFilterBar(
    modifier: Modifier = Modifier,
    selectedTab: ZDItemFilter,
    visibleTabs: List<ZDItemFilter>,
    isOnlyFavourite: Boolean,
    isSearch: Boolean,
    onTabSelect: (ZDItemFilter) -> Unit,
    onFavouriteToggle: (Boolean) -> Unit,
) {
    // Outside search mode both favourite arguments are passed as null, so isOnlyFavourite and
    // onFavouriteToggle are ignored; the test tag also changes with the mode, so tests can tell
    // the search bar from the tab bar.
    ZDItemFilterBar(
        modifier = modifier.testTag(
            if (isSearch) "zd_workspace_search_filter_bar" else "zd_workspace_tab_bar",
        ),
        selectedFilter = selectedTab,
        filters = visibleTabs,
        onFilterSelected = onTabSelect,
        isFavourite = if (isSearch) isOnlyFavourite else null,
        onFavouriteToggle = if (isSearch) onFavouriteToggle else null,
        contentDescriptionFavouritesToggleOn = stringResource(R.string.zd_workspace_favourites_only_on),
        contentDescriptionFavouritesToggleOff = stringResource(R.string.zd_workspace_favourites_only_off),
    )
}

/**
 * Uses the same bottom padding constant as the workspace list, and tags the skeleton
 * "zd_workspace_loading_list".
 */
@Composable
fun ZDWorkspaceLoadingList(modifier: Modifier = Modifier) {
    ZDHomeItemLoadingList(
        modifier = modifier.testTag("zd_workspace_loading_list"),
        bottomContentPadding = WorkspaceListBottomPadding,
    )
}

/**
 * Top app bar of the workspace screen: optional back navigation, an optional folder hierarchy
 * dropdown as navigation icon, an optional Ask ZIA action, search, and a "More" menu with a sort entry
 * when [moreMenuSections] is not empty.
 */
@Composable
fun ZDWorkspaceTopBar(
    title: String,
    showBack: Boolean,
    isMoreMenuExpanded: Boolean,
    showAskZia: Boolean,
    onBack: () -> Unit,
    onSearch: () -> Unit,
    onMoreClick: () -> Unit,
    onMoreMenuDismiss: () -> Unit,
    onSortSelected: (SortOption) -> Unit,
    onAskZia: () -> Unit,
    moreMenuSections: List<List<ZDHomeItemOption>>,
    onFavourites: () -> Unit,
    onDefault: () -> Unit,
    onInfo: () -> Unit,
    onViewTrash: () -> Unit,
    onCreateFolder: () -> Unit = {},
    onRenameFolder: () -> Unit = {},
    onMoveToFolder: () -> Unit = {},
    onMoveToParentFolder: () -> Unit = {},
    onDelete: () -> Unit,
    isFavourite: Boolean,
    currentSortOption: SortOption,
    folderItems: List<FolderHierarchyItem> = emptyList(),
    onFolderItemSelected: (Long) -> Unit = {},
) {
    // Read once per composition and used as the tint for every top bar icon.
    val zdColors = LocalColors.current

    // Kept local and survives recomposition through remember; unlike the "More" menu, the caller
    // cannot see or reset it.
    var showSortMenu by remember { mutableStateOf(false) }
    // Set by the navigation icon click and cleared by the dropdown's dismiss callback.
    var showFolderDropdown by remember { mutableStateOf(false) }

    // With folder items, the navigation icon opens the folder hierarchy dropdown.
    val navigationIcon = folderItems.takeIf { it.isNotEmpty() }?.let {
        // Clicking the icon only sets the flag; the dropdown below is passed as the icon's content
        // and reads that flag. With an empty folderItems list this whole block yields null, so
        // ZDTopBar gets no custom navigation icon.
        ZDTopBarNavigationIcon(
            { showFolderDropdown = true },
            stringResource(R.string.zd_sub_folder_hierarchy_cd),
        ) {
            // The id passed to onFolderItemSelected is a Long from the chosen hierarchy item;
            // closing is done only by the dismiss lambda given here.
            ZDFolderHierarchyDropdown(
                showFolderDropdown,
                folderItems,
                { showFolderDropdown = false },
                onFolderItemSelected,
            )
        }
    }

    // With showBack false, onNavigationClick is null, so onBack is never wired in.
    ZDTopBar(
        modifier = Modifier.testTag("zd_workspace_top_bar"),
        title = title,
        style = DefaultTopBarStyle,
        onNavigationClick = if (showBack) onBack else null,
        navigationIcon = navigationIcon,
        actions = {
            if (showAskZia) {
                // This action group is composed only when showAskZia is true; the search group
                // after it is always present.
                ZDTopBarActionGroup {
                    ZDTopBarActionIcon(
                        icon = ResourceIcon(R.drawable.zd_home_ask_zia),
                        tint = zdColors.iconColor,
                        contentDescription = stringResource(R.string.zd_home_cd_nav_ask_zia),
                        testTag = "zd_workspace_ask_zia_icon",
                        size = IconSize.Large,
                        onClick = onAskZia,
                    )
                }
            }
            ZDTopBarActionGroup {
                ZDTopBarActionIcon(
                    icon = SearchIcon,
                    tint = zdColors.iconColor,
                    contentDescription = stringResource(R.string.zd_workspace_cd_search),
                    testTag = "zd_workspace_search_icon",
                    size = IconSize.Large,
                    onClick = onSearch,
                )
                // The more icon, the more menu and the sort menu are composed only when there are
                // option sections; the Box anchors both menus to the same icon.
                if (moreMenuSections.isNotEmpty()) {
                    Box {
                        ZDTopBarActionIcon(
                            icon = ResourceIcon(R.drawable.zd_home_more),
                            tint = zdColors.iconColor,
                            contentDescription = stringResource(R.string.zd_home_cd_more_options),
                            testTag = "zd_workspace_more_icon",
                            onClick = onMoreClick,
                        )
                        // The more menu hides while the sort menu is shown.
                        ZDWorkspaceTitleMoreMenu(
                            expanded = isMoreMenuExpanded && !showSortMenu,
                            onDismiss = onMoreMenuDismiss,
                            onSortClick = { showSortMenu = true },
                            moreMenuSections = moreMenuSections,
                            isFavourite = isFavourite,
                            onFavourites = onFavourites,
                            onDefault = onDefault,
                            onInfo = onInfo,
                            onViewTrash = onViewTrash,
                            onCreateFolder = onCreateFolder,
                            onRenameFolder = onRenameFolder,
                            onMoveToFolder = onMoveToFolder,
                            onMoveToParentFolder = onMoveToParentFolder,
                            onDelete = onDelete,
                        )
                        // The order in onSelect matters. The more menu shows when
                        // isMoreMenuExpanded && !showSortMenu, so resetting showSortMenu alone
                        // would bring the more menu back if the caller still had it expanded.
                        // onMoreMenuDismiss is called so the caller can close it as well. Plain
                        // dismissal of the sort menu only clears the flag, so the more menu
                        // reappears.
                        ZDWorkspaceSortMenu(
                            expanded = showSortMenu,
                            currentSort = currentSortOption,
                            onSelect = { option ->
                                onSortSelected(option)
                                showSortMenu = false
                                onMoreMenuDismiss()
                            },
                            onDismiss = { showSortMenu = false },
                        )
                    }
                }
            }
        },
    )
}

/**
 * Title-bar more menu: a sort entry followed by the item option sections.
 */
@Composable
private fun ZDWorkspaceTitleMoreMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    onSortClick: () -> Unit,
    moreMenuSections: List<List<ZDHomeItemOption>>,
    isFavourite: Boolean,
    onFavourites: () -> Unit,
    onDefault: () -> Unit,
    onInfo: () -> Unit,
    onViewTrash: () -> Unit,
    onCreateFolder: () -> Unit,
    onRenameFolder: () -> Unit,
    onMoveToFolder: () -> Unit,
    onMoveToParentFolder: () -> Unit,
    onDelete: () -> Unit,
) {
    // enabled depends on moreMenuSections being non-empty. Within ZDWorkspaceTopBar this menu is
    // composed only when there are sections, so the entry is always enabled there.
    val sortItem = ZDMenuItem(
        label = stringResource(R.string.zd_workspace_cd_sort),
        leadingIcon = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.Sort,
                contentDescription = null,
            )
        },
        trailing = NoTrailingContent,
        enabled = moreMenuSections.isNotEmpty(),
        testTag = "zd_workspace_menu_sort",
        onClick = onSortClick,
    )
    // Row creation, click wiring and dismissal are all handed off to the shared builder.
    // mutationsEnabled is fixed to true here, and each row's test tag comes from
    // workspaceItemMenuTestTag.
    val actionSections = buildHomeItemMoreMenuSections(
        sections = moreMenuSections,
        mutationsEnabled = true,
        onFavourite = onFavourites,
        onDefault = onDefault,
        onInfo = onInfo,
        onViewTrash = onViewTrash,
        onCreateFolder = onCreateFolder,
        onRename = onRenameFolder,
        onMoveToFolder = onMoveToFolder,
        onMoveToParent = onMoveToParentFolder,
        onDelete = onDelete,
        onDismiss = onDismiss,
        testTagOf = ::workspaceItemMenuTestTag,
    )
    // The sort entry goes in its own first section with a null header, ahead of every action
    // section.
    val sections = listOf(ZDMenuSection(null, listOf(sortItem))) + actionSections

    // Visibility is driven only by expanded, which the caller computes; a dismiss request is
    // passed straight to onDismiss.
    ZDDropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        sections = sections,
        testTag = "zd_workspace_more_menu",
    )
}

/**
 * Only the three item-type tabs get a tag. ALL, OWNED, SHARED and WORKSPACES return null, and the
 * when has no else, so a new filter value must be handled here before it compiles.
 */
internal fun workspaceFilterTabTestTag(filter: ZDItemFilter): String? = when (filter) {
    ZDItemFilter.DASHBOARDS -> "zd_workspace_filter_tab_dashboards"
    ZDItemFilter.REPORTS -> "zd_workspace_filter_tab_reports"
    ZDItemFilter.FOLDERS -> "zd_workspace_filter_tab_folders"
    ZDItemFilter.ALL, ZDItemFilter.OWNED, ZDItemFilter.SHARED, ZDItemFilter.WORKSPACES -> null
}

/**
 * This when has no else, so a new menu option type breaks compilation until it has a tag. Info,
 * ViewTrash and Rename are matched by equality and the rest by type checks; for example, Rename
 * maps to "zd_workspace_menu_rename_folder". CreateSubFolder gets its own tag, separate from
 * CreateFolder.
 */
internal fun workspaceItemMenuTestTag(option: ZDHomeItemOption): String = when (option) {
    is FavouriteAction -> "zd_workspace_menu_favorites"
    is SetDefaultAction -> "zd_workspace_menu_default"
    InfoAction -> "zd_workspace_menu_info"
    ViewTrashAction -> "zd_workspace_menu_view_trash"
    is CreateFolderAction -> "zd_workspace_menu_create_folder"
    is CreateSubfolderAction -> "zd_workspace_menu_create_subfolder"
    RenameFolderAction -> "zd_workspace_menu_rename_folder"
    is MoveToFolderAction -> "zd_workspace_menu_move_to_folder"
    is MoveToParentFolderAction -> "zd_workspace_menu_move_to_parent_folder"
    is DeleteAction -> "zd_workspace_menu_delete"
}

/**
 * Only dashboard, report and folder items show a more action. Any other item type returns
 * false.
 */
fun workspaceItemShowsMore(item: ItemRef): Boolean =
    item is DashboardMeta || item is ReportItemMeta || item is FolderMeta
