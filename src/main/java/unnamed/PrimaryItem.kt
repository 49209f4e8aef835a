package unnamed

/**
 * One x-axis label of the arrow labels on the primary axis (ChartBuilder: the category, its change text such as
 * "+12%", and whether the change is positive: the text starts with '+'); ArrowPainterFactory (kind 1) draws the
 * label above the value and its arrow.
 */
data class PrimaryItem(
    @JvmField val label: String,
    @JvmField val value: String,
    @JvmField val isPositive: Boolean,
)
