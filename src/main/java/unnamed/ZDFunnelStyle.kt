package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How a funnel chart sizes its stages: by height, by width, or not at all. */
@Serializable
@SerialName("com.zoho.zdcore.zdservice.report.modals.ZDFunnelStyle")
sealed class ZDFunnelStyle {
    @Serializable
    @SerialName("com.zoho.zdcore.zdservice.report.modals.ZDFunnelStyle.Height")
    data object Height : ZDFunnelStyle()

    @Serializable
    @SerialName("com.zoho.zdcore.zdservice.report.modals.ZDFunnelStyle.None")
    data object None : ZDFunnelStyle()

    @Serializable
    @SerialName("com.zoho.zdcore.zdservice.report.modals.ZDFunnelStyle.Width")
    data object Width : ZDFunnelStyle()
}
