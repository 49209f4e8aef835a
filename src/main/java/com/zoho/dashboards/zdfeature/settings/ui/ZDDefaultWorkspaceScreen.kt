/*
 * Renders a settings screen for picking a default workspace from an ApiResult of workspaces and a
 * ScreenModelState that holds the search flag, query, access filter and selected id. The result is
 * turned into a loading flag plus a list. Every user action goes back out as a
 * ZDDefaultWorkspaceScreenEvent through onEvent, and the next chrome or result brings the change
 * back in. With search off, the list begins with a "none" row whose id is 0L. With search on, a
 * search bar with filter segments replaces the top bar, and an empty state shows when no
 * workspaces match.
 */
package com.zoho.dashboards.zdfeature.settings.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.settings.R
import com.zoho.dashboards.zdresources.R as ResR
import unnamed.ZDSearchFieldState
import unnamed.ApiFailure
import unnamed.ApiResult
import unnamed.ApiSuccess
import unnamed.ApiUnit
import unnamed.EmptyStateStyle
import unnamed.IconButtonSize
import unnamed.LocalZDColors
import unnamed.ScreenModelState
import unnamed.SegmentItem
import unnamed.TabDisplayMode
import unnamed.SelectionIndicator
import unnamed.AccessFilter
import unnamed.WorkspaceMeta
import unnamed.ZDDefaultWorkspaceScreenEvent
import unnamed.ZDEmptyState
import unnamed.ZDIconButton
import unnamed.ZDIcons
import unnamed.ZDMenuItem
import unnamed.ZDMenuRow
import unnamed.ZDSearchField
import unnamed.ZDSegmentedControl
import unnamed.ZDTopBar
import unnamed.ZDTopBarDefaults
import unnamed.rememberSearchFieldState

/**
 * Shows a spinner while the result is loading, and otherwise one of two list layouts chosen by
 * chrome.isSearchActive. Selection is never changed locally: the checked row follows
 * chrome.selectedWorkspaceId, so a WorkspaceSelected event only shows up once the caller sends new
 * chrome.
 */
@Composable
fun ZDDefaultWorkspaceScreen(
    chrome: ScreenModelState,
    result: ApiResult,
    onEvent: (ZDDefaultWorkspaceScreenEvent) -> Unit,
    showSearch: Boolean = true,
    onBack: () -> Unit = {},
) {
    val colors = LocalZDColors.current
    val searchFieldState = rememberSearchFieldState()
    // Keyed on result, so the mapping to a loading flag and a list runs again only when a new
    // result instance arrives, not on every recomposition.
    val screenState = remember(result) { result.toScreenState() }
    // Rebuilt only when the chrome instance changes; the search bar reads the current chrome back
    // through its value.
    val chromeState = remember(chrome) { ZDDefaultWorkspaceStableChromeState(chrome) }
    // Copies the query from chrome into the local field whenever chrome.searchQuery changes. The
    // inequality check skips the write when the field already holds that text, as it does after
    // the user's own typing is echoed back.
    LaunchedEffect(chrome.searchQuery) {
        if (searchFieldState.text != chrome.searchQuery) {
            searchFieldState.textState.value = chrome.searchQuery
        }
    }

    Scaffold(
        topBar = {
            if (chrome.isSearchActive) {
                DefaultWorkspaceSearchBar(
                    state = chromeState,
                    searchFieldState = searchFieldState,
                    onSearchQueryChanged = onEvent,
                )
            } else {
                ZDTopBar(
                    title = stringResource(R.string.zd_settings_menu_default_workspace),
                    onNavigationClick = if (showSearch) onBack else null,
                    actions = {
                        ZDIconButton(
                            modifier = Modifier.size(ZDTopBarDefaults.ActionButtonSize),
                            onClick = { onEvent(ZDDefaultWorkspaceScreenEvent.SearchActiveChanged(true)) },
                            icon = ZDIcons.Search,
                            testTag = "default_workspace_search_button",
                            size = IconButtonSize.Large,
                            contentPadding = ZDTopBarDefaults.ActionButtonPadding,
                            tint = colors.iconPrimary,
                            contentDescription = stringResource(R.string.zd_default_workspace_search),
                        )
                    },
                )
            }
        },
        containerColor = colors.background,
    ) { innerPadding ->
        if (screenState.isLoading) {
            // Loading is checked before search mode, so a pending result shows the spinner even
            // while the search bar is open.
            Box(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = colors.accent)
            }
        } else if (chrome.isSearchActive) {
            // The list card below is still composed when this empty state shows; with no
            // workspaces it has no rows to draw.
            if (screenState.workspaces.isEmpty()) {
                val emptyLabel = stringResource(R.string.no_items_found)
                ZDEmptyState(
                    modifier = Modifier.fillMaxSize().semantics(mergeDescendants = true) {},
                    text = emptyLabel,
                    style = EmptyStateStyle.Default,
                    illustration = { EmptyStateIllustration() },
                    textColor = colors.textSecondary,
                )
            }
            WorkspaceListCard(innerPadding) {
                // Search mode lists only the workspaces, with no "none" row and no divider.
                workspaceItems(screenState.workspaces, chrome.selectedWorkspaceId) { id ->
                    onEvent(ZDDefaultWorkspaceScreenEvent.WorkspaceSelected(id))
                }
            }
        } else {
            WorkspaceListCard(innerPadding) {
                // The "none" choice is encoded as workspace id 0L. It is checked when the selected
                // id is 0L, and tapping it sends WorkspaceSelected(0L).
                item(key = 0L) {
                    WorkspaceMenuRow(
                        ZDMenuItem(
                            label = stringResource(R.string.zd_settings_none),
                            leadingIcon = { Icon(imageVector = ZDIcons.Workspace, contentDescription = null) },
                            trailing = SelectionIndicator(chrome.selectedWorkspaceId == 0L),
                            showSeparator = false,
                            onClick = { onEvent(ZDDefaultWorkspaceScreenEvent.WorkspaceSelected(0L)) },
                        )
                    )
                }
                // The divider is added only when workspace rows follow, so a lone "none" row has
                // nothing under it.
                if (screenState.workspaces.isNotEmpty()) {
                    item(key = "section_separator") {
                        HorizontalDivider()
                    }
                }
                workspaceItems(screenState.workspaces, chrome.selectedWorkspaceId) { id ->
                    onEvent(ZDDefaultWorkspaceScreenEvent.WorkspaceSelected(id))
                }
            }
        }
    }
}

@Composable
private fun DefaultWorkspaceSearchBar(
    state: ZDDefaultWorkspaceStableChromeState,
    searchFieldState: ZDSearchFieldState,
    onSearchQueryChanged: (ZDDefaultWorkspaceScreenEvent) -> Unit,
) {
    val chrome = state.value
    Column {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // On each change the text is written to the local field first and then emitted. The
            // field updates at once, and the LaunchedEffect then finds equal values and skips its
            // write.
            ZDSearchField(
                Modifier.weight(1f),
                searchFieldState,
                { query ->
                    searchFieldState.textState.value = query
                    onSearchQueryChanged(ZDDefaultWorkspaceScreenEvent.SearchQueryChanged(query))
                },
                stringResource(R.string.zd_default_workspace_search),
                onClose = { onSearchQueryChanged(ZDDefaultWorkspaceScreenEvent.SearchActiveChanged(false)) },
            )
        }
        // List order sets the segment indices: index 0 is ALL, 1 is OWNED, 2 is SHARED. A tapped
        // index is mapped back to its filter through this same list.
        val filters = listOf(
            AccessFilter.ALL to stringResource(R.string.zd_default_workspace_filter_all),
            AccessFilter.OWNED to stringResource(R.string.zd_default_workspace_filter_owned),
            AccessFilter.SHARED to stringResource(R.string.zd_default_workspace_filter_shared),
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, bottom = 8.dp),
        ) {
            // If chrome.filter is not in the list, indexOfFirst gives -1, which is coerced to 0,
            // so the ALL segment is shown selected. getOrNull drops any index outside the three
            // entries instead of throwing.
            ZDSegmentedControl(
                items = filters.map { (_, label) -> SegmentItem(label = label, contentDescription = label) },
                selectedIndex = filters.indexOfFirst { it.first == chrome.filter }.coerceAtLeast(0),
                onSelectionChange = { index ->
                    filters.getOrNull(index)?.let { (filter, _) ->
                        onSearchQueryChanged(ZDDefaultWorkspaceScreenEvent.FilterChanged(filter))
                    }
                },
                style = TabDisplayMode.LabelOnly,
            )
        }
    }
}

@Composable
internal fun EmptyStateIllustration() {
    // Stacks two images centred in a 160dp box: the background art at full size and the search art
    // at 80dp on top of it.
    Box(
        modifier = Modifier.size(EmptyStateIllustrationSize),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(ResR.drawable.zd_empty_state_background),
            contentDescription = null,
            modifier = Modifier.size(EmptyStateIllustrationSize),
        )
        Image(
            painter = painterResource(ResR.drawable.zd_search_empty_state),
            contentDescription = null,
            modifier = Modifier.size(EmptyStateForegroundSize),
        )
    }
}

/**
 * Wraps the given lazy items in a padded, rounded surface card with its own scroll state.
 */
@Composable
private fun WorkspaceListCard(
    contentPadding: PaddingValues,
    content: LazyListScope.() -> Unit,
) {
    val listState = rememberLazyListState()
    // Bottom corners are squared off while the list can still scroll.
    val bottomCornerRadius by remember {
        // derivedStateOf re-reads the radius only when canScrollForward flips, not on every scroll
        // offset. For example, a list taller than the screen keeps square bottom corners (0dp)
        // until it is scrolled to the end, then switches to 26dp.
        derivedStateOf { if (listState.canScrollForward) 0.dp else 26.dp }
    }
    // Padding comes before clip and background, so the rounded shape and surface colour sit inside
    // the Scaffold insets and the 16dp side and top margins.
    LazyColumn(
        modifier = Modifier
            .wrapContentHeight()
            .padding(contentPadding)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .clip(
                RoundedCornerShape(
                    topStart = 26.dp,
                    topEnd = 26.dp,
                    bottomEnd = bottomCornerRadius,
                    bottomStart = bottomCornerRadius,
                )
            )
            .background(LocalZDColors.current.surface),
        state = listState,
        content = content,
    )
}

@Composable
internal fun WorkspaceMenuRow(item: ZDMenuItem) {
    // Every row is full width and at least 52dp tall, whatever the row content measures.
    ZDMenuRow(
        modifier = Modifier.fillMaxWidth().heightIn(min = 52.dp),
        item = item,
    )
}

/**
 * Adds one row per workspace, keyed by its id so rows keep their identity when the list changes.
 * Each row is checked when its id equals selectedId. Every row except the last shows a separator:
 * with three items, indices 0 and 1 get one, and index 2, the lastIndex, does not.
 */
private fun LazyListScope.workspaceItems(
    items: List<WorkspaceMeta>,
    selectedId: Long,
    onWorkspaceClick: (Long) -> Unit,
) {
    itemsIndexed(items, key = { _, workspace -> workspace.id }) { index, workspace ->
        WorkspaceMenuRow(
            ZDMenuItem(
                label = workspace.name,
                leadingIcon = { Icon(imageVector = ZDIcons.Workspace, contentDescription = null) },
                trailing = SelectionIndicator(workspace.id == selectedId),
                showSeparator = index < items.lastIndex,
                onClick = { onWorkspaceClick(workspace.id) },
            )
        )
    }
}

/**
 * Gives an empty list for null or for any value that is not a List, and drops list elements that
 * are not WorkspaceMeta.
 */
private fun Any?.toCachedWorkspaces(): List<WorkspaceMeta> =
    if (this is List<*>) filterIsInstance<WorkspaceMeta>() else emptyList()

/**
 * Success casts data straight to a workspace list without checking its elements. Failure falls
 * back to whatever cached workspaces it carries, so the list can still show after an error.
 * ApiUnit is treated as loading, with no workspaces.
 */
@Suppress("UNCHECKED_CAST")
private fun ApiResult.toScreenState(): ZDDefaultWorkspaceScreenState = when (this) {
    is ApiSuccess -> ZDDefaultWorkspaceScreenState(false, data as List<WorkspaceMeta>)
    is ApiFailure -> ZDDefaultWorkspaceScreenState(false, cachedData.toCachedWorkspaces())
    ApiUnit -> ZDDefaultWorkspaceScreenState(true, emptyList())
}

/**
 * The outer illustration box and background image are 160dp, and the foreground image is 80dp.
 */
private val EmptyStateIllustrationSize = 160.dp
private val EmptyStateForegroundSize = 80.dp
