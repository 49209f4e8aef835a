package unnamed

/**
 * The columns of a chart's metadata, in metadata order, with the x column's position and the y
 * column groups (each a list of column positions), as [ChartConfigParser.parseColumns] reads them.
 */
class ChartMetadata {
    @JvmField val columns: ArrayList<ColumnSpec> = ArrayList()
    @JvmField var xColumnIndex: Int = -1
    @JvmField val yColumns: ArrayList<MutableList<Any?>> = ArrayList()

    /** The tooltip rows (parseTooltip's result). */
    @JvmField var tooltip: TooltipData2? = null

    /** The column at position [item] of y group [group]; null when either is out of range. */
    fun yColumnAt(group: Int, item: Int): ColumnSpec? {
        val position = (yColumns.getOrNull(group)?.getOrNull(item) as? Number)?.toInt() ?: return null
        return columns.getOrNull(position)
    }
}
