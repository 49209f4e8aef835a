/*
 * Shows the context's options as a multi-select list whose checked state comes from a
 * VariableSelection, and reports each tap as a new VariableSelection through onSelectionChange.
 * The two internal extensions at the end do the membership test and the add-or-remove step.
 */
package com.zoho.dashboards.zdfeature.filter.ui.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import com.zoho.dashboards.zdfeature.filter.ui.editor.FilterOptionList
import com.zoho.dashboards.zdfeature.filter.ui.editor.FilterContext
import unnamed.FilterOption
import unnamed.VariableSelection

/**
 * Plain include/exclude multi-selection over the context's options.
 */
@Composable
fun VariableSelectionFilterEditor(
    modifier: Modifier = Modifier, selection: VariableSelection, context: FilterContext,
    onSelectionChange: (VariableSelection) -> Unit, onSearchChange: (String) -> Unit = {},
    onLoadMore: () -> Unit = {},
) {
    // Selection is matched by option id only, so two options sharing an id show as checked and
    // toggle together.
    FilterOptionList(
        modifier = modifier,
        optionsState = context.optionsState,
        isOptionSelected = { selection.isOptionSelected(it) },
        isMultiSelect = true,
        onOptionToggle = { onSelectionChange(selection.toggleOption(it)) },
        onSearchTextChanged = onSearchChange,
        onLoadMore = onLoadMore,
    )
}
//---------------------- Private Composables -------------------------------------------------------

@Suppress("ViewModelForwarding")
@Preview(showBackground = true)
@Composable
private fun VariableSelectionFilterEditorPreview() {
    CompositionLocalProvider(LocalInspectionMode provides false) {
        // Starts with no ids selected and a default context, so the preview shows whatever the
        // default optionsState holds, with nothing checked.
        VariableSelectionFilterEditor(
            selection = VariableSelection(emptyList<String>()),
            context = FilterContext(),
            onSelectionChange = {},
        )
    }
}
//---------------------- Private Functions & Extensions --------------------------------------------

internal fun VariableSelection.isOptionSelected(option: FilterOption): Boolean = option.id in selectedOptionIds

/** Add [option] if absent, remove it if present. Returns a new [VariableSelection]. */
internal fun VariableSelection.toggleOption(option: FilterOption): VariableSelection {
    // Example: with ids a and b selected, toggling b leaves only a, and toggling c gives a, b and
    // c.
    val newIds = if (option.id in selectedOptionIds) selectedOptionIds - option.id else selectedOptionIds + option.id
    return VariableSelection(newIds)
}
