package unnamed

import kotlinx.serialization.Serializable

/**
 * The options of one chart axis that the app reads from a chart's JSON: the tick [interval] and
 * the [grid] line style. Other keys are skipped when decoding.
 */
@Serializable
data class AxisConfig(
    val interval: Double? = null,
    val grid: Grid? = null,
) {
    /** The axis grid lines; [color] is a hex colour, null for the theme's colour. */
    @Serializable
    data class Grid(
        val color: String? = null,
    )
}
