package unnamed

/**
 * An entry of a pivot cell's more-options menu: the cell operations (copy, view underlying data
 * ...), the sort changes, and the menu's headers and separators. The menu tells them apart by type.
 */
interface PivotCellOption
