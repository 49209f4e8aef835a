/*
 * Renders a searchable, paged list of filter options as Compose UI. FilterOptionList keeps a local
 * search field in step with the query in FilterOptionsState, passes typed text to
 * onSearchTextChanged, and hands the list body to OptionRows. OptionRows draws one row per visible
 * option, then at most one status row, and calls onLoadMore when scrolling nears the end while a
 * next page exists and nothing is loading. Selection is not stored here: rows ask isOptionSelected
 * and report clicks through onOptionToggle.
 */
package com.zoho.dashboards.zdfeature.filter.ui.editor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.filter.ui.ZDFilterTestTags
import unnamed.BodyTextStyle
import unnamed.MenuLeadingSelection
import unnamed.FilterOption
import unnamed.FilterOptionsState
import unnamed.ListItemRow
import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import unnamed.SearchBarWithCancel
import unnamed.StyledText
import unnamed.rememberTextState

/**
 * Search + virtualized multi-select or single-select options.
 */
@Suppress("LongParameterList")
@Composable
public fun FilterOptionList(
    modifier: Modifier = Modifier,
    optionsState: FilterOptionsState,
    isOptionSelected: (FilterOption) -> Boolean,
    isMultiSelect: Boolean,
    onOptionToggle: (FilterOption) -> Unit,
    onSearchTextChanged: (String) -> Unit,
    onLoadMore: () -> Unit,
    extraContent: (@Composable () -> Unit)? = null,
) {
    val searchState = rememberTextState(optionsState.query)
    // Reruns only when the state's query changes, and writes into the field only when the texts
    // differ, so a query reset from outside shows up without clobbering text that already matches.
    LaunchedEffect(optionsState.query) {
        if (searchState.currentText() != optionsState.query) {
            searchState.updateText(optionsState.query)
        }
    }

    Column(modifier = modifier.fillMaxWidth()) {
        SearchBarWithCancel(
            Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .testTag("zd_filter_editor_search_field"),
            searchState,
            { query ->
                searchState.updateText(query)
                // The field is updated before the caller hears of the change, so the typed text
                // shows even if the caller's state lags.
                onSearchTextChanged(query)
            },
            isExiting = false,
        )

        extraContent?.invoke()

        OptionRows(
            optionsState = optionsState,
            isOptionSelected = isOptionSelected,
            isMultiSelect = isMultiSelect,
            onOptionToggle = onOptionToggle,
            onLoadMore = onLoadMore,
        )
    }
}

/**
 * Full-width centered spinner, used as the trailing row while a page loads.
 */
@Composable
internal fun LoadingRow() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .testTag("zd_filter_editor_loading"),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = LocalThemeColors.current.primary)
    }
}

/**
 * The tag lets tests tell which status message is showing.
 */
@Composable
internal fun OptionListMessageRow(message: String, tag: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .testTag(tag),
        contentAlignment = Alignment.Center,
    ) {
        StyledText(
            text = message,
            style = BodyTextStyle,
            color = LocalThemeColors.current.secondaryText,
        )
    }
}

@Composable
private fun OptionRows(
    optionsState: FilterOptionsState,
    isOptionSelected: (FilterOption) -> Boolean,
    isMultiSelect: Boolean,
    onOptionToggle: (FilterOption) -> Unit,
    onLoadMore: () -> Unit,
) {
    val listState = rememberLazyListState()
    // The derived value is rebuilt when whether a next page exists or the loading flag changes;
    // between rebuilds it recomputes as the list's layout info changes while scrolling.
    val shouldLoadMore by remember(
        optionsState.nextOffset == null,
        optionsState.isLoading,
    ) {
        derivedStateOf {
            shouldLoadMoreOptions(listState, optionsState)
        }
    }
    // Keyed on the boolean, so onLoadMore runs once per change to true rather than on every scroll
    // frame, and again only after the condition drops and rises.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore) {
            onLoadMore()
        }
    }

    LazyColumn(
        state = listState,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("zd_filter_editor_option_list"),
    ) {
        val visible = optionsState.visibleOptions
        items(
            count = visible.size,
            key = { index -> optionRowKey(visible[index]) },
        ) { index ->
            val option = visible[index]
            ListItemRow(
                title = option.displayName,
                startContent = if (isMultiSelect) {
                    MenuLeadingSelection(isOptionSelected(option))
                } else {
                    MenuLeadingSelection(isOptionSelected(option))
                },
                enabled = true,
                onClick = { onOptionToggle(option) },
                modifier = Modifier.testTag(ZDFilterTestTags.editorOptionRow(option.id)),
            )
        }

        // Only one trailing row is added: loading takes precedence over an error, and an error
        // over the empty message. That row counts in totalItemsCount for the load-more check.
        if (optionsState.isLoading) {
            item(key = "__loading__") {
                LoadingRow()
            }
        } else if (optionsState.errorMessage != null) {
            item(key = "__error__") {
                OptionListMessageRow("Unable to load options", "zd_filter_editor_error")
            }
        } else if (optionsState.visibleOptions.isEmpty()) {
            item(key = "__empty__") {
                OptionListMessageRow("No options found", "zd_filter_editor_empty")
            }
        }
    }
}

/**
 * The row key is the option's id, so rows keep their state when the list order changes.
 */
private fun optionRowKey(option: FilterOption): Any = option.id

// Requests the next page once the last visible row is within the threshold of the end.
private fun shouldLoadMoreOptions(
    listState: androidx.compose.foundation.lazy.LazyListState,
    optionsState: FilterOptionsState,
): Boolean {
    // With nothing laid out yet the index falls back to 0. Example: 40 option rows, no status row,
    // threshold 5, so a load is requested once the last visible index reaches 35.
    val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
    val totalCount = listState.layoutInfo.totalItemsCount
    return optionsState.nextOffset != null &&
        !optionsState.isLoading &&
        totalCount > 0 &&
        lastVisible >= totalCount - LOAD_MORE_ROW_THRESHOLD
}

/**
 * Measured in rows from the end of the list, status rows included.
 */
private const val LOAD_MORE_ROW_THRESHOLD = 5
