package unnamed

/**
 * One filter as the filter section shows it (DashboardFilterViewState.filters): its [definition], where it is placed
 * ([binding]), the values applied ([applied]) and its editor's state ([state]).
 */
data class FilterBase(
    val definition: FilterDefinition,
    val binding: FilterBinding,
    val applied: AppliedFilterValues,
    val state: FilterEditorState,
) {
    /**
     * The filter as the dashboard producer resolves it from its store: the criteria last applied ([appliedCriteria],
     * blank for none) and its interaction [status] (the value edited, whether the editor is open, its options).
     */
    constructor(definition: FilterDefinition, binding: FilterBinding, appliedCriteria: String?, status: ValueStatus) : this(
        definition,
        binding,
        AppliedFilterValues(listOfNotNull(appliedCriteria?.takeIf { it.isNotBlank() }), status.editedValue != status.appliedValue),
        FilterEditorState(
            values = status.editedValue as? FilterState2 ?: NoFilter,
            options = status.filterState,
            isOpen = status.isEditing,
            confirmMode = if (status.status == PendingMark) ConfirmReset else ConfirmApply,
        ),
    )
}

/**
 * A filter editor's state: the value being edited ([values]), its option list ([options]), whether the editor is open
 * and what its primary button does ([confirmMode]).
 */
data class FilterEditorState(
    val values: FilterState2 = NoFilter,
    val options: FilterOptionsState = FilterOptionsState(isLoading = false),
    val isOpen: Boolean = false,
    val confirmMode: ConfirmMode = ConfirmApply,
)
