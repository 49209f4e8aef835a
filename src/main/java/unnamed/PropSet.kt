package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A pivot's per-column visual properties (ZAProp.propSet), each keyed by column (measure / text axis) id
 * and then by property key ("zdbs"): sparkline colour and type, data-bar colour and style, and the
 * grand-total positions of columns and rows. The dotted serial names are literal JSON keys.
 */
@Serializable
data class PropSet(
    @SerialName("sparkline.color")
    @JvmField val colorMap: Map<String, Map<String, String>>? = null,
    @SerialName("sparkline.type")
    @JvmField val typeMap: Map<String, Map<String, String>>? = null,
    @SerialName("sparkline.negColor")
    @JvmField val barColorMap: Map<String, Map<String, String>>? = null,
    @SerialName("sparkline.dBarConfig")
    @JvmField val styleMap: Map<String, Map<String, String>>? = null,
    @SerialName("colgrand.pos")
    @JvmField val columnProps: Map<String, Map<String, String>>? = null,
    @SerialName("rowgrand.pos")
    @JvmField val rowProps: Map<String, Map<String, String>>? = null,
)
