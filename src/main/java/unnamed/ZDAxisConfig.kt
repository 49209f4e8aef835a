/*
 * Serializable axis settings. The nested label, tick-label, grid and axis-line styles fall back to
 * default instances when absent, while tick count, interval and range bounds stay null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZDAxisConfig(
   @SerialName("label") val label: ZDTextStyleConfig = ZDTextStyleConfig(),
   @SerialName("tickLabel") val tickLabel: TickLabel = TickLabel(),
   @SerialName("grid") val grid: GridStyle = GridStyle(),
   @SerialName("axisLine") val axisLine: AxisLine = AxisLine(),
   @SerialName("tickLabelCount") val tickLabelCount: Int? = null,
   @SerialName("interval") val interval: Double? = null,
   @SerialName("minRange") val minRange: Double? = null,
   @SerialName("maxRange") val maxRange: Double? = null
) {
    companion object
}
