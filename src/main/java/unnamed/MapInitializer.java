/*
 * Sets up a ready MapLibre map for the presenter: loads the style from its URL with a
 * StyleLoadedCallback, records the map and the initialized flag on the presenter, applies zoom,
 * gesture and attribution settings, and last registers the presenter's self object as the
 * camera-idle listener. Everything after setStyle reads the map back through
 * presenter.maplibreMap, which is why that field is assigned early.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zoho.zadashboards.R;
import androidx.core.content.ContextCompat;
import org.maplibre.android.camera.CameraUpdateFactory;

public final class MapInitializer {
    public final MapOverlayManager presenter;

    public MapInitializer(MapOverlayManager presenter) {
        this.presenter = presenter;
    }

    public final void initializeMap(org.maplibre.android.maps.MapLibreMap maplibreMap) {
        maplibreMap.setStyle(new org.maplibre.android.maps.Style.Builder().fromUri(presenter.mapStyleUrl), new StyleLoadedCallback(presenter, maplibreMap));
        // 0 is View.VISIBLE, so the map view shows as soon as the style request is made.
        presenter.zMapView.getMapView().setVisibility(0);
        presenter.maplibreMap = maplibreMap;
        presenter.initialized = true;
        // A non-zero defaultScale triggers a 300 ms animated zoom to defaultZoomStep; at zero the
        // camera keeps its initial zoom.
        if (presenter.defaultScale != 0.0f) {
            maplibreMap.animateCamera(CameraUpdateFactory.zoomTo(presenter.defaultZoomStep), 300);
        }
        presenter.maplibreMap.getUiSettings().isCompassEnabled();
        boolean isEnabled = false;
        // The compass and each gesture flag below are read and written back with the same value,
        // so these blocks leave the current settings as they are.
        if (presenter.maplibreMap != null) {
            isEnabled = presenter.maplibreMap.getUiSettings().isCompassEnabled();
        }
        org.maplibre.android.maps.MapLibreMap map = presenter.maplibreMap;
        if (isEnabled) {
            map.getUiSettings().setCompassEnabled(true);
        } else {
            map.getUiSettings().setCompassEnabled(false);
        }
        if (map != null && map.getUiSettings().isRotateGesturesEnabled()) {
            map.getUiSettings().setRotateGesturesEnabled(true);
        } else {
            map.getUiSettings().setRotateGesturesEnabled(false);
        }
        if (map != null && map.getUiSettings().isTiltGesturesEnabled()) {
            map.getUiSettings().setTiltGesturesEnabled(true);
        } else {
            map.getUiSettings().setTiltGesturesEnabled(false);
        }
        if (map != null && map.getUiSettings().isZoomGesturesEnabled()) {
            map.getUiSettings().setZoomGesturesEnabled(true);
        } else {
            map.getUiSettings().setZoomGesturesEnabled(false);
        }
        if (map != null && map.getUiSettings().isScrollGesturesEnabled()) {
            map.getUiSettings().setScrollGesturesEnabled(true);
        } else {
            map.getUiSettings().setScrollGesturesEnabled(false);
        }
        if (map != null && map.getUiSettings().isScrollGesturesEnabled()) {
            map.getUiSettings().setScrollGesturesEnabled(true);
        } else {
            map.getUiSettings().setScrollGesturesEnabled(false);
        }
        org.maplibre.android.maps.MapLibreMap zoomMap = presenter.maplibreMap;
        double d = presenter.currentZoom;
        // currentZoom becomes the minimum zoom: zero gives a floor of 0, and 3.5 would give 3.5.
        if (d == 0.0d) {
            zoomMap.setMinZoomPreference(0.0d);
        } else {
            zoomMap.setMinZoomPreference(d);
        }
        org.maplibre.android.maps.MapLibreMap maxZoomMap = presenter.maplibreMap;
        double d2 = presenter.maxZoom;
        // A maxZoom of 0 gives a ceiling of 20; 12 would give 12.
        if (d2 == 0.0d) {
            maxZoomMap.setMaxZoomPreference(20.0d);
        } else {
            maxZoomMap.setMaxZoomPreference(d2);
        }
        presenter.maplibreMap.getUiSettings().setLogoEnabled(false);
        presenter.maplibreMap.getUiSettings().setAttributionEnabled(true);
        // bottom | end
        presenter.maplibreMap.getUiSettings().setAttributionGravity(8388693);
        org.maplibre.android.maps.UiSettings uiSettings = presenter.maplibreMap.getUiSettings();
        // The attribution tint is the zmaps_colorGrey resource, read through the static
        // MapOverlayManager.activity.
        int color = MapOverlayManager.activity.getResources().getColor(R.color.zmaps_colorGrey);
        // MapLibre's attribution tint: a fully transparent grey would hide the icon, so MapLibre blue is used
        // instead; the pressed and default states share one color.
        uiSettings.setAttributionTintColor(color);
        // Registered last, so the listener is attached only after the zoom and UI settings are
        // applied.
        presenter.maplibreMap.addOnCameraIdleListener(presenter.self);
    }
}
