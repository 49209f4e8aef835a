/*
 * Renders the home screen from the view model's state flows and sends every user change back to it
 * as a ZDAction or through navigation callbacks. ZDHomeScreen collects chrome, item, org and
 * search state, keeps the alert banner, item info and dependent-view dialog state, and passes the
 * view model's event flow to a shared-view handler and a navigation handler while the lifecycle is
 * at least STARTED. ZDHomeContent lays out the bars, filter chips, content area, bottom navigation
 * and overlays, and keeps menu and dialog visibility in saveable local state. HomeContentArea
 * picks one of the error, loading, empty, ASKZIA or list views from the items result. Taps on item
 * cards and menus go through mapHomeItemUiAction, which turns them into navigation, dialog markers
 * or view model actions.
 */
package com.zoho.dashboards.zdfeature.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.zoho.dashboards.zdfeature.home.R
import com.zoho.dashboards.zdfeature.home.handler.ZDHomeEventHandler
import com.zoho.dashboards.zdfeature.home.handler.ZDSharedViewEventHandler
import com.zoho.dashboards.zdfeature.home.handler.isDependentViewPresentError
import com.zoho.dashboards.zdfeature.home.navigation.ZDDashboardNavigationContext
import com.zoho.dashboards.zdfeature.home.navigation.ZDReportNavigationContext
import com.zoho.dashboards.zdfeature.home.navigation.toNavigationContext
import com.zoho.dashboards.zdfeature.home.viewmodel.ZDHomeViewModel
import unnamed.ZDAction
import unnamed.DashboardMeta
import unnamed.FolderMeta
import unnamed.NavigateToTrash
import unnamed.NavigateToWorkspace
import unnamed.ShowInfoView
import unnamed.ToggleDefault
import unnamed.ToggleFavourite
import unnamed.ItemRef as ZDItemMeta
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import unnamed.ZDBannerStyle.Default as DefaultBannerStyle
import unnamed.ErrorBase
import unnamed.ZDBannerStyle.Error as ErrorBannerStyle
import unnamed.LocalZDColors
import unnamed.ZDAlertBanner
import unnamed.EmissionWrapper as ZDAlertResource
import unnamed.RawText as ZDAlertText
import unnamed.ZDBannerStyle
import unnamed.DeleteItemAction as ZDDeleteItemAction
import unnamed.ReportDeletedEvent as ZDFeedbackEvent
import unnamed.SelectFilterOption as ZDFilterAction
import unnamed.IdentifiedItem as ZDHomeAlert
import unnamed.Error as ZDHomeAlertError
import unnamed.Success as ZDHomeAlertInfo
import unnamed.ZDHomeChromeState as ZDHomeChrome
import com.zoho.zdcore.zdservice.events.ZDNavigationEvent as ZDHomeNavigationEvent
import unnamed.HomeSection as ZDHomeTab
import unnamed.InfoPopoverData as ZDItemInfo
import unnamed.WorkspaceMeta as ZDItemOpenTarget
import unnamed.ErrorResult as ZDItemsFailure
import unnamed.LoadingResult as ZDItemsLoading
import unnamed.ApiResult as ZDItemsResult
import unnamed.Organization as ZDOrg
import unnamed.OrgSelectionItem as ZDOrgSelection
import unnamed.HomeRefreshAction as ZDRefreshAction
import unnamed.ReportItemMeta as ZDReportItemMeta
import unnamed.SearchActiveChanged as ZDSearchActiveAction
import unnamed.FavouritesOnlyToggled
import unnamed.SearchQueryChanged as ZDSearchQueryAction
import unnamed.TagsOnlyToggled
import unnamed.ChooseOrgAction as ZDSelectOrgAction
import unnamed.SelectTabAction as ZDSelectTabAction
import unnamed.SetSortOption as ZDSortAction
import unnamed.LocalizationData as ZDStringResource
import unnamed.ErrorType

private const val TAG = "ZDHomeScreen"

/**
 * Binds the view model to ZDHomeContent and keeps the state that arrives only as events (alert,
 * item info, pending dependent-view item). resolveString turns resource-based alert text into
 * display text; the navigation callbacks are passed on unchanged.
 */
@Composable
fun ZDHomeScreen(
    viewModel: ZDHomeViewModel,
    onDashboardClick: (ZDDashboardNavigationContext) -> Unit,
    onReportClick: (ZDReportNavigationContext) -> Unit,
    onOpenItem: (ZDItemOpenTarget) -> Unit,
    onFeedback: (ZDFeedbackEvent) -> Unit = {},
    onNavigationEvent: (ZDHomeNavigationEvent) -> Unit,
    userName: String,
    profileImageUrl: String? = null,
    profileImageHeaders: Map<String, String> = emptyMap(),
    onBack: () -> Unit = {},
    onProfileClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {},
    isSortEnabled: Boolean = true,
    onNotificationsClick: () -> Unit = {},
    hasNotifications: Boolean = false,
    onClearUnreadIndicator: () -> Unit = {},
    onRefresh: () -> Unit = {},
    resolveString: (ZDStringResource) -> String
) {
    // collectAsState is called without an initial value, so each of these is a StateFlow: the
    // first composition already sees the current value, and each emission recomposes the screen.
    val chrome by viewModel.chrome.collectAsState()
    val isSearchEnabled by viewModel.isSearchEnabled.collectAsState()
    val currentItems by viewModel.currentItems.collectAsState()
    val orgSelections by viewModel.orgSelections.collectAsState()
    val orgs by viewModel.orgs.collectAsState()

    // Only the event handlers and the dialogs below write these. They use remember, not
    // rememberSaveable, so they reset when the composition is recreated, for example when the
    // activity is recreated.
    var alert by remember { mutableStateOf<ZDHomeAlert?>(null) }
    var itemInfo by remember { mutableStateOf(ZDItemInfo(emptyList(), emptyList())) }
    var dependentViewItem by remember { mutableStateOf<ZDItemMeta?>(null) }
    // Read here during composition because the catch lambda below runs outside composition and
    // cannot call stringResource.
    val eventCollectionFallback = stringResource(R.string.zd_home_error_body)
    val lifecycleOwner = LocalLifecycleOwner.current
    // The LaunchedEffect is keyed only on viewModel and lifecycleOwner, so it is not restarted
    // when onFeedback changes. The collector reads the handler rebuilt on the latest recomposition
    // through this state.
    val sharedHandler by rememberUpdatedState(ZDSharedViewEventHandler.forFeedback(
        { alert = it },
        { itemInfo = it },
        { item ->
            alert = null
            dependentViewItem = item
        },
        onFeedback
    ))
    // Same pattern as sharedHandler, so a new onNavigationEvent takes effect without restarting
    // event collection.
    val navigationHandler by rememberUpdatedState(ZDHomeEventHandler(onNavigationEvent))

    // Collection is cancelled when the lifecycle drops below STARTED and starts again when it
    // returns to STARTED. After catch turns a failure into a banner the flow completes, so no more
    // events are handled until the next restart.
    LaunchedEffect(viewModel, lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Shared view events and home navigation events come on the view model's one event
            // flow. A failure in it becomes an error banner instead of cancelling the effect.
            viewModel.events
                .catch { alert = ZDHomeAlertError(ZDAlertText(eventCollectionFallback)) }
                .collect { event ->
                    when (event) {
                        is ErrorBase -> sharedHandler.handle(event)
                        is ZDHomeNavigationEvent -> navigationHandler.handle(event)
                    }
                }
        }
    }

    // Children are drawn in order, so the banner and the dialog lie over the home content.
    Box(Modifier.fillMaxSize()) {
        ZDHomeContent(
            chrome = chrome,
            itemsResult = currentItems,
            orgSelections = orgSelections,
            orgs = orgs,
            itemInfo = itemInfo,
            profileImageUrl = profileImageUrl,
            profileImageHeaders = profileImageHeaders,
            isSearchEnabled = isSearchEnabled,
            moreMenuSections = viewModel::moreMenuSections,
            onAction = viewModel::process,
            onDashboardClick = onDashboardClick,
            onReportClick = onReportClick,
            onOpenItem = onOpenItem,
            userName = userName,
            isSortEnabled = isSortEnabled,
            onBack = onBack,
            // The profile avatar is the way into settings.
            onProfileClick = {
                onProfileClick()
                onSettingsClick()
            },
            // Opening the inbox marks the unread notifications as seen.
            onNotificationsClick = {
                onClearUnreadIndicator()
                onNotificationsClick()
            },
            hasNotifications = hasNotifications,
            onRefresh = onRefresh,
            isDependentViewDialogShown = dependentViewItem != null
        )

        // The alert banner stays hidden while the dependent view dialog is up
        if (dependentViewItem == null) {
            // The local copy allows a smart cast; alert is a delegated property and cannot be
            // smart-cast.
            val currentAlert = alert
            val message = currentAlert?.let {
                // Raw text is shown as is; a resource wrapper is resolved through resolveString.
                // With no alert, message stays null.
                when (val content = it.createItem()) {
                    is ZDAlertText -> content.text
                    is ZDAlertResource -> resolveString(content.value)
                }
            }
            // The else branch covers a null alert and any other alert kind, which both get the
            // default style.
            val style: ZDBannerStyle = when (currentAlert) {
                is ZDHomeAlertInfo -> DefaultBannerStyle
                is ZDHomeAlertError -> ErrorBannerStyle
                else -> DefaultBannerStyle
            }
            ZDAlertBanner(
                modifier = Modifier.fillMaxWidth(),
                message = message,
                style = style,
                onDismiss = { alert = null }
            )
        }

        // onYes captures pendingItem, so the delete still names the right item after
        // dependentViewItem has been cleared on the line before it.
        val pendingItem = dependentViewItem
        if (pendingItem != null) {
            // Yes sends the delete again for the same item with true as its first argument. The
            // confirm in ZDHomeContent sends false.
            ZDDependentViewPresentDialog(
                onYes = {
                    dependentViewItem = null
                    viewModel.process(ZDDeleteItemAction(true, pendingItem))
                },
                onNo = { dependentViewItem = null }
            )
        }
    }
}

/**
 * Lays out the home screen from state that has already been collected. Locally it keeps only menu
 * visibility and the ids of the items whose info or delete dialog is open; every other change
 * leaves through onAction or the callbacks.
 */
@Composable
fun ZDHomeContent(
    chrome: ZDHomeChrome,
    itemsResult: ZDItemsResult,
    orgSelections: List<ZDOrgSelection>,
    orgs: List<ZDOrg>,
    itemInfo: ZDItemInfo,
    profileImageUrl: String? = null,
    profileImageHeaders: Map<String, String> = emptyMap(),
    isSearchEnabled: Boolean = true,
    moreMenuSections: (ZDItemMeta) -> List<List<HomeItemMenuOption>>,
    onAction: (ZDAction) -> Unit,
    onDashboardClick: (ZDDashboardNavigationContext) -> Unit,
    onReportClick: (ZDReportNavigationContext) -> Unit,
    onOpenItem: (ZDItemOpenTarget) -> Unit,
    userName: String,
    isSortEnabled: Boolean,
    onBack: () -> Unit = {},
    onProfileClick: () -> Unit = {},
    onNotificationsClick: () -> Unit = {},
    hasNotifications: Boolean = false,
    onRefresh: () -> Unit = {},
    isDependentViewDialogShown: Boolean = false
) {
    val colors = LocalZDColors.current
    // HomeContentArea removes reports from its own list, but this list keeps them, so the search
    // overlay and the delete lookup see every item.
    val items = itemsResult.itemsOrCached()
    // rememberSaveable keeps these across activity recreation. The dialogs store item ids (Long)
    // rather than items, and the item is looked up again by id when needed.
    var showSortMenu by rememberSaveable { mutableStateOf(false) }
    var showOrgMenu by rememberSaveable { mutableStateOf(false) }
    var infoItemId by rememberSaveable { mutableStateOf<Long?>(null) }
    var deleteItemId by rememberSaveable { mutableStateOf<Long?>(null) }
    var isExpanded by remember { mutableStateOf(false) }

    // The lambda captures each key, so the actions are rebuilt when any of them changes. The
    // selected tab decides whether workspace opens go to onOpenItem or to the view model.
    val actions = remember(onAction, orgs, onDashboardClick, onReportClick, onOpenItem, chrome.selectedTab) {
        ZDHomeItemActions { action ->
            mapHomeItemUiAction(
                action,
                orgs,
                onAction,
                onDashboardClick,
                onReportClick,
                { item -> infoItemId = item.id },
                { item -> deleteItemId = item.id },
                if (chrome.selectedTab == ZDHomeTab.ASKZIA) onOpenItem else null
            )
        }
    }

    Box(Modifier.fillMaxSize().background(colors.screenBackground)) {
        Column(Modifier.fillMaxSize()) {
            // The ASKZIA tab gets only a pinned search bar, with no sort, org menu or filter
            // chips.
            if (chrome.selectedTab == ZDHomeTab.ASKZIA) {
                ZDAskZiaPinnedSearchBar(onSearchClick = { onAction(ZDSearchActiveAction(true)) })
            } else {
                ZDHomeTopBar(
                    // The chrome state carries no list/grid toggle: home items always show as a list.
                    showViewToggle = false,
                    hasSortOptions = chrome.getTabFilters().isNotEmpty(),
                    showSortMenu = showSortMenu,
                    currentSort = chrome.getDefaultSortOption(),
                    sortFields = chrome.getTabFilters().map { it.toField() }.toSet().toList(),
                    isSearchEnabled = isSearchEnabled,
                    onSearchClick = { onAction(ZDSearchActiveAction(true)) },
                    onSortClick = { showSortMenu = true },
                    isSortEnabled = isSortEnabled,
                    onSortSelected = { option ->
                        onAction(ZDSortAction(option))
                        showSortMenu = false
                    },
                    onSortDismiss = { showSortMenu = false },
                    onOrgClick = { showOrgMenu = true },
                    onProfileClick = onProfileClick,
                    onNotificationsClick = onNotificationsClick,
                    profileImageUrl = profileImageUrl,
                    profileImageHeaders = profileImageHeaders,
                    orgSelections = orgSelections,
                    selectedOrg = chrome.selectedOrg,
                    showOrgMenu = showOrgMenu,
                    onOrgSelected = { orgId ->
                        onAction(ZDSelectOrgAction(orgId))
                        showOrgMenu = false
                    },
                    onOrgDismiss = { showOrgMenu = false },
                    userName = userName,
                    hasNotifications = hasNotifications
                )
                // The chips send the chosen filter as an action; the highlighted chip comes from
                // chrome, not from local state.
                ZDHomeFilterChips(
                    selectedFilter = chrome.selectedFilter,
                    filters = chrome.availableFilters,
                    onFilterSelected = { onAction(ZDFilterAction(it)) }
                )
            }
            // The weight gives the content area all the height left below the bars.
            HomeContentArea(
                modifier = Modifier.weight(1f).fillMaxSize(),
                chrome = chrome,
                itemsResult = itemsResult,
                moreMenuSections = moreMenuSections,
                actions = actions,
                onAction = onAction,
                onRefresh = onRefresh,
                onOpenItem = if (chrome.selectedTab == ZDHomeTab.ASKZIA) onOpenItem else null,
                isDependentViewDialogShown = isDependentViewDialogShown
            )
        }

        // Drawn in the outer Box over the bottom of the column, not below it.
        ZDHomeBottomNav(
            modifier = Modifier.align(Alignment.BottomCenter),
            selectedTab = chrome.selectedTab,
            tabs = chrome.availableTabs,
            onTabSelected = { tab ->
                // Re-selecting the current tab reloads it
                if (tab == chrome.selectedTab) {
                    // A null org id is sent when no org is selected.
                    onAction(ZDRefreshAction(chrome.selectedOrg?.id))
                } else {
                    onAction(ZDSelectTabAction(tab))
                }
            }
        )

        // Composed after the bottom bar, so search overlays and dialogs are drawn over it.
        HomeOverlaysAndDialogs(
            chrome = chrome,
            items = items,
            orgs = orgs,
            itemInfo = itemInfo,
            isSearchActive = chrome.isSearchToggled,
            infoItemId = infoItemId,
            deleteItemId = deleteItemId,
            moreMenuSections = moreMenuSections,
            actions = actions,
            onAction = onAction,
            onCloseSearch = { onAction(ZDSearchActiveAction(false)) },
            onSearchQueryChange = { query -> onAction(ZDSearchQueryAction(query)) },
            onDismissInfo = { infoItemId = null },
            onDismissDelete = { deleteItemId = null },
            onConfirmDelete = { id ->
                items.firstOrNull { it.id == id }?.let { onAction(ZDDeleteItemAction(false, it)) }
                deleteItemId = null
            }
        )
    }
}

/**
 * Shows exactly one of: full error, loading list, empty view, ASKZIA list or item list. When a
 * failure still has items to show, a dismissible error dialog can appear over them.
 */
@Composable
private fun HomeContentArea(
    modifier: Modifier,
    chrome: ZDHomeChrome,
    itemsResult: ZDItemsResult,
    moreMenuSections: (ZDItemMeta) -> List<List<HomeItemMenuOption>>,
    actions: ZDHomeItemActions,
    onAction: (ZDAction) -> Unit,
    onRefresh: () -> Unit = {},
    onOpenItem: ((ZDItemOpenTarget) -> Unit)? = null,
    isDependentViewDialogShown: Boolean = false
) {
    // Retry reloads the selected org, or sends null when none is selected.
    val onRetry = { onAction(ZDRefreshAction(chrome.selectedOrg?.id)) }
    var items = itemsResult.itemsOrCached()
    // Report items are removed unless hasReportsFilter holds for the available filters. Every
    // check below uses this filtered list.
    if (!chrome.availableFilters.hasReportsFilter()) {
        items = items.filter { it !is ZDReportItemMeta }
    }
    // Holds the exact Throwable the user last dismissed. The check uses identity (!==), so a new
    // failure object shows the dialog again even if it equals the old one.
    var dismissedCachedError by remember { mutableStateOf<Throwable?>(null) }
    val failure = itemsResult as? ZDItemsFailure
    val isDependentViewError = failure?.errorType?.isDependentViewPresentError() == true
    // Set only when items remain after the report filter. A failure with no items goes to the
    // full-screen error view instead.
    val cachedError = failure?.throwable?.takeIf { items.isNotEmpty() }
    // A failure over cached items is reported once per error instance
    val showCachedError = cachedError != null &&
        cachedError !== dismissedCachedError &&
        !isDependentViewDialogShown &&
        !isDependentViewError

    // Pull to refresh is off on the ASKZIA tab. A pull sends the refresh action first and then
    // calls the outer onRefresh.
    HomePullToRefreshContainer(
        enabled = chrome.selectedTab != ZDHomeTab.ASKZIA,
        isRefreshing = chrome.isRefreshing,
        onRefresh = {
            onRetry()
            onRefresh()
        },
        modifier = modifier.testTag("zd_home_content_area")
    ) {
        Box(Modifier.fillMaxSize()) {
            // The error branch is checked first. A dependent-view failure never shows the full
            // error view; with no items it falls through to the loading list (while refreshing) or
            // to the empty view.
            if (itemsResult is ZDItemsFailure && items.isEmpty() && !isDependentViewDialogShown &&
                !itemsResult.errorType.isDependentViewPresentError()
            ) {
                // ErrorType.valueOf needs ErrorType to have a constant with the same name as the
                // failure's errorType, or it throws IllegalArgumentException.
                ZDHomeErrorView(error = ErrorType.valueOf(itemsResult.errorType.name), onRetry = onRetry)
            } else if (itemsResult is ZDItemsLoading || chrome.isRefreshing) {
                // This branch also covers a refresh that already has items, so the skeleton list
                // replaces them until isRefreshing clears.
                ZDHomeItemLoadingList(Modifier.testTag("zd_home_loading_list"))
            } else if (items.isEmpty()) {
                ZDHomeEmptyView(tab = chrome.selectedTab, onRetry = onRetry)
            } else if (chrome.selectedTab == ZDHomeTab.ASKZIA && onOpenItem != null) {
                ZDAskZiaTabContent(
                    modifier = Modifier.testTag("zd_home_item_list"),
                    items = items,
                    // The Ask Zia tab lists workspaces; Ask Zia opens on the tapped one.
                    onItemClick = { item -> (item as? ZDItemOpenTarget)?.let(onOpenItem) }
                )
            } else {
                // When the item list changes (by equality), this subtree is recreated with a new
                // rememberLazyGridState, so the list scrolls back to the top.
                key(items) {
                    ZDHomeItemList(
                        modifier = Modifier.testTag("zd_home_item_list"),
                        items = items,
                        isGridView = false,
                        showFavouriteAction = chrome.selectedTab != ZDHomeTab.FAVOURITES,
                        moreMenuSections = moreMenuSections,
                        actionsEnabled = !chrome.operationInProgress,
                        listState = rememberLazyGridState(),
                        actions = actions
                    )
                }
            }

            // Drawn after the list in the same Box, so it sits over the items.
            if (showCachedError) {
                ZDItemCachedErrorDialog(
                    modifier = Modifier.align(Alignment.Center).testTag("zd_home_cached_error_dialog"),
                    errorType = ErrorType.valueOf((itemsResult as ZDItemsFailure).errorType.name),
                    title = stringResource(R.string.zd_home_error_title),
                    message = stringResource(R.string.zd_home_error_body),
                    onDismiss = { dismissedCachedError = cachedError },
                    onRetry = onRetry
                )
            }
        }
    }
}

/**
 * Shows the search overlay for the current tab, the item info sheet and the delete confirmation.
 * Each is driven by flags and ids passed in from ZDHomeContent.
 */
@Composable
private fun HomeOverlaysAndDialogs(
    chrome: ZDHomeChrome,
    items: List<ZDItemMeta>,
    orgs: List<ZDOrg>,
    itemInfo: ZDItemInfo,
    isSearchActive: Boolean,
    infoItemId: Long?,
    deleteItemId: Long?,
    moreMenuSections: (ZDItemMeta) -> List<List<HomeItemMenuOption>>,
    actions: ZDHomeItemActions,
    onAction: (ZDAction) -> Unit,
    onCloseSearch: () -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onDismissInfo: () -> Unit,
    onDismissDelete: () -> Unit,
    onConfirmDelete: (Long) -> Unit
) {
    if (isSearchActive) {
        if (chrome.selectedTab == ZDHomeTab.ASKZIA) {
            // Picking a result goes through the same Open mapping as a card tap, so on this tab a
            // workspace goes to onOpenItem.
            ZDAskZiaSearchOverlay(
                query = chrome.searchQuery,
                items = items,
                onQueryChange = onSearchQueryChange,
                onClose = onCloseSearch,
                onOpenItem = { target -> actions.onAction(ZDHomeItemUiAction.Open(target)) }
            )
        } else {
            // The favourites-only toggle is offered on every tab but Favourites, which lists
            // favourites only anyway.
            ZDHomeSearchOverlay(
                query = chrome.searchQuery,
                results = items,
                showFavouritesToggle = chrome.selectedTab != ZDHomeTab.FAVOURITES,
                onQueryChanged = onSearchQueryChange,
                initialFilter = chrome.selectedFilter,
                availableFilters = chrome.availableFilters,
                onFilterSelected = { onAction(ZDFilterAction(it)) },
                favouritesEnabled = chrome.favouritesOnly,
                onFavouritesToggled = { onAction(FavouritesOnlyToggled(it)) },
                tagsOnlyEnabled = chrome.isTagsOnlyEnabled,
                onTagsOnlyToggled = { onAction(TagsOnlyToggled(it)) },
                menuContentProvider = moreMenuSections,
                actions = actions,
                onClearTapped = onCloseSearch
            )
        }
    }

    // infoItemId only decides whether the sheet is open. Its content is whatever itemInfo the
    // screen's event handler last delivered.
    if (infoItemId != null) {
        ZDHomeItemInfoSheet(item = itemInfo, onDismiss = onDismissInfo)
    }

    // The dialog shows only while the marked id matches an item in the current list. If that item
    // disappears, the dialog goes away, though deleteItemId stays set.
    val deleteItem = deleteItemId?.let { id -> items.firstOrNull { it.id == id } }
    if (deleteItem != null) {
        // rememberUpdatedState lets the confirm lambda use the latest item and callback even if
        // they change while the dialog is open.
        val currentItem by rememberUpdatedState(deleteItem)
        val currentOnConfirmDelete by rememberUpdatedState(onConfirmDelete)
        ZDDeleteItemDialog(
            item = deleteItem,
            onConfirm = { currentOnConfirmDelete(currentItem.id) },
            onDismiss = onDismissDelete
        )
    }
}

/**
 * When disabled, the content goes in a plain Box with the same modifier, so the layout and test
 * tag stay the same either way.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HomePullToRefreshContainer(
    enabled: Boolean,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // The enabled branch is picked on each composition, so switching tabs swaps the container and
    // recomposes the content inside it.
    if (enabled) {
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            modifier = modifier
        ) {
            content()
        }
    } else {
        Box(modifier) {
            content()
        }
    }
}

/**
 * Turns an action on a home item card or menu into navigation, a dialog or a view model action.
 * Dashboards and reports open their viewers; a workspace opens in Ask Zia when [onOpenItem] is
 * given (the Ask Zia tab), else the view model navigates to the workspace. Info and delete first
 * mark the item for their dialog; the delete dialog's confirm sends the delete.
 */
internal fun mapHomeItemUiAction(
    action: ZDHomeItemUiAction,
    orgs: List<ZDOrg>,
    onAction: (ZDAction) -> Unit,
    onDashboardClick: (ZDDashboardNavigationContext) -> Unit,
    onReportClick: (ZDReportNavigationContext) -> Unit,
    onShowInfo: (ZDItemMeta) -> Unit,
    onDelete: (ZDItemMeta) -> Unit,
    onOpenItem: ((ZDItemOpenTarget) -> Unit)?
) {
    // Each UI action leads to at most one navigation callback or view model action. Folder actions
    // and opening a folder lead to neither.
    when (action) {
        is ZDHomeItemUiAction.Open -> when (val item = action.item) {
            is DashboardMeta -> onDashboardClick(item.toNavigationContext())
            is ZDReportItemMeta -> onReportClick(item.toNavigationContext())
            is ZDItemOpenTarget ->
                if (onOpenItem != null) onOpenItem(item) else onAction(NavigateToWorkspace(item.id, item.orgId))
            is FolderMeta -> Unit
        }
        is ZDHomeItemUiAction.ToggleFavourite ->
            onAction(ToggleFavourite(action.item, !action.item.isFavorite))
        // Only workspaces carry a default flag.
        is ZDHomeItemUiAction.ToggleDefault ->
            (action.item as? ZDItemOpenTarget)?.let { onAction(ToggleDefault(it, !it.isDefault)) }
        is ZDHomeItemUiAction.ShowInfo -> {
            // The item is marked first, so the info sheet opens at once, before the view model
            // handles the request.
            onShowInfo(action.item)
            // orgs goes along with the item so the view model has the org list for the info
            // request.
            onAction(ShowInfoView(action.item, orgs))
        }
        // The trash belongs to a workspace.
        is ZDHomeItemUiAction.ViewTrash ->
            (action.item as? ZDItemOpenTarget)?.let { onAction(NavigateToTrash(it.id, it.orgId)) }
        is ZDHomeItemUiAction.Delete -> onDelete(action.item)
        // Folders are listed only inside a workspace; their actions are the workspace screen's.
        is ZDHomeItemUiAction.MoveToFolder,
        is ZDHomeItemUiAction.MoveToParentFolder,
        is ZDHomeItemUiAction.CreateFolder,
        is ZDHomeItemUiAction.RenameFolder,
        is ZDHomeItemUiAction.OpenFolder -> Unit
    }
}
