/*
 * Data-class key whose equality and hash cover all four fields.
 */
package unnamed

data class SubTotalVisibleKey(
    val cell: PivotDataCell,
    val level: Int,
    val isExpandable: Boolean,
    val urlProps: TableHeaderModel?
)
