package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How a heat map colours its cells: a continuous scale, discrete ranges, or a kind this app does not know ([UnknownValue]). */
@Serializable
@SerialName("com.zoho.zdcore.zdservice.report.modals.ZDHeatMapType")
sealed class ZDHeatMapType {
    @Serializable
    @SerialName("com.zoho.zdcore.zdservice.report.modals.ZDHeatMapType.Continuous")
    data object Continuous : ZDHeatMapType()

    @Serializable
    @SerialName("com.zoho.zdcore.zdservice.report.modals.ZDHeatMapType.Discrete")
    data object Discrete : ZDHeatMapType()
}
