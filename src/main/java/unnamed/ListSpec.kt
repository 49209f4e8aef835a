package unnamed

/**
 * How a selection (list) filter is edited in the filter editor sheet: the column it picks from, whether several
 * options may be picked ([isMultiSelect]) and whether the "Others" entry is offered ([showOthers]).
 */
data class ListSpec(
    val schemaId: String,
    val columnName: String,
    val columnid: String,
    val isMultiSelect: Boolean,
    val showOthers: Boolean,
) : FilterSpec {
    /** The editor sheet's header: the column's name. */
    override val title: String
        get() = columnName
}
