package unnamed

import com.zoho.charts.plot.plotdata.GeoMapPlotOptions

/**
 * The series options of a geo heat map (ChartLayout.options[GEO_HEATMAP]), as ChartOptionsParser.applyMapOptions
 * fills them from the chart's "map" JSON: how the data's key column names an area, the map's scope, which areas
 * are drawn, and the projection.
 */
class GeoHeatmapSeries : AbstractStyleState() {
    /** How the key column names an area (lat-long, long-lat, zc-key, name ...); the parser calls it keyType. */
    @JvmField var coordinateFormat: GeoMapPlotOptions.GeoMapKey = GeoMapPlotOptions.GeoMapKey.ZCKEY
    var keyType: GeoMapPlotOptions.GeoMapKey
        get() = coordinateFormat
        set(value) { coordinateFormat = value }
    @JvmField var scope: String? = null
    @JvmField var allAreas: Boolean = false
    @JvmField var excludeAreas: List<Any?>? = null
    @JvmField var includeAreas: List<Any?>? = null
    @JvmField var projectionName: String? = null
}
