/*
 * Supplies one map layer, its name, and the GeoJSON source that feeds it.
 */
package unnamed;

import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.GeoJsonSource;

public interface MapLayerSource {
    Layer getLayer();
    String getName();
    GeoJsonSource getSource();
}
