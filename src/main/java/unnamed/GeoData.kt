/*
 * Holds one geo chart's settings as a kotlinx.serialization data class that decodes from JSON.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing any key still decodes: nullable flags become null,
 * lists and maps empty, and fileCount 0.
 */
@Serializable
data class GeoData(
    val isGeoChart: Boolean? = null,
    val geoRole: Int? = null,
    val isClientGeocode: Boolean? = null,
    val isImgMapChart: Boolean? = null,
    val dependencyFiles: List<String> = emptyList(),
    val fileCount: Int = 0,
    val filePathURI: String? = null,
    val spatialDataProps: Map<String, String> = emptyMap(),
    val resolvedList: Map<String, String> = emptyMap(),
    val geoEntries: List<String>? = null
) {
    /**
     * Replaces the generated text with the label ZDPreparedGeoData and every field in declaration
     * order.
     */
    override fun toString(): String {
        return "ZDPreparedGeoData(isGeoChart=" + isGeoChart + ", geoRole=" + geoRole + ", isClientGeocode=" + isClientGeocode +
            ", isImgMapChart=" + isImgMapChart + ", dependencyFiles=" + dependencyFiles + ", fileCount=" + fileCount +
            ", filePathURI=" + filePathURI + ", spatialDataProps=" + spatialDataProps + ", resolvedList=" + resolvedList +
            ", geoEntries=" + geoEntries + ")"
    }
}
