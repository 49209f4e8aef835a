package unnamed

import com.zoho.dashboards.zdfeature.filter.ui.editor.FilterContext

/**
 * What the filter editor sheet shows: the filter's value being edited ([filterValue]), the host's option context for
 * its editor, and the confirmation the sheet waits on ([NoPendingConfirmation] when none).
 */
data class FilterEditorUiState(
    val filterValue: FilterState2,
    val context: FilterContext,
    val confirmation: PendingConfirmation = NoPendingConfirmation,
)
