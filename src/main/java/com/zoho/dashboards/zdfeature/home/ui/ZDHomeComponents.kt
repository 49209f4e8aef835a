/*
 * Provides the home screen's building blocks: the top bar, filter chips, bottom navigation, the
 * item list or grid, loading placeholders, empty and error states, and the Ask Zia tab's workspace
 * list, pinned search bar and search overlay. The only state they keep is the overlay's remembered
 * search results. Every choice, such as the selected tab, sort, open menus and query, arrives as a
 * parameter, and user actions leave through callbacks or ZDHomeItemActions. Tabs map to icons,
 * labels and empty messages through whens with no else branch, so a new HomeSection value has to
 * be handled in each of them. ZDHomeItemList builds its card content once and renders it in the
 * same grid for both the list and grid forms.
 */
package com.zoho.dashboards.zdfeature.home.ui

import androidx.annotation.DrawableRes
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zoho.dashboards.zdfeature.home.R
import unnamed.AccessFilter
import unnamed.ErrorType
import unnamed.HomeSection as ZDHomeTab
import unnamed.ItemRef
import unnamed.OrgSelectionItem
import unnamed.SortOption
import unnamed.Organization as ZDOrg

/**
 * Receives every action raised on a home item card (open, favourite, info, delete ...).
 */
fun interface ZDHomeItemActions {
    /**
     * Because this is a fun interface, a lambda can be passed wherever the card actions are
     * expected.
     */
    fun onAction(action: ZDHomeItemUiAction)
}

/** Drawable of the bottom navigation entry for [tab]. */
@DrawableRes
fun bottomNavIconForTab(tab: ZDHomeTab): Int = when (tab) {
    // This when has no else branch, so adding a HomeSection value fails to compile here until it
    // gets an icon.
    ZDHomeTab.FAVOURITES -> R.drawable.zd_home_favorites_outline
    ZDHomeTab.WORKSPACES -> R.drawable.zd_home_workspaces
    ZDHomeTab.DASHBOARDS -> R.drawable.zd_home_dashboards
    ZDHomeTab.ASKZIA -> R.drawable.zd_home_ask_zia
}

/**
 * It is composable because stringResource needs a composition. The nav bar reads the label before
 * building each item, so the label lambda captures a ready string.
 */
@Composable
private fun bottomNavLabelForTab(tab: ZDHomeTab): String = when (tab) {
    ZDHomeTab.FAVOURITES -> stringResource(R.string.zd_home_cd_nav_favourites)
    ZDHomeTab.WORKSPACES -> stringResource(R.string.zd_home_cd_nav_workspaces)
    ZDHomeTab.DASHBOARDS -> stringResource(R.string.zd_home_cd_nav_dashboards)
    ZDHomeTab.ASKZIA -> stringResource(R.string.zd_home_cd_nav_ask_zia)
}

@Composable
internal fun BottomNavIcon(@DrawableRes iconRes: Int) {
    // The icon has no content description, because the navigation item's text label names the tab.
    Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
}

@Composable
internal fun AskZiaSectionTitle(title: String) {
    Text(
        text = title,
        style = MaterialTheme.typography.titleSmall,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
    )
}

/**
 * Top bar of the home screen: organisation picker, search, sort, notifications and profile.
 */
@Composable
internal fun ZDHomeTopBar(
    showViewToggle: Boolean,
    hasSortOptions: Boolean,
    showSortMenu: Boolean,
    currentSort: SortOption,
    sortFields: List<ZDItemSortField>,
    isSearchEnabled: Boolean,
    onSearchClick: () -> Unit,
    onSortClick: () -> Unit,
    isSortEnabled: Boolean,
    onSortSelected: (SortOption) -> Unit,
    onSortDismiss: () -> Unit,
    onOrgClick: () -> Unit,
    onProfileClick: () -> Unit,
    onNotificationsClick: () -> Unit,
    profileImageUrl: String?,
    profileImageHeaders: Map<String, String>,
    orgSelections: List<OrgSelectionItem>,
    selectedOrg: ZDOrg?,
    showOrgMenu: Boolean,
    onOrgSelected: (Long?) -> Unit,
    onOrgDismiss: () -> Unit,
    userName: String,
    hasNotifications: Boolean
) {
    // heightIn keeps the bar at least 56dp tall but lets larger content grow it.
    Row(
        modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp).padding(horizontal = 8.dp)
            .testTag(ZDHomeTestTags.TOP_BAR),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ZDHomeProfileIcon(profileImageUrl, profileImageHeaders, userName, onProfileClick)
        // The weighted spacer takes up all free width, which pushes every following icon to the
        // end of the row.
        Spacer(Modifier.weight(1f))
        // The organisation picker is offered only when there is more than the "All" entry.
        if (orgSelections.size > 1) {
            Box {
                IconButton(onClick = onOrgClick) {
                    Icon(
                        painterResource(R.drawable.zd_home_organization),
                        contentDescription = stringResource(R.string.zd_home_cd_organization)
                    )
                }
                // The home's organisation picker (ZDHomeDialogs), shown while the menu is open.
                if (showOrgMenu) ZDOrgSelectionDialog(orgSelections, selectedOrg, onOrgSelected, onOrgDismiss, userName)
            }
        }
        // Search is left out entirely when disabled. Sort, by contrast, stays visible and is only
        // disabled through isSortEnabled.
        if (isSearchEnabled) {
            IconButton(onClick = onSearchClick, modifier = Modifier.testTag(ZDHomeTestTags.SEARCH_ICON)) {
                Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.zd_home_cd_search))
            }
        }
        if (hasSortOptions) {
            Box {
                IconButton(
                    onClick = onSortClick,
                    enabled = isSortEnabled,
                    modifier = Modifier.testTag(ZDHomeTestTags.SORT_ICON)
                ) {
                    Icon(painterResource(R.drawable.zd_home_sort), contentDescription = stringResource(R.string.zd_home_cd_sort))
                }
                // The sort menu is composed whenever sort options exist. Whether it is open comes
                // from showSortMenu, passed as expanded, and closing it goes through
                // onSortDismiss.
                ZDHomeSortMenu(
                    expanded = showSortMenu,
                    currentSort = currentSort,
                    availableModes = sortFields,
                    onSortSelected = onSortSelected,
                    onDismiss = onSortDismiss
                )
            }
        }
        // The notifications button is always present. Both the badge and the content description
        // switch on hasNotifications, so the unread state is also announced.
        IconButton(onClick = onNotificationsClick, modifier = Modifier.testTag(ZDHomeTestTags.NOTIFICATION_ICON)) {
            BadgedBox(badge = { if (hasNotifications) Badge() }) {
                Icon(
                    painterResource(R.drawable.zd_home_notification),
                    contentDescription = stringResource(
                        if (hasNotifications) R.string.zd_home_cd_notifications_unread else R.string.zd_home_cd_notifications
                    )
                )
            }
        }
    }
}

@Composable
private fun ZDHomeProfileIcon(
    profileImageUrl: String?,
    profileImageHeaders: Map<String, String>,
    userName: String,
    onProfileClick: () -> Unit
) {
    val description = stringResource(R.string.zd_home_cd_profile)
    // One modifier serves both the image and the fallback, so either one is a clickable 32dp
    // circle with the same test tag.
    val modifier = Modifier.size(32.dp).clip(CircleShape).clickable(onClick = onProfileClick)
        .testTag(ZDHomeTestTags.PROFILE_ICON)
    if (profileImageUrl != null) {
        // Each pair in profileImageHeaders is added as a header to the Coil request, so the avatar
        // fetch carries them.
        val request = ImageRequest.Builder(LocalContext.current)
            .data(profileImageUrl)
            .apply { profileImageHeaders.forEach { (name, value) -> addHeader(name, value) } }
            .build()
        AsyncImage(model = request, contentDescription = description, modifier = modifier)
    } else {
        // Without an avatar the first letter of the user name stands in its place.
        Box(modifier.background(MaterialTheme.colorScheme.primaryContainer), contentAlignment = Alignment.Center) {
            // For example, "anna" shows "A", and an empty user name shows "?".
            Text(userName.firstOrNull()?.uppercase() ?: "?", style = MaterialTheme.typography.labelLarge)
        }
    }
}

/**
 * Filter chips under the top bar (All, Owned, Shared ...).
 */
@Composable
fun ZDHomeFilterChips(
    selectedFilter: AccessFilter,
    filters: List<AccessFilter>,
    onFilterSelected: (AccessFilter) -> Unit
) {
    // With no filters, nothing is drawn at all, not even an empty chip bar.
    if (filters.isEmpty()) return
    ZDItemFilterBar(
        modifier = Modifier.testTag(ZDHomeTestTags.FILTER_CHIPS),
        selectedFilter = selectedFilter,
        filters = filters,
        onFilterSelected = onFilterSelected
    )
}

/**
 * Bottom navigation between the home tabs.
 */
@Composable
fun ZDHomeBottomNav(
    modifier: Modifier = Modifier,
    selectedTab: ZDHomeTab,
    tabs: List<ZDHomeTab>,
    onTabSelected: (ZDHomeTab) -> Unit
) {
    NavigationBar(modifier = modifier.fillMaxWidth()) {
        // Items follow the order of tabs, and an item is marked selected when it equals
        // selectedTab.
        tabs.forEach { tab ->
            val label = bottomNavLabelForTab(tab)
            NavigationBarItem(
                selected = tab == selectedTab,
                onClick = { onTabSelected(tab) },
                icon = { BottomNavIcon(bottomNavIconForTab(tab)) },
                label = { Text(label, maxLines = 1, overflow = TextOverflow.Ellipsis) }
            )
        }
    }
}

/**
 * Search field stand-in shown on the Ask Zia tab; a tap opens the search overlay.
 */
@Composable
fun ZDAskZiaPinnedSearchBar(onSearchClick: () -> Unit) {
    // The outer padding comes before the clip, so it acts as a margin around the pill. The inner
    // padding comes after clickable, so the whole pill, its padding included, responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable(onClick = onSearchClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painterResource(R.drawable.zd_home_ask_zia), contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.size(8.dp))
        Text(
            stringResource(R.string.zd_home_askzia_search_placeholder),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1
        )
    }
}

/**
 * Workspaces list of the Ask Zia tab: a tap opens Ask Zia on that workspace.
 */
@Composable
fun ZDAskZiaTabContent(
    modifier: Modifier = Modifier,
    items: List<ItemRef>,
    onItemClick: (ItemRef) -> Unit
) {
    // The 96dp bottom padding matches the default of the other lists, keeping the last row clear
    // of the bottom bar.
    LazyColumn(modifier = modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 96.dp)) {
        item { AskZiaSectionTitle(stringResource(R.string.zd_home_askzia_workspaces_title)) }
        // Rows are emitted by index with no keys, so they are identified by position in items.
        items(items.size) { index ->
            val item = items[index]
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onItemClick(item) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The workspace icon comes from the shared resources module. Its tint is
                // Unspecified so the drawable keeps its own colours.
                Icon(
                    painterResource(com.zoho.dashboards.zdresources.R.drawable.zd_datatype_workspace),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = Color.Unspecified
                )
                Spacer(Modifier.size(12.dp))
                Text(item.name, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

/**
 * Home items as a list or a grid of cards. The search overlay shows its results through it too:
 * [shouldAllowMenu] hides the more menu per item, [showTagsOnCards] and [showTags] both have to
 * allow the tags row, and [bottomContentPadding] keeps the last card clear of the bottom bar.
 */
@Composable
fun ZDHomeItemList(
    modifier: Modifier = Modifier,
    items: List<ItemRef>,
    showSharedInfo: Boolean = true,
    isGridView: Boolean = false,
    showFavouriteAction: Boolean = true,
    showTagsOnCards: Boolean = true,
    shouldAllowMenu: (ItemRef) -> Boolean = { true },
    moreMenuSections: (ItemRef) -> List<List<HomeItemMenuOption>>,
    showTags: Boolean = true,
    actionsEnabled: Boolean = true,
    bottomContentPadding: Dp = 96.dp,
    listState: LazyGridState = rememberLazyGridState(),
    actions: ZDHomeItemActions
) {
    // The more button needs both the caller's permission and at least one menu section. For
    // example, an item with shouldAllowMenu true but no sections shows no more button. Parent
    // folder names are always passed as empty here.
    val content = zdHomeItemListItemContent(
        items = items,
        showSharedInfo = showSharedInfo,
        showFavouriteIcon = showFavouriteAction,
        showTags = showTagsOnCards && showTags,
        showMoreForItem = { shouldAllowMenu(it) && moreMenuSections(it).isNotEmpty() },
        moreMenuSectionsForItem = moreMenuSections,
        mutationsEnabled = actionsEnabled,
        parentFolderNameForItem = { "" },
        itemActions = actions
    )
    // A grid with one column stands for the list form, so both share the card content.
    LazyVerticalGrid(
        columns = if (isGridView) GridCells.Adaptive(160.dp) else GridCells.Fixed(1),
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 8.dp, bottom = bottomContentPadding),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each grid cell calls the shared content with its grid item scope and index.
        items(items.size) { index -> content(this, index) }
    }
}

/**
 * One shimmer-like placeholder card while items load; [index] fades the later cards.
 */
@Composable
fun ZDHomeItemLoadingCard(index: Int) {
    // The card alpha drops by 0.12 per index with a floor of 0.3. Index 0 gives 1.0, index 3 gives
    // 0.64 and index 5 gives 0.4. Index 6 would give 0.28 and is raised to 0.3, so every card from
    // index 6 on looks alike.
    val alpha = (1f - index * 0.12f).coerceAtLeast(0.3f)
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = alpha))
            .padding(16.dp)
    ) {
        // The bars' alpha is scaled by the card's alpha, so the lines fade together with their
        // card.
        Box(Modifier.fillMaxWidth(0.6f).height(14.dp).clip(RoundedCornerShape(4.dp)).background(Color.Gray.copy(alpha = 0.3f * alpha)))
        Spacer(Modifier.height(8.dp))
        Box(Modifier.fillMaxWidth(0.4f).height(10.dp).clip(RoundedCornerShape(4.dp)).background(Color.Gray.copy(alpha = 0.2f * alpha)))
    }
}

@Composable
fun ZDHomeItemLoadingList(modifier: Modifier = Modifier, bottomContentPadding: Dp = 96.dp) {
    // A fixed count of placeholder cards, with user scrolling turned off.
    LazyColumn(modifier = modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = bottomContentPadding), userScrollEnabled = false) {
        items(LOADING_PLACEHOLDER_COUNT) { index -> ZDHomeItemLoadingCard(index = index) }
    }
}

private const val LOADING_PLACEHOLDER_COUNT = 8

/**
 * Empty state of a home tab, with its own message and illustration.
 */
@Composable
fun ZDHomeEmptyView(modifier: Modifier = Modifier, tab: ZDHomeTab, onRetry: () -> Unit) {
    val (title, icon) = when (tab) {
        ZDHomeTab.FAVOURITES -> stringResource(R.string.zd_home_empty_favourites) to R.drawable.zd_empty_state_favorites_home
        ZDHomeTab.DASHBOARDS -> stringResource(R.string.zd_home_empty_dashboards) to R.drawable.zd_empty_state_dashboards_home
        // The Ask Zia tab lists workspaces, so it shares the Workspaces tab's empty message and
        // illustration.
        ZDHomeTab.WORKSPACES, ZDHomeTab.ASKZIA -> stringResource(R.string.zd_home_empty_workspaces) to R.drawable.zd_empty_workspaces_home
    }
    // The message is the refresh button's text, and onRetry is passed straight through as that
    // button's action.
    ZDItemEmptyShell(
        modifier = modifier.testTag("zd_home_empty_view"),
        title = title,
        message = stringResource(R.string.zd_home_refresh_button_text),
        onRetry = onRetry,
        iconRes = icon
    )
}

/**
 * Full error state of a home tab with a retry action.
 */
@Composable
fun ZDHomeErrorView(modifier: Modifier = Modifier, error: ErrorType, onRetry: () -> Unit) {
    ZDItemErrorShell(
        modifier = modifier.testTag("zd_home_error_view"),
        errorType = error,
        title = stringResource(R.string.zd_home_error_title),
        message = stringResource(R.string.zd_home_error_body),
        buttonText = stringResource(R.string.zd_home_error_retry),
        onRetry = onRetry
    )
}

/**
 * Search over the Ask Zia tab's workspaces: a query field over the list of workspaces whose name
 * contains the query. A tap opens that workspace; the back arrow closes the overlay.
 */
@Composable
fun ZDAskZiaSearchOverlay(
    query: String,
    items: List<ItemRef>,
    onQueryChange: (String) -> Unit,
    onClose: () -> Unit,
    onOpenItem: (ItemRef) -> Unit
) {
    // The system back gesture closes the overlay in the same way as the back arrow.
    BackHandler(onBack = onClose)
    // Keyed on query and items, the filter reruns only when either of them changes. A blank query
    // keeps every item. Otherwise the query is trimmed and matched without regard to case, so "
    // sales " matches "Q3 Sales".
    val results = remember(query, items) {
        items.filter { query.isBlank() || it.getDisplayName.contains(query.trim(), ignoreCase = true) }
    }
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
            .testTag(ZDHomeTestTags.SEARCH_OVERLAY)
    ) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onClose) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            OutlinedTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.weight(1f),
                singleLine = true,
                placeholder = { Text(stringResource(R.string.zd_home_askzia_search_placeholder)) }
            )
        }
        // Both no matches and an empty items list show the no-results text in place of the list.
        if (results.isEmpty()) {
            Text(
                stringResource(R.string.zd_home_search_no_results),
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        } else {
            // The results reuse the tab's own list, including its workspaces section title.
            ZDAskZiaTabContent(items = results, onItemClick = onOpenItem)
        }
    }
}
