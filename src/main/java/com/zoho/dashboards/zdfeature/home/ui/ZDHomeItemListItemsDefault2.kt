package com.zoho.dashboards.zdfeature.home.ui

import unnamed.ItemRef

/**
 * Resolves the key of the item at an index in [items].
 */
class ZDHomeItemListItemsDefault2(private val key: (ItemRef) -> Any, private val items: List<ItemRef>) : (Int) -> Any? {
    /**
     * Index must lie within items, and Compose requires the returned keys to be unique.
     */
    override fun invoke(p1: Int): Any? = key(items[p1])
}
