/*
 * Serializable web layout configuration: description and display name, a list of layout items,
 * optional stream, view-count, image-format, theme, id and visibility settings, raw JSON
 * pagination and settings, and filter position and height. Absent fields fall back to empty
 * strings, an empty list, JsonNull, zero or null. Equality, hashing and the text form all walk the
 * fields in declaration order. The companion supplies a serializer for the item list by field
 * position.
 */
package unnamed

import com.zoho.zdcore.dashboards.modals.ZDImageFormats

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

import kotlinx.serialization.json.JsonNull

@Serializable
class ZDWebLayoutConfig(
    val description: String = "",
    val items: List<@Contextual Any?> = kotlin.collections.emptyList(),
    val isStreamAnalyticsView: Boolean? = null,
    val streamViewRefreshSeconds: Int? = null,
    val analysisViewCount: Int? = null,
    val gridViewCount: Int? = null,
    val imageFormats: ZDImageFormats? = null,
    val themes: ThemeSettings? = null,
    val paginationSettings: kotlinx.serialization.json.JsonElement = JsonNull,
    val objId: Long? = null,
    val settings: kotlinx.serialization.json.JsonElement = JsonNull,
    val isPublic: Boolean? = null,
    val displayName: String = "",
    val filterY: Int = 0,
    val filterHeight: Int = 0,
) {
    /**
     * Nullable fields compare with Kotlin's null-aware !=, so two nulls count as equal, and JSON
     * elements compare through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZDWebLayoutConfig) return false
        val config = other
        if (description != config.description) return false
        if (items != config.items) return false
        if (isStreamAnalyticsView != config.isStreamAnalyticsView) return false
        if (streamViewRefreshSeconds != config.streamViewRefreshSeconds) return false
        if (analysisViewCount != config.analysisViewCount) return false
        if (gridViewCount != config.gridViewCount) return false
        if (imageFormats != config.imageFormats) return false
        if (themes != config.themes) return false
        if (paginationSettings != config.paginationSettings) return false
        if (objId != config.objId) return false
        if (settings != config.settings) return false
        if (isPublic != config.isPublic) return false
        if (displayName != config.displayName) return false
        if (filterY != config.filterY) return false
        return filterHeight == config.filterHeight
    }

    /**
     * Builds a 31-based running hash in field order, where each null field adds 0. For example, an
     * empty description gives i = 0 before the items are combined, and a null
     * isStreamAnalyticsView turns itemsHash h into (h + 0) * 31.
     */
    override fun hashCode(): Int {
        var i = description.hashCode() * 31
        val itemsHash = HashUtil.combineHash(items, i, 31)
        i = (itemsHash + (if (isStreamAnalyticsView != null) isStreamAnalyticsView.hashCode() else 0)) * 31
        i = (i + (if (streamViewRefreshSeconds != null) streamViewRefreshSeconds.hashCode() else 0)) * 31
        i = (i + (if (analysisViewCount != null) analysisViewCount.hashCode() else 0)) * 31
        i = (i + (if (gridViewCount != null) gridViewCount.hashCode() else 0)) * 31
        i = (i + (if (imageFormats != null) imageFormats.hashCode() else 0)) * 31
        i = (i + (if (themes != null) themes.hashCode() else 0)) * 31
        // paginationSettings and settings default to JsonNull instead of null, so they hash
        // without a null check.
        i = (i + paginationSettings.hashCode()) * 31
        i = (i + (if (objId != null) objId.hashCode() else 0)) * 31
        i = (i + settings.hashCode()) * 31
        i = (i + (if (isPublic != null) isPublic.hashCode() else 0)) * 31
        // displayName and filterY are folded in through helpers, each given the running hash and
        // 31.
        var result = TextUtils2.hashStringMixed(i, 31, displayName)
        result = StringUtils2.mixInt(filterY, result, 31)
        // filterHeight is added last, with no trailing multiply.
        return result + filterHeight.hashCode()
    }

    /**
     * Writes every field as name=value in declaration order, and a null value appends as the text
     * null.
     */
    override fun toString(): String {
        val builder = StringBuilder("ZDWebLayoutConfig(description=")
        builder.append(description)
        builder.append(", items=")
        builder.append(items)
        builder.append(", isStreamAnalyticsView=")
        builder.append(isStreamAnalyticsView)
        builder.append(", streamViewRefreshSeconds=")
        builder.append(streamViewRefreshSeconds)
        builder.append(", analysisViewCount=")
        builder.append(analysisViewCount)
        builder.append(", gridViewCount=")
        builder.append(gridViewCount)
        builder.append(", imageFormats=")
        builder.append(imageFormats)
        builder.append(", themes=")
        builder.append(themes)
        builder.append(", paginationSettings=")
        builder.append(paginationSettings)
        builder.append(", objId=")
        builder.append(objId)
        builder.append(", settings=")
        builder.append(settings)
        builder.append(", isPublic=")
        builder.append(isPublic)
        builder.append(", displayName=")
        builder.append(displayName)
        builder.append(", filterY=")
        builder.append(filterY)
        builder.append(", filterHeight=")
        builder.append(filterHeight)
        builder.append(")")
        return builder.toString()
    }

    companion object {
        /**
         * One slot per constructor parameter, 15 in all, in declaration order. Only index 1
         * (items) has a serializer, and it is created on first use. PUBLICATION mode lets
         * concurrent first calls each build one, and all callers then see the first value
         * published.
         */
        val childSerializers: Array<Lazy<*>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { kotlinx.serialization.builtins.ListSerializer(ZDWebLayoutItemSerializer) },
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
        )
    }
}
