/*
 * Adapts a per-item span function to the index-based span form a lazy grid expects. It passes the
 * scope and items[index] through and casts the result to GridItemSpan.
 */
package com.zoho.dashboards.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class WeekSpan(
    private val span: (LazyGridItemSpanScope, Any?) -> Any?,
    private val items: List<*>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // Throws ClassCastException if span returns anything but a GridItemSpan.
        return span(scope, items[index]) as GridItemSpan
    }
}
