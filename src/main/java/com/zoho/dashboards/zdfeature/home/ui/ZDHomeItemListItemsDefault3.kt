package com.zoho.dashboards.zdfeature.home.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import unnamed.ItemRef

/**
 * Resolves the grid span of the item at an index in [items].
 */
class ZDHomeItemListItemsDefault3(private val span: LazyGridItemSpanScope.(ItemRef) -> GridItemSpan, private val items: List<ItemRef>) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    /**
     * The span lambda runs with the grid's span scope as its receiver; the index must lie within
     * items.
     */
    override fun invoke(p1: LazyGridItemSpanScope, p2: Int): GridItemSpan = span(p1, items[p2])
}
