package unnamed

import org.json.JSONObject

/**
 * Taps on a shape of the map: the map's overlay manager, the tapped shape and its GeoJSON feature
 * (null for taps on a drawn line or fill).
 */
interface ShapeListener {
    fun onShapeClick(zMaps: MapOverlayManager?, zMapsShape: ZMapsShape?, featureJson: JSONObject?)

    fun onShapeLongClick(zMaps: MapOverlayManager?, zMapsShape: ZMapsShape?, featureJson: JSONObject?)
}
