package unnamed

import kotlinx.serialization.Serializable as Serializable2

/**
 * Both options default to null, so a missing field decodes as null and the class can be built
 * without arguments.
 */
@Serializable2
data class ZDPreparedChartPlotOptions(

    val lineMarkerEnabled: Boolean? = null,

    val areaMarkerEnabled: Boolean? = null,
) {
    companion object {}
}
