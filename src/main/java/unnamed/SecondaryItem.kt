package unnamed

/**
 * One x-axis arrow label, shown when the highlighters' axes.x.showCustomTickLabel is set (ChartThemeApplier: the category, its change
 * text and whether it starts with '+'); ArrowPainterFactory (kind 0) draws it.
 */
data class SecondaryItem(
    @JvmField val label: String,
    @JvmField val value: String,
    @JvmField val isPositive: Boolean,
)
