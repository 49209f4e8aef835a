package unnamed

/**
 * One filter's interaction state in the filter store ([FilterStore2.interactions]): the value the
 * dashboard has applied, the value being edited, whether an edit is open, the filter's option list
 * state ([filterState]: options, search query, paging, loading and error) and the store's mark for
 * the entry ([status]: pending, toggled or done; null before any mark). A new entry starts empty.
 */
data class ValueStatus(
    val appliedValue: Any? = null,
    val editedValue: Any? = null,
    val isEditing: Boolean = false,
    val filterState: FilterOptionsState = FilterOptionsState(),
    val status: Any? = null,
)
