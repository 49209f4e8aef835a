package unnamed

/**
 * The annotation shown in a pivot cell's more-options menu: its title and text, shown read-only.
 */
data class TooltipItem(val title: String, val text: String?) : PivotCellOption
