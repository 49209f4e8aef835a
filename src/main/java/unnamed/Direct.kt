/*
 * Holds one cell of a pivot row with its index, display name and whether it acts as an expand
 * action. Equality and hashing are written out over all five fields without consulting NamedItem's
 * own equals, so two cells match only when every field matches.
 */
package unnamed

data class DirectRowCell(
    val row: PivotData,
    override val index: Int,
    val cell: PivotDataCell,
    override val isExpandAction: Boolean,
    override val displayName: String
) : NamedItem(displayName) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DirectRowCell) return false

        if (row != other.row) return false
        if (index != other.index) return false
        if (cell != other.cell) return false
        if (isExpandAction != other.isExpandAction) return false
        if (displayName != other.displayName) return false

        return true
    }

    /**
     * Folds each field into the running value with the 31 multiplier, over the same fields equals
     * compares, so equal cells always hash alike.
     */
    override fun hashCode(): Int {
        var result = row.hashCode()
        result = 31 * result + index
        result = 31 * result + cell.hashCode()
        result = 31 * result + isExpandAction.hashCode()
        result = 31 * result + displayName.hashCode()
        return result
    }
}
