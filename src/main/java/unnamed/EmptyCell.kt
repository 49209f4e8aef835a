package unnamed

import kotlinx.serialization.Serializable

/**
 * A plain data cell of a pivot row (zdcore's DataCell): the value [dataCell] in column [colIndex], drawn dR.
 * [address] is the cell's data-bar key ("column,level,value"); the builder's shared blank cells have none.
 */
@Serializable
data class EmptyCell(
    val colIndex: Int,
    val dataCell: PivotDataCell,
    val address: String,
) : PivotCell(CellType.dR, dataCell.sortValue)
