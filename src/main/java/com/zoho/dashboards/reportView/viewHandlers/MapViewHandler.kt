/*
 * Turns a report's geographic chart data into an interactive map and keeps the overlay views
 * around it in step with what is selected. initializeReportView builds the map overlay manager and
 * styles the controls. The map's load callback then schedules initializeMap, which draws a heat
 * layer, filled shapes or marker groups depending on the chart type and, when interaction is
 * enabled, installs the button, marker, shape, map-click and camera listeners. Taps go to
 * markerSelected or shapeSelected, which restyle the new and previous items, swap the map layer
 * for the tooltip layer, and push the chosen entry to the presenter. Legend, drill-path and
 * tooltip views move through ConstraintSet transitions guarded by shared flags, and once onDestroy
 * sets isMapDestroyed, the lifecycle forwards, the load callback and the delayed initialisation
 * all return early.
 */
package com.zoho.dashboards.reportView.viewHandlers

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.charts.model.data.BaseEntry
import com.zoho.charts.model.data.Entry
import com.zoho.dashboards.R
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DZMarker
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.DrillUtils
import com.zoho.dashboards.common.MapUtils
import com.zoho.dashboards.common.ZDAppRouter
import com.zoho.dashboards.common.ZMapEntry
import com.zoho.dashboards.common.getCenterCoordinate
import com.zoho.dashboards.common.entryInfo
import com.zoho.dashboards.common.getMapEntry
import com.zoho.dashboards.common.getEntryInfo
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.EntryInfo
import com.zoho.dashboards.dataModals.HeatMapType
import com.zoho.dashboards.dataModals.ReportModal
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.XAxisData
import com.zoho.dashboards.reportView.CustomManager
import com.zoho.dashboards.reportView.DrillPathViewAdapter
import com.zoho.dashboards.reportView.History
import com.zoho.dashboards.reportView.MyCustomDialogFragment
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.reportView.ReportViewState
import com.zoho.dashboards.reportView.TooltipViewAdapter
import com.zoho.dashboards.reportView.presenter.DrillEventsHandler
import com.zoho.dashboards.reportView.presenter.ReportPresenter
import com.zoho.dashboards.reportView.tooltip.ZDTooltipView
import com.zoho.dashboards.ui.theme.ZDDataColor
import com.zoho.maps.zmaps_sdk.ZMapView
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import org.maplibre.android.geometry.LatLng
import unnamed.AppLogger
import org.maplibre.android.camera.CameraPosition
import androidx.core.graphics.ColorUtils
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.transition.ChangeBounds
import com.zoho.maps.zmaps_bean.model.ZMarker.ZMarkerIconType as IconType
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.camera.CameraUpdateFactory
import unnamed.MapCameraListener
import unnamed.MapLoadListener
import unnamed.MapMarker
import unnamed.MapOverlayManager
import unnamed.MapShape
import unnamed.MarkerClickListener
import unnamed.MarkerGroup
import unnamed.ZMapsShape
import unnamed.BitmapSettings
import unnamed.ShapeListener
import unnamed.ShapeType
import androidx.transition.Transition
import androidx.transition.Transition.TransitionListener as ViewTransitionListener
import androidx.transition.TransitionManager
import unnamed.ZMapLayoutHelper

/**
 * Serves the activity as the report view handler for map charts. Every view it touches is looked
 * up from the activity in the property initializers and the init block with non-null assertions,
 * so it must be built after the activity's layout with these ids is in place; a missing id throws
 * during construction.
 */
class MapViewHandler(val activity: ReportViewActivity,
                     val reportPresenter : ReportPresenter
) : MapLoadListener, ReportViewActivityToReportViewHandler {
    /**
     * Marker currently shown as selected, or null when none is. markerSelected reads it to restore
     * the previous marker's look before highlighting a new one, and the marker click listener
     * compares against it so a second tap on the same marker deselects.
     */
    var lastSelectedMarker: MapMarker? = null
    /**
     * Filled-map counterpart of lastSelectedMarker: shapeSelected fades it back when another shape
     * is chosen, and the shape click listener compares against it to turn a repeated tap into a
     * deselection.
     */
    var lastSelectedShape : MapShape? = null
    /**
     * Temporarily false while the map/tooltip fade runs, and reset to the comment-preview rule
     * when it ends, so it is never true in comment preview. The shared touch listener returns its
     * negation, which makes the buttons and the interaction blocker swallow touches while it is
     * false.
     */
    private var isMapInteractionAllowed = !reportPresenter.isCommentPreview
    /**
     * Fixed at construction. In comment preview it stays false, so initializeMap never installs
     * the button, marker, shape, map-click or camera listeners.
     */
    private var isMapInteractionEnabled = !reportPresenter.isCommentPreview
    private val noDataTextView = activity.findViewById<TextView>(R.id.noDataTextView)
    private val mapContainer : ConstraintLayout
    private val reportViewComponent : ConstraintLayout
    private val legendViewContainer : ConstraintLayout
    private val legendView : RecyclerView
    private val heatMapLegend : ConstraintLayout
    private val heatLegendView : View
    private val heatMapLow : TextView
    private val heatMapHigh : TextView
    /**
     * Layout manager for the legend list. updateLegendView sets its scrollable flag from the
     * presenter's entry-selection state each time the legend is refreshed.
     */
    private val verticalManager = CustomManager(activity)
    private val tVerticalManager =  CustomManager(activity)
    private val mapTooltipContainer : ComposeView
    private val compassButton : ImageView
    private val dismissLegend : ImageButton
    private val plusButton : ImageButton
    private val minusButton : ImageButton

    private val homeButton: ImageButton


    private var drillOptionConatiner : ConstraintLayout
    private var drillDataOption : ConstraintLayout
    private var drillOptionCloseButton : ImageButton
    private var drillOptionCloseSeparator : View
    private var vudContainer : ConstraintLayout
    private var vudSeperator : View
    private var openData : ConstraintLayout
    private var mapInteractionBlocker : View
    private var metaChartType = DashboardsChartType.None
    /**
     * Overlay manager for the map view. initializeReportView creates it, onMapLoaded replaces it
     * with the instance passed to the callback, and onDestroy sets it to null. The listeners read
     * this property afresh on each call, so after destruction they see null rather than a stale
     * map.
     */
    var zmapMap : MapOverlayManager? = null
    private var drillPathContainer : ConstraintLayout
    private var drillPathView : RecyclerView
    /**
     * True while the drill path strip is expanded. toggleDrillPathView flips it as soon as it is
     * called, not at the end of the transition.
     */
    var drillPathViewIsVisible = false

    private var drillToggleButton : ImageButton
    /**
     * Expanded state shared by both the list legend and the heat legend. The toggles flip it only
     * in onTransitionEnd, so during the 300 ms animation it still holds the old state, and the
     * start callbacks rely on that to pass the upcoming state to updateLegendView.
     */
    var legendViewIsVisible = false
    private var isTooltipViewVisible = false
    var isLegendViewApplicable = false
    private var isLoadedFromSaveState = false
    /**
     * Set when a legend transition is started and cleared in its end callback. Both legend toggles
     * return at once while it is set, so taps that arrive mid-animation are dropped rather than
     * queued.
     */
    var isTransitionInProgress = false
    /**
     * Set when shapeSelected starts its camera animation and cleared on the next onCameraIdle.
     * While it is set, shapeSelected ignores calls and a camera move is not treated as a user
     * gesture that should deselect.
     */
    private var fitToBoundInProgress = false
    /**
     * Main-thread handler holding the delayed initializeMap call posted in onMapLoaded, kept so
     * that onDestroy can remove the pending callback.
     */
    private var mapInitHandler: Handler? = null

    init {
        mapContainer = activity.findViewById(R.id.mapContainer)!!
        reportViewComponent = activity.findViewById(R.id.reportViewComponent)!!
        legendViewContainer = activity.findViewById(R.id.legendViewContainer)!!
        legendView = activity.findViewById(R.id.legendView)!!
        heatMapLegend = activity.findViewById(R.id.heatMapLegend)!!
        heatLegendView = activity.findViewById(R.id.heatLegendView)!!
        heatMapLow = activity.findViewById(R.id.lowestValue)!!
        heatMapHigh = activity.findViewById(R.id.highestValue)!!
        mapTooltipContainer = activity.findViewById(R.id.mapTooltipContainer)!!
        compassButton = activity.findViewById(R.id.compassButton)!!
        dismissLegend = activity.findViewById(R.id.dismissLegend)!!
        homeButton = activity.findViewById(R.id.homeButton)!!
        minusButton = activity.findViewById(R.id.minusButton)!!
        plusButton = activity.findViewById(R.id.plusButton)!!
        drillOptionConatiner = activity.findViewById(R.id.drillOptionContainer)!!
        drillDataOption = activity.findViewById(R.id.drillData)!!
        drillOptionCloseButton = activity.findViewById(R.id.drillOptionCloseButton)!!
        drillOptionCloseSeparator = activity.findViewById(R.id.drillOptionCloseSeparator)!!
        vudContainer = activity.findViewById(R.id.vudContainer)!!
        vudSeperator = activity.findViewById(R.id.vudSeperator)!!
        openData = activity.findViewById(R.id.openData)!!
        mapInteractionBlocker = activity.findViewById(R.id.mapInteractionBlocker)!!
        drillPathContainer = activity.findViewById(R.id.drillPathContainer)!!
        drillPathView = activity.findViewById(R.id.drillPathView)!!
        drillToggleButton = activity.findViewById(R.id.drillToggleButton)!!
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addMapListeners() {
        // One handler serves the home, zoom, drill toggle buttons and the interaction blocker. A
        // press dims an image button to 0.8 alpha; the release restores full alpha and runs the
        // action for the view's id. The blocker has no action of its own and only absorbs touches.
        val mapTouchListener = View.OnTouchListener { view, event ->
            val action = event?.action
            if (action == MotionEvent.ACTION_DOWN) {
                (view as? ImageButton)?.alpha = 0.8f
            } else if (action == MotionEvent.ACTION_UP) {
                (view as? ImageButton)?.alpha = 1f
                when (view.id) {
                    // Home fits the camera to everything drawn: shape coordinates on filled maps,
                    // marker positions on every other chart type. The fit uses 100 px of padding
                    // on each side and animates over 500 ms.
                    R.id.homeButton -> {
                        val zMap = zmapMap
                        when (metaChartType) {
                            DashboardsChartType.GeoFilled -> {
                                if (zMap != null) {
                                    val shapes = ArrayList(zMap.shapesById.values.filterIsInstance<ZMapsShape>())
                                    val map = zmapMap
                                    if (map != null && map.maplibreMap != null && shapes.size >= 1) {
                                        val boundsBuilder = LatLngBounds.Builder()
                                        for (shape in shapes) {
                                            // A GeoJSON shape adds all coordinates read from its
                                            // GeoJSON and skips the coordinate array. Any other
                                            // shape adds each point of its coordinate array, and a
                                            // shape with no array adds nothing.
                                            if (shape.getzMapsShapeType() == ShapeType.GEOJSON && shape.geoJSON != null) {
                                                boundsBuilder.includes(MapOverlayManager.coordinatesFromGeoJson(shape.geoJSON))
                                                continue
                                            }
                                            shape.asCoordinatesArray?.forEach { location ->
                                                boundsBuilder.include(LatLng(location.latitude, location.longitude))
                                            }
                                        }
                                        map.maplibreMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100, 100, 100, 100), 500)
                                    }
                                }
                            }
                            else -> {
                                if (zMap != null) {
                                    val markers = zMap.allMarkers
                                    val map = zmapMap
                                    if (map != null) {
                                        // Several markers are fitted directly. A single marker is
                                        // handled below because one point gives a bounds with no
                                        // extent. With no markers, home does nothing.
                                        if (map.maplibreMap != null && markers.size > 1) {
                                            val boundsBuilder = LatLngBounds.Builder()
                                            for (marker in markers) {
                                                boundsBuilder.include(LatLng(marker.lat, marker.lon))
                                            }
                                            map.maplibreMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100, 100, 100, 100), 500)
                                        } else if (markers.size == 1) {
                                            val marker: MapMarker? = markers[0]
                                            if (marker != null && map.maplibreMap != null) {
                                                // A single marker gets a small box around it so the camera has bounds to fit
                                                val boundsBuilder = LatLngBounds.Builder()
                                                // For example, a marker at latitude 10.0 and
                                                // longitude 20.0 gives a box from 9.75, 19.75 to
                                                // 10.25, 20.25.
                                                boundsBuilder.include(LatLng(marker.lat - 0.25, marker.lon - 0.25))
                                                boundsBuilder.include(LatLng(marker.lat + 0.25, marker.lon + 0.25))
                                                map.maplibreMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100, 100, 100, 100), 500)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    R.id.plusButton -> {
                        zmapMap?.let { zMap ->
                            val zoom = (zMap.zoom + 1.0).toFloat()
                            zMap.currentZoom = zoom.toDouble()
                            zMap.maplibreMap?.animateCamera(CameraUpdateFactory.zoomTo(zoom.toDouble()), 500)
                        }
                    }
                    R.id.minusButton -> {
                        zmapMap?.let { zMap ->
                            var zoom = zMap.zoom - 1f
                            if (zoom < 0f) {
                                zoom = 0f
                            }
                            zMap.currentZoom = zoom.toDouble()
                            zMap.maplibreMap?.animateCamera(CameraUpdateFactory.zoomTo(zoom.toDouble()), 500)
                        }
                    }
                    R.id.drillToggleButton -> toggleDrillPathView()
                }
            }
            // Returning true consumes the touch. While interaction is blocked during a fade, the
            // buttons and the blocker therefore swallow events. Otherwise they return false and
            // the event continues to other handlers.
            !isMapInteractionAllowed
        }
        homeButton.setOnTouchListener(mapTouchListener)
        plusButton.setOnTouchListener(mapTouchListener)
        minusButton.setOnTouchListener(mapTouchListener)
        drillToggleButton.setOnTouchListener(mapTouchListener)
        mapInteractionBlocker.setOnTouchListener(mapTouchListener)
        // Installs the marker or shape, map-click and camera listeners. It dereferences zmapMap
        // with non-null assertions, so it must only run after the map manager exists.
        updateZMapListener()
    }

    private fun addObservers() {
        // While the legend is collapsed, a release expands it and every touch is consumed. Once it
        // is expanded the listener returns false so the list can scroll, and collapsing is left to
        // the dismiss button.
        legendView.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_UP && !legendViewIsVisible) {
                toggleLegendView()
            }
            !legendViewIsVisible
        }
        // The heat legend consumes every touch. Only a release while it is collapsed expands it.
        heatMapLegend.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_UP && !legendViewIsVisible) {
                toggleHeatLegendView()
            }
            true
        }
        // Collapses whichever legend is showing, but only when it is expanded; touches are always
        // consumed.
        dismissLegend.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_UP && legendViewIsVisible) {
                dismissLegendView()
            }
            true
        }
        // Each change to the presenter's tooltipUpdate value drives onTooltipUpdate, bound to the
        // activity's lifecycle.
        reportPresenter.tooltipUpdate.observe(activity) { update: Boolean? -> onTooltipUpdate(update) }
    }

    /**
     * A null value is the reset that updateLegendView writes before refreshing, so it is skipped
     * to avoid re-entering. Otherwise, selection mode refreshes the drill option popup and any
     * other mode refreshes the legend.
     */
    internal fun onTooltipUpdate(update: Boolean?) {
        if (update != null) {
            if (reportPresenter.tooltipState.tooltipMode.isSelection) {
                updateTooltipView()
            } else {
                updateLegendView()
            }
        }
    }

    private fun blockMapInteraction() {
        isMapInteractionAllowed = false
    }

    private fun dismissLegendView() {
        if (metaChartType == DashboardsChartType.GeoHeatMap) {
            toggleHeatLegendView()
        } else {
            toggleLegendView()
        }
    }

    /**
     * Restores the comment-preview rule instead of setting true, so a preview stays blocked after
     * the fade animations finish.
     */
    private fun enableMapInteraction() {
        isMapInteractionAllowed = !reportPresenter.isCommentPreview
    }

    private fun getColor(resId: Int) : Int {
        return activity.getColor(resId)
    }

    private fun getDrawable(resId: Int) : Drawable? {
        return ContextCompat.getDrawable(activity,resId)
    }

    @Volatile
    private var isMapDestroyed = false

    /**
     * Clears all overlays and draws the report data for its chart type. It then installs listeners
     * when interaction is enabled and sends the presenter tooltip data with no selected entry. It
     * normally runs from the delayed post in onMapLoaded. It returns at once after destruction;
     * when zmapMap is null it draws nothing but still calls updateTooltipData.
     */
    private fun initializeMap() {
        if (isMapDestroyed) return
        val zmapView = zmapMap
        if (zmapView != null) {
            zmapView.clearAll()
            zmapView.markerDefaultColor = true
            val reportData = reportPresenter.reportProperties?.reportData
            if (reportData != null) {
                when (reportData.chartType) {
                    DashboardsChartType.GeoHeatMap -> {
                        // prepareGeoData hands its result to a callback, so the destroyed and null
                        // checks are repeated inside it. Each value pairs the drawing options with
                        // a marker list, and an empty map leaves the map blank without showing the
                        // no-data text.
                        MapUtils.prepareGeoData(reportData, reportPresenter.isDataLabelEnabled()) { markerData ->
                            if (!isMapDestroyed && zmapMap != null && markerData.isNotEmpty()) {
                                // The markers of every group are flattened into one heat layer,
                                // and the first group's options are used for the whole layer.
                                val markers = ArrayList(markerData.values.flatMap { it.second })
                                if (markers.isEmpty()) {
                                    noDataTextView.visibility = View.VISIBLE
                                    return@prepareGeoData
                                }
                                val heatMapOptions = markerData.values.first().first
                                // Converts a 35 dp radius to pixels using the system density. For
                                // example, at density 3.0 the radius is 105 px.
                                heatMapOptions.radius = (Resources.getSystem().displayMetrics.density * 35.0).toInt()
                                zmapView.addHeatmap(markers, heatMapOptions, true)
                                zmapView.zoomToMarkers(zmapView.allMarkers, false)
                                // Requires chartData to be present; the non-null assertion throws
                                // otherwise. Without a colour axis, the legend bar keeps whatever
                                // background it had.
                                val colorAxis = reportData.chartData!!.colorAxis
                                if (colorAxis != null) {
                                    if (colorAxis.type == HeatMapType.Continuous) {
                                        isLegendViewApplicable = false
                                        // A continuous colour axis paints the legend bar as a
                                        // top-to-bottom gradient of the colours in the options'
                                        // cache, in the cache's iteration order, with a 1 dp
                                        // stroke and 5 dp corners. Label 0 is shown as the high
                                        // end and label 1 as the low end; a missing label sets
                                        // null text.
                                        val gradient = GradientDrawable(
                                            GradientDrawable.Orientation.TOP_BOTTOM,
                                            heatMapOptions.cache.values.toList().toIntArray()
                                        )
                                        gradient.setStroke((Resources.getSystem().displayMetrics.density * 1.0).toInt(), AppProperties.invertedTextColor)
                                        gradient.cornerRadius = Resources.getSystem().displayMetrics.density * 5f
                                        heatLegendView.background = gradient
                                        heatMapLow.text = colorAxis.legendLabels.getOrNull(1)
                                        heatMapHigh.text = colorAxis.legendLabels.getOrNull(0)
                                    } else {
                                        heatLegendView.visibility = View.GONE
                                        isLegendViewApplicable = false
                                    }
                                }
                                // Setting the flag to true before toggling sends
                                // toggleHeatLegendView down its collapse branch. The heat legend
                                // therefore starts in its narrow 30 dp form, and the flag ends up
                                // false once the transition finishes.
                                legendViewIsVisible = true
                                toggleHeatLegendView()
                            }
                        }
                    }
                    DashboardsChartType.GeoFilled -> {
                        // This return leaves initializeMap entirely, skipping listener setup and
                        // the final updateTooltipData call.
                        if (isMapDestroyed || zmapMap == null) return
                        val startTime = System.currentTimeMillis()
                        AppLogger.log("MAPTIME", "Started DATA PREPARationD ${System.currentTimeMillis() - startTime}")

                        // Unlike prepareGeoData, prepareFilledMap returns its shapes directly, so
                        // the map is drawn synchronously in this call.
                        val shapes = MapUtils.prepareFilledMap(reportData, reportPresenter.isDataLabelEnabled())

                        if (shapes.isEmpty()) {
                            noDataTextView.visibility = View.VISIBLE
                        } else {
                            AppLogger.log("MAPTIME", "DATAPREPARED ${System.currentTimeMillis() - startTime}")
                            zmapView.addShapes(shapes, true)
                            // Besides the shapes themselves, each shape's marker is added as a
                            // separate marker overlay.
                            val markers = shapes.map { it.marker }
                            zmapView.addMarkers(ArrayList(markers))
                            val message = "RETURNED FROM RENDERER ${System.currentTimeMillis() - startTime}"
                            val log = AppLogger.tree
                            log.tag("MAPTIME")
                            log.verbose(message)
                        }
                    }
                    DashboardsChartType.GeoScatter -> {
                        MapUtils.prepareGeoData(reportData, reportPresenter.isDataLabelEnabled()) { markerData ->
                            showMarkerGroups(zmapView, markerData)
                        }
                    }
                    else -> {
                        MapUtils.prepareGeoData(reportData, reportPresenter.isDataLabelEnabled()) { markerData ->
                            showMarkerGroups(zmapView, markerData)
                        }
                    }
                }
            }
            if (isMapInteractionEnabled) {
                addMapListeners()
            }
        }
        reportPresenter.updateTooltipData(zmapMap,null)
    }

    /**
     * Keeps only groups with at least one marker. The unchecked casts assume each pair holds
     * nullable BitmapSettings first and an ArrayList of MapMarker second; any other type throws
     * ClassCastException. When every group is empty, the no-data text is shown instead.
     */
    private fun showMarkerGroups(zmapView: MapOverlayManager, markerData: Map<String, Pair<*, *>>) {
        if (!isMapDestroyed && zmapMap != null) {
            val groups = ArrayList<MarkerGroup>()
            for ((key, value) in markerData) {
                val markers = value.second as ArrayList<MapMarker>
                if (markers.isNotEmpty()) {
                    groups.add(MarkerGroup(key, markers, value.first as BitmapSettings?))
                }
            }
            if (groups.isNotEmpty()) {
                zmapView.addMarkerGroups(groups, true)
                zmapView.zoomToGroups(groups, false)
                return
            }
            noDataTextView.visibility = View.VISIBLE
        }
    }

    /**
     * Central marker handler, where a null marker means deselect. The order is: hide the filter
     * view, swap the map and tooltip layers, restyle by chart type, record the new selection, then
     * send its entry to the presenter. Restyling needs lastSelectedMarker to still hold the
     * previous marker, so the assignment near the end must stay after it.
     */
    private fun markerSelected(zMap : MapOverlayManager?, zMarker: MapMarker?) {
        activity.hideFilterView()
        toggleTootlipViewIfNeeded(zMarker != null)
        // Heat-map points live inside the heat layer, so selection is shown by an extra overlay
        // marker whose id is the original id prefixed with "heatmap_". The previous overlay is
        // removed by that same prefixed id before the new one is added.
        if (metaChartType == DashboardsChartType.GeoHeatMap) {
            val markerColor = zMarker?.getMapEntry()?.entryInfo?.color ?: AppProperties.fillColor
            lastSelectedMarker?.let {
                val ids = it.markerId!!.split(*charArrayOf())
                // When the first piece of the previous id does not parse as an integer, the
                // removal is skipped and the old overlay stays.
                val index = ids.firstOrNull()?.toIntOrNull() ?: return@let
                zmapMap?.removeMarker("heatmap_"+it.markerId)
            }
            zMarker?.let{
                val id = it.markerId?.split(*charArrayOf())
                val index = id?.firstOrNull()?.toIntOrNull() ?: return@let
                // Converts the marker's position to screen pixels so the tooltip can be placed
                // near it, falling back to 0,0 when there is no map.
                val point = zMap?.let { map -> map.maplibreMap.projection }?.toScreenLocation(LatLng(it.lat,it.lon)) ?: PointF(0f,0f)
                updateTooltipViewLayout(zMap,point)
                val markerId = "heatmap_${it.markerId}"
                val customMarker = DZMarker(
                        markerId,
                        it.lat,
                        it.lon,
                        it.getEntryInfo()
                )
                val icon = MapUtils.getSelectedIcon(index, markerColor)
                customMarker.setIcon(icon, IconType.Bitmap)
                customMarker.markerWeight = 0.0
                zmapMap?.addIndividualMarker(customMarker)
            }
        } else if (metaChartType == DashboardsChartType.GeoScatter) {
            // Scatter markers are restyled in place: the previous one gets its normal icon back
            // and the new one gets the selected icon, and both are re-added. The icon index comes
            // from the second piece of the marker id; if it is missing or not an integer, that
            // marker is left unchanged.
            lastSelectedMarker?.let {
                val dzMarker = it as? DZMarker
                val data = dzMarker?.entryInfoList?.firstOrNull()
                val markerColor = data?.color ?: AppProperties.fillColor
                val ids = it.markerId!!.split(*charArrayOf())
                val index = ids.getOrNull(1)?.toIntOrNull() ?: return@let
                val addIcon = MapUtils.getIcon(index,markerColor)
                it.setIcon(addIcon,IconType.Bitmap)
                zmapMap?.addIndividualMarker(it)
            }
            zMarker?.let{
                val id = it.markerId?.split(*charArrayOf())
                val index = id?.getOrNull(1)?.toIntOrNull() ?: return@let
                val dzMarker = it as? DZMarker
                val data = dzMarker?.entryInfoList?.firstOrNull()
                val markerColor = data?.color ?: AppProperties.fillColor
                val point = zMap?.let { map -> map.maplibreMap.projection }?.toScreenLocation(LatLng(it.lat,it.lon)) ?: PointF(0f,0f)
                updateTooltipViewLayout(zMap,point)
                val addIcon = MapUtils.getSelectedIcon(index,markerColor)
                it.setIcon(addIcon,IconType.Bitmap)
                zmapMap?.addIndividualMarker(it)
            }
        }
        // Every other marker chart type rebuilds every marker's icon and re-adds them all in one
        // call.
        if (metaChartType != DashboardsChartType.GeoHeatMap && metaChartType != DashboardsChartType.GeoScatter) {
            // On deselect, every marker goes back to full colour. GeoPie and GeoBubblePie draw a
            // pie from the marker's entry list; other types draw a bubble in the first entry's
            // colour, or 0 when there is none. Size comes from bubbleSize, which defaults to 1.0
            // for markers that are not DZMarker.
            if (zMarker == null) {
                val markers = ArrayList<MapMarker>()
                zMap?.allMarkers?.forEach { marker ->
                    val data = (marker as? DZMarker)?.entryInfoList?.toCollection(ArrayList())
                    val bubbleSize = (marker as? DZMarker)?.bubbleSize ?: 1.0
                    val drawable = if (metaChartType == DashboardsChartType.GeoPie || metaChartType == DashboardsChartType.GeoBubblePie) {
                        data?.let{PieDrawable(it,bubbleSize).toBitmap()}
                    } else {
                        val color = data?.firstOrNull()?.color ?: 0
                        ZDBubbleDrawable(
                            color,
                            bubbleSize
                        ).toBitmap()
                    }
                    marker.setIcon(drawable,IconType.Bitmap)
                    markers.add(marker)
                }
                zmapMap?.addMarkers(markers)
            } else {
                val point = zMap?.let { map -> map.maplibreMap.projection }?.toScreenLocation(LatLng(zMarker.lat,zMarker.lon)) ?: PointF(0f,0f)
                updateTooltipViewLayout(zMap,point)
                val markers = ArrayList<MapMarker>()
                zMap?.allMarkers?.forEach { marker ->
                    val bubbleSize = (marker as? DZMarker)?.bubbleSize ?: 1.0
                    // The tapped marker, matched by id, keeps its full-colour icon and the rest
                    // are dimmed. GeoBubble redraws them in nonHighlightColor; other types pass
                    // the existing bitmap through updateColor, so a marker whose icon is not a
                    // Bitmap gets a null icon.
                    if (zMarker.markerId == marker.markerId) {
                        val data = (marker as? DZMarker)?.entryInfoList?.toCollection(ArrayList())
                        val drawable = if (metaChartType == DashboardsChartType.GeoPie || metaChartType == DashboardsChartType.GeoBubblePie) {
                            data?.let{ PieDrawable(it,bubbleSize).toBitmap()}
                        } else {
                            val color = data?.firstOrNull()?.color ?: 0
                            ZDBubbleDrawable(
                                color,
                                bubbleSize
                            ).toBitmap()
                        }
                        marker.setIcon(drawable,IconType.Bitmap)
                    } else {
                        val drawable = if (metaChartType == DashboardsChartType.GeoBubble) {
                            val color = AppProperties.nonHighlightColor
                            ZDBubbleDrawable(color, bubbleSize).toBitmap()
                        } else {
                            (marker.icon as? Bitmap)?.updateColor()
                        }

                        marker.setIcon(drawable,IconType.Bitmap)
                    }
                    markers.add(marker)
                }
                zMap?.addMarkers(markers)
            }
        }
        lastSelectedMarker = zMarker
        // The presenter receives the selected marker's map entry, or null on deselect, and
        // rebuilds the tooltip or legend from it.
        reportPresenter.updateTooltipData(zMap, zMarker?.getMapEntry())
    }

    /**
     * Opens the selected pie-family marker's slices as a standalone pie chart. It copies the
     * report properties, switches all three chart-type fields to Pie, rebuilds the x axis, turns
     * each entry info into a pie entry, and hands the result to drillDataRetrieved.
     * lastSelectedMarker must be a DZMarker with an entry list and the x-axis formatter must
     * exist, or the non-null assertions throw.
     */
    private fun openPieFullView() {
        val data = (lastSelectedMarker as? DZMarker)?.entryInfoList
        val entryList = ArrayList<BaseEntry>()
        var entry = Entry(0.0,0.0)
        data?.firstOrNull()?.let {
            val xValue = it.xValue.toString()
            val yValue = it.yValue.toString().toDouble()
            entry = Entry(xValue,yValue)
        }
        val reportProperties = ReportProperties().also {
            reportPresenter.reportProperties?.copyTo(it)
        }
        reportProperties.metaChartType = DashboardsChartType.Pie
        reportProperties.reportData?.chartType = DashboardsChartType.Pie
        reportProperties.reportData?.chartData?.chartType = DashboardsChartType.Pie
        val xAxis = reportProperties.reportData?.chartData?.xAxis?.formatter?.getAxisFormattedString(entry.getxString())
        reportProperties.reportData?.chartData?.xAxis = XAxisData(
            xAxis!!,
            reportPresenter.reportProperties?.reportData?.chartData?.yAxisData?.first()?.dataFormatter,
            ArrayList<Any>(),
            null
        )
        reportProperties.reportData?.chartData?.xAxisLabel = data?.firstOrNull()?.tooltipLabels?.firstOrNull() ?: ""
        val pieEntries = data?.map {
            Entry(it.xValue.toString(), it.yValue.toString().toDouble())
        }!!
        val arrayList1 = ArrayList<BaseEntry>()
        val colors = ArrayList<Int>()
        // For slice i, the entry is rebuilt with a copy of its data list, then that data is
        // replaced by a new EntryInfo with i in both index slots and the first slice's x value
        // shared by all. The slice colour defaults to 0 when missing.
        data!!.forEachIndexed{index : Int, entryInfo ->
            val copyEntry = entryInfo.copy()
            entryList.add(Entry(copyEntry.xValue.toString(),copyEntry.yValue.toString().toDouble()).also {
                it.data = ArrayList(entryInfo.data)
            })
            val dataLabelValue = copyEntry.yValue
            val dataLabelValues = ArrayList(copyEntry.dataLabelValue ?: emptyList())
            val pieEntryInfo = EntryInfo(
                copyEntry.dataSetIndex,
                index,
                index,
                copyEntry.tooltipLabels,
                copyEntry.tooltipData,
                ArrayList(copyEntry.data),
                data.firstOrNull()?.xValue?.toString() ?: "",
                copyEntry.XLabel,
                dataLabelValue,
                dataLabelValues
            )
            (entryList[index] as Entry).data = pieEntryInfo
            colors.add(entryInfo.color ?: 0)
        }
        arrayList1.addAll(ArrayList(entryList))
        // Copies filter values from the original y-axis data into the copy for indices 0 through
        // size minus 2. For example, with three y-axis items only indices 0 and 1 are copied.
        reportPresenter.reportProperties?.reportData?.chartData?.yAxisData?.toMutableList()?.let {
            val size = it.size
            for (i in 0 until size - 1) {
                val filtVal = it[i].filterValue
                reportProperties.reportData?.chartData?.yAxisData?.get(i)?.filterValue = filtVal
            }
        }
        // The bubble-pie flag is set before setupFromBubblePie builds the pie from the rebuilt
        // entries and their colours.
        reportProperties.reportData?.isFromBubblePie = true
        reportProperties.reportData?.chartData?.setupFromBubblePie(ArrayList(arrayList1.filterIsInstance<Entry>()),colors,reportPresenter.isDataLabelEnabled())
        reportPresenter.drillDataRetrieved(reportProperties)
    }

    /**
     * Returns without changes when there is no map. Otherwise it shows the compass button and sets
     * MapLibre's compass image to the night or day variant. If the drawable is missing, the button
     * is still made visible but the compass image is left as it was.
     */
    private fun setupCompass() {
        val zMap = zmapMap ?: return
        val drawable = getDrawable(if (AppProperties.isNightMode()) R.drawable.compos_white else R.drawable.compos_black)
        compassButton.visibility = View.VISIBLE
        zMap.maplibreMap.uiSettings.setCompassImage(drawable ?: return)
    }

    /**
     * Styles every control for day or night mode and wires the legend adapter, the Compose
     * tooltip, the drill option actions and the drill path strip. It is called once from
     * initializeReportView, before the map has loaded.
     */
    private fun setupView() {
        homeButton.elevation = Resources.getSystem().displayMetrics.density * 2f
        compassButton.elevation = Resources.getSystem().displayMetrics.density * 2f
        minusButton.elevation = Resources.getSystem().displayMetrics.density * 2f
        homeButton.setImageDrawable(getDrawable(R.drawable.map_home_icon_white))
        plusButton.setImageDrawable(getDrawable(R.drawable.map_plus_icon_white))
        minusButton.setImageDrawable(getDrawable(R.drawable.map_minus_icon_white))
        compassButton.visibility = View.INVISIBLE
        compassButton.background = null
        if (!AppProperties.isNightMode()) {
            homeButton.setBackgroundResource(R.drawable.map_button_background_black)
            compassButton.setImageResource(R.drawable.outer_shape_black)
            plusButton.setBackgroundResource(R.drawable.map_plus_button_background_black)
            minusButton.setBackgroundResource(R.drawable.map_minus_button_background_black)
            dismissLegend.setImageDrawable(getDrawable(R.drawable.map_back_l_white))
            dismissLegend.setBackgroundResource(R.drawable.map_dismiss_button_background_night)
        } else {
            homeButton.setBackgroundResource(R.drawable.map_button_background)
            compassButton.setImageResource(R.drawable.outer_shape_white)
            plusButton.setBackgroundResource(R.drawable.map_plus_button_background)
            minusButton.setBackgroundResource(R.drawable.map_minus_button_background)
            dismissLegend.setImageDrawable(getDrawable(R.drawable.map_back_l_black))
            dismissLegend.setBackgroundResource(R.drawable.map_dismiss_button_background)
        }
        // The legend uses a TooltipViewAdapter with stable ids and no item animator, so each
        // resubmitted list redraws its rows without animation.
        verticalManager.orientation = RecyclerView.VERTICAL
        legendView.layoutManager = verticalManager
        val adapter = TooltipViewAdapter(reportPresenter)
        adapter.setHasStableIds(true)
        legendView.adapter = adapter
        legendView.itemAnimator = null
        val backgroundColor = getColor(
            if (!AppProperties.isNightMode()) com.zoho.zadashboards.R.color.map_legend_fill_night_mode
            else com.zoho.zadashboards.R.color.map_legend_fill_day_mode
        )
        legendViewContainer.background =
            DrawableUtils.getDrawable(
                0.0,
                null,
                backgroundColor,
                8.0
            )
        legendViewContainer.visibility = View.INVISIBLE
        heatMapLegend.background =
            DrawableUtils.getDrawable(
                0.0,
                null,
                backgroundColor,
                8.0
            )
        heatMapLegend.visibility = View.INVISIBLE
        // The Compose tooltip renders from the presenter's tooltipState, so later presenter
        // updates redraw it without going through this handler.
        mapTooltipContainer.setContent {
            ZDTooltipView(reportPresenter.tooltipState, reportPresenter)
        }

        // One dialog instance is reused for every tap. Each tap removes any fragment already
        // tagged "dialog" in the same transaction and adds the transaction to the back stack
        // before showing it.
        val d: MyCustomDialogFragment = MyCustomDialogFragment()
        drillDataOption.setOnClickListener {
            val transaction = activity.supportFragmentManager.beginTransaction()
            val previousDialog = activity.supportFragmentManager.findFragmentByTag("dialog")
            if (previousDialog != null) {
                transaction.remove(previousDialog)
            }
            transaction.addToBackStack(null)
            // The entry is resolved in this order: the DZMarker's first entry info paired with the
            // marker id, then the marker's map entry, then the selected shape's map entry. When
            // the marker has an id, the cast to DZMarker throws if it is some other marker type.
            val selectedEntry = (if (lastSelectedMarker?.markerId != null) {
                (lastSelectedMarker as DZMarker).entryInfoList?.firstOrNull()?.let { info ->
                    ZMapEntry(lastSelectedMarker!!.markerId!!, info)
                }
            } else null) ?: lastSelectedMarker?.getMapEntry() ?: lastSelectedShape?.getMapEntry()
            // The dialog opens only when an entry was resolved. Style 1 is DialogFragment's
            // STYLE_NO_TITLE, combined with the app's full-screen theme.
            if (selectedEntry != null) {
                reportPresenter.selectEntryInfo = selectedEntry.entryInfo
                d.setStyle(1, AppProperties.fullScreenDialogTheme)
                d.show(transaction, "dialog")
            }
        }
        // Carries the drill result from DrillUtils.drill to the router call. It starts as 0 and is
        // replaced only when a selected entry and report properties both exist.
        val vud = Ref.ObjectRef<Any?>()
        vud.element = 0

        vudContainer.setOnClickListener {
            val selectedEntry = (if (lastSelectedMarker?.markerId != null) {
                (lastSelectedMarker as DZMarker).entryInfoList?.firstOrNull()?.let { info ->
                    ZMapEntry(lastSelectedMarker!!.markerId!!, info)
                }
            } else null) ?: lastSelectedMarker?.getMapEntry() ?: lastSelectedShape?.getMapEntry()
            if (selectedEntry != null) {
                reportPresenter.selectEntryInfo = selectedEntry.entryInfo
            }
            // Drills from the presenter's selected entry, whether set just above or by an earlier
            // selection, using the current x-selection flag.
            if (reportPresenter.selectEntryInfo != null && reportPresenter.reportProperties != null) {
                vud.element = DrillUtils.drill(
                    reportPresenter.selectEntryInfo!!,
                    reportPresenter.reportProperties!!,
                    DrillEventsHandler.xSelection,
                    false
                )
            }
            val reportModal = ReportModal()
            // The underlying-data view opens only when the report properties can produce a report
            // entity; otherwise the tap does nothing further.
            reportPresenter.reportProperties?.prepareReportEntity()?.let { entity ->
                reportModal.reportEntity = entity
                @Suppress("UNCHECKED_CAST")
                ZDAppRouter.openUnderlyingView(
                    activity,
                    reportModal.toListDataModal(),
                    reportPresenter.reportProperties?.reportData?.chartData?.drillJson,
                    vud.element as Map<String, Any>?,
                    reportPresenter.filterJson,
                    configId = reportPresenter.configID.toString()
                )
            }
        }
        openData.setOnClickListener {
            openPieFullView()
        }
        activity.findViewById<TextView>(R.id.drillDataButtontext).setTextColor(AppProperties.invertedTextColor)
        activity.findViewById<TextView>(R.id.vudText).setTextColor(AppProperties.invertedTextColor)
        activity.findViewById<TextView>(R.id.openText).setTextColor(AppProperties.invertedTextColor)
        val drillOptionWhite = AppProperties.isNightMode()
        val drillDataImage : ImageView = activity.findViewById(R.id.drillDataImage)!!
        val openDataImage : ImageView = activity.findViewById(R.id.openImage)!!
        val vudImage : ImageView = activity.findViewById(R.id.vudImage)!!
        drillOptionConatiner.background = DrawableUtils.getDrawable(null, null, Color.parseColor(if (drillOptionWhite) "" else ""), 16.0)
        drillOptionCloseButton.background = null
        drillOptionCloseButton.setImageResource(if (drillOptionWhite) R.drawable.close_small_black else R.drawable.close_small_white)
        drillDataImage.setImageResource(if (drillOptionWhite) R.drawable.drill_down_button_white else R.drawable.drill_down_button_black)
        openDataImage.setImageResource(if (drillOptionWhite) R.drawable.open_black else R.drawable.open_white)
        vudImage.setImageResource(if (drillOptionWhite) com.zoho.zadashboards.R.drawable.underlying_data_b else R.drawable.underlying_data_w)

        val separatorColor = Color.parseColor(if (drillOptionWhite) "" else "")
        drillOptionCloseSeparator.setBackgroundColor(separatorColor)

        vudSeperator.setBackgroundColor(separatorColor)

        drillOptionCloseButton.setOnClickListener {
            drillOptionConatiner.visibility = View.INVISIBLE
        }
        // The drill path strip and its toggle are shown only when drillInfoArray has entries. The
        // horizontal list is scrolled to its last item, index size minus 1.
        val drillInfoArray = reportPresenter.reportProperties?.reportData?.chartData?.drillInfoArray
        if (drillInfoArray.isNullOrEmpty()) {
            drillToggleButton.visibility = View.INVISIBLE
            drillPathContainer.visibility = View.INVISIBLE
        } else {
            val drillOptionBack = if (AppProperties.isNightMode()) com.zoho.zadashboards.R.color.map_back_button_fill_day_mode else com.zoho.zadashboards.R.color.map_back_button_fill_night_mode
            val color = getColor(drillOptionBack)
            val shapeDrawable = DrawableUtils.getDrawable(0.0, null, color, Resources.getSystem().displayMetrics.density * 2.0)
            drillToggleButton.setImageDrawable(getDrawable(if (AppProperties.isNightMode()) R.drawable.drill_toggle_black else R.drawable.drill_toggle_white))
            drillToggleButton.background = shapeDrawable
            drillToggleButton.visibility = View.VISIBLE
            drillPathContainer.visibility = View.VISIBLE
            drillPathView.adapter = DrillPathViewAdapter(reportPresenter.reportProperties,activity)
            drillPathView.layoutManager =  LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            drillPathView.scrollToPosition((reportPresenter.reportProperties?.reportData?.chartData?.drillInfoArray?.size ?: 0) - 1)
        }
        heatMapHigh.setTextColor(AppProperties.invertedTextColor)
        heatMapLow.setTextColor(AppProperties.invertedTextColor)
    }

    /**
     * Shape handler, where a null shape means deselect. It returns with no change when nothing was
     * selected and nothing is being selected, and while the focus animation it starts is still
     * running, so map taps during that animation are ignored.
     */
    private fun shapeSelected(zMap : MapOverlayManager?, zMapsShape : MapShape?) {
        if (lastSelectedShape == null && zMapsShape == null || fitToBoundInProgress) return
        activity.hideFilterView()
        toggleTootlipViewIfNeeded(zMapsShape != null)
        ZDDataColor.datasetColors
        // The previous shape's fill alpha is set to 178 of 255, about 70 percent opacity, and its
        // stroke is removed. It is redrawn only when the first piece of its entry id parses as an
        // integer. The non-null assertion requires the shape to have a map entry.
        lastSelectedShape?.let { shape ->
            val id = shape.getMapEntry()!!.id.split(*charArrayOf()).firstOrNull()?.toIntOrNull()
            if (id != null) {
                shape.fillColor = ColorUtils.setAlphaComponent(shape.fillColor, 178)
                shape.strokeWidth = 0f
                shape.strokeColor = ColorUtils.setAlphaComponent(shape.fillColor, 178)
                zMap?.addShape(shape)
            }
        }
        // The new shape gets a 2 px outline, white at night and black by day, and is re-added even
        // when its id does not parse. The camera then flies to its centre at zoom 2 over 400 ms,
        // with fitToBoundInProgress set so the camera listener treats the move as programmatic.
        zMapsShape?.let { shape ->
            val id = shape.getMapEntry()!!.id.split(*charArrayOf()).firstOrNull()?.toIntOrNull()
            if (id != null) {
                shape.strokeWidth = 2f
                shape.strokeColor = if (AppProperties.isNightMode()) Color.WHITE else Color.BLACK
            }
            zMap?.addShape(shape)
            val coordination = shape.getCenterCoordinate()
            if (coordination != null) {
                fitToBoundInProgress = true
                zMap?.maplibreMap?.animateCamera(
                    CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(LatLng(coordination.latitude, coordination.longitude)).zoom(2.0).build()),
                    400
                )
            }
        }
        lastSelectedShape = zMapsShape
        reportPresenter.updateTooltipData(zMap, zMapsShape?.getMapEntry())
    }

    /**
     * Expands or collapses the drill path strip by editing mapContainer's constraint set and
     * animating the change with a 300 ms ChangeBounds transition. Unlike the legends, it has no
     * in-progress guard, so repeated taps restart the animation.
     */
    private fun toggleDrillPathView() {
        val constraintSet = ConstraintSet().also {
            it.clone(mapContainer)
        }
        val legendConstraint = ConstraintSet().also {
            it.clone(drillPathContainer)
        }
        val mapID = mapContainer.id
        val legendID = drillPathContainer.id
        drillPathContainer.background = getDrawable(if (AppProperties.isNightMode()) R.drawable.map_drill_path_background else R.drawable.map_drill_path_background_night)
        val drillOptionBack = if (AppProperties.isNightMode()) com.zoho.zadashboards.R.color.map_back_button_fill_day_mode else com.zoho.zadashboards.R.color.map_back_button_fill_night_mode
        // Constraint side 7 is the end side
        if (drillPathViewIsVisible) {
            drillPathViewIsVisible = false
            // Collapsing anchors the strip's end to the toggle button's end. Width 0 in a
            // ConstraintSet is MATCH_CONSTRAINT, so the constraints decide its size.
            val width = (Resources.getSystem().displayMetrics.density * 0.0).toInt()
            constraintSet.clear(legendID, 7)
            constraintSet.constrainWidth(legendID, width)
            constraintSet.connect(legendID, 7, drillToggleButton.id, 7)

            drillToggleButton.background = DrawableUtils.getDrawable(0.0, null, getColor(drillOptionBack), 2.0)
        } else {
            drillPathViewIsVisible = true
            val margin = (Resources.getSystem().displayMetrics.density * 5.0).toInt()
            // Expanding sets the end margin to the container width minus the strip's max width
            // minus 5 dp, with a floor of 5 dp. At density 3 with width 1080 px and maxWidth 700
            // px, the margin is 1080 − 700 − 15 = 365. With maxWidth 1075 px the result is −10,
            // which is raised to 15.
            val availableHorizontalSpace = mapContainer.width - drillPathContainer.maxWidth - margin
            val maxPadding = if (availableHorizontalSpace < margin) margin else availableHorizontalSpace
            constraintSet.connect(legendID, 7, mapID, 7, maxPadding)
            constraintSet.constrainWidth(legendID, (Resources.getSystem().displayMetrics.density * 0.0).toInt())
            drillToggleButton.background = DrawableUtils.getDrawable(0.0, null, getColor(drillOptionBack), 2.0)
        }
        val transition = ChangeBounds().apply {
            duration = 300L
            interpolator = AccelerateDecelerateInterpolator()
        }
        TransitionManager.beginDelayedTransition(mapContainer,transition)
        constraintSet.applyTo(mapContainer)
    }

    /**
     * Toggles the heat legend based on legendViewIsVisible. Collapsing makes it 30 dp wide with
     * labels hidden and a flat fill; expanding makes it 70 dp wide with labels shown and a
     * drawable background. The dismiss button stays pinned to the legend's bottom, and the
     * gradient bar's start inset changes between 15 and 10 dp.
     */
    private fun toggleHeatLegendView() {
        if (isTransitionInProgress) return
        val constraintSet = ConstraintSet().also {
            it.clone(mapContainer)
        }
        // Hides the list legend so that only one legend is ever visible at a time.
        legendViewContainer.visibility = View.INVISIBLE
        val legendID = heatMapLegend.id
        // Constraint sides: 4 bottom, 6 start, 7 end
        constraintSet.clear(dismissLegend.id, 4)
        constraintSet.connect(dismissLegend.id, 4,legendID, 4)

        constraintSet.clear(heatLegendView.id,6)

        if (legendViewIsVisible) {
            constraintSet.clear(legendID,7)
            constraintSet.connect(heatLegendView.id,6,legendID,6, (Resources.getSystem().displayMetrics.density * 15.0).toInt())
            val legendWidth = (Resources.getSystem().displayMetrics.density * 30.0).toInt()
            constraintSet.constrainWidth(legendID,legendWidth)
            val dismissWidth = (Resources.getSystem().displayMetrics.density * 0.0).toInt()
            constraintSet.constrainWidth(dismissLegend.id,dismissWidth)
            val legendFillColor = if (!AppProperties.isNightMode()) com.zoho.zadashboards.R.color.map_legend_fill_night_mode else com.zoho.zadashboards.R.color.map_legend_fill_day_mode
            heatMapLegend.background = DrawableUtils.getDrawable(0.0,null,getColor(legendFillColor),8.0)
            heatMapLow.visibility = View.INVISIBLE
            heatMapHigh.visibility = View.INVISIBLE
        } else {
            constraintSet.connect(heatLegendView.id,6,legendID,6, (Resources.getSystem().displayMetrics.density * 10.0).toInt())
            val legendWidth = (Resources.getSystem().displayMetrics.density * 70.0).toInt()
            constraintSet.constrainWidth(legendID,legendWidth)
            val dismissWidth = (Resources.getSystem().displayMetrics.density * 20.0).toInt()
            constraintSet.constrainWidth(dismissLegend.id,dismissWidth)

            heatMapLegend.setBackgroundResource(if (!AppProperties.isNightMode()) R.drawable.map_legend_view_background_night else R.drawable.map_legend_view_background)
            heatMapLow.visibility = View.VISIBLE
            heatMapHigh.visibility = View.VISIBLE
        }
        isTransitionInProgress = true
        val transition = ChangeBounds().apply {
            duration = 300L
            interpolator = AccelerateDecelerateInterpolator()
        }
        transition.addListener(object : ViewTransitionListener {
            override fun onTransitionStart(transition: Transition) {
                // The flag still holds the old state here, so collapsing hides the dismiss button
                // and expanding shows it. updateLegendView receives the upcoming state, and the
                // gradient bar stays transparent until the move ends.
                dismissLegend.visibility = if (legendViewIsVisible) View.INVISIBLE else View.VISIBLE
                heatLegendView.alpha = 0f
                updateLegendView(!legendViewIsVisible)
            }

            override fun onTransitionEnd(transition: Transition) {
                legendViewIsVisible = !legendViewIsVisible
                isTransitionInProgress = false
                heatLegendView.alpha = 1f
            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionResume(transition: Transition) {
            }

        })
        TransitionManager.beginDelayedTransition(mapContainer,transition)
        constraintSet.applyTo(mapContainer)
    }

    /**
     * Same toggle for the list legend. Collapsing makes it 30 dp wide with a flat fill; expanding
     * stretches it to the map's end with a computed margin, widens the dismiss button to 20 dp and
     * swaps in the drawable background.
     */
    private fun toggleLegendView() {
        if (isTransitionInProgress) return
        val constraintSet = ConstraintSet().also {
            it.clone(mapContainer)
        }
        val legendConstraint = ConstraintSet().also {
            it.clone(legendViewContainer)
        }
        heatMapLegend.visibility = View.INVISIBLE
        val legendID = legendViewContainer.id
        val mapID = mapContainer.id
        // Constraint sides: 4 bottom, 7 end
        constraintSet.clear(dismissLegend.id, 4)
        constraintSet.connect(dismissLegend.id, 4,legendID, 4)

        if (legendViewIsVisible) {
            constraintSet.clear(legendID,7)
            val legendWidth = (Resources.getSystem().displayMetrics.density * 30.0).toInt()
            constraintSet.constrainWidth(legendID,legendWidth)
            val dismissWidth = (Resources.getSystem().displayMetrics.density * 0.0).toInt()
            constraintSet.constrainWidth(dismissLegend.id,dismissWidth)
            val legendFillColor = if (!AppProperties.isNightMode()) com.zoho.zadashboards.R.color.map_legend_fill_night_mode else com.zoho.zadashboards.R.color.map_legend_fill_day_mode
            legendViewContainer.background = DrawableUtils.getDrawable(0.0,null,getColor(legendFillColor),8.0)
        } else {
            val margin = (Resources.getSystem().displayMetrics.density * 5.0).toInt()
            // Same margin rule as the drill strip. At density 2, with width 1000 px and maxWidth
            // 600 px, the margin is 1000 − 600 − 10 = 390; any result below 10 px is raised to 10.
            val availableHorizontalSpace = mapContainer.width - legendViewContainer.maxWidth - margin
            val maxPadding = if (availableHorizontalSpace < margin) margin else availableHorizontalSpace
            constraintSet.connect(legendID,7,mapID,7,maxPadding)
            constraintSet.constrainWidth(legendID,(Resources.getSystem().displayMetrics.density * 0.0).toInt())
            val dismissWidth = (Resources.getSystem().displayMetrics.density * 20.0).toInt()
            constraintSet.constrainWidth(dismissLegend.id,dismissWidth)
            legendViewContainer.setBackgroundResource(if (!AppProperties.isNightMode()) R.drawable.map_legend_view_background_night else R.drawable.map_legend_view_background)
        }
        isTransitionInProgress = true
        val transition = ChangeBounds().apply {
            duration = 300L
            interpolator = AccelerateDecelerateInterpolator()
        }
        transition.addListener(object : ViewTransitionListener {
            override fun onTransitionStart(transition: Transition) {
                dismissLegend.visibility = if (legendViewIsVisible) View.INVISIBLE else View.VISIBLE
                legendView.alpha = 0f
                updateLegendView(!legendViewIsVisible)
            }

            override fun onTransitionEnd(transition: Transition) {
                legendViewIsVisible = !legendViewIsVisible
                isTransitionInProgress = false
                legendView.alpha = 1f
            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {

            }

            override fun onTransitionResume(transition: Transition) {

            }
        })
        TransitionManager.beginDelayedTransition(mapContainer,transition)
        constraintSet.applyTo(mapContainer)
    }

    /**
     * Swaps the map layer and the tooltip layer with a 200 ms fade. It acts only when the state
     * changes: a deselect while the tooltip is showing, or a select while it is hidden. Moving
     * from one selection to another keeps the tooltip with no animation. Both branches block
     * interaction before starting and re-enable it when the fade ends.
     */
    private fun toggleTootlipViewIfNeeded(isSelected : Boolean) {
        if (!isSelected && isTooltipViewVisible) {
            isTooltipViewVisible = false
            // Going back to the map turns gestures on and hides the report component at once. The
            // map container and the compass image then fade in together from 0.
            mapContainer.alpha = 0f
            zmapMap?.maplibreMap?.let { it.uiSettings.setAllGesturesEnabled(true) }
            zmapMap?.let { it.maplibreMap.uiSettings.compassImage?.alpha = 0 }
            reportViewComponent.alpha = 0f
            reportViewComponent.visibility = View.INVISIBLE
            mapContainer.visibility = View.VISIBLE
            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 200
                addUpdateListener { animator ->
                    val value = animator.animatedValue as Float
                    mapContainer.alpha = value
                    zmapMap?.let {
                        // The compass alpha follows the animation value times 256. For example, a
                        // value of 0.5 gives alpha 128.
                        it.maplibreMap.uiSettings.compassImage?.alpha = (value * 256f).toInt()
                    }
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        mapContainer.visibility = View.VISIBLE
                        enableMapInteraction()
                    }

                    override fun onAnimationCancel(animator: Animator) {

                    }

                    override fun onAnimationRepeat(animator: Animator) {

                    }
                })
            }
            blockMapInteraction()
            animator.start()
        } else if (isSelected && !isTooltipViewVisible) {
            // Showing the tooltip turns map gestures off and hides the map container. The report
            // component holding the tooltip then fades in from 0.
            isTooltipViewVisible = true
            mapContainer.alpha = 0f
            zmapMap?.maplibreMap?.let { it.uiSettings.setAllGesturesEnabled(false) }
            reportViewComponent.alpha = 0f
            mapContainer.visibility = View.INVISIBLE
            reportViewComponent.visibility = View.VISIBLE
            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 200
                addUpdateListener { animator ->
                    val value = animator.animatedValue as Float
                    reportViewComponent.alpha = value
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        reportViewComponent.visibility = View.VISIBLE
                        enableMapInteraction()
                    }

                    override fun onAnimationCancel(animator: Animator) {

                    }

                    override fun onAnimationRepeat(animator: Animator) {

                    }
                })
            }
            blockMapInteraction()
            animator.start()
        }
    }

    /**
     * The parameter defaults to the current flag. The legend transitions pass the upcoming state
     * instead, so the presenter's isMapLegendVisible matches what the legend is about to show.
     */
    private fun updateLegendView(isLegendWillBevisisble: Boolean = legendViewIsVisible) {
        // Resets the LiveData first. The observer receives the null and onTooltipUpdate ignores
        // it, so the next real update will be delivered again.
        reportPresenter.tooltipUpdate.value = null
        val isHeatMap = reportPresenter.reportProperties?.metaChartType == DashboardsChartType.GeoHeatMap
        val container = if (isHeatMap) {
            legendViewContainer.visibility = View.INVISIBLE
            heatMapLegend
        } else {
            heatMapLegend.visibility = View.INVISIBLE
            legendViewContainer
        }
        // The legend shows only when no entry is selected and there is more than one colour index,
        // or always for heat maps. It is hidden again when the no-data text is visible.
        if (!reportPresenter.mapTooltipData.entrySelection && (reportPresenter.mapTooltipData.tooltipColorIndices.size > 1 || isHeatMap)) {
            container.visibility = View.VISIBLE
            if (container == legendViewContainer) {
                val adapter = legendView.adapter as? TooltipViewAdapter
                val log = AppLogger.tree
                log.tag("Tooltip")
                log.info("Padding set")
                // Copies the list's right padding onto its left side, keeping top and bottom
                // unchanged.
                legendView.setPadding(legendView.paddingRight, legendView.paddingTop, legendView.paddingRight, legendView.paddingBottom)
                verticalManager.scrollable = !reportPresenter.mapTooltipData.entrySelection
                reportPresenter.mapTooltipData.isMapLegendVisible = isLegendWillBevisisble
                // Submitting null and then the new list makes the ListAdapter treat every row as
                // new, so all rows are rebound even where a diff would find them unchanged.
                adapter?.submitList(null)
                adapter?.submitList(reportPresenter.mapTooltipData.tooltipDataDiffEntries)
            }
            if (noDataTextView.visibility == View.VISIBLE) {
                container.visibility = View.INVISIBLE
            }
        } else {
            container.visibility = View.INVISIBLE
        }
    }

    /**
     * Chooses the actions shown in the drill popup for the selected entry. Drill-down needs the
     * chart to be drillable under the rule below and the drillDown permission. Open shows for the
     * geo pie family, and underlying data shows when the presenter offers it. The whole popup is
     * hidden when neither drill-down nor underlying data is visible, even if open is.
     */
    private fun updateTooltipView() {
        val reportProperties = reportPresenter.reportProperties
        val reportData = reportProperties?.reportData ?: return
        val chartData = reportData.chartData ?: return
        drillDataOption.visibility = View.GONE
        // With x selection, the chart must be drillable and either dynamically XY drillable or
        // have axis drill info with both XY and axis drilling allowed. Otherwise, it must be
        // drillable and either dynamically colour drillable or have any axis or colour drill info.
        val isDrillDownEnabled =
            if (DrillEventsHandler.xSelection) chartData.isChartDrillable && (chartData.isXYDynDrillable || ((chartData.axisDrillInfo != null) && (chartData.isXYDrillable && chartData.isAxisDrillable)))
            else chartData.isChartDrillable && (chartData.isClrDynDrillable || (chartData.axisDrillInfo != null) || (chartData.clrDrillInfo != null))
        val fromPieFamily = reportPresenter.chartType.isGeoPieFamily()
        openData.visibility = if (fromPieFamily) View.VISIBLE else View.GONE
        val isVUDEnabled = reportPresenter.hasVUDOption()
        vudContainer.visibility = if (isVUDEnabled) View.VISIBLE else View.GONE
        val permissionDetails = if (isDrillDownEnabled) reportPresenter.permissionDetail else null
        if (isDrillDownEnabled && permissionDetails != null && permissionDetails.drillDown) {
            drillDataOption.visibility = View.VISIBLE
            drillOptionCloseSeparator.visibility = View.VISIBLE
        } else {
            drillDataOption.visibility = View.GONE
            vudSeperator.visibility = View.GONE
        }

        if (drillDataOption.visibility != View.VISIBLE && vudContainer.visibility != View.VISIBLE) {
            drillOptionConatiner.visibility = View.INVISIBLE
        } else {
            drillOptionConatiner.visibility = View.VISIBLE
        }
    }

    /**
     * Positions the tooltip relative to the tapped point using a 100 px buffer. It goes above when
     * there is room: with point.y 800 and a height of 300, the top margin is 800 − 400 = 400.
     * Otherwise it goes below: with point.y 250, the top would be −150, so the margin becomes 250
     * + 50 = 300.
     */
    private fun updateTooltipViewLayout(zMap : MapOverlayManager?, point : PointF) {
        val constraintSet = ConstraintSet().apply {
            clone(reportViewComponent)
        }
        val tooltipContainerHeight = mapTooltipContainer.height
        val mapClickBuffer = 100
        val tooltipViewTopY = point.y - (tooltipContainerHeight + mapClickBuffer)
        // Constraint sides: 3 top, 6 start, 7 end
        if (tooltipViewTopY >= mapClickBuffer) {
            constraintSet.setMargin(R.id.mapTooltipContainer,3,tooltipViewTopY.toInt())
        } else {
            constraintSet.setMargin(R.id.mapTooltipContainer,3,(point.y + (mapClickBuffer / 2)).toInt())
        }
        // In landscape, the tooltip's start is offset to 164 dp left of the point when the point
        // plus 164 dp fits inside the component. For example, at density 2 with x = 500 and width
        // 1920, 828 < 1920, so the start margin is 172. Otherwise it is aligned to the end with a
        // 5 px margin.
        if (AppDelegate.isLandscape()) {
            val width = reportViewComponent.width
            val threshold = point.x + (164 * Resources.getSystem().displayMetrics.density)
            val maxThreshold = point.x - (164 * Resources.getSystem().displayMetrics.density)
            if (threshold < width) {
                constraintSet.clear(R.id.mapTooltipContainer, 6)
                constraintSet.clear(R.id.mapTooltipContainer, 7)
                constraintSet.connect(R.id.mapTooltipContainer, 6, R.id.reportViewComponent, 6, maxThreshold.toInt())
            } else {
                constraintSet.clear(R.id.mapTooltipContainer, 6)
                constraintSet.clear(R.id.mapTooltipContainer, 7)
                constraintSet.connect(R.id.mapTooltipContainer, 7, R.id.reportViewComponent, 7, 5)
            }
        }

        constraintSet.applyTo(reportViewComponent)
    }

    /**
     * Registers a shape listener on filled maps and a marker listener otherwise, but only when
     * interaction is enabled. The map-click and camera listeners are always registered. zmapMap
     * must be non-null because of the non-null assertions.
     */
    private fun updateZMapListener() {
        if (isMapInteractionEnabled) {
            if (metaChartType == DashboardsChartType.GeoFilled) {
                val onLoadZMapEvent = object : ShapeListener {
                    override fun onShapeClick(zMaps: MapOverlayManager?, zMapsShape: MapShape?, featureJson: JSONObject?) {
                        // Tapping the already selected shape passes null, so a second tap
                        // deselects it.
                        if (zMapsShape != lastSelectedShape) {
                            shapeSelected(zMaps,zMapsShape)
                        } else {
                            shapeSelected(zMaps,null)
                        }
                        val log = AppLogger.tree
                        log.tag("MapInteraction")
                        log.info("shape Click Called")
                    }

                    override fun onShapeLongClick(zMaps: MapOverlayManager?, zMapsShape: MapShape?, featureJson: JSONObject?) {

                    }
                }
                zmapMap!!.setOnShapeClickListener(onLoadZMapEvent)
            } else {
                val onLoadZMapEvent = object : MarkerClickListener {
                    override fun onMarkerClick(zMaps: MapOverlayManager?, zMarker: MapMarker?) {
                        if (zMarker != lastSelectedMarker) {
                            val lastID = lastSelectedMarker?.markerId ?: ""
                            // Tapping the heat-map selection overlay, whose id is the previous
                            // marker's id with the "heatmap_" prefix, counts as tapping the
                            // selected marker and deselects. Any other new marker is selected.
                            if ("heatmap_$lastID" != zMarker?.markerId) {
                                markerSelected(zMaps,zMarker)
                            } else {
                                markerSelected(zMaps,null)
                            }
                        } else {
                            markerSelected(zMaps,null)
                        }
                        val log = AppLogger.tree
                        log.tag("MapInteraction")
                        log.info("Marker Click Called")
                    }
                }
                zmapMap!!.setOnMarkerClickListener(onLoadZMapEvent)
            }
        }

        // A tap on empty map area clears the selection for the current chart type.
        zmapMap!!.setOnMapClickListener { _, _, _ ->
            val log = AppLogger.tree
            log.tag("MapInteraction")
            log.info("MapOnclick Called")
            if (metaChartType == DashboardsChartType.GeoFilled) {
                shapeSelected(zmapMap, null)
            } else {
                markerSelected(zmapMap, null)
            }
        }

        // Programmatic camera moves and user moves are told apart through fitToBoundInProgress.
        // Each move that starts without it, including home and zoom button animations, marks the
        // selection for clearing when the camera comes to rest.
        zmapMap!!.setCameraListener(object : MapCameraListener {
            // Scoped to this listener instance. It is set on move start and consumed on idle.
            var deselectEntry = false
            override fun onCameraMoveStarted(reason: Int) {
                if (!fitToBoundInProgress) {
                    deselectEntry = true
                }
                val log = AppLogger.tree
                log.tag("ZMapCamera")
                log.debug("started")
                activity.hideFilterView()
            }

            override fun onCameraIdle() {
                val log = AppLogger.tree
                log.tag("ZMapCamera")
                log.debug("onCameraIdle")
                // The shape-focus animation has finished, so the tooltip is moved to the shape
                // centre's new screen position before the flag is cleared.
                if (fitToBoundInProgress) {
                    lastSelectedShape?.let {
                        val coordination = it.getCenterCoordinate() ?: return@let
                        val point = zmapMap?.let { map -> map.maplibreMap.projection }?.toScreenLocation(LatLng(coordination.latitude, coordination.longitude)) ?: PointF(0f,0f)
                        updateTooltipViewLayout(zmapMap,point)
                    }
                    fitToBoundInProgress = false
                }
                // After a move that was not a shape focus, the selection is cleared using the
                // filled-map check on metaChartType.
                if (deselectEntry) {
                    if (metaChartType.isFilledMap()) {
                        shapeSelected(zmapMap,null)
                    } else {
                        markerSelected(zmapMap,null)
                    }
                    deselectEntry = false
                }
            }

            override fun onCameraMove() {
                val message = "onCameraMove ${zmapMap?.zoom}"
                val log = AppLogger.tree
                log.tag("ZMapCamera")
                log.debug(message)
            }

            override fun onCameraMoveCanceled() {
                val log = AppLogger.tree
                log.tag("ZMapCamera")
                log.debug("onCameraMoveCanceled")
            }

            override fun onFling() {
                val log = AppLogger.tree
                log.tag("ZMapCamera")
                log.debug("onFling")
            }

            // Clears the marker selection only when one exists, then logs.
            fun onScroll() {
                if (lastSelectedMarker != null) {
                    markerSelected(zmapMap,null)
                }
                val log = AppLogger.tree
                log.tag("ZMapCamera")
                log.debug("onScroll")
            }
        })
    }

    /**
     * Cancelling or saving restores map interaction under the comment-preview rule; no other state
     * is changed.
     */
    override fun cancel() {
        enableMapInteraction()
    }

    override fun changeChartType(toChartType: DashboardsChartType) {

    }

    override fun filterTapped() {

    }

    override fun getViewType(): ReportViewType {
        return ReportViewType.MAP
    }

    /**
     * Records the chart type, using NoData when the properties are null; the listeners branch on
     * it later. It then creates and styles the map manager and registers this handler for map
     * load, which leads to onMapLoaded. Next come setupView and addObservers, and finally the
     * initial history state if none exists yet.
     */
    override fun initializeReportView(reportProperties: ReportProperties?,state: ReportViewState?,savedInstanceState: Bundle?,view: View?) {
        metaChartType = reportProperties?.metaChartType ?: DashboardsChartType.NoData
        val zMapView: ZMapView = activity.findViewById(R.id.mapview)!!
        val zMap = MapOverlayManager(zMapView, activity , ZDAppSetup.zMapsSDK)
        zmapMap = zMap
        zMap.markerDefaultColor = true
        zMap.setMapStyle(AppProperties.mapStyle)
        zmapMap?.setOnMapLoadedListener(this)
        setupView()
        addObservers()
        // History is created only once; a presenter that already has history keeps it.
        if (reportPresenter.history == null && reportProperties != null) {
            reportPresenter.history = History(ReportViewState(reportProperties , ReportViewState.Operation.Initial))
        }
    }

    override fun moreClosed() {
    }

    override fun moreTapped(offset: Offset) {
    }

    fun onCreate(savedInstanceState: Bundle?) {
    }

    /**
     * Sets the destroyed flag first, so any callback already running or still pending bails out.
     * It then cancels the delayed init and destroys the map view. Exceptions from destruction are
     * logged rather than rethrown, and the manager is dropped.
     */
    override fun onDestroy() {
        isMapDestroyed = true
        mapInitHandler?.removeCallbacksAndMessages(null)
        mapInitHandler = null
        try {
            zmapMap?.zMapView?.onDestroy()
        } catch (e: Exception) {
            val message = "Error destroying map: ${e.message}"
            val log = AppLogger.tree
            log.tag("MapViewHandler")
            log.debug(message)
        }
        zmapMap = null

    }

    /**
     * Configures the loaded map: rotation on, tilt off, and the compass kept visible when facing
     * north. The compass is placed at the top right with margins of 160 dp from the top and 14 dp
     * from the right; at density 2.5 that is 400 px and 35 px. The custom compass is then set up
     * and data drawing is scheduled.
     */
    override fun onMapLoaded(zmap: MapOverlayManager?) {
        if (isMapDestroyed) return
        zmapMap = zmap
        zmap?.maplibreMap?.setMinZoomPreference(0.5123)
        val zMap = zmapMap
        zMap?.maplibreMap?.let { it.uiSettings.isRotateGesturesEnabled = true }
        zMap?.maplibreMap?.let { it.uiSettings.isTiltGesturesEnabled = false }
        zMap?.let { it.maplibreMap.uiSettings.setCompassFadeFacingNorth(false) }
        if (zMap != null) {
            val top = (Resources.getSystem().displayMetrics.density * 160.0).toInt()
            val right = (Resources.getSystem().displayMetrics.density * 14.0).toInt()
            // MapLibre's UiSettings setters for what the inlined code did on its compass view: gravity top-right, then the margins
            val settings = zMap.maplibreMap.uiSettings
            settings.compassGravity = Gravity.TOP or Gravity.RIGHT
            settings.setCompassMargins(0, top, right, 0)
        }
        setupCompass()
        // Drawing starts 300 ms later on the main thread, and it checks again that the map was not
        // destroyed or cleared in the meantime.
        mapInitHandler = Handler(Looper.getMainLooper())
        mapInitHandler?.postDelayed({
            if (!isMapDestroyed && zmapMap != null) {
                initializeMap()
            }
        }, 300)
    }

    /**
     * Each lifecycle call is forwarded to the map view unless the handler has been destroyed.
     */
    override fun onPause() {
        if (isMapDestroyed) return
        zmapMap?.zMapView?.onPause()
    }

    override fun onResume() {
        if (isMapDestroyed) return
        zmapMap?.zMapView?.onResume()
    }

    /**
     * Map state is saved only when a bundle is supplied and the map is still alive.
     */
    override fun onSaveInstanceState(outState: Bundle?) {
        if (isMapDestroyed || outState == null) return
        zmapMap?.zMapView?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        if (isMapDestroyed) return
        zmapMap?.zMapView?.onStart()
    }

    override fun onStop() {
        if (isMapDestroyed) return
        zmapMap?.zMapView?.onStop()
    }

    override fun save() {
        enableMapInteraction()
    }

    override fun undo() {

    }
}
