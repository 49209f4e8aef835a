/*
 * Serializable chart-specific options, all optional, defaulting to Height funnel style and no
 * rotation angles.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class PreparedChartSpecialProperties(
    val bubblePiePartitionIndex: Int? = null,
    val conversion: ConversionData? = null,
    val funnelStyle: ZDFunnelStyle = ZDFunnelStyle.Height,
    val heatMap: HeatMapProperties? = null,
    val rotationAngles: List<Int?> = emptyList(),
) {
    /**
     * The printed name is ZDPreparedChartSpecialProperties, not the class name.
     */
    override fun toString(): String =
        "ZDPreparedChartSpecialProperties(bubblePiePartitionIndex=$bubblePiePartitionIndex, " +
            "conversion=$conversion, funnelStyle=$funnelStyle, heatMap=$heatMap, " +
            "rotationAngles=$rotationAngles)"
}
