/*
 * Renders each index of a home items grid as a card, mixing flags shared by every card with values
 * that the callbacks compute for each item.
 */
package com.zoho.dashboards.zdfeature.home.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import unnamed.ItemRef

/**
 * The index must lie within items, and an empty parent folder name from parentFolderNameForItem
 * reaches the card as null.
 */
fun zdHomeItemListItemContent(items: List<ItemRef>, showSharedInfo: Boolean, showFavouriteIcon: Boolean, showTags: Boolean, showMoreForItem: (ItemRef) -> Boolean, moreMenuSectionsForItem: (ItemRef) -> List<List<HomeItemMenuOption>>, mutationsEnabled: Boolean, parentFolderNameForItem: (ItemRef) -> String, itemActions: ZDHomeItemActions): @Composable LazyGridItemScope.(Int) -> Unit = {
    val item = items[it]
    ZDHomeItemCard(
        item = item,
        showSharedInfo = showSharedInfo, showFavourite = showFavouriteIcon, showTags = showTags,
        showMore = showMoreForItem(item), menuItemGroups = moreMenuSectionsForItem(item), actionsEnabled = mutationsEnabled, parentName = parentFolderNameForItem(item).ifEmpty { null }, actions = itemActions,
    )
}
