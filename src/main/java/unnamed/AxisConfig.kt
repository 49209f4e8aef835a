package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The options of one chart axis that the app reads from a chart's JSON: the tick [interval],
 * the [grid] line style and the axis [label] (its title). Other keys are skipped when decoding.
 */
@Serializable
data class AxisConfig(
    val interval: Double? = null,
    val grid: Grid? = null,
    val label: Label? = null,
) {
    /** The axis title ("label": { "text", "enabled" }); [isEnabled] is false when the user hid it. */
    @Serializable
    data class Label(
        val text: String? = null,
        @SerialName("enabled") val isEnabled: Boolean? = null,
    )

    /** The axis grid lines; [color] is a hex colour, null for the theme's colour. */
    @Serializable
    data class Grid(
        val color: String? = null,
    )
}
