// Stand-in for the maps SDK's map controller (an outside map renderer that no registry serves); callers name it ZMap
// and ZMapController. Plain stand-in: only the members the app's map screens call. It keeps the markers, marker
// groups, shapes, heat-map points and camera state (target, zoom, maximum zoom, style) that the app gives it and hands
// them back, and tells the app's listeners about camera changes it is asked to make and taps on its view. It draws
// nothing, fetches no tiles and holds no renderer map (mapLibreMap stays null, so isMapReady is false).
package unnamed

import android.app.Activity
import com.zoho.maps.zmaps_sdk.ZMapView
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.maps.MapLibreMap
import org.json.JSONObject

typealias ZMapController = ZMap
typealias OnMapLoadListener = OnMapLoadedListener
typealias MarkerLayer = MarkerGroup
typealias MapShape = ZMapsShape

class ZMap(val zmapView: ZMapView, val activity: Activity?, val zMapsSDK: ZMapsConfig, manager: MapOverlayManager? = null) {

    /**
     * A map over a MapOverlayManager the app already built (the dashboard's map card): the card's map view the
     * manager wraps, the manager's activity and maps config, and that same manager (so both read one set of
     * markers and shapes).
     */
    constructor(manager: MapOverlayManager) : this(
        (manager.zMapView?.mapView as? ZMapView) ?: manager.zMapView ?: error("the manager wraps no map view"),
        MapOverlayManager.activity,
        manager.analytics.config,
        manager,
    )

    /** The view the map sits in (its lifecycle calls are the MapView's own). */
    val mapView: ZMapView get() = zmapView

    /** The renderer's map: none, as the stand-in draws nothing. */
    val mapLibreMap: MapLibreMap? = null
    val maplibreMap: MapLibreMap? get() = mapLibreMap
    val isMapReady: Boolean get() = mapLibreMap != null

    /** The style URL the app asked for (the region's maps domain is the SDK's default base). */
    @set:JvmName("assignMapStyle")
    var mapStyle: String? = null

    var animationEnable: Boolean = false
    var maxZoom: Float = 20f

    @set:JvmName("assignZoomLevel")
    var zoomLevel: Float = 0f

    private var cameraTarget: LatLng = LatLng(0.0, 0.0)

    var shapeClickListener: OnShapeClickListener? = null
    var markerClickListener: OnMarkerClickListener? = null
    var cameraChangeListener: OnCameraChangeListener? = null
    /** Called with the map, the tapped point (the camera target: the stand-in has no projection) and whether the tap was long. */
    var mapClickListener: ((ZMap, LatLng, Boolean) -> Unit)? = null

    var shapeManager: ShapeAnnotationManager? = null
    var overlayShapeManager: ShapeAnnotationManager? = null

    /**
     * The tree's MapOverlayManager for this map (the one given, else one with no view of its own): the markers and shapes added
     * here are kept in its markersById/shapesById, so the app's map tooltips read them from it.
     */
    val overlayManager: MapOverlayManager = manager ?: MapOverlayManager(null, activity ?: zmapView.context as Activity, zMapsSDK)

    @Suppress("UNCHECKED_CAST")
    private val markers: HashMap<String, MapMarker> get() = overlayManager.markersById as HashMap<String, MapMarker>
    private val groups = LinkedHashMap<String, MarkerGroup>()
    private val heatMapPoints = ArrayList<MapMarker>()
    private var heatMapStyle: BitmapSettings? = null
    @Suppress("UNCHECKED_CAST")
    private val shapes: HashMap<String, ZMapsShape> get() = overlayManager.shapesById as HashMap<String, ZMapsShape>

    fun setMapStyle(styleUrl: String?) {
        mapStyle = styleUrl
    }

    /** Calls [listener] once the map can take data: on the view's next frame (at once when the view is gone). */
    fun setOnMapLoadedListener(listener: OnMapLoadedListener?) {
        if (listener == null) return
        if (!zmapView.post { listener.onMapLoaded(this) }) listener.onMapLoaded(this)
    }

    fun setOnMapLoadListener(listener: OnMapLoadListener?) = setOnMapLoadedListener(listener)

    /** Sets the zoom, kept within 0 .. maxZoom. */
    fun setZoomLevel(zoom: Float) {
        moveCamera(cameraTarget, zoom)
    }

    fun currentZoom(): Float = zoomLevel

    fun getCameraPosition(): CameraPosition =
        CameraPosition.Builder().target(cameraTarget).zoom(zoomLevel.toDouble()).build()

    fun setCameraPosition(position: CameraPosition?, animate: Boolean) {
        if (position == null) return
        moveCamera(position.target ?: cameraTarget, position.zoom.toFloat())
    }

    private fun moveCamera(target: LatLng, zoom: Float) {
        val listener = cameraChangeListener
        listener?.onCameraMoveStarted(MapLibreMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION)
        cameraTarget = target
        zoomLevel = zoom.coerceIn(0f, maxZoom)
        listener?.onCameraMove()
        listener?.onCameraIdle()
    }

    // Markers

    fun addMarkerGroups(markerGroups: List<MarkerGroup>, onComplete: Boolean) {
        for (group in markerGroups) {
            groups[group.id] = group
            markers.putAll(group.markers)
        }
    }

    fun addMarkerLayers(markerLayers: List<MarkerLayer>, onComplete: Boolean) = addMarkerGroups(markerLayers, onComplete)

    fun addHeatMap(points: List<MapMarker>, style: BitmapSettings?, onComplete: Boolean) {
        heatMapPoints.clear()
        heatMapPoints.addAll(points)
        heatMapStyle = style
        for (point in points) point.markerId?.let { markers[it] = point }
    }

    /** The markers on the map. */
    fun currentMarkers(): List<MapMarker> = ArrayList(markers.values)

    /** The marker added under [markerId], null when none was. */
    fun getMarker(markerId: String): MapMarker? = markers[markerId]

    fun updateMarker(marker: MapMarker) {
        val id = marker.markerId ?: return
        markers[id] = marker
    }

    fun updateMarkers(updated: List<MapMarker?>) {
        for (marker in updated) if (marker != null) updateMarker(marker)
    }

    fun removeMarker(markerId: String) {
        markers.remove(markerId)
        heatMapPoints.removeAll { it.markerId == markerId }
        for (group in groups.values) group.markers.remove(markerId)
    }

    // Shapes

    fun addShapes(newShapes: List<ZMapsShape>, onComplete: Boolean) {
        for (shape in newShapes) shape.zMapsShapeId?.let { shapes[it] = shape }
    }

    fun updateShape(shape: ZMapsShape) {
        val id = shape.zMapsShapeId ?: return
        shapes[id] = shape
    }

    fun getShape(shapeId: String): ZMapsShape? = shapes[shapeId]

    // Camera fitting: the camera moves to the centre of the given markers' bounds.

    fun fitToMarkers(fitMarkers: List<MapMarker>, animate: Boolean) {
        if (fitMarkers.isEmpty()) return
        if (fitMarkers.size == 1) {
            moveCamera(LatLng(fitMarkers[0].lat, fitMarkers[0].lon), zoomLevel)
            return
        }
        val bounds = LatLngBounds.Builder().apply {
            for (marker in fitMarkers) include(LatLng(marker.lat, marker.lon))
        }.build()
        moveCamera(bounds.center, zoomLevel)
    }

    fun fitToMarkerGroups(markerGroups: List<MarkerGroup>, animate: Boolean) =
        fitToMarkers(markerGroups.flatMap { it.markers.values }, animate)

    fun fitToMarkerLayers(markerLayers: List<MarkerLayer>, animate: Boolean) = fitToMarkerGroups(markerLayers, animate)

    /** Removes every marker, group, heat map and shape. */
    fun clear() {
        markers.clear()
        groups.clear()
        heatMapPoints.clear()
        heatMapStyle = null
        shapes.clear()
    }

    fun clearAllLayers() = clear()

    /** Hands taps on the map's view to mapClickListener (a long press as a long click). */
    fun registerListeners() {
        zmapView.setOnClickListener { mapClickListener?.invoke(this, cameraTarget, false) }
        zmapView.setOnLongClickListener {
            val listener = mapClickListener ?: return@setOnLongClickListener false
            listener(this, cameraTarget, true)
            true
        }
    }

    /** Tells the registered listeners that [shape] was tapped (or long-pressed). */
    internal fun dispatchShapeClick(listener: OnShapeClickListener, shape: ZMapsShape, isLongClick: Boolean) {
        val featureJson = shape.geoJSON ?: JSONObject()
        if (isLongClick) listener.onShapeLongClick(this, shape, featureJson) else listener.onShapeClick(this, shape, featureJson)
    }
}

interface OnMarkerClickListener {
    fun onMarkerClick(zMaps: ZMap, zMarker: MapMarker)
}

interface OnShapeClickListener {
    fun onShapeClick(zMaps: ZMap, zMapsShape: ZMapsShape, featureJson: JSONObject)
    fun onShapeLongClick(zMaps: ZMap, zMapsShape: ZMapsShape, featureJson: JSONObject)
}

interface OnCameraChangeListener {
    fun onCameraIdle()
    fun onCameraMove()
    fun onCameraMoveCanceled()
    fun onCameraMoveStarted(reason: Int)

    /** A fling on the map (the stand-in has no gestures, so it never calls it). */
    fun onFling() {}
}

/** Registers a marker-click or camera listener on [map] (the last one registered of each kind is called). */
class MapListenerBinding {
    constructor(map: ZMap, listener: OnMarkerClickListener) {
        map.markerClickListener = listener
    }

    constructor(map: ZMap, listener: OnCameraChangeListener) {
        map.cameraChangeListener = listener
    }
}

/** Keeps the click and long-click callbacks of one shape layer ([layerIndex]: 0 shapes, 1 overlay shapes). */
class ShapeAnnotationManager(val mapView: ZMapView, val map: MapLibreMap?, val style: Any?, val layerIndex: Int) {
    val clickListeners = ArrayList<ShapeClickCallback>()
    val longClickListeners = ArrayList<ShapeLongClickCallback>()

    fun addClickListener(callback: ShapeClickCallback) {
        clickListeners.add(callback)
    }

    fun addLongClickListener(callback: ShapeLongClickCallback) {
        longClickListeners.add(callback)
    }
}

/** Hands a tap on a shape of layer [layerIndex] to [listener]. */
class ShapeClickCallback(val map: ZMap, val listener: OnShapeClickListener, val layerIndex: Int) {
    fun onShapeClick(shape: ZMapsShape) = map.dispatchShapeClick(listener, shape, false)
}

/** Hands a long press on a shape of layer [layerIndex] to [listener]. */
class ShapeLongClickCallback(val map: ZMap, val listener: OnShapeClickListener, val layerIndex: Int) {
    fun onShapeLongClick(shape: ZMapsShape) = map.dispatchShapeClick(listener, shape, true)
}
