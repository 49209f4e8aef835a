package unnamed

/**
 * A pivot header cell as the pivot header cell view takes it (ZDPivotHeaderCellView: the header row's cells): the app pivot's
 * [PivotCell]. What that view reads of it is below.
 */
typealias PivotItem = PivotCell

/** A header cell's value (a column or row header's header array, a grid slot's group); null for other cells ([BaseCell.data]). */
fun PivotCell.getValue(): Any? = (this as? BaseCell)?.data()

/** A header cell offers sorting when it carries a column header array (the array holds the column's sort order). */
val PivotCell.isSortable: Boolean get() = getValue() is TableColumnHeader

/** What a header cell shows: a column or row header's text, a grid slot's display value, any other cell's own text. */
fun PivotCell.getLabel(): String = when (this) {
    is ColumnHeader -> header.text
    is PivotRowHeader -> header.text
    is HeaderSlot -> group?.displayValue ?: ""
    else -> displayText()
}
