package com.zoho.dashboards.zdfeature.filter.ui.editor

import unnamed.FilterOption
import unnamed.FilterOptionsState

/**
 * What an option editor shows: the filter card it edits ([cardId]), the options known for it, and
 * the paged, searchable state of those options that [FilterOptionList] renders.
 */
data class FilterContext(
    val cardId: String = "",
    val options: List<FilterOption> = emptyList(),
    val optionsState: FilterOptionsState = FilterOptionsState(options = options, isLoading = false),
)
