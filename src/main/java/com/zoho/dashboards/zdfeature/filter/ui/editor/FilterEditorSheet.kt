/*
 * Builds a Compose filter-editing sheet: a header with back and apply actions, an editor body
 * chosen by the kind of the current filter value, an optional reset button, and an alert dialog
 * driven by the state's pending confirmation. FilterEditorSheet reads the spec and
 * FilterEditorUiState and holds no state of its own, passing every user action up through its
 * callbacks. FilterValueEditor picks the editor from the value's type and checks that the spec has
 * the matching type before drawing it.
 */
package com.zoho.dashboards.zdfeature.filter.ui.editor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.filter.R
import unnamed.AppAlertDialog
import unnamed.AppButton
import unnamed.AppIconButton
import com.zoho.dashboards.zdapp.theme.ZDAppTheme as AppTheme
import unnamed.ApplyIcon
import unnamed.DateRangeFilterSpec
import unnamed.RangeState as DateRangeFilterValue
import unnamed.AlertDialogButton as DialogAction
import unnamed.DiscardConfirmation
import unnamed.NoFilter as EmptyFilterValue
import com.zoho.dashboards.zdfeature.filter.ui.editor.FilterContext as FilterEditorContext
import unnamed.FilterEditorUiState
import unnamed.FilterSpec
import unnamed.FilterState2 as FilterValue
import unnamed.HeaderButtonModifier
import unnamed.IconButtonSize
import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import unnamed.NoChangeConfirmation
import unnamed.NoPendingConfirmation
import unnamed.PendingConfirmation
import unnamed.SecondaryButtonStyle
import unnamed.ListSpec as SelectionFilterSpec
import unnamed.ListState as SelectionFilterValue
import unnamed.SheetHeaderBackground
import unnamed.SheetTopBar
import unnamed.SliderFilterSpec
import unnamed.Slider as SliderFilterValue
import unnamed.ThemeSettings
import unnamed.TimelineFilterSpec
import unnamed.TimelineState as TimelineFilterValue
import unnamed.VariableSelection as VariableSelectionFilterValue

/**
 * Fixed size for the header apply button, applied before HeaderButtonModifier so the shared
 * modifier is chained after the size.
 */
private val HeaderButtonSize = 40.dp

/**
 * Stateless entry point: edits, search text, apply, back, reset and dialog answers all leave
 * through callbacks, so the caller must pass a new status for the sheet to show any change.
 */
@Composable
fun FilterEditorSheet(
    modifier: Modifier = Modifier,
    filterSpec: FilterSpec,
    status: FilterEditorUiState,
    onFilterChanged: (FilterValue) -> Unit,
    onQueryChanged: (String) -> Unit = {},
    onDismiss: () -> Unit = {},
    onApply: () -> Unit,
    onBack: () -> Unit,
    onReset: (() -> Unit)? = null,
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    // Stacks header, editor body and optional footer top to bottom across the full width.
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        FilterSheetHeader(
            title = filterSpec.title,
            onBack = onBack,
            onApply = onApply,
        )

        // The value and context come from status, while the spec comes from its own parameter, so
        // the two are checked against each other inside FilterValueEditor.
        FilterValueEditor(
            filterSpec = filterSpec,
            filterState = status.filterValue,
            context = status.context,
            onFilterChanged = onFilterChanged,
            onQueryChanged = onQueryChanged,
            onDismiss = onDismiss,
        )

        // With the default null onReset no footer is composed at all, not a disabled button.
        onReset?.let {
            FilterSheetResetFooter(onReset = it)
        }
    }

    // The confirmation dialog is shown outside the sheet column.
    val confirmation = status.confirmation
    // The dialog appears for NoChangeConfirmation and DiscardConfirmation, and it stays up until
    // status.confirmation becomes NoPendingConfirmation, since neither onConfirm nor onCancel
    // changes it here.
    if (confirmation != NoPendingConfirmation) {
        FilterPendingConfirmationDialog(
            confirmation = confirmation,
            onConfirm = onConfirm,
            onCancel = onCancel,
        )
    }
}

@Composable
private fun FilterPendingConfirmationDialog(
    confirmation: PendingConfirmation,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // The when lists all three confirmation cases; NoPendingConfirmation returns before drawing,
    // so a direct call with it shows nothing.
    val message = when (confirmation) {
        NoChangeConfirmation -> stringResource(R.string.zd_filter_confirm_no_change_message)
        DiscardConfirmation -> stringResource(R.string.zd_filter_confirm_discard_message)
        NoPendingConfirmation -> return
    }

    // Dismissing by back press or tapping outside calls onCancel, the same as the cancel button,
    // so the caller sees only two outcomes.
    AppAlertDialog(
        modifier = Modifier.testTag("zd_filter_sheet_confirmation_dialog"),
        message = message,
        confirmButton = DialogAction(stringResource(R.string.zd_filter_confirm_ok), onConfirm, null),
        dismissButton = DialogAction(stringResource(R.string.zd_filter_confirm_cancel), onCancel, null),
        onDismissRequest = onCancel,
    )
}

@Composable
private fun FilterSheetHeader(
    title: String,
    onBack: () -> Unit,
    onApply: () -> Unit,
) {
    // WindowInsets(0) stops the top bar from adding system-bar padding inside the sheet; the
    // divider separates the header from the editor body.
    SheetTopBar(
        title = title,
        background = SheetHeaderBackground,
        showDivider = true,
        onBack = onBack,
        actions = {
            AppIconButton(
                modifier = Modifier.size(HeaderButtonSize).then(HeaderButtonModifier),
                onClick = onApply,
                icon = ApplyIcon,
                testTag = "zd_filter_sheet_apply",
                size = IconButtonSize.Large,
                tint = LocalThemeColors.current.accent,
                contentDescription = stringResource(R.string.zd_filter_sheet_apply_description),
            )
        },
        windowInsets = WindowInsets(0),
    )
}

@Composable
private fun FilterSheetResetFooter(onReset: () -> Unit) {
    // Full-width secondary button with 16dp padding on every side, drawn below the editor body.
    AppButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .testTag("zd_filter_sheet_reset"),
        label = stringResource(R.string.zd_filter_reset),
        onClick = onReset,
        style = SecondaryButtonStyle,
    )
}

@Composable
private fun FilterValueEditor(
    filterSpec: FilterSpec,
    filterState: FilterValue,
    context: FilterEditorContext,
    onFilterChanged: (FilterValue) -> Unit,
    onQueryChanged: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Dispatch is on the runtime type of the value, not the spec; if the spec does not have the
    // matching type, for example a slider value paired with a timeline spec, the branch returns
    // early and the body is left empty with no error.
    when (filterState) {
        is SelectionFilterValue -> {
            // A failed as? cast yields null and the return leaves this composable, so nothing is
            // drawn for this value.
            val selectionFilterSpec = filterSpec as? SelectionFilterSpec ?: return
            SelectionFilterEditor(
                state = filterState,
                spec = selectionFilterSpec,
                context = context,
                onStateChange = onFilterChanged,
                onQueryChange = onQueryChanged,
            )
        }

        is SliderFilterValue -> {
            val sliderFilterSpec = filterSpec as? SliderFilterSpec ?: return
            SliderFilterEditor(
                value = filterState,
                spec = sliderFilterSpec,
                onValueChange = onFilterChanged,
            )
        }

        is DateRangeFilterValue -> {
            val dateRangeFilterSpec = filterSpec as? DateRangeFilterSpec ?: return
            DateRangeFilterEditor(
                state = filterState,
                spec = dateRangeFilterSpec,
                onFilterChanged = onFilterChanged,
            )
        }

        is TimelineFilterValue -> {
            val timelineFilterSpec = filterSpec as? TimelineFilterSpec ?: return
            TimelineFilterEditor(
                state = filterState,
                spec = timelineFilterSpec,
                context = context,
                onStateChange = onFilterChanged,
                onSearchChange = onQueryChanged,
            )
        }

        is VariableSelectionFilterValue -> {
            // This editor takes no spec, so it is drawn for any spec as long as the value is a
            // variable selection.
            VariableSelectionFilterEditor(
                selection = filterState,
                context = context,
                onSelectionChange = onFilterChanged,
                onSearchChange = onQueryChanged,
            )
        }

        // An empty value draws no editor, while the header and any reset footer still show.
        EmptyFilterValue -> Unit
    }
}

@Preview
@Composable
private fun FilterEditorSheetPendingConfirmationPreview() {
    AppTheme(darkTheme = false) {
    }
}

@Preview
@Composable
private fun FilterEditorSheetSelectionPreview() {
    AppTheme(darkTheme = false) {
    }
}
