/*
 * Renders a dashboard's filter rail from the view model's filter result, choosing among a loading
 * row, the capsule rail, the rail built from cached data after a failure, or nothing plus a log
 * line. FilterSection collects the model's filter state and hands it to FilterSectionContent,
 * which branches on the result type. The data branch turns each filter into a capsule and, when a
 * filter's editor state is open, overlays that filter's editor sheet in a dialog. Every tap or
 * edit flows back as a ZDFilterAction through onEvent, while search text goes separately through
 * onSearchQueryChange keyed by the filter.
 */
package com.zoho.dashboards.zdfeature.filter.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.zoho.dashboards.zdfeature.filter.R
import com.zoho.dashboards.zdfeature.filter.ui.editor.FilterContext
import com.zoho.dashboards.zdfeature.filter.ui.editor.FilterEditorSheet
import com.zoho.dashboards.zdfeature.filter.viewmodel.ZDFilterViewModel
import timber.log.Timber
import unnamed.ApiFailure
import unnamed.ApiResult
import unnamed.ApiSuccess
import unnamed.ApiUnit
import unnamed.AppliedFilterValues
import unnamed.ApplyFilterAction
import unnamed.CaptionTextStyle
import unnamed.ClearFilterAction
import unnamed.CloseEditorAction
import unnamed.ConfirmApply
import unnamed.ConfirmNone
import unnamed.ConfirmReset
import unnamed.DashboardFilterViewState
import unnamed.DraftFilterValues
import unnamed.FilterBase
import unnamed.FilterBinding
import unnamed.FilterBindingId
import unnamed.FilterDefinition
import unnamed.FilterEditorOptions
import unnamed.FilterEditorState
import unnamed.FilterOptionItem
import unnamed.LocalDarkTheme
import unnamed.LocalZDColors
import unnamed.OpenEditorAction
import unnamed.ResetFilterAction
import unnamed.SetFilterValueAction
import unnamed.FilterEditorUiState
import unnamed.ZDDashboardFilterDefinitionKey
import unnamed.ZDFilterAction
import androidx.compose.material3.Text
import unnamed.filterDefinitionKeyOf

/**
 * Tag under which LogFilterSectionError writes its Timber error line.
 */
private const val LOG_TAG = "ZDFilterSection"

/**
 * Fixed height of the loading box, which also fills the full width.
 */
private val FilterSectionLoadingHeight = 48.dp

@Composable
fun FilterSection(
    modifier: Modifier = Modifier,
    model: ZDFilterViewModel,
    // Filter-capsule visual preset; defaults to the dashboard-page preset.
    density: ZDUserFilterDensity = ZDUserFilterDensity.Dashboards,
) {
    // The by-delegate re-reads the collected state, so each new filters emission recomposes the
    // section with the latest ApiResult.
    val filterResultApi by model.filters.collectAsState()

    // Passing method references keeps FilterSectionContent free of the view model, so the previews
    // can drive it with plain lambdas.
    FilterSectionContent(
        modifier,
        filterResultApi,
        density,
        model::process,
        model::onSearchQueryChange,
    )
}

@Composable
fun FilterSectionContent(
    modifier: Modifier = Modifier,
    result: ApiResult,
    density: ZDUserFilterDensity,
    onEvent: (ZDFilterAction) -> Unit,
    onSearchQueryChange: (ZDDashboardFilterDefinitionKey, String) -> Unit,
) {
    when (result) {
        is ApiUnit -> {
            // Loading - we don't have section data yet.
            FilterSectionLoading(modifier)
        }

        is ApiSuccess -> FilterSectionData(
            modifier,
            result.value as DashboardFilterViewState,
            density,
            onEvent,
            onSearchQueryChange,
        )

        is ApiFailure -> {
            // The safe cast yields null both when no cached data exists and when it is of another
            // type, and either case falls through to the hidden, log-only branch.
            val data = result.cachedData as? DashboardFilterViewState
            if (data != null) {
                // Error with cached data → fall back to the data branch so the
                // user keeps interacting with the rail.
                FilterSectionData(
                    modifier,
                    data,
                    density,
                    onEvent,
                    onSearchQueryChange,
                )
            } else {
                // Error, no data → silently hide the section and log the
                // throwable details.
                LogFilterSectionError(result)
            }
        }
    }
}

@Composable
private fun LogFilterSectionError(result: ApiFailure) {
    val error = result.error
    // Keyed on the error and its type, so the log is written once per distinct failure rather than
    // on every recomposition.
    LaunchedEffect(error, result.errorType) {
        // A throwable with no message is logged with an empty message string.
        val message = error.message ?: ""
        // simpleName is null for anonymous classes, in which case the log shows type=null.
        val type = error::class.simpleName
        Timber.tag(LOG_TAG).e(
            "Filter section failed to load, hiding rail: message='$message' type=$type zdErrorType=${result.errorType}"
        )
    }
}

// ─── Loading ────────────────────────────────────────────────────────────────

@Composable
private fun FilterSectionLoading(modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(FilterSectionLoadingHeight)
            .testTag("zd_filter_section_loading"),
    ) {
        Text(
            text = stringResource(R.string.zd_filter_section_loading),
            style = CaptionTextStyle,
            color = LocalZDColors.current.textPrimary,
        )
    }
}

// ─── Data ───────────────────────────────────────────────────────────────────

@Composable
private fun FilterSectionData(
    modifier: Modifier,
    viewState: DashboardFilterViewState,
    density: ZDUserFilterDensity,
    onEvent: (ZDFilterAction) -> Unit,
    onSearchQueryChange: (ZDDashboardFilterDefinitionKey, String) -> Unit,
) {
    // Resolved during composition and used as a remember key, so the capsule items are rebuilt if
    // the resource string changes, such as after a locale change.
    val placeholder = stringResource(R.string.zd_filter_editor_date_empty)
    // One capsule per filter, in the view state's order.
    val items = remember(viewState, placeholder) {
        // Each capsule's id is the definition key's toString(), which onItemClick later matches to
        // find the tapped filter.
        viewState.filters.map { state ->
            state.toCapsuleItem(unknownDatePlaceholder = placeholder)
        }
    }
    // A non-null entry means the editor sheet is open for that filter.
    val active = remember(viewState) { viewState.filters.firstOrNull { it.state.isOpen } }

    // onAddFilterClick sends one ClearFilterAction per filter, in list order, rather than a single
    // bulk action.
    ZDUserFilter(
        modifier = modifier,
        items = items,
        density = density,
        onItemClick = { each ->
            val target = viewState.filters.firstOrNull { it.definition.key.toString() == each.id }
            if (target != null) {
                onEvent(OpenEditorAction(target.definition.key))
            }
        },
        onAddFilterClick = {
            viewState.filters.forEach { onEvent(ClearFilterAction(it.definition.key)) }
        },
    )

    // With no open filter, only the rail is drawn.
    if (active != null) {
        FilterEditorSheetOverlay(
            active,
            onEvent,
            onSearchQueryChange,
        )
    }
}

// ─── Editor sheet overlay ───────────────────────────────────────────────────

/**
 * Shows the editor sheet for the opened filter in a dialog. Dismissing the
 * dialog closes the editor.
 */
@Composable
private fun FilterEditorSheetOverlay(
    filter: FilterBase,
    onEvent: (ZDFilterAction) -> Unit,
    onSearchQueryChange: (ZDDashboardFilterDefinitionKey, String) -> Unit,
) {
    val definition = filter.definition
    // Nothing to edit without an editor spec.
    val editorSpec = definition.editorSpec ?: return
    val key = definition.key
    // Tapping outside or pressing back asks to dismiss, which is turned into CloseEditorAction so
    // the view model clears the open flag.
    Dialog(onDismissRequest = { onEvent(CloseEditorAction(key)) }) {
        Surface(color = LocalZDColors.current.surface) {
            val applied = filter.applied
            // The sheet is fed the draft values and options from the editor state, while the
            // FilterContext gets the key as a string, the raw option list and the full options
            // object.
            FilterEditorSheet(
                filterSpec = editorSpec,
                status = FilterEditorUiState(filter.state.values, FilterContext(key.toString(), filter.state.options.options, filter.state.options)),
                // Clearing is only offered when there is something to clear.
                onReset = if (applied.values.isEmpty() && !applied.isDirty) {
                    null
                } else {
                    { onEvent(ClearFilterAction(key)) }
                },
                onFilterChanged = { value -> onEvent(SetFilterValueAction(key, value)) },
                onQueryChanged = { query -> onSearchQueryChange(key, query) },
                onCancel = { onEvent(CloseEditorAction(key)) },
                onBack = { onEvent(CloseEditorAction(key)) },
                onApply = {
                    // The primary button's action follows the editor's confirm mode.
                    when (filter.state.confirmMode) {
                        ConfirmApply -> onEvent(ApplyFilterAction(key))
                        ConfirmReset -> onEvent(ResetFilterAction(key))
                        // In ConfirmNone mode the primary button sends no action and the sheet
                        // stays open.
                        ConfirmNone -> Unit
                    }
                },
                onDismiss = { onEvent(CloseEditorAction(key)) },
            )
        }
    }
}

/**
 * The capsule text comes from the filter's name and its editor-state values and options; the
 * placeholder is passed in for dates it cannot show.
 */
private fun FilterBase.toCapsuleContent(unknownDatePlaceholder: String): FilterCapsuleContent =
    mapFilterToCapsuleContent(definition.name, state.values, state.options, unknownDatePlaceholder)

/**
 * The id set here must match the key-string lookup in onItemClick for capsule taps to open the
 * editor.
 */
private fun FilterBase.toCapsuleItem(unknownDatePlaceholder: String): FilterCapsuleItem =
    FilterCapsuleItem(definition.key.toString(), toCapsuleContent(unknownDatePlaceholder))

// ─── Previews ───────────────────────────────────────────────────────────────

@Preview
@Composable
private fun FilterSectionLoadingPreview() {
    // All previews pin the light theme through LocalDarkTheme.
    CompositionLocalProvider(LocalDarkTheme provides false) {
        FilterSectionContent(
            result = ApiUnit,
            density = ZDUserFilterDensity.Dashboards,
            onEvent = {},
            onSearchQueryChange = { _, _ -> },
        )
    }
}

@Preview
@Composable
private fun FilterSectionErrorPreview() {
    CompositionLocalProvider(LocalDarkTheme provides false) {
        FilterSectionContent(
            result = ApiFailure(IllegalStateException("Preview error")),
            density = ZDUserFilterDensity.Dashboards,
            onEvent = {},
            onSearchQueryChange = { _, _ -> },
        )
    }
}

@Preview
@Composable
private fun FilterSectionEmptyPreview() {
    CompositionLocalProvider(LocalDarkTheme provides false) {
        FilterSectionContent(
            result = ApiSuccess(DashboardFilterViewState(filters = emptyList())),
            density = ZDUserFilterDensity.Dashboards,
            onEvent = {},
            onSearchQueryChange = { _, _ -> },
        )
    }
}

@Preview
@Composable
private fun FilterSectionDataPreview() {
    CompositionLocalProvider(LocalDarkTheme provides false) {
        FilterSectionContent(
            result = ApiSuccess(previewViewState()),
            density = ZDUserFilterDensity.Dashboards,
            onEvent = {},
            onSearchQueryChange = { _, _ -> },
        )
    }
}

@Preview
@Composable
private fun FilterSectionSheetOpenPreview() {
    CompositionLocalProvider(LocalDarkTheme provides false) {
        val viewState = previewViewState()
        // Sets isOpen on every filter, so the first filter's editor sheet is drawn over the rail.
        val opened = viewState.copy(
            filters = viewState.filters.map { it.copy(state = it.state.copy(isOpen = true)) }
        )
        FilterSectionContent(
            result = ApiSuccess(opened),
            density = ZDUserFilterDensity.Dashboards,
            onEvent = {},
            onSearchQueryChange = { _, _ -> },
        )
    }
}

/**
 * Builds one "Region" filter whose draft value "west" matches the single option and whose applied
 * values start empty.
 */
internal fun previewViewState(): DashboardFilterViewState {
    val key = filterDefinitionKeyOf("selection", "region")
    val bindingId = FilterBindingId(1L)
    return DashboardFilterViewState(
        filters = listOf(
            FilterBase(
                FilterDefinition(key, "Region"),
                FilterBinding(bindingId, key, 0),
                AppliedFilterValues(),
                FilterEditorState(
                    values = DraftFilterValues(listOf("west")),
                    options = FilterEditorOptions(options = listOf(FilterOptionItem("west", "West"))),
                ),
            )
        ),
    )
}
