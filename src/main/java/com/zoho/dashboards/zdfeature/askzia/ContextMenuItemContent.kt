package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import unnamed.SuggestionListItem

// Item content for the suggestion list: one context menu row per suggestion.
fun ContextMenuItemContent(
    items: List<Any?>,
    onSuggestionClick: (SuggestionListItem) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val suggestion = items[index] as SuggestionListItem
    ZDAskZiaSuggestionContextMenuRow(
        suggestion = suggestion,
        onClick = { onSuggestionClick(suggestion) }
    )
}
