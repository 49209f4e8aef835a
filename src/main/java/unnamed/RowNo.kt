/*
 * Cell model that holds a row number as text.
 */
package unnamed

data class RowNo(
    val rowNo: String
) : CellModel()
