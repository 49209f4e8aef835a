/*
 * Renders the editor for a timeline filter. A switch row chooses between a custom start/end range
 * and a single-select list of period options supplied by the context. A non-null customRange in
 * the incoming TimelineState decides which branch is shown. Each user action becomes a new
 * TimelineState, built here or by a private extension below, and is handed to onStateChange
 * instead of being stored locally. The spec's uiFormat decides whether the list reads and writes
 * periodIds (TimelineFilter) or selectedSlicer (TimeSlicer).
 */
package com.zoho.dashboards.zdfeature.filter.ui.editor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.filter.R
import com.zoho.dashboards.zdfeature.filter.ui.editor.FilterOptionList
import unnamed.TimelineState
import unnamed.TimelineSpec
import com.zoho.dashboards.zdfeature.filter.ui.editor.FilterContext
import unnamed.FilterOption
import unnamed.RangeState
import unnamed.TimelineSlicer
import unnamed.TimelineType

/**
 * Timeline filter editor. Toggles between a list mode (the period options,
 * single-select) and a Custom Range mode (start / end date fields); only one
 * is active at a time, and switching Custom Range on resets the other state so
 * the output stays mutually exclusive.
 */
@Composable
fun TimelineFilterEditor(
    modifier: Modifier = Modifier,
    state: TimelineState,
    spec: TimelineSpec,
    context: FilterContext,
    onStateChange: (TimelineState) -> Unit,
    onSearchChange: (String) -> Unit = {},
    onLoadMore: () -> Unit = {},
) {
    // Copied into a local so the null check below smart-casts it to non-null inside the range
    // branch; the switch's checked state comes from the same null test.
    val customRange = state.customRange
    Column(modifier = modifier.fillMaxWidth()) {
        CustomRangeToggleRow(
            enabled = customRange != null,
            onToggle = { onStateChange(state.withCustomRangeToggled(it)) },
        )

        if (customRange != null) {
            // Each date edit rebuilds the state from the range captured in this composition and
            // changes only min or max, so the other bound and the rest of the state are kept.
            DateRangeFields(
                startDate = customRange.min,
                endDate = customRange.max,
                showTime = false,
                onStartChanged = { onStateChange(state.copy(customRange = customRange.copy(min = it))) },
                onEndChanged = { onStateChange(state.copy(customRange = customRange.copy(max = it))) },
            )
        } else {
            // For example, periodIds of [this_week] under TimelineFilter gives this_week, while
            // under TimeSlicer only selectedSlicer's id counts and periodIds are ignored.
            val selectedId = state.selectedPeriodId(spec.uiFormat)
            // Tapping an option replaces the selection with that single id instead of toggling it,
            // so tapping the already selected option leaves it selected.
            FilterOptionList(
                optionsState = context.optionsState,
                isOptionSelected = { it.id == selectedId },
                isMultiSelect = false,
                onOptionToggle = { onStateChange(state.withPeriodSelected(it.id, spec.uiFormat)) },
                onSearchTextChanged = onSearchChange,
                onLoadMore = onLoadMore,
            )
        }
    }
}
//---------------------- Private Composables -------------------------------------------------------
@Composable
private fun CustomRangeToggleRow(
    enabled: Boolean,
    onToggle: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 lets the label take the remaining width, which pushes the switch to the end of
        // the row.
        Text(stringResource(R.string.zd_filter_editor_custom_range), modifier = Modifier.weight(1f))
        // The checked value is derived from the passed state and not held here, so the switch only
        // moves once the caller feeds back the new state.
        Switch(
            checked = enabled,
            onCheckedChange = onToggle,
            modifier = Modifier.testTag("zd_filter_editor_timeline_custom_range_switch"),
        )
    }
}

@Suppress("ViewModelForwarding")
@Preview(showBackground = true)
@Composable
private fun TimelineFilterEditorListModePreview() {
    // Previews force inspection mode off, so any code reading LocalInspectionMode takes its normal
    // runtime path rather than a preview path.
    CompositionLocalProvider(LocalInspectionMode provides false) {
        TimelineFilterEditor(
            state = TimelineState(periodIds = listOf("this_week")),
            spec = TimelineSpec(uiFormat = TimelineType.TimelineFilter),
            context = FilterContext(options = previewPeriodOptions()),
            onStateChange = {},
        )
    }
}

@Suppress("ViewModelForwarding")
@Preview(showBackground = true)
@Composable
private fun TimelineFilterEditorCustomRangePreview() {
    CompositionLocalProvider(LocalInspectionMode provides false) {
        TimelineFilterEditor(
            state = TimelineState(customRange = RangeState()),
            spec = TimelineSpec(uiFormat = TimelineType.TimelineFilter),
            context = FilterContext(options = previewPeriodOptions()),
            onStateChange = {},
        )
    }
}

@Suppress("ViewModelForwarding")
@Preview(showBackground = true)
@Composable
private fun TimelineFilterEditorTimeSlicerPreview() {
    CompositionLocalProvider(LocalInspectionMode provides false) {
        TimelineFilterEditor(
            state = TimelineState(selectedSlicer = TimelineSlicer(id = "ten_mins")),
            spec = TimelineSpec(uiFormat = TimelineType.TimeSlicer),
            context = FilterContext(options = previewPeriodOptions()),
            onStateChange = {},
        )
    }
}

private fun previewPeriodOptions(): List<FilterOption> = listOf(
    FilterOption(id = "today", displayName = "Today"),
    FilterOption(id = "this_week", displayName = "This Week"),
    FilterOption(id = "this_month", displayName = "This Month"),
)
//---------------------- Private Functions & Extensions --------------------------------------------
private fun TimelineState.selectedPeriodId(uiFormat: TimelineType): String? = when (uiFormat) {
    // Only the first period id counts as selected; an empty list yields null, and then no option
    // shows as selected.
    TimelineType.TimelineFilter -> periodIds.firstOrNull()
    TimelineType.TimeSlicer -> selectedSlicer?.id
}

/**
 * Toggling on replaces the whole state with a fresh, empty [TimelineState.customRange],
 * clearing the selected period/slicer so only one mode's data ever reaches the
 * consumer; toggling off drops the custom range and returns to the list.
 */
private fun TimelineState.withCustomRangeToggled(enabled: Boolean): TimelineState = if (enabled) {
    // Built with the constructor rather than copy, so any field not named here also takes its
    // constructor default.
    TimelineState(periodIds = emptyList(), customRange = RangeState(), selectedSlicer = null)
} else {
    copy(customRange = null)
}

private fun TimelineState.withPeriodSelected(optionId: String, uiFormat: TimelineType): TimelineState =
    when (uiFormat) {
        // Each format writes only its own field; for example, picking today under TimeSlicer sets
        // selectedSlicer to id today and leaves periodIds as they were.
        TimelineType.TimelineFilter -> copy(periodIds = listOf(optionId))
        TimelineType.TimeSlicer -> copy(selectedSlicer = TimelineSlicer(id = optionId))
    }
