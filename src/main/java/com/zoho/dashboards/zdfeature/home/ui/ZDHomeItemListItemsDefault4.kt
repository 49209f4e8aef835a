package com.zoho.dashboards.zdfeature.home.ui

import unnamed.ItemRef

/**
 * Resolves the content type of the item at an index in [items].
 */
class ZDHomeItemListItemsDefault4(private val contentType: (ItemRef) -> Any?, private val items: List<ItemRef>) : (Int) -> Any? {
    /**
     * Index must lie within items, or List.get throws IndexOutOfBoundsException.
     */
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
