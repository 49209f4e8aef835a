/*
 * Keeps registries of markers, marker groups and shapes and draws them on a MapLibre map inside a
 * ZMapView. Markers and simple shapes are drawn with symbol, line and fill annotation managers;
 * heatmaps, clusters and GeoJSON shapes are drawn as GeoJSON sources with style layers. The
 * constructor only prepares the view and the usage-event client, so maplibreMap, style and the
 * three annotation managers must be assigned before anything is drawn; setOnMapLoadedListener
 * queues the map's setup through MapInitializer. The registering add methods replace by id,
 * removing any marker, group or shape already stored under that id from both the map and the
 * registries. Map taps flow from registerClickListeners into onMapClick, which queries rendered
 * features on group and shape layers and calls the marker, shape or plain map click listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.location.Location;
import android.text.TextPaint;
import android.view.View;

import com.zoho.dashboards.dashboardView.new_.ZDMapInteractiveHandler;
import com.zoho.dashboards.reportView.viewHandlers.MapViewHandler;
import com.zoho.maps.zmaps_bean.model.ZMarker.ZMarkerIconType;
import com.zoho.maps.zmaps_sdk.ZMapView;
import com.zoho.zadashboards.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.maplibre.android.camera.CameraUpdateFactory;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.plugins.annotation.AnnotationManager;
import org.maplibre.android.plugins.annotation.Fill;
import org.maplibre.android.plugins.annotation.FillManager;
import org.maplibre.android.plugins.annotation.FillOptions;
import org.maplibre.android.plugins.annotation.Line;
import org.maplibre.android.plugins.annotation.LineManager;
import org.maplibre.android.plugins.annotation.LineOptions;
import org.maplibre.android.plugins.annotation.Symbol;
import org.maplibre.android.plugins.annotation.SymbolManager;
import org.maplibre.android.plugins.annotation.SymbolOptions;
import org.maplibre.android.style.expressions.Expression;
import org.maplibre.android.style.layers.CircleLayer;
import org.maplibre.android.style.layers.FillLayer;
import org.maplibre.android.style.layers.HeatmapLayer;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.PropertyValue;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.SymbolLayer;
import org.maplibre.android.style.sources.GeoJsonOptions;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.Source;
import org.maplibre.android.utils.BitmapUtils;
import org.maplibre.android.utils.ColorUtils;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;
import org.maplibre.geojson.LineString;
import org.maplibre.geojson.MultiPoint;
import org.maplibre.geojson.MultiPolygon;
import org.maplibre.geojson.Point;
import org.maplibre.geojson.Polygon;
import androidx.core.content.ContextCompat;

// ═══════════════════════════════════════════════════════════════
// MapOverlayManager — markers, marker groups, clusters, heatmaps
// and shapes drawn on a ZMapView.
// ═══════════════════════════════════════════════════════════════

public final class MapOverlayManager implements org.maplibre.android.maps.MapLibreMap.OnCameraIdleListener {

    /**
     * Static, so every instance shares it and it holds the activity passed to the most recently
     * built manager; addMarkerGroups loads cluster icons through it, while other paths use
     * context.
     */
    public static Activity activity;
    public static final String[] DEFAULT_FONTS = { "Klokantech Noto Sans Regular" };

    // ── Fields ────────────────────────────────────────────────────
    public final Context context;
    public final MapOverlayManager self;
    public ZMapView zMapView = null;

    /**
     * Receives a feature-usage event on each sendFeatureUsage call; the loggedFeatures flags limit
     * MARKER, MARKER_CLUSTER, MARKER_HEATMAP and SHAPES to one event per manager, while MAP_LOAD
     * is sent on every setOnMapLoadedListener call.
     */
    public final PlacesRoutingClient analytics;

    /**
     * Maps a feature key such as MARKER to Boolean.TRUE once its usage event has gone out; a
     * missing key or FALSE means the next use sends it.
     */
    public final HashMap loggedFeatures = new HashMap<>();
    public boolean initialized = false;

    /**
     * Not set in the constructor. setZoom, getZoom, setMapStyle and the add and zoom methods test
     * it for null, but registerClickListeners, setCameraListener, addMarkerCluster, onCameraIdle,
     * onMapClick and the layer removal paths dereference it directly. The style field is where
     * addMarker registers icon images, while layer code reads maplibreMap.getStyle() each time.
     */
    public org.maplibre.android.maps.MapLibreMap maplibreMap;
    public org.maplibre.android.maps.Style style;

    // ZMaps primitives
    public SymbolManager markerLayerHolder;
    /**
     * Annotation managers: markerLayerHolder owns marker symbols, lineLayerHolder the outlines of
     * polylines, polygons, circles and rectangles, and fillLayerHolder their fills; none of them
     * is created in this class.
     */
    public LineManager lineLayerHolder;
    public FillManager fillLayerHolder;
    /**
     * Maps each drawn Symbol back to its MapMarker; addMarker and addMarkerWithCallback fill it,
     * removeMarker removes single entries and clearAll empties it.
     */
    public final HashMap nativeMarkerMap = new HashMap<>();

    // Marker/group registries
    public final HashMap markersById = new HashMap<>();
    /**
     * markersById holds only markers added one by one, groupsById holds grouped markers inside
     * their MarkerGroup, and groupIdByMarkerId points a grouped marker's id to its group id;
     * removeMarker and findMarker search in that order.
     */
    public final HashMap groupsById = new HashMap<>();
    public final HashMap groupIdByMarkerId = new HashMap<>();
    /**
     * Maps a ZMarkerType to the ids added with that type: marker ids for INDIVIDUAL, group ids for
     * the others. onMapClick and clearAll read the HEATMAP and CLUSTER lists to know which style
     * layers belong to groups.
     */
    public final HashMap groupTypeIds = new HashMap<>();
    /**
     * Icon size per grouped marker id, recorded when a group of type GROUP is drawn as plain
     * markers.
     */
    public final HashMap iconSizes = new HashMap<>();
    /**
     * Shapes by shape id; onMapClick also passes these ids as layer ids to query, which matches
     * the GeoJSON fill layer that addShape names after its shape.
     */
    public final HashMap shapesById = new HashMap<>();

    // Listeners
    public ShapeListener shapeEventListener;
    /**
     * shapeListener is the MarkerClickListener set by setOnMarkerClickListener; onMapClick calls
     * it for heatmap point taps and also requires it before the empty-area fallback runs from a
     * feature hit.
     */
    public MarkerClickListener shapeListener;
    public CallbackDispatcher markerListener;
    public MapLoadListener mapLoadedListener;

    // Config
    public final int defaultZoomStep = 1;
    /**
     * Last value passed to setZoom; getZoom reads the camera instead, so the two differ after
     * gestures.
     */
    public double currentZoom = 0.0;
    public final double maxZoom = 20.0;
    /**
     * Decimal places kept by roundCoordinate.
     */
    public final int decimalScale = 5;
    public float defaultScale = 1.0F;
    /**
     * This Boolean feeds the symbol manager's icon-allow-overlap setting; with TRUE, overlapping
     * markers are all drawn instead of being hidden by collision.
     */
    public Boolean markerDefaultColor = Boolean.TRUE;
    /**
     * Style URL: the street style path under the environment's maps base URL at construction, and
     * replaced by setMapStyle.
     */
    public String mapStyleUrl;

    // ── Constructor ───────────────────────────────────────────────
    public MapOverlayManager(View container, Activity act, ZMapsConfig config) {
        // Allocated but never kept.
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        // The default style needs config.environment to be non-null, or the constructor throws.
        mapStyleUrl = config.environment.getMapsBaseUrl() + MapStyle.STREET.getPath();
        // Static write: constructing another manager changes the activity used by every instance.
        activity = act;
        context = act.getApplicationContext();
        self = this;
        // With a null container no ZMapView exists, and setOnMapLoadedListener then never queues
        // map setup.
        if (container != null) {
            zMapView = new ZMapView(context, container);
        }
        mapLoadedListener = null;

        analytics = new PlacesRoutingClient(act.getApplicationContext(), config);
    }

    // ══════════════════════════════════════════════════════════════
    // MAP LIFECYCLE
    // ══════════════════════════════════════════════════════════════

    public final void setOnMapLoadedListener(MapLoadListener listener) {
        mapLoadedListener = listener;

        ZMapView zMapView2 = zMapView;
        Objects.toString(zMapView2);
        // Initialization runs at once when mapView already holds a map. Otherwise the initializer
        // is queued until mapView's map is ready. The MAP_LOAD usage event is sent even when no listener is set
        // or setup throws.
        try {
            // Setup is queued only when a listener and a view with a MapView both exist; otherwise
            // the listener is still stored and nothing else happens.
            if (mapLoadedListener != null && zMapView2 != null && zMapView2.getMapView() != null) {
                org.maplibre.android.maps.MapView mapView = zMapView2.getMapView();
                MapInitializer mapInitializer = new MapInitializer(this);

                mapView.getMapAsync(mapInitializer::initializeMap);
            }
        } catch (Exception e) {
            e.getMessage();
        }

        analytics.sendFeatureUsage("MAP_LOAD");
    }

    /**
     * With no map yet only the URL changes. With a map, the new style replaces the current one and
     * StyleLoadedCallback runs when it has loaded; sources and layers added to the old style are
     * not carried over to the new one.
     */
    public final void setMapStyle(String styleUrl) {
        mapStyleUrl = styleUrl;
        org.maplibre.android.maps.MapLibreMap map = maplibreMap;
        if (map != null) {
            map.setStyle(new org.maplibre.android.maps.Style.Builder().fromUri(styleUrl), new StyleLoadedCallback(this));
        }
    }

    /**
     * Records the zoom and jumps the camera there without animation, keeping the current centre;
     * before the map exists only currentZoom changes.
     */
    public final void setZoom(float zoom) {
        double value = currentZoom = zoom;
        org.maplibre.android.maps.MapLibreMap map = maplibreMap;
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.zoomTo(value));
        }
    }

    /**
     * Reads the live camera zoom, so gestures and animations are reflected; it returns 0 when
     * there is no map, not currentZoom.
     */
    public final float getZoom() {
        org.maplibre.android.maps.MapLibreMap map = maplibreMap;
        if (map != null) {
            return (float) map.getCameraPosition().zoom;
        }
        return 0.0F;
    }

    // Routes map click and long click events of the ZMapView to this manager.
    public final void registerClickListeners() {
        // maplibreMap must already be set, or this throws NullPointerException.
        org.maplibre.android.maps.MapLibreMap map = maplibreMap;
        // MapLibre's public click registration (the map's gesture detector's listener lists); the handlers are the plain
        // lambdas StyleLoadedCallback states for the same routing (onMapClick, not consumed).
        map.addOnMapClickListener(point -> {
            onMapClick(point, false);
            return false;
        });
        org.maplibre.android.maps.MapLibreMap map2 = maplibreMap;
        map2.addOnMapLongClickListener(point -> {
            // Long clicks reach only the shape listener, because handleMapClickFallback ignores
            // them.
            onMapClick(point, true);
            return false;
        });
    }

    // ══════════════════════════════════════════════════════════════
    // MARKER MANAGEMENT
    // ══════════════════════════════════════════════════════════════

    public final void addMarker(MapMarker newMarker) {
        // Draws the marker as a symbol but does not register it in markersById or a group, so
        // removeMarker and findMarker do not find a marker added only this way; addHeatmap's GROUP
        // path draws through here.
        if (newMarker == null)
            return;

        // Feature usage logging
        if (!loggedFeatures.containsKey("MARKER") || !(Boolean) loggedFeatures.get("MARKER")) {
            loggedFeatures.put("MARKER", Boolean.TRUE);
            analytics.sendFeatureUsage("MARKER");
        }

        newMarker.getCustomInfoWindow();
        String title = newMarker.getTitle();
        newMarker.getSnippet();
        String markerId = newMarker.getMarkerId();
        double lat = newMarker.getLat();
        double lon = newMarker.getLon();
        float opacity = newMarker.getOpacity();
        Object icon = newMarker.getIcon();
        ZMarkerIconType iconType = newMarker.getIconType();
        String iconColor = newMarker.getIconColor();
        int size = newMarker.getMarkerSize();
        String labelText = newMarker.getMarkerText();
        String labelColor = newMarker.getMarkerTextColor();
        int labelSize = newMarker.getMarkerTextSize();

        newMarker.getMarkerLabelOptions();

        // Without a map the marker is skipped entirely: no icon, no symbol and no nativeMarkerMap
        // entry.
        if (maplibreMap != null) {
            LatLng latLng = new LatLng();
            latLng.setLatitude(lat);
            latLng.setLongitude(lon);
            SymbolOptions options = new SymbolOptions();
            options.withGeometry(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
            // The symbol refers to its icon by name. The image itself is registered on style below
            // under the name built from the marker id and -icon, so two markers with the same id
            // share one image.
            options.withIconImage(ReportUtils.concat(markerId, "-icon"));
            options.withIconSize(newMarker.getIconSize());
            options.withIconOpacity(opacity);

            if (title != null)
                options.withTextField(title);

            // Set marker icon
            if (icon != null || iconColor != null || labelText != null && labelColor != null) {
                style.addImage(ReportUtils.concat(markerId, "-icon"),
                        createMarkerBitmap(context, icon, iconType, iconColor, size, labelText, labelColor,
                                labelSize));
            }
            // Ensures the symbol has an image: the red default marker is registered only when
            // nothing is stored under the name yet, so an image left by an earlier marker with the
            // same id is kept.
            if (style.getImage(markerId + "-icon") == null) {
                style.addImage(ReportUtils.concat(markerId, "-icon"),
                        BitmapUtils.getBitmapFromDrawable(context.getDrawable(R.drawable.zm_custom_red_marker)));
            }

            // Create native marker
            Symbol nativeMarker = markerLayerHolder.create(options);
            // The setting belongs to the manager's whole symbol layer, so it applies to all
            // markers and not only this one.
            markerLayerHolder.setIconAllowOverlap(markerDefaultColor);
            markerLayerHolder.update(nativeMarker);
            // These two links let a Symbol be traced back to its MapMarker and let removeMarker
            // find the Symbol from the marker.
            nativeMarkerMap.put(nativeMarker, newMarker);
            newMarker.setNativeMarker(nativeMarker);
        }
    }

    /**
     * Draws like addMarker and also drives a shared countdown. onComplete.first must be an
     * AtomicInteger, and onComplete.second a TaggedHolder2 whose first is a manager, flag a zoom
     * request and last a MarkerGroup. Each drawn marker decrements the counter, and at zero the
     * group is zoomed to. A null onComplete just draws the marker.
     */
    public final void addMarkerWithCallback(MapMarker newMarker, TaggedHolder2 onComplete) {
        if (newMarker == null)
            return;

        // Feature usage logging
        if (!loggedFeatures.containsKey("MARKER") || !(Boolean) loggedFeatures.get("MARKER")) {
            loggedFeatures.put("MARKER", Boolean.TRUE);
            analytics.sendFeatureUsage("MARKER");
        }

        newMarker.getCustomInfoWindow();
        String title = newMarker.getTitle();
        newMarker.getSnippet();
        String markerId = newMarker.getMarkerId();
        double lat = newMarker.getLat();
        double lon = newMarker.getLon();
        float opacity = newMarker.getOpacity();
        Object icon = newMarker.getIcon();
        ZMarkerIconType iconType = newMarker.getIconType();
        String iconColor = newMarker.getIconColor();
        int size = newMarker.getMarkerSize();
        String labelText = newMarker.getMarkerText();
        String labelColor = newMarker.getMarkerTextColor();
        int labelSize = newMarker.getMarkerTextSize();

        newMarker.getMarkerLabelOptions();

        if (maplibreMap != null) {
            LatLng latLng = new LatLng();
            latLng.setLatitude(lat);
            latLng.setLongitude(lon);
            SymbolOptions options = new SymbolOptions();
            options.withGeometry(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
            options.withIconImage(ReportUtils.concat(markerId, "-icon"));
            options.withIconSize(newMarker.getIconSize());
            options.withIconOpacity(opacity);

            if (title != null)
                options.withTextField(title);

            // Set marker icon
            if (icon != null || iconColor != null || labelText != null && labelColor != null) {
                style.addImage(ReportUtils.concat(markerId, "-icon"),
                        createMarkerBitmap(context, icon, iconType, iconColor, size, labelText, labelColor,
                                labelSize));
            }
            if (style.getImage(markerId + "-icon") == null) {
                // requireNonNull makes a missing default drawable fail here with
                // NullPointerException, before addImage is reached.
                Bitmap defaultIcon = BitmapUtils.getBitmapFromDrawable(context.getDrawable(R.drawable.zm_custom_red_marker));
                Objects.requireNonNull(defaultIcon);
                style.addImage(ReportUtils.concat(markerId, "-icon"), defaultIcon);
            }

            // Create native marker
            Symbol nativeMarker = markerLayerHolder.create(options);
            if (onComplete != null) {
                AtomicInteger counter = (AtomicInteger) onComplete.first;
                TaggedHolder2 ctx = (TaggedHolder2) onComplete.second;
                // The last marker of a group triggers the optional zoom to that group.
                if (counter.decrementAndGet() == 0) {
                    MapOverlayManager mgr = (MapOverlayManager) ctx.first;
                    boolean shouldZoom = ctx.flag;
                    MarkerGroup group = (MarkerGroup) ctx.last;
                    if (shouldZoom && (mgr.maplibreMap != null ? 1 : 0) != 0) {
                        mgr.zoomToGroup(group, true);
                    }
                }
            }
            markerLayerHolder.setIconAllowOverlap(markerDefaultColor);
            markerLayerHolder.update(nativeMarker);
            nativeMarkerMap.put(nativeMarker, newMarker);
            newMarker.setNativeMarker(nativeMarker);
        }
    }

    /**
     * Adds each element as an individual marker in list order. A null list does nothing; the first
     * exception, such as an element that is not a MapMarker, stops the loop and the remaining
     * markers are not added.
     */
    public final void addMarkers(ArrayList markers) {
        if (markers != null) {
            try {
                for (int i = 0; i < markers.size(); i++) {
                    addIndividualMarker((MapMarker) markers.get(i));
                }
            } catch (Exception e) {
                e.toString();
            }
        }
    }

    /**
     * Replacement is by id: a marker already present under this id, alone or in a group, is
     * removed first, so re-adding a grouped id takes it out of its group.
     */
    public final void addIndividualMarker(MapMarker marker) {
        if (marker == null)
            return;

        String markerId = marker.getMarkerId();
        if (markersById.containsKey(markerId) || groupIdByMarkerId.containsKey(marker.getMarkerId())) {
            removeMarker(marker.getMarkerId());
        }

        // The INDIVIDUAL list is created on first use, and the id is appended on each call.
        if (!groupTypeIds.containsKey(com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType.INDIVIDUAL)) {
            groupTypeIds.put(com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType.INDIVIDUAL, new ArrayList<>());
        }
        ArrayList ids = (ArrayList) groupTypeIds.get(com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType.INDIVIDUAL);
        ids.add(marker.getMarkerId());
        groupTypeIds.put(com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType.INDIVIDUAL, ids);

        markersById.put(marker.getMarkerId(), marker);

        // A null callback means no countdown and no zoom.
        addMarkerWithCallback(marker, null);
    }

    /**
     * markerCollections must hold MarkerGroup items, and null entries are skipped. Each group
     * replaces any group with the same id, and each of its markers replaces any marker with the
     * same id, before the group is drawn according to its options.groupType.
     */
    public final void addMarkerGroups(ArrayList markerCollections, boolean shouldZoom) {
        for (Object item : markerCollections) {
            MarkerGroup markerCollection = (MarkerGroup) item;
            if (markerCollection == null) {
                continue;
            }

            String collectionId = markerCollection.id;
            ArrayList collectionMarkers = markerCollection.getMarkerList();
            BitmapSettings options = markerCollection.options;
            // Read back by addMarkerWithCallback when a GROUP group's countdown ends: this
            // manager, the zoom flag and the group as passed in.
            TaggedHolder2 ctx = new TaggedHolder2(this, shouldZoom, markerCollection);
            if (groupsById.containsKey(collectionId)) {
                // Removing first clears the old group's layers and source from the style.
                // Otherwise addHeatmapLayer would try to add a source under an id that is already
                // taken.
                removeMarkerGroup(collectionId);
            }

            for (MapMarker marker : (ArrayList<MapMarker>) collectionMarkers) {
                if (groupIdByMarkerId.containsKey(marker.getMarkerId())
                        || markersById.containsKey(marker.getMarkerId())) {
                    removeMarker(marker.getMarkerId());
                }

                // Every grouped marker, whatever the group type, is indexed to its group id, so
                // removeMarker and findMarker reach cluster and heatmap markers through groupsById
                // as well.
                groupIdByMarkerId.put(marker.getMarkerId(), collectionId);
            }

            // A new MarkerGroup is stored instead of the one passed in; ctx above still holds the
            // passed object, and that is the group the countdown zooms to.
            groupsById.put(collectionId, new MarkerGroup(collectionId, collectionMarkers, options));
            com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType groupType = options.groupType;
            ZMarkerIconType iconType = options.iconType;
            Object groupicon = options.icon;
            if (!groupTypeIds.containsKey(groupType)) {
                groupTypeIds.put(groupType, new ArrayList<>());
            }

            ArrayList typeIds = (ArrayList) groupTypeIds.get(groupType);
            typeIds.add(collectionId);
            groupTypeIds.put(groupType, typeIds);
            if (groupType == com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType.GROUP) {
                try {
                    // All markers of this group share one counter, which starts at their count.
                    AtomicInteger counter = new AtomicInteger(collectionMarkers.size());
                    for (MapMarker marker : (ArrayList<MapMarker>) collectionMarkers) {
                        // Each marker takes the group's icon and loses its own tint colour, so
                        // createMarkerBitmap builds it untinted, with a label only if one is set.
                        marker.setIcon(groupicon, iconType);
                        marker.setIconColor(null);
                        iconSizes.put(marker.getMarkerId(), marker.getIconSize());
                        addMarkerWithCallback(marker, new TaggedHolder2(12, counter, ctx));
                    }
                } catch (Exception e) {
                    e.toString();
                }
            } else if (groupType == com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType.CLUSTER) {
                // For the cluster icon, a Bitmap icon is wrapped as a drawable, any other icon is
                // read as a drawable resource id, and no icon gives the blue default marker.
                Drawable clusterIcon;
                if (groupicon != null) {
                    if (iconType == ZMarkerIconType.Bitmap) {
                        clusterIcon = new BitmapDrawable(context.getResources(), (Bitmap) groupicon);
                    } else {
                        clusterIcon = activity.getDrawable(((Integer) groupicon).intValue());
                    }
                } else {
                    clusterIcon = activity.getDrawable(R.drawable.zmaps_custom_blue_marker);
                }

                addMarkerCluster(options, clusterIcon, collectionId, collectionMarkers);
            } else if (groupType == com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType.HEATMAP) {
                addHeatmapLayer(collectionId, collectionMarkers, options);
            }

            // Per-group zoom: more than one marker fits the box around all of them, exactly one
            // uses zoomToMarker's fixed box, and none does nothing.
            if (shouldZoom) {
                if (collectionMarkers.size() > 1) {
                    zoomToMarkers(collectionMarkers, true);
                } else if (collectionMarkers.size() == 1) {
                    MapMarker singleMarker = (MapMarker) collectionMarkers.get(0);
                    if (((maplibreMap != null ? 1 : 0) & (singleMarker != null ? 1 : 0)) != 0) {
                        zoomToMarker(singleMarker, true);
                    }
                }
            }
        }

        // After all groups are drawn, the camera is fitted once more across every group's markers.
        // With zooming on, each group's own camera move comes before this overall one.
        if (shouldZoom) {
            if (markerCollections.size() > 1) {
                zoomToGroups(markerCollections, true);
            } else if (markerCollections.size() == 1) {
                zoomToGroup((MarkerGroup) markerCollections.get(0), true);
            }
        }
    }

    /**
     * Null, empty or unknown ids are ignored. GROUP groups lose their symbols marker by marker,
     * and CLUSTER and HEATMAP groups lose their style layers and source. This happens before
     * groupsById.remove because removeGroupLayers looks the group up there.
     */
    public final void removeMarkerGroup(String groupId) {
        if (groupId != null && !groupId.equals("")) {
            if (groupsById.containsKey(groupId)) {
                MarkerGroup group = (MarkerGroup) groupsById.get(groupId);
                if (group.options.groupType == com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType.GROUP) {
                    // Iterates over a copy because removeMarker deletes from group.markers, and
                    // removing from the map being iterated would throw
                    // ConcurrentModificationException.
                    HashMap markersCopy = new HashMap<>();
                    markersCopy.putAll(group.markers);
                    for (String markerId : (Set<String>) markersCopy.keySet()) {
                        removeMarker(markerId);
                    }
                } else if (group.options.groupType == com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType.HEATMAP
                        || group.options.groupType == com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType.CLUSTER) {
                    removeGroupLayers(groupId);
                }

                groupsById.remove(groupId);
                com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType groupType = group.options.groupType;
                // Only this id leaves its type list; other ids of the same type stay.
                ArrayList typeIds = (ArrayList) groupTypeIds.get(groupType);
                typeIds.remove(groupId);
                groupTypeIds.put(groupType, typeIds);
            }
        }
    }

    public final void addMarkerCluster(BitmapSettings options, Drawable clusterIcon, String clusterId,
            ArrayList markers) {
        if (!loggedFeatures.containsKey("MARKER_CLUSTER")
                || !(Boolean) loggedFeatures.get("MARKER_CLUSTER")) {
            loggedFeatures.put("MARKER_CLUSTER", Boolean.TRUE);
            analytics.sendFeatureUsage("MARKER_CLUSTER");
        }

        // maplibreMap must be non-null here; nothing checks it before use.
        org.maplibre.android.maps.MapLibreMap mapboxMap = maplibreMap;
        MarkerClusterRenderer renderer = new MarkerClusterRenderer(options, clusterIcon, clusterId, markers);
        // Render now if the style is loaded, otherwise once it is.
        mapboxMap.getStyle(renderer);
    }

    /**
     * Builds one GeoJSON point per marker and shows them as a heatmap layer plus a transparent
     * circle layer, both on the source heatmapId_source. Each feature carries the properties
     * onMapClick reads back: zMarkerID, zMarkerCollectionID and objType_Marker. Any failure, such
     * as a source id already in the style, is swallowed and leaves whatever was added up to that
     * point.
     */
    public final void addHeatmapLayer(String heatmapId, ArrayList markers, BitmapSettings options) {
        Integer baseRadius = 4;
        Integer maxStopZoom = 9;
        Integer one = 1;
        Integer zero = 0;
        if (!loggedFeatures.containsKey("MARKER_HEATMAP") || !(Boolean) loggedFeatures.get("MARKER_HEATMAP")) {
            loggedFeatures.put("MARKER_HEATMAP", Boolean.TRUE);
            analytics.sendFeatureUsage("MARKER_HEATMAP");
        }

        try {
            ArrayList allPoints = new ArrayList<>();
            ArrayList<Feature> features = new ArrayList<>();
            for (MapMarker marker : (ArrayList<MapMarker>) markers) {
                Feature feature = Feature.fromGeometry(Point.fromLngLat(marker.getLon(), marker.getLat()));
                // The marker weight is what the heatmap-weight ramp below reads through
                // get("weight").
                feature.addNumberProperty("weight", marker.getMarkerWeight());
                feature.addStringProperty("zMarkerID", marker.getMarkerId());
                feature.addStringProperty("zMarkerCollectionID", heatmapId);
                feature.addStringProperty("objType", "objType_Marker");
                features.add(feature);
                double lat = marker.getLat();
                double lon = marker.getLon();
                allPoints.add(new LatLng(lat, lon));
            }

            Expression.Stop[] intensityEntries = new Expression.Stop[2];
            Expression.Stop[] weightEntries = new Expression.Stop[2];

            org.maplibre.android.maps.Style mapStyle = maplibreMap.getStyle();
            String sourceId = heatmapId + "_source";
            FeatureCollection collection = FeatureCollection.fromFeatures(features);
            GeoJsonOptions sourceOptions = new GeoJsonOptions();
            mapStyle.addSource(new GeoJsonSource(sourceId, collection, sourceOptions));

            String heatLayerId = heatmapId + "-heat";
            String heatSourceId = heatmapId + "_source";
            // Layer ids are heatmapId-heat for the heatmap and plain heatmapId for the click
            // circles. removeGroupLayers finds both because each contains heatmapId, while
            // onMapClick queries only the one equal to heatmapId.
            HeatmapLayer heatmapLayer = new HeatmapLayer(heatLayerId, heatSourceId);
            float maxZoomLevel = (float) maplibreMap.getMaxZoomLevel();
            // The layer stays visible across the map's whole zoom range.
            heatmapLayer.setMaxZoom(maxZoomLevel);
            float minZoomLevel = (float) maplibreMap.getMinZoomLevel();
            heatmapLayer.setMinZoom(minZoomLevel);
            String sourceLayer = heatmapId.toString();
            heatmapLayer.setSourceLayer(sourceLayer);

            Expression colorExpression = heatmapColorExpression(options.cache);
            PropertyValue colorProperty = new PropertyValue("heatmap-color", colorExpression);

            Expression.Interpolator weightInterpolator = Expression.linear();
            Expression weightInput = Expression.get("weight");
            // Weight ramps linearly from 0 at weight 0 to 1 at weight 6 and stays at 1 above that;
            // a marker weight of 3 gives 0.5.
            weightEntries[0] = Expression.stop(zero, zero);
            weightEntries[1] = Expression.stop(6, one);
            Expression weightExpression = Expression.interpolate(weightInterpolator, weightInput,
                    weightEntries);
            PropertyValue weightProperty = new PropertyValue("heatmap-weight", weightExpression);

            Expression.Interpolator intensityInterpolator = Expression.linear();
            Expression[] noArgs = new Expression[0];
            Expression zoomInput = new Expression("zoom", noArgs);
            // Both stops give 1, so intensity stays 1 at every zoom.
            intensityEntries[0] = Expression.stop(zero, one);
            intensityEntries[1] = Expression.stop(maxStopZoom, one);
            Expression intensityExpression = Expression.interpolate(intensityInterpolator, zoomInput,
                    intensityEntries);
            PropertyValue intensityProperty = new PropertyValue("heatmap-intensity", intensityExpression);

            Expression.Interpolator radiusInterpolator = Expression.linear();
            Expression[] radiusArgs = new Expression[0];
            // Radius grows from 4 px at zoom 0 to options.radius at zoom 9 and holds there; with a
            // radius of 20, zoom 4.5 gives 4 + (20 − 4) × 0.5 = 12 px.
            Expression radiusExpression = Expression.interpolate(radiusInterpolator,
                    new Expression("zoom", radiusArgs), Expression.stop(zero, baseRadius),
                    Expression.stop(maxStopZoom, options.radius));
            PropertyValue radiusProperty = new PropertyValue("heatmap-radius", radiusExpression);

            Float opacity = 0.8F;
            heatmapLayer.setProperties(colorProperty, weightProperty, intensityProperty, radiusProperty,
                    new PropertyValue("heatmap-opacity", opacity));
            // Placed under the style layer place_other, so that layer and the layers above it draw
            // over the heat.
            maplibreMap.getStyle().addLayerBelow(heatmapLayer, "place_other");

            // Invisible circle layer used to query clicks on the heatmap points.
            String circleSourceId = heatmapId + "_source";
            Layer circleLayer = new CircleLayer(heatmapId, circleSourceId);
            Expression.Interpolator circleInterpolator = Expression.linear();
            Expression[] circleArgs = new Expression[0];
            // The circles follow the same radius ramp as the heat, so their hit area grows with
            // zoom like the heat spots do.
            Expression circleRadius = Expression.interpolate(circleInterpolator,
                    new Expression("zoom", circleArgs), Expression.stop(zero, baseRadius),
                    Expression.stop(maxStopZoom, options.radius));
            PropertyValue circleRadiusProperty = new PropertyValue("circle-radius", circleRadius);
            String circleColor = ColorUtils.colorToRgbaString(0);
            PropertyValue circleColorProperty = new PropertyValue("circle-color", circleColor);
            Float circleOpacity = 0.0F;
            circleLayer.setProperties(circleRadiusProperty, circleColorProperty, new PropertyValue("circle-opacity", circleOpacity));
            // Anchored below the heat layer, which must already be in the style for the anchor to
            // resolve.
            maplibreMap.getStyle().addLayerBelow(circleLayer, heatmapLayer.getId());
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Turns density thresholds into a heatmap-color interpolation. The first stop is always
     * density 0 as transparent. Each key of dbColors then adds a stop at that density, with its
     * ARGB colour unpacked: 0x80FF0000 gives rgba(255, 0, 0, 128/255 ≈ 0.5). Keys are used in
     * insertion order, and interpolate stops must ascend, so thresholds must be inserted in
     * increasing order and be above 0.
     */
    public static Expression heatmapColorExpression(LinkedHashMap dbColors) {
        Double zeroDensity = 0.0;
        Integer full = 255;
        Integer none = 0;
        if (dbColors != null) {
            // Two slots per threshold plus two for the density-0 stop, so three thresholds need 8
            // entries.
            Expression[] entries = new Expression[dbColors.keySet().size() * 2 + 2];
            entries[0] = new Expression.ExpressionLiteral(zeroDensity);
            entries[1] = Expression.rgba(none, none, none, none);
            int idx = 2;
            for (Float threshold : (Set<Float>) dbColors.keySet()) {
                int colorInt = (Integer) dbColors.get(threshold);
                // Shifting and masking with 0xff keeps one byte per channel. RGB stays in 0–255
                // and alpha is scaled to 0–1, as rgba expects.
                float[] rgba = { colorInt >> 16 & 0xff, colorInt >> 8 & 0xff, colorInt & 0xff,
                        (colorInt >> 24 & 0xff) / 255.0F };
                entries[idx] = new Expression.ExpressionLiteral(threshold);
                entries[idx + 1] = Expression.rgba(rgba[0], rgba[1], rgba[2], rgba[3]);
                idx += 2;
            }

            return Expression.interpolate(Expression.linear(), new Expression("heatmap-density"),
                    entries);
        }
        // Default ramp: transparent at 0, green at 0.2, yellow at 0.4, and red at 0.6 and above.
        // Density 0.3 lies halfway between green and yellow, giving rgb(127.5, 255, 0).
        Expression.Interpolator interpolator = Expression.linear();
        Expression input = new Expression("heatmap-density");
        Expression.ExpressionLiteral stop0 = new Expression.ExpressionLiteral(zeroDensity);
        Expression color0 = Expression.rgba(none, none, none, none);
        Double density1 = 0.2;
        Expression.ExpressionLiteral stop1 = new Expression.ExpressionLiteral(density1);
        Expression color1 = Expression.rgb(none, full, none);
        Double density2 = 0.4;
        Expression.ExpressionLiteral stop2 = new Expression.ExpressionLiteral(density2);
        Expression color2 = Expression.rgb(full, full, none);
        Double density3 = 0.6;
        return Expression.interpolate(interpolator, input, stop0, color0, stop1, color1, stop2, color2,
                new Expression.ExpressionLiteral(density3), Expression.rgb(full, none, none));
    }

    /**
     * Searches individual markers first, then the marker's group. Only markersById or the group's
     * own marker map changes, along with the symbol; groupIdByMarkerId keeps its entry, so
     * findMarker afterwards looks in the group and returns null.
     */
    public final void removeMarker(String markerId) {
        if (markerId != null && !markerId.equals("")) {
            MapMarker markerToRemove;
            if (markersById.containsKey(markerId)) {
                markerToRemove = (MapMarker) markersById.get(markerId);
                markersById.remove(markerId);
            } else if (groupIdByMarkerId.containsKey(markerId)) {
                String groupKey = (String) groupIdByMarkerId.get(markerId);
                if (groupsById.containsKey(groupKey)) {
                    MarkerGroup group = (MarkerGroup) groupsById.get(groupKey);
                    markerToRemove = group.markers.get(markerId);
                    group.markers.remove(markerId);
                    groupsById.put(groupKey, group);
                } else {
                    markerToRemove = null;
                }
            } else {
                markerToRemove = null;
            }

            if (markerToRemove != null) {
                Symbol nativeMarker = (Symbol) markerToRemove.getNativeMarker();

                // A marker that was never drawn as a symbol has no native marker, and the symbol
                // delete is skipped.
                if (nativeMarker != null) {
                    markerLayerHolder.delete(nativeMarker);
                }

                nativeMarkerMap.remove(nativeMarker);
            }
        }
    }

    /**
     * groupId must be in groupsById, because its type is read from there. A group of another type
     * only loses the layer named exactly groupId. CLUSTER and HEATMAP groups lose every symbol,
     * circle and heatmap layer whose id contains groupId, and then the groupId_source source.
     */
    public final void removeGroupLayers(String groupId) {
        if (groupId != null && !groupId.equals("")) {
            MarkerGroup group = (MarkerGroup) groupsById.get(groupId);
            if (group.options.groupType != com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType.CLUSTER
                    && ((MarkerGroup) groupsById.get(groupId)).options.groupType != com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType.HEATMAP) {
                maplibreMap.getStyle().removeLayer(maplibreMap.getStyle().getLayer(groupId));
                return;
            }

            Source heatmapSource = maplibreMap.getStyle().getSource(groupId.concat("_source"));
            ArrayList layersToRemove = new ArrayList<>();
            for (Layer layer : maplibreMap.getStyle().getLayers()) {
                // A layer matches when groupId appears anywhere in its id, which covers the circle
                // layer named groupId, the heat layer groupId-heat and any symbol layer built on
                // that name.
                if (layer instanceof SymbolLayer && layer.getId().contains(groupId)
                        || layer instanceof CircleLayer && layer.getId().contains(groupId)
                        || layer instanceof HeatmapLayer && layer.getId().contains(groupId)) {
                    layersToRemove.add(layer);
                }
            }

            // Layers go first because the style will not drop a source that a layer still uses.
            // Without that source, nothing is removed, not even the matching layers.
            if (heatmapSource != null) {
                for (Layer layer : (ArrayList<Layer>) layersToRemove) {
                    maplibreMap.getStyle().removeLayer(layer);
                }
                maplibreMap.getStyle().removeSource(heatmapSource);
            }
        }
    }

    // ══════════════════════════════════════════════════════════════
    // HEATMAP
    // ══════════════════════════════════════════════════════════════

    public final void addHeatmap(ArrayList markers, BitmapSettings options, boolean onComplete) {
        // Draws one group stored under the fixed id heatmap, so each call replaces the previous
        // one; it is drawn according to options.groupType. Unlike addMarkerGroups, it draws GROUP
        // markers with addMarker and no countdown, uses the orange default and context for cluster
        // icons, and the boolean only requests the final zoom.
        if (groupsById.containsKey("heatmap")) {
            removeMarkerGroup("heatmap");
        }

        for (MapMarker marker : (ArrayList<MapMarker>) markers) {
            if (groupIdByMarkerId.containsKey(marker.getMarkerId())
                    || markersById.containsKey(marker.getMarkerId())) {
                removeMarker(marker.getMarkerId());
            }

            groupIdByMarkerId.put(marker.getMarkerId(), "heatmap");
        }

        groupsById.put("heatmap", new MarkerGroup("heatmap", markers, options));
        com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType groupType = options.groupType;
        ZMarkerIconType iconType = options.iconType;
        Object groupicon = options.icon;
        if (!groupTypeIds.containsKey(groupType)) {
            groupTypeIds.put(groupType, new ArrayList<>());
        }

        ArrayList typeIds = (ArrayList) groupTypeIds.get(groupType);
        typeIds.add("heatmap");
        groupTypeIds.put(groupType, typeIds);
        if (groupType == com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType.GROUP) {
            try {
                for (int i = 0; i < markers.size(); ++i) {
                    MapMarker marker = (MapMarker) markers.get(i);
                    marker.setIcon(groupicon, iconType);
                    marker.setIconColor(null);
                    iconSizes.put(marker.getMarkerId(), marker.getIconSize());
                    addMarker((MapMarker) markers.get(i));
                }
            } catch (Exception e) {
                e.toString();
            }
        } else if (groupType == com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType.CLUSTER) {
            Drawable clusterIcon;
            if (groupicon != null) {
                if (iconType == ZMarkerIconType.Bitmap) {
                    clusterIcon = new BitmapDrawable(context.getResources(), (Bitmap) groupicon);
                } else {
                    clusterIcon = ContextCompat.getDrawable(context, ((Integer) groupicon).intValue());
                }
            } else {
                clusterIcon = ContextCompat.getDrawable(context, R.drawable.zm_def_marker_orange);
            }

            addMarkerCluster(options, clusterIcon, "heatmap", markers);
        } else if (groupType == com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType.HEATMAP) {
            addHeatmapLayer("heatmap", markers, options);
        }

        if (onComplete) {
            if (markers.size() > 1) {
                zoomToMarkers(markers, true);
            } else if (markers.size() == 1) {
                MapMarker singleMarker = (MapMarker) markers.get(0);
                if (((maplibreMap != null ? 1 : 0) & (singleMarker != null ? 1 : 0)) != 0)
                    zoomToMarker(singleMarker, true);
            }
        }
    }

    // ══════════════════════════════════════════════════════════════
    // SHAPES
    // ══════════════════════════════════════════════════════════════

    public final void addShape(ZMapsShape shape) {
        // Null is ignored. The centre is rounded to five decimals first, in place on the caller's
        // shape.
        if (shape == null)
            return;
        shape.setLat(roundCoordinate(shape.getLat()));
        shape.setLon(roundCoordinate(shape.getLon()));
        if (!loggedFeatures.containsKey("SHAPES") || !(Boolean) loggedFeatures.get("SHAPES")) {
            loggedFeatures.put("SHAPES", Boolean.TRUE);
            analytics.sendFeatureUsage("SHAPES");
        }

        // Remove a previously added shape with the same id.
        if (shapesById.containsKey(shape.getZMapsShapeId())) {
            String existingId = shape.getZMapsShapeId();
            if (existingId != null && !existingId.equals("")) {
                ZMapsShape shapeToRemove = (ZMapsShape) shapesById.get(existingId);
                Objects.toString(shapeToRemove);
                if (shapeToRemove != null) {
                    ShapeType existingType = shapeToRemove.getzMapsShapeType();
                    if (existingType == ShapeType.POLYLINE) {
                        lineLayerHolder.delete((Line) shapeToRemove.getZMapsLine());
                        Objects.toString(shapeToRemove.getZMapsLine());
                        shapesById.remove(existingId);
                    } else if (existingType == ShapeType.POLYGON) {
                        removeShapeLayers(shapeToRemove);
                        shapesById.remove(existingId);
                    } else if (existingType == ShapeType.GEOJSON) {
                        // GeoJSON shapes lose their layers and source here; their shapesById entry
                        // is overwritten by the put further down.
                        removeGeoJsonShape(shapeToRemove.getZMapsShapeId());
                    } else if (existingType == ShapeType.CIRCLE) {
                        removeShapeLayers(shapeToRemove);
                        shapesById.remove(existingId);
                    } else if (existingType == ShapeType.RECTANGLE) {
                        removeShapeLayers(shapeToRemove);
                        shapesById.remove(existingId);
                    }
                }
            }
        }

        // Unfilled shapes get colour 0, which colorToRgbaString turns into fully transparent, so
        // the fill annotation exists but cannot be seen.
        int newcolor;
        if (shape.isFill()) {
            newcolor = shape.getFillColor();
        } else {
            newcolor = 0;
        }

        if (shape.getzMapsShapeType() == ShapeType.POLYLINE) {
            ShapeType polylineType = ShapeType.POLYLINE;
            Objects.toString(polylineType);
            shapesById.put(shape.getZMapsShapeId(), shape);
            int color = shape.getStrokeColor();
            float width = shape.getStrokeWidth();
            shape.getZMapsShapeId();
            ArrayList latLngs = new ArrayList<>();
            // Coordinates come from the encoded polyline when present, decoded at precision 5
            // (five decimal places), and otherwise from the shape's Location list; both give
            // LatLng in the same order.
            String encodedPolyline = shape.getEncodedCoordinates();
            new ArrayList<>();
            List coordinatesList;
            if (encodedPolyline != null) {
                for (Point point : LineString.fromPolyline(encodedPolyline, 5).coordinates()) {
                    latLngs.add(new LatLng(point.latitude(), point.longitude()));
                }

                coordinatesList = PolylineDecoder.decodePolyline(encodedPolyline);
            } else {
                coordinatesList = shape.getCoordinatesArray();

                for (int i = 0; i < coordinatesList.size(); ++i) {
                    Location location = (Location) coordinatesList.get(i);
                    latLngs.add(new LatLng(location.getLatitude(), location.getLongitude()));
                }
            }

            if (!latLngs.isEmpty()) {
                LineOptions options = new LineOptions();
                options.withLatLngs(latLngs);
                options.withLineColor(ColorUtils.colorToRgbaString(color));
                options.withLineWidth(width);
                // An empty coordinate list draws nothing and leaves the shape registered without a
                // line annotation.
                shape.setZMapsLine(lineLayerHolder.create(options));
            }

            if (!coordinatesList.isEmpty()) {
                ((Location) coordinatesList.get(0)).getLatitude();
                ((Location) coordinatesList.get(0)).getLongitude();
            }
        } else if (shape.getzMapsShapeType() == ShapeType.POLYGON) {
            ShapeType polygonType = ShapeType.POLYGON;
            Objects.toString(polygonType);
            shapesById.put(shape.getZMapsShapeId(), shape);
            int color = shape.getStrokeColor();
            float width = shape.getStrokeWidth();
            shape.getZMapsShapeId();
            ArrayList latLngs = new ArrayList<>();
            new ArrayList<>();
            String encodedPolygon = shape.getEncodedCoordinates();
            if (encodedPolygon != null) {
                for (Point point : LineString.fromPolyline(encodedPolygon, 5).coordinates()) {
                    latLngs.add(new LatLng(point.latitude(), point.longitude()));
                }

                PolylineDecoder.decodePolyline(encodedPolygon);
            } else {
                ArrayList<Location> coordinatesList = shape.getCoordinatesArray();

                for (int i = 0; i < coordinatesList.size(); ++i) {
                    Location location = coordinatesList.get(i);
                    latLngs.add(new LatLng(location.getLatitude(), location.getLongitude()));
                }
            }

            if (!latLngs.isEmpty()) {
                // Close the ring.
                latLngs.add((LatLng) latLngs.get(0));
                ArrayList latLngLists = new ArrayList<>();
                latLngLists.add(latLngs);
                FillOptions fillOptions = new FillOptions();
                // A fill takes a list of rings, here a single outer ring, and the same closed
                // points also draw the outline.
                fillOptions.withLatLngs(latLngLists);
                fillOptions.withFillColor(ColorUtils.colorToRgbaString(newcolor));
                shape.setZMapsFill(fillLayerHolder.create(fillOptions));
                LineOptions options = new LineOptions();
                options.withLatLngs(latLngs);
                options.withLineColor(ColorUtils.colorToRgbaString(color));
                options.withLineWidth(width);
                shape.setZMapsLine(lineLayerHolder.create(options));
            }
        } else if (shape.getzMapsShapeType() == ShapeType.GEOJSON) {
            shapesById.put(shape.getZMapsShapeId(), shape);
            shape.getZMapsShapeId();
            Objects.toString(shape.getGeoJSON());
            shape.getFillColor();

            try {
                // Clears layers and a source left from an earlier shape with this id, because
                // adding a source under an id that already exists fails.
                removeGeoJsonShape(shape.getZMapsShapeId());
                // A source is built only for Feature and FeatureCollection; a missing type key
                // makes getString throw, and the catch below ends the step.
                if (shape.getGeoJSON().getString("type").equals("Feature")) {
                    maplibreMap.getStyle().addSource(new GeoJsonSource(shape.getZMapsShapeId() + "_source",
                            Feature.fromJson(shape.getGeoJSON().toString()), new GeoJsonOptions()));
                } else if (shape.getGeoJSON().getString("type").equals("FeatureCollection")) {
                    maplibreMap.getStyle().addSource(new GeoJsonSource(shape.getZMapsShapeId() + "_source",
                            FeatureCollection.fromJson(shape.getGeoJSON().toString()), new GeoJsonOptions()));
                }

                // The fill layer is named after the shape id, which is the id onMapClick queries;
                // the outline is a separate line layer on the same source.
                Layer fillLayer = new FillLayer(shape.getZMapsShapeId(), shape.getZMapsShapeId() + "_source");
                int fillColor = shape.getFillColor();
                fillLayer.setProperties(new PropertyValue("fill-color", ColorUtils.colorToRgbaString(fillColor)));
                Layer lineLayer = new LineLayer(shape.getZMapsShapeId() + "_line_layer",
                        shape.getZMapsShapeId() + "_source");
                int lineColor = shape.getStrokeColor();
                lineLayer.setProperties(new PropertyValue("line-color", ColorUtils.colorToRgbaString(lineColor)));
                Float lineWidth = shape.getStrokeWidth();
                lineLayer.setProperties(new PropertyValue("line-width", lineWidth));
                // The fill goes under place_other, and the outline is placed directly above the
                // fill so it draws on top of it.
                maplibreMap.getStyle().addLayerBelow(fillLayer, "place_other");
                maplibreMap.getStyle().addLayerAbove(lineLayer, shape.getZMapsShapeId());
            } catch (Exception e) {
                e.toString();
            }
        } else if (shape.getzMapsShapeType() == ShapeType.CIRCLE) {
            ShapeType circleType = ShapeType.CIRCLE;
            Objects.toString(circleType);
            shapesById.put(shape.getZMapsShapeId(), shape);
            double lat = shape.getLat();
            double lon = shape.getLon();
            int color = shape.getStrokeColor();
            float width = shape.getStrokeWidth();
            double radius = shape.getRadius();
            // Gives 361 points approximating the circle, the last one repeating the first, so the
            // ring is already closed.
            ArrayList latLngs = circleCoordinates(lat, lon, radius);
            ArrayList latLngLists = new ArrayList<>();
            latLngLists.add(latLngs);
            FillOptions fillOptions = new FillOptions();
            fillOptions.withLatLngs(latLngLists);
            fillOptions.withFillColor(ColorUtils.colorToRgbaString(newcolor));
            shape.setZMapsFill(fillLayerHolder.create(fillOptions));
            LineOptions options = new LineOptions();
            options.withLatLngs(latLngs);
            options.withLineColor(ColorUtils.colorToRgbaString(color));
            options.withLineWidth(width);
            shape.setZMapsLine(lineLayerHolder.create(options));
            // The ring is computed again and stored on the shape as Location objects through
            // setCoordinatesArray.
            ArrayList circleCoords = circleCoordinates(lat, lon, radius);
            ArrayList<Location> coordinatesList = new ArrayList<>();

            for (int i = 0; i < circleCoords.size(); ++i) {
                Location location = new Location("");
                location.setLatitude(((LatLng) circleCoords.get(i)).getLatitude());
                location.setLongitude(((LatLng) circleCoords.get(i)).getLongitude());
                coordinatesList.add(location);
            }

            shape.setCoordinatesArray(coordinatesList);
        } else if (shape.getzMapsShapeType() == ShapeType.RECTANGLE) {
            ShapeType rectangleType = ShapeType.RECTANGLE;
            Objects.toString(rectangleType);
            shapesById.put(shape.getZMapsShapeId(), shape);
            double fromLat = shape.getFromLat();
            double fromLon = shape.getFromLon();
            double toLat = shape.getToLat();
            double toLon = shape.getToLon();
            float width = shape.getStrokeWidth();
            int color = shape.getStrokeColor();
            ArrayList latLngs = new ArrayList<>();
            // Corners run from (fromLat, fromLon) to (toLat, fromLon), (toLat, toLon), (fromLat,
            // toLon) and back to the start; from (10, 20) to (11, 22) gives (10,20), (11,20),
            // (11,22), (10,22), (10,20).
            latLngs.add(new LatLng(fromLat, fromLon));
            latLngs.add(new LatLng(toLat, fromLon));
            latLngs.add(new LatLng(toLat, toLon));
            latLngs.add(new LatLng(fromLat, toLon));
            latLngs.add(new LatLng(fromLat, fromLon));
            ArrayList latLngLists = new ArrayList<>();
            latLngLists.add(latLngs);
            FillOptions fillOptions = new FillOptions();
            fillOptions.withLatLngs(latLngLists);
            fillOptions.withFillColor(ColorUtils.colorToRgbaString(newcolor));
            shape.setZMapsFill(fillLayerHolder.create(fillOptions));
            LineOptions options = new LineOptions();
            options.withLatLngs(latLngs);
            options.withLineColor(ColorUtils.colorToRgbaString(color));
            options.withLineWidth(width);
            shape.setZMapsLine(lineLayerHolder.create(options));
            ArrayList<Location> coordinatesList = new ArrayList<>();

            for (int i = 0; i < latLngs.size(); ++i) {
                Location location = new Location("");
                location.setLatitude(((LatLng) latLngs.get(i)).getLatitude());
                location.setLongitude(((LatLng) latLngs.get(i)).getLongitude());
                coordinatesList.add(location);
            }

            shape.setCoordinatesArray(coordinatesList);
        }
    }

    /**
     * shapes must be non-null, and an empty list does nothing. After every shape is drawn, a true
     * flag fits the camera over all their positions, with 10 px padding on each side and a 300 ms
     * animation.
     */
    public final void addShapes(ArrayList shapes, boolean onComplete) {
        if (shapes.size() > 0) {
            for (ZMapsShape shape : (ArrayList<ZMapsShape>) shapes) {
                addShape(shape);
            }

            if (onComplete && maplibreMap != null && shapes.size() >= 1) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (ZMapsShape shape : (ArrayList<ZMapsShape>) shapes) {
                    // Rounded in place again before the bounds are built.
                    shape.setLat(roundCoordinate(shape.getLat()));
                    shape.setLon(roundCoordinate(shape.getLon()));
                    if (shape.getzMapsShapeType() == ShapeType.GEOJSON && shape.getGeoJSON() != null) {
                        // GeoJSON shapes add every position geoJsonToLatLngs finds, and other
                        // shapes add the Locations from getAsCoordinatesArray.
                        builder.includes(geoJsonToLatLngs(shape.getGeoJSON()));
                        continue;
                    }
                    if (shape.getAsCoordinatesArray() != null) {
                        for (Location coordinate : shape.getAsCoordinatesArray()) {
                            builder.include(new LatLng(coordinate.getLatitude(), coordinate.getLongitude()));
                        }
                    }
                }

                // build throws when fewer than two points were included, for example when the only
                // shape's data gives a single position.
                LatLngBounds bounds = builder.build();
                maplibreMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10, 10, 10, 10), 300);
            }
        }
    }

    /**
     * Deletes the shape's outline and fill annotations; polylines have no fill annotation, so this
     * serves polygons, circles and rectangles.
     */
    public final void removeShapeLayers(ZMapsShape shape) {
        lineLayerHolder.delete((Line) shape.getZMapsLine());
        fillLayerHolder.delete((Fill) shape.getZMapsFill());
        shape.toString();
    }

    /**
     * Removes the fill layer named by the shape id, then the line layer, then the source. The
     * layers must go before the source, which the style keeps while any layer uses it. The map and
     * its style must be non-null.
     */
    public final void removeGeoJsonShape(String shapeId) {
        if (shapeId != null && !shapeId.equals("")) {
            String sourceId = shapeId.toString() + "_source";
            String lineLayerId = shapeId.concat("_line_layer");
            maplibreMap.getStyle().removeLayer(shapeId);
            maplibreMap.getStyle().removeLayer(lineLayerId);
            maplibreMap.getStyle().removeSource(sourceId);
        }
    }

    // ══════════════════════════════════════════════════════════════
    // CAMERA & VIEWPORT
    // ══════════════════════════════════════════════════════════════

    public final void zoomToMarker(MapMarker marker, boolean animate) {
        // Fits a box 0.25° on each side of the marker: (12.9, 77.6) gives south-west (12.65,
        // 77.35) and north-east (13.15, 77.85). The box then fills the view minus 10 px per side,
        // either animated over 300 ms or applied at once.
        if (((maplibreMap != null ? 1 : 0) & (marker != null ? 1 : 0)) != 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            LatLng sw = new LatLng(marker.getLat() - 0.25, marker.getLon() - 0.25);
            builder.include(sw);
            builder.include(new LatLng(marker.getLat() + 0.25, marker.getLon() + 0.25));
            LatLngBounds bounds = builder.build();
            org.maplibre.android.maps.MapLibreMap gm = maplibreMap;
            if (animate) {
                gm.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10, 10, 10, 10), 300);
            } else {
                gm.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10, 10, 10, 10));
            }
        }
    }

    /**
     * More than one marker fits the box around all of them, one marker uses zoomToMarker's fixed
     * box, and an empty list does nothing; markers must be non-null.
     */
    public final void zoomToMarkers(ArrayList markers, boolean animate) {
        if (maplibreMap != null && markers.size() > 1) {
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

            for (MapMarker marker : (ArrayList<MapMarker>) markers) {
                LatLng position = new LatLng(marker.getLat(), marker.getLon());
                boundsBuilder.include(position);
            }

            LatLngBounds bounds = boundsBuilder.build();
            org.maplibre.android.maps.MapLibreMap gm = maplibreMap;
            if (animate) {
                gm.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10, 10, 10, 10), 300);
            } else {
                gm.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10, 10, 10, 10));
            }
            return;
        }
        if (markers.size() == 1) {
            zoomToMarker((MapMarker) markers.get(0), animate);
        }
    }

    /**
     * Uses the group's current marker list, so the zoom follows whatever the group holds at call
     * time.
     */
    public final void zoomToGroup(MarkerGroup collection, boolean animate) {
        if (maplibreMap != null && collection != null) {
            if (collection.getMarkerList().size() > 1) {
                zoomToMarkers(collection.getMarkerList(), animate);
                return;
            }
            if (collection.getMarkerList().size() == 1) {
                zoomToMarker(collection.getMarkerList().get(0), animate);
            }
        }
    }

    /**
     * Markers of all groups are pooled into one box; isCentroid is passed on as the animate flag.
     */
    public final void zoomToGroups(ArrayList collections, boolean isCentroid) {
        if (collections.size() > 1) {
            ArrayList allMarkers = new ArrayList<>();
            for (MarkerGroup collection : (ArrayList<MarkerGroup>) collections) {
                allMarkers.addAll(collection.getMarkerList());
            }

            zoomToMarkers(allMarkers, isCentroid);
            return;
        }
        if (collections.size() == 1) {
            zoomToGroup((MarkerGroup) collections.get(0), isCentroid);
        }
    }

    /**
     * Individual markers come first, then the markers of every group of any type; within each part
     * the order follows HashMap iteration and is not fixed.
     */
    public final ArrayList<MapMarker> getAllMarkers() {
        ArrayList markersList = new ArrayList<>();
        for (Object key : markersById.keySet()) {
            markersList.add((MapMarker) markersById.get(key));
        }
        for (Object key : groupsById.keySet()) {
            markersList.addAll(((MarkerGroup) groupsById.get(key)).getMarkerList());
        }
        return markersList;
    }

    /**
     * The instanceof test also rejects a null value stored under the id.
     */
    public final MapMarker findMarker(String markerId) {
        if (markersById.containsKey(markerId) && markersById.get(markerId) instanceof MapMarker) {
            return (MapMarker) markersById.get(markerId);
        }
        // A marker whose group is no longer in groupsById is not found.
        if (groupIdByMarkerId.containsKey(markerId)) {
            MarkerGroup group = (MarkerGroup) groupsById.get(groupIdByMarkerId.get(markerId));
            if (group != null) {
                return group.markers.get(markerId);
            }
        }
        return null;
    }

    // ══════════════════════════════════════════════════════════════
    // UTILITIES
    // ══════════════════════════════════════════════════════════════

    public final void clearAll() {
        // Nothing happens without a map. Annotations are cleared by emptying each manager's
        // collection and pushing the empty source; then heatmap and cluster layers and GeoJSON
        // shapes are removed from the style. removeGroupLayers still reads groupsById, which is
        // why the registries are cleared last.
        if (maplibreMap != null) {
            findMarker("CurrentLocationMarker");
            maplibreMap.removeAnnotations();
            maplibreMap.removeAnnotations();
            AnnotationManager lineHolder = lineLayerHolder;
            if (lineHolder != null) {
                lineHolder.getAnnotations().clear();
                lineHolder.updateSource();
            }

            AnnotationManager fillHolder = fillLayerHolder;
            if (fillHolder != null) {
                fillHolder.getAnnotations().clear();
                fillHolder.updateSource();
            }

            AnnotationManager markerHolder = markerLayerHolder;
            if (markerHolder != null) {
                markerHolder.getAnnotations().clear();
                markerHolder.updateSource();
            }

            org.maplibre.android.maps.Style mapStyle = maplibreMap.getStyle();
            if (mapStyle != null) {
                // Group ids of HEATMAP and CLUSTER groups also serve as the layer and source names
                // removeGroupLayers looks for.
                if (groupTypeIds.get(com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType.HEATMAP) != null) {
                    ArrayList groupIds = (ArrayList) groupTypeIds.get(com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType.HEATMAP);
                    Objects.requireNonNull(groupIds);
                    for (String layerId : (ArrayList<String>) groupIds) {
                        removeGroupLayers(layerId);
                    }
                }

                if (groupTypeIds.get(com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType.CLUSTER) != null) {
                    ArrayList groupIds = (ArrayList) groupTypeIds.get(com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType.CLUSTER);
                    Objects.requireNonNull(groupIds);
                    for (String layerId : (ArrayList<String>) groupIds) {
                        removeGroupLayers(layerId);
                    }
                }

                for (String shapeId : (Set<String>) shapesById.keySet()) {
                    if (shapesById.get(shapeId) != null) {
                        ZMapsShape shape = (ZMapsShape) shapesById.get(shapeId);
                        Objects.requireNonNull(shape);
                        // Only GeoJSON shapes have style layers; annotation-based shapes were
                        // already cleared along with the managers above.
                        if (shape.getzMapsShapeType() == ShapeType.GEOJSON) {
                            removeGeoJsonShape(shapeId);
                        }
                    }
                }
            }
            markersById.clear();
            groupTypeIds.clear();
            groupsById.clear();
            nativeMarkerMap.clear();
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A VectorDrawable, or a drawable with a colour filter, is rasterised at its intrinsic size.
        // Any other drawable must be a BitmapDrawable, or the cast throws ClassCastException.
        if (drawable instanceof VectorDrawable || drawable.getColorFilter() != null) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * Rounds to decimalScale (5) places with half-even ties: 12.345675 becomes 12.34568 and
     * 12.345665 becomes 12.34566. Going through Double.toString uses the shortest decimal form of
     * the double, so such ties are real ties and not long binary expansions. A null value throws
     * NullPointerException.
     */
    public final Double roundCoordinate(Double value) {
        return new BigDecimal(Double.toString(value.doubleValue())).setScale(decimalScale, RoundingMode.HALF_EVEN)
                .doubleValue();
    }

    /**
     * Only a top-level Feature or FeatureCollection is read, and any other type gives an empty
     * list. Errors such as a missing type key or bad JSON return the positions gathered up to that
     * point.
     */
    public static ArrayList geoJsonToLatLngs(JSONObject geoJsonData) {
        ArrayList latlngs = new ArrayList<>();

        try {
            if (geoJsonData.getString("type").equals("FeatureCollection")) {
                for (Feature data : FeatureCollection.fromJson(geoJsonData.toString()).features()) {
                    latlngs.addAll(featureToLatLngs(data));
                }
            } else if (geoJsonData.getString("type").equals("Feature")) {
                latlngs.addAll(featureToLatLngs(Feature.fromJson(geoJsonData.toString())));
            }
            return latlngs;
        } catch (Exception e) {
            e.toString();
            return latlngs;
        }
    }

    /**
     * Polygon and MultiPolygon add every ring point, closing repeats included, and MultiPoint and
     * Point add their points. Other geometries, for example LineString, add nothing.
     */
    public static ArrayList featureToLatLngs(Feature data) {
        ArrayList latlngs = new ArrayList<>();

        if (data.geometry() instanceof Polygon) {
            for (List<Point> ring : ((Polygon) data.geometry()).coordinates()) {
                for (Point loc : ring) {
                    latlngs.add(new LatLng(loc.latitude(), loc.longitude()));
                }
            }
        } else if (data.geometry() instanceof MultiPolygon) {
            for (List<List<Point>> rings : ((MultiPolygon) data.geometry()).coordinates()) {
                for (List<Point> ring : rings) {
                    for (Point loc : ring) {
                        latlngs.add(new LatLng(loc.latitude(), loc.longitude()));
                    }
                }
            }
        } else if (data.geometry() instanceof MultiPoint) {
            for (Point loc : ((MultiPoint) data.geometry()).coordinates()) {
                latlngs.add(new LatLng(loc.latitude(), loc.longitude()));
            }
        } else if (data.geometry() instanceof Point) {
            Point loc = (Point) data.geometry();
            latlngs.add(new LatLng(loc.latitude(), loc.longitude()));
        }

        return latlngs;
    }

    // Approximates a circle of the given radius (in metres) with one point per degree of bearing.
    public static ArrayList circleCoordinates(double centerLat, double centerLon, double radiusMeters) {
        // Mean Earth radius in metres, with the sphere as the model.
        double earthRadius = 6371000.0;
        int numPoints = 360;
        // Angular distance in radians: 1000 m gives 1000 / 6371000 ≈ 0.000157 rad, about 0.009°.
        double angularDistance = radiusMeters / earthRadius;
        double lat = centerLat * 3.141592653589793 / 180.0;
        double lon = centerLon * 3.141592653589793 / 180.0;
        ArrayList points = new ArrayList<>();

        for (int i = 0; i < numPoints; i++) {
            double sinLatCosDist = Math.cos(angularDistance) * Math.sin(lat);
            double cosLatSinDist = Math.sin(angularDistance) * Math.cos(lat);
            // Bearing of i degrees, converted to radians; i runs from 0 to 359, one point per
            // degree.
            double radialAngle = i * 3.141592653589793 / 180.0;
            double latR = Math.asin(ReportUtils.cosScaleOffset(radialAngle, cosLatSinDist, sinLatCosDist));
            double bearingTerm = Math.cos(lat) * (Math.sin(angularDistance) * Math.sin(radialAngle));
            // The longitude offset comes from the bearing through atan2 and is added to the centre
            // longitude; the result is not wrapped into ±180°.
            double lonR = Math.atan2(bearingTerm, Math.cos(angularDistance) - Math.sin(latR) * Math.sin(lat)) + lon;
            points.add(new LatLng(latR * 180.0 / 3.141592653589793, lonR * 180.0 / 3.141592653589793));
        }

        // Repeating the first point closes the ring, giving 361 points in all.
        points.add((LatLng) points.get(0));
        return points;
    }

    /**
     * Picks a path by which inputs are set. With icon and colorParam both set, the icon is tinted
     * with SRC_IN, which keeps its alpha and paints every visible pixel in the colour; size is not
     * applied on that path. Otherwise, an icon with no label inputs is returned as is, or scaled
     * to size × size when size is non-zero. No inputs at all give the red default. Other
     * combinations return null unless labelText is set.
     */
    public final Bitmap createMarkerBitmap(Context context, Object icon, ZMarkerIconType iconType,
            String colorParam, int size, String labelText, String labelColor, int fontSize) {
        Bitmap bitmap = null;
        Drawable drawable;
        if (icon == null || colorParam == null) {
            // Example: a resource icon with size 48 and no label inputs is rasterised and scaled
            // to 48 × 48 with filtering.
            if (icon != null && size != 0 && labelText == null && labelColor == null) {
                if (size != 0) {
                    Bitmap resourceBitmap;
                    if (iconType == ZMarkerIconType.Bitmap) {
                        resourceBitmap = (Bitmap) icon;
                    } else {
                        resourceBitmap = drawableToBitmap(
                                ContextCompat.getDrawable(context, ((Integer) icon).intValue()));
                    }

                    bitmap = Bitmap.createScaledBitmap(
                            new BitmapDrawable(context.getResources(), resourceBitmap).getBitmap(), size, size,
                            true);
                } else {
                    if (iconType == ZMarkerIconType.Bitmap) {
                        bitmap = (Bitmap) icon;
                    } else {
                        bitmap = BitmapUtils.getBitmapFromDrawable(
                                BitmapUtils.getDrawableFromRes(this.context, ((Integer) icon).intValue()));
                    }
                }
            } else if (icon != null && labelText == null && labelColor == null) {
                if (iconType == ZMarkerIconType.Bitmap) {
                    bitmap = (Bitmap) icon;
                } else {
                    bitmap = BitmapUtils.getBitmapFromDrawable(
                            ContextCompat.getDrawable(context, ((Integer) icon).intValue()));
                }
            } else if (icon == null && labelText == null && labelColor == null && size == 0) {
                bitmap = BitmapUtils.getBitmapFromDrawable(
                        BitmapUtils.getDrawableFromRes(this.context, R.drawable.zm_custom_red_marker));
            }
        } else if (iconType == ZMarkerIconType.Bitmap) {
            drawable = new BitmapDrawable(context.getResources(), (Bitmap) icon);
            // Color.parseColor accepts #RRGGBB, #AARRGGBB and a set of colour names, and throws
            // IllegalArgumentException for anything else.
            drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(colorParam),
                    PorterDuff.Mode.SRC_IN));
            bitmap = drawableToBitmap(drawable);
        } else {
            drawable = context.getDrawable((Integer) icon);
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(colorParam),
                        PorterDuff.Mode.SRC_IN));
                bitmap = drawableToBitmap(drawable);
            }
        }

        // Draw the label text centred on the marker icon.
        if (labelText != null) {
            if (labelColor == null) {
                // Label text without a colour is drawn in black.
                labelColor = "#000000";
            }

            Bitmap targetBitmap;
            // Canvas can only draw on a mutable bitmap. Every path therefore copies to
            // ARGB_8888 with mutable set to true. When labelText is set, the
            // result is built from the raw icon, so a tint computed above is not returned.
            if (icon != null) {
                if (iconType == ZMarkerIconType.Bitmap) {
                    targetBitmap = ((Bitmap) icon).copy(Bitmap.Config.ARGB_8888, true);
                } else {
                    targetBitmap = drawableToBitmap(ContextCompat.getDrawable(context, (Integer) icon))
                            .copy(Bitmap.Config.ARGB_8888, true);
                }

                // A non-zero size scales the label's base bitmap to size × size before the text is
                // measured against it.
                if (size != 0) {
                    targetBitmap = Bitmap.createScaledBitmap(
                            new BitmapDrawable(context.getResources(), targetBitmap).getBitmap(), size, size, true);
                }
            } else {
                // Label text with no icon is drawn on the red default marker.
                targetBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.zm_custom_red_marker)
                        .copy(Bitmap.Config.ARGB_8888, true);
            }

            Typeface typeface = Typeface.create("Helvetica", Typeface.BOLD);
            float metricsDensity = context.getResources().getDisplayMetrics().density;
            Paint textPaint = new TextPaint();
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.parseColor(labelColor));
            textPaint.setTypeface(typeface);
            // fontSize is multiplied by screen density. Without it, the size follows the bitmap:
            // width 96 at density 2 gives (int)(96 / 3.5 × 2) = 54 px.
            if (fontSize != 0) {
                textPaint.setTextSize(fontSize * metricsDensity);
            } else {
                textPaint.setTextSize((int) (targetBitmap.getWidth() / 3.5 * metricsDensity));
            }

            Canvas canvas = new Canvas(targetBitmap);
            Rect bounds = new Rect();
            // The clip bounds of a new canvas cover the whole bitmap, so cWidth and cHeight are
            // its size; bounds is then reused for the text's own box.
            canvas.getClipBounds(bounds);
            int cHeight = bounds.height();
            int cWidth = bounds.width();
            textPaint.getTextBounds(labelText, 0, labelText.length(), bounds);
            // x centres the measured text box, with bounds.left correcting for the glyphs' side
            // bearing. For y, dividing by 2.4 instead of 2 lifts the label: on a 96 px tall bitmap
            // with a 40 px text box ending at the baseline, the baseline lands at (40 + 96) / 2.4
            // ≈ 56.7, so the text centre sits near 36.7 instead of 48.
            canvas.drawText(labelText, cWidth / 2.0F - bounds.width() / 2.0F - bounds.left,
                    bounds.height() / 2.4F + cHeight / 2.4F - bounds.bottom, textPaint);
            return targetBitmap;
        }

        return bitmap;
    }

    // ── Map click handling ───────────────────────────────────────

    @Override
    public final void onCameraIdle() {
        // Copies the camera target into a Location; maplibreMap must be set.
        Location location = new Location("");
        LatLng target = maplibreMap.getCameraPosition().target;
        location.setLatitude(target.getLatitude());
        location.setLongitude(target.getLongitude());
    }

    /** Passes the map's camera events (move started, move, cancelled, idle, fling) to listener. */
    public final void setCameraListener(MapCameraListener listener) {
        // maplibreMap must be set. Each listener method is registered separately, so the listener
        // receives all five kinds of camera event.
        maplibreMap.addOnCameraMoveStartedListener(listener::onCameraMoveStarted);
        maplibreMap.addOnCameraMoveListener(listener::onCameraMove);
        maplibreMap.addOnCameraMoveCancelListener(listener::onCameraMoveCanceled);
        maplibreMap.addOnCameraIdleListener(listener::onCameraIdle);
        maplibreMap.addOnFlingListener(listener::onFling);
    }

    /**
     * Converts the tap to screen pixels and asks the map which rendered features under it lie on
     * group or shape layers. Only the first feature is used: a heatmap point (objType_Marker) goes
     * to the marker listener, and a feature marked objType_Shape goes to the shape listener with
     * its JSON. Anything else, or no feature, goes to handleMapClickFallback.
     */
    public final void onMapClick(LatLng point, boolean isLongClick) {
        PointF pointF = maplibreMap.getProjection().toScreenLocation(point);
        ArrayList queryLayerIds = new ArrayList<>();
        ArrayList clusterIds = new ArrayList<>();

        // Ids from both lists are collected together; for a heatmap, the matching layer is its
        // transparent circle layer named after the group.
        if (groupTypeIds.get(com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType.HEATMAP) != null) {
            clusterIds.addAll((Collection) groupTypeIds.get(com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType.HEATMAP));
        }
        if (groupTypeIds.get(com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType.CLUSTER) != null) {
            clusterIds.addAll((Collection) groupTypeIds.get(com.zoho.maps.zmaps_bean.model.ZMarkersOption.ZMarkerType.CLUSTER));
        }

        // Only layers whose id equals a cluster or heatmap group id are queried, together with the
        // shape ids below.
        for (Layer layer : maplibreMap.getStyle().getLayers()) {
            if (clusterIds.size() > 0) {
                for (String clusterId : (ArrayList<String>) clusterIds) {
                    if (layer.getId().equals(clusterId)) {
                        queryLayerIds.add(layer.getId());
                    }
                }
            }
        }

        if (shapesById.keySet().size() > 0) {
            // Shape ids are passed as layer ids; only GeoJSON shapes have a style layer with that
            // id.
            queryLayerIds.addAll(shapesById.keySet());
        }

        List features = maplibreMap.queryRenderedFeatures(pointF, (String[]) queryLayerIds.toArray(new String[queryLayerIds.size()]));
        if (features.size() > 0) {
            String shapeId;
            JSONObject data;
            try {
                Feature feature = (Feature) features.get(0);
                String objType = feature.getStringProperty("objType");
                if (objType != null && objType.equals("objType_Marker") && shapeListener != null) {
                    String markerId = feature.getStringProperty("zMarkerID");
                    String groupId = feature.getStringProperty("zMarkerCollectionID");
                    if (markerId != null && groupId != null) {
                        // The lookup uses the group and marker ids stored in the feature, so the
                        // group must still be in groupsById; otherwise the exception is caught and
                        // the click is dropped.
                        MapMarker clickedMarker = ((MarkerGroup) groupsById.get(groupId)).markers
                                .get(markerId);
                        // Coordinates are rounded in place before the listener sees the marker.
                        clickedMarker.setLat(roundCoordinate(clickedMarker.getLat()));
                        clickedMarker.setLon(roundCoordinate(clickedMarker.getLon()));
                        shapeListener.onMarkerClick(this, clickedMarker);
                        return;
                    }
                    // A marker feature missing either id ends the click without any callback.
                    return;
                }
                // If the feature is not a shape or there is no shape listener, the empty-map
                // fallback runs only when a marker listener is set.
                if (objType == null || !objType.equals("objType_Shape") || shapeEventListener == null) {
                    if (shapeListener != null) {
                        handleMapClickFallback(point, isLongClick);
                    }
                    return;
                }
                shapeId = feature.getStringProperty("zMapsShapeID");
                // The whole feature, properties included, is passed to the listener as JSON.
                data = new JSONObject(feature.toJson());
            } catch (Exception e) {
                e.toString();
                return;
            }

            ShapeListener eventListener = shapeEventListener;
            try {
                if (isLongClick) {
                    // The shape is looked up by zMapsShapeID and is null if no registered shape
                    // has that id.
                    eventListener.onShapeLongClick(this, (ZMapsShape) shapesById.get(shapeId), data);
                    return;
                }
                eventListener.onShapeClick(this, (ZMapsShape) shapesById.get(shapeId), data);
                return;
            } catch (Exception e) {
                e.toString();
            }
            return;
        }
        handleMapClickFallback(point, isLongClick);
    }

    public final void setOnShapeClickListener(ShapeListener listener) {
        this.shapeEventListener = listener;
    }

    /**
     * Stored in shapeListener, which onMapClick calls for heatmap point taps.
     */
    public final void setOnMarkerClickListener(MarkerClickListener listener) {
        this.shapeListener = listener;
    }

    /** Taps on empty map area: the manager, the point and whether it was a long click. */
    public kotlin.jvm.functions.Function3<? super MapOverlayManager, ? super LatLng, ? super Boolean, kotlin.Unit> mapClickListener;

    public final void setOnMapClickListener(kotlin.jvm.functions.Function3<? super MapOverlayManager, ? super LatLng, ? super Boolean, kotlin.Unit> listener) {
        this.mapClickListener = listener;
    }

    /**
     * Every position of a GeoJSON object (a geometry, a Feature or a FeatureCollection), as LatLng in document
     * order. GeoJSON writes a position as [longitude, latitude].
     */
    public static List<LatLng> coordinatesFromGeoJson(JSONObject geoJson) {
        List<LatLng> result = new ArrayList<>();
        // A Polygon with coordinates [[[77.6, 12.9], [77.7, 12.9], [77.6, 13.0], [77.6, 12.9]]]
        // gives four LatLng, the closing point included, the first being (12.9, 77.6).
        collectGeoJsonPositions(geoJson, result);
        return result;
    }

    /**
     * Walks features, then geometry, then geometries, then coordinates of the same object, so an
     * object holding several of these adds all of them in that order. Null input adds nothing.
     */
    private static void collectGeoJsonPositions(JSONObject geoJson, List<LatLng> result) {
        if (geoJson == null) {
            return;
        }
        org.json.JSONArray features = geoJson.optJSONArray("features");
        if (features != null) {
            for (int i = 0; i < features.length(); i++) {
                collectGeoJsonPositions(features.optJSONObject(i), result);
            }
        }
        JSONObject geometry = geoJson.optJSONObject("geometry");
        if (geometry != null) {
            collectGeoJsonPositions(geometry, result);
        }
        org.json.JSONArray geometries = geoJson.optJSONArray("geometries");
        if (geometries != null) {
            for (int i = 0; i < geometries.length(); i++) {
                collectGeoJsonPositions(geometries.optJSONObject(i), result);
            }
        }
        collectGeoJsonPositions(geoJson.optJSONArray("coordinates"), result);
    }

    private static void collectGeoJsonPositions(org.json.JSONArray coordinates, List<LatLng> result) {
        if (coordinates == null || coordinates.length() == 0) {
            return;
        }
        // An array whose first element is a number is one position: [77.6, 12.9, 920] gives
        // LatLng(12.9, 77.6) and ignores the third value, while fewer than two numbers add
        // nothing. Any other array is walked element by element, and elements that are not arrays
        // are skipped.
        if (coordinates.opt(0) instanceof Number) {
            if (coordinates.length() >= 2) {
                result.add(new LatLng(coordinates.optDouble(1), coordinates.optDouble(0)));
            }
            return;
        }
        for (int i = 0; i < coordinates.length(); i++) {
            collectGeoJsonPositions(coordinates.optJSONArray(i), result);
        }
    }

    public final void handleMapClickFallback(LatLng point, boolean isLongClick) {
        // Long clicks never reach the map click listener. Only short taps reach it, either on no
        // queried feature or on a feature that onMapClick does not route elsewhere.
        if (!isLongClick) {
            // The map's click listener (the report's map view handler sets it: setOnMapClickListener).
            kotlin.jvm.functions.Function3 listener = mapClickListener;
            if (listener != null) {
                listener.invoke(this, point, isLongClick);
            }
        }
    }
}
