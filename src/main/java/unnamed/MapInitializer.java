package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zoho.zadashboards.R;
import androidx.core.content.ContextCompat;

public final class MapInitializer {
    public final MapOverlayManager presenter;

    public MapInitializer(MapOverlayManager presenter) {
        this.presenter = presenter;
    }

    /**
     * Connects a ready map to the presenter. It loads the style, shows the view, applies compass,
     * gesture, zoom-bound and attribution settings, and registers the presenter as a listener
     * last.
     */
    public final void initializeMap(org.maplibre.android.maps.g maplibreMap) {
        HttpRequest httpRequest = new HttpRequest(4);
        httpRequest.url = presenter.mapStyleUrl;
        maplibreMap.i(httpRequest, new StyleLoadedCallback(presenter, maplibreMap));
        presenter.zMapView.getMapView().setVisibility(0);
        // Must be stored before the steps below, which all read presenter.maplibreMap.
        presenter.maplibreMap = maplibreMap;
        presenter.initialized = true;
        // A nonzero defaultScale applies a zoom update by defaultZoomStep, with 300 as the
        // duration argument.
        if (presenter.defaultScale != 0.0f) {
            maplibreMap.a(new ZoomCameraUpdate(presenter.defaultZoomStep), 300);
        }
        View view = presenter.maplibreMap.b.compassView;
        if (view != null) {
            view.isEnabled();
        }
        // Each compass and gesture flag is written back from its current value, so these settings
        // stay as they were.
        boolean isEnabled = false;
        if (presenter.maplibreMap != null) {
            View view2 = presenter.maplibreMap.b.compassView;
            isEnabled = view2 != null ? view2.isEnabled() : false;
        }
        org.maplibre.android.maps.g map = presenter.maplibreMap;
        if (isEnabled) {
            map.b.setCompassEnabled(true);
        } else {
            map.b.setCompassEnabled(false);
        }
        if (map != null && map.b.rotateGesturesEnabled) {
            map.b.rotateGesturesEnabled = true;
        } else {
            map.b.rotateGesturesEnabled = false;
        }
        if (map != null && map.b.tiltGesturesEnabled) {
            map.b.tiltGesturesEnabled = true;
        } else {
            map.b.tiltGesturesEnabled = false;
        }
        if (map != null && map.b.zoomGesturesEnabled) {
            map.b.zoomGesturesEnabled = true;
        } else {
            map.b.zoomGesturesEnabled = false;
        }
        if (map != null && map.b.scrollGesturesEnabled) {
            map.b.scrollGesturesEnabled = true;
        } else {
            map.b.scrollGesturesEnabled = false;
        }
        if (map != null && map.b.scrollGesturesEnabled) {
            map.b.scrollGesturesEnabled = true;
        } else {
            map.b.scrollGesturesEnabled = false;
        }
        org.maplibre.android.maps.g zoomMap = presenter.maplibreMap;
        double d = presenter.currentZoom;
        // currentZoom 0 counts as unset and gives a minimum zoom of 0.
        if (d == 0.0d) {
            zoomMap.d.setMinZoom(0.0d);
        } else {
            zoomMap.d.setMinZoom(d);
        }
        org.maplibre.android.maps.g maxZoomMap = presenter.maplibreMap;
        double d2 = presenter.maxZoom;
        // maxZoom 0 counts as unset and falls back to 20.
        if (d2 == 0.0d) {
            maxZoomMap.d.setMaxZoom(20.0d);
        } else {
            maxZoomMap.d.setMaxZoom(d2);
        }
        presenter.maplibreMap.b.setLogoEnabled(false);
        presenter.maplibreMap.b.setAttributionEnabled(true);
        View view3 = presenter.maplibreMap.b.attributionView;
        if (view3 != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view3.getLayoutParams();
            // bottom | end
            layoutParams.gravity = 8388693;
            view3.setLayoutParams(layoutParams);
        }
        ZMapLayoutHelper uiSettings = presenter.maplibreMap.b;
        int color = MapOverlayManager.activity.getResources().getColor(R.color.zmaps_colorGrey);
        if (uiSettings.attributionView != null) {
            int alpha = Color.alpha(color);
            ImageView attributionView = uiSettings.attributionView;
            // A fully transparent grey would hide the icon, so MapLibre blue is used instead. The
            // pressed and default states always share one color.
            if (alpha == 0) {
                int c = ContextCompat.getColor(attributionView.getContext(), R.color.maplibre_blue);
                int[] colorArray = {c, c};
                int[][] stateList = {new int[]{android.R.attr.state_pressed}, new int[0]};
                attributionView.setImageTintList(new ColorStateList(stateList, colorArray));
            } else {
                attributionView.setImageTintList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[0]}, new int[]{color, color}));
            }
        }
        presenter.maplibreMap.e.listeners.add(presenter.self);
    }
}
