package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import com.zoho.charts.plot.plotdata.GeoMapPlotOptions.GeoMapKey

/**
 * The geo map's data (GEO_HEATMAP) in the newer chart engine: the area file's JSON, raw and parsed, and the caches built
 * from it. TaggedHolder3's kind 8 (the geo map's JS bridge) reloads it and hands the kept features to the script. It is
 * the counterpart of the chart library's GeoMapDataManager (com.zoho.charts.wrapper) over kotlinx JSON and the geo
 * series' options. Only the members its callers use.
 */
class GeoMapData(@JvmField val renderer: PlotBase) {
    @JvmField var stamp: Any? = null
    @JvmField val layers: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    @JvmField var rawJson: Any? = "{}"
    @JvmField var parsedJson: Any? = JsonObject(LinkedHashMap())
    @JvmField val featureCache: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    @JvmField val regionCache: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    @JvmField val propertyCache: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    @JvmField val selection: LinkedHashSet<Any?> = LinkedHashSet()

    /** The geo series' options (scope, key type, excluded areas, all areas), as the config parser stores them. */
    fun config(): GeoHeatmapSeries = renderer.config.layout.options[ChartType.GEO_HEATMAP] as GeoHeatmapSeries

    /** The area file's geometries (objects.source.geometries); null when a level is missing. */
    fun features(json: JsonObject): JsonArray? =
        ((json["objects"] as? JsonObject)?.get("source") as? JsonObject)?.get("geometries") as? JsonArray

    /** A copy of [json] whose objects.source.geometries is [features]. */
    fun withFeatures(json: JsonObject, features: JsonArray): JsonObject {
        val objects = json["objects"]?.jsonObject ?: return json
        val source = objects["source"]?.jsonObject ?: return json
        val newSource = JsonObject(LinkedHashMap(source).apply { put("geometries", features) })
        val newObjects = JsonObject(LinkedHashMap(objects).apply { put("source", newSource) })
        return JsonObject(LinkedHashMap(json).apply { put("objects", newObjects) })
    }

    /**
     * Drops what was built from the loaded features (the drawn layers, region and property lookups, the selection) under a new
     * stamp, so they are built again from the features already loaded; the file's JSON and the feature cache stay (a reload is
     * refresh(true)'s work, as the chart library's prepareShapes(false) rebuilds shapes without reloading).
     */
    fun reset() {
        stamp = Any()
        layers.clear()
        regionCache.clear()
        propertyCache.clear()
        selection.clear()
    }

    companion object {
        /** The area file's name (the series' scope); the caller adds ".json". */
        @JvmStatic
        fun fileName(config: GeoHeatmapSeries): String? = config.scope

        /**
         * A feature's key: latitude and longitude joined by "-" (longitude first for LONGLAT), or the property the key
         * type names. Null when the feature has no properties or that field.
         */
        @JvmStatic
        fun featureKey(feature: JsonObject, config: GeoHeatmapSeries): String? {
            val properties = feature["properties"] as? JsonObject ?: return null
            val keyType = config.keyType
            if (keyType == GeoMapKey.LATLONG || keyType == GeoMapKey.LONGLAT) {
                val latitude = properties["latitude"]?.jsonPrimitive?.doubleOrNull ?: return null
                val longitude = properties["longitude"]?.jsonPrimitive?.doubleOrNull ?: return null
                return if (keyType == GeoMapKey.LATLONG) "$latitude-$longitude" else "$longitude-$latitude"
            }
            return properties[keyType.key]?.jsonPrimitive?.contentOrNull
        }
    }
}
