/*
 * Draws one row of access-filter tabs, with optional favourites and tags icon toggles beside them.
 * ZDItemFilterBar turns each AccessFilter into a label-only tab and sends taps back through
 * onFilterSelected. It then either lets the tabs scroll inside the remaining width or keeps their
 * natural width and pushes the toggles to the trailing edge. Each toggle is a one-item, icon-only
 * NavigationTabRow. The bar keeps no selection state, so callers must update selectedFilter,
 * isFavourite and tagsSelected after the callbacks fire for the UI to change.
 */
package com.zoho.dashboards.zdfeature.home.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.home.R
import unnamed.AccessFilter
import unnamed.ZDNavigationTabItem
import unnamed.NavigationTabRow
import unnamed.TabDisplayMode

/** Fixed size for the icon-only favourites and tags toggles. */
private val FavouritesToggleSize = 40.dp

/**
 * Icon-only toggle sized to FavouritesToggleSize and tagged with the given testTag; the caller's
 * isFavourite alone decides whether it shows as selected.
 */
@Composable
fun ZDItemFavouritesToggle(
    isFavourite: Boolean,
    onClick: () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    contentDescriptionSelected: String? = null,
    contentDescriptionUnselected: String? = null
) {
    val favouritesOnlyLabel = stringResource(R.string.zd_home_search_cd_favourites_only)
    val showAllLabel = stringResource(R.string.zd_home_search_cd_show_all)
    // The description names the action a tap would take: when favourites-only is on it reads as
    // "show all", otherwise as "favourites only". A caller-supplied description for the current
    // state takes precedence over the string resource.
    val description = if (isFavourite) {
        contentDescriptionSelected ?: showAllLabel
    } else {
        contentDescriptionUnselected ?: favouritesOnlyLabel
    }
    // A single item, so index 0 is the only selectable index.
    val tabItems = listOf(
        ZDNavigationTabItem(
            icon = filterFavoritesIcon,
            contentDescription = description
        )
    )
    // selectedIndex is 0 only when isFavourite, otherwise -1. onSelect ignores the index and just
    // calls onClick, so flipping the state is left to the caller.
    NavigationTabRow(
        modifier = modifier
            .testTag(testTag)
            .size(FavouritesToggleSize),
        items = tabItems,
        selectedIndex = if (isFavourite) 0 else -1,
        onSelect = { onClick() },
        style = TabDisplayMode.IconOnly
    )
}

/**
 * Shows the filters as tabs, then the favourites toggle, then the tags toggle, each of which is
 * drawn only when its inputs allow it.
 */
@Composable
fun ZDItemFilterBar(
    modifier: Modifier = Modifier,
    selectedFilter: AccessFilter,
    filters: List<AccessFilter>,
    onFilterSelected: (AccessFilter) -> Unit,
    /**
     * If true, tabs take the remaining width (weight) inside a horizontal scroller.
     * If false, tabs keep their own width and the favourites and tags toggles are pushed to the end.
     */
    fillWidth: Boolean = false,
    isFavourite: Boolean? = null,
    onFavouriteToggle: ((Boolean) -> Unit)? = null,
    contentDescriptionFavouritesToggleOn: String? = null,
    contentDescriptionFavouritesToggleOff: String? = null,
    showTags: Boolean = false,
    tagsSelected: Boolean = false,
    onTagsToggle: () -> Unit = {},
    /** Optional per-filter tab descriptions (accessibility + UI tests). */
    tabContentDescription: ((AccessFilter) -> String)? = null
) {
    // Fills the width with 16dp side and 8dp vertical padding, and spaces its children 8dp apart
    // from the start.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With an empty filters list no tab row is drawn, but the spacer and the toggles are still
        // laid out.
        if (filters.isNotEmpty()) {
            // Each tab uses its display label as both text and content description. The string
            // from tabContentDescription becomes the tab's testTag, and stays null when no lambda
            // is given.
            val tabItems = filters.map { accessFilter ->
                val label = accessFilter.displayLabel()
                ZDNavigationTabItem(
                    label = label,
                    contentDescription = label,
                    testTag = tabContentDescription?.invoke(accessFilter)
                )
            }
            // Wrapped in a lambda so the same tab row can sit inside the scrolling Box or directly
            // in the Row. If selectedFilter is not in filters, indexOf returns -1 and the first
            // tab is shown as selected. For example, with filters [ALL, OWNED] and SHARED
            // selected, the index is 0. getOrNull drops any tap index outside the list.
            val tabs: @Composable () -> Unit = {
                NavigationTabRow(
                    modifier = Modifier.testTag(ZDItemFilterSemantics.TABS),
                    items = tabItems,
                    selectedIndex = filters.indexOf(selectedFilter).takeIf { it >= 0 } ?: 0,
                    onSelect = { index -> filters.getOrNull(index)?.let(onFilterSelected) },
                    style = TabDisplayMode.LabelOnly
                )
            }
            if (fillWidth) {
                // The weight gives the tabs whatever width the toggles leave, and the horizontal
                // scroll keeps labels that overflow that width reachable.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .horizontalScroll(rememberScrollState())
                ) {
                    tabs()
                }
            } else {
                tabs()
            }
        }
        // Push the favourites and tags toggles to the trailing edge.
        if (!fillWidth) {
            // Added only when the tabs do not already take the weight, so there is at most one
            // weighted child.
            Spacer(modifier = Modifier.weight(1f))
        }
        // Both values must be non-null for the toggle to appear. Each tap sends the negated
        // current value, so isFavourite true calls onFavouriteToggle(false).
        if (isFavourite != null && onFavouriteToggle != null) {
            ZDItemFavouritesToggle(
                isFavourite = isFavourite,
                onClick = { onFavouriteToggle(!isFavourite) },
                testTag = ZDItemFilterSemantics.FAVOURITES,
                contentDescriptionSelected = contentDescriptionFavouritesToggleOn,
                contentDescriptionUnselected = contentDescriptionFavouritesToggleOff
            )
        }
        if (showTags) {
            // Unlike favourites, onTagsToggle receives no new value, and tagsSelected alone
            // decides whether the icon shows as selected.
            val tagsToggleLabel = stringResource(R.string.zd_home_cd_toggle_tags)
            val tagsTabItems = listOf(
                ZDNavigationTabItem(
                    icon = filterTagsIcon,
                    contentDescription = tagsToggleLabel,
                    testTag = ZDItemFilterSemantics.TAGS_TOGGLE
                )
            )
            NavigationTabRow(
                modifier = Modifier
                    .testTag(ZDItemFilterSemantics.TAGS)
                    .size(FavouritesToggleSize),
                items = tagsTabItems,
                selectedIndex = if (tagsSelected) 0 else -1,
                onSelect = { onTagsToggle() },
                style = TabDisplayMode.IconOnly
            )
        }
    }
}
