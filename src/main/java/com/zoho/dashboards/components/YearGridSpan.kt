/*
 * Adapts an item-based span function into one that takes an index. The index selects the item from
 * items, and the span is computed with the given LazyGridItemSpanScope as the receiver.
 */
package com.zoho.dashboards.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class YearGridSpan(
    private val span: LazyGridItemSpanScope.(Any?) -> GridItemSpan,
    private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    override fun invoke(
        provider: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan {
        return span.invoke(provider, items[index])
    }
}
