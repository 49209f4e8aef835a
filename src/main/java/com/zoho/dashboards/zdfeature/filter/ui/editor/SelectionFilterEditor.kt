/*
 * Renders a selection-filter editor as a Compose column: header rows for Select All, Others and
 * Exclude Mode, then the option list, which is drawn by FilterOptionList. Each tap goes through a
 * pure helper that copies the current ListState and passes the result to onStateChange. Nothing
 * here writes that state back, so the UI changes only once the host passes the new state in again.
 * The ids in context.options serve as the full set of options when Select All is turned on or
 * left. Previews cover the single-select, multi-select, exclude-mode and empty-option cases.
 */
package com.zoho.dashboards.zdfeature.filter.ui.editor

import com.zoho.dashboards.zdfeature.filter.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdapp.theme.ZDAppTheme as AppTheme
import unnamed.CheckedIndicator
import unnamed.FilterOption
import unnamed.ListSpec
import unnamed.ListState
import unnamed.ListItemRow as SelectableRow
import unnamed.ThemeSettings as ThemeSetting
import unnamed.StyledText as FilterText
import unnamed.LocalColors
import unnamed.BodyTextStyle
import androidx.compose.material3.Switch

/**
 * Body content of the OptionList_Selection editor.
 *
 * Header rows (`Select All` for multi-select, `Others` when enabled, and
 * `Exclude Mode`) followed by one row per option. Selection-state changes
 * flow through [onStateChange] to the host; this editor never mutates
 * persistent state itself.
 *
 * The option list is rendered in the order the host supplies it in [context].
 */
@Composable
fun SelectionFilterEditor(
    modifier: Modifier = Modifier,
    state: ListState,
    spec: ListSpec,
    context: FilterContext,
    onStateChange: (ListState) -> Unit,
    onQueryChange: (String) -> Unit = {},
    onLoadMore: () -> Unit = {},
) {
    // Recomputed on every recomposition, so it holds exactly the options in context at that
    // moment. The Select All and leave-Select-All transitions treat it as the whole set.
    val allKnownIds = context.options.map(FilterOption::id)
    Column(modifier = modifier.fillMaxWidth()) {
        // Keyed on state, so a new predicate is built whenever the host supplies a new ListState.
        // Without the key, rows would keep reading the first state they saw.
        val isSelected = remember(state) {
            { option: FilterOption -> isOptionActive(state, option.id) }
        }
        // allKnownIds is a key because withToggled uses it when leaving Select All. remember
        // compares keys with equals, so a new list holding the same ids does not rebuild the
        // lambda.
        val onToggle = remember(onStateChange, state, spec, allKnownIds) {
            { option: FilterOption ->
                onStateChange(withToggled(state, option.id, spec.isMultiSelect, allKnownIds))
            }
        }
        // Search and load-more callbacks pass straight through; the trailing lambda supplies the
        // header rows placed above the options.
        FilterOptionList(
            optionsState = context.optionsState,
            isOptionSelected = isSelected,
            isMultiSelect = spec.isMultiSelect,
            onOptionToggle = onToggle,
            onSearchTextChanged = onQueryChange,
            onLoadMore = onLoadMore,
        ) {
            SelectionHeaderRows(state, spec, allKnownIds, onStateChange)
        }
    }
}

@Composable
private fun SelectionHeaderRows(
    state: ListState,
    spec: ListSpec,
    allKnownIds: List<String>,
    onStateChange: (ListState) -> Unit,
) {
    if (spec.isMultiSelect) {
        // Example: with west/east/north loaded and allSelected false, a tap emits selected =
        // [west, east, north] and allSelected = true, with exclusion mode off and excluded
        // emptied.
        SelectableRow(
            modifier = Modifier.testTag("zd_filter_editor_selection_all_row"),
            title = stringResource(R.string.zd_filter_editor_select_all),
            trailing = CheckedIndicator(state.allSelected),
            enabled = true,
            onClick = remember(onStateChange, state, allKnownIds) {
                { onStateChange(withAllToggled(state, allKnownIds)) }
            },
        )
    }
    // Toggling Others flips only othersSelected and leaves the selected, excluded and mode fields
    // as they are.
    if (spec.showOthers) {
        SelectableRow(
            modifier = Modifier.testTag("zd_filter_editor_selection_others_row"),
            title = stringResource(R.string.zd_filter_editor_others),
            trailing = CheckedIndicator(state.othersSelected),
            enabled = true,
            onClick = remember(onStateChange, state) {
                { onStateChange(withOthersToggled(state)) }
            },
        )
    }
    // The Switch's requested value is ignored; the mode is flipped from state instead. The switch
    // therefore moves only once the host passes the new state back.
    ExcludeModeRow(
        exclusionMode = state.exclusionMode,
        onToggle = remember(onStateChange, state) {
            { _: Boolean -> onStateChange(withExclusionModeToggled(state)) }
        },
    )
}

@Composable
private fun ExcludeModeRow(
    exclusionMode: Boolean,
    onToggle: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all remaining width, which pushes the switch to the row's
        // end.
        FilterText(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.zd_filter_editor_exclude_mode),
            style = BodyTextStyle,
            color = LocalColors.current.textPrimary,
        )
        Switch(
            modifier = Modifier.testTag("zd_filter_editor_selection_exclude_switch"),
            checked = exclusionMode,
            onCheckedChange = onToggle,
        )
    }
}

// ---------------------------------------------------------------------------
// Pure state-transition helpers.
// ---------------------------------------------------------------------------

/**
 * Decide whether [optionId] renders as “selected” given the current
 * [state]. Three modes compose, in this order:
 *
 *  1. **Exclude Mode ON.** Semantics are inverted — every option renders
 *     as selected UNLESS it's in `state.excluded`.
 *  2. **Select All ON** (and not excluding). Every option renders as
 *     selected.
 *  3. **Individual selection.** Membership in `state.selected`.
 */
private fun isOptionActive(state: ListState, optionId: String): Boolean = when {
    // Example: exclusionMode true and excluded [north] render west and east selected and north
    // not, whatever allSelected or selected hold.
    state.exclusionMode -> optionId !in state.excluded
    state.allSelected -> true
    else -> optionId in state.selected
}

/**
 * The branch order matches isOptionActive, so a tap always edits the set that currently decides
 * the row's look.
 */
private fun withToggled(
    state: ListState,
    optionId: String,
    isMultiSelect: Boolean,
    allKnownIds: List<String>,
): ListState = if (state.exclusionMode) {
    // Exclusion mode: tap toggles membership in the exclusion set. The
    // selected list is irrelevant until exclusion mode flips off.
    val currentlyExcluded = optionId in state.excluded
    state.copy(excluded = if (currentlyExcluded) state.excluded - optionId else state.excluded + optionId)
} else if (state.allSelected) {
    // Tap from Select All: convert "everything" into the individual set
    // = allKnownIds minus the tapped row. Flip allSelected off — the
    // user is now picking individuals. If allKnownIds is empty, the user
    // effectively starts from scratch: selected stays empty.
    state.copy(
        selected = allKnownIds - optionId,
        allSelected = false,
    )
} else if (isMultiSelect) {
    // Example: selected [west]; tapping west gives [], then tapping east gives [east].
    if (optionId in state.selected) state.copy(selected = state.selected - optionId)
    else state.copy(selected = state.selected + optionId)
} else {
    // Single select replaces the list outright, so tapping the already chosen option keeps it
    // chosen rather than clearing it.
    state.copy(selected = listOf(optionId))
}

/**
 * Turning Select All off empties selected instead of restoring earlier picks. Turning it on copies
 * allKnownIds into selected, so leaving it later by a row tap removes just that row.
 */
private fun withAllToggled(state: ListState, allKnownIds: List<String>): ListState =
    if (state.allSelected) state.copy(selected = emptyList(), allSelected = false)
    else state.copy(selected = allKnownIds, excluded = emptyList(), allSelected = true, exclusionMode = false)

private fun withOthersToggled(state: ListState): ListState =
    state.copy(othersSelected = !state.othersSelected)

/**
 * Both directions clear allSelected but keep selected and excluded. Example: with selected [west],
 * turning exclude on and then off shows west alone as selected again.
 */
private fun withExclusionModeToggled(state: ListState): ListState =
    state.copy(allSelected = false, exclusionMode = !state.exclusionMode)

// ---------------------------------------------------------------------------
// Preview fixtures (pure data, no Compose).
// ---------------------------------------------------------------------------

internal fun previewOptions(): List<FilterOption> = listOf(
    FilterOption(id = "west", displayName = "West"),
    FilterOption(id = "east", displayName = "East"),
    FilterOption(id = "north", displayName = "North"),
)

/**
 * showOthers is true here, so every preview that uses this spec shows the Others row.
 */
internal fun previewConfig(isMultiSelect: Boolean = true): ListSpec = ListSpec(
    schemaId = "region",
    columnName = "Region",
    columnid = "region_col",
    isMultiSelect = isMultiSelect,
    showOthers = true,
)

// ---------------------------------------------------------------------------
// Previews — one per editor scenario.
// ---------------------------------------------------------------------------

@Preview(name = "Editor — single select")
@Composable
private fun SelectionFilterEditorSinglePreview() {
    // Default ListState with single select: no option is selected.
    AppTheme(darkTheme = false) {
        SelectionFilterEditor(
            state = ListState(),
            spec = previewConfig(isMultiSelect = false),
            context = FilterContext(cardId = "cardA", options = previewOptions()),
            onStateChange = {},
        )
    }
}

@Preview(name = "Editor — multi select with regionCount handling on host")
@Composable
private fun SelectionFilterEditorMultiPreview() {
    AppTheme(darkTheme = false) {
        // Only west is selected; Select All shows unchecked.
        SelectionFilterEditor(
            state = ListState(selected = listOf("west"), allSelected = false),
            spec = previewConfig(isMultiSelect = true),
            context = FilterContext(cardId = "cardA", options = previewOptions()),
            onStateChange = {},
        )
    }
}

@Preview(name = "Editor — Exclude Mode ON")
@Composable
private fun SelectionFilterEditorExcludeModePreview() {
    AppTheme(darkTheme = false) {
        // West and east render selected and north does not, because exclusion mode overrides
        // selected.
        SelectionFilterEditor(
            state = ListState(exclusionMode = true, excluded = listOf("north")),
            spec = previewConfig(),
            context = FilterContext(cardId = "cardA", options = previewOptions()),
            onStateChange = {},
        )
    }
}

@Preview(name = "Editor — initial loading state (empty options)")
@Composable
private fun SelectionFilterEditorLoadingPreview() {
    AppTheme(darkTheme = false) {
        // With no options, allKnownIds is empty, so tapping Select All here would set allSelected
        // true with an empty selected list.
        SelectionFilterEditor(
            state = ListState(),
            spec = previewConfig(),
            context = FilterContext(cardId = "cardA", options = emptyList()),
            onStateChange = {},
        )
    }
}
