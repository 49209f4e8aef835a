/*
 * Wraps one PivotCell as a copy operation, printed as Copy(cell=...).
 */
package unnamed

data class CopyOperation(val cell: PivotCell) : CellOperation() {
    override fun toString(): String = "Copy(cell=$cell)"
}
