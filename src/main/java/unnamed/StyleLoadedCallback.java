package unnamed;

import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.Style;

/**
 * Hands a loaded map style to the overlay manager. Built with the map (first load, from
 * MapInitializer), it also routes the map's clicks and long clicks to the manager's onMapClick and
 * then tells the manager's load listener; built without one (a style change), it only stores the style.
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
