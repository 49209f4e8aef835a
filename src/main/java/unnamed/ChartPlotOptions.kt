package unnamed

import kotlinx.serialization.Serializable

/**
 * Whether a prepared chart draws markers on its line and area series. Null means the chart did
 * not say, and the renderer applies its own default.
 */
@Serializable
data class ChartPlotOptions(
    val lineMarkerEnabled: Boolean? = null,
    val areaMarkerEnabled: Boolean? = null,
)
