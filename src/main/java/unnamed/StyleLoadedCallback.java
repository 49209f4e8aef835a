package unnamed;

import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.Style;
import org.maplibre.android.plugins.annotation.FillManager;
import org.maplibre.android.plugins.annotation.LineManager;
import org.maplibre.android.plugins.annotation.SymbolManager;

/**
 * Hands a loaded map style to the overlay manager. Built with the map (first load, from
 * MapInitializer), it also makes the manager's fill, line and marker annotation managers on it,
 * routes the map's clicks and long clicks to the manager's onMapClick and then tells the
 * manager's load listener; built without one (a style change), it only stores the style.
 */
public final class StyleLoadedCallback implements Style.OnStyleLoaded {
    private final MapOverlayManager presenter;
    private final MapLibreMap map;

    public StyleLoadedCallback(MapOverlayManager presenter) {
        this(presenter, null);
    }

    public StyleLoadedCallback(MapOverlayManager presenter, MapLibreMap map) {
        this.presenter = presenter;
        this.map = map;
    }

    @Override
    public void onStyleLoaded(Style style) {
        presenter.style = style;
        if (map == null) {
            return;
        }
        // Fills lowest, markers on top.
        org.maplibre.android.maps.MapView view = presenter.zMapView.getMapView();
        presenter.fillLayerHolder = new FillManager(view, map, style);
        presenter.lineLayerHolder = new LineManager(view, map, style);
        presenter.markerLayerHolder = new SymbolManager(view, map, style);
        map.addOnMapClickListener(point -> {
            presenter.onMapClick(point, false);
            return false;
        });
        map.addOnMapLongClickListener(point -> {
            presenter.onMapClick(point, true);
            return false;
        });
        MapLoadListener listener = presenter.mapLoadedListener;
        if (listener != null) {
            listener.onMapLoaded(presenter);
        }
    }
}
