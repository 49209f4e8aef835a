/*
 * Serializable plot options under a fixed serial name; absent fields decode to an empty dashStyle
 * and nulls.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("unused")
@Serializable
@SerialName("com.zoho.zdcore.zdservice.report.modals.ZDSeriesPlotOptions")
data class ZDSeriesPlotOptions(
    val dashStyle: String = "",
    val strokeWidth: Double? = null,
    val fillOpacity: Double? = null,
)
