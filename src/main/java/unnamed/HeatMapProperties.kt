/*
 * Holds the display settings of one heat map: a type plus stop, range and legend-label lists, each
 * empty by default.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class HeatMapProperties(
    val type: ZDHeatMapType,
    val stops: List<String> = listOf(),
    val ranges: List<String> = listOf(),
    val legendLabels: List<String> = listOf(),
) {
    /**
     * The printed name is ZDHeatMapProperties, followed by all four fields in declaration order.
     */
    override fun toString(): String =
        "ZDHeatMapProperties(type=$type, stops=$stops, ranges=$ranges, legendLabels=$legendLabels)"
}
