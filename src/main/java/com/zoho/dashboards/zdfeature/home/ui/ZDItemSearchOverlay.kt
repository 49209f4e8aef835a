/*
 * Renders a full-screen search view made of a search field, a filter bar with optional favourites
 * and tags-only toggles, and either the matching items or an empty-state message.
 * ZDHomeSearchOverlay maps the home screen's parameters onto ZDItemSearchOverlay with a fixed
 * presentation. ZDItemSearchOverlay splits the work into three private sections stacked in a
 * column. Typed text goes into a local text state and then up through onSearchTextChanged, while
 * the caller owns the query, results, filter and toggle values and passes them back in. A grid
 * scroll state is shared with the results list so that changes can return it to the top.
 */
package com.zoho.dashboards.zdfeature.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.home.R
import unnamed.AccessFilter
import unnamed.SearchTextState
import unnamed.ColorPalettes
import unnamed.ItemRef
import unnamed.SearchBarWithCancel
import unnamed.rememberTextState

/**
 * ZDHomeSearchOverlay is an adapter for the home screen. Whatever the caller passes, it always
 * requests the tags-only toggle, shared info and tags on cards. Its own showTags flag travels
 * separately to the item list.
 */
@Composable
fun ZDHomeSearchOverlay(
    modifier: Modifier = Modifier,
    query: String,
    results: List<ItemRef>,
    showFavouritesToggle: Boolean,
    showTags: Boolean = true,
    onQueryChanged: (String) -> Unit,
    initialFilter: AccessFilter = AccessFilter.ALL,
    availableFilters: List<AccessFilter> = emptyList(),
    onFilterSelected: (AccessFilter) -> Unit = {},
    favouritesEnabled: Boolean = false,
    onFavouritesToggled: (Boolean) -> Unit = {},
    tagsOnlyEnabled: Boolean = false,
    onTagsOnlyToggled: (Boolean) -> Unit = {},
    menuContentProvider: (ItemRef) -> List<List<HomeItemMenuOption>>,
    actions: ZDHomeItemActions,
    onClearTapped: () -> Unit,
) {
    // favouritesEnabled and tagsOnlyEnabled are passed as plain Booleans, and the toggle callbacks
    // default to no-op lambdas, so none of them is null here. From this entry point the filter
    // section's null checks therefore never hide a toggle, and visibility rests only on the
    // presentation flags.
    ZDItemSearchOverlay(
        modifier = modifier.testTag("zd_home_search_overlay"),
        query = query,
        searchResults = results,
        initialFavouritesToggledFilter = initialFilter,
        availableFavouritesFilters = availableFilters,
        onSearchTextChanged = onQueryChanged,
        onFavouritesFilterChanged = onFilterSelected,
        onSearchCanceled = onClearTapped,
        presentation = ZDSearchOverlayPresentation(
            emptyStateMessage = stringResource(R.string.zd_home_search_no_results),
            showFavouritesToggle = showFavouritesToggle,
            showTagsOnlyToggle = true,
            showSharedInfo = true,
            showTagsOnCards = true,
        ),
        favouritesToggleState = favouritesEnabled,
        onFavouritesToggleStateChanged = onFavouritesToggled,
        tagsOnlyToggleState = tagsOnlyEnabled,
        onTagsOnlyToggleStateChanged = onTagsOnlyToggled,
        showTags = showTags,
        menuContentProvider = menuContentProvider,
        itemActions = actions,
    )
}

/**
 * Search overlay with a search field, a filter bar and the matching items.
 *
 * Pass [presentation] to adjust the placeholder, empty-state text, toggle visibility,
 * card details and list padding.
 */
@Composable
fun ZDItemSearchOverlay(
    modifier: Modifier = Modifier,
    query: String,
    searchResults: List<ItemRef>,
    initialFavouritesToggledFilter: AccessFilter,
    availableFavouritesFilters: List<AccessFilter>,
    onSearchTextChanged: (String) -> Unit,
    onFavouritesFilterChanged: (AccessFilter) -> Unit,
    onSearchCanceled: () -> Unit,
    presentation: ZDSearchOverlayPresentation,
    favouritesToggleState: Boolean? = null,
    onFavouritesToggleStateChanged: ((Boolean) -> Unit)? = null,
    tagsOnlyToggleState: Boolean? = null,
    onTagsOnlyToggleStateChanged: ((Boolean) -> Unit)? = null,
    showTags: Boolean = true,
    shouldAllowMenu: (ItemRef) -> Boolean = { true },
    menuContentProvider: (ItemRef) -> List<List<HomeItemMenuOption>>,
    tagsModelGetterForItemBlock: (ItemRef) -> String? = { null },
    itemActions: ZDHomeItemActions,
) {
    val colors = ColorPalettes.LOCAL_COLORS.current
    // searchTextState holds what the field displays. It is handed to the search bar, and both the
    // typing wrapper and the query effect below write to it.
    val searchTextState: SearchTextState = rememberTextState(query)
    // The same grid state is passed to the results list, which is what lets the scroll effect
    // below move that list.
    val listState = rememberLazyGridState()

    // Wrapper that types on the local state first, then propagates upward.
    val handleSearchTextChanged: (String) -> Unit = { newQuery ->
        searchTextState.updateText(newQuery)
        onSearchTextChanged(newQuery)
    }

    // Keep the local field in sync when the external query changes.
    LaunchedEffect(query) {
        // The comparison skips a rewrite when the new query is what the user just typed, because
        // the wrapper already stored that text. Only a query changed from outside, such as one
        // reset by the caller, is written back into the field.
        if (searchTextState.currentText() != query) {
            searchTextState.updateText(query)
        }
    }

    // This effect restarts whenever any key changes, for example a new results list or a flipped
    // toggle. It then scrolls to the first item. When the list is empty it does nothing, since the
    // empty shell replaces the grid in that case.
    LaunchedEffect(
        searchResults,
        initialFavouritesToggledFilter,
        favouritesToggleState,
        tagsOnlyToggleState,
        query,
    ) {
        // Results, filters or query changed: jump to top when there is something to show.
        if (searchResults.isNotEmpty()) {
            listState.scrollToItem(0)
        }
    }

    // The column fills the screen and paints the palette background, so the overlay hides whatever
    // lies beneath it. It places the input, the filters and the results in that order.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.background)
    ) {
        SearchOverlayInputSection(
            searchTextState = searchTextState,
            onSearchTextChanged = handleSearchTextChanged,
            onSearchCanceled = onSearchCanceled,
            searchFieldPlaceholder = presentation.searchFieldPlaceholder,
        )

        SearchOverlayFilterSection(
            initialFilter = initialFavouritesToggledFilter,
            availableFilters = availableFavouritesFilters,
            onFilterSelected = onFavouritesFilterChanged,
            showFavouritesToggle = presentation.showFavouritesToggle,
            favoritesToggleState = favouritesToggleState,
            onFavoritesToggleStateChanged = onFavouritesToggleStateChanged,
            showTagsOnlyToggle = presentation.showTagsOnlyToggle,
            tagsOnlyToggleState = tagsOnlyToggleState,
            onTagsOnlyToggleStateChanged = onTagsOnlyToggleStateChanged,
        )

        SearchOverlayResultsSection(
            results = searchResults,
            emptyStateMessage = presentation.emptyStateMessage,
            listState = listState,
            showSharedInfo = presentation.showSharedInfo,
            showTagsOnCards = presentation.showTagsOnCards,
            shouldAllowMenu = shouldAllowMenu,
            menuContentProvider = menuContentProvider,
            tagsModelGetterForItemBlock = tagsModelGetterForItemBlock,
            showTags = showTags,
            bottomContentPadding = presentation.bottomListPadding,
            itemActions = itemActions,
        )
    }
}

@Composable
private fun SearchOverlayInputSection(
    searchTextState: SearchTextState,
    onSearchTextChanged: (String) -> Unit,
    onSearchCanceled: () -> Unit,
    searchFieldPlaceholder: String?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        // A null placeholder becomes an empty string for the bar. The bar's search-mode change is
        // routed to onSearchCanceled, so leaving search mode hands cancellation to the caller.
        SearchBarWithCancel(
            Modifier.testTag("zd_item_search_field"),
            text = searchTextState,
            onQueryChange = onSearchTextChanged,
            placeholder = searchFieldPlaceholder ?: "",
            isExiting = true,
            onSearchModeChange = onSearchCanceled,
        )
    }
}

@Composable
private fun SearchOverlayFilterSection(
    initialFilter: AccessFilter,
    availableFilters: List<AccessFilter>,
    onFilterSelected: (AccessFilter) -> Unit,
    showFavouritesToggle: Boolean,
    favoritesToggleState: Boolean?,
    onFavoritesToggleStateChanged: ((Boolean) -> Unit)?,
    showTagsOnlyToggle: Boolean,
    tagsOnlyToggleState: Boolean?,
    onTagsOnlyToggleStateChanged: ((Boolean) -> Unit)?,
) {
    // Each toggle needs its presentation flag plus a non-null state and a non-null callback. For
    // example, if showFavouritesToggle is true but favoritesToggleState is null, the result is
    // false, and both isFavourite and onFavouriteToggle are then passed as null.
    val shouldShowFavouritesToggle = showFavouritesToggle
        && favoritesToggleState != null
        && onFavoritesToggleStateChanged != null
    // Below, a null tagsOnlyToggleState counts as unselected, so a tap requests true. onTagsToggle
    // is always a lambda, but it calls nothing when onTagsOnlyToggleStateChanged is null.
    val shouldShowTagsOnlyToggle = showTagsOnlyToggle
        && tagsOnlyToggleState != null
        && onTagsOnlyToggleStateChanged != null

    // fillWidth is true only when there are more than three filters. With four filters it is true,
    // and with three it is false.
    ZDItemFilterBar(
        modifier = Modifier.testTag("zd_item_search_filter_bar"),
        selectedFilter = initialFilter,
        filters = availableFilters,
        onFilterSelected = onFilterSelected,
        fillWidth = availableFilters.size > 3,
        isFavourite = if (shouldShowFavouritesToggle) favoritesToggleState else null,
        onFavouriteToggle = if (shouldShowFavouritesToggle) {
            onFavoritesToggleStateChanged
        } else {
            null
        },
        showTags = shouldShowTagsOnlyToggle,
        tagsSelected = tagsOnlyToggleState == true,
        // Requests the opposite of the current tags-only state.
        onTagsToggle = { onTagsOnlyToggleStateChanged?.invoke(tagsOnlyToggleState != true) },
        tabContentDescription = ZDItemSearchSemantics::filterTab,
    )
}

/**
 * SearchOverlayResultsSection chooses between the empty shell and the item grid based only on
 * whether results is empty. It forwards card options, menu hooks and padding unchanged.
 */
@Composable
private fun SearchOverlayResultsSection(
    results: List<ItemRef>,
    emptyStateMessage: String,
    listState: LazyGridState,
    showSharedInfo: Boolean,
    showTagsOnCards: Boolean,
    shouldAllowMenu: (ItemRef) -> Boolean,
    menuContentProvider: (ItemRef) -> List<List<HomeItemMenuOption>>,
    tagsModelGetterForItemBlock: (ItemRef) -> String?,
    showTags: Boolean,
    bottomContentPadding: Dp,
    itemActions: ZDHomeItemActions,
) {
    // An empty list shows emptyStateMessage instead of the grid. No list is composed in that case,
    // so listState is left untouched until results arrive.
    if (results.isEmpty()) {
        ZDItemSearchEmptyShell(
            Modifier.testTag("zd_item_search_empty"),
            emptyStateMessage,
        )
    } else {
        // The list receives the overlay's listState, which is why the scroll-to-top effect in
        // ZDItemSearchOverlay affects it. menuContentProvider is passed as moreMenuSections, and
        // each inner list is one menu section.
        ZDHomeItemList(
            Modifier.testTag("zd_item_search_item_list"),
            results,
            showSharedInfo,
            showTagsOnCards = showTagsOnCards,
            shouldAllowMenu = shouldAllowMenu,
            moreMenuSections = menuContentProvider,
            showTags = showTags,
            bottomContentPadding = bottomContentPadding,
            listState = listState,
            actions = itemActions,
        )
    }
}
