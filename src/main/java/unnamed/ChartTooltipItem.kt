package unnamed

/** One tooltip line of a chart: either a report column ([ColumnTooltipItem]) or a custom label/value pair ([CustomTooltipItem]). */
sealed interface ChartTooltipItem
