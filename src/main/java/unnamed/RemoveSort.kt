/*
 * An immutable SortOperation that holds a column, optional criteria, a cell, a row and an index,
 * assigned in init from the constructor arguments. Two instances are equal and hash alike when all
 * five values match.
 */
package unnamed

class RemoveSort(sorColumn: String, criteria: String?, cell: PivotCell, row: PivotRow, index: Int) : SortOperation() {
    /**
     * JvmField exposes sorColumn and criteria to Java as public fields, next to the explicit
     * getters.
     */
    @JvmField val sorColumn: String
    @JvmField val criteria: String?
    private val cell: PivotCell
    private val row: PivotRow
    private val index: Int
    fun getSorColumn(): String {
        return sorColumn
    }

    fun getCriteria(): String? {
        return criteria
    }

    fun getCell(): PivotCell {
        return cell
    }

    fun getRow(): PivotRow {
        return row
    }

    override fun getIndex(): Int {
        return index
    }

    /**
     * Position and index are the same value here, since both overrides return index.
     */
    override fun getPosition(): Int {
        return index
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RemoveSort) {
            return false
        }
        // Cell and row are compared with their own equals, so their definitions also decide
        // equality here.
        return sorColumn == other.sorColumn &&
            criteria == other.criteria &&
            cell == other.cell &&
            row == other.row &&
            index == other.index
    }

    override fun hashCode(): Int {
        var result = sorColumn.hashCode()
        // A null criteria adds 0 to the hash.
        result = 31 * result + (criteria?.hashCode() ?: 0)
        result = 31 * result + cell.hashCode()
        result = 31 * result + row.hashCode()
        result = 31 * result + index.hashCode()
        return result
    }

    override fun toString(): String =
        "RemoveSort(sorColumn=$sorColumn, criteria=$criteria, cell=$cell, row=$row, index=$index)"

    init {
        this.sorColumn = sorColumn
        this.criteria = criteria
        this.cell = cell
        this.row = row
        this.index = index
    }
}
