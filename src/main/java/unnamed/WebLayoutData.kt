/*
 * Holds a web layout decoded with kotlinx.serialization, where every property has a default, so
 * fields missing from the input become an empty string, empty map, JsonNull or null instead of
 * failing decoding, and layout, paginationSettings and settings stay as raw JSON elements.
 */
package unnamed

import com.zoho.zdcore.dashboards.modals.ZDImageFormats

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

// Maps the JSON structure of a web layout for deserialisation
@Serializable
public data class WebLayoutData(
    val description: String = "",
    val layout: Map<String, JsonElement> = emptyMap(),
    val isStreamAnalyticsView: Boolean? = null,
    val streamViewRefreshSeconds: Int? = null,
    val analysisViewCount: Int? = null,
    val imageFormats: ZDImageFormats? = null,
    val gridViewCount: Int? = null,
    val themes: ThemeSettings? = null,
    val paginationSettings: JsonElement = JsonNull,
    val objId: Long? = null,
    val settings: JsonElement = JsonNull,
    val isPublic: Boolean? = null,
    val displayName: String = "",
) {
    /**
     * Lists every property under the ZD-prefixed class name, and the raw JSON elements print as
     * their JSON text.
     */
    override fun toString(): String =
        "ZDWebLayoutData(description=$description, layout=$layout, isStreamAnalyticsView=$isStreamAnalyticsView" +
            ", streamViewRefreshSeconds=$streamViewRefreshSeconds, analysisViewCount=$analysisViewCount" +
            ", imageFormats=$imageFormats, gridViewCount=$gridViewCount, themes=$themes" +
            ", paginationSettings=$paginationSettings, objId=$objId, settings=$settings, isPublic=$isPublic" +
            ", displayName=$displayName)"
}
