/*
 * Serializable pair of nullable marker flags, both null when absent from input.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDPreparedChartPlotOptions(

    val lineMarkerEnabled: Boolean? = null,

    val areaMarkerEnabled: Boolean? = null,
) {
    companion object {}
}
