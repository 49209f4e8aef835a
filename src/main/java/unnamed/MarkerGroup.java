package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A group of map markers shown together (plain group, cluster or heatmap, as options.options tells):
 * the markers are kept by marker id, in the order given, with the group's display settings.
 */
public final class MarkerGroup {
    public final String id;
    public final LinkedHashMap<String, MapMarker> markers;
    public final BitmapSettings options;

    public MarkerGroup(String id, List<? extends MapMarker> markers, BitmapSettings options) {
        this.id = id;
        this.markers = new LinkedHashMap<>();
        for (MapMarker marker : markers) {
            this.markers.put(marker.getMarkerId(), marker);
        }
        this.options = options;
    }

    /** The group's markers, in the order they were given. */
    public ArrayList<MapMarker> getMarkerList() {
        return new ArrayList<>(markers.values());
    }
}
