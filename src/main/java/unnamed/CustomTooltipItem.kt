package unnamed

/**
 * A custom tooltip line: a fixed [label] and [value], each taken from a column's cell instead when
 * [labelColumn] / [valueColumn] (column orders) are set.
 */
data class CustomTooltipItem(
    val label: String = "",
    val labelColumn: Int? = null,
    val value: String = "",
    val valueColumn: Int? = null,
) : ChartTooltipItem
