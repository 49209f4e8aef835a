/*
 * Immutable serializable table cell. Short serial names keep the encoded keys compact. A missing
 * key takes its default: an empty formatted value, "-NA-" as the original value, and null for the
 * rest.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded keys come from the SerialName values, so renaming a property leaves the format
 * unchanged, but changing a key does not.
 */
@Serializable
data class PivotDataCell(
    @SerialName("fv") val formattedValue: String = "",
    @SerialName("ov") val originalValue: String = "-NA-",
    @SerialName("sv") val sortValue: String? = null,
    @SerialName("slv") val sortLevelValues: List<String>? = null,
    @SerialName("ttk") val tooltipKey: String? = null,
    @SerialName("tov") val tooltipValue: String? = null,
    @SerialName("pv") val pivotValue: String? = null,
    @SerialName("advBgColor") val advBackgroundColor: String? = null,
    @SerialName("assimgprops") val assetImageProps: AssetImageProps? = null,
    @SerialName("img") val image: String? = null,
    @SerialName("url") val url: String? = null
) {
    companion object {
        /**
         * A single shared instance holding only the defaults.
         */
        val EMPTY = PivotDataCell()
    }

    /**
     * Lists the fields under their short serial keys, not the data-class default names.
     */
    override fun toString(): String {
        return "ZDPivotDataCell(fv=" + formattedValue +
            ", ov=" + originalValue +
            ", sv=" + sortValue +
            ", slv=" + sortLevelValues +
            ", ttk=" + tooltipKey +
            ", tov=" + tooltipValue +
            ", pv=" + pivotValue +
            ", advBgColor=" + advBackgroundColor +
            ", assimgprops=" + assetImageProps +
            ", img=" + image +
            ", url=" + url +
            ")"
    }
}
