package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The options of one chart axis that the app reads from a chart's JSON: the tick [interval], the
 * [grid] line style, the axis [label] (its title), the [tickLabel] style and forced [tickLabelCount],
 * and the custom range ([axisMinimum], [axisMaximum]; the range keys of the zdcore axis config).
 * Other keys are skipped when decoding; missing objects decode as their defaults.
 */
@Serializable
data class AxisConfig(
    val interval: Double? = null,
    val grid: GridStyle = GridStyle(),
    val label: Label = Label(),
    val tickLabel: TickLabel = TickLabel(),
    val tickLabelCount: Int? = null,
    @SerialName("minRange") val axisMinimum: Double? = null,
    @SerialName("maxRange") val axisMaximum: Double? = null,
    /** Whether the axis line is drawn (the key ZDAxisConfig reads too). */
    @SerialName("axisLine") val axisLine: AxisLine = AxisLine(),
) {
    /**
     * The axis title ("label"): its [text], whether it is shown ([isEnabled] / [show]: false when the
     * user hid it), its font and its hex [color].
     */
    @Serializable
    data class Label(
        val text: String? = null,
        @SerialName("enabled") val isEnabled: Boolean? = null,
        val show: Boolean? = null,
        val fontFamily: String = "default",
        val fontStyle: String = "Regular",
        val color: String? = null,
    )
}
