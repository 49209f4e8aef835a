package unnamed

/** A tooltip line showing the title and cell value of the column with this [columnOrder]. */
data class ColumnTooltipItem(val columnOrder: Int) : ChartTooltipItem
