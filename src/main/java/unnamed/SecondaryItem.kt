package unnamed

/**
 * One x-axis label of the arrow labels of the highlighters' "arrowConfig" (ChartThemeApplier: the category, its change
 * text and whether it starts with '+'); ArrowPainterFactory (kind 0) draws it.
 */
data class SecondaryItem(
    @JvmField val label: String,
    @JvmField val value: String,
    @JvmField val isPositive: Boolean,
)
