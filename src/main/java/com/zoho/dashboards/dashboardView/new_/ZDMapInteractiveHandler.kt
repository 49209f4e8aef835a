/*
 * Drives one interactive map chart inside a dashboard cell: it creates or reuses a ZMapController,
 * fills it from the report data as a heat map, filled shapes or marker layers, and manages a
 * collapsible legend and a tap tooltip on top of it. loadView is the entry point; it styles the
 * legend views, then either initializes a supplied controller at once or builds a new one and
 * initializes it 500 ms after the map reports it has loaded. Taps reach markerSelected or
 * shapeSelected, which restyle the previous and new selection, place the tooltip near the tapped
 * point and hand the entry to updateToolTipView. lastSelectedMarker, lastSelectedShape and
 * fitToBoundInProgress are shared between those methods and the click and camera listeners. Legend
 * toggles animate ConstraintSet changes and flip legendViewIsVisible only when the transition
 * ends. isMapDestroyed is set by cleanup when the registered activity is destroyed, and every
 * deferred callback checks it before touching the map.
 */
package com.zoho.dashboards.dashboardView.new_

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.MapUtils
import com.zoho.dashboards.common.TooltipUtils
import com.zoho.dashboards.common.ZMapEntry
import com.zoho.dashboards.common.DZMarker
import com.zoho.dashboards.common.centerCoordinate
import com.zoho.dashboards.common.entryInfo
import com.zoho.dashboards.common.mapEntry
import com.zoho.dashboards.common.getEntryInfo
import com.zoho.dashboards.dashboardView.view.DashboardHolderView
import com.zoho.dashboards.dashboardView.view.DashboardTooltipViewAdapter
import com.zoho.dashboards.dashboardView.view.MapTooltipViewAdapter
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.HeatMapType
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.filters.ZDFilterData
import com.zoho.dashboards.databinding.DashboardMapViewBinding
import com.zoho.dashboards.reportView.CustomManager
import com.zoho.dashboards.reportView.presenter.TooltipDataModel
import com.zoho.dashboards.reportView.tooltip.ZDTooltipState
import com.zoho.dashboards.reportView.tooltip.ZDTooltipUtils
import com.zoho.dashboards.reportView.tooltip.ZDTooltipView
import com.zoho.dashboards.reportView.viewHandlers.PieDrawable
import com.zoho.dashboards.reportView.viewHandlers.ZDBubbleDrawable
import com.zoho.dashboards.reportView.viewHandlers.updateColor
import com.zoho.zadashboards.R
import java.util.Objects
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import androidx.core.graphics.ColorUtils
import com.zoho.maps.zmaps_bean.model.ZMarker.ZMarkerIconType as IconType
import unnamed.Logs
import androidx.transition.ChangeBounds
import unnamed.MapListenerBinding
import unnamed.MapMarker
import unnamed.MapShape
import unnamed.MarkerLayer
import unnamed.OnCameraChangeListener
import unnamed.OnMapLoadListener
import unnamed.OnMarkerClickListener
import unnamed.OnShapeClickListener
import unnamed.DashWebLayoutItemInfo
import androidx.transition.Transition
import androidx.transition.Transition.TransitionListener as SceneTransitionListener
import androidx.transition.TransitionManager
import unnamed.ShapeAnnotationManager
import unnamed.ShapeClickCallback
import unnamed.ShapeLongClickCallback
import unnamed.ZMapController
import org.json.JSONObject
import org.maplibre.android.geometry.LatLng

/**
 * Holds selection, legend and lifecycle state for one report's map. When zmapMap is passed in,
 * loadView initializes that controller directly and never registers the activity callbacks, so
 * cleanup has nothing of its own to unregister; when it is null, loadView builds the controller.
 * isInteractive only decides whether initializeMap calls addMapListener.
 */
class ZDMapInteractiveHandler(
    val report: ReportProperties,
    val binding: DashboardMapViewBinding,
    val layout: DashWebLayoutItemInfo,
    val provider: ZDashBaseWebProvider,
    private var zdFilterData: ZDFilterData? = null,
    private val isInteractive: Boolean,
    var zmapMap: ZMapController? = null
) {
    /**
     * The marker the user last selected, or null. markerSelected restores its normal icon (or
     * removes its heat overlay) before styling a new one, and onMarkerClick compares taps against
     * it so that a second tap on the same marker clears the selection.
     */
    var lastSelectedMarker: MapMarker? = null
    /**
     * The shape last selected on a filled map, or null. shapeSelected dims it again before
     * highlighting a new shape, and onShapeClick deselects when the same shape is tapped twice.
     */
    var lastSelectedShape: MapShape? = null
    /**
     * True while the legend is expanded. It is flipped only in onTransitionEnd of the toggle
     * transitions, so during the 300 ms animation it still holds the old value; onTransitionStart
     * relies on this to pass the upcoming state to updateLegendView.
     */
    var legendViewIsVisible = false
    /**
     * Set just before a legend transition begins and cleared in onTransitionEnd; both toggle
     * methods return at once while it is set, so taps during the animation cannot start a second,
     * conflicting constraint change.
     */
    var isTransitionInProgress = false
    /**
     * Compose state read by ZDTooltipView; ZDTooltipUtils.updateTooltipStateForMap writes into it,
     * and updateLegendView reads its tooltip mode to decide scrolling.
     */
    private var tooltipState by mutableStateOf(ZDTooltipState())
    /**
     * Layout manager attached to the legend list in setupMapView. requireNonNull throws at
     * construction if the binding's context is null.
     */
    private var verticalManager = CustomManager(Objects.requireNonNull(binding.root.context))
    @Volatile private var isMapDestroyed = false
    /**
     * Main-looper handler that runs the delayed initializeMap; cleanup drops its pending messages
     * so that runnable cannot fire on a destroyed map.
     */
    private var mapInitHandler: Handler? = null
    /**
     * The three fields below remember what was registered in loadView, so cleanup can unregister
     * exactly those callbacks from the same activity and application.
     */
    private var componentCallbacks: ComponentCallbacks? = null
    private var activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null
    private var registeredActivity: Activity? = null
    /**
     * True from the moment shapeSelected starts animating the camera until the next onCameraIdle.
     * While set, shapeSelected ignores taps and onCameraMoveStarted does not mark the selection
     * for clearing, so the camera move caused by a selection does not undo that selection.
     */
    private var fitToBoundInProgress = false

    /**
     * The touch listener on the mask returns false, so it never consumes an event and every
     * gesture falls through to the map beneath it.
     */
    private fun addMapListener() {
        binding.mapMask.setOnTouchListener { _, _ -> false }
    }

    /**
     * Tears the map down when the registered activity is destroyed. The flag is raised first so
     * any callback already queued sees it and returns; the pending delayed init is removed next;
     * mapView.onDestroy is wrapped so an exception there is only logged and the callback
     * unregistering still runs. registeredActivity is nulled last, which also makes a repeated
     * onActivityDestroyed stop matching.
     */
    private fun cleanup() {
        isMapDestroyed = true
        mapInitHandler?.removeCallbacksAndMessages(null)
        mapInitHandler = null
        try {
            zmapMap?.mapView?.onDestroy()
        } catch (e: Exception) {
            with(Logs.tree) {
                tag("ZDMapInteractiveHandler")
                debug("Error destroying map: ${e.message}")
            }
        }
        zmapMap = null
        registeredActivity?.let { activity ->
            componentCallbacks?.let { activity.unregisterComponentCallbacks(it) }
            activityLifecycleCallbacks?.let {
                activity.application.unregisterActivityLifecycleCallbacks(it)
            }
        }
        componentCallbacks = null
        activityLifecycleCallbacks = null
        registeredActivity = null
    }

    /**
     * Reached only from the dismiss button while the legend is expanded, so the toggle it calls
     * always performs a collapse; heat maps have their own gradient legend and toggle.
     */
    private fun dismissLegendView() {
        if (this.report.metaChartType == DashboardsChartType.GeoHeatMap) {
            toggleHeatLegendView()
        } else {
            toggleLegendView()
        }
    }

    /**
     * Builds the map content for the report's chart type. It returns without doing anything when
     * the map is destroyed, the report has no data, or no controller exists yet. The heat, scatter
     * and default branches add their layers in the prepareGeoData callback, while updateLegendData
     * and the listener setup after the when run without waiting for those callbacks.
     */
    private fun initializeMap(animate: Boolean) {
        if (isMapDestroyed) return
        val reportData = report.reportData ?: return
        val map = zmapMap

        if (map != null) {
            // Clearing first lets loadView call this again on a reused controller without stacking
            // a second copy of every layer.
            map.clearAllLayers()
            map.animationEnable = true
            when (report.metaChartType) {
                DashboardsChartType.GeoHeatMap -> {
                    // Every layer's marker list is flattened into one heat layer that uses the
                    // first layer's style. The radius is 35 dp in pixels: at density 3.0 it is
                    // (3.0 * 35.0).toInt() = 105.
                    MapUtils.prepareGeoData(reportData, reportData.chartData.shouldShowDataLabel, animate) { layers ->
                        if (!isMapDestroyed && zmapMap != null && layers.isNotEmpty()) {
                            val markers = ArrayList(layers.values.flatMap { it.second })

                            val layerStyle = layers.values.first().first
                            layerStyle.radius = (Resources.getSystem().displayMetrics.density * 35.0).toInt()
                            map.addHeatMap(markers, layerStyle, true)
                            map.fitToMarkers(map.currentMarkers(), false)

                            val orientation = GradientDrawable.Orientation.TOP_BOTTOM
                            // The style's cached colors, top to bottom, become the default
                            // gradient bar; it stays in place when chartData has no colorAxis.
                            binding.heatLegendView?.background = GradientDrawable(orientation, layerStyle.cache.values.toIntArray()).apply { cornerRadius = 5 * Resources.getSystem().displayMetrics.density }

                            // A continuous color axis replaces that bar with the reversed colors
                            // plus a 1 dp stroke and sets the end labels from legendLabels, index
                            // 1 for the lowest and index 0 for the highest; getOrNull leaves a
                            // label null when the list is shorter. Any other axis type hides the
                            // bar.
                            reportData.chartData.colorAxis?.let {
                                when (it.type) {
                                    HeatMapType.Continuous -> {
                                        val drawable = GradientDrawable(orientation, layerStyle.cache.values.toIntArray().reversedArray()).apply {
                                            setStroke((1 * Resources.getSystem().displayMetrics.density).toInt(), AppProperties.invertedTextColor)
                                            cornerRadius = 5 * Resources.getSystem().displayMetrics.density
                                        }
                                        binding.heatLegendView?.background = drawable
                                        binding.lowestValue?.text = it.legendLabels.getOrNull(1)
                                        binding.highestValue?.text = it.legendLabels.getOrNull(0)
                                    }

                                    else -> {
                                        binding.heatLegendView?.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }
                }

                DashboardsChartType.GeoFilled -> {
                    // This return leaves initializeMap entirely, so on this path updateLegendData
                    // and the listener setup below are skipped as well.
                    if (isMapDestroyed || zmapMap == null) return
                    val localMap = map
                    val markers =
                        MapUtils.prepareFilledMap(reportData, reportData.chartData.shouldShowDataLabel)
                    localMap.addShapes(markers, true)
                    localMap.updateMarkers(markers.map { it.marker })
                }

                DashboardsChartType.GeoScatter -> {
                    // Each (key, pair) entry becomes a MarkerLayer with the pair's second part as
                    // markers and its first part as style, and the camera is fitted to all of them
                    // once they are added.
                    MapUtils.prepareGeoData(reportData, reportData.chartData.shouldShowDataLabel, animate) { layers ->
                        if (!isMapDestroyed && zmapMap != null) {
                            val markerLayers = ArrayList<MarkerLayer>()
                            for ((key, value) in layers) {
                                markerLayers.add(MarkerLayer(key, value.second, value.first))
                            }
                            map.addMarkerLayers(markerLayers, true)
                            map.fitToMarkerLayers(markerLayers, false)
                        }
                    }
                }

                else -> {
                    // Bubble, pie and other marker chart types share the scatter path here; they
                    // differ only in how markerSelected redraws their icons.
                    MapUtils.prepareGeoData(reportData, reportData.chartData.shouldShowDataLabel, animate) { layers ->
                        if (!isMapDestroyed && zmapMap != null) {
                            val markerLayers = ArrayList<MarkerLayer>()
                            for ((key, value) in layers) {
                                markerLayers.add(MarkerLayer(key, value.second, value.first))
                            }
                            map.addMarkerLayers(markerLayers, true)
                            map.fitToMarkerLayers(markerLayers, false)
                        }
                    }
                }
            }

            // Refreshes chartData.toolTipData from the map's overlay manager and shows or hides
            // the legend from it.
            updateLegendData(map, reportData)

            if (isInteractive) addMapListener()
            // Installs the shape or marker click handling, the background click and the camera
            // listener; updateZMapListener dereferences zmapMap with !!, which holds here because
            // this runs only after the controller null check above.
            updateZMapListener()
        }
    }

    /**
     * Entry point, called with the animation flag passed on to the geo data preparation. It wires
     * the tooltip touch overlay, styles the legend, and then initializes an existing controller
     * immediately or creates one and waits for its load callback. Calling it again replaces the
     * touch listeners and the legend scroll listener instead of adding more.
     */
    fun loadView(animate: Boolean) {
        // The listener view is raised above its siblings so it receives touches over the tooltip
        // before the map does.
        binding.mapTooltipContainer.dashboardTooltipListener.bringToFront()
        // While a finger is down on the tooltip, vertical scrolling of the dashboard list is
        // switched off so the gesture is not taken by the page; ACTION_UP or ACTION_CANCEL
        // switches it back on. Every event except ACTION_UP is forwarded to the composed tooltip
        // view, and returning true consumes the event, so the map under the tooltip never sees it.
        binding.mapTooltipContainer.dashboardTooltipListener.setOnTouchListener { view, event ->
            with(Logs.tree) {
                tag("Map Tooltip View")
                verbose(event.action.toString())
            }
            if (provider is ZDashWebProvider) {
                (provider.dashboardRecyclerView.layoutManager as ZDWebViewLayout)
                    .canScrollVertically = event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL
                if (event.action != MotionEvent.ACTION_UP) {
                    binding.mapTooltipContainer.dashboardTooltipView.dispatchTouchEvent(event)
                }
            }
            true
        }

        // Legend styling runs before any map exists, so the legend views are configured even if
        // the controller is never created.
        setupMapView()
        zmapMap?.clearAllLayers()

        // A supplied or earlier controller is initialized at once; no load listener or lifecycle
        // callbacks are registered on this path.
        if (zmapMap != null) {
            initializeMap(animate)
        } else {

            // Runs when the map style finishes loading. It stores the controller, sets the minimum
            // zoom and gesture options, then posts initializeMap 500 ms later on the main looper.
            // isMapDestroyed is checked both on arrival and when the delayed runnable fires,
            // because the activity can be destroyed in between.
            val listener = object : OnMapLoadListener {
                override fun onMapLoaded(zmap: ZMapController) {
                    if (isMapDestroyed) return
                    zmapMap = zmap
                    zmapMap?.maplibreMap?.setMinZoomPreference(0.5123)
                    zmapMap?.maplibreMap?.uiSettings?.isRotateGesturesEnabled = true
                    // Rotation gestures stay on while tilt gestures are turned off.
                    zmapMap?.maplibreMap?.uiSettings?.isTiltGesturesEnabled = false
                    mapInitHandler = Handler(Looper.getMainLooper())
                    mapInitHandler?.postDelayed(
                        {
                            if (!isMapDestroyed && zmapMap != null) {
                                initializeMap(animate)
                            }
                        },
                        500
                    )
                }
            }
            // Without an activity nothing is created or registered, zmapMap stays null and the map
            // stays empty.
            val activity = provider.activity ?: return
            registeredActivity = activity

            val view = binding.mappreview

            // The controller is stored before it has loaded, so cleanup can still call onDestroy
            // on its mapView if the activity dies before onMapLoaded arrives.
            val map = ZMapController(view, activity, ZDAppSetup.zMapsSDK)
            this.zmapMap = map
            map.setMapStyle(AppProperties.mapStyle)
            zmapMap?.setOnMapLoadListener(listener)

            // Only low-memory events are forwarded to the map view; configuration changes are
            // ignored here.
            val cb = object : ComponentCallbacks {
                override fun onConfigurationChanged(config: Configuration) {}
                override fun onLowMemory() {
                    if (!isMapDestroyed) {
                        zmapMap?.mapView?.onLowMemory()
                    }
                }
            }
            componentCallbacks = cb
            activity.registerComponentCallbacks(cb)
            // Application-level callbacks receive events from every activity, so each one forwards
            // to the map view only for registeredActivity and only while the map is alive. This
            // keeps the map view's start, resume, pause, stop and state saving in step with its
            // host.
            val lc = object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, b: Bundle?) {}
                override fun onActivityStarted(activity: Activity) {
                    if (!isMapDestroyed && activity == registeredActivity) {
                        zmapMap?.mapView?.onStart()
                    }
                }
                override fun onActivityStopped(activity: Activity) {
                    if (!isMapDestroyed && activity == registeredActivity) {
                        zmapMap?.mapView?.onStop()
                    }
                }
                override fun onActivityResumed(activity: Activity) {
                    if (!isMapDestroyed && activity == registeredActivity) {
                        zmapMap?.mapView?.onResume()
                    }
                }
                override fun onActivityPaused(activity: Activity) {
                    if (!isMapDestroyed && activity == registeredActivity) {
                        zmapMap?.mapView?.onPause()
                    }
                }
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                    if (!isMapDestroyed && activity == registeredActivity) {
                        zmapMap?.mapView?.onSaveInstanceState(outState)
                    }
                }
                // Not guarded by isMapDestroyed: the registered activity's destruction always
                // reaches cleanup, which unregisters these callbacks.
                override fun onActivityDestroyed(activity: Activity) {
                    if (activity == registeredActivity) {
                        cleanup()
                    }
                }
            }
            activityLifecycleCallbacks = lc
            activity.application.registerActivityLifecycleCallbacks(lc)
        }
    }

    /**
     * Applies a selection, or clears it when zMarker is null, and then refreshes the tooltip. Heat
     * maps draw a separate "heatmap_" overlay marker over the tapped point; scatter maps swap the
     * tapped marker's icon for its selected version; every other type redraws all markers, giving
     * the tapped one its full icon and dimming the rest. The marker is stored as
     * lastSelectedMarker only after the restyling, so the next call can undo it.
     */
    private fun markerSelected(zMap: ZMapController?, zMarker: MapMarker?) {
        if (report.metaChartType == DashboardsChartType.GeoHeatMap) {
            // The overlay color is the tapped entry's color, falling back to
            // AppProperties.fillColor when the marker has no entry info.
            val color = zMarker?.mapEntry?.entryInfo?.color ?: AppProperties.fillColor
            // The previous overlay is removed only when the previous id's first '_' segment parses
            // as an integer; for an id "7_a" that gives 7, and "heatmap_7_a" is removed.
            lastSelectedMarker?.let { lastMarker ->
                lastMarker.markerId!!.split('_').firstOrNull()?.toIntOrNull()
                    ?.let {
                        zmapMap?.removeMarker("heatmap_${lastMarker.markerId}")
                    }
            }
            zMarker?.let {
                // The first id segment is the bubble size given to the selected icon; for "12_4"
                // it is 12. If it does not parse, no overlay is drawn and the tooltip is not
                // repositioned.
                it.markerId?.split('_')?.firstOrNull()?.toIntOrNull()?.let { bubbleSize ->

                    val projected = zMap?.maplibreMap?.projection?.toScreenLocation(LatLng(it.lat, it.lon)) ?: PointF(0f, 0f)
                    updateTooltipViewLayout(zMap,projected)

                    // The overlay id is the tapped id with a "heatmap_" prefix; onMarkerClick
                    // compares a tap against this same prefix to treat a tap on the overlay as a
                    // tap on the selected marker.
                    val heatMarker: MapMarker = DZMarker(
                        "heatmap_${it.markerId}",
                        it.lat,
                        it.lon,
                        it.getEntryInfo()
                    )

                    heatMarker.setIcon(MapUtils.getSelectedIcon(bubbleSize, color), IconType.Bitmap)
                    heatMarker.setMarkerWeight(0.0)

                    zmapMap?.updateMarker(heatMarker)
                }
            }
        } else if (report.metaChartType == DashboardsChartType.GeoScatter) {
            // The previous scatter marker gets its normal icon back. The icon index is the second
            // id segment, so "3_8" gives 8, and the color is its first entry's color or the fill
            // color.
            lastSelectedMarker?.let {
                val color = (it as? DZMarker)?.entryInfoList?.firstOrNull()?.color ?: AppProperties.fillColor
                it
                    .markerId!!.split('_').getOrNull(1)?.toIntOrNull()
                    ?.let { id ->
                        it.setIcon(MapUtils.getIcon(id, color), IconType.Bitmap)
                        zmapMap?.updateMarker(it)
                    }
            }
            zMarker?.let {
                // The new marker gets the selected icon for the same index and color and is pushed
                // back to the map, after the tooltip is placed at its screen point.
                it.markerId?.split('_')?.getOrNull(1)?.toIntOrNull()?.let { id ->
                    val color =
                        ((it as? DZMarker)?.entryInfoList?.firstOrNull()?.color
                            ?: AppProperties.fillColor)
                    val projected = zMap?.maplibreMap?.projection?.toScreenLocation(LatLng(it.lat, it.lon)) ?: PointF(0f, 0f)
                    updateTooltipViewLayout(zMap,projected)
                    it.setIcon(MapUtils.getSelectedIcon(id, color), IconType.Bitmap)
                    zmapMap?.updateMarker(it)
                }
            }
        }
        if (report.metaChartType != DashboardsChartType.GeoHeatMap && report.metaChartType != DashboardsChartType.GeoScatter) {
            // Clearing: every current marker is rebuilt with its full icon, a pie drawn from a
            // copy of its entry list for GeoPie and GeoBubblePie, otherwise a bubble in its first
            // entry's color, or transparent without entries. Markers that are not DZMarker use a
            // bubble size of 1.0, and an empty list is sent when there are no current markers.
            if (zMarker == null) {
                zmapMap?.updateMarkers(zMap?.currentMarkers()?.mapTo(ArrayList()) {
                    val entryList = (it as? DZMarker)?.entryInfoList?.let { data ->
                        ArrayList(data)
                    }
                    val bubbleSize = (it as? DZMarker)?.bubbleSize ?: 1.0

                    val icon = if (report.metaChartType == DashboardsChartType.GeoPie || report.metaChartType == DashboardsChartType.GeoBubblePie) {
                        entryList?.let { it ->
                            PieDrawable(it, bubbleSize).toBitmap()
                        }
                    } else {
                        val color = entryList?.firstOrNull()?.color ?: Color.TRANSPARENT
                        ZDBubbleDrawable(color, bubbleSize).toBitmap()
                    }
                    it.setIcon(icon, IconType.Bitmap)
                    it
                } ?: ArrayList())
            } else {
                // Selecting: the tooltip is placed first, then each marker is rebuilt; only the
                // one whose id equals the tapped marker's id keeps its full pie or bubble icon.
                val projected = zMap?.maplibreMap?.projection?.toScreenLocation(LatLng(zMarker.lat, zMarker.lon)) ?: PointF(0f, 0f)
                updateTooltipViewLayout(zMap,projected)
                zMap?.updateMarkers(zMap.currentMarkers().mapTo(ArrayList()) {
                    val bubbleSize = (it as? DZMarker)?.bubbleSize ?: 1.0
                    if (zMarker.markerId == it.markerId) {
                        val entryList = (it as? DZMarker)?.entryInfoList?.let { data ->
                            ArrayList(data)
                        }
                        val icon = if (report.metaChartType == DashboardsChartType.GeoPie || report.metaChartType == DashboardsChartType.GeoBubblePie) {
                            entryList?.let { it ->
                                PieDrawable(it, bubbleSize).toBitmap()
                            }
                        } else {
                            val color = entryList?.firstOrNull()?.color ?: Color.TRANSPARENT
                            ZDBubbleDrawable(color, bubbleSize).toBitmap()
                        }
                        it.setIcon(icon, IconType.Bitmap)
                    } else {

                        // Unselected markers are dimmed: GeoBubble markers are redrawn in
                        // AppProperties.nonHighlightColor, other types pass their current bitmap
                        // through updateColor, and a marker whose icon is not a Bitmap gets a null
                        // icon.
                        val icon = if(report.metaChartType == DashboardsChartType.GeoBubble){
                            ZDBubbleDrawable(AppProperties.nonHighlightColor, bubbleSize).toBitmap()
                        } else {
                            val bitmap = (it.icon as? Bitmap)

                            if (bitmap != null) {
                                bitmap.updateColor()
                            } else {
                                null
                            }
                        }

                        it.setIcon(icon, IconType.Bitmap)
                    }
                    it
                })
            }
        }
        // Passing the entry of the tapped marker, or null, lets updateToolTipView either show that
        // entry or reset the tooltip and bring the legend back.
        lastSelectedMarker = zMarker
        updateToolTipView(zMap, 
            zMarker?.let {
                it.mapEntry
            }
        )
    }

    /**
     * Puts the list legend into its collapsed layout without animation: the dismiss button's
     * bottom is tied to the legend container, the container's END link is removed and its width
     * set to 30 dp, the dismiss button gets width 0, and a filled background replaces the one
     * setupMapView chose. At density 2.75 the 30 dp width is (2.75 * 30).toInt() = 82 px.
     */
    private fun setLegendConstraint() {
        val legendViewContainerId = binding.legendViewContainer.id


        val constraintSet = ConstraintSet()
        // Cloning the container first keeps every other child's constraints, so applyTo only
        // changes the links edited below.
        constraintSet.clone(binding.mapContainer)


        ConstraintSet().clone(binding.legendViewContainer)
        binding.heatMapLegend.visibility = View.INVISIBLE

        // To add Dismiss button Constraint

        constraintSet.clear(binding.dismissLegend.id, ConstraintSet.BOTTOM)
        constraintSet.connect(binding.dismissLegend.id,ConstraintSet.BOTTOM,legendViewContainerId,ConstraintSet.BOTTOM)


        constraintSet.clear(
            legendViewContainerId, ConstraintSet.END
        )

        constraintSet.constrainWidth(
            legendViewContainerId, (30 * Resources.getSystem().displayMetrics.density).toInt()
        )

        constraintSet.constrainWidth(
            binding.dismissLegend.id, (0 * Resources.getSystem().displayMetrics.density).toInt()
        )

        val drawableColor = binding.mapContainer.context.getColor(
            if (AppProperties.isNightMode) R.color.map_legend_fill_day_mode
            else R.color.map_legend_fill_night_mode
        )

        binding.legendViewContainer.background = DrawableUtils.getDrawable(0.0, null, drawableColor, 8.0)
        constraintSet.applyTo(binding.mapContainer)
    }

    /**
     * Prepares the legend area on every loadView: dismiss button images, the legend RecyclerView
     * with a placeholder adapter, hidden legend containers, text colors, touch observers and
     * finally the collapsed constraints from setLegendConstraint.
     */
    private fun setupMapView() {
        binding.dismissLegend.setImageDrawable(
            binding.root.context.getDrawable(
                com.zoho.dashboards.R.drawable.map_back_l_white
            )
        )

        if (!AppProperties.isNightMode) {
            binding.dismissLegend.setImageResource(com.zoho.dashboards.R.drawable.map_back_l_white)
            binding.dismissLegend.setBackgroundResource(
                com.zoho.dashboards.R.drawable.map_dismiss_button_background_night
            )

        } else {
            binding.dismissLegend.setImageResource(com.zoho.dashboards.R.drawable.map_back_l_black)
            binding.dismissLegend.setBackgroundResource(
                com.zoho.dashboards.R.drawable.map_dismiss_button_background
            )
        }
        verticalManager.setOrientation(RecyclerView.VERTICAL)
        binding.legendView.layoutManager = verticalManager

        // Placeholder adapter whose expandMode follows the current legend state; updateLegendView
        // later replaces it with a MapTooltipViewAdapter when a list legend is shown.
        val adapter = DashboardTooltipViewAdapter().apply {
            expandMode = legendViewIsVisible
            setHasStableIds(true)
        }

        binding.legendView.adapter = adapter
        binding.legendView.itemAnimator = null
        binding.legendViewContainer.visibility = View.INVISIBLE

        val scrollListener = DashboardHolderView.CustomScrollTouchListener(binding.legendView)
        // A listener added by an earlier load of this view is removed first.
        (binding.legendView.getTag(com.zoho.dashboards.R.id.legendView) as? RecyclerView.OnItemTouchListener)?.let { binding.legendView.removeOnItemTouchListener(it) }
        // The new listener is kept in the view tag under the same key so the next setupMapView can
        // find and remove it before adding its own.
        binding.legendView.setTag(com.zoho.dashboards.R.id.legendView, scrollListener)
        binding.legendView.addOnItemTouchListener(scrollListener)
        // With nested scrolling off, legend scrolls are not passed up to the enclosing scrolling
        // parent.
        binding.legendView.isNestedScrollingEnabled = false
        binding.heatMapLegend.visibility = View.INVISIBLE
        binding.highestValue.setTextColor(AppProperties.invertedTextColor)
        binding.lowestValue.setTextColor(AppProperties.invertedTextColor)

        verticalManager.scrollable = true
        // setOnTouchListener replaces any earlier listener on each view, so calling this on every
        // load does not stack handlers.
        addObservers()

        if (!legendViewIsVisible) {
            val drawableColor = binding.root.context.getColor(
                if (AppProperties.isNightMode) R.color.map_legend_fill_day_mode
                else R.color.map_legend_fill_night_mode 
            )
            binding.legendViewContainer?.background = DrawableUtils.getDrawable(0.0, null, drawableColor, 8.0)
            binding.heatMapLegend?.background = DrawableUtils.getDrawable(0.0, null, drawableColor, 8.0)
        } else {
            val backgroundResId = if (!AppProperties.isNightMode) {
                com.zoho.dashboards.R.drawable.map_legend_view_background_night
            } else {
                com.zoho.dashboards.R.drawable.map_legend_view_background
            }
            binding.legendViewContainer?.setBackgroundResource(backgroundResId)
            binding.heatMapLegend?.setBackgroundResource(backgroundResId)
        }
        setLegendConstraint()
    }
    
    /**
     * Highlights zMapsShape, or clears the selection when it is null, and recentres the camera on
     * it. It returns early when there is nothing to change (no previous and no new shape) and
     * while the camera is still moving for an earlier selection. The tooltip is not placed here;
     * onCameraIdle places it once the animation ends, so a shape without a centre coordinate gets
     * no tooltip repositioning and fitToBoundInProgress stays false.
     */
    private fun shapeSelected(zMap: ZMapController?, zMapsShape: MapShape?) {
        if ((lastSelectedShape == null && zMapsShape == null) || fitToBoundInProgress) return
        lastSelectedShape?.let {
            // Only shapes whose id's first '_' segment parses as an integer are restyled; for
            // "4_region" that is 4. Other shapes are left unchanged.
            if (it.mapEntry.id.split('_').firstOrNull()?.toIntOrNull() != null) {
                // setAlphaComponent replaces only the alpha byte with 178 and keeps the RGB, so
                // the previous shape returns to its base hue with that alpha and no visible
                // border.
                val color = ColorUtils.setAlphaComponent(it.fillColor, 178)
                it.fillColor = color
                it.strokeWidth = 0f
                // The stroke color is taken from the fill just written, so the restored border
                // matches the fill.
                it.strokeColor = ColorUtils.setAlphaComponent(it.fillColor, 178)
                zMap?.updateShape(it)
            }
        }
        zMapsShape?.let {
            val zmapEntry = it.mapEntry
            val isFeature = zmapEntry.id.split('_').firstOrNull()?.toIntOrNull() != null
            if (isFeature) {
                // A 2 px outline is drawn in white in night mode and black otherwise; the shape is
                // pushed to the map even when this branch does not run.
                it.strokeWidth = 2f
                it.setStrokeColor(
                    if (AppProperties.isNightMode) {
                        Color.WHITE
                    } else {
                        Color.BLACK
                    }
                )
            }
           zMap?.updateShape(it)
           
            // Center the camera on the selected shape
            it.centerCoordinate?.let { center ->
                fitToBoundInProgress = true
                // The camera animates over 400 ms to the shape's centre at a fixed zoom of 2.0,
                // whatever the shape's size; the flag set just before keeps onCameraMoveStarted
                // from scheduling a deselection for this move.
                zMap?.maplibreMap?.animateCamera(
                    CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(LatLng(center.latitude, center.longitude)).zoom(2.0).build()),
                    400
                )
            }
        }

        lastSelectedShape = zMapsShape
        updateToolTipView(zMap,
            zMapsShape?.let {
               it.mapEntry
            }
        )
    }

    /**
     * Expands or collapses the heat-map gradient legend with a 300 ms bounds animation. Collapsed:
     * 30 dp wide, no END link, gradient inset 15 dp, dismiss button 0 wide, labels hidden.
     * Expanded: 70 dp wide, gradient inset 10 dp, dismiss button 20 dp, labels shown. The flag
     * flips when the transition ends.
     */
    private fun toggleHeatLegendView() {
        if (isTransitionInProgress) return

        val heatMapLegendId = binding.heatMapLegend.id
        val dismissLegendId = binding.dismissLegend.id
        val heatLegendViewId = binding.heatLegendView.id

        val constraintSet = ConstraintSet()
        // Cloning the live container keeps unrelated children where they are; only the heat
        // legend, gradient and dismiss constraints change.
        constraintSet.clone(binding.mapContainer)
        
        binding.legendViewContainer.visibility = View.INVISIBLE

        // The dismiss button is re-anchored to the heat legend's bottom and the gradient's START
        // link is cleared so the branch below can attach it with the margin for the target state.
        constraintSet.clear(dismissLegendId, ConstraintSet.BOTTOM)
        constraintSet.connect(dismissLegendId, ConstraintSet.BOTTOM, heatMapLegendId,ConstraintSet.BOTTOM)

        constraintSet.clear(heatLegendViewId, ConstraintSet.START)

        if (legendViewIsVisible) {
            constraintSet.clear(heatMapLegendId, ConstraintSet.END)

            constraintSet.connect(
                heatLegendViewId,
                ConstraintSet.START,
                heatMapLegendId,
                ConstraintSet.START,
                (15 * Resources.getSystem().displayMetrics.density).toInt()
            )

            constraintSet.constrainWidth(
                heatMapLegendId,
                (30 * Resources.getSystem().displayMetrics.density).toInt()
            )
            constraintSet.constrainWidth(
                dismissLegendId, (0 * Resources.getSystem().displayMetrics.density).toInt()
            )

            val drawableColor = binding.mapContainer.context.getColor(
                if (AppProperties.isNightMode) R.color.map_legend_fill_day_mode
                else R.color.map_legend_fill_night_mode
            )

            binding.heatMapLegend.background = DrawableUtils.getDrawable(0.0, null, drawableColor, 8.0)

            binding.lowestValue.visibility = View.INVISIBLE
            binding.highestValue.visibility = View.INVISIBLE
        } else {

            constraintSet.connect(heatLegendViewId,ConstraintSet.START,heatMapLegendId,ConstraintSet.START, (10 * Resources.getSystem().displayMetrics.density).toInt())

            constraintSet.constrainWidth(heatMapLegendId,(70 * Resources.getSystem().displayMetrics.density).toInt())
            constraintSet.constrainWidth(dismissLegendId, (20 * Resources.getSystem().displayMetrics.density).toInt())
            binding.heatMapLegend.setBackgroundResource(
                if (!AppProperties.isNightMode) com.zoho.dashboards.R.drawable.map_legend_view_background_night
                else com.zoho.dashboards.R.drawable.map_legend_view_background
            )
            binding.lowestValue.visibility = View.VISIBLE
            binding.highestValue.visibility = View.VISIBLE

        }

        // Set before the transition starts; it stays set until onTransitionEnd, which blocks both
        // toggles in the meantime.
        isTransitionInProgress = true

        val mapLegendTransition = ChangeBounds().apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : SceneTransitionListener {
                override fun onTransitionEnd(transition: Transition) {
                    legendViewIsVisible = !legendViewIsVisible
                    isTransitionInProgress = false
                    binding.heatLegendView.alpha = 1f
                }

                override fun onTransitionCancel(transition: Transition) {

                }

                // At this point legendViewIsVisible still holds the old state: expanding from
                // collapsed (false) shows the dismiss button, collapsing hides it. The gradient is
                // faded to 0 during the move, and updateLegendView receives the state the legend
                // is moving to.
                override fun onTransitionStart(transition: Transition) {
                    binding.dismissLegend.visibility =
                        if (legendViewIsVisible) View.INVISIBLE else View.VISIBLE
                    binding.heatLegendView.alpha = 0f
                    updateLegendView(!legendViewIsVisible)
                }

                override fun onTransitionPause(transition: Transition) {

                }

                override fun onTransitionResume(transition: Transition) {

                }
            })
        }

        // beginDelayedTransition must run before applyTo, so the current bounds are captured and
        // the constraint change animates instead of jumping.
        TransitionManager.beginDelayedTransition(binding.mapContainer, mapLegendTransition)
        constraintSet.applyTo(binding.mapContainer)

    }

    /**
     * Expands or collapses the list legend. Collapsing matches setLegendConstraint's layout;
     * expanding ties the container's END to the map container's END, sets its width to 0 so it
     * spans its constraints, and shows a 20 dp dismiss button. The same transition handling as the
     * heat legend flips the flag when the animation ends.
     */
    private fun toggleLegendView() {

        if (isTransitionInProgress) return
        val mapContainerId = binding.mapContainer.id
        val legendViewContainerId = binding.legendViewContainer.id
        val dismissLegendId = binding.dismissLegend.id

        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.mapContainer)

        ConstraintSet().clone(binding.legendViewContainer)
        binding.heatMapLegend.visibility = View.INVISIBLE

        constraintSet.clear(dismissLegendId, ConstraintSet.BOTTOM)
        constraintSet.connect(dismissLegendId, ConstraintSet.BOTTOM, legendViewContainerId,ConstraintSet.BOTTOM)


        if (legendViewIsVisible) {

            constraintSet.clear(
                legendViewContainerId, ConstraintSet.END
            )
            constraintSet.constrainWidth(
                legendViewContainerId, (30 * Resources.getSystem().displayMetrics.density).toInt()
            )
            constraintSet.constrainWidth(dismissLegendId, (0 * Resources.getSystem().displayMetrics.density).toInt())

            val drawableColor = binding.mapContainer.context.getColor(
                if (AppProperties.isNightMode) R.color.map_legend_fill_day_mode
                else R.color.map_legend_fill_night_mode
            )
           
            binding.legendViewContainer.background = DrawableUtils.getDrawable(0.0, null, drawableColor, 8.0)
            
        } else {
            // The END margin keeps the expanded container no wider than its maxWidth. At density
            // 2.0, margin is 10; with parentWidth 1000 and maxWidth 600, endMargin = 1000 - 600 -
            // 10 = 390. If maxWidth were 995, endMargin would be -5, below 10, so safeMargin falls
            // back to 10.
            val margin = (5 * Resources.getSystem().displayMetrics.density).toInt()
           
            val parentWidth = binding.mapContainer.width
            val legendWidth = binding.legendViewContainer.maxWidth

            val endMargin = parentWidth - legendWidth - margin
            val safeMargin = if (endMargin >= margin) endMargin else margin
            
            constraintSet.connect(
                legendViewContainerId,
                ConstraintSet.END,
                mapContainerId,
                ConstraintSet.END,
                safeMargin
            )
            // Width 0 is MATCH_CONSTRAINT, so the container stretches from its START link to the
            // END margin computed above.
            constraintSet.constrainWidth(
                legendViewContainerId, (0 * Resources.getSystem().displayMetrics.density).toInt()
            )
            constraintSet.constrainWidth(
                dismissLegendId, (20 * Resources.getSystem().displayMetrics.density).toInt()
            )
            binding.legendViewContainer?.setBackgroundResource(
                if (!AppProperties.isNightMode) com.zoho.dashboards.R.drawable.map_legend_view_background_night
                else com.zoho.dashboards.R.drawable.map_legend_view_background
            )
            
            
        }

        isTransitionInProgress = true

        val mapLegendTransition = ChangeBounds().apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : SceneTransitionListener {
                override fun onTransitionEnd(transition: Transition) {
                    legendViewIsVisible = !legendViewIsVisible

                    isTransitionInProgress = false
                    binding.legendView.alpha = 1f
                }

                override fun onTransitionCancel(transition: Transition) {

                }

                // The same pre-flip logic as in the heat legend: dismiss visibility follows the
                // old state, the list is faded during the move, and updateLegendView gets the
                // upcoming state.
                override fun onTransitionStart(transition: Transition) {
                    binding.dismissLegend.visibility =
                        if (legendViewIsVisible) View.INVISIBLE else View.VISIBLE
                    binding.legendView.alpha = 0f
                    updateLegendView(!legendViewIsVisible)
                }

                override fun onTransitionPause(transition: Transition) {

                }

                override fun onTransitionResume(transition: Transition) {

                }
            })
        }

        TransitionManager.beginDelayedTransition(binding.mapContainer, mapLegendTransition)
        

        constraintSet.applyTo(binding.mapContainer)
       
    }

    /**
     * Decides whether a legend is shown. It hides the legend type not used by this chart, then
     * shows the current one only when no entry is selected in the tooltip data and the chart is a
     * heat map or has more than one tooltip color index; otherwise it hides it. The toggles pass
     * the state the legend is moving to, and other callers use the current state.
     */
    fun updateLegendView(isLegendWillBevisisble: Boolean = legendViewIsVisible) {
        val legendManager = CustomManager(
            Objects.requireNonNull(binding.root.context)
        )

        val legendList = binding.legendView
        // With no chart data an empty TooltipDataModel is used, so the visibility checks below
        // still run.
        var tooltipDataModel = report.reportData?.chartData?.toolTipData ?: TooltipDataModel()

        val isHeatMap = report.metaChartType == DashboardsChartType.GeoHeatMap
        if (isHeatMap) {
            binding.legendViewContainer.visibility = View.INVISIBLE
        } else {
            binding.heatMapLegend.visibility = View.INVISIBLE
        }

        val currentLegendView: View = if (isHeatMap) binding.heatMapLegend else binding.legendViewContainer

        // For example, a bubble map with one tooltip color index keeps its legend hidden, one with
        // three shows it, a heat map shows it regardless of the count, and entrySelection set
        // hides either kind.
        if (!tooltipDataModel.entrySelection && (tooltipDataModel.tooltipColorIndices.size > 1 || isHeatMap)) {
            currentLegendView.visibility = View.VISIBLE
            if (currentLegendView == binding.legendViewContainer) {
                // A fresh adapter is bound to the current tooltip data each time, so the list
                // reflects the latest legend model from updateLegendData.
                val adapter = MapTooltipViewAdapter().apply {
                    tooltipData = tooltipDataModel
                    with(Logs.tree) {
                        tag("Tooltip")
                        info("Padding set")
                    }
                }
                legendList.setPadding(
                    legendList.paddingRight, legendList.paddingTop,
                    legendList.paddingRight, legendList.paddingBottom
                )
                val scrollable =
                    !tooltipState.tooltipMode.isSelection && isLegendWillBevisisble
                legendManager.scrollable = scrollable
                // The flag is written onto the same model object held in chartData.toolTipData, so
                // the adapter built from it sees the upcoming legend state.
                tooltipDataModel.isMapLegendVisible = isLegendWillBevisisble
                legendManager.scrollable = true
                legendList.adapter = adapter
            }
            legendList.visibility = View.VISIBLE
            binding.legendViewContainer.visibility = View.VISIBLE
            return
        }
        currentLegendView.visibility = View.INVISIBLE
    }

    /**
     * Wires taps on the legend area. Releasing a finger on the collapsed list legend expands it,
     * and the list consumes touches only while collapsed, so it scrolls normally once expanded.
     * The heat legend always consumes its touches and expands on release when collapsed. The
     * dismiss button collapses whichever legend applies, but only when expanded.
     */
    fun addObservers(
        
    ) {

        binding.legendView?.setOnTouchListener { _, motionEvent ->
            val action = motionEvent?.action
            if (action != null && action == MotionEvent.ACTION_UP) {
                if (!legendViewIsVisible) {
                    toggleLegendView()
                }
            }
            !legendViewIsVisible
        }

        binding.heatMapLegend?.setOnTouchListener { view, motionEvent ->
            val action = motionEvent?.action
            if (action != null && action == MotionEvent.ACTION_UP) {
                if (!legendViewIsVisible)
                    toggleHeatLegendView()
            }
            true
        }

        binding.dismissLegend?.setOnTouchListener { view, motionEvent ->
            val action = motionEvent?.action
            if (action != null && action == MotionEvent.ACTION_UP) {
                if (legendViewIsVisible)
                    dismissLegendView()
            }
            true
        }
    }

    /**
     * Builds the legend model from the map's overlay manager and stores it on chartData before
     * calling updateLegendView, which reads it from there; reversing the two steps would show the
     * previous model.
     */
    fun updateLegendData(map: ZMapController, reportDataModal: ReportDataModal) {
        
        val report = this.report ?: return
        val legendModel = TooltipUtils().updateMapTooltipData(map.overlayManager,report,null)
        reportDataModal.chartData.toolTipData = legendModel
        updateLegendView()
    }


    /**
     * Switches the area between tooltip and legend. With a map and no entry, the tooltip state is
     * reset, the composed content emptied, the container hidden and the legend re-evaluated. With
     * a map and an entry, the state is filled for that entry, both legends are hidden and
     * ZDTooltipView is composed from tooltipState. With no map nothing changes.
     */
    private fun updateToolTipView(zMap: ZMapController?, entry: ZMapEntry?) {
        if (zMap != null && entry == null) {
            ZDTooltipUtils.updateTooltipStateForMap(tooltipState, zMap.overlayManager, report, null)
            // Setting empty content discards the previous composition, so a stale tooltip is not
            // shown when the container becomes visible again.
            binding.mapTooltipContainer.dashboardTooltipView.setContent {
                
            }
            binding.mapTooltipContainer.root.visibility = View.GONE
            updateLegendView()
            return
        }
        if (zMap != null) {
            ZDTooltipUtils.updateTooltipStateForMap(tooltipState, zMap.overlayManager, report, entry)
            binding.legendViewContainer.visibility = View.GONE
            binding.heatMapLegend.visibility = View.GONE
            binding.mapTooltipContainer.root.visibility = View.VISIBLE
            binding.mapTooltipContainer.dashboardTooltipView.setContent {
                ZDTooltipView(tooltipState)
            }
        }
    }

    /**
     * Places the tooltip relative to a tapped screen point using the tooltip's current measured
     * size; before its first layout that size is 0. Vertically it goes above the point when there
     * is room and below otherwise; horizontal placement is adjusted only in landscape.
     */
    private fun updateTooltipViewLayout(zMap: ZMapController?, point: PointF) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.dashboardCustomConstraintLayout)

        // The 100 here, and the 100 and 50 below, are raw pixels, not scaled by density.
        val tooltipHeightToDisplayInTap = (binding.mapTooltipContainer.root.height +100 )
        val calulatedTop = point.y-tooltipHeightToDisplayInTap
        // Example: with point.y 500 and a tooltip 200 tall, 500 - 300 = 200, which is at least
        // 100, so the top margin is 200 and the tooltip sits above the point. With point.y 250 the
        // result is -50, so the margin becomes 250 + 50 = 300 and it sits below.
        if (calulatedTop >=100f) {
            constraintSet.setMargin(com.zoho.dashboards.R.id.mapTooltipContainer, ConstraintSet.TOP, calulatedTop.toInt())
        } else {
            constraintSet.setMargin(
                com.zoho.dashboards.R.id.mapTooltipContainer,
                ConstraintSet.TOP,
                (point.y+50f).toInt()
            )
        }
        // In landscape, 10 dp side margins are kept. A tooltip too wide for the parent keeps its
        // constraints and only gets those margins. Otherwise its links are cleared and it is
        // pinned to the start when it would cross the left edge, pinned to the end when it would
        // cross the right edge, and spanned between both edges at width 0 in the remaining case.
        if(AppDelegate.isLandscape){
            val minimumMargin = Resources.getSystem().displayMetrics.density * 10.0
            val pointHalf = binding.mapTooltipContainer.root.width/2

            val parentWidth = binding.dashboardCustomConstraintLayout.width

            if (binding.mapTooltipContainer.root.width + (minimumMargin * 2) >= parentWidth) {
                constraintSet.setMargin(com.zoho.dashboards.R.id.mapTooltipContainer, ConstraintSet.START, minimumMargin.toInt())
                constraintSet.setMargin(com.zoho.dashboards.R.id.mapTooltipContainer, ConstraintSet.END, minimumMargin.toInt())
            } else {
                // Example at density 2.0 (margin 20), parent 1000, tooltip 400 wide: point.x 150
                // gives 150 - 200 = -50, below 20, so it is pinned to the start; point.x 900 gives
                // lessWidth 1000 - 900 - 200 = -100, so it is pinned to the end; point.x 500
                // leaves 300 on both sides, so it spans the parent.
                val lessWidth = (parentWidth - point.x- pointHalf.toFloat())
                constraintSet.clear(com.zoho.dashboards.R.id.mapTooltipContainer, ConstraintSet.START)
                constraintSet.clear(com.zoho.dashboards.R.id.mapTooltipContainer, ConstraintSet.END)
                constraintSet.constrainWidth(com.zoho.dashboards.R.id.mapTooltipContainer, 0)
                if ((point.x - pointHalf.toFloat()) < minimumMargin) {
                    constraintSet.constrainWidth(com.zoho.dashboards.R.id.mapTooltipContainer, binding.mapTooltipContainer.root.width)
                    constraintSet.connect(com.zoho.dashboards.R.id.mapTooltipContainer,ConstraintSet.START,com.zoho.dashboards.R.id.dashboardCustomConstraintLayout,ConstraintSet.START,minimumMargin.toInt())
                } else if (lessWidth < minimumMargin) {
                    constraintSet.constrainWidth(com.zoho.dashboards.R.id.mapTooltipContainer, binding.mapTooltipContainer.root.width)
                    constraintSet.connect(com.zoho.dashboards.R.id.mapTooltipContainer,ConstraintSet.END,com.zoho.dashboards.R.id.dashboardCustomConstraintLayout,ConstraintSet.END,minimumMargin.toInt())
                } else {
                    constraintSet.connect(com.zoho.dashboards.R.id.mapTooltipContainer,ConstraintSet.START,com.zoho.dashboards.R.id.dashboardCustomConstraintLayout,ConstraintSet.START,minimumMargin.toInt())
                    constraintSet.connect(com.zoho.dashboards.R.id.mapTooltipContainer,ConstraintSet.END,com.zoho.dashboards.R.id.dashboardCustomConstraintLayout,ConstraintSet.END,minimumMargin.toInt())
                }
            }
        }


        constraintSet.applyTo(binding.dashboardCustomConstraintLayout)
    }

    /**
     * Connects map interaction to selection. Filled maps register a shape listener on the
     * controller and, when the map is ready, on both ShapeAnnotationManagers, creating each only
     * if it is missing. Other types register a marker listener. In every case a background tap
     * clears the selection, and a camera listener repositions or clears it after camera moves.
     */
    private fun updateZMapListener() {
        if (report.metaChartType == DashboardsChartType.GeoFilled) {
            val polyonListener = object : OnShapeClickListener {
                override fun onShapeClick(zMaps: ZMapController, zMapsShape: MapShape, featureJson: JSONObject) {

                    // Tapping the selected shape again clears the selection instead of reselecting
                    // it.
                    if (zMapsShape != lastSelectedShape) {
                        shapeSelected(zMaps, zMapsShape)
                    } else {
                        shapeSelected(zMaps, null)
                    }
                    with(Logs.tree) {
                        tag("MapInteraction")
                        info("shape Click Called")
                    }
                }

                override fun onShapeLongClick(
                    zMaps: ZMapController,
                    zMapsShape: MapShape,
                    featureJson: JSONObject,
                ) {

                } 
            }
            val map = zmapMap!!
            val mapView = map.mapView
            map.shapeClickListener = polyonListener
            map.registerListeners()
            // Attach the click handlers to both shape annotation managers once the map is ready
            if (map.isMapReady) {
                if (map.shapeManager == null) {
                    // The manager stored in shapeManager is built with index 1 and its callbacks
                    // get 0; overlayShapeManager is built with 0 and its callbacks get 1.
                    map.shapeManager = ShapeAnnotationManager(mapView, map.maplibreMap, map.maplibreMap!!.style, 1)
                }
                if (map.overlayShapeManager == null) {
                    map.overlayShapeManager = ShapeAnnotationManager(mapView, map.maplibreMap, map.maplibreMap!!.style, 0)
                }
                map.shapeManager!!.addClickListener(ShapeClickCallback(map, polyonListener, 0))
                map.shapeManager!!.addLongClickListener(ShapeLongClickCallback(map, polyonListener, 0))
                map.overlayShapeManager!!.addClickListener(ShapeClickCallback(map, polyonListener, 1))
                map.overlayShapeManager!!.addLongClickListener(ShapeLongClickCallback(map, polyonListener, 1))
            }
        } else {
            val markerListener = object : OnMarkerClickListener {
                override fun onMarkerClick(zMaps: ZMapController, zMarker: MapMarker) {
                    // A tap on the selected marker clears the selection. On heat maps the
                    // highlight is the separate overlay whose id is "heatmap_" plus the selected
                    // marker's id, so a tap landing on that overlay clears the selection too; for
                    // a selected "5_x", tapping "heatmap_5_x" deselects. Any other marker is
                    // selected. The visibility set after each call overrides the one
                    // updateToolTipView chose.
                    if (zMarker != lastSelectedMarker) {
                        if (!("heatmap_" + (lastSelectedMarker?.markerId
                                ?: "")).equals(zMarker?.markerId)
                        ) {
                            markerSelected(zMaps, zMarker)
                            binding.mapTooltipContainer.root.visibility = View.VISIBLE
                        } else {
                            markerSelected(zMaps, null)
                            binding.mapTooltipContainer.root.visibility = View.INVISIBLE
                        }
                    } else {
                        markerSelected(zMaps, null)
                        binding.mapTooltipContainer.root.visibility = View.INVISIBLE
                    }
                    with(Logs.tree) {
                        tag("MapInteraction")
                        info("Marker Click Called")
                    }

                }
            }
            MapListenerBinding(zmapMap!!, markerListener)
        }

        val clickMap = zmapMap!!
        // A tap on the map background, outside any marker or shape, clears the current selection
        // for the chart type.
        clickMap.mapClickListener = { _, _, _ ->
            with(Logs.tree) {
                tag("MapInteraction")
                info("MapOnclick Called")
            }
            if (report.metaChartType == DashboardsChartType.GeoFilled) {
                shapeSelected(zmapMap, null)
            } else {
                markerSelected(zmapMap, null)
            }
        }
        clickMap.registerListeners()

        // The tooltip is placed at a fixed screen point, so any camera move not started by
        // shapeSelected marks the selection, and it is cleared once the camera settles. After
        // shapeSelected's own animation, the tooltip is instead moved to the shape's new screen
        // position.
        MapListenerBinding(zmapMap!!, object : OnCameraChangeListener {
            var deselectEntry = false 

            override fun onCameraIdle() {
                with(Logs.tree) {
                    tag("ZMapCamera")
                    debug("onCameraIdle")
                }

                // After shapeSelected's camera animation, the selected shape's centre is projected
                // again to place the tooltip, and the flag is cleared so shape taps are accepted
                // again. Clearing it here, before the deselect check, keeps the selection that
                // started the move.
                if (fitToBoundInProgress) {
                    // Recalculate tooltip position now that camera has finished
                    lastSelectedShape?.let {
                        it.centerCoordinate?.let { center ->
                            val projected = zmapMap?.maplibreMap?.projection?.toScreenLocation(LatLng(center.latitude, center.longitude))
                                ?: PointF(0f, 0f)
                            updateTooltipViewLayout(zmapMap, projected)
                        }
                    }
                    fitToBoundInProgress = false
                }

                // Only moves that began while no selection animation was running set this, so only
                // those clear the selection here; the flag is reset so the next idle does nothing
                // unless another move starts.
                if (deselectEntry) {
                    if (report.metaChartType.isFilledMap) {
                        shapeSelected(zmapMap, null)
                    } else {
                        markerSelected(zmapMap, null)
                    }
                    deselectEntry = false 
                }
            }

            override fun onCameraMove() {
                with(Logs.tree) {
                    tag("ZMapCamera")
                    debug("onCameraMove ${zmapMap?.currentZoom()}")
                }
            }

            override fun onCameraMoveCanceled() {
                with(Logs.tree) {
                    tag("ZMapCamera")
                    debug("onCameraMoveCanceled")
                }
            }

            // Setting the flag only at move start and acting on it at idle means a pan or zoom
            // clears the tooltip once, after the camera settles rather than on every frame.
            override fun onCameraMoveStarted(reason: Int) {
                if (!fitToBoundInProgress) {
                    deselectEntry = true
                }

                with(Logs.tree) {
                    tag("ZMapCamera")
                    debug("started")
                }

            }

            fun onScroll() {

                lastSelectedMarker?.let {
                    markerSelected(zmapMap, null)
                }

                with(Logs.tree) {
                    tag("ZMapCamera")
                    debug("onScroll")
                }
            }

            override fun onFling() {
                with(Logs.tree) {
                    tag("ZMapCamera")
                    debug("onFling")
                }
            }
        })
    }

}
