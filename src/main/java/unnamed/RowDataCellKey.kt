/*
 * Key made of a pivot cell, its level and optional header properties.
 */
package unnamed

internal data class RowDataCellKey(
  val cell: PivotDataCell,
  val level: Int,
  val urlProps: TableHeaderModel?
)
