package unnamed

/**
 * A heading in a pivot cell's more-options menu; it starts a new section. An ExpandCollapse header
 * shows its own title; a SortDetail header carries the sort detail [text] shown beneath it.
 */
data class MenuHeader(val type: MenuHeaderType, val text: String? = null) : PivotCellOption
